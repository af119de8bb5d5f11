/*
 * One consent entry for JSON: a consent id and whether it was accepted, both required.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiUpdatePrerequisiteRequestINAPPCHARGINGCONTRACTConsentsInner(

    @field:SerializedName("id")
    val id: String,

    @field:SerializedName("accepted")
    val accepted: Boolean
)
