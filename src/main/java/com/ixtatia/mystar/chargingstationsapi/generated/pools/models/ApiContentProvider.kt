/*
 * Pairs a provider code from Name with the text to show for it; Gson sets both by reflection, so a
 * provider code not listed in Name is read as null.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * The provider of a pool's data.
 */
data class ApiContentProvider(
    @SerializedName("name")
    val name: Name,

    @SerializedName("displayName")
    val displayName: kotlin.String
) {
    /**
     * Each constant's JSON name and value equal its identifier, so the wire code can be matched
     * with the constant or its value, while displayName is free text meant for showing.
     */
    enum class Name(val value: kotlin.String) {
        @SerializedName("CPE")
        CPE("CPE"),
        @SerializedName("CPI")
        CPI("CPI"),
        @SerializedName("CPC")
        CPC("CPC"),
        @SerializedName("DCS")
        DCS("DCS"),
        @SerializedName("NAV")
        NAV("NAV"),
        @SerializedName("NAVINFO")
        NAVINFO("NAVINFO"),
        @SerializedName("PSC")
        PSC("PSC"),
        @SerializedName("DAIMLER_AG_TESTINGPURPOSES")
        DAIMLER_AG_TESTINGPURPOSES("DAIMLER_AG_TESTINGPURPOSES"),
        @SerializedName("GE")
        GE("GE"),
        @SerializedName("NCC")
        NCC("NCC"),
        @SerializedName("HBJ")
        HBJ("HBJ"),
        @SerializedName("DCS_FLEET")
        DCS_FLEET("DCS_FLEET"),
        @SerializedName("CHARGEV")
        CHARGEV("CHARGEV"),
        @SerializedName("ECO")
        ECO("ECO");

        override fun toString(): kotlin.String = value
    }
}
