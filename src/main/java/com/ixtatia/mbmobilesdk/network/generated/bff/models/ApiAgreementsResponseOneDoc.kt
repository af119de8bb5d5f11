/*
 * Holds a JSON answer about an agreement: a showDoc flag, a linkoutUrl and a required
 * recommendation, plus optional lists of data usage scopes and usage channels. Gson fills each
 * property from the key named in its @SerializedName, so renaming a Kotlin property does not
 * change the JSON it reads.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiAgreementsResponseOneDoc (

    @SerializedName("showDoc")
    val showDoc: kotlin.Boolean,

    @SerializedName("linkoutUrl")
    val linkoutUrl: kotlin.String,

    @SerializedName("recommendation")
    val recommendation: ApiAgreementsResponseOneDoc.Recommendation,

    @SerializedName("dataUsageScopes")
    val dataUsageScopes: kotlin.collections.List<ApiDataUsageScope>? = null,

    @SerializedName("usageChannels")
    val usageChannels: kotlin.collections.List<ApiUsageChannel>? = null

) {

    /**
     * Values: ASK_NEW_DOC,DO_NOT_ASK,NEW_CUSTOMER,RESUBMIT_DOC,RESUBMIT_TIER2_STANDALONE_DOC,UNKNOWN
     */
    enum class Recommendation(val value: kotlin.String) {

        /**
         * Each constant's JSON name equals its value string, so both map to the same text.
         */
        @SerializedName("ASK_NEW_DOC")
        ASK_NEW_DOC("ASK_NEW_DOC"),

        @SerializedName("DO_NOT_ASK")
        DO_NOT_ASK("DO_NOT_ASK"),

        @SerializedName("NEW_CUSTOMER")
        NEW_CUSTOMER("NEW_CUSTOMER"),

        @SerializedName("RESUBMIT_DOC")
        RESUBMIT_DOC("RESUBMIT_DOC"),

        @SerializedName("RESUBMIT_TIER2_STANDALONE_DOC")
        RESUBMIT_TIER2_STANDALONE_DOC("RESUBMIT_TIER2_STANDALONE_DOC"),

        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");

    }

}
