package com.ixtatia.mycar.navigation

import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.screen.leafpage.tripdata.TripDataCompatibilityHelper
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.mycar.shared.helper.spa.SpaConfig
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionPromptService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

/**
 * The activity passed in is kept for this navigator's whole lifetime, so the navigator's use is
 * tied to that activity. Implementing KoinComponent is what makes the inject() delegates below
 * available.
 */
class LeafPageNavigator(private val mbAppFamilyActivity: MBAppFamilyActivity) : KoinComponent,
  ILeafPageNavigator {

  // Other injects
  private val permissionPromptService: PermissionPromptService by inject()
  /**
   * Every by inject() delegate in this class resolves lazily, on first access, not when the
   * navigator is constructed. Building a LeafPageNavigator therefore succeeds even if a definition
   * is missing from the Koin modules. The failure only shows at the first call that reads that
   * property.
   */
  private val mapManager: MapManager by inject()
  private val spaConfig: SpaConfig by inject()
  private val featureVisibilityChecker: FeatureVisibilityChecker by inject()
  private val regionalLeafPageHelper: RegionalLeafPageHelper by inject()
  private val quickReservationDialogRegionalProvider:
      QuickReservationDialogRegionalProvider by inject()
  private val tripDataCompatibilityHelper: TripDataCompatibilityHelper by inject()
  /**
   * Companion code cannot reach this instance property, which is why screenViewTrackerLazy also
   * requests ScreenViewAnalytics. Both handles ask Koin for the same type.
   */
  private val screenViewTracker: ScreenViewAnalytics by inject()
  private val vehicleInfoManager: VehicleInfoManager by inject()
  private val featureBasedPopupContentProvider: FeatureBasedPopupContentProvider by inject()

  /**
   * Utility class to provide the navigation logic needed for the leaf page.
   */

  companion object {
    // These are public const vals, so the compiler inlines their values into every caller. A
    // changed string takes effect in another module only after that module is recompiled. The
    // value text does not always follow the constant's name or the leafpage- prefix, so refer to
    // these constants rather than retyping the strings. All values here are currently distinct
    // from one another; keep new ones distinct too.
    const val TAG_QR_SCANNER = "qr_scanner"
    const val TAG_MY_WALL_BOX = "leafpage-my-wall-box"
    const val TAG_ZEV_CHARGING_PROGRAMS = "leafpage-zev-chargingprograms"
    const val TAG_ZEV_CHARGING_PROGRAMS_INFO = "leafpage-zev-chargingprograms-info"
    const val TAG_ZEV_DEPARTURETIME = "leafpage-zev-departuretime"
    const val TAG_ZEV_PRECOND = "leafpage-zev-precond"
    const val TAG_ZEV_CHARGING_BREAKS = "leafpage-zev-chargingbreaks"
    const val TAG_HOME_SHORTCUTS = "leafpage-home-shortcuts"
    const val TAG_NEWS_FLASH_SETTINGS = "leafpage-news-flash-settings"
    const val TAG_NEWS_FLASH_CUSTOMIZATION = "leafpage-news-flash-customization"
    const val TAG_AUXHEAT = "leafpage-auxheating"
    const val TAG_AUXHEAT_DEPARTURETIME = "leafpage-auxheating-departuretime"
    const val TAG_BETA_PROGRAM_OVERVIEW = "beta_program_overview"
    const val TAG_BETA_PROGRAM_OVERVIEW_V2 = "beta_program_overview_v2"
    const val TAG_BETA_PROGRAM_FEEDBACK = "beta_program_feedback"
    const val TAG_BETA_PROGRAM_FEEDBACK_V2 = "beta_program_feedback_v2"
    const val TAG_BETA_PROGRAM_WEB_VIEW_CONTAINER = "beta_program_web_view_container"
    const val TAG_BETA_PROGRAM_SURVEY = "beta_program_survey"
    const val TAG_BETA_PROGRAM_CTA = "beta_program_cta"
    const val TAG_BETA_PROGRAM_LIST = "beta_program_list"
    const val TAG_BETA_PROGRAM_SUNDOWN = "beta_program_sundown"
    const val TAG_BETA_PROGRAM_FAQ = "beta_program_faq"
    const val TAG_COLLISION = "leafpage-collision"
    const val TAG_COLLISION_WEB_VIEW_SCREEN = "collision_web_view_screen"
    const val TAG_DIGITAL_LIGHTS = "leafpage-digital-lights"
    const val TAG_DIGITAL_LIGHTS_CUSTOM_SCENARIOS = "leafpage-digital-lights-custom-scenarios"
    const val TAG_APP_CONFIGURATOR = "leafpage-app-configurator"
    const val TAG_APP_CONFIGURATOR_DETAIL = "leafpage-app-configurator-detail"
    const val TAG_TRIP_DATA = "leafpage-trip-data"
    const val TAG_COMMENT_SPA = "leafpage-comment-spa"
    const val TAG_SURROUNDING_INFO_SPA = "leafpage-surrounding-info-spa"
    const val TAG_ECO_SCORE = "leafpage-ecoscore-shortcuts"
    const val TAG_ECO_HOME = "leafpage-ecohome-shortcuts"
    const val TAG_VALET_PROTECT = "leafpage-valetprotect"
    const val TAG_WINDOWS = "leafpage-windows"
    const val TAG_WHAT_IS_ROUTINES = "leafpage-what-is-routines"
    const val TAG_ROUTINES_LANDING = "leafpage-routines-landing"
    const val TAG_ROUTINES = "leafpage-routines"
    const val TAG_ROUTE_SETTINGS = "leafpage-route-settings"
    const val TAG_ROUTE_SETTINGS_VIGNETTE_ROADS = "leafpage-route-settings-vignette-roads"
    const val TAG_REMOTE_CONTROLS = "leafpage-remote-controls"
    const val TAG_CAMERA = "leafpage-camera"
    const val TAG_APP_SETTINGS = "app_settings"
    const val TAG_AMBIENT_LIGHTING = "leafpage-ambient-lighting"
    const val TAG_AMBIENT_LIGHTING_EFFECTS = "leafpage-ambient-lighting-effects"
    const val TAG_DIGITAL_KEY_HANDOVER = "leafpage-digital-key-handover"
    const val TAG_DIGITAL_KEY_HANDOVER_ONBOARDING = "leafpage-digital-key-handover-onboarding"
    const val TAG_ANDROID_CAR_KEY = "android_car_key"
    const val TAG_REMOTE_KEY_DEACTIVATION = "leafpage-remote-key-deactivation"
    const val TAG_REMOTE_KEY_DEACTIVATION_FALLBACK = "leafpage-remote-key-deactivation-fallback"
    const val TAG_OCCUPANT_PRESENCE_DETECTION = "leafpage-occupant-presence-detection"
    const val TAG_IMAGE_CROP = "leafpage-image-crop"
    const val TAG_WHAT_IS_NEW_OVERVIEW = "leafpage-what-is-new-overview"
    const val TAG_WHAT_IS_NEW_FEATURE = "leafpage-what-is-new"
    const val TAG_FEATURE_HIGHLIGHTS_OVERVIEW = "leafpage-feature-highlights-overview"
    const val TAG_FEATURE_HIGHLIGHTS_DETAIL = "leafpage-feature-highlights-detail"
    const val TAG_CAR_MONITORING = "leafpage-car-monitoring"
    const val TAG_CAR_MONITORING_GALLERY = "leafpage-car-monitoring-gallery"
    const val TAG_AUTOMATIC_SYNCHRONIZATION = "leafpage-automatic-sync"
    const val TAG_CHARGING_LIMITATIONS = "charging_limitation"
    const val TAG_TEMPERATURE = "leafpage-temperature"
    const val TAG_VEHICLE_SETTINGS_PANEL_HEATING = "leafpage-vehicle-settings-panel-heating"
    const val TAG_VEHICLE_SETTINGS = "leafpage-vehicle-settings"
    const val TAG_TIME_AND_DATE = "leafpage-time-and-date"
    const val TAG_PARK_DAMAGE = "leafpage-parkdamage"
    const val TAG_SIRIUS_XM = "leafpage-siriusxm"
    const val TAG_SPA_CONTAINER = "leafpage-spa-container"
    const val TAG_APPOINTMENT = "booking_appointment"
    const val TAG_SERVICE_EXPLANATION = "mbcx_service_explanation"
    const val TAG_CHARGING_ERRORS = "leafpage-charging-erros"
    const val TAG_CHARGING_ADVANCED_SETTINGS = "leafpage-charging-advanced-settings"
    const val TAG_NEXT_SERVICE = "next_service"
    const val TAG_LEGAL_INSPECTION = "legal_inspection"
    const val TAG_SCHEDULED_SERVICE_APPOINTMENT = "scheduled_service_appointment"
    const val TAG_SERVICE_SCHEDULER = "service_scheduler"
    const val TAG_ENERGIZING_COACH_SCREEN = "energizing_coach_screen"
    const val TAG_WALL_BOX_SCHEDULED_CHARGING = "leafpage-wall-box-scheduled-charging"
    const val TAG_WALL_BOX_RFID_CARDS_INTRO = "leafpage-wall-box-rfid-cards-intro"
    const val TAG_WALL_BOX_RFID_CARDS_OVERVIEW = "leafpage-wall-box-rfid-cards-overview"
    const val TAG_WALL_BOX_RFID_CARDS_ADD = "leafpage-wall-box-rfid-cards-add"
    const val TAG_WALL_BOX_RFID_CARDS_QR_SCAN = "leafpage-wall-box-rfid-cards-qr-scan"
    const val TAG_WALL_BOX_RFID_CARDS_EDIT = "leafpage-wall-box-rfid-cards-edit"
    const val TAG_WALL_BOX_OTA_UPDATES = "leafpage-wall-box-ota-updates"
    const val TAG_OWNERS_INFO = "leafpage-owners-info"
    const val TAG_WARNINGS = "leafpage-warnings"
    const val TAG_HV_BATTERY_CALIBRATION = "hv_battery_calibration"
    const val TAG_STOLEN_VEHICLE_HELP = "leafpage-stolen-vehicle-help"
    const val TAG_STOLEN_VEHICLE_HELP_QUICK_ONBOARD = "leafpage-stolen-vehicle-help-quick-onboard"
    const val TAG_STOLEN_VEHICLE_HELP_DIALOG = "leafpage-stolen-vehicle-help-dialog"
    const val TAG_STOLEN_VEHICLE_HELP_PRE_LOADING = "leafpage-stolen-vehicle-help-preloading"
    const val TAG_STOLEN_VEHICLE_HELP_USER_DATA_EDIT = "leafpage-stolen-vehicle-help-user-data-edit"
    const val TAG_STOLEN_VEHICLE_HELP_CASE_BUILDER = "leafpage-stolen-vehicle-help-case-builder"
    const val TAG_STOLEN_VEHICLE_HELP_CLOSE_CASE = "leafpage-stolen-vehicle-help-close-case"
    // The value's last segment uses an underscore where the other stolen-vehicle-help tags use
    // hyphens. Any match on the raw string has to use this exact text.
    const val TAG_STOLEN_VEHICLE_HELP_CONTACT_EXPERTS =
        "leafpage-stolen-vehicle-help-contact_experts"

    const val TAG_ALERTS_CENTER = "leafpage-alerts-center"
    const val TAG_MOBILO = "mobilo"
    const val TAG_MOBILO_SERVICE_DETAILS = "mobilo_service_details"
    const val TAG_SPEED_ALERT = "leafpage-speed-alert"
    const val TAG_WARRANTY = "warranty"
    const val TAG_CAR_ALARM = "leafpage-caralarm"
    const val TAG_ENGINE = "leafpage-engine"
    const val TAG_ZEV_VEHICLE_BATTERY_HEALTH_CHARGE = "leafpage-zev-batteryhealth-charge"
    const val TAG_ZEV_VEHICLE_BATTERY = "leafpage-zev-vehiclebattery"
    const val TAG_ZEV_DEPARTURETIME_SINCE_NTG7 = "leafpage-zev-departuretime-since-ntg7"
    const val TAG_VEHICLE_LOCK = "leafpage-vehiclelock"
    const val TAG_VEHICLE_ACCESS = "leafpage-vehicleaccess"
    const val TAG_WALL_BOX_SETTINGS = "leafpage-wall-settings"
    const val TAG_SPEED_VIOLATION = "leafpage-speed-violation"
    const val TAG_SPEED_VIOLATIONS = "leafpage-speed-violations"
    const val TAG_SUNROOF = "leafpage-sunroof"
    const val TAG_CREATE_ROUTINE = "leafpage-create-routines"
    const val TAG_QUICK_RESERVATION_DETAIL = "leafpage-quick-reservation-detail"
    const val TAG_QUICK_RESERVATION_APPLY = "leafpage-quick-reservation-apply"
    const val TAG_VEHICLE_SERVICE = "leafpage-vehicleservice"
    const val TAG_VEHICLE_SERVICE_SCREEN = "leafpage-vehicleservice-screen"
    const val TAG_INTELLIGENT_ASSISTANT = "leafpage-intelligent-assistant"
    const val TAG_SPEECH_COMMAND = "leafpage-speech-command"
    const val TAG_TIRE_PRESSURE = "leafpage-tirepressure"
    const val TAG_DAMAGE_PICTURES = "leafpage-damage-pictures"
    const val TAG_DAMAGE_PICTURES_GALLERY = "leafpage-damage-pictures-gallery"
    const val TAG_DAMAGE_PICTURES_QR_SCAN = "leafpage-damage-pictures-qr_scan"
    const val TAG_WALL_BOX = "leafpage-wall-box"
    const val TAG_EDIT_WALL_BOX = "leafpage-wall-box-edit"
    const val TAG_ADD_WALL_BOX = "leafpage-wall-box-add"
    const val TAG_ADD_WALL_BOX_QR = "leafpage-wall-box-qr-scan"
    const val TAG_ACCESS_PROTECTION_WALL_BOX = "leafpage-wall-box-access-protection"
    const val TAG_GROUPED_RCP = "leafpage-grouped-rcp"
    const val TAG_STYLES_AND_DISPLAY = "leafpage-styles-and-display"
    const val TAG_NACS_WEB_VIEW_SCREEN = "nacs_web_view_screen"
    const val TAG_NACS_READ_MORE_SCREEN = "nacs_read_more_screen"
    const val TAG_NACS_MANAGE_CHARGING_ADAPTER_SCREEN = "nacs_manage_charging_adapter_screen"
    const val TAG_INCIDENCE_SCREEN = "incidence_screen"
    const val TAG_CHINA_WALLBOX = "leafpage-china-wallbox"
    const val TAG_CHINA_WALLBOX_QR_SCAN = "leafpage-china-wallbox-qr-scan"
    const val TAG_CHINA_WALLBOX_REGISTER = "leafpage-china-wallbox-register"
    const val TAG_CHINA_WALLBOX_EDIT = "leafpage-china-wallbox-edit"
    const val TAG_CHINA_WALLBOX_SETTINGS = "leafpage-china-wallbox-settings"
    const val TAG_CHINA_WALLBOX_CHARGING_SUMMARY = "leafpage-china-wallbox-charging-summary"
    const val TAG_CHINA_WALLBOX_CHARGING_HISTORY = "leafpage-china-wallbox-charging-history"
    const val TAG_PROFILE_ASSIGNMENT_WIZARD = "leafpage-profile-assignment-wizard"
    const val TAG_INTERIOR_EXTERIOR_LIGHT_SETTINGS = "leafpage-interior-exterior-light-settings"
    const val TAG_PERSONAL_CO_DRIVER_DISPLAY = "leafpage-personal-co-driver-display"
    const val TAG_MBCX_WALLBOX_ONBOARDING = "leafpage-mbcx-wallbox-onboarding"
    const val TAG_MBCX_WALLBOX_LIST_LOCATIONS = "leafpage-mbcx-wallbox-empty_locations"
    const val TAG_MBCX_WALLBOX_ADD_LOCATIONS = "mbcx_add_locations"
    const val TAG_WALLBOX_ONBOARDING_ADD = "mbcx_wallbox_onboarding_add"
    const val TAG_WALLBOX_ONBOARDING_NON_CONNECTED_ADD = "mbcx_wallbox_onboarding_nonconnected_add"
    const val TAG_WALL_BOX_USER_MANAGEMENT = "leafpage-wall-box-user-managment"
    const val TAG_WALL_BOX_USER_MANAGEMENT_ADD_USER =
        "leafpage-wall-box-user-managment-add-user"
    const val TAG_WALL_BOX_PRE_LOADING = "leafpage-wall-box-per-loading"
    const val TAG_WALL_BOX_MBCX_SERVICE_EXPLANATION = "leafpage-wall-box-mbcx-service-explanation"

    // Private to this class, so the prefix can only be combined with other text from within
    // LeafPageNavigator.
    private const val STACK_SUFFIX = "stack_"
    private const val TAG = "LeafPageNavigator"
    // The companion object is not a KoinComponent, so it cannot use the instance's inject(). This
    // resolves ScreenViewAnalytics from the global Koin context instead. Nothing is resolved until
    // value is first read, so Koin must be started by that point, not when the class loads.
    private val screenViewTrackerLazy: Lazy<ScreenViewAnalytics> =
      KoinJavaComponent.inject(ScreenViewAnalytics::class.java)
    // A service id passed as a parameter is found under this key.
    private const val SERVICE_ID_PARAM_KEY = "SERVICE_ID"
    // Marks a service id as undefined. Compare against this constant instead of a literal -1, so
    // the meaning stays in one place.
    private const val UNDEFINED_SERVICE_ID = -1
    // This list sits in the companion object, so every LeafPageNavigator instance shares the same
    // one, whatever activity it was built with. It is created when the class is first used and
    // outlives any single navigator. Entries added through one instance are seen by all others.
    private val leafPageStackList = mutableListOf<String>()
  }
}
