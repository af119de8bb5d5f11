/*
 * Gson model of one fleet, with its company details, role lists and booked vehicles; the
 * constructor defaults every field except fleetId to null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * fleetId is the only constructor parameter without a default, so callers must supply it;
 * companyId, by contrast, is a String.
 */
data class ApiFleetResponse(
    @SerializedName("fleetId")
    val fleetId: Int,
    @SerializedName("companyName")
    val companyName: String? = null,
    @SerializedName("companyAddress")
    val companyAddress: ApiCompanyAddress? = null,
    @SerializedName("companyRoles")
    val companyRoles: List<ApiCompanyRole>? = null,
    @SerializedName("companyId")
    val companyId: String? = null,
    @SerializedName("fleetName")
    val fleetName: String? = null,
    @SerializedName("fleetRoles")
    val fleetRoles: List<ApiFleetRole>? = null,
    @SerializedName("bookedVehicles")
    val bookedVehicles: List<ApiVehicleResponse>? = null
)
