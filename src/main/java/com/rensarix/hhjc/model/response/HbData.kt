/*
 * Holds two non-null integer counts named number and again_number.
 */
package com.rensarix.hhjc.model.response

data class HbData(val again_number: Int, val number: Int)
