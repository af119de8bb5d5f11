package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

/** A consent of the in-app charging contract and whether the user gave it. */
data class Consent(
    val id: String,
    val accepted: Boolean
)
