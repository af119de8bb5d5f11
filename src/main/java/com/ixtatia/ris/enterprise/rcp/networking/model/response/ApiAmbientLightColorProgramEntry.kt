/*
 * Models the ambientlightcolorprogram JSON:API resource, whose value is a single integer. The
 * metadata's names map links name strings to integers. The nested enum lists known program names
 * with the exact key string for each constant, so a name string can be compared with getKey
 * results.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum
import com.squareup.moshi.Json
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

/**
 * An API response for the AmbientLightColorProgram attribute.
 */
@JsonApi(type = "ambientlightcolorprogram")
class ApiAmbientLightColorProgramEntry : Resource() {

    /**
     * Defaults to 0 when the payload sets nothing. Nothing here checks 0 against the names map.
     */
    @Json(name = "value")
    var value: Int = 0

    data class ApiAmbientLightColorProgramMetaData(@Json(name = "names") val names : Map<String, Int>) : RcpApiMetadata()

    /**
     * Each key is the exact string the constant stands for and does not always follow the constant
     * name. For example, COLOR_MIX uses "Colormix", and MIAMI_ROSE uses "MiamiRose_ntg7".
     */
    enum class ApiAmbientLightColorProgramType(private val key: String) : KeyAwareEnum {
        OCEAN_BLUE("OceanBlue"),
        OCEAN_BLUE_NTG7("OceanBlue_ntg7"),
        PURPLE_SKY("PurpleSky"),
        ROYAL_PURPLE("RoyalPurple"),
        RED_MOON("RedMoon"),
        RED_MOON_NTG7("RedMoon_ntg7"),
        FIRE_RED("FireRed"),
        DAWN_BLUE("DawnBlue"),
        SUN_YELLOW("SunYellow"),
        SUNSET_YELLOW("SunsetYellow"),
        JUNGLE_GREEN("JungleGreen"),
        JUNGLE_GREEN_NTG7("JungleGreen_ntg7"),
        GLACIER_BLUE("GlacierBlue"),
        COLOR_FLASH("ColorFlash"),
        COLOR_MIX("Colormix"),
        MULTI_COLOR("MultiColor"),
        MIAMI_ROSE("MiamiRose_ntg7"),
        MALIBU_SUNSET("MalibuSunset_ntg7"),
        BURNING_BLUE("BurningBlue_ntg7"),
        VENICE_PINK("VenicePink_ntg7"),
        CHROME_SHINE("ChromeShine_ntg7"),
        ULTRAMARIN("Ultramarin_ntg7"),
        FRESH_CYAN("FreshCyan_ntg7"),
        RACING_YELLOW("RacingYellow_ntg7"),
        RACING_ORANGE("RacingOrange_ntg7"),
        AMETHYST_GLOW("AmethystGlow_ntg7"),
        ROSE_GOLD_WHITE("RoseGoldWhite_ntg7");

        /**
         * Returns the constructor key unchanged, which is the string used for KeyAwareEnum
         * lookups.
         */
        override fun getKey(): String {
            return key
        }
    }
}
