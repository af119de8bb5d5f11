/*
 * Holds the string names of vehicle settings as compile-time constants, grouped by area in the doc
 * comments. Being const val, the values are inlined into callers, so a changed value takes effect
 * only after callers recompile. All values are lowercase with no separators except the trigger
 * key, which is camelCase.
 */
package com.ixtatia.ris.enterprise.rcp

object SettingKey {
    const val SETTING_KEY = "settings"

    /** General settings  */
    const val FAVORITES_KEY = "favorites"
    /**
     * Date and time formats are two separate keys, not one combined format setting.
     */
    const val DATE_FORMAT_KEY = "dateformat"
    const val TIME_FORMAT_KEY = "timeformat"

    /** Climatization settings  */
    const val TEMPERATURE_ZONES_KEY = "temperaturezones"

    /** Light settings  */
    const val INTERIOR_LIGHT_SHUT_OFF_KEY = "interiorlightdelayedswitchofftime"
    const val EXTERIOR_LIGHT_SHUT_OFF_KEY = "exteriorlightdelayedswitchofftime"

    /**
     * Ambient keys use two value prefixes, ambientlight and amblight; each value has to be kept as
     * written rather than normalized to one form.
     */
    const val AMBIENT_LIGHT_COLOR_KEY = "ambientlightcolor"
    const val AMBIENT_LIGHT_COLOR_PROGRAM_KEY = "ambientlightcolorprogram"
    const val AMBIENT_LIGHT_EFFECTS_KEY = "ambientlighteffects"
    const val AMBIENT_LIGHT_SCENARIOS_KEY = "ambientlightscenarios"
    const val AMB_LIGHT_CLIMATE_EFFECT_KEY = "amblightclimateeffect"
    const val AMB_LIGHT_WELCOME_EFFECT_KEY = "amblightwelcomeeffect"

    const val AMB_LIGHT_MULTICOLOR_KEY = "amblightmulticolor"
    const val AMB_LIGHT_MULTICOLOR_ANIMATION_KEY = "amblightmulticoloranimation"
    const val AMB_LIGHT_FOLLOW_DISPLAY_STYLE_KEY = "amblightfollowdisplaystyle"
    const val AMB_LIGHT_BRIGHTNESS_ZONES_KEY = "amblightbrightnesszones"
    /**
     * Differs from the brightness zones key only by the enabled suffix in its value.
     */
    const val AMB_LIGHT_BRIGHTNESS_ZONES_ENABLED_KEY = "amblightbrightnesszonesenabled"

    /** Vehicle settings  */
    const val ACOUSTIC_LOCK_KEY = "acousticallockingindication"
    const val LOCKING_PROJECTION_KEY = "lockingprojection"
    const val EASY_ENTRY_EXIT_KEY = "easyentryexit"
    const val BOOT_LID_OPEN_LIMITER_KEY = "bootlidopenlimiter"
    const val BELT_ADJUSTMENT_KEY = "beltadjustment"

    /** Mirror settings  */
    const val AUTO_FOLD_IN_MIRRORS_KEY = "exteriormirrorconvenience"

    /** Heater settings  */
    const val PANEL_HEATING_KEY = "panelheating"

    /**
     * These four keys follow the heater group without a group comment of their own.
     */
    const val DISPLAY_STYLE_KEY = "displaystyle"
    const val DRIVING_PROJECTION_KEY = "drivingprojection"
    const val AUTOMATIC_LOCKING_KEY = "automaticlocking"
    /**
     * The constant name and its value differ; the value, locatorlighting, is the string the
     * constant yields.
     */
    const val SURROUND_LIGHTING_KEY = "locatorlighting"

    /** Navigation settings  */
    const val NAVI_AVOID_OPTIONS_KEY = "naviavoidoptions"
    const val NAVI_LANE_OPTIONS_KEY = "navilaneoptions"
    const val NAVI_TOLL_ROAD_OPTIONS_KEY = "navitollroadoptions"
    const val NAVI_VIGNETTE_ROAD_OPTIONS_KEY = "navivignetteroadoptions"

    /** Digital Lights Settings  */
    const val DL_CUSTOM_IMAGE_KEY = "dlcustomimage"
    const val DYNAMIC_DIPPED_BEAMS_KEY = "dynamicdippedbeams"
    const val ACTIVATE_CAMERA_BY_REVERSEGEAR = "activatecamerabyreversegear"

    /** Synchronization Settings  */
    const val AUTOMATIC_SYNCHRONIZATION_KEY = "automaticsynchronization"

    /** Triggers Settings  */
    const val TRIGGER_SYNCHRONIZATION_KEY = "triggerSynchronization"
}
