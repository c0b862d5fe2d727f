/*
 * Holds three non-null ad configuration objects, one of each config type.
 */
package com.rensarix.hhjc.model.response

data class Ad(
    val csj_config: CsjConfig,
    val gdt_config: GdtConfig,
    val gm_config: GmConfig
)
