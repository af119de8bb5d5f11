package com.ixtatia.mbmobilesdk.service.agreements.onedoc.domain.model

/**
 * Whether to show the data usage document, and where it can be read.
 */
data class OneDoCUserAgreement(
    val showDoc: Boolean,
    val linkoutUrl: String,
    val recommendation: String
)
