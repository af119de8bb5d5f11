/*
 * Maps each kind of setting to the lowercase, separator-free key string the API uses for it.
 * Several keys do not follow their constant names, so code that matches API data must compare
 * against key, never against the enum name.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

/**
 * Contains all types of settings.
 * @property key API key of the setting
 */
enum class ApiSettingType(val key: String) {
    ACOUSTIC_LOCK("acousticallockingindication"),
    AMBIENT_LIGHT_COLOR("ambientlightcolor"),
    AMBIENT_LIGHT_COLOR_PROGRAM("ambientlightcolorprogram"),
    AMBIENT_LIGHT_EFFECTS("ambientlighteffects"),
    AMBIENT_LIGHT_SCENARIOS("ambientlightscenarios"),
    AMB_LIGHT_BRIGHTNESS_ZONES("amblightbrightnesszones"),
    AMB_LIGHT_BRIGHTNESS_ZONES_ENABLED("amblightbrightnesszonesenabled"),
    AMB_LIGHT_CLIMATE_EFFECT("amblightclimateeffect"),
    AMB_LIGHT_FOLLOW_DISPLAY_STYLE("amblightfollowdisplaystyle"),
    AMB_LIGHT_MULTICOLOR("amblightmulticolor"),
    AMB_LIGHT_MULTICOLOR_ANIMATION("amblightmulticoloranimation"),
    AMB_LIGHT_WELCOME_EFFECT("amblightwelcomeeffect"),
    AUTOMATIC_LOCKING("automaticlocking"),
    /**
     * Key differs from the constant name, as do the keys of AUTO_REVERSE_CAMERA,
     * EXTERIOR_LIGHT_SHUT_OFF, INTERIOR_LIGHT_SHUT_OFF and SURROUND_LIGHTING; renaming a constant
     * leaves its key unchanged.
     */
    AUTO_FOLD_IN_MIRRORS("exteriormirrorconvenience"),
    AUTO_REVERSE_CAMERA("activatecamerabyreversegear"),
    BELT_ADJUSTMENT("beltadjustment"),
    BOOT_LID_OPEN_LIMITER("bootlidopenlimiter"),
    DATE_FORMAT("dateformat"),
    DISPLAY_STYLE("displaystyle"),
    DL_CUSTOM_IMAGE("dlcustomimage"),
    DRIVING_PROJECTION("drivingprojection"),
    DYNAMIC_DIPPED_BEAMS("dynamicdippedbeams"),
    EASY_ENTRY_EXIT("easyentryexit"),
    EXTERIOR_LIGHT_SHUT_OFF("exteriorlightdelayedswitchofftime"),
    FAVORITES("favorites"),
    INTERIOR_LIGHT_SHUT_OFF("interiorlightdelayedswitchofftime"),
    LOCKING_PROJECTION("lockingprojection"),
    NAVI_AVOID_OPTIONS("naviavoidoptions"),
    NAVI_LANE_OPTIONS("navilaneoptions"),
    NAVI_TOLL_ROAD_OPTIONS("navitollroadoptions"),
    NAVI_VIGNETTE_ROAD_OPTIONS("navivignetteroadoptions"),
    PANEL_HEATING("panelheating"),
    PERSONAL_BACKGROUND_IMAGES("personalbackgroundimages"),
    SURROUND_LIGHTING("locatorlighting"),
    /**
     * Singular name but plural key, the same string as the JsonApi type on
     * ApiTemperatureZonesEntry; TIME_FORMAT likewise shares ApiTimeFormatEntry's type.
     */
    TEMPERATURE_ZONE("temperaturezones"),
    TIME_FORMAT("timeformat")
}
