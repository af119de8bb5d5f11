/*
 * Decides whether an in-app deep link may be opened, returning Valid, Invalid or an ErrorDialog
 * result. evaluateDeepLink dispatches on the kind of link, and tab, remote-control and page links
 * each go through their own private resolver. Remote-control commands mostly fold back into the
 * page resolver by mapping to a page type. Each page check ends in one of a few sources: a flag
 * key read from launchDarklyRepository, widget or shortcut visibility for the selected car, a
 * featureVisibilityChecker service check, or a helper such as trip data, horn or flash
 * availability. The selected car is read from carStatusManager.carStatusFlow's current value at
 * call time, so results follow whichever car is selected at that moment.
 */
package com.ixtatia.mycar.shared.push.deeplink

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.sohcalibration.SohCalibrationRequired
import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.data.utils.isAftersalesBookingEnabled
import com.ixtatia.mycar.aftersales.data.utils.isAftersalesLegalInspectionBackendEnabled
import com.ixtatia.mycar.aftersales.data.utils.isAftersalesMaintenanceBackendEnabled
import com.ixtatia.mycar.aftersales.data.utils.isAftersalesMobiloBackendEnabled
import com.ixtatia.mycar.aftersales.data.utils.isAftersalesWarrantyBackendEnabled
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.carstatus.getLegacyVehicleStatus
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.leafpage.remotecontrol.availability.FlashAvailability
import com.ixtatia.mycar.screen.leafpage.remotecontrol.availability.HornAvailability
import com.ixtatia.mycar.screen.leafpage.tripdata.TripDataCompatibilityHelper
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.ShortcutVisibility
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.WidgetVisibility
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import com.ixtatia.mycar.screen.vehicle.widget.factory.AndroidCarKeyVisibilityHelper
import com.ixtatia.mycar.shared.deeplink.resolver.InAppDeepLink
import com.ixtatia.mycar.shared.deeplink.resolver.page.PageDeepLinkType
import com.ixtatia.mycar.shared.deeplink.resolver.page.PageDeepLinkType.*
import com.ixtatia.mycar.shared.deeplink.resolver.remotecontrol.RemoteControlCommandDeepLinkType
import com.ixtatia.mycar.shared.deeplink.resolver.tab.TabNavigationDeepLinkType
import com.ixtatia.ris.enterprise.mymap.features.parking.isOffStreetParkingAvailable
import com.ixtatia.ris.enterprise.mymap.features.parking.isOnboardingAccessPayEnabled
import com.ixtatia.ris.enterprise.mymap.features.parking.isOnboardingOffstreetReservationEnabled
import com.ixtatia.ris.enterprise.mymap.features.parking.isOnboardingOnstreetPaymentEnabled
import com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve.isChargingAdvancedSettingEnabled
import com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve.isChargingQuickReservationEnabled
import com.ixtatia.ris.enterprise.shared.extension.getValueIfValid
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * The Deep Link Validator verifies the validity of the provided Deep Link. The validation results
 * are also based on the provisioned features, available cars, and other dependencies.
 */
internal class MyStarDeepLinkValidator(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val launchDarklyRepository: LaunchDarklyRepository,
    private val shortcutVisibility: ShortcutVisibility,
    private val widgetVisibility: WidgetVisibility,
    private val carStatusManager: CarStatusManager,
    private val tripDataCompatibilityHelper: TripDataCompatibilityHelper,
    private val androidCarKeyVisibilityHelper: AndroidCarKeyVisibilityHelper,
    private val hornAvailability: HornAvailability,
    private val flashAvailability: FlashAvailability
) : DeepLinkValidator {

    /**
     * Entry point required by DeepLinkValidator. A null link gives Invalid rather than an
     * exception. The when has no else branch, so every kind of InAppDeepLink must have a branch
     * here for the code to compile. commandQueue is only consumed on the collision QR path.
     */
    override fun evaluateDeepLink(
        deepLink: InAppDeepLink?,
        commandQueue: SingleLiveEvent<Command>
    ): DeepLinkValidatorResult {
        return when (deepLink) {
            is InAppDeepLink.EComNavigation -> {
                // Store navigation reads the same flag key as STORE_TAB_VIEW in the tab resolver,
                // so both links are accepted or rejected together.
                launchDarklyRepository
                    .getVisibilityForKey("ris-mystar-store-tab")
                    .toDeepLinkValidatorResult()
            }
            is InAppDeepLink.ZalriDexNavigation -> {
                launchDarklyRepository
                    .getVisibilityForKey("ris-mystar-show-zalridex-inbox")
                    .toDeepLinkValidatorResult()
            }
            is InAppDeepLink.MmeNavigation -> {
                // Mme navigation is rejected unconditionally, whatever the flags or the selected
                // car.
                DeepLinkValidatorResult.Invalid
            }
            is InAppDeepLink.PageNavigation -> {
                // Page links are judged by their page type alone. commandQueue is passed along
                // only so that the collision QR branch can build a dialog that navigates.
                deepLink
                    .type
                    .getPageNavigationValidatorResult(commandQueue)
            }
            is InAppDeepLink.RemoteControlCommand -> {
                // Remote commands are mostly checked as if the user had opened the matching page.
                deepLink.getRemoteControlCommandValidatorResult(commandQueue)
            }
            is InAppDeepLink.TabNavigation -> {
                // Tab links need no command queue because none of their checks can produce a
                // dialog.
                deepLink.getTabNavigationValidatorResult()
            }
            null -> {
                DeepLinkValidatorResult.Invalid
            }
        }
    }

    /**
     * Vehicle and home tabs are always accepted, and only the store tab depends on a flag. The
     * when yields a Boolean for every tab, and that Boolean is converted once at the end.
     */
    private fun InAppDeepLink.TabNavigation.getTabNavigationValidatorResult():
        DeepLinkValidatorResult {
        return type
            .run {
                when (this) {
                    TabNavigationDeepLinkType.VEHICLE_TAB_VIEW,
                    TabNavigationDeepLinkType.HOME_TAB_VIEW -> true
                    TabNavigationDeepLinkType.STORE_TAB_VIEW ->
                        launchDarklyRepository
                            .getVisibilityForKey("ris-mystar-store-tab")
                }
            }
            .toDeepLinkValidatorResult()
    }

    /**
     * Most commands reuse the page resolver. For example, DOOR_LOCK maps to DOORS, then to
     * evaluateShortcutDeepLink(VEHICLE_LOCK), so the command is Valid only when that shortcut is
     * visible for the selected car. Flash and horn have no page type of their own and are checked
     * directly here.
     */
    private fun InAppDeepLink.RemoteControlCommand.getRemoteControlCommandValidatorResult(
        commandQueue: SingleLiveEvent<Command>
    ): DeepLinkValidatorResult {
        return type
            .run {
                when (this) {
                    RemoteControlCommandDeepLinkType.DOOR_LOCK ->
                        PageDeepLinkType.DOORS.getPageNavigationValidatorResult(commandQueue)
                    RemoteControlCommandDeepLinkType.WINDOWS ->
                        PageDeepLinkType.WINDOWS.getPageNavigationValidatorResult(commandQueue)
                    RemoteControlCommandDeepLinkType.SUNROOF ->
                        PageDeepLinkType.SUNROOF.getPageNavigationValidatorResult(commandQueue)
                    RemoteControlCommandDeepLinkType.PRECOND ->
                        PageDeepLinkType.PRECONDITIONING.getPageNavigationValidatorResult(commandQueue)
                    RemoteControlCommandDeepLinkType.AUXHEAT ->
                        PageDeepLinkType.AUXHEATING.getPageNavigationValidatorResult(commandQueue)

                    // && short-circuits, so when flash is not available the flag is never read and
                    // the result is Invalid. Both must be true for Valid.
                    RemoteControlCommandDeepLinkType.FLASH_COMMAND ->
                        (
                            flashAvailability.isAvailable() &&
                                launchDarklyRepository
                                    .getVisibilityForKey("ris-mystar-remote-controls-home-card")
                            ).toDeepLinkValidatorResult()
                    // Horn uses the same home-card flag as flash. Turning that flag off therefore
                    // rejects both commands, even when the horn itself is available.
                    RemoteControlCommandDeepLinkType.HORN_COMMAND ->
                        (
                            hornAvailability.isAvailable() &&
                                launchDarklyRepository
                                    .getVisibilityForKey("ris-mystar-remote-controls-home-card")
                            ).toDeepLinkValidatorResult()
                    // The engine command validates like the ENGINE page, through the ENGINE
                    // shortcut.
                    RemoteControlCommandDeepLinkType.ENGINE ->
                        PageDeepLinkType.ENGINE.getPageNavigationValidatorResult(commandQueue)
                }
            }
    }

    /**
     * Maps each page type to exactly one check. The when has no else branch, so a new
     * PageDeepLinkType entry must be given a check here. BATTERY_HEALTH,
     * PARKING_NAVIGATE_TO_PROFILE, FEATURE_HIGHLIGHTS and MAP_VIEW are accepted without any check.
     */
    private fun PageDeepLinkType.getPageNavigationValidatorResult(
        commandQueue: SingleLiveEvent<Command>
    ): DeepLinkValidatorResult {
        return when (this) {
            BATTERY_HEALTH ->
                DeepLinkValidatorResult.Valid
            // A collision page link only needs the collision widget to be visible. It skips the
            // owner and service checks that the QR scan link applies.
            COLLISION ->
                evaluateWidgetDeepLink(WidgetType.COLLISION)
            // This is the only page branch that can return an ErrorDialog instead of plain Valid
            // or Invalid.
            COLLISION_QR_SCAN ->
                evaluateCollisionQrCodeDeepLink(commandQueue)
            // The following branches are shortcut checks. Their outcome depends on the selected
            // car's legacy status, which is read fresh on each call.
            ENGINE ->
                evaluateShortcutDeepLink(ShortcutType.ENGINE)
            WINDOWS ->
                evaluateShortcutDeepLink(ShortcutType.WINDOWS)
            SUNROOF ->
                evaluateShortcutDeepLink(ShortcutType.SUNROOF)
            // Widget checks use widgetVisibility only. No vehicle status is passed to them here.
            VEHICLE_ACCESS ->
                evaluateWidgetDeepLink(WidgetType.VEHICLE_ACCESS)
            AUXHEATING ->
                evaluateWidgetDeepLink(WidgetType.AUXHEAT)
            ALARM ->
                evaluateWidgetDeepLink(WidgetType.CAR_ALARM)
            VALET_PROTECT ->
                evaluateWidgetDeepLink(WidgetType.VALET_PROTECT)
            SPEED_ALERT ->
                evaluateWidgetDeepLink(WidgetType.SPEED_ALERT)
            VEHICLE_SERVICE ->
                evaluateWidgetDeepLink(WidgetType.VEHICLE_SERVICE)
            PRECONDITIONING ->
                evaluateWidgetDeepLink(WidgetType.ZEV_PRECOND)
            CHARGING ->
                evaluateWidgetDeepLink(WidgetType.ZEV_VEHICLE_BATTERY)
            GEOFENCE ->
                evaluateShortcutDeepLink(ShortcutType.GEOFENCING)
            STOLEN_VEHICLE_HELP ->
                evaluateShortcutDeepLink(ShortcutType.STOLEN_VEHICLE_HELP)
            CHINA_WALLBOX ->
                evaluateShortcutDeepLink(ShortcutType.CHINA_WALLBOX)
            // Both wallbox pages depend on one flag and are enabled or disabled together.
            GENERAL_WALLBOX,
            SHARE_WALLBOX ->
                launchDarklyRepository
                    .getVisibilityForKey("ris-mystar-general-wallbox")
                    .toDeepLinkValidatorResult()
            SIRIUS_XM ->
                launchDarklyRepository
                    .getVisibilityForKey("ris-mystar-siriusxm")
                    .toDeepLinkValidatorResult()
            // Violations reuse the GEOFENCING shortcut, so this link is accepted exactly when
            // GEOFENCE is.
            GEOFENCE_VIOLATIONS ->
                evaluateShortcutDeepLink(ShortcutType.GEOFENCING)
            INTELLIGENT_ASSISTANT ->
                evaluateShortcutDeepLink(ShortcutType.INTELLIGENT_ASSISTANT)
            // The parking onboarding checks below read values from featureVisibilityChecker, not
            // remote flags.
            PARKING_ONBOARDING_ACCESSPAY ->
                featureVisibilityChecker.isOnboardingAccessPayEnabled
                    .toDeepLinkValidatorResult()
            PARKING_NAVIGATE_TO_PROFILE ->
                DeepLinkValidatorResult.Valid
            PARKING_OFFSTREET_RESERVATION ->
                featureVisibilityChecker.isOnboardingOffstreetReservationEnabled
                    .toDeepLinkValidatorResult()
            PARKING_ONSTREET_PAYMENT ->
                featureVisibilityChecker.isOnboardingOnstreetPaymentEnabled
                    .toDeepLinkValidatorResult()
            PARKING_TRANSACTION ->
                launchDarklyRepository
                    .getVisibilityForKey("ris-mystar-transactions-parking-detail")
                    .toDeepLinkValidatorResult()
            // The spa container is gated by its own flag key, which differs in prefix from the
            // others in this resolver.
            SPA_CONTAINER ->
                launchDarklyRepository
                    .getVisibilityForKey("ris-mycar-menu-store-cn")
                    .toDeepLinkValidatorResult()
            // Trip data availability is decided entirely by tripDataCompatibilityHelper.
            TRIP_DATA ->
                tripDataCompatibilityHelper.isAvailable().toDeepLinkValidatorResult()
            VEHICLE_FINDER ->
                evaluateShortcutDeepLink(ShortcutType.VEHICLE_FINDER)
            LIGHTS_SETTINGS ->
                evaluateShortcutDeepLink(ShortcutType.LIGHTS_SETTINGS)
            ROUTE_SETTINGS ->
                evaluateShortcutDeepLink(ShortcutType.ROUTE_SETTINGS)
            VEHICLE_SETTINGS ->
                evaluateShortcutDeepLink(ShortcutType.VEHICLE_SETTINGS)
            VEHICLE_DISPLAYS ->
                evaluateShortcutDeepLink(ShortcutType.VEHICLE_DISPLAYS)
            REMOTE_SOFTWARE_UPDATE ->
                evaluateShortcutDeepLink(ShortcutType.REMOTE_SOFTWARE_UPDATE)
            TIRE_PRESSURE ->
                evaluateShortcutDeepLink(ShortcutType.TIRE_PRESSURE)
            FEATURE_HIGHLIGHTS ->
                DeepLinkValidatorResult.Valid
            // Parking lot reuses the off-street parking availability value, not an onboarding
            // value.
            PARKING_LOT ->
                featureVisibilityChecker.isOffStreetParkingAvailable.toDeepLinkValidatorResult()
            CHARGING_STATION ->
                evaluateShortcutDeepLink(ShortcutType.CHARGING_STATIONS)
            APP_CONFIGURATOR ->
                evaluateShortcutDeepLink(ShortcutType.APP_CONFIGURATOR)
            CAMERA ->
                evaluateShortcutDeepLink(ShortcutType.CAMERA)
            SPEECH_COMMAND ->
                evaluateShortcutDeepLink(ShortcutType.SPEECH_COMMAND)
            ECO_SCORE ->
                evaluateShortcutDeepLink(ShortcutType.ECO_SCORE)
            ECO_HOME ->
                evaluateShortcutDeepLink(ShortcutType.ECO_HOME)
            MAP_VIEW -> DeepLinkValidatorResult.Valid
            // The China charging pages are gated by featureVisibilityChecker extension functions
            // rather than flags.
            CHINA_CHARGING_RESERVATION_DETAIL ->
                featureVisibilityChecker.isChargingQuickReservationEnabled().toDeepLinkValidatorResult()
            CHINA_CHARGING_ADVANCED_SETTING ->
                featureVisibilityChecker.isChargingAdvancedSettingEnabled().toDeepLinkValidatorResult()
            // All four beta program pages read this same key, so one flag change affects all of
            // them at once.
            BETA_PROGRAM ->
                launchDarklyRepository
                    .getVisibilityForKey("my-star-beta-program")
                    .toDeepLinkValidatorResult()
            // The feedback, call-to-action and sundown pages share the beta program flag with BETA_PROGRAM.
            BETA_PROGRAM_FEEDBACK ->
                launchDarklyRepository
                    .getVisibilityForKey("my-star-beta-program")
                    .toDeepLinkValidatorResult()
            BETA_PROGRAM_CTA ->
                launchDarklyRepository
                    .getVisibilityForKey("my-star-beta-program")
                    .toDeepLinkValidatorResult()
            BETA_PROGRAM_SUNDOWN ->
                launchDarklyRepository
                    .getVisibilityForKey("my-star-beta-program")
                    .toDeepLinkValidatorResult()
            // Emergency key deactivation is validated through the REMOTE_KEY_DEACTIVATION
            // shortcut, which is named differently from the page.
            EMERGENCY_KEY_DEACTIVATION ->
                evaluateShortcutDeepLink(ShortcutType.REMOTE_KEY_DEACTIVATION)
            DIGITAL_KEY_HANDOVER ->
                evaluateShortcutDeepLink(ShortcutType.DIGITAL_KEY_HANDOVER)
            // Passes the current selected-car snapshot to the helper. The snapshot can be null
            // when no car is selected, and the helper's answer decides the result in that case.
            DIGITAL_CAR_KEY ->
                androidCarKeyVisibilityHelper.isVisible(carStatusManager.carStatusFlow.value)
                    .toDeepLinkValidatorResult()
            DOORS ->
                evaluateShortcutDeepLink(ShortcutType.VEHICLE_LOCK)
            // Each aftersales page maps to one featureVisibilityChecker extension. No flag or
            // vehicle status is involved.
            LEGAL_INSPECTION ->
                featureVisibilityChecker.isAftersalesLegalInspectionBackendEnabled()
                    .toDeepLinkValidatorResult()
            NEXT_SERVICE ->
                featureVisibilityChecker.isAftersalesMaintenanceBackendEnabled()
                    .toDeepLinkValidatorResult()
            MOBILO ->
                featureVisibilityChecker.isAftersalesMobiloBackendEnabled()
                    .toDeepLinkValidatorResult()
            WARRANTY ->
                featureVisibilityChecker.isAftersalesWarrantyBackendEnabled()
                    .toDeepLinkValidatorResult()
            BOOKING ->
                featureVisibilityChecker.isAftersalesBookingEnabled()
                    .toDeepLinkValidatorResult()
            // The routines landing page is gated by a single flag key.
            ROUTINES_LANDING -> {
                launchDarklyRepository
                    .getVisibilityForKey("ris-mystar-myai")
                    .toDeepLinkValidatorResult()
            }
            // These two pages combine several conditions, so they live in helper methods of their
            // own.
            HV_BATTERY_CALIBRATION -> evaluateHVBatteryCalibration()
            OCCUPANT_PRESENCE_DETECTION -> evaluateOPDDeepLink()
        }
    }

    /**
     * Needs both the service visibility check for id 798 and the flag. If either is false the
     * result is Invalid. Both are evaluated eagerly, before the combined test.
     */
    private fun evaluateOPDDeepLink(): DeepLinkValidatorResult {
        val occupantPresenceDetectionVisible: Boolean = featureVisibilityChecker
            .isFeatureWithAnyOfServicesVisible(
                798
            )
        val occupantPresenceDetectionDeeplinkEnabled: Boolean = launchDarklyRepository
            .getVisibilityForKey(
                "ris-mystar-occupant-presence-detection"
            )

        return if (occupantPresenceDetectionVisible && occupantPresenceDetectionDeeplinkEnabled) {
            DeepLinkValidatorResult.Valid
        } else DeepLinkValidatorResult.Invalid
    }

    /**
     * Unlike most checks, this one also depends on live vehicle data. Service visibility for id
     * 686, the flag and a required calibration must all hold for Valid.
     */
    private fun evaluateHVBatteryCalibration(): DeepLinkValidatorResult {
        val hvBatteryCalibrationVisible: Boolean = featureVisibilityChecker
            .isFeatureWithAnyOfServicesVisible(
                686
            )
        val hvBatteryCalibrationDeeplinkEnabled: Boolean = launchDarklyRepository
            .getVisibilityForKey(
                "ris-mystar-hv-battery-soc-calibration"
            )
        // A null anywhere before getValueIfValid (no legacy status, no zev data or no calibration
        // field) makes the comparison false. Any value other than REQUIRED also gives false, so
        // the link is Invalid.
        val isCalibrationRequired: Boolean = getLegacyVehicleStatus(carStatusManager)
            ?.zev
            ?.sohCalibrationRequired
            ?.getValueIfValid() == SohCalibrationRequired.REQUIRED

        return if (hvBatteryCalibrationVisible &&
            hvBatteryCalibrationDeeplinkEnabled &&
            isCalibrationRequired
        ) {
            DeepLinkValidatorResult.Valid
        } else DeepLinkValidatorResult.Invalid
    }

    /**
     * Guards the collision QR scan with owner and service checks before falling back to the plain
     * collision widget check.
     */
    private fun evaluateCollisionQrCodeDeepLink(
        commandQueue: SingleLiveEvent<Command>
    ): DeepLinkValidatorResult {
        // Service visibility is asked for ids 723 and 554 together. It is computed even when the
        // sub-user branch wins.
        val isServiceVisible = featureVisibilityChecker.isFeatureWithAnyOfServicesVisible(
            723,
            554
        )
        // The snapshot is taken once, so the owner test below sees a single consistent car.
        val selectedCar = carStatusManager.carStatusFlow.value
        // Order matters here, because the sub-user test runs first. A non-owner therefore gets the
        // sub-user dialog even when the service is visible. isOwner == false matches only an
        // explicit false, so a null car or a null isOwner skips to the service test.
        return when {
            selectedCar?.vehicleInfo?.isOwner == false ->
                getSubUserError()
            // When both tests pass, the collision widget must still be visible. If it is not, the
            // result is Invalid with no dialog.
            !isServiceVisible -> getServiceInactiveError(commandQueue)
            else -> evaluateWidgetDeepLink(WidgetType.COLLISION)
        }
    }

    /**
     * Builds the result from widget visibility alone, with no vehicle status argument.
     */
    private fun evaluateWidgetDeepLink(widgetType: WidgetType): DeepLinkValidatorResult {
        return if (widgetVisibility.isWidgetItemVisible(widgetType)) {
            DeepLinkValidatorResult.Valid
        } else {
            DeepLinkValidatorResult.Invalid
        }
    }

    /**
     * Passes the selected car's legacy status, which may be null, together with the shortcut type.
     * The returned Boolean is then mapped inline to Valid or Invalid.
     */
    private fun evaluateShortcutDeepLink(shortcutType: ShortcutType): DeepLinkValidatorResult {
        return shortcutVisibility
            .isShortcutItemVisible(
                status = getLegacyVehicleStatus(carStatusManager),
                type = shortcutType
            )
            .run {
                if (this) {
                    DeepLinkValidatorResult.Valid
                } else {
                    DeepLinkValidatorResult.Invalid
                }
            }
    }

    /**
     * Builds the dialog from four string resources and a trailing lambda. The lambda reads the
     * selected car when it runs, not when the dialog is built.
     */
    private fun getServiceInactiveError(
        commandQueue: SingleLiveEvent<Command>
    ): DeepLinkValidatorResult.ErrorDialog {
        return DeepLinkValidatorResult.ErrorDialog(
            R.string.general_error_title,
            R.string.mystar_deeplink_collision_qr_code_no_service_dialog_msg,
            R.string.mystar_leafpage_manage_services_title,
            R.string.mystar_popup_legal_info_close_button
        ) {
            // If no car is selected at that point, nothing is sent to commandQueue and only a
            // warning is logged.
            carStatusManager.carStatusFlow.value?.vehicleInfo
                ?.let {
                    commandQueue.send(
                        Command.Navigation.LeafPage.ServiceOverview(it)
                    )
                } ?: MyStarLogger.w("Not able to open service overview, there is no car selected")
        }
    }

    /**
     * Built from three string resources and no lambda, so this dialog queues no command, unlike
     * the service-inactive dialog.
     */
    private fun getSubUserError(): DeepLinkValidatorResult.ErrorDialog {
        return DeepLinkValidatorResult.ErrorDialog(
            R.string.mystar_deeplink_collision_qr_code_no_service_sub_user_popup_title,
            R.string.mystar_deeplink_collision_qr_code_no_service_sub_user_popup_message,
            R.string
                .mystar_deeplink_collision_qr_code_no_service_sub_user_popup_close_button_title
        )
    }

    /**
     * Shared Boolean-to-result mapping, where true gives Valid and false gives Invalid. It never
     * produces an ErrorDialog.
     */
    private fun Boolean.toDeepLinkValidatorResult(): DeepLinkValidatorResult {
        return when (this) {
            true -> DeepLinkValidatorResult.Valid
            false -> DeepLinkValidatorResult.Invalid
        }
    }
}
