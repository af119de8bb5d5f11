/*
 * Names the vehicle settings as enum constants, each paired with a fixed string in settingKey. The
 * group lists in AvailableLeafPages.kt gather these constants into pages.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model

/**
 * settingKey is fixed per constant and is not derived from name. Most keys are the constant's
 * words lowercased and run together, but some are not, so convert between the two only through
 * this field.
 */
enum class SettingType (val settingKey: String) {
    AMB_LIGHT_CLIMATE_EFFECT("amblightclimateeffect"),

    AMBIENT_LIGHT_SCENARIOS("ambientlightscenarios"),

    AMB_LIGHT_MULTICOLOR("amblightmulticolor"),

    AMBIENT_LIGHT_COLOR_PROGRAM("ambientlightcolorprogram"),

    AMB_LIGHT_WELCOME_EFFECT("amblightwelcomeeffect"),

    AMB_LIGHT_MULTICOLOR_ANIMATION("amblightmulticoloranimation"),

    AMBIENT_LIGHT_COLOR("ambientlightcolor"),

    AMB_LIGHT_BRIGHTNESS_ZONES("amblightbrightnesszones"),

    AMB_LIGHT_BRIGHTNESS_ZONES_ENABLED("amblightbrightnesszonesenabled"),

    AMBIENT_LIGHT_EFFECTS("ambientlighteffects"),

    AMB_LIGHT_FOLLOW_DISPLAY_STYLE("amblightfollowdisplaystyle"),

    AUTOMATIC_SYNCHRONIZATION("automaticsynchronization"),

    DISPLAY_STYLE("displaystyle"),

    TIME_FORMAT("timeformat"),

    DATE_FORMAT("dateformat"),

    NAVI_AVOID_OPTIONS("naviavoidoptions"),

    NAVI_LANE_OPTIONS("navilaneoptions"),

    NAVI_TOLL_ROAD_OPTIONS("navitollroadoptions"),

    NAVI_VIGNETTE_ROAD_OPTIONS("navivignetteroadoptions"),

    /**
     * Here the key and the name share little: ACOUSTIC_LOCK maps to acousticallockingindication.
     * AUTO_FOLD_IN_MIRRORS, AUTO_REVERSE_CAMERA, both SHUT_OFF entries and SURROUND_LIGHTING also
     * have keys that differ from their names.
     */
    ACOUSTIC_LOCK("acousticallockingindication"),

    AUTOMATIC_LOCKING("automaticlocking"),

    BELT_ADJUSTMENT("beltadjustment"),

    EASY_ENTRY_EXIT("easyentryexit"),

    AUTO_FOLD_IN_MIRRORS("exteriormirrorconvenience"),

    PANEL_HEATING("panelheating"),

    AUTO_REVERSE_CAMERA("activatecamerabyreversegear"),

    BOOT_LID_OPEN_LIMITER("bootlidopenlimiter"),

    EXTERIOR_LIGHT_SHUT_OFF("exteriorlightdelayedswitchofftime"),

    INTERIOR_LIGHT_SHUT_OFF("interiorlightdelayedswitchofftime"),

    SURROUND_LIGHTING("locatorlighting"),

    LOCKING_PROJECTION("lockingprojection"),

    DL_CUSTOM_IMAGE("dlcustomimage"),

    DYNAMIC_DIPPED_BEAMS("dynamicdippedbeams"),

    DRIVING_PROJECTION("drivingprojection"),

    /**
     * Unlike every other key, this one contains an uppercase letter, so a case-sensitive
     * comparison with triggersynchronization would not match it.
     */
    TRIGGER_SYNCHRONIZATION("triggerSynchronization"),

    FAVORITES("favorites"),

    TEMPERATURE_ZONES("temperaturezones"),

    PERSONAL_BACKGROUND_IMAGES("personalbackgroundimages");
}
