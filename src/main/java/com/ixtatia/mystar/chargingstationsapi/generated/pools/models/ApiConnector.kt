/*
 * Describes one connector of an EVSE; every constructor parameter has a default, so Kotlin emits a
 * no-argument constructor and Gson keeps connectorType at UNKNOWN when the field is absent.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * A connector of an EVSE.
 */
data class ApiConnector(
    @SerializedName("connectorType")
    val connectorType: ApiConnectorType = ApiConnectorType.UNKNOWN,

    @SerializedName("powerType")
    val powerType: PowerType? = null,

    @SerializedName("maxPower")
    val maxPower: kotlin.Int? = null,

    @SerializedName("maxPowerInWatt")
    val maxPowerInWatt: kotlin.Int? = null,

    @SerializedName("connectorFormat")
    val connectorFormat: ConnectorFormat? = null
) {
    /**
     * AC1, AC2 and AC3 sit beside DC and UNKNOWN; powerType defaults to null, so a missing field
     * stays null.
     */
    enum class PowerType(val value: kotlin.String) {
        @SerializedName("AC1")
        AC1("AC1"),
        @SerializedName("AC2")
        AC2("AC2"),
        @SerializedName("AC3")
        AC3("AC3"),
        @SerializedName("DC")
        DC("DC"),
        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");

        override fun toString(): kotlin.String = value
    }

    /**
     * Only UNKNOWN is defined, so any other format name parses to null.
     */
    enum class ConnectorFormat(val value: kotlin.String) {
        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");

        override fun toString(): kotlin.String = value
    }
}
