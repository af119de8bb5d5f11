/*
 * Models the JSON body of a prerequisite update request, with one nullable property for each
 * prerequisite key, so a caller fills in only the keys it changes. Gson maps each property to the
 * JSON name in its SerializedName annotation. Each name here equals the property name, so renaming
 * a property alone leaves the wire key unchanged.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so the no-argument constructor gives an empty request. Text
 * fields hold strings, flags hold booleans, consent entries hold lists of submit items, and
 * contract entries use their own nested request types.
 */
data class ApiUpdatePrerequisiteRequest(
    @SerializedName("EMAIL")
    val EMAIL: String? = null,
    @SerializedName("MOBILE_PHONE")
    val MOBILE_PHONE: String? = null,
    @SerializedName("ADAS_VIDEO")
    val ADAS_VIDEO: Boolean? = null,
    @SerializedName("ADAS_LEVEL2PLUS_DRIVING_TUTORIAL")
    val ADAS_LEVEL2PLUS_DRIVING_TUTORIAL: Boolean? = null,
    @SerializedName("ADAS_LEVEL2PLUSPLUS_DRIVING_TUTORIAL")
    val ADAS_LEVEL2PLUSPLUS_DRIVING_TUTORIAL: Boolean? = null,
    @SerializedName("ADAS_PARKING_TUTORIAL")
    val ADAS_PARKING_TUTORIAL: Boolean? = null,
    @SerializedName("ACCOUNT_VERIFIED")
    val ACCOUNT_VERIFIED: Boolean? = null,
    @SerializedName("COMMUNICATION_PREFERENCE")
    val COMMUNICATION_PREFERENCE: List<ApiPrerequisiteOption>? = null,
    @SerializedName("CHARGING_CONTRACT")
    val CHARGING_CONTRACT: ApiUpdatePrerequisiteRequestCHARGINGCONTRACT? = null,
    @SerializedName("IN_APP_CHARGING_CONTRACT")
    val IN_APP_CHARGING_CONTRACT: ApiUpdatePrerequisiteRequestINAPPCHARGINGCONTRACT? = null,
    @SerializedName("VODAFONE_CONTRACT")
    val VODAFONE_CONTRACT: ApiUpdatePrerequisiteRequestVODAFONECONTRACT? = null,
    @SerializedName("TELEKOM_CONTRACT")
    val TELEKOM_CONTRACT: ApiUpdatePrerequisiteRequestTELEKOMCONTRACT? = null,
    @SerializedName("CONNECT_TOU_GENERAL")
    val CONNECT_TOU_GENERAL: List<ApiLegalTextSubmitItem>? = null,
    @SerializedName("CONNECT_TOU_GOOGLE")
    val CONNECT_TOU_GOOGLE: List<ApiLegalTextSubmitItem>? = null,
    @SerializedName("CONNECT_TOU_ON_DEMAND_FEATURE")
    val CONNECT_TOU_ON_DEMAND_FEATURE: List<ApiLegalTextSubmitItem>? = null,
    @SerializedName("SERVICE_DEALER")
    val SERVICE_DEALER: String? = null,
)
