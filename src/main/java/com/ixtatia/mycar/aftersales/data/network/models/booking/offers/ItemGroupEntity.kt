/*
 * Describes one offer item group as Gson reads it from JSON; every field is nullable, and
 * creationDate stays an unparsed string.
 */
package com.ixtatia.mycar.aftersales.data.network.models.booking.offers

import com.google.gson.annotations.SerializedName

/**
 * Because servicePackages is typed List<Any>, Gson fills it with generic values such as maps,
 * lists, strings or doubles instead of typed package objects.
 */
data class ItemGroupEntity(
    @SerializedName("id")
        val id: String?,
    @SerializedName("leadTopic")
        val leadTopic: String?,
    @SerializedName("description")
        val description: String?,
    @SerializedName("servicePackages")
        val servicePackages: List<Any>?,
    @SerializedName("leadId")
        val leadId: String?,
    @SerializedName("creationDate")
        val creationDate: String?,
    @SerializedName("oabCategory")
        val oabCategory: Int?,
    @SerializedName("sourceSystem")
        val sourceSystem: String?,
    @SerializedName("status")
        val status: String?
)
