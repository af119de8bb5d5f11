package com.ixtatia.mycar.usfeature.scheduling.model

/**
 * Detailed description for the suggested issue.
 */
data class TellUsMore(
    val opcode: String = "",
    val text: String? = null
)
