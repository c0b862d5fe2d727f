/*
 * Wraps an optional ConfigData in a BaseRps subclass, so readers of data must handle null.
 */
package com.rensarix.hhjc.model.response

data class ConfigsRps(val data: ConfigData?) : BaseRps()
