/*
 * Represents one entry of a vehicle's services list, mapped from JSON by key name; all five values
 * are required strings, so dates such as freeOfChargePeriodEnd, validationFrom and validationTo
 * stay unparsed text.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.models

import com.google.gson.annotations.SerializedName

data class ApiV1GetInformation200ResponseVehicleIdentifierServicesInner (

    @SerializedName("emspPackageSubscriptionId")
    val emspPackageSubscriptionId: kotlin.String,

    @SerializedName("freeOfChargePeriodEnd")
    val freeOfChargePeriodEnd: kotlin.String,

    @SerializedName("serviceId")
    val serviceId: kotlin.String,

    @SerializedName("validationFrom")
    val validationFrom: kotlin.String,

    @SerializedName("validationTo")
    val validationTo: kotlin.String

)
