/*
 * Holds the LaunchDarkly feature-flag keys the app looks up, as compile-time string constants,
 * plus featureList, an array that gathers most of these keys in one place. Callers use a constant
 * instead of typing the key, so each key string is defined in one place. Because const val values
 * are inlined into every call site at compile time, a module that reads them picks up a changed
 * value only when it is rebuilt. featureList mixes references to the constants with literal
 * strings equal to some of their values, so those pairs have to be kept in step by hand. A few
 * constants share one value and act as aliases for the same flag.
 */
package com.ixtatia.ris.enterprise.shared.features

/**
 * Being a Kotlin object, this has exactly one instance. Reading a const val needs no instance at
 * all, because the value is inlined into the caller. featureList, by contrast, is created when the
 * object is initialized on first access, and that one array is then shared by every caller.
 */
object LaunchDarklyKeys {

    /**
     * Every key in this first block, down to the selective key activation button, uses the
     * ris-mycar- prefix. The prefix is part of the key, so a lookup with any other spelling refers
     * to a different flag.
     */
    const val LD_CAMERA_KEY = "ris-mycar-camera"
    const val LD_MAP_KEY =  "ris-mycar-map"
    const val LD_SPEED_ALERT_KEY =  "ris-mycar-speedalert"
    const val LD_VEHICLE_SERVICE_KEY =  "ris-mycar-vehicleservice"
    const val LD_MILEAGE_KEY = "ris-mycar-mileage"
    const val LD_RANGE_KEY = "ris-mycar-range"
    const val LD_JOURNEY_KEY = "ris-mycar-journey"
    const val LD_INFO_FROM_RESET_KEY = "ris-mycar-fromreset"
    const val LD_INFO_FROM_START_KEY = "ris-mycar-fromstart"
    /**
     * The three eco keys differ only by a trailing digit (eco, eco2, eco3), so each one is a
     * separate flag. All three are entries of featureList.
     */
    const val LD_ECO_KEY = "ris-mycar-eco"
    const val LD_ECO_SCORE_KEY = "ris-mycar-eco2"
    const val LD_ECO_HOME_KEY = "ris-mycar-eco3"
    const val LD_TIRE_PRESSURE_KEY = "ris-mycar-tirepressure"
    const val LD_BRAKE_FLUID_KEY = "ris-mycar-brakefluid"
    const val LD_PARKING_BRAKE_KEY = "ris-mycar-parkingbrake"
    /**
     * This key lacks the _KEY suffix its neighbours carry, but it is still a flag key. featureList
     * lists it under this exact name.
     */
    const val LD_RAIN_SENSOR = "ris-mycar-rainsensor"
    const val LD_SUNROOF_KEY = "ris-mycar-sunroof"
    const val LD_VALET_PROTECT_KEY = "ris-mycar-valetprotect"
    const val LD_VEHICLE_ACCESS_KEY = "ris-mycar-vehicleaccess"
    const val LD_VEHICLE_FINDER_KEY = "ris-mycar-vehiclefinder"
    const val LD_VEHICLE_LOCK_KEY = "ris-mycar-vehiclelock"
    /**
     * The flag looked up is the value ris-mycar-key-activation, whatever the constant name says.
     * Code that needs this flag must use this constant, or that exact string.
     */
    const val LD_REMOTE_KEY_DEACTIVATION_KEY = "ris-mycar-key-activation"
    /**
     * The value starts with the same text as the key above, plus a -service-button suffix. Flag
     * keys are compared as whole strings, so a shared prefix links nothing and the two flags are
     * evaluated on their own. Both are in featureList.
     */
    const val LD_SELECTIVE_KEY_ACTIVATION_SERVICE = "ris-mycar-key-activation-service-button"
    // remote engine
    const val LD_ENGINE_KEY = "ris-mycar-remoteengine"
    // auxiliary-heating
    const val LD_AUXHEAT_KEY = "ris-mycar-auxheating"
    /**
     * This key shares the ris-mycar-auxheating prefix with LD_AUXHEAT_KEY but is a different
     * string and therefore a different flag. The two can be served different values, and both
     * appear in featureList.
     */
    const val LD_ZEV_PRECOND_48V_KEY = "ris-mycar-auxheating-serviceID752"
    const val LD_ZEV_PRECOND_KEY = "ris-mycar-precondition"
    //temperature settings
    const val LD_ZEV_TEMPERATURE_SETTINGS_KEY = "ris-mycar-temperaturesettings"
    /**
     * The value mixes capitals with lower case. It is used exactly as written, so changing its
     * case would make it a different string from the flag's key.
     */
    const val LD_TWO_REMOTE_WINDOWS = "ris-mycar-windows-Coupe-Cabrio"

    // ECOM my subscription
    const val LD_ECOM_MY_SUBSCRIPTION_KEY = "ris-mystar-ecom-my-subscription-burger-menu"
    // ecom open sdk
    const val LD_OPEN_ECOM_SDK = "ris-mystar-ecom-sdk-home-carousel"
    /**
     * From here on, most values use the ris-mystar- prefix. ris-mycar- and ris-mymap- keys still
     * occur throughout the file, so copy a new key's prefix from its flag, not from the block it
     * sits in.
     */
    const val LD_MPAY_MENU_ENTRY_KEY = "ris-mystar-mpay-burger-menu"
    const val LD_PRIVACY_CENTER_KEY = "ris-mystar-privacy-center-burger-menu"
    // fullstory
    const val LD_FULLSTORY_RECORD_SESSION = "ris-mystar-fullstory-record-session"
    /**
     * Like the coupe/cabrio windows key, this value contains capitals (support-ID) and must be
     * kept byte for byte as shown. Both FullStory keys are entries of featureList.
     */
    const val LD_FULLSTORY_SHOW_SUPPORT_ID = "ris-mystar-show-support-ID"
    const val LD_APP_CONFIGURATOR_KEY = "ris-mystar-app-configurator"
    // google maps
    const val LD_GOOGLE_MAPS_SHOW_PREV_DESTINATIONS = "ris-mystar-previous-destinations"
    const val LD_MULTIPLE_WAYPOINTS = "ris-mystar-route-multiple-pois"
    const val LD_MAP_AUTO_SEARCH = "ris-mystar-map-auto-search"
    /**
     * This key uses the ris-mymap- prefix. The same prefix shows up again in two route-planning
     * buttons, the QR scan button, the chademo filter and the charging-pool charge button further
     * down.
     */
    const val LD_SATELLITE_VIEW_KEY = "ris-mymap-satellite-view"

    // Route planning
    const val LD_ROUTE_PLANNING_FAB = "ris-mymap-route-button"
    /**
     * The route-planning entry points are four separate flags split across two prefixes. The FAB
     * and the charging-station button use ris-mymap-, while the parking and POI buttons use
     * ris-mycar-, so each button can be switched on its own.
     */
    const val LD_ROUTE_PLANNING_CHARGING_STATION_DETAILS_BUTTON = "ris-mymap-charging-pool-route-button"
    const val LD_ROUTE_PLANNING_PARKING_SPOT_DETAILS_BUTTON = "ris-mycar-parking-route-button"
    const val LD_ROUTE_PLANNING_POI_DETAILS_BUTTON = "ris-mycar-poi-route-button"
    /**
     * The value has no ionity-specific prefix beyond ris-mystar-route-planning-. It is a separate
     * entry in featureList from the four route buttons above.
     */
    const val LD_ROUTE_IONITY_STATIONS_POP = "ris-mystar-route-planning-ionity-stations-pop-up"

    // EQ route
    const val LD_EQ_ROUTE_KEY = "ris-mycar-eq-route-toggle"
    /**
     * The EQ route key and the range-assist settings key use ris-mycar-, while this ARA toggle and
     * LD_EV_ROUTE_V2 use ris-mystar-. All four are listed in featureList.
     */
    const val LD_EQ_ROUTE_ARA_KEY = "ris-mystar-eq-route-ara-toggle"
    const val LD_EQ_ROUTE_SETTINGS_KEY = "ris-mycar-range-assist-settings"
    const val LD_EV_ROUTE_V2 = "ris-mystar-ev-routing-v2-ui"

    // camera
    const val LD_COLLISION_KEY =  "ris-mycar-parkingdamagedetection"
    /**
     * The collision delete button is a separate key from LD_COLLISION_KEY, and the two values
     * share no text after the prefix. Both are in featureList, as is the car alarm key below.
     */
    const val LD_COLLISION_DELETE_BUTTON_KEY =  "ris-mycar-deletecollisionbutton"
    const val LD_CAR_ALARM_KEY =  "ris-mycar-caralarm"
    /**
     * The exterior, interior and combined monitoring keys enter featureList only as literal
     * strings, not through these three constants. Any change to one of these values has to be
     * repeated in its literal.
     */
    const val LD_CAR_SNAPSHOTS_OUTSIDE_KEY =  "ris-mystar-car-exterior-monitoring-feature"
    const val LD_CAR_SNAPSHOTS_INSIDE_KEY =  "ris-mystar-car-interior-monitoring-feature"
    const val LD_CAR_MONITORING_KEY = "ris-mystar-car-interior-exterior-monitoring-feature"
    // AUTO ENGINE SHUTOFF WARNING
    const val LD_AUTO_ENGINE_SHUTOFF_WARNING = "ris-mystar-auto-engine-shutoff-warning"
    //Geofence
    const val LD_GEOFENCE_KEY = "ris-mycar-geofence"
    /**
     * This has the same value as LD_GEOFENCE_KEY, so both constants read one flag. featureList
     * names both constants, which puts that one key into the array twice.
     */
    const val LD_GEOFENCING_KEY = "ris-mycar-geofence"
    // Speed Fence
    const val LD_SPEED_FENCE = "ris-mycar-speedfence"

    /**
     * This departure-time key is its own flag, apart from LD_ZEV_DEPARTURE_TIME_KEY and the three
     * LEA departure-time keys. All five are in featureList.
     */
    const val LD_ZEV_DEPARTURE_TIME_EVA2_KEY =  "ris-mystar-departure-time-for-eva-2-0"

   // Intelligent Assistant
    const val LD_INTELLIGENT_ASSISTANT_KEY =  "ris-mycar-lea"

    // digital 12V battery monitoring
    const val LD_STARTERBATTERY_KEY =  "ris-mycar-starterbattery"

    // digital 12V battery health
    const val LD_STARTERBATTERY_HEALTH_KEY =  "ris-mystar-car-digital-health-12v-battery"

    // Windows
    const val LD_WINDOWS_KEY =  "ris-mycar-windows"
    /**
     * The windows key, this individual-control key and the shortcut key on the next line are three
     * different strings, so each is a separate flag. All three are entries of featureList.
     */
    const val LD_INDIVIDUAL_WINDOWS_CONTROL =  "ris-mystar-individual-windows-control"
    /**
     * Of the three window keys, only this value carries the homepage- segment. It is listed in
     * featureList under its constant name.
     */
    const val LD_WINDOW_SHORTCUT_ENABLED = "ris-mystar-homepage-show-windows-shortcut"

    // Digital car key
    const val LD_DIGITAL_KEY_HANDOVER_HIGHLIGHT = "ris-mystar-highlight-digital-key-handover"
    /**
     * The handover constant resolves to ris-mystar-swipe-and-share. Lookups have to go by that
     * value, and both digital key constants are entries of featureList.
     */
    const val LD_DIGITAL_KEY_HANDOVER_KEY = "ris-mystar-swipe-and-share"

    // Wallbox
    const val LD_WALLBOX_KEY = "ris-mystar-general-wallbox"
    // Fueling availability
    const val LD_FUELING_AVAILABILITY_KEY =  "ris-mystar-category-fuelingstations"
    // Intelligent finder
    const val LD_INTELLIGENT_FINDER =  "ris-mystar-emsp-intelligent-finder"
    // Home Appointment
    const val LD_HOME_APPOINTMENTS =  "ris-mycar-home-appointments"
    // app switcher
    const val LD_HOME_APP_SWITCHER =  "ris-mycar-app-switcher"
    // Charge Card
    const val LD_MMC_FILTER_CHARGE_CARD =  "ris-mystar-emsp-charge-card"
    // App or MBUX Filter
    const val LD_MMC_FILTER_APP_AND_MBUX =  "ris-mystar-emsp-charge-access-app-mbux-filter"
    // App Only Filter
    const val LD_MMC_FILTER_APP_ONLY =  "ris-mystar-emsp-charge-access-app-filter"
    // MBStation Filter
    const val LD_MMC_FILTER_MB_STATION =  "ris-mystar-emsp-filter-mb-station"

    /**
     * The star-rating filter and quick-filter keys are two flags. They sit in featureList next to
     * the four LD_MMC_FILTER_ keys declared above them.
     */
    const val LD_MMC_FILTER_STAR_RATING =  "ris-mystar-mmc-filtering-star-ratings"
    const val LD_MMC_QUICK_FILTER_STAR_RATING =  "ris-mystar-mmc-quick-filter-star-ratings"
    // News Flash
    const val LD_NEWS_FLASH_SETTINGS =  "ris-mystar-news-settings"
    /**
     * This key shares the ris-mystar-news- prefix with LD_NEWS_FLASH_SETTINGS but is a separate
     * flag. Both are listed in featureList.
     */
    const val LD_SHOW_NEWS_FLASH_VOICE_COMMAND_EXAMPLES = "ris-mystar-news-show-voice-command-examples"

    // Speech command
    const val LD_SPEECH_COMMAND_KEY = "ris-mystar-speech-command"

    // MBUX Wallbox
    const val LD_WALLBOX_SCHEDULED_CHARGING = "ris-mystar-wallbox-schedule-charging"
    const val LD_WALLBOX_RFID_CARDS = "ris-mystar-wallbox-rfid"
    const val LD_WALLBOX_SHARED_USERS = "ris-mystar-wallbox-shared-users"
    /**
     * All ten wallbox keys of this block are entries of featureList. This constant alone is
     * spelled LD_WALL_BOX_, so references must use that spelling.
     */
    const val LD_WALL_BOX_OTA_MANUAL_UPDATES = "ris-mystar-wallbox-ota-manual-updates"
    const val LD_WALLBOX_OTA_UPDATES = "ris-mystar-wallbox-ota-updates"
    const val LD_WALLBOX_BUY_ONLINE_KEY = "ris-mystar-wallbox-onboarding-buy-online"
    const val LD_WALLBOX_PRE_CHECK_KEY = "ris-mystar-wallbox-onboarding-precheck"
    /**
     * The value is matched exactly as written, including its home-secreen segment. Any edit to it
     * points the constant at a different string.
     */
    const val LD_WALLBOX_HOME_ADD_WALLBOX_BUTTON = "ris-mystar-wallbox-home-secreen-add-wallbox-button"
    const val LD_WALLBOX_REBOOT = "ris-mystar-wallbox-reboot"
    /**
     * The remote-source key is the last of the wallbox block. It is a separate string from
     * LD_MBCX_RELEASE_C and the MBCX wallbox onboarding key, even though all three mention mbcx.
     */
    const val LD_WALLBOX_REMOTE_SOURCE_MBCX = "ris-mystar-wallbox-remote-source-mbcx"

    // New Charging Station widget on Home Screen
    const val LD_CHARGING_STATIONS_SHORTCUT = "ris-mystar-charging-stations-home-screen-widget"

    // MBCX release C
    const val LD_MBCX_RELEASE_C = "ris-mystar-mbcx-release-c"

    // New menu store CN
    const val LD_MENU_STORE_CN = "ris-mycar-menu-store-cn"

    // Tutorial center CN
    const val LD_PROFILE_TUTORIAL_CENTER_CN = "ris-mystar-tutorial-center-cn"

    /**
     * This key reaches featureList only as the literal
     * ris-mystar-home-screen-mileage-heating-status. That literal has to change together with this
     * value.
     */
    const val LD_HEATING_HOME_STATUS = "ris-mystar-home-screen-mileage-heating-status"

    // Store
    const val LD_STORE_KEY = "ris-mystar-store-tab"

    // Store footer legal text
    const val LD_STORE_FOOTER_LEGAL_TEXT_KR = "ris-mystar-store-footer-legal-text-kr"
    /**
     * The KR and JP footer legal-text keys are separate flags. Both are in featureList next to
     * LD_STORE_KEY.
     */
    const val LD_STORE_FOOTER_LEGAL_TEXT_JP = "ris-mystar-store-footer-legal-text-jp"

    // HV Battery calibration
    const val LD_HV_BATTERY_SOC_CALIBRATION = "ris-mystar-hv-battery-soc-calibration"

   // Tesla NACS Adapter feature
   const val LD_NACS_ADAPTER_KEY = "ris-mystar-tesla-adapter"

    // Vehicle search by name
    const val LD_VEHICLE_TAB_SEARCH = "ris-mystar-vehicle-tab-search"

    // Vehicle quick filter
    const val LD_VEHICLE_TAB_QUICK_FILTERS = "ris-mystar-vehicle-tab-quick-filters"

    // Expiring Soon
    const val LD_EXPIRING_SOON_HOME_WARNING_STATUS = "ris-mystar-expiring-soon-home-screen-alert"
    /**
     * The three expiring-soon keys appear in featureList only as literal strings. Each value here
     * has a copy there, and the two must be edited together.
     */
    const val LD_EXPIRING_SOON_REMOTE_CONTROLS = "ris-mystar-expiring-soon-remote-controls"
    /**
     * The vehicle-tab variant differs from the remote-controls key only in its last segment, but
     * it is still a separate flag.
     */
    const val LD_EXPIRING_SOON_VEHICLE_TAB = "ris-mystar-expiring-soon-vehicle-tab"

    // Charging Flags
    const val LD_EMSP_BACKEND_ESTIMATED_COSTS = "ris-mystar-emsp-backend-charging-estimated-costs"
    /**
     * All nine LD_EMSP_BACKEND_ keys enter featureList as literal strings rather than by name. A
     * change to any value in this block has to be mirrored in its literal.
     */
    const val LD_EMSP_BACKEND_CHARGING_RESERVATION = "ris-mystar-emsp-backend-charging-reservation"
    const val LD_EMSP_BACKEND_CHARGING_SESSION = "ris-mystar-emsp-backend-charging-session"
    const val LD_EMSP_BACKEND_CHARGING_STATIONS = "ris-mystar-emsp-backend-charging-stations"
    const val LD_EMSP_BACKEND_TARIFFS = "ris-mystar-emsp-backend-charging-tariffs"
    /**
     * The -v3 tariff key is a different string from the plain tariff key, so the two are separate
     * flags. Both literals are in featureList.
     */
    const val LD_EMSP_BACKEND_TARIFFS_V3 = "ris-mystar-emsp-backend-charging-tariffs-v3"
    const val LD_EMSP_BACKEND_CREDIT_INFORMATION = "ris-mystar-emsp-backend-credit-information"
    const val LD_EMSP_BACKEND_MY_CHARGING_STATIONS = "ris-mystar-emsp-backend-my-charging-stations"
    /**
     * The ratings key, like its eight siblings, follows the ris-mystar-emsp-backend- pattern. It
     * is a different flag from the LD_CHARGING_STAR_RATINGS and LD_CHARGING_REVIEWS keys.
     */
    const val LD_EMSP_BACKEND_RATINGS = "ris-mystar-emsp-backend-ratings"

    // My AI Routines - Automations Tab
    const val LD_MYAI_ROUTINES = "ris-mystar-myai"

    // My AI Routines - Reset App and Devices Menu
    const val LD_MYAI_ROUTINES_RESET_DEVICES = "ris-mystar-myai-reset-devices"

    // Charging Station Reservation
    const val LD_CHARGING_STATION_RESERVATION = "ris-mystar-charging-station-reservation"

    // Individual RCP Sections
    const val LD_RCP_STATUS_BAR = "ris-mystar-rcp-statusbar"
    /**
     * The RCP status bar, sync-now and route-settings keys head a group of eleven RCP constants.
     * All eleven are entries of featureList.
     */
    const val LD_RCP_TRIGGER_SYNC_BUTTON = "ris-mystar-rcp-sync-now"
    const val LD_RCP_ROUTE_SETTINGS = "ris-mystar-rcp-routesettings"

    /**
     * The two co-driver keys carry personalised-co-driver-display in their values instead of an
     * rcp- segment. They still belong to the eleven RCP entries in featureList.
     */
    const val LD_RCP_PERSONALISED_CO_DRIVER = "ris-mystar-personalised-co-driver-display"
    const val LD_RCP_CO_DRIVER_STATUS_BAR = "ris-mystar-personalised-co-driver-display-status-line"
    const val LD_RCP_DIGITAL_LIGHTS = "ris-mystar-rcp-digitallight"
    const val LD_RCP_LIGHT_SETTINGS = "ris-mystar-rcp-lightsettings"
    const val LD_RCP_AMBIENT_LIGHTING = "ris-mystar-rcp-ambientlight"
    /**
     * The value is spelled timendate, and the styles key below is spelled stylesndisplay. Both are
     * matched exactly as shown.
     */
    const val LD_RCP_TIME_AND_DATE = "ris-mystar-rcp-timendate"
    const val LD_RCP_STYLES_AND_DISPLAY = "ris-mystar-rcp-stylesndisplay"
    const val LD_RCP_VEHICLE_SETTINGS = "ris-mystar-rcp-vehiclesettings"
    /**
     * This value carries the rcp- segment even though the constant name does not. It is listed in
     * featureList under this name.
     */
    const val LD_PROFILE_NOT_CONNECTED_CARD = "ris-mystar-rcp-paw-card"

    // Pull and Charge
    // Show Unlock Button in charging leafpage
    const val LD_CHARGING_SHOW_UNLOCK_BUTTON = "ris-mystar-battery-leafpage-unlock-button"
    // Show Departure Time in charging leafpage
    const val LD_ZEV_SHOW_DEPARTURE_TIME = "ris-mystar-battery-leafpage-departuretime-show"

    // Charging Reviews
    const val LD_CHARGING_REVIEWS = "ris-mystar-emsp-reviews"

    // Precondition HEPA Infobar
    const val LD_PRECONDITION_HEPA_INFO_BAR = "ris-mystar-precondition-hepa-info-bar"
    // Remote Commands Progress Bar
    const val LD_REMOTE_COMMANDS_PROGRESS_BAR = "ris-mystar-remote-commands-progress-bar"

    // Enhanced Weekly Profile
    const val LD_DEPARTURE_WEEKLY_PROFILE = "ris-mystar-enhanced-weekly-profile"

    // Multiple error codes for EV charging
    const val LD_ZEV_MULTIPLE_CHARGING_ERRORS = "ris-mystar-multiple-ev-charging-errors"

    // Performance Limitation Mode
    const val LD_PERFORMANCE_LIMITATION_MODE = "ris-mystar-performance-limitation-mode"

    // V2X - Bidirectional Charging
    const val LD_ZEV_CHARGING_PROGRAMS_BIDI_CHARGING_KEY = "ris-mystar-bidi-charging"
    const val LD_ZEV_CHARGING_PROGRAMS_KEY = "ris-mycar-charging-programs"
    /**
     * The charging-programs key uses ris-mycar- and the bidi key uses ris-mystar-. Both are in
     * featureList, but this fast-charging key is not one of its entries.
     */
    const val LD_ZEV_FAST_CHARGING = "ris-mystar-fast-charging"

    // Remote Software Update
    const val LD_REMOTE_SOFTWARE_UPDATE = "ris-mystar-remote-software-update"
    /**
     * The trigger key's value uses ota- rather than the remote-software-update text of the key
     * above. Both are separate flags and both are listed in featureList.
     */
    const val LD_REMOTE_SOFTWARE_UPDATE_TRIGGER = "ris-mystar-ota-trigger-the-update"


    // Tyre Pressure Twin Tires
    const val LD_TIRE_PRESSURE_TWIN_TIRES_KEY = "ris-mystar-tire-pressure-twin-tires"

   // Charging - Modernize the charging leaf page view ON MAP button
    const val LD_ZEV_VEHICLE_CHARGING_VIEW_ON_MAP_KEY = "ris-mystar-battery-leafpage-viewonmap-button"
    /**
     * This constant is defined from LD_ZEV_VEHICLE_CHARGING_VIEW_ON_MAP_KEY, so both names resolve
     * at compile time to one string and read one flag. featureList names both, so the key occurs
     * in the array twice.
     */
    const val LD_BATTERY_LEAFPAGE_VIEW_ON_MAP_BUTTON_KEY = LD_ZEV_VEHICLE_CHARGING_VIEW_ON_MAP_KEY

    /**
     * LD_BATTERY_LEAFPAGE_ACTIONBAR on the next line aliases this value. Changing it here changes
     * both names.
     */
    const val LD_ZEV_VEHICLE_CHARGING_ACTIONBAR_KEY = "ris-mystar-battery-leafpage-actionbar"
    /**
     * This is an alias of the action-bar key above. Both names are in featureList, so that key
     * also appears in the array twice.
     */
    const val LD_BATTERY_LEAFPAGE_ACTIONBAR = LD_ZEV_VEHICLE_CHARGING_ACTIONBAR_KEY
    /**
     * This is not an alias: it has its own value, even though it shares the battery-leafpage
     * prefix with the two aliases above it.
     */
    const val LD_BATTERY_LEAFPAGE_HIDE_CHARGE_BUTTON = "ris-mystar-battery-leafpage-hide-charge-button"

    /**
     * The vehicle battery key uses ris-mycar-zev- and is listed in featureList. Like the max SoC
     * key below, it is unrelated to the leaf-page keys above apart from sharing the prefix.
     */
    const val LD_ZEV_VEHICLE_BATTERY_KEY = "ris-mycar-zev-vehiclebattery"

    // Battery Max SoC - Switch to configure max SoC value
    const val LD_ZEV_MAX_SOC_KEY = "ris-mycar-zev-maxsoc"
    /**
     * This key is a separate string from LD_ZEV_MAX_SOC_KEY, so the two are independent flags.
     * Both are entries of featureList.
     */
    const val LD_ZEV_HIDE_MAX_SOC_IF_NON_CONFIGURABLE = "ris-mystar-battery-leafpage-maxsoc-section-hide-if-non-configurable"

    // Battery Charging Power Limitations in case of power management actions
    const val LD_ZEV_CHARGING_POWER_LIMITATIONS = "ris-mystar-charging-power-limitations"
    /**
     * The v2 power-limitations key is its own flag. Of this pair, only
     * LD_ZEV_CHARGING_POWER_LIMITATIONS is an entry of featureList.
     */
    const val LD_ZEV_CHARGING_POWER_LIMITATIONS_V2 = "ris-mystar-charging-power-limitations-v2"

    // EMSP New Home LP
    const val LD_EMSP_HOME = "ris-mystar-emsp-home"

    // Charging stations
    const val LD_CHARGING_KEY = "ris-mystar-category-chargingstations"
    /**
     * Every key from this one down to the chademo filter is listed in featureList by name, and so
     * is LD_CHARGING_KEY above them.
     */
    const val LD_CHARGING_START_FROM_PHOTO = "ris-mystar-charging-start-from-photo"
    const val LD_CHARGING_AVAILABILITY_PROGNOSIS = "ris-mystar-emsp-availability-prognosis"
    const val LD_CHARGING_DETAILS_SHARE_BUTTON = "ris-mystar-charging-share-button"
    const val LD_CHARGING_EXP_LOCATION_SMART = "ris-mystar-location-based-smart-charging"
    const val LD_CHARGING_FILTERING_KEY = "ris-mystar-mercedes-me-charge-filtering"
    const val LD_CHARGING_FILTER_FREE_CHARGE = "ris-mystar-emsp-filter-free-charge"
    const val LD_CHARGING_STATION_ACTIVATE_SERVICE_BUTTON = "ris-mystar-charging-station-unlocking-option-activate-contract-cta-button"
    /**
     * The opening-times key is a separate flag from the other charging-station keys. Its value
     * adds public-charging-station-poi- rather than the emsp- segment used nearby.
     */
    const val LD_CHARGING_STATION_POI_OPENING_TIMES = "ris-mystar-public-charging-station-poi-opening-times"
    const val LD_CHARGING_TARIFF_V2 = "ris-mystar-charging-tariff-v2"
    const val LD_SCHEDULE_CHARGING = "ris-mystar-schedule-charging"
    /**
     * This key uses the ris-mymap- prefix, unlike the ris-mystar- keys around it.
     */
    const val LD_EVSE_CHADEMO_KEY = "ris-mymap-emsp-chademo-support-filter"

    // show pois on main Map in happy path
    public const val LD_CHARGING_NEAR_BY_SPA_KEY = "ris-mystar-emsp-nearby-spa"

    // EMSP Charging Stations nearby information
    public const val LD_CHARGING_NEAR_BY_KEY = "ris-mystar-emsp-nearby-information"

    // Car Alarm Management - Arm Car Alarm
    const val LD_CAR_ALARM_MMA_ADAPTATIONS = "ris-mystar-car-alarm-mma-adaptations"

    // EMSP Credit Information
    const val LD_CHARGING_CREDIT_REMAINING_INFO = "ris-mystar-emsp-credit-information"

    // Start Charging from station photo e.g. QR Code
    const val LD_QR_CHARGING_KEY = "ris-mymap-emsp-qr-scan-button"
    /**
     * The QR scan key above uses ris-mymap-, while this manual-input key uses ris-mystar-. Both
     * are in featureList.
     */
    const val LD_QR_CODE_MANUAL_INPUT_BUTTON = "ris-mystar-qrcode-scan-input-view"

    //star ratings in charging station details
    const val LD_CHARGING_STAR_RATINGS = "ris-mystar-emsp-star-ratings"

    // Green Charging
    const val LD_CHARGING_GREEN_CHARGING = "ris-mystar-emsp-green-charging"

    // Wash and pay
    const val LD_WASH_AND_PAY_KEY = "ris-mystar-washing-car-tickets-burger-menu"
    /**
     * This key appears in featureList twice: once by name and once as the literal
     * ris-mystar-wash-and-pay-vehicle-tab-widget.
     */
    const val LD_WASH_AND_PAY_VEHICLE_TAB_WIDGET_KEY = "ris-mystar-wash-and-pay-vehicle-tab-widget"

    // Washing stations
    const val LD_WASHING_STATIONS = "ris-mystar-category-washingstations"
    /**
     * The washing-station route and share buttons are two flags. Both are listed in featureList
     * together with the category key above.
     */
    const val LD_WASHING_STATIONS_ROUTE_BUTTON = "ris-mystar-washingstations-route-button"
    const val LD_WASHING_STATIONS_SHARE_BUTTON = "ris-mystar-washingstations-share-button"

    // Parking garage pictures
    const val LD_PARKING_GARAGE_PICTURES = "ris-mystar-parking-garage-pictures"

    // Start Fuel & Pay
    const val LD_FUEL_AND_PAY_B2B = "ris-mystar-fuel-and-pay-b2b"
    // add payment method tip
    const val LD_FUEL_AND_PAY_ADD_PAYMENT_TIP = "ris-mystar-fuel-pay-add-payment-tip"
    /**
     * Some fuel-and-pay values use a fuel-pay- infix (this key, the add-payment tip and the
     * activation tip), while others use fuel-and-pay-. Copy the exact form from the constant.
     */
    const val LD_FUEL_AND_PAY_LOCATION_BASED_DIRECT_ACCESS = "ris-mystar-fuel-pay-location-based-direct-access"
    const val LD_FUEL_AND_PAY_SEPA_PAYMENTS = "ris-mystar-fuel-and-pay-sepa-payments"
    const val LD_FUEL_AND_PAY_B2B_PARTNER = "ris-mystar-fuel-and-pay-b2b-partner"
    /**
     * Three fuel-and-pay keys are not entries of featureList: this discount-at-top key, the
     * improved precommit flow key and the discount campaigns key. The other fuel-and-pay keys in
     * the block are listed.
     */
    const val LD_FUEL_AND_PAY_PAYMENT_SUMMARY_SHOW_DISCOUNT_AT_TOP = "ris-mystar-fuel-and-pay-payment-summary-show-discount-at-top"
    const val LD_FUEL_AND_PAY_ACTIVATION_TIP = "ris-mystar-fuel-pay-activation-tip"
    const val LD_FUEL_AND_PAY_TOOLTIP = "ris-mystar-fuel-and-pay-tooltip" // FnP Tooltip
    const val LD_FUEL_AND_PAY_IMPROVED_PRECOMIT_FLOW = "ris-mystar-fuel-and-pay-improved-precomit-flow"
    const val LD_FUEL_AND_PAY_DSA_LEGAL_NOTICE = "ris-mystar-fuel-and-pay-show-dsa-legal-notice"
    const val LD_FUEL_AND_PAY_ADDITIONAL_TUTORIAL = "ris-mystar-fuel-and-pay-additional-tutorial"
    const val LD_FUEL_AND_PAY_HIDE_FUEL_AND_PAY_FILTER = "ris-mystar-fuel-and-pay-hide-fp-filter"
    /**
     * The value spells the rating as 5-star. Lookups go by that string, not by the constant's
     * name.
     */
    const val LD_FUEL_AND_PAY_FIVE_STAR_RATING = "ris-mystar-fuel-and-pay-5-star-rating"
    const val LD_FUEL_AND_PAY_DISCOUNT_CAMPAIGNS = "ris-mystar-fuel-and-pay-discount-campaigns"

    // Deep Linking
    const val LD_DYNAMIC_OWNERS_INFO_URL =  "ris-mystar-show-owners-info-url"

    /**
     * The OVN highlight key is a separate flag from the two oversized-navigation keys and the
     * propane disclaimer key. All four are in featureList.
     */
    const val LD_OVN_HIGHLIGHT =  "ris-mystar-highlight-ovn"

    // At Home Charging & Reimbursement
    const val LD_HOME_CHARGING_HISTORY_KEY =  "ris-mystar-home-charging-history"
    /**
     * The history key and the reimbursement key are separate flags. Both are listed in
     * featureList.
     */
    const val LD_HOME_CHARGING_REIMBURSEMENT_KEY =  "ris-mystar-home-charging-reimbursement"

    // Show Charging Breaks in case of power management actions (Smart Grid)
    const val LD_ZEV_SHOW_CHARGING_BREAKS =  "ris-mystar-charging-break"

    // ZEV charging settings
    const val LD_ZEV_CHARGING_SETTINGS_KEY =  "ris-mycar-zev-chargingsettings"
    /**
     * The value is spelled depaturetime and is matched exactly as written.
     */
    const val LD_ZEV_DEPARTURE_TIME_KEY =  "ris-mycar-depaturetime"
    /**
     * This key lacks the ZEV prefix of its neighbours but is listed in featureList beside them.
     */
    const val LD_SHOW_TEMPERATURE_SETTINGS_ENGINE_START =  "ris-mystar-temperature-settings-for-engine-start"

    // Announcement of 'personalized temperature settings'
    const val LD_PERSONALIZED_TEMPERATURE_SETTINGS_NTG7 =  "ris-mystar-personalized-temperature-setting"

    // Announcement of 'individual seat selection'
    const val LD_INDIVIDUAL_SEAT_SELECTION_NTG7 =  "ris-mystar-individual-seat-selection"

    // Send user profile to remote temperature and seat module
    const val LD_TEMPERATURE_SETTINGS_INCLUDE_USER_PROFILE =  "ris-mystar-temperature-seats-weeklyprofile-send-userprofile"

    // Offstreet Parking
    const val LD_OFF_STREET_PARKING_KEY = "ris-mystar-category-offstreet-parking"
    /**
     * All seven keys from LD_OFF_STREET_PARKING_KEY to the clustering key are in featureList. That
     * includes LD_ON_STREET_PAYMENT_HIGHLIGHT, which sits in this off-street block.
     */
    const val LD_OFF_STREET_PARKING_RESERVATION_KEY = "ris-mystar-offstreet-parking-booking-button"
    const val LD_OFF_STREET_PARKING_PAYMENT_KEY = "ris-mystar-offstreet-start-parking-button"
    const val LD_OFF_STREET_PARKING_DETAIL_CONTACT_KEY = "ris-mystar-offstreet-parking-detail-contact"
    const val LD_ON_STREET_PAYMENT_HIGHLIGHT = "ris-mystar-highlight-on-street-payment"
    const val LD_OFF_STREET_DETAIL_MARKER = "ris-mystar-offstreet-parking-marker-icon"
    const val LD_OFF_STREET_PARKING_CLUSTER = "ris-mystar-offstreet-parking-poi-clustering"

    // Onstreet Parking
    const val LD_ON_STREET_PARKING_KEY = "ris-mystar-category-onstreet-parking"
    /**
     * The on-street payment button and the ongoing-parking banner are separate flags from the
     * on-street category key. All three are entries of featureList.
     */
    const val LD_ON_STREET_PARKING_PAYMENT_KEY = "ris-mystar-onstreet-start-parking-button"
    const val LD_ON_STREET_ACTIVE_PARKING_BANNER = "ris-mystar-onstreet-on-going-parking"

    /**
     * Parking filtering uses two keys: one whose value names the filter API and one whose value
     * names showing the filter. Both are listed in featureList.
     */
    const val LD_PARKING_FILTERING_API_KEY = "ris-mystar-search-with-parking-filter-api"
    const val LD_PARKING_FILTERING_KEY = "ris-mystar-show-parking-filter"
    const val LD_PARKING_DETAILS_SHARE_BUTTON = "ris-mystar-parking-share-button"
    const val LD_PARKING_TRANSACTION_DETAIL = "ris-mystar-transactions-parking-detail"
    const val LD_POI_DETAILS_SHARE_BUTTON = "ris-mystar-poi-detail-share-button"

    // Realtime Parking
    const val LD_REALTIME_PARKING_KEY = "ris-mystar-category-realtime-parking"
    /**
     * The parking-unavailable key is not an entry of featureList. LD_WASHING_STATIONS_UNAVAILABLE,
     * on the next line, is.
     */
    const val LD_PARKING_UNAVAILABLE_KEY = "ris-mystar-category-parking-unavailable"
    const val LD_WASHING_STATIONS_UNAVAILABLE = "ris-mystar-category-washingstations-unavailable"

    /**
     * Of the highlight keys in this group, this wash-and-pay highlight is the only one that is not
     * an entry of featureList.
     */
    const val LD_WASH_AND_PAY_HIGHLIGHT = "ris-mystar-highlight-wash-and-pay"
    const val LD_GUARD_360_HIGHLIGHT = "ris-mystar-highlight-guard360"
    const val LD_MY_CHARGING_STATION_HIGHLIGHT = "ris-mystar-highlight-my-charging-station"
    const val LD_OFF_STREET_PARKING_RESERVATION_HIGHLIGHT = "ris-mystar-highlight-off-street-reservation"
    const val LD_HOME_SCREEN_WIDGETS_HIGHLIGHT = "ris-mystar-highlight-homescreen-widgets"
    /**
     * The widgets-automatic-updates key shares the homescreen-widgets text with the highlight key
     * above but is a separate flag. Both are listed in featureList.
     */
    const val LD_HOME_SCREEN_WIDGETS_UPDATE = "ris-mystar-homescreen-widgets-automatic-updates"
    // remote controls home card
    const val LD_REMOTE_CONTROLS_HOME_CARD = "ris-mystar-remote-controls-home-card"
    /**
     * The home card and all eight remote-control keys from door lock to aux heat are entries of
     * featureList.
     */
    const val LD_REMOTE_CONTROL_DOOR_LOCK = "ris-mystar-remote-control-door-lock"
    const val LD_REMOTE_CONTROL_WINDOWS = "ris-mystar-remote-control-windows"
    const val LD_REMOTE_CONTROL_SUNROOF = "ris-mystar-remote-control-sunroof"
    const val LD_REMOTE_CONTROL_PRECONDITION = "ris-mystar-remote-control-precondition"
    const val LD_REMOTE_CONTROL_ENGINE = "ris-mystar-remote-control-engine"
    const val LD_REMOTE_CONTROL_HORN = "ris-mystar-remote-control-horn"
    const val LD_REMOTE_CONTROL_FLASH = "ris-mystar-remote-control-flash"
    const val LD_REMOTE_CONTROL_AUX_HEAT = "ris-mystar-remote-control-aux-heat"
    //Occupant presence detection
    const val LD_OCCUPANT_PRESENCE_DETECTION = "ris-mystar-occupant-presence-detection"

    /**
     * The value uses underscores inside an otherwise hyphenated key and is matched as written.
     * This key is listed in featureList, while the ramses-all key on the next line is not.
     */
    const val LD_LIMITED_VEHICLE_CONNECTION = "ris-mystar-limited_vehicle_connection"
    const val LD_LIMITED_VEHICLE_CONNECTION_ALL_RAMSES = "ris-mystar-connectivity-status-ramses-all"
    /**
     * This is one of two keys with the ris-usa-mystar- prefix; the other is
     * LD_SLIDE_ACTION_INSTRUCTION. The prefix is part of the key string.
     */
    const val LD_SHOW_ENGINE_STATUS = "ris-usa-mystar-homepage-vehicleinfo-remote-engine-status"
   // family panels
    const val LD_FAMILY_PANELS = "ris-mycar-family-panels"

    /**
     * The value has no family-panels segment. It is a separate flag from LD_FAMILY_PANELS, and
     * both are listed in featureList.
     */
    const val LD_FAMILY_PANELS_ECO_COACH = "ris-mystar-eco-coach-home-card"
    // missing charge activation card
    const val LD_SHOW_MISSING_CHARGE_ACTIVATION_BUTTON = "ris-mystar-show-missing-charge-activation-card"
    // service overdue home screen warning
    const val LD_NEXT_SERVICE_WARNING_KEY = "ris-mystar-service-overdue-home-screen-warning"
    // maintenance management service card
    const val LD_INACTIVE_MAINTENANCE_SERVICE_REMINDER = "ris-mystar-show-maintenance-management-service-card"

    // Telemetry next service due
    const val LD_NEXT_SERVICE_KEY = "ris-mycar-nextservice"

    //appointments
    const val LD_BOOKING_APPOINTMENT = "ris-mystar-booking-appointment"
    // Booking vehicle tab widget
    const val LD_BOOKING_WIDGET = "ris-mystar-booking-vehicle-tab-widget"
    // calendar integration for booking and service
    const val LD_BOOKING_APPOINTMENT_ADD_TO_CALENDAR = "ris-mystar-booking-appointment-add-to-calendar"
    /**
     * The value is wrapped onto the next line only for length. It is one string constant, listed
     * in featureList like the other booking keys.
     */
    const val LD_BOOKING_APPOINTMENT_COLLECT_AND_DELIVER =
            "ris-mystar-booking-appointment-collect-and-deliver"
    // MyStar Optional features.
    const val LD_BOOKING_APPOINTMENT_OPTIONAL_ITEMS =
            "ris-mystar-booking-appointment-optional-items"
    /**
     * The booking overview key and the privacy-URL key below are both entries of featureList, as
     * are all six other booking constants.
     */
    const val LD_BOOKING_APPOINTMENT_OVERVIEW = "ris-mystar-booking-appointment-overview"
    // booking privacy url
    const val LD_BOOKING_LEGAL_CONFIGURATIONS = "ris-mystar-booking-appointment-privacy-url"

    //vehicle service
    const val LD_VEHICLE_SERVICE_ARRANGE_APPOINTMENT_KEY = "ris-mycar-vehicleservice-arrangeappointment"
    const val LD_VEHICLE_SERVICE_HISTORY_KEY = "ris-mystar-us-service-history"
    /**
     * Of the vehicle-service keys here, the arrange-appointment key, the history key and
     * LD_RES_CLOSE_LEAF_DIALOG are in featureList. The three US scheduling keys are not.
     */
    const val LD_VEHICLE_SERVICE_US_SCHEDULING = "ris-mystar-us-service-scheduling"
    const val LD_VEHICLE_SERVICE_US_SCHEDULING_POST_MVP = "ris-mystar-us-scheduling-post-mvp"
    const val LD_VEHICLE_SERVICE_US_SCHEDULING_TEST_DEALER = "ris-mystar-us-service-scheduling-use-test-dealer"
    /**
     * This key sits with the vehicle-service keys, but its value belongs to the res-leafpage
     * group, like the preconditions-checklist and notifications-disabled keys further down.
     */
    const val LD_RES_CLOSE_LEAF_DIALOG = "ris-mystar-res-leafpage-closepage-after-command-sent"

    // SiriusXM
    const val LD_SIRIUS_XM = "ris-mystar-siriusxm"

    // China Wallbox
    const val LD_CHINA_WALLBOX_KEY = "ris-mycar-wallbox"

    /**
     * The value contains an underscore, damage_pictures, and must be kept exactly so. It is listed
     * in featureList.
     */
    const val LD_DAMAGE_PICTURES = "ris-mystar-damage_pictures"

    // PARKOPEDIA_ATTRIBUTION
    const val LD_PARKOPEDIA_IMPRESSUM = "ris-mystar-parkopedia-impressum"

    // CHARGING STOP
    const val LD_CHARGING_STOP = "ris-mystar-stop-charging"
    /**
     * Neither stop-charging key is an entry of featureList. LD_EMSP_HIDE_STOP_CHARGING, a separate
     * flag, is.
     */
    const val LD_CHARGING_STOP_EVA2 = "ris-mystar-stop-charging-eva2"

    const val LD_EMSP_HOME_PLUG_TYPES = "ris-mystar-my-charging-station-plug-type"

    /**
     * This charge-button key uses the ris-mymap- prefix. The other LD_EMSP_ keys in this group use
     * ris-mystar-, and all of them are in featureList.
     */
    const val LD_EMSP_CHARGE_BUTTON = "ris-mymap-chargingpool-mechargebutton"
    const val LD_EMSP_CHARGING_VIA_APP_UNAVAILABLE = "ris-mystar-charging-start-stop-info-message"
    const val LD_EMSP_PICTURES        = "ris-mystar-emsp-pictures"
    const val LD_EMSP_HIDE_STOP_CHARGING = "ris-mystar-hide-stop-charging-button"

    /**
     * The CN plug-and-charge wallbox key is not one of featureList's entries, while
     * LD_CHINA_WALLBOX_KEY is.
     */
    const val LD_CHINA_WALLBOX_PLUG_AND_CHARGE_KEY = "ris-mystar-wallbox-cn-plug-and-charge"

    const val LD_SHOW_ZALRIDEX_INBOX = "ris-mystar-show-zalridex-inbox"

    const val LD_BADGE_INBOX_MESSAGE = "ris-mystar-badge-inbox-message"

    // Home Linkouts
    const val LD_HOME_LINKOUTS = "ris-mystar-new-home-linkouts"
    // Inbox CN
    const val LD_INBOX_MESSAGE_CN = "ris-mystar-inbox-message-cn"
    /**
     * None of the three CN inbox keys is in featureList. LD_BADGE_INBOX_MESSAGE and
     * LD_SHOW_ZALRIDEX_INBOX, above them, are.
     */
    const val LD_INBOX_MESSAGE_CN_ENTRY = "ris-mystar-inbox-message-cn-entry"
    const val LD_INBOX_MESSAGE_CN_IN_MAINTENANCE = "ris-mystar-inbox-message-cn-in-maintenance"

    const val LD_INDIVIDUAL_RECOMMENDATION_CARD = "ris-mystar-individual-recommendation-card"

    // MB Bluetooth Key
    const val LD_MB_BLUETOOTH_KIT = "ris-mycar-all-bluetooth-connection"

    // Offstreet Parking
    const val LD_OFF_STREET_PARKING_RESERVABLE_FILTER_KEY = "ris-mystar-offstreet-reservable-filter-option"

    const val LD_NEW_VEHICLE_TAB = "ris-mystar-new-vehicle-tab"

    const val LD_JOURNEY_MAX_RANGE_AND_ELECTRIC_RANGE_INFO_KEY = "ris-mystar-info-button-for-maxrange-and-electricalrange"
    const val LD_JOURNEY_LOW_EMISSION_DISTANCE_TIME = "ris-mystar-trip-data-low-emission-attributes"
    /**
     * LD_TRIP_DATA_KEY is not an entry of featureList, though the low-emission journey key's value
     * also starts with trip-data. Both journey info keys are listed.
     */
    const val LD_TRIP_DATA_KEY = "ris-mystar-trip-data"
    /**
     * This is the second key with the ris-usa-mystar- prefix. It is listed in featureList.
     */
    const val LD_SLIDE_ACTION_INSTRUCTION = "ris-usa-mystar-doorcontrol-leafpage-actionbar-control-instr"

    // Adblue feature key
    const val LD_ADBLUE_KEY = "ris-mycar-adblue"

    //Service Scheduling KEY (Warranty)
    const val LD_SERVICE_SCHEDULE_SERVICE = "ris-mystar-service-leafpage-schedule-service-button"

    //Mobilo KEY
    const val LD_MOBILO_HOME_SCREEN_WARNING = "ris-mystar-aftersales-mobilo-home-screen-warning"
    const val LD_SERVICE_LEAF_PAGE_MOBILO = "ris-mystar-service-leaf-page-mobilo"

    //Lead Offers key
    const val LD_AFTERSALES_LEAD_OFFERS_NEXT_SERVICE_WARNING = "ris-mystar-aftersales-lead-offers-next-service-warning"
    /**
     * The lead-offers warning key and the backend offers key are separate flags. Both are entries
     * of featureList.
     */
    const val LD_AFTERSALES_OFFERS = "ris-mystar-aftersales-lead-offers-backend-feature"

    // RES_LPP_SHOW_PRECONDITIONS_CHECKLIST
    const val LD_RES_LEAFPAGE_SHOW_PRECONDITIONS_CHECKLIST = "ris-mystar-res-leafpage-show-preconditions-checklist"

    // Notifications_disabled
    const val LD_RIS_MYSTAR_RES_LEAFPAGE_DISPLAY_NOTIFICATIONS_DISABLED = "ris-mystar-res-leafpage-display-notifications-disabled"

    // Battery Health Check
    const val LD_RIS_MYSTAR_HV_BATTERY_HEALTH = "ris-mystar-hv-battery-health"

    // Aftersales backend features
    const val LD_AFTERSALES_BACKEND_FEATURES = "ris-mystar-aftersales-backend-features"
    /**
     * All eight aftersales keys from LD_AFTERSALES_BACKEND_FEATURES to LD_AFTER_SALES_RSA are in
     * featureList. The constant names switch between AFTERSALES and AFTER_SALES, so check the
     * spelling when referencing one.
     */
    const val LD_AFTER_SALES_MAINTENANCE_BACKEND = "ris-mystar-aftersales-maintenance-service-backend-feature"
    const val LD_AFTER_SALES_LEGAL_INSPECTION_BACKEND = "ris-mystar-aftersales-legal-inspection-backend-feature"
    const val LD_AFTER_SALES_WARRANTY_BACKEND = "ris-mystar-aftersales-warranty-backend-feature"
    const val LD_AFTER_SALES_MOBILO_BACKEND = "ris-mystar-aftersales-mobilo-backend-feature"
    /**
     * This value names a service-tab car-service section rather than carrying an aftersales
     * segment. It is matched as written.
     */
    const val LD_AFTER_SALES = "ris-mystar-service-tab-car-service-section"
    const val LD_AFTER_SALES_OAB = "ris-mystar-aftersales-oab"
    const val LD_AFTER_SALES_RSA = "ris-mystar-aftersales-rsa"

    // Warranty preferred dealer incl. RSA
    const val LD_SERVICE_INCOMPLETE_CONFIGURATION_CARD = "ris-mycar-incomplete-configuration-card"
    // Warranty preferred Dealer - show remind me later button
    const val LD_SERVICE_INCOMPLETE_CONFIGURATION_CARD_REMIND_LATER = "ris-mycar-incomplete-configuration-card-close-button"

    // Service Leaf Page Items (Warranty & German Offers)
    const val LD_SERVICE_LEAF_PAGE_NEXT_INSPECTION = "ris-mystar-service-leaf-page-maintenance-service"
    const val LD_SERVICE_LEAF_PAGE_GENERAL_INSPECTION = "ris-mystar-service-leaf-page-general-inspection"
    /**
     * The warranty leaf-page key is not an entry of featureList, and neither is the remind-later
     * configuration card key. The other two leaf-page keys and the incomplete configuration card
     * key are listed.
     */
    const val LD_SERVICE_LEAF_PAGE_WARRANTY = "ris-mystar-service-leaf-page-warranty"

    // Warranty home screen warning behavior
    const val LD_GENERAL_INSPECTION_HOME_SCREEN_WARNING = "ris-mystar-general-inspection-home-screen-warning"
    const val LD_NEXT_SERVICE_HOME_SCREEN_WARNING = "ris-mystar-aftersales-next-due-service-screen-warning"
    const val LD_WARRANTY_HOME_SCREEN_WARNING = "ris-mystar-aftersales-warranty-home-screen-warning"
    /**
     * The four home-screen warning keys in this group are separate flags. All four are in
     * featureList.
     */
    const val LD_HOME_WARNINGS = "ris-mystar-new-home-warnings"

    /**
     * This value extends the location-based smart charging key's value with a wallbox-onboarding
     * suffix, but it is a different string and so a separate flag. Both are listed in featureList.
     */
    const val LD_MBCX_WALLBOX_ONBOARDING = "ris-mystar-location-based-smart-charging-new-wallbox-onboarding"

    /**
     * This value extends LD_OPEN_ECOM_SDK's value with -highlight-indicator and is evaluated as
     * its own flag. Both are in featureList.
     */
    const val LD_HIGHLIGHT_INDICATOR_ECOM_SDK = "ris-mystar-ecom-sdk-home-carousel-highlight-indicator"
    const val LD_HOLIDAY_BACKGROUND = "ris-mystar-dynamic-background-url"

    const val LD_VEHICLE_THERMAL_PROPAGATION = "ris-mystar-thermal-propagation"
    const val LD_OVER_SIZE_NAVIGATION = "ris-mystar-oversized-navigation-route"
    const val LD_OVER_SIZE_NAVIGATION_MULTIPLE_TRAILERS = "ris-mystar-oversized-navigation-multiple-trailers"
    /**
     * The coolant, washer-fluid and brake-linings keys use ris-mycar-, like the brake-fluid key at
     * the top of the file. All are entries of featureList.
     */
    const val LD_COOLANT_FLUID_KEY = "ris-mycar-coolantfluid"
    const val LD_WASHER_FLUID_KEY = "ris-mycar-washerfluid"
    const val LD_BRAKE_LININGS_KEY = "ris-mycar-brakelinings"
    const val LD_FIRST_MILE_NAVI_BUTTON_KEY = "ris-mystar-map-navigate-to-car-button"

    // Campaign tyre change
    const val LD_TYRE_CHANGE_CAMPAIGN_HOME_CARD = "ris-mystar-tire-change-campaign-home-card"

    // Favorite charging stations
    const val LD_FAVORITE_STATIONS = "ris-mystar-favorite-stations"

    // Parking onboarding items
    const val LD_PARKING_ONBOARDING_ACCESS_PAY = "ris-mystar-parking-payment-service-access-and-pay"
    /**
     * All four parking onboarding keys are in featureList. Their values share the parking-payment-
     * prefix but are distinct flags.
     */
    const val LD_PARKING_ONBOARDING_OFFSTREET_RESERVATION = "ris-mystar-parking-payment-service-off-street-reservation"
    const val LD_PARKING_ONBOARDING_ONSTREET_PAYMENT = "ris-mystar-parking-payment-service-onstreet-payment"
    const val LD_PARKING_ONBOARDING_PAYMENT_MANAGEMENT_MPAY = "ris-mystar-parking-payment-method-mpay"

    /**
     * The two beta-program values carry no ris- prefix and differ in form (my-star versus mystar).
     * LD_BETA_PROGRAM is written twice in featureList, so its key occurs there twice.
     */
    const val LD_BETA_PROGRAM = "my-star-beta-program"
    const val LD_BETA_PROGRAM_V2 = "mystar-beta-program-v2"

    // Departure time LEA
    const val LD_DEPARTURE_TIME_LEA_INDICATOR = "ris-mystar-departure-time-lea-indicator"
    /**
     * This LEA departure key is listed alongside the indicator and bar keys. All three are entries
     * of featureList under their own names.
     */
    const val LD_ZEV_DEPARTURE_TIME_LEA_GLOBAL = "ris-mystar-departure-time-lea-global"
    const val LD_DEPARTURE_TIME_LEA_BAR = "ris-mystar-departure-time-lea-bar"

    // What's new
    const val LD_WHAT_IS_NEW = "ris-mystar-whatsnew-home-entry-point"
    const val LD_WHAT_IS_NEW_S2C = "ris-mystar-whats-new-s2c"
    /**
     * The three what's-new keys are separate flags. All three are listed in featureList.
     */
    const val LD_WHAT_IS_NEW_FUELING_COMPARISON = "ris-mystar-whats-new-fuel-price-comparison"

    const val LD_USE_ELECTRIFY_EMERICA_FILTER = "ris-mystar-use-electrify-america-filter"

    // Ambient mode
    const val LD_AM_SUNDOWN = "ris_mystar_show_am_sundown_screen"

    // Oversized Navigation for Propane Gas Restriction
    const val LD_OVN_PROPANE_GAS_RESTRICTION_DISCLAIMER = "ris-mystar-oversized-navigation-propane-gas-restriction-disclaimer-text"

    // Digital Car Key Android
    const val LD_ANDROID_CAR_KEY = "ris-mystar-android-digital-car-key"

    /**
     * The ekd adaptations key is not an entry of featureList, while the car-alarm adaptations key
     * above is listed as a literal.
     */
    const val LD_EKD_MMA_ADAPTATIONS = "ris-mystar-ekd-mma-adaptations"

    // Backend highlights
    const val LD_BACKEND_FEATURE_HIGHLIGHTS_ENTRY_POINT = "ris-mystar-backend-highlights-entry-point"

    // Home Page Dynamic Status Shortcuts
    const val LD_HOMEPAGE_DYNAMIC_STATUS_SHORTCUTS = "ris-mystar-homepage-dynamic-status-shortcuts"

    // Quick actions
    const val LD_HOME_QUICK_ACTION_SHORTCUTS = "ris-mystar-home-screen-quick-command"
    /**
     * The quick-command key and the quick-actions key have different values and are two flags.
     * Both are entries of featureList.
     */
    const val LD_QUICK_ACTIONS = "ris-mystar-home-screen-quick-actions"

    const val LD_HOME_NO_CONNECTIVITY_CAR_SERVICE_DASHBOARD = "ris-mystar-homescreen-vehicle-service-dashboard"
    const val LD_HOME_MME_ALERT = "ris-usa-2018-older-vin-deep-link-home-panel"

    // Home screen
    const val LD_HOME_RANGE = "ris-mystar-new-home-range"
    /**
     * All seven home-screen keys from the charging dashboard to the geofence-violations key are
     * listed in featureList. The geofence-violations key appears only as a literal.
     */
    const val LD_HOME_CHARGING_DASHBOARD = "ris-mystar-home-screen-charging-card"
    const val LD_HOME_CHARGING_CARD_TRANSACTION = "ris-mystar-home-screen-charging-card-transaction"
    const val LD_HOME_CHARGING_CARD_ACTIVATE_SERVICE = "ris-mystar-home-screen-charging-card-activte-service"
    const val LD_HOME_CHARGING_CARD_MANAGE_SERVICE = "ris-mystar-home-screen-charging-card-manage-service"
    const val LD_HOME_CHARGING_CARD_MORE_DETAILS = "ris-mystar-home-screen-charging-card-more-details"
    const val LD_HOME_SWUP_WARNINGS = "ris-mystar-new-home-swup-warning"
    const val LD_GEOFENCE_VIOLATIONS_UTC_TIMESTAMP = "ris-mystar-geofence-violations-utc"

    /**
     * The reschedule key reaches featureList only as a literal string, while the new leaf-page key
     * below is listed by name.
     */
    const val LD_SERVICE_RESCHEDULE = "ris-mystar-us-service-reschedule"
    const val LD_VEHICLE_SERVICE_NEW_LEAF_PAGE = "ris-mystar-vehicleservice-v2"

    // In-app ratings
    const val LD_IN_APP_RATINGS = "ris-mystar-in-app-ratings"
    /**
     * The three in-app rating keys are separate flags. All are entries of featureList.
     */
    const val LD_IN_APP_RATINGS_NATIVE = "ris-mystar-in-app-ratings-android-native"
    const val LD_IN_APP_RATINGS_NO_OPTION = "ris-mystar-in-app-ratings-no-option"

    const val LD_STOLEN_VEHICLE_HELP = "ris-mystar-stolen-vehicle-tracker"
    const val LD_TEMPORARY_USER_CARD = "ris-mystar-temporary-user-card"

    /**
     * The three energizing keys appear in featureList as literals, and in a different order from
     * their declarations. Each value here must match its literal.
     */
    const val LD_ENERGIZING_DATA_CACHING = "ris-mystar-energizing-data-caching"
    const val LD_ENERGIZING_UPLOAD_DATA = "ris-mystar-energizing-upload-data"
    const val LD_ENERGIZING_VEHICLE_TAB_WIDGET = "ris-mystar-energizing-vehicle-tab-widget"

    /**
     * featureList is built once, when the object is initialized, in the order written. Its entries
     * are either constant references or literal strings equal to constants' values. Values repeat:
     * LD_BETA_PROGRAM and the previous-destinations literal appear twice each, and the geofence
     * key, the two battery-leafpage aliases and the wash-and-pay widget key each enter twice under
     * another name or as a literal. So the array's size is larger than its number of distinct
     * keys. As an Array its slots can be reassigned, and a write is seen by every reader.
     */
    val featureList: Array<String> =
        arrayOf(
            LD_ADBLUE_KEY,
            LD_AFTERSALES_BACKEND_FEATURES,
            LD_AFTER_SALES,
            LD_AFTER_SALES_LEGAL_INSPECTION_BACKEND,
            LD_AFTER_SALES_MAINTENANCE_BACKEND,
            LD_AFTER_SALES_MOBILO_BACKEND,
            LD_AFTER_SALES_WARRANTY_BACKEND,
            LD_AFTER_SALES_OAB,
            LD_AFTER_SALES_RSA,
            LD_ANDROID_CAR_KEY,
            LD_APP_CONFIGURATOR_KEY,
            LD_AUTO_ENGINE_SHUTOFF_WARNING,
            LD_AUXHEAT_KEY,
            LD_BADGE_INBOX_MESSAGE,
            LD_BATTERY_LEAFPAGE_ACTIONBAR,
            LD_BATTERY_LEAFPAGE_HIDE_CHARGE_BUTTON,
            LD_BATTERY_LEAFPAGE_VIEW_ON_MAP_BUTTON_KEY,
            LD_BETA_PROGRAM,
            LD_BETA_PROGRAM,
            LD_BETA_PROGRAM_V2,
            LD_BOOKING_APPOINTMENT,
            LD_BOOKING_APPOINTMENT_ADD_TO_CALENDAR,
            LD_BOOKING_APPOINTMENT_COLLECT_AND_DELIVER,
            LD_BOOKING_APPOINTMENT_OPTIONAL_ITEMS,
            LD_BOOKING_APPOINTMENT_OVERVIEW,
            LD_BOOKING_LEGAL_CONFIGURATIONS,
            LD_BOOKING_WIDGET,
            LD_AFTERSALES_OFFERS,
            LD_AFTERSALES_LEAD_OFFERS_NEXT_SERVICE_WARNING,
            LD_BRAKE_FLUID_KEY,
            LD_BRAKE_LININGS_KEY,
            LD_CAMERA_KEY,
            LD_CAR_ALARM_KEY,
            LD_CHARGING_AVAILABILITY_PROGNOSIS,
            LD_CHARGING_CREDIT_REMAINING_INFO,
            LD_CHARGING_DETAILS_SHARE_BUTTON,
            LD_CHARGING_FILTERING_KEY,
            LD_CHARGING_FILTER_FREE_CHARGE,
            LD_CHARGING_GREEN_CHARGING,
            LD_CHARGING_KEY,
            LD_CHARGING_NEAR_BY_KEY,
            LD_CHARGING_NEAR_BY_SPA_KEY,
            LD_CHARGING_SHOW_UNLOCK_BUTTON,
            LD_CHARGING_REVIEWS,
            LD_CHARGING_START_FROM_PHOTO,
            LD_CHARGING_STAR_RATINGS,
            LD_CHARGING_STATIONS_SHORTCUT,
            LD_CHARGING_STATION_ACTIVATE_SERVICE_BUTTON,
            LD_CHARGING_STATION_POI_OPENING_TIMES,
            LD_SCHEDULE_CHARGING,
            LD_CHARGING_TARIFF_V2,
            LD_CHARGING_EXP_LOCATION_SMART,
            LD_MBCX_RELEASE_C,
            LD_MBCX_WALLBOX_ONBOARDING,
            LD_CHINA_WALLBOX_KEY,
            LD_COLLISION_DELETE_BUTTON_KEY,
            LD_COLLISION_KEY,
            LD_COOLANT_FLUID_KEY,
            LD_DAMAGE_PICTURES,
            LD_DEPARTURE_TIME_LEA_BAR,
            LD_DEPARTURE_TIME_LEA_INDICATOR,
            LD_DIGITAL_KEY_HANDOVER_HIGHLIGHT,
            LD_DIGITAL_KEY_HANDOVER_KEY,
            LD_DYNAMIC_OWNERS_INFO_URL,
            LD_ECOM_MY_SUBSCRIPTION_KEY,
            LD_ECO_HOME_KEY,
            LD_ECO_KEY,
            LD_ECO_SCORE_KEY,
            LD_EMSP_CHARGE_BUTTON,
            LD_EMSP_CHARGING_VIA_APP_UNAVAILABLE,
            LD_EMSP_HIDE_STOP_CHARGING,
            LD_EMSP_HOME,
            LD_EMSP_HOME_PLUG_TYPES,
            LD_EMSP_PICTURES,
            LD_ENGINE_KEY,
            LD_EQ_ROUTE_ARA_KEY,
            LD_EQ_ROUTE_KEY,
            LD_EQ_ROUTE_SETTINGS_KEY,
            LD_EVSE_CHADEMO_KEY,
            LD_EV_ROUTE_V2,
            LD_FAMILY_PANELS,
            LD_FAMILY_PANELS_ECO_COACH,
            LD_FAVORITE_STATIONS,
            LD_FIRST_MILE_NAVI_BUTTON_KEY,
            LD_FUELING_AVAILABILITY_KEY,
            LD_FUEL_AND_PAY_ACTIVATION_TIP,
            LD_FUEL_AND_PAY_ADD_PAYMENT_TIP,
            LD_FUEL_AND_PAY_B2B,
            LD_FUEL_AND_PAY_B2B_PARTNER,
            LD_FUEL_AND_PAY_LOCATION_BASED_DIRECT_ACCESS,
            LD_FUEL_AND_PAY_SEPA_PAYMENTS,
            LD_FUEL_AND_PAY_TOOLTIP,
            LD_FUEL_AND_PAY_DSA_LEGAL_NOTICE,
            LD_FUEL_AND_PAY_ADDITIONAL_TUTORIAL,
            LD_FUEL_AND_PAY_HIDE_FUEL_AND_PAY_FILTER,
            LD_FUEL_AND_PAY_FIVE_STAR_RATING,
            LD_FULLSTORY_RECORD_SESSION,
            LD_FULLSTORY_SHOW_SUPPORT_ID,
            LD_GENERAL_INSPECTION_HOME_SCREEN_WARNING,
            LD_GEOFENCE_KEY,
            LD_GEOFENCING_KEY,
            LD_GUARD_360_HIGHLIGHT,
            LD_HIGHLIGHT_INDICATOR_ECOM_SDK,
            LD_HOLIDAY_BACKGROUND,
            LD_HOMEPAGE_DYNAMIC_STATUS_SHORTCUTS,
            LD_HOME_APPOINTMENTS,
            LD_HOME_APP_SWITCHER,
            LD_HOME_CHARGING_CARD_ACTIVATE_SERVICE,
            LD_HOME_CHARGING_CARD_MANAGE_SERVICE,
            LD_HOME_CHARGING_CARD_MORE_DETAILS,
            LD_HOME_CHARGING_CARD_TRANSACTION,
            LD_HOME_CHARGING_DASHBOARD,
            LD_HOME_CHARGING_HISTORY_KEY,
            LD_HOME_CHARGING_REIMBURSEMENT_KEY,
            LD_HOME_LINKOUTS,
            LD_HOME_MME_ALERT,
            LD_HOME_NO_CONNECTIVITY_CAR_SERVICE_DASHBOARD,
            LD_HOME_QUICK_ACTION_SHORTCUTS,
            LD_HOME_RANGE,
            LD_HOME_SCREEN_WIDGETS_HIGHLIGHT,
            LD_HOME_SCREEN_WIDGETS_UPDATE,
            LD_HOME_SWUP_WARNINGS,
            LD_HOME_WARNINGS,
            LD_INACTIVE_MAINTENANCE_SERVICE_REMINDER,
            LD_INDIVIDUAL_RECOMMENDATION_CARD,
            LD_INDIVIDUAL_SEAT_SELECTION_NTG7,
            LD_INDIVIDUAL_WINDOWS_CONTROL,
            LD_INFO_FROM_RESET_KEY,
            LD_INFO_FROM_START_KEY,
            LD_INTELLIGENT_ASSISTANT_KEY,
            LD_INTELLIGENT_FINDER,
            LD_IN_APP_RATINGS,
            LD_IN_APP_RATINGS_NATIVE,
            LD_IN_APP_RATINGS_NO_OPTION,
            LD_JOURNEY_KEY,
            LD_JOURNEY_LOW_EMISSION_DISTANCE_TIME,
            LD_JOURNEY_MAX_RANGE_AND_ELECTRIC_RANGE_INFO_KEY,
            LD_LIMITED_VEHICLE_CONNECTION,
            LD_MAP_AUTO_SEARCH,
            LD_MAP_KEY,
            LD_MB_BLUETOOTH_KIT,
            LD_MENU_STORE_CN,
            LD_MILEAGE_KEY,
            LD_MMC_FILTER_APP_AND_MBUX,
            LD_MMC_FILTER_APP_ONLY,
            LD_MMC_FILTER_CHARGE_CARD,
            LD_MMC_FILTER_MB_STATION,
            LD_MMC_FILTER_STAR_RATING,
            LD_MMC_QUICK_FILTER_STAR_RATING,
            LD_MOBILO_HOME_SCREEN_WARNING,
            LD_MPAY_MENU_ENTRY_KEY,
            LD_MULTIPLE_WAYPOINTS,
            LD_MYAI_ROUTINES,
            LD_MYAI_ROUTINES_RESET_DEVICES,
            LD_MY_CHARGING_STATION_HIGHLIGHT,
            LD_NEWS_FLASH_SETTINGS,
            LD_NEW_VEHICLE_TAB,
            LD_NEXT_SERVICE_HOME_SCREEN_WARNING,
            LD_NEXT_SERVICE_KEY,
            LD_NEXT_SERVICE_WARNING_KEY,
            LD_OFF_STREET_DETAIL_MARKER,
            LD_OFF_STREET_PARKING_CLUSTER,
            LD_OFF_STREET_PARKING_DETAIL_CONTACT_KEY,
            LD_OFF_STREET_PARKING_KEY,
            LD_OFF_STREET_PARKING_PAYMENT_KEY,
            LD_OFF_STREET_PARKING_RESERVATION_HIGHLIGHT,
            LD_OFF_STREET_PARKING_RESERVABLE_FILTER_KEY,
            LD_OFF_STREET_PARKING_RESERVATION_KEY,
            LD_ON_STREET_ACTIVE_PARKING_BANNER,
            LD_ON_STREET_PARKING_KEY,
            LD_ON_STREET_PARKING_PAYMENT_KEY,
            LD_ON_STREET_PAYMENT_HIGHLIGHT,
            LD_OPEN_ECOM_SDK,
            LD_OVER_SIZE_NAVIGATION,
            LD_OVER_SIZE_NAVIGATION_MULTIPLE_TRAILERS,
            LD_OVN_HIGHLIGHT,
            LD_OVN_PROPANE_GAS_RESTRICTION_DISCLAIMER,
            LD_PARKING_BRAKE_KEY,
            LD_PARKING_DETAILS_SHARE_BUTTON,
            LD_PARKING_FILTERING_API_KEY,
            LD_PARKING_FILTERING_KEY,
            LD_PARKING_GARAGE_PICTURES,
            LD_PARKING_ONBOARDING_ACCESS_PAY,
            LD_PARKING_ONBOARDING_OFFSTREET_RESERVATION,
            LD_PARKING_ONBOARDING_ONSTREET_PAYMENT,
            LD_PARKING_ONBOARDING_PAYMENT_MANAGEMENT_MPAY,
            LD_PARKING_TRANSACTION_DETAIL,
            LD_PERFORMANCE_LIMITATION_MODE,
            LD_PERSONALIZED_TEMPERATURE_SETTINGS_NTG7,
            LD_POI_DETAILS_SHARE_BUTTON,
            LD_PRECONDITION_HEPA_INFO_BAR,
            LD_PRIVACY_CENTER_KEY,
            LD_PROFILE_NOT_CONNECTED_CARD,
            LD_PROFILE_TUTORIAL_CENTER_CN,
            LD_QR_CHARGING_KEY,
            LD_QR_CODE_MANUAL_INPUT_BUTTON,
            LD_QUICK_ACTIONS,
            LD_RAIN_SENSOR,
            LD_RANGE_KEY,
            LD_RCP_AMBIENT_LIGHTING,
            LD_RCP_CO_DRIVER_STATUS_BAR,
            LD_RCP_DIGITAL_LIGHTS,
            LD_RCP_LIGHT_SETTINGS,
            LD_RCP_PERSONALISED_CO_DRIVER,
            LD_RCP_ROUTE_SETTINGS,
            LD_RCP_STATUS_BAR,
            LD_RCP_STYLES_AND_DISPLAY,
            LD_RCP_TIME_AND_DATE,
            LD_RCP_TRIGGER_SYNC_BUTTON,
            LD_RCP_VEHICLE_SETTINGS,
            LD_REALTIME_PARKING_KEY,
            LD_REMOTE_CONTROLS_HOME_CARD,
            LD_REMOTE_CONTROL_AUX_HEAT,
            LD_REMOTE_CONTROL_DOOR_LOCK,
            LD_REMOTE_CONTROL_ENGINE,
            LD_REMOTE_CONTROL_FLASH,
            LD_REMOTE_CONTROL_HORN,
            LD_REMOTE_CONTROL_PRECONDITION,
            LD_REMOTE_CONTROL_SUNROOF,
            LD_REMOTE_CONTROL_WINDOWS,
            LD_REMOTE_KEY_DEACTIVATION_KEY,
            LD_REMOTE_SOFTWARE_UPDATE,
            LD_REMOTE_SOFTWARE_UPDATE_TRIGGER,
            LD_RES_CLOSE_LEAF_DIALOG,
            LD_RES_LEAFPAGE_SHOW_PRECONDITIONS_CHECKLIST,
            LD_RIS_MYSTAR_RES_LEAFPAGE_DISPLAY_NOTIFICATIONS_DISABLED,
            LD_ROUTE_IONITY_STATIONS_POP,
            LD_ROUTE_PLANNING_CHARGING_STATION_DETAILS_BUTTON,
            LD_ROUTE_PLANNING_FAB,
            LD_ROUTE_PLANNING_PARKING_SPOT_DETAILS_BUTTON,
            LD_ROUTE_PLANNING_POI_DETAILS_BUTTON,
            LD_SATELLITE_VIEW_KEY,
            LD_SELECTIVE_KEY_ACTIVATION_SERVICE,
            LD_SERVICE_INCOMPLETE_CONFIGURATION_CARD,
            LD_SERVICE_LEAF_PAGE_GENERAL_INSPECTION,
            LD_SERVICE_LEAF_PAGE_MOBILO,
            LD_SERVICE_LEAF_PAGE_NEXT_INSPECTION,
            LD_SERVICE_SCHEDULE_SERVICE,
            LD_SHOW_ENGINE_STATUS,
            LD_SHOW_MISSING_CHARGE_ACTIVATION_BUTTON,
            LD_SHOW_NEWS_FLASH_VOICE_COMMAND_EXAMPLES,
            LD_SHOW_ZALRIDEX_INBOX,
            LD_SIRIUS_XM,
            LD_SLIDE_ACTION_INSTRUCTION,
            LD_SPEECH_COMMAND_KEY,
            LD_SPEED_ALERT_KEY,
            LD_SPEED_FENCE,
            LD_STARTERBATTERY_HEALTH_KEY,
            LD_STARTERBATTERY_KEY,
            LD_STOLEN_VEHICLE_HELP,
            LD_STORE_FOOTER_LEGAL_TEXT_KR,
            LD_STORE_FOOTER_LEGAL_TEXT_JP,
            LD_STORE_KEY,
            LD_SUNROOF_KEY,
            LD_TEMPERATURE_SETTINGS_INCLUDE_USER_PROFILE,
            LD_TEMPORARY_USER_CARD,
            LD_TIRE_PRESSURE_KEY,
            LD_TIRE_PRESSURE_TWIN_TIRES_KEY,
            LD_TWO_REMOTE_WINDOWS,
            LD_TYRE_CHANGE_CAMPAIGN_HOME_CARD,
            LD_USE_ELECTRIFY_EMERICA_FILTER,
            LD_VALET_PROTECT_KEY,
            LD_VEHICLE_ACCESS_KEY,
            LD_VEHICLE_FINDER_KEY,
            LD_VEHICLE_LOCK_KEY,
            LD_VEHICLE_SERVICE_ARRANGE_APPOINTMENT_KEY,
            LD_VEHICLE_SERVICE_KEY,
            LD_VEHICLE_SERVICE_NEW_LEAF_PAGE,
            LD_VEHICLE_SERVICE_HISTORY_KEY,
            LD_VEHICLE_THERMAL_PROPAGATION,
            LD_WALLBOX_BUY_ONLINE_KEY,
            LD_WALLBOX_HOME_ADD_WALLBOX_BUTTON,
            LD_WALLBOX_KEY,
            LD_WALLBOX_OTA_UPDATES,
            LD_WALLBOX_PRE_CHECK_KEY,
            LD_WALLBOX_REBOOT,
            LD_WALLBOX_REMOTE_SOURCE_MBCX,
            LD_WALLBOX_RFID_CARDS,
            LD_WALLBOX_SCHEDULED_CHARGING,
            LD_WALLBOX_SHARED_USERS,
            LD_WALL_BOX_OTA_MANUAL_UPDATES,
            LD_WARRANTY_HOME_SCREEN_WARNING,
            LD_WASHER_FLUID_KEY,
            LD_WASHING_STATIONS,
            LD_WASHING_STATIONS_UNAVAILABLE,
            LD_WASHING_STATIONS_ROUTE_BUTTON,
            LD_WASHING_STATIONS_SHARE_BUTTON,
            LD_WASH_AND_PAY_KEY,
            LD_WASH_AND_PAY_VEHICLE_TAB_WIDGET_KEY,
            LD_WHAT_IS_NEW,
            LD_WHAT_IS_NEW_FUELING_COMPARISON,
            LD_WHAT_IS_NEW_S2C,
            LD_WINDOWS_KEY,
            LD_WINDOW_SHORTCUT_ENABLED,
            LD_ZEV_CHARGING_PROGRAMS_BIDI_CHARGING_KEY,
            LD_ZEV_CHARGING_PROGRAMS_KEY,
            LD_ZEV_CHARGING_SETTINGS_KEY,
            LD_ZEV_CHARGING_POWER_LIMITATIONS,
            LD_ZEV_DEPARTURE_TIME_EVA2_KEY,
            LD_ZEV_DEPARTURE_TIME_LEA_GLOBAL,
            LD_ZEV_DEPARTURE_TIME_KEY,
            LD_ZEV_HIDE_MAX_SOC_IF_NON_CONFIGURABLE,
            LD_ZEV_MAX_SOC_KEY,
            LD_ZEV_PRECOND_48V_KEY,
            LD_ZEV_PRECOND_KEY,
            LD_ZEV_SHOW_CHARGING_BREAKS,
            LD_ZEV_SHOW_DEPARTURE_TIME,
            LD_ZEV_TEMPERATURE_SETTINGS_KEY,
            LD_SHOW_TEMPERATURE_SETTINGS_ENGINE_START,
            LD_ZEV_VEHICLE_BATTERY_KEY,
            LD_ZEV_VEHICLE_CHARGING_ACTIONBAR_KEY,
            LD_ZEV_VEHICLE_CHARGING_VIEW_ON_MAP_KEY,
            "ris-mystar-wash-and-pay-vehicle-tab-widget",
            LD_ZEV_MULTIPLE_CHARGING_ERRORS,
            "ris_mystar_show_am_sundown_screen",
            "ris-mystar-car-interior-exterior-monitoring-feature",
            "ris-mystar-car-interior-monitoring-feature",
            "ris-mystar-car-exterior-monitoring-feature",
            "ris-mystar-tesla-adapter",
            "ris-mystar-vehicle-tab-search",
            "ris-mystar-vehicle-tab-quick-filters",
            "ris-mystar-hv-battery-soc-calibration",
            "ris-mystar-expiring-soon-remote-controls",
            "ris-mystar-expiring-soon-vehicle-tab",
            "ris-mystar-expiring-soon-home-screen-alert",
            "ris-mystar-emsp-backend-charging-stations",
            "ris-mystar-emsp-backend-charging-tariffs",
            "ris-mystar-emsp-backend-charging-tariffs-v3",
            "ris-mystar-emsp-backend-charging-estimated-costs",
            "ris-mystar-emsp-backend-charging-reservation",
            "ris-mystar-emsp-backend-charging-session",
            "ris-mystar-emsp-backend-credit-information",
            "ris-mystar-previous-destinations",
            "ris-mystar-geofence-violations-utc",
            "ris-mystar-emsp-backend-my-charging-stations",
            "ris-mystar-emsp-backend-ratings",
            "ris-mystar-previous-destinations",
            "ris-mystar-home-screen-mileage-heating-status",
            "ris-mystar-car-alarm-mma-adaptations",
            "ris-mystar-backend-highlights-entry-point",
            "ris-mystar-remote-commands-progress-bar",
            "ris-mystar-us-service-reschedule",
            "ris-mystar-energizing-data-caching",
            "ris-mystar-energizing-vehicle-tab-widget",
            "ris-mystar-energizing-upload-data",
            "ris-mystar-parkopedia-impressum",
        )
}
