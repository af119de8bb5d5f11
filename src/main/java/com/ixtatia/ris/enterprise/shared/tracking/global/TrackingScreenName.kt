/*
 * Collects analytics screen-name strings as constants in one object that has no state and no
 * behaviour. Each is a const val, so Kotlin inlines the literal wherever it is used, and a changed
 * value reaches other modules only when they are recompiled. The values follow no single format:
 * camelCase, snake_case, feature prefixes and regional suffixes all appear, and some strings are
 * repeated under different constant names. The first three entries have an unprefixed name and a
 * _tracking_tag value, unlike the EVENT_NAME_ screen values after them.
 */
package com.ixtatia.ris.enterprise.shared.tracking.global

object TrackingScreenName {
    /**
     * Each value in this trio ends in _tracking_tag, and no screen value below does, so these can
     * never collide with a screen name.
     */
    const val DYNAMIC_TRACKING_TAG = "dynamic_tracking_tag"
    const val NO_TRACKING_TAG = "no_tracking_tag"
    const val MISSING_TRACKING_TAG = "missing_tracking_tag"

    /**
     * Screen values start here. Renaming a constant keeps its string, while editing a string
     * changes the name at every use of that constant at once.
     */
    const val EVENT_NAME_SCREEN_AUTO_SYNC = "autoSync"
    const val EVENT_NAME_SCREEN_ECO_HOME = "ecoHome"
    const val EVENT_NAME_SCREEN_ENGINE = "remoteEngine"
    const val EVENT_NAME_SCREEN_ECO_SCORE = "ecoScore"
    const val EVENT_NAME_SCREEN_TEMPERATURE = "temperature"
    const val EVENT_NAME_SCREEN_WARNINGS = "warnings"
    const val EVENT_NAME_SCREEN_CAMERA = "camera"
    const val EVENT_NAME_SCREEN_HOME = "home"
    const val EVENT_NAME_SCREEN_CAR_ALARM = "carAlarm"
    const val EVENT_NAME_SCREEN_DEPARTURE_TIME = "departureTime"
    const val EVENT_NAME_SCREEN_AUX_HEAT_DEPARTURE_TIME = "auxHeatDepartureTime"
    const val EVENT_NAME_SCREEN_TIRE_PRESSURE = "tirePressure"
    const val EVENT_NAME_SCREEN_TRIP_DATA = "tripData"
    const val EVENT_NAME_SCREEN_SUNROOF = "sunroof"
    const val EVENT_NAME_SCREEN_SPA_SURROUNDING_INFO = "spaSurroundingInfo"
    /**
     * A snake_case value among camelCase vehicle values, so a consumer cannot derive it by
     * applying one naming pattern to the constant name.
     */
    const val EVENT_NAME_SCREEN_VEHICLE_STATUS = "vehicle_status"
    const val EVENT_NAME_SCREEN_VEHICLE_ACCESS = "vehicleAccess"
    const val EVENT_NAME_SCREEN_AUX_HEAT = "auxHeat"
    /**
     * The constant name and its string use different wording, so search for a screen by the string
     * value rather than by the constant name, as with CATEGORY_SEARCH below.
     */
    const val EVENT_NAME_SCREEN_VEHICLE_DISPLAYS = "displayGroup"
    const val EVENT_NAME_SCREEN_WINDOWS = "windows"
    const val EVENT_NAME_SCREEN_VEHICLE_LOCK = "vehicleLock"
    const val EVENT_NAME_SCREEN_CHARGING_STATIONS = "chargingStations"
    const val EVENT_NAME_SCREEN_FAVORITES = "favorites"
    const val EVENT_NAME_SCREEN_VEHICLE_FINDER = "vehicleSearch"
    /**
     * This is the same string that GeofenceEvent uses privately as its screen value, so events
     * from both carry map.
     */
    const val EVENT_NAME_SCREEN_MAP = "map"
    const val EVENT_NAME_SCREEN_CATEGORY_SEARCH = "parkingLot"
    const val EVENT_NAME_SCREEN_STORE = "store"
    const val EVENT_NAME_SCREEN_STORE_DETAIL = "storeDetail"
    const val EVENT_NAME_SCREEN_STORE_COMMENT = "storeComment"
    /**
     * A snake_case value, while the store and assistant values around it are camelCase.
     */
    const val EVENT_NAME_SCREEN_REMOTE_CONTROLS_CUSTOMIZE = "customize_remote_controls"
    const val EVENT_NAME_SCREEN_INTELLIGENT_ASSISTANT = "intelligentAssistant"
    const val EVENT_NAME_SCREEN_SPEECH_COMMAND = "speechCommand"
    /**
     * This is the only constant in the object whose name lacks the SCREEN_ part, although its
     * value follows the same camelCase style.
     */
    const val EVENT_NAME_ALERTS_CENTER = "alertsCenter"
    const val EVENT_NAME_SCREEN_APP_CONFIGURATOR = "appConfigurator"
    const val EVENT_NAME_SCREEN_APP_CONFIGURATOR_DETAIL = "appConfiguratorDetail"
    const val EVENT_NAME_SCREEN_REMOTE_KEY_DEACTIVATION = "remoteKeyDeactivation"
    /**
     * The fallback value extends the base deactivation string, so the two differ only by their
     * ending.
     */
    const val EVENT_NAME_SCREEN_REMOTE_KEY_DEACTIVATION_FALLBACK = "remoteKeyDeactivationFallback"
    const val EVENT_NAME_SCREEN_VEHICLE_SERVICE = "vehicleService"
    const val EVENT_NAME_SCREEN_REMOTE_SOFTWARE_UPDATE = "vehicleSoftwareUpdate"
    const val EVENT_NAME_SCREEN_REMOTE_SOFTWARE_UPDATE_EXPLANATION = "vehicleSoftwareUpdateExplanation"
    const val EVENT_NAME_SCREEN_REMOTE_SOFTWARE_UPDATE_DETAILS = "vehicleSoftwareUpdateDetails"
    const val EVENT_NAME_SCREEN_DIGITAL_VEHICLE_KEY = "digitalCarKey"
    const val EVENT_NAME_SCREEN_ANDROID_CAR_KEY = "androidCarKey"
    const val EVENT_NAME_SCREEN_DIGITAL_KEY_HANDOVER = "digitalKeyHandover"
    const val EVENT_NAME_SCREEN_DIGITAL_KEY_HANDOVER_ONBOARDING = "digitalKeyHandoverOnboarding"
    /**
     * These two constants hold the same string, so either one yields an identical screen name. The
     * FEATURE and DETAIL pair below likewise share highlights.
     */
    const val EVENT_NAME_SCREEN_WHAT_IS_NEW = "mercedesMeAppHighlights"
    const val EVENT_NAME_SCREEN_WHAT_IS_NEW_OVERVIEW = "mercedesMeAppHighlights"
    const val EVENT_NAME_SCREEN_WHAT_IS_NEW_FEATURE = "highlights"
    const val EVENT_NAME_SCREEN_WHAT_IS_NEW_DETAIL = "highlights"
    const val EVENT_NAME_SCREEN_ALERTS = "alerts"
    const val EVENT_NAME_SCREEN_ROUTINES = "routines"
    const val EVENT_NAME_SCREEN_VEHICLE_ROUTINES = "vehicleRoutines"
    /**
     * The RFID card values all start with the wallbox_global prefix, while the wallbox values
     * after them put _global at the end of a camelCase word.
     */
    const val EVENT_NAME_SCREEN_RFID_CARDS_INTRO = "wallbox_global_rfid_cards_intro"
    const val EVENT_NAME_SCREEN_RFID_CARDS_OVERVIEW = "wallbox_global_rfid_cards_overview"
    const val EVENT_NAME_SCREEN_RFID_CARDS_ADD = "wallbox_global_rfid_cards_add"
    const val EVENT_NAME_SCREEN_RFID_CARDS_ADD_QR_SCAN = "wallbox_global_rfid_cards_addQrScan"
    const val EVENT_NAME_SCREEN_RFID_CARDS_EDIT = "wallbox_global_rfid_cards_edit"
    const val EVENT_NAME_SCREEN_WALLBOX = "wallbox_global"
    const val EVENT_NAME_SCREEN_WALLBOX_MY = "wallboxMy_global"
    const val EVENT_NAME_SCREEN_WALLBOX_ADD = "wallboxAdd_global"
    const val EVENT_NAME_SCREEN_WALLBOX_ADD_QR_SCAN = "wallboxAddQrScan_global"
    const val EVENT_NAME_SCREEN_WALLBOX_PRE_LOADING = "wallboxPreLoading_global"
    const val EVENT_NAME_SCREEN_WALLBOX_SETTING = "wallboxSetting_global"
    const val EVENT_NAME_SCREEN_WALLBOX_EDIT = "wallboxEdit_global"
    const val EVENT_NAME_SCREEN_WALLBOX_SERVICE_EXPLANATION = "wallboxServiceExplanation_global"
    /**
     * These constant names contain ZEV, but none of their strings do.
     */
    const val EVENT_NAME_SCREEN_ZEV_DEPARTURE_TIME = "preconditioningDepartureTime"
    const val EVENT_NAME_SCREEN_ZEV_PRECOND = "preconditioning"
    const val EVENT_NAME_SCREEN_ZEV_CHARGING_PROGRAM = "chargingPrograms"
    const val EVENT_NAME_SCREEN_ZEV_CHARGING_BREAK = "chargingBreaks"
    const val EVENT_NAME_SCREEN_ZEV_VEHICLE_BATTERY = "vehicleBattery"
    const val EVENT_NAME_SCREEN_ZEV_VEHICLE_BATTERY_CHARGING_ERROR_SUMMARY = "batteryChargingErrorSummary"
    const val EVENT_NAME_SCREEN_ZEV_CHARGING_PROGRAM_INFO = "chargingProgramsExplanation"
    /**
     * Every constant with CHINA in its name has a value ending in _cn, which mirrors the _global
     * suffix used above.
     */
    const val EVENT_NAME_SCREEN_WALLBOX_CHINA_QR_SCAN = "wallboxQrScan_cn"
    const val EVENT_NAME_SCREEN_WALLBOX_CHINA_REGISTER = "wallboxRegister_cn"
    const val EVENT_NAME_SCREEN_WALLBOX_CHINA_RESERVATION = "wallboxReservation_cn"
    const val EVENT_NAME_SCREEN_WALLBOX_CHINA_CHARGE_HISTORY = "wallboxChargeHistory_cn"
    const val EVENT_NAME_SCREEN_WALLBOX_CHINA_CHARGING_SUMMARY = "wallboxChargingSummary_cn"
    const val EVENT_NAME_SCREEN_WALLBOX_CHINA = "wallbox_cn"
    /**
     * These four extend the wallbox_global prefix in snake_case, unlike the camelCase _global
     * wallbox values above.
     */
    const val EVENT_NAME_SCREEN_WALLBOX_OTA_OVERVIEW = "wallbox_global_software_update_overview"
    const val EVENT_NAME_SCREEN_WALLBOX_SCHEDULED_CHARGING = "wallbox_global_schedule_charging"
    const val EVENT_NAME_SCREEN_WALLBOX_SHARED_USER_MANAGEMENT = "wallbox_global_shared_user_management"
    /**
     * This value extends the shared user management value by one more segment, so a prefix match
     * on the shorter string also catches it.
     */
    const val EVENT_NAME_SCREEN_WALLBOX_SHARED_USER_MANAGEMENT_ADD_SHARED_USER = "wallbox_global_shared_user_management_add_shared_user"
    /**
     * Seven stolenVehicleHelp values, and each one extends the same camelCase base string.
     */
    const val EVENT_NAME_SCREEN_STOLEN_VEHICLE_HELP = "stolenVehicleHelp"
    const val EVENT_NAME_SCREEN_STOLEN_VEHICLE_HELP_LOADING = "stolenVehicleHelpLoading"
    const val EVENT_NAME_SCREEN_STOLEN_VEHICLE_HELP_QUICK_ONBOARD = "stolenVehicleHelpQuickOnboard"
    const val EVENT_NAME_SCREEN_STOLEN_VEHICLE_HELP_CONTACT_EXPERT = "stolenVehicleHelpContactExpert"
    const val EVENT_NAME_SCREEN_STOLEN_VEHICLE_HELP_USER_DATA_EDIT = "stolenVehicleHelpUserDataEdit"
    const val EVENT_NAME_SCREEN_STOLEN_VEHICLE_HELP_CASE_CLOSE = "stolenVehicleHelpCaseClose"
    const val EVENT_NAME_SCREEN_STOLEN_VEHICLE_HELP_CASE_BUILDER = "stolenVehicleHelpCaseBuilder"
    const val EVENT_NAME_SCREEN_NEWS_FLASH_SETTINGS = "newsFlash"
    const val EVENT_NAME_SCREEN_NEWS_FLASH_SETTINGS_CUSTOMIZATION = "newsFlashCustomization"
    const val EVENT_NAME_SCREEN_VALET_PROTECT = "valetProtect"
    const val EVENT_NAME_SCREEN_SPA_CONTAINER = "spaContainer"
    /**
     * These values are snake_case but do not share one prefix: the overview uses wash_tickets
     * while the other three use wash_and_pay.
     */
    const val EVENT_NAME_SCREEN_WASH_AND_PAY_TICKETS_OVERVIEW = "wash_tickets_overview"
    const val EVENT_NAME_SCREEN_WASH_AND_PAY_TICKET_DETAILS = "wash_and_pay_ticket_details"
    const val EVENT_NAME_SCREEN_WASH_AND_PAY_CHECKOUT_DETAILS = "wash_and_pay_order"
    const val EVENT_NAME_SCREEN_WASH_AND_PAY_CONFIRMATION_DETAILS = "wash_and_pay_order_confirmation"
    const val EVENT_NAME_SCREEN_DAMAGE_PICTURE_TRANSMISSION = "damagePictureTransmission"
    /**
     * The gallery value is generic and lacks the damagePictureTransmission prefix that its two
     * neighbours carry.
     */
    const val EVENT_NAME_SCREEN_DAMAGE_PICTURE_TRANSMISSION_GALLERY = "imageGallery"
    const val EVENT_NAME_SCREEN_DAMAGE_PICTURE_TRANSMISSION_QR_SCAN = "damagePictureTransmissionQrScan"
    /**
     * Two geofence strings, geofence and geofencing, differ only in their ending, and both differ
     * from the map screen value that GeofenceEvent reports.
     */
    const val EVENT_NAME_SCREEN_MY_AREAS = "geofence"
    const val EVENT_NAME_SCREEN_GEOFENCING = "geofencing"
    const val EVENT_NAME_SCREEN_PARKING_SETTINGS = "parking_settings_navigation"
    const val EVENT_NAME_SCREEN_PARK_DAMAGE_DETECTION = "parkDamageDetection"
    const val EVENT_NAME_SCREEN_PARKING_TRANSACTION_DETAILS = "parking_transaction_details"
    const val EVENT_NAME_SCREEN_PARKING_AUTOMATIC_ACCESS_AND_PAY = "parkingAccessAndPay"
    const val EVENT_NAME_SCREEN_ONSTREET_ONBOARDING = "parkingOnStreetPayment"
    const val EVENT_NAME_SCREEN_OFFSTREET_ONBOARDING = "parkingOffStreetReservation"
    const val EVENT_NAME_SCREEN_QUICK_RESERVATION_APPLY = "quickReservationApply"
    const val EVENT_NAME_SCREEN_QUICK_RESERVATION_DETAIL = "quickReservationDetail"
    const val EVENT_NAME_SCREEN_SPEED_ALERT = "speedAlert"
    const val EVENT_NAME_SCREEN_SPEED_ALERT_VIOLATION = "speedAlertViolation"
    const val EVENT_NAME_SCREEN_SPEED_ALERT_ALL_VIOLATIONS = "speedAlertAllViolations"
    const val EVENT_NAME_SCREEN_SPEED_FENCE = "speedFence"
    const val EVENT_NAME_SCREEN_VIOLATIONS_LIST = "geofenceViolation"
    /**
     * The FAP values are grouped by string prefix into precommit, postcommit and b2b steps.
     * start_flow, fuelingStations and the two pop_up values fall outside those groups.
     */
    const val EVENT_NAME_SCREEN_FAP_START_FLOW = "start_flow"
    const val EVENT_NAME_SCREEN_FAP_PRECOMMIT_PROCESS_PAYMENT = "precommit_process_payment"
    const val EVENT_NAME_SCREEN_FAP_PRECOMMIT_PAYMENT_FINISHED = "precommit_payment_finished"
    const val EVENT_NAME_SCREEN_FAP_PRECOMMIT_UNLOCKING_PUMP = "precommit_unlocking_pump"
    const val EVENT_NAME_SCREEN_FAP_PRECOMMIT_PUMP_GAS = "precommit_pump_gas"
    const val EVENT_NAME_SCREEN_FAP_POSTCOMMIT_PROCESS_PAYMENT = "postcommit_process_payment"
    const val EVENT_NAME_SCREEN_FAP_POSTCOMMIT_PAYMENT_FINISHED = "postcommit_payment_finished"
    const val EVENT_NAME_SCREEN_FAP_POSTCOMMIT_CONFIRM_PAYMENT = "postcommit_confirm_payment"
    const val EVENT_NAME_SCREEN_FAP_POSTCOMMIT_PUMP_GAS = "postcommit_pump_gas"
    const val EVENT_NAME_SCREEN_FAP_POSTCOMMIT_PROCESS_PUMPING = "postcommit_process_pumping"
    const val EVENT_NAME_SCREEN_FAP_FUELING_STATIONS = "fuelingStations"
    const val EVENT_NAME_SCREEN_FAP_TUTORIAL = "fuel_and_pay_tutorial_pop_up"
    const val EVENT_NAME_SCREEN_FAP_WASH_AND_PAY_PROMO = "wash_and_pay_promo_pop_up"
    const val EVENT_NAME_SCREEN_FAP_B2B_START_FLOW = "b2b_start_flow"
    const val EVENT_NAME_SCREEN_FAP_B2B_PROCESS_PAYMENT = "b2b_process_payment"
    const val EVENT_NAME_SCREEN_FAP_B2B_PAYMENT_FINISHED = "b2b_payment_finished"
    const val EVENT_NAME_SCREEN_FAP_B2B_PUMP_GAS = "b2b_pump_gas"

    /**
     * Most values here start with rcp_, but lightGroup and ownersInfo do not, so filtering on rcp_
     * misses those two.
     */
    const val EVENT_NAME_SCREEN_RCP_STYLES_AND_DISPLAYS = "rcp_stylesAndDisplays"
    const val EVENT_NAME_SCREEN_RCP_DIGITAL_LIGHTS = "rcp_digitalLights"
    const val EVENT_NAME_SCREEN_RCP_AMBIENT_LIGHTING = "rcp_ambientLightning"
    const val EVENT_NAME_SCREEN_RCP_FAVORITES = "rcp_favorites"
    const val EVENT_NAME_SCREEN_RCP_VEHICLE_SETTINGS = "rcp_vehicleSettings"
    const val EVENT_NAME_SCREEN_RCP_ROUTE_SETTINGS = "rcp_routeSettings"
    const val EVENT_NAME_SCREEN_RCP_DIGITAL_LIGHTS_CUSTOM_SCENARIOS = "rcp_digitalLightsCustomScenarios"
    const val EVENT_NAME_SCREEN_RCP_AMBIENT_LIGHTING_EFFECTS = "rcp_ambientLightningEffects"
    const val EVENT_NAME_SCREEN_RCP_DIGITAL_LIGHTS_INTERIOR_EXTERIOR = "rcp_digitalLightsInteriorExterior"
    const val EVENT_NAME_SCREEN_RCP_TIME_AND_DATE = "rcp_timeAndDate"
    const val EVENT_NAME_SCREEN_RCP_ROUTE_SETTINGS_VIGNETTE = "rcp_routeSettingsVignette"
    const val EVENT_NAME_SCREEN_RCP_FAVORITES_OPTIONS = "rcp_addFavorite"
    const val EVENT_NAME_SCREEN_RCP_PERSONALISED_CO_DRIVER_DISPLAY = "rcp_personalBackgrounds"
    /**
     * This value keeps a capital letter after the rcp_ prefix, so a match that is case-sensitive
     * or lowercased has to use it exactly as written.
     */
    const val EVENT_NAME_SCREEN_RCP_PERSONALISED_CO_DRIVER_DISPLAY_CROP = "rcp_ImageCrop"
    const val EVENT_NAME_SCREEN_RCP_LIGHTS = "rcp_lights"
    const val EVENT_NAME_SCREEN_RCP_LIGHTS_SETTINGS = "lightGroup"
    const val EVENT_NAME_SCREEN_RCP_VEHICLE_SETTINGS_PANEL_HEATING = "rcp_vehicleSettingsPanelHeating"
    const val EVENT_NAME_SCREEN_RCP_OWNERS_INFO = "ownersInfo"
    const val EVENT_NAME_SCREEN_RCP_PROFILE_ASSIGNMENT_WIZARD = "rcp_profileAssignmentWizard"
    /**
     * These three are snake_case and lack the rcp_ prefix, even though they follow that group.
     */
    const val EVENT_NAME_SCREEN_OCCUPANT_PRESENCE_DETECTION = "occupant_presence_detection"
    const val EVENT_NAME_SCREEN_STARTER_BATTERY_HEALTH = "starter_battery_health"
    const val EVENT_NAME_SCREEN_STARTER_BATTERY_INFO = "starter_battery_info"

    //MB.UX
    const val EVENT_NAME_SCREEN_MBUX_BETA_PROGRAM = "mbux_beta_program"
    /**
     * All values in this last group share one lowercase prefix and are snake_case, so they can be
     * matched together by that prefix.
     */
    const val EVENT_NAME_SCREEN_MBUX_BETA_PROGRAM_DETAIL = "mbux_beta_program_detail"
    const val EVENT_NAME_SCREEN_MBUX_BETA_PROGRAM_CTA = "mbux_beta_program_cta"
    /**
     * The error value extends the CTA value, while the constant name drops CTA and ends in ERROR
     * alone.
     */
    const val EVENT_NAME_SCREEN_MBUX_BETA_PROGRAM_ERROR = "mbux_beta_program_cta_error"
    const val EVENT_NAME_SCREEN_MBUX_BETA_PROGRAM_SETTINGS = "mbux_beta_program_settings"
    const val EVENT_NAME_SCREEN_MBUX_FREQUENTLY_ASKED_QUESTIONS = "mbux_beta_frequently_asked_questions"
    const val EVENT_NAME_SCREEN_MBUX_LEGAL_NOTICES = "mbux_legal_notices"
    const val EVENT_NAME_SCREEN_MBUX_AVAILABLE_PROGRAMS_TERMS = "mbux_available_programs_terms"
    const val EVENT_NAME_SCREEN_MBUX_AVAILABLE_BETAS = "mbux_available_betas"
}
