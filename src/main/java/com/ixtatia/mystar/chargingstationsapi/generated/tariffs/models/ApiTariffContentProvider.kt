/*
 * Content providers a tariff request can name: the same twelve as the V3 and user-feedback
 * provider enums, with no UNKNOWN, so a request cannot send one.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.tariffs.models

import com.google.gson.annotations.SerializedName

/**
 * The content provider a tariff is asked of.
 */
enum class ApiTariffContentProvider(val value: kotlin.String) {
    @SerializedName("ECO")
    ECO("ECO"),
    @SerializedName("NAVINFO")
    NAVINFO("NAVINFO"),
    @SerializedName("NAV")
    NAV("NAV"),
    @SerializedName("DAIMLER_AG_TESTINGPURPOSES")
    DAIMLER_AG_TESTINGPURPOSES("DAIMLER_AG_TESTINGPURPOSES"),
    @SerializedName("CPI")
    CPI("CPI"),
    @SerializedName("DCS")
    DCS("DCS"),
    @SerializedName("GE")
    GE("GE"),
    @SerializedName("PSC")
    PSC("PSC"),
    @SerializedName("NCC")
    NCC("NCC"),
    @SerializedName("CPC")
    CPC("CPC"),
    @SerializedName("CPE")
    CPE("CPE"),
    @SerializedName("HBJ")
    HBJ("HBJ");

    /**
     * toString gives the wire string, e.g. HBJ.toString() is "HBJ".
     */
    override fun toString(): kotlin.String = value
}
