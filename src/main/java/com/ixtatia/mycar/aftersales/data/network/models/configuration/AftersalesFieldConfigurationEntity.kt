/*
 * Holds one configurable field's rules, read from JSON by Gson: whether it is displayed, its
 * required settings, length and value bounds, an order number and a list of normalize entries.
 */
package com.ixtatia.mycar.aftersales.data.network.models.configuration

import com.google.gson.annotations.SerializedName

/**
 * Every property except normalize has a default, so code that builds this class must always pass
 * normalize.
 */
@Suppress("SpellCheckingInspection")
data class AftersalesFieldConfigurationEntity(

    @SerializedName("display")
    var display : Boolean? = null,
    @SerializedName("required")
    var required: AftersalesMarketConfigRequiredEntity? = AftersalesMarketConfigRequiredEntity(),
    @SerializedName("minLength")
    var minLength: Int? = null,
    @SerializedName("maxLength")
    var maxLength: Int? = null,
    @SerializedName("max")
    var max: Int? = null,
    @SerializedName("min")
    var min: Int? = null,
    @SerializedName("order")
    var order: Int? = null,
    @SerializedName("normalize")
    val normalize: List<String>
)
