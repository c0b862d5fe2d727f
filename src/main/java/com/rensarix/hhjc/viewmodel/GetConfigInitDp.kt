/*
 * No-op callback object that GetConfigInitSdks hands to initDp.
 */
package com.rensarix.hhjc.viewmodel

internal object GetConfigInitDp : () -> Unit {
        override fun invoke() {}
    }
