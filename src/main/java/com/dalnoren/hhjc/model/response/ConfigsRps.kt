/*
 * Wraps a nullable ConfigData payload together with the code and msg inherited from BaseRps.
 */
package com.dalnoren.hhjc.model.response

data class ConfigsRps(val data: ConfigData?) : BaseRps()
