/*
 * The response is a tree of tariffs, then tariffElements, then priceComponents. Every level and
 * every field defaults to null, so a reader must handle a missing list at any depth.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.tariffs.models

import com.google.gson.annotations.SerializedName

/**
 * The tariffs found; each is made of elements whose price components charge for one dimension (energy, time, ...).
 */
data class ApiFetchTariffsResponse(
    @SerializedName("tariffs")
    val tariffs: kotlin.collections.List<ApiTariff>? = null
)

/**
 * chargingMode reuses ApiPowerType, so a tariff can be matched to the connector powerType it was
 * asked for.
 */
data class ApiTariff(
    @SerializedName("currency")
    val currency: kotlin.String? = null,

    @SerializedName("chargingMode")
    val chargingMode: ApiPowerType? = null,

    @SerializedName("tariffElements")
    val tariffElements: kotlin.collections.List<ApiTariffElement>? = null
)

data class ApiTariffElement(
    @SerializedName("priceComponents")
    val priceComponents: kotlin.collections.List<ApiPriceComponent>? = null
)

/**
 * tariffDimensionType is a plain string rather than an enum, so any dimension name passes through
 * unchanged. price and grossPrice are both nullable Floats.
 */
data class ApiPriceComponent(
    @SerializedName("tariffDimensionType")
    val tariffDimensionType: kotlin.String? = null,

    @SerializedName("price")
    val price: kotlin.Float? = null,

    @SerializedName("grossPrice")
    val grossPrice: kotlin.Float? = null
)
