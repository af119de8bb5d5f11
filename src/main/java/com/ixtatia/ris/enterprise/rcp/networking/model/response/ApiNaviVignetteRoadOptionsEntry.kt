/*
 * Models the navivignetteroadoptions JSON:API resource, whose value maps string keys to on/off
 * flags. The nested enum lists the keys this code names, and each entry returns its own key
 * through getKey. The metadata type carries the accepted keys as enum entries.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * Defines the response object for the navivignetteroadoptions API
 */
@JsonApi(type = "navivignetteroadoptions")
internal class ApiNaviVignetteRoadOptionsEntry : Resource() {
  /**
   * Starts as an empty map, so until a value is read it holds no flags rather than null.
   */
  @Json(name = "value") var value: Map<String, Boolean> = emptyMap()

  /**
   * Defines all possible navivignetteroads options
   */
  enum class ApiNaviVignetteRoadOption(private val key: String) : KeyAwareEnum {
    // Each entry's key string equals the entry's name, so getKey and name return the same text.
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

    // Satisfies KeyAwareEnum by returning the constructor key unchanged.
    override fun getKey() = key
  }

  /**
   * Defines the metadata object for the navivignetteroads API
   */
  data class ApiNaviVignetteRoadsMetaData(@Json(name="acceptedKeys") val acceptedKeys: List<ApiNaviVignetteRoadOption>) : RcpApiMetadata()
}
