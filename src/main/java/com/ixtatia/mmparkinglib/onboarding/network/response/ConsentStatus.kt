/*
 * Consent result read from JSON; unlike the other response models, both of its fields are non-null
 * types.
 */
package com.ixtatia.mmparkinglib.onboarding.network.response

import com.ixtatia.mmparkinglib.onboarding.enums.ConsentType
import com.google.gson.annotations.SerializedName

data class ConsentStatus(
    @SerializedName("consentType")
    val consentType: ConsentType,
    @SerializedName("consentValue")
    val consentValue: Boolean
)
