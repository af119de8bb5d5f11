/*
 * Gson models of the parsed personal tariff request. Stations hold EVSEs, and EVSEs hold
 * connectors, each with a type and a kWh figure. Two single-value enums fix the output format and
 * the charging mode the request asks for, so those fields can take only one value each.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.tariffs_v2.models

import com.google.gson.annotations.SerializedName

/**
 * Asks for the user's personal tariffs of the given stations' EVSEs, parsed for [outputFormat].
 */
data class ApiPersonalTariffParsedRequestSOV3(
    @SerializedName("ciamId")
    val ciamId: kotlin.String,

    @SerializedName("contentProvider")
    val contentProvider: ApiTariffContentProviderV3,

    @SerializedName("stations")
    val stations: kotlin.collections.List<ApiStationV2>,

    @SerializedName("locale")
    val locale: kotlin.String,

    @SerializedName("outputFormat")
    val outputFormat: OutputFormat,

    @SerializedName("supportedChargingMode")
    val supportedChargingMode: SupportedChargingMode
) {
    /**
     * MOBILE_APP is the only format, so every request sends outputFormat as "MOBILE_APP".
     */
    enum class OutputFormat(val value: kotlin.String) {
        @SerializedName("MOBILE_APP")
        MOBILE_APP("MOBILE_APP");

        override fun toString(): kotlin.String = value
    }

    enum class SupportedChargingMode(val value: kotlin.String) {
        @SerializedName("AC/DC")
        AC_SLASH_DC("AC/DC");

        /**
         * toString returns "AC/DC", not the constant name.
         */
        override fun toString(): kotlin.String = value
    }
}

/**
 * One station and the EVSEs whose tariffs are asked for; both fields are required.
 */
data class ApiStationV2(
    @SerializedName("stationId")
    val stationId: kotlin.String,

    @SerializedName("evses")
    val evses: kotlin.collections.List<ApiTariffAdapterEVSE>
)

data class ApiTariffAdapterEVSE(
    @SerializedName("evseId")
    val evseId: kotlin.String,

    @SerializedName("cpoEvseId")
    val cpoEvseId: kotlin.String,

    @SerializedName("connectors")
    val connectors: kotlin.collections.List<ApiConnector>
)

/**
 * Both fields are nullable, and Gson omits null fields by default, so a connector with neither
 * value is sent as {}.
 */
data class ApiConnector(
    @SerializedName("connectorType")
    val connectorType: ConnectorType?,

    @SerializedName("kwh")
    val kwh: kotlin.Int?
) {
    /**
     * ConnectorType has only AC and DC, coarser than ApiPowerType's AC_1_PHASE, AC_3_PHASE and DC.
     */
    enum class ConnectorType(val value: kotlin.String) {
        @SerializedName("AC")
        AC("AC"),
        @SerializedName("DC")
        DC("DC");

        override fun toString(): kotlin.String = value
    }
}
