package com.ixtatia.mbmobilesdk.service.sendtocar.remoteData.errorModel

import com.google.gson.annotations.SerializedName
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiMbAppsMissingPrecondition
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError

/** The body of a 412 answer to a send-to-car request. */
data class ApiMissingPreconditions(
    @SerializedName("preconditions") val preconditions: List<ApiMbAppsMissingPrecondition>? = null
) : RequestError
