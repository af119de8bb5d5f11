package com.ixtatia.mycar.wallbox.domain.wallbox.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A wallbox model the user can add, with what the onboarding shows and checks for it.
 */
@Parcelize
data class GetModelDetails(
    val id: String,
    val vendor: String,
    val model: String,
    val ocppVersion: String,
    val preImported: Boolean,
    val evses: List<ChargingStationModelEvse>,
    val modelImageUrl: String,
    val vendorIconUrl: String,
    val group: String,
    val securityProfile: SecurityProfile,
    val validationParameter: String,
    val activationInstructions: String,
    val vendorValidationParameter: String,
    val modelValidationParameter: String,
) : Parcelable
