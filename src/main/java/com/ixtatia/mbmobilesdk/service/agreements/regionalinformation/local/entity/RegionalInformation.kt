package com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class RegionalInformation(
    val title: String,
    val url: String,
    val locale: String = "",
    val countryCode: String = ""
)
