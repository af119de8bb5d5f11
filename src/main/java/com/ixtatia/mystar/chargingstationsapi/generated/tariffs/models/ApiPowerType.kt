/*
 * Charging modes shared by the connectors of the tariff request and the tariffs of the response;
 * each is sent and read under its own name.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.tariffs.models

import com.google.gson.annotations.SerializedName

/**
 * The charging mode of a connector or tariff.
 */
enum class ApiPowerType(val value: kotlin.String) {
    @SerializedName("AC_1_PHASE")
    AC_1_PHASE("AC_1_PHASE"),
    @SerializedName("AC_3_PHASE")
    AC_3_PHASE("AC_3_PHASE"),
    @SerializedName("DC")
    DC("DC");

    override fun toString(): kotlin.String = value
}
