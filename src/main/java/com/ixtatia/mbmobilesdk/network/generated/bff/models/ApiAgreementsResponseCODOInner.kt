/*
 * Describes one agreement document entry as Gson reads it from JSON, with its acceptance state
 * drawn from a nested enum.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Only version, acceptedLocale and timeOfAcceptance have defaults; documentLocale is nullable
 * without one, so direct construction must still pass it.
 */
data class ApiAgreementsResponseCODOInner(

    @SerializedName("href")
    val href: kotlin.String,

    @SerializedName("documentId")
    val documentId: kotlin.String,

    @SerializedName("position")
    val position: kotlin.Int,

    @SerializedName("displayName")
    val displayName: kotlin.String,

    @SerializedName("documentLocale")
    val documentLocale: kotlin.String?,

    @SerializedName("acceptanceState")
    val acceptanceState: AcceptanceState,

    @SerializedName("isGeneralUserAgreement")
    val isGeneralUserAgreement: kotlin.Boolean,

    @SerializedName("checkBoxTextKey")
    val checkBoxTextKey: kotlin.String,

    @SerializedName("checkBoxText")
    val checkBoxText: kotlin.String,

    @SerializedName("titleText")
    val titleText: kotlin.String,

    @SerializedName("isOnboardingRelevant")
    val isOnboardingRelevant: kotlin.Boolean,

    @SerializedName("version")
    val version: kotlin.String? = null,

    @SerializedName("acceptedLocale")
    val acceptedLocale: kotlin.String? = null,

    @SerializedName("timeOfAcceptance")
    val timeOfAcceptance: kotlin.Int? = null

) {

    /**
     * value repeats each constant's wire string for code that needs it as text, while parsing goes
     * by the SerializedName annotations.
     */
    enum class AcceptanceState(val value: kotlin.String) {

        @SerializedName("ACCEPTED")
        ACCEPTED("ACCEPTED"),

        @SerializedName("REJECTED")
        REJECTED("REJECTED"),

        /**
         * Gson's enum handling gives null for a state string matching none of these three
         * constants.
         */
        @SerializedName("UNSEEN_VIA_RISINGSTARS")
        UNSEEN_VIA_RISINGSTARS("UNSEEN_VIA_RISINGSTARS");


    }

}
