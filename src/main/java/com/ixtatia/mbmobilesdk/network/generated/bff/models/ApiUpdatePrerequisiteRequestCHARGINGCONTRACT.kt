/*
 * Carries two optional flags that Gson serializes under the keys termsOfUseAccepted and
 * contractCreated; each is null unless a value is passed.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiUpdatePrerequisiteRequestCHARGINGCONTRACT(

    @field:SerializedName("termsOfUseAccepted")
    val termsOfUseAccepted: Boolean? = null,

    @field:SerializedName("contractCreated")
    val contractCreated: Boolean? = null
)
