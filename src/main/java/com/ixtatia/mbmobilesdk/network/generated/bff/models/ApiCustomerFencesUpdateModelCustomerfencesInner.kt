/*
 * Has the same shape as ApiCustomerFencesCustomerfencesInner but without ts, and is the element
 * type of ApiCustomerFencesUpdateModel.customerfences. Gson maps each property by its
 * @SerializedName key; the two ids and violationtype are required, and the rest are nullable with
 * null defaults.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiCustomerFencesUpdateModelCustomerfencesInner constructor(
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
    public val endMinutes: kotlin.Int? = null
)
