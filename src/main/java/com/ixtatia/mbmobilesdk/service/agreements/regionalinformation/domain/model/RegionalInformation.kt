package com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.domain.model

/**
 * The regional legal information page.
 */
data class RegionalInformation(
    val title: String?,
    val url: String?
)
