/*
 * Holds one customer fence record for Gson. Each constructor property maps to the JSON key in its
 * @SerializedName. The two ids and violationtype have no default, while the other five properties
 * are nullable and default to null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiCustomerFencesCustomerfencesInner constructor(
    @SerializedName("customerfenceid")
    public val customerfenceid: kotlin.Int,
    @SerializedName("geofenceid")
    public val geofenceid: kotlin.Int,
    @SerializedName("violationtype")
    public val violationtype: ApiViolationType,
    @SerializedName("name")
    public val name: kotlin.String? = null,
    @SerializedName("days")
    public val days: kotlin.collections.List<ApiDayOfWeek>? = null,
    @SerializedName("beginMinutes")
    public val beginMinutes: kotlin.Int? = null,
    @SerializedName("endMinutes")
    public val endMinutes: kotlin.Int? = null,
    @SerializedName("ts")
    public val ts: kotlin.Long? = null
)
