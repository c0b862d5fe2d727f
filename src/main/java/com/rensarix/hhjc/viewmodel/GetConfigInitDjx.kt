/*
 * No-op callback object that GetConfigInitSdks hands to initDJX.
 */
package com.rensarix.hhjc.viewmodel

internal object GetConfigInitDjx : () -> Unit {
        override fun invoke() {}
    }
