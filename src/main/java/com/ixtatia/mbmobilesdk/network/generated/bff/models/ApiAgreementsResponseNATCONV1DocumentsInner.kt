/*
 * Holds one agreement document as Gson reads it from JSON, filling each property from the key
 * named in its @SerializedName. A missing documentLocale or acceptanceState key leaves that
 * property null, and acceptanceState's string is turned into a constant of the nested enum.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiAgreementsResponseNATCONV1DocumentsInner (

    @SerializedName("isMandatory")
    val isMandatory: kotlin.Boolean,

    @SerializedName("position")
    val position: kotlin.Int,

    @SerializedName("termsId")
    val termsId: kotlin.String,

    @SerializedName("text")
    val text: kotlin.String,

    @SerializedName("href")
    val href: kotlin.String,

    @SerializedName("language")
    val language: kotlin.String,

    @SerializedName("documentLocale")
    val documentLocale: kotlin.String?,

    @SerializedName("acceptanceState")
    val acceptanceState: ApiAgreementsResponseNATCONV1DocumentsInner.AcceptanceState? = null

) {

    /**
     * Values: ACCEPTED,REJECTED,UNSEEN_VIA_RISINGSTARS
     */
    enum class AcceptanceState(val value: kotlin.String) {

        /**
         * Gson matches the JSON string against this annotation rather than the constant's name,
         * and value repeats the same text for code that needs it as a string.
         */
        @SerializedName("ACCEPTED")
        ACCEPTED("ACCEPTED"),

        @SerializedName("REJECTED")
        REJECTED("REJECTED"),

        @SerializedName("UNSEEN_VIA_RISINGSTARS")
        UNSEEN_VIA_RISINGSTARS("UNSEEN_VIA_RISINGSTARS");

    }

}
