/*
 * Holds one prerequisite checkbox as Gson reads it from JSON: an id, its label text and a
 * mandatory flag.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON leaves that field null.
 */
data class ApiPrerequisiteCheckboxesInner(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("text")
    val text: String? = null,

    @SerializedName("mandatory")
    val mandatory: Boolean? = null

) {}
