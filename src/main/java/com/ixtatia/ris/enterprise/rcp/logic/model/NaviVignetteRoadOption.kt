package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

/**
 * A vignette (road tax sticker) of the navigation, as the app's setting screens show it; the key is the one the settings API
 * uses for it.
 */
enum class NaviVignetteRoadOption(private val key: String) : KeyAwareEnum {
    ALB("ALB"),
    AND("AND"),
    AUT("AUT"),
    AZE("AZE"),
    BLR("BLR"),
    BEL("BEL"),
    BIH("BIH"),
    BGR("BGR"),
    HRV("HRV"),
    CYP("CYP"),
    CZE("CZE"),
    DNK("DNK"),
    EST("EST"),
    FRO("FRO"),
    FIN("FIN"),
    FRA("FRA"),
    DEU("DEU"),
    GIB("GIB"),
    GBR("GBR"),
    GRC("GRC"),
    HUN("HUN"),
    ISL("ISL"),
    IRL("IRL"),
    ISR("ISR"),
    ITA("ITA"),
    KAZ("KAZ"),
    XKX("XKX"),
    LVA("LVA"),
    LIE("LIE"),
    LTU("LTU"),
    LUX("LUX"),
    MKD("MKD"),
    MLT("MLT"),
    MDA("MDA"),
    MCO("MCO"),
    MNE("MNE"),
    NLD("NLD"),
    NOR("NOR"),
    POL("POL"),
    PRT("PRT"),
    ROU("ROU"),
    RUS("RUS"),
    SMR("SMR"),
    SRB("SRB"),
    SVK("SVK"),
    SVN("SVN"),
    ESP("ESP"),
    SWE("SWE"),
    CHE("CHE"),
    TUR("TUR"),
    UKR("UKR"),
    VAT("VAT");

    override fun getKey(): String = key
}
