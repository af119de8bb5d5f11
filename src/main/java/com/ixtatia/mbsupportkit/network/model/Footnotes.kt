/*
 * Gson-mapped footnote with its number and item list; every field is nullable, so missing keys
 * stay null.
 */
package com.ixtatia.mbsupportkit.network.model

import com.google.gson.annotations.SerializedName

data class Footnotes(
    @SerializedName("blockType")
    val blockType: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("footnoteNumber")
    val footnoteNumber: Int?,
    @SerializedName("items")
    val items: List<Items>?
)
