/*
 * Gson request body pairing an id with caseId, which is written under the JSON key crn.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

data class RequestTheftCaseResolutionNumber(

    @SerializedName("id")
    val id: String?,

    @SerializedName("crn")
    val caseId: String? = null
)
