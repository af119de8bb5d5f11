/*
 * Gson models of the two tariff request bodies. The full request nests lists three deep, so its
 * JSON takes the shape stations[].evses[].connectors[].powerType. The simple request is flat and
 * names one EVSE by evseId, poolId and stationId. Every field except powerType is a non-null
 * Kotlin type.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.tariffs.models

import com.google.gson.annotations.SerializedName

/**
 * Asks for the tariffs of the given stations' EVSEs and connectors.
 */
data class ApiFetchTariffsRequest(
    @SerializedName("ciamId")
    val ciamId: kotlin.String,

    @SerializedName("contentProvider")
    val contentProvider: ApiTariffContentProvider,

    @SerializedName("stations")
    val stations: kotlin.collections.List<ApiFetchTariffsRequestStationsInner>,

    @SerializedName("locale")
    val locale: kotlin.String,

    @SerializedName("vin")
    val vin: kotlin.String
)

/**
 * One station and the EVSEs asked for at it; Gson writes an empty evses list as [] rather than
 * leaving it out.
 */
data class ApiFetchTariffsRequestStationsInner(
    @SerializedName("stationId")
    val stationId: kotlin.String,

    @SerializedName("evses")
    val evses: kotlin.collections.List<ApiFetchTariffsRequestStationsInnerEvsesInner>
)

/**
 * Each EVSE is sent under both of its ids, cpoEvseId and evseId, and both are required.
 */
data class ApiFetchTariffsRequestStationsInnerEvsesInner(
    @SerializedName("cpoEvseId")
    val cpoEvseId: kotlin.String,

    @SerializedName("evseId")
    val evseId: kotlin.String,

    @SerializedName("connectors")
    val connectors: kotlin.collections.List<ApiFetchTariffsRequestStationsInnerEvsesInnerConnectorsInner>
)

/**
 * powerType is the only nullable field of the request. Gson omits null fields by default, so a
 * connector without a power type is sent as {}.
 */
data class ApiFetchTariffsRequestStationsInnerEvsesInnerConnectorsInner(
    @SerializedName("powerType")
    val powerType: ApiPowerType?
)

/**
 * Asks for the simple (flat) tariff of one EVSE.
 */
data class ApiFetchSimpleTariffsRequest(
    @SerializedName("ciamId")
    val ciamId: kotlin.String,

    @SerializedName("contentProvider")
    val contentProvider: ApiTariffContentProvider,

    @SerializedName("evseId")
    val evseId: kotlin.String,

    @SerializedName("poolId")
    val poolId: kotlin.String,

    @SerializedName("stationId")
    val stationId: kotlin.String,

    @SerializedName("vin")
    val vin: kotlin.String
)
