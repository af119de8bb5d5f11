/*
 * Holds one agreement document read from JSON by Gson, with each property bound to its JSON key
 * through @SerializedName. acceptanceState is the only var property, so it can be changed on an
 * instance after parsing. version, acceptedLocale and timeOfAcceptance are nullable and default to
 * null.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.model

import com.google.gson.annotations.SerializedName

data class ApiAgreementsResponseCODO(
    @SerializedName("href")
    val href: String,
    @SerializedName("documentId")
    val documentId: String,
    @SerializedName("position")
    val position: Int,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("documentLocale")
    val documentLocale: String?,

    @SerializedName("acceptanceState")
    var acceptanceState: AcceptanceState,
    @SerializedName("isGeneralUserAgreement")
    val isGeneralUserAgreement: Boolean,
    @SerializedName("checkBoxTextKey")
    val checkBoxTextKey: String,
    @SerializedName("checkBoxText")
    val checkBoxText: String,
    @SerializedName("titleText")
    val titleText: String,

    @SerializedName("version")
    val version: String? = null,
    @SerializedName("acceptedLocale")
    val acceptedLocale: String? = null,
    @SerializedName("timeOfAcceptance")
    val timeOfAcceptance: Int? = null
) {

    enum class AcceptanceState(val value: String) {
        @SerializedName("ACCEPTED")
        ACCEPTED("ACCEPTED"),
        @SerializedName("REJECTED")
        REJECTED("REJECTED"),
        @SerializedName("UNSEEN_VIA_RISINGSTARS")
        UNSEEN_VIA_RISINGSTARS("UNSEEN_VIA_RISINGSTARS")
    }
}
