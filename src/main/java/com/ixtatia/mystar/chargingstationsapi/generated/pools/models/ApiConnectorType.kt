/*
 * Names the plug of a connector for Gson; ApiConnector.connectorType defaults to UNKNOWN, which is
 * kept when the field is absent, while a name not listed below parses to null.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * The plug of a connector.
 */
enum class ApiConnectorType(val value: kotlin.String) {
    @SerializedName("CHADEMO")
    CHADEMO("CHADEMO"),
    /**
     * The DOMESTIC_ series runs from A to L, twelve constants; a Kotlin when over this enum
     * without an else branch needs a branch for each of them.
     */
    @SerializedName("DOMESTIC_A")
    DOMESTIC_A("DOMESTIC_A"),
    @SerializedName("DOMESTIC_B")
    DOMESTIC_B("DOMESTIC_B"),
    @SerializedName("DOMESTIC_C")
    DOMESTIC_C("DOMESTIC_C"),
    @SerializedName("DOMESTIC_D")
    DOMESTIC_D("DOMESTIC_D"),
    @SerializedName("DOMESTIC_E")
    DOMESTIC_E("DOMESTIC_E"),
    @SerializedName("DOMESTIC_F")
    DOMESTIC_F("DOMESTIC_F"),
    @SerializedName("DOMESTIC_G")
    DOMESTIC_G("DOMESTIC_G"),
    @SerializedName("DOMESTIC_H")
    DOMESTIC_H("DOMESTIC_H"),
    @SerializedName("DOMESTIC_I")
    DOMESTIC_I("DOMESTIC_I"),
    @SerializedName("DOMESTIC_J")
    DOMESTIC_J("DOMESTIC_J"),
    @SerializedName("DOMESTIC_K")
    DOMESTIC_K("DOMESTIC_K"),
    @SerializedName("DOMESTIC_L")
    DOMESTIC_L("DOMESTIC_L"),
    @SerializedName("GBT_20234_2")
    GBT_20234_2("GBT_20234_2"),
    @SerializedName("GBT_20234_3")
    GBT_20234_3("GBT_20234_3"),
    /**
     * Type 1 and Type 2 each come as a plain and a combo constant, and the Type 2 combo has an
     * extra F in its name; JSON must carry that string exactly to match.
     */
    @SerializedName("IEC_62196_TYPE_1")
    IEC_62196_TYPE_1("IEC_62196_TYPE_1"),
    @SerializedName("IEC_62196_TYPE_1_COMBO")
    IEC_62196_TYPE_1_COMBO("IEC_62196_TYPE_1_COMBO"),
    @SerializedName("IEC_62196_TYPE_2")
    IEC_62196_TYPE_2("IEC_62196_TYPE_2"),
    @SerializedName("IEC_62196_TYPE_2_F_COMBO")
    IEC_62196_TYPE_2_F_COMBO("IEC_62196_TYPE_2_F_COMBO"),
    @SerializedName("IEC_62196_TYPE_3_A")
    IEC_62196_TYPE_3_A("IEC_62196_TYPE_3_A"),
    @SerializedName("IEC_62196_TYPE_3_C")
    IEC_62196_TYPE_3_C("IEC_62196_TYPE_3_C"),
    @SerializedName("SAE_J3400")
    SAE_J3400("SAE_J3400"),
    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN");

    override fun toString(): kotlin.String = value
}
