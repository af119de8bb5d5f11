/*
 * Holds a services reply: a success flag, code, message, nullable lists of services, advisors,
 * transport types and packages, and TellUsMore read from the key "tellusMore".
 */
package com.ixtatia.mycar.usfeature.history.networking.models

import com.google.gson.annotations.SerializedName

data class ServicesResponse(
    val success: Boolean,
    val code: String?,
    val message: String?,
    val services: List<Service>?,
    val advisors: List<Advisor>?,
    val transportTypes: List<TransportType>?,
    val servicePackages: List<ServicePackage>?,
    @SerializedName("tellusMore")
    val tellUsMore: TellUsMore?
)
