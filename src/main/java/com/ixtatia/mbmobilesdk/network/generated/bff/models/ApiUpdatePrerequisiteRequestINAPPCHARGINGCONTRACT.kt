/*
 * Pairs a required payment id with a list of consent entries; both constructor arguments are
 * non-null and have no defaults.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiUpdatePrerequisiteRequestINAPPCHARGINGCONTRACT(

    @field:SerializedName("paymentId")
    val paymentId: String,

    @field:SerializedName("consents")
    val consents: List<ApiUpdatePrerequisiteRequestINAPPCHARGINGCONTRACTConsentsInner>
)
