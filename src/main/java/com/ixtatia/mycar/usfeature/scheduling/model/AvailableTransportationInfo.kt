/*
 * Holds one transportation option: a required type and title, plus optional descriptive texts.
 */
package com.ixtatia.mycar.usfeature.scheduling.model

data class AvailableTransportationInfo(
    val type: String,
    val title: String,
    val shortDescription: String? = null,
    val additionalInfo: String? = null
)
