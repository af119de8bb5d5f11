package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiCheckAssignmentResponse(
    /* Steps the user still has to take */
    @SerializedName("missingSteps") val missingSteps: List<ApiCheckAssignmentStep>? = null
)
