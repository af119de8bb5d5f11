/*
 * Holds a single optional terms-of-use flag, serialized as termsOfUseAccepted, null unless passed.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiUpdatePrerequisiteRequestTELEKOMCONTRACT(

    @field:SerializedName("termsOfUseAccepted")
    val termsOfUseAccepted: Boolean? = null
)
