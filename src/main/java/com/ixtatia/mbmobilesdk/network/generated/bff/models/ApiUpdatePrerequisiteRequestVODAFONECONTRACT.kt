/*
 * Holds a single optional contractCreated flag that is null unless a value is supplied.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiUpdatePrerequisiteRequestVODAFONECONTRACT(

    @field:SerializedName("contractCreated")
    val contractCreated: Boolean? = null
)
