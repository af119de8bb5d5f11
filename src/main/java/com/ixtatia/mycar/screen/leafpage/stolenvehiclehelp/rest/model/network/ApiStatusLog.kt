/*
 * Gson-mapped status log entry holding an entry number, a business-layer Status, and whether and
 * when the user checked it, all declared non-null.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ApiStatusLog(
    @SerializedName("checkedByUser")
    val checkedByUser: Boolean,
    @SerializedName("checkedTimeStamp")
    val checkedTimeStamp: Date,
    @SerializedName("entry")
    val entry: Int,
    @SerializedName("status")
    val status: Status
)
