package com.ixtatia.mbmobilesdk.service.userdata.domain.model

/** A legal text (terms of use) the user confirmed or declined to fulfil a service prerequisite. */
data class LegalTextPrerequisite(
    val id: String,
    val version: String,
    val confirmed: Boolean,
    val locale: String?
)
