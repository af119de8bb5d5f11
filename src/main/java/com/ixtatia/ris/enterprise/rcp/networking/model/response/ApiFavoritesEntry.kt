/*
 * Maps the favorites JSON:API resource, whose value is a list of favorite items. Each item names
 * its icon and category as plain strings, and the two enums hold the wire keys those strings are
 * compared against through getKey. The metadata class reuses the item type for
 * acceptedValues.exact, so allowed favorites and current favorites share one shape.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "favorites")
class ApiFavoritesEntry : Resource() {
    @Json(name = "value")
    var value: List<ApiFavoritesItem> = listOf()

    /**
     * Most keys are lowercase snake case. ROOF_LIGHT maps to rooflight without an underscore, and
     * FULLSCREEN_VISUALISATION maps to a key spelled with a z, so a lookup by key must use these
     * exact strings, not the constant names.
     */
    enum class ApiFavoritesIconType(private val key: String) : KeyAwareEnum {
        SEAT("seat"),
        MASSAGE_DRIVER("massage_driver"),
        MASSAGE_PASSENGER("massage_passenger"),
        CONSUMPTION("consumption"),
        ENERGY_FLOW("energy_flow"),
        ENERGY("energy"),
        TOW_AWAY_ALARM("tow_away_alarm"),
        INTERIOR_MOTION_SENSOR("interior_motion_sensor"),
        MOTION_SENSOR_TOW_AWAY("motion_sensor_tow_away"),
        PARKPILOT_RVC("parkpilot_rvc"),
        FULLSCREEN_VISUALISATION("fullscreen_visualization"),
        FULLSCREEN_ENGINE_DATA("fullscreen_engine_data"),
        AMBIENT_LIGHT_COLOR("ambient_light_color"),
        ROOF_LIGHT("rooflight"),
        ENTER_SPV_CONTENT("enter_spv_content"),
        ENERGIZING_COMFORT("energizing_comfort"),
        REFRESHMENT("refreshment"),
        ACTIVATION("activation"),
        ACTIVE_RELAXATION("active_relaxation"),
        ACTIVE_RELAXATION_MUSCLE_ACTIVATION("active_relaxation_muscle_activation"),
        ACTIVE_RELAXATION_MUSCLE_RELAXATION("active_relaxation_muscle_relaxation"),
        ACTIVE_RELAXATION_BALANCE("active_relaxation_balance"),
        WHOLESOME_WARMTH("wholesome_warmth"),
        ENJOYMENT("enjoyment"),
        WELL_BEING("well_being"),
        POWER_NAP("power_nap"),
        AMG_PERFORMANCE("amg_performance"),
        DISPLAY_TOGGLE("display_toggle"),
        PROFILE("profile"),
        VOICE_AMPLIFICATION("voice_amplification"),
        SPORT("sport"),
        CLASSIC("classic"),
        PROGRESSIVE("progressive"),
        DESTINATION_NAME("destination_name"),
        ROUTE_NAME("route_name"),
        ASSIGN_DESTINATION("assign_destination"),
        MY_ADDRESS("my_address"),
        MY_WORK("my_work"),
        REPEAT("repeat"),
        ADR_ON_OFF("adr_on_off"),
        TRAFFIC("traffic"),
        POIS("pois"),
        QIBLA("qibla"),
        HIGHWAY_INFO_ON_OFF("highway_info_on_off"),
        SHOW_ROUTE_OVERVIEW("show_route_overview"),
        RADIO("radio"),
        TV("tv"),
        SOUND("sound"),
        VIP_SOUND_MENU("vip_sound_menu"),
        TAGGED("tagged"),
        TRACKS("tracks"),
        MEDIUM("medium"),
        SIMILAR("similar"),
        CONTACT_NAME("contact_name"),
        SPECIFIC_NAME("specific_name"),
        MERCEDES_BENZ_APPS("mercedes_benz_apps");

        override fun getKey(): String = key
    }

    /**
     * Unlike the icon keys, each category key is uppercase and equal to its constant name.
     */
    enum class ApiFavoritesCategoryType(private val key: String) : KeyAwareEnum {
        CAR("CAR"),
        SETTINGS("SETTINGS"),
        NAVIGATION("NAVIGATION"),
        ENTERTAINMENT("ENTERTAINMENT"),
        PHONE("PHONE"),
        CONNECT("CONNECT");

        override fun getKey(): String = key
    }

    /**
     * Only alias is nullable. Icon and category are typed as String rather than as the enums, so
     * values outside those enums are kept as they arrive instead of being rejected here.
     */
    data class ApiFavoritesItem(
        @Json(name = "uid") val uid: String,
        @Json(name = "alias") val alias: String?,
        @Json(name = "icon") val icon: String,
        @Json(name = "functionId") val functionId: Int,
        @Json(name = "category") val category: String
    )

    /**
     * Reuses ApiFavoritesItem for accepted values, so every allowed favorite is described by the
     * same uid, alias, icon, functionId and category fields as an entry in value.
     */
    data class ApiFavoritesMetaData(
        @Json(name = "acceptedValues")
        val acceptedValues: ApiAcceptedValuesWrapper
    ) : RcpApiMetadata() {
        data class ApiAcceptedValuesWrapper(
            @Json(name = "exact") val exact: List<ApiFavoritesItem>
        )
    }
}
