package com.ixtatia.ris.enterprise.rcp.logic.model

import com.ixtatia.ris.enterprise.rcp.mapping.KeyAwareEnum

/**
 * A colour program of the ambient light, as the app's setting screens show it; the key is the one the settings API
 * uses for it.
 */
enum class AmbientLightColorProgramType(private val key: String) : KeyAwareEnum {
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
    JUNGLE_GREEN_NTG_7("JungleGreen_ntg7"),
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
    ROSE_GOLD_WHITE("RoseGoldWhite_ntg7"),
    ENERGY_SHINE("EnergyShine"),
    ENERGY_SHINE_NTG7("EnergyShine_ntg7");

    override fun getKey(): String = key
}
