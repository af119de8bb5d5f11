/*
 * Turns a navigation destination string plus its optional arguments into a leaf-page navigation
 * command, or into null when the destination is unknown or a required argument is missing. The
 * single `create` method tests `navigationParams.destination` against one
 * `NavigationDestination.destinationString` after another, and the first match builds the command.
 * Many branches read only the sub-leaf-page flag through `DialogParams.load`. Others read typed
 * values from `params` under fixed string keys, using empty-string or `false` fallbacks, or hand
 * `params` to a static helper of the target screen. The factory keeps no state between calls; its
 * only shared value is the logging tag.
 */
package com.ixtatia.mycar.navigator

import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.ui.screens.appointment.AppointmentLeafPageFragment
import com.ixtatia.mycar.aftersales.ui.screens.booking.OabEntryPoint
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.VehicleServiceScreen
import com.ixtatia.mycar.core.contract.qrscanner.Header
import com.ixtatia.mycar.core.contract.qrscanner.QrScannerConfig
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramWebViewType
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramSundown
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.details.RemoteSoftwareUpdateDetailsDialog
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.explanation.RemoteSoftwareUpdateExplanationDialog
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.screen.leafpage.betaprogram.cta.BetaProgramCTADialog
import com.ixtatia.mycar.screen.leafpage.betaprogram.feedback.BetaProgramFeedbackDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.usermanagement.add.WallboxAddSharedUserDialog
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.WhatIsNewFeatureType
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.deeplink.resolver.page.PageDeepLinkType
import com.ixtatia.mycar.usfeature.scheduling.ScheduledServiceAppointmentDialog
import com.ixtatia.mycar.usfeature.scheduling.ServiceSchedulerLeafPageFragment
import com.ixtatia.mycar.wallbox.domain.wallbox.model.GetModelDetails
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.common.utils.extensions.getSerializableSafe

/**
 * Stateless implementation of `LeafPageNavigationFactory`, so one instance can serve any number of
 * `create` calls in any order.
 */
class GlobalLeafPageNavigationFactory : LeafPageNavigationFactory {
    /**
     * Uses a subject-less `when`, so conditions are tested top to bottom and the first true one
     * wins; if two destinations shared the same string, the later branch could never run. The `==`
     * test compares string contents and is case-sensitive, so "AMBIENT_LIGHT" and "ambient_light"
     * count as different destinations. Any string that matches no branch falls through to `else`
     * and yields null, so callers must handle a null command.
     */
    override fun create(navigationParams: NavigationParams): Command.Navigation.LeafPage? {
        return when {
            // The first few branches build commands with no arguments, so anything in `params` is
            // ignored for these destinations.
            navigationParams.destination == NavigationDestination.AMBIENT_LIGHT.destinationString
            -> Command.Navigation.LeafPage.AmbientLighting()
            navigationParams.destination == NavigationDestination.DIGITAL_LIGHTS.destinationString
            -> Command.Navigation.LeafPage.DigitalLights()
            navigationParams.destination == NavigationDestination.INTERIOR_EXTERIOR_LIGHTS_SETTINGS.destinationString
            -> Command.Navigation.LeafPage.InteriorExteriorLightSettings()
            navigationParams.destination == NavigationDestination.STYLE_AND_DISPLAY.destinationString
            -> Command.Navigation.LeafPage.StylesAndDisplay()
            // `RouteSettings` is referenced as a value rather than constructed, unlike the
            // lighting and display commands around it; `VehicleSettings`, `AppSettings`,
            // `BetaProgramFAQListScreenDialog` and `NacsReadMoreScreen` are used the same way.
            navigationParams.destination == NavigationDestination.ROUTE_SETTINGS.destinationString
            -> Command.Navigation.LeafPage.RouteSettings
            navigationParams.destination == NavigationDestination.PERSONAL_BACKGROUND_IMAGES.destinationString
            -> Command.Navigation.LeafPage.PersonalCoDriverDisplay()
            navigationParams.destination == NavigationDestination.TEMPERATURE_ZONES.destinationString
            -> Command.Navigation.LeafPage.Temperature()
            navigationParams.destination == NavigationDestination.VEHICLE_SETTINGS.destinationString
            -> Command.Navigation.LeafPage.VehicleSettings
            navigationParams.destination == NavigationDestination.TIME_AND_DATE.destinationString
            -> Command.Navigation.LeafPage.TimeAndDate()
            // Parsing is left to the dialog's own helper, which receives `params` as is, including
            // when it is null.
            navigationParams.destination == NavigationDestination.WALLBOX_USER_MANAGEMENT_ADD_USER.destinationString
            -> Command.Navigation.LeafPage.WallboxUserManagementAddUser(
                    WallboxAddSharedUserDialog.createCommandNavigationParam(
                            navigationParams.params
                    )
            )
            // Of everything `DialogParams.load` returns, only `isSubLeafPage` is used here, so
            // other fields in `params` have no effect on this command.
            navigationParams.destination == NavigationDestination.VEHICLE_BATTERY.destinationString
            -> Command.Navigation.LeafPage.VehicleBattery(
                    DialogParams.load(navigationParams.params).isSubLeafPage
            )
            // The battery-health, legal-inspection, next-service, Mobilo and warranty branches all
            // build their argument with `VehicleServiceScreen.createCommandNavigationParam`, so
            // they read `params` the same way and differ only in the command type they return.
            navigationParams.destination == NavigationDestination.BATTERY_HEALTH_AND_CHARGING.destinationString
            -> Command.Navigation.LeafPage.BatteryHealthAndCharging(
                    VehicleServiceScreen.createCommandNavigationParam(
                            navigationParams.params
                    )
            )
            navigationParams.destination == NavigationDestination.HV_BATTERY_CALIBRATION.destinationString
            -> Command.Navigation.LeafPage.HvBatteryCalibration(
                    DialogParams.load(navigationParams.params).isSubLeafPage
            )
            navigationParams.destination == NavigationDestination.LEGAL_INSPECTION_PAGE.destinationString
            -> Command.Navigation.LeafPage.AftersalesLegalInspection(
                    VehicleServiceScreen.createCommandNavigationParam(
                            navigationParams.params
                    )
            )
            navigationParams.destination == NavigationDestination.MAINTENANCE_PAGE.destinationString
            -> Command.Navigation.LeafPage.AftersalesNextService(
                    VehicleServiceScreen.createCommandNavigationParam(
                            navigationParams.params
                    )
            )
            navigationParams.destination == NavigationDestination.MOBILO_PAGE.destinationString
            -> Command.Navigation.LeafPage.AftersalesMobilo(
                    VehicleServiceScreen.createCommandNavigationParam(
                            navigationParams.params
                    )
            )
            // The flag is hard-coded to `true` and `params` is never read, whatever the caller
            // passed.
            navigationParams.destination == NavigationDestination.MOBILO_SERVICE_DETAILS_PAGE.destinationString
            -> Command.Navigation.LeafPage.AftersalesMobiloServiceDetails(true)
            navigationParams.destination == NavigationDestination.WARRANTY_PAGE.destinationString
            -> Command.Navigation.LeafPage.AftersalesWarranty(
                    VehicleServiceScreen.createCommandNavigationParam(
                            navigationParams.params
                    )
            )
            navigationParams.destination == NavigationDestination.REMOTE_SOFTWARE_UPDATE.destinationString
            -> {
                // The params are loaded once into a local value so that both `isSubLeafPage` and
                // `isAnimationRequired` come from the same parse.
                val params = DialogParams.load(navigationParams.params)
                Command.Navigation.LeafPage.RemoteSoftwareUpdate(
                        params.isSubLeafPage,
                        params.isAnimationRequired
                )
            }
            navigationParams.destination == NavigationDestination.REMOTE_SOFTWARE_UPDATE_EXPLANATION.destinationString
            -> {
                val params = DialogParams.load(navigationParams.params)
                // The vehicle model is read by the dialog's helper from the raw `params`,
                // separately from the `DialogParams` fields.
                val vehicleModel = RemoteSoftwareUpdateExplanationDialog.getVehicleModel(navigationParams.params)
                Command.Navigation.LeafPage.RemoteSoftwareUpdateExplanation(
                        params.isSubLeafPage,
                        params.isAnimationRequired,
                        vehicleModel
                )
            }
            navigationParams.destination == NavigationDestination.REMOTE_SOFTWARE_UPDATE_DETAILS.destinationString
            -> {
                val params = DialogParams.load(navigationParams.params)
                // Unlike most branches, this one depends on a value that may be absent. When the
                // helper yields null, the command cannot be built.
                val data = RemoteSoftwareUpdateDetailsDialog.getDetailsInfo(navigationParams.params)
                data?.let {
                    // This `return` leaves `create` at once rather than supplying the value of the
                    // `when`; the `?:` branch likewise returns, so the `when` gets no value from
                    // this branch on either path.
                    return Command.Navigation.LeafPage.RemoteSoftwareUpdateDetails(
                            params.isSubLeafPage,
                            params.isAnimationRequired,
                            it
                    )
                } ?: let {
                    // With a null details value, for example when the params hold no details info,
                    // a warning is logged under `TAG` and `create` returns null. No command is
                    // produced and no exception is thrown.
                    MyStarLogger.w(
                            "Not able to navigate to RemoteSoftwareUpdateDetailsDialog. RemoteSoftwareUpdateDetailsInfo is null",
                            TAG
                    )
                    return null
                }
            }
            // The destination fixes the feature, so `params` is ignored and the list always holds
            // exactly one config, for `WASH_AND_PAY`.
            navigationParams.destination == NavigationDestination.WHAT_IS_NEW_WASH_AND_PAY_LEAF_PAGE.destinationString
            -> Command.Navigation.LeafPage.WhatIsNew(
                    whatIsNewFeatureConfigs = listOf(WhatIsNewFeatureType.WASH_AND_PAY.createFeatureConfig())
            )
            // If `params` is null or has no `ARG_FEATURE_HIGHLIGHT_ID` entry, the id becomes an
            // empty string rather than null.
            navigationParams.destination == NavigationDestination.FEATURE_HIGHLIGHTS_DETAIL_PAGE.destinationString
            -> Command.Navigation.LeafPage.FeatureHighlightsDetail(
                    DialogParams.load(navigationParams.params).isSubLeafPage,
                    navigationParams.params
                            ?.getString("ARG_FEATURE_HIGHLIGHT_ID").orEmpty()
            )
            // The entry point falls back to `OabEntryPoint.UNKNOWN` whenever the safe read gives
            // null, including when `params` itself is null.
            navigationParams.destination == NavigationDestination.ONLINE_APPOINTMENT_BOOKING.destinationString
            -> Command.Navigation.LeafPage.OnlineAppointmentBooking(
                    navigationParams.params?.getSerializableSafe(
                            "oab_entry_point",
                            OabEntryPoint::class.java
                    ) ?: OabEntryPoint.UNKNOWN
            )
            // `createCommandNavigationParams` returns a pair. `first` feeds `asSubLeafPage`
            // and `second` feeds `appointment`, and both calls read the same `params`.
            navigationParams.destination == NavigationDestination.APPOINTMENT_BOOKING.destinationString
            -> Command.Navigation.LeafPage.AppointmentBooking(
                    asSubLeafPage = AppointmentLeafPageFragment.createCommandNavigationParams(
                            navigationParams.params
                    ).first,
                    appointment = AppointmentLeafPageFragment.createCommandNavigationParams(
                            navigationParams.params
                    ).second
            )
            // Like the vehicle-lock, incidence, occupant-detection and routines branches further
            // down, this passes only the sub-leaf-page flag.
            navigationParams.destination == NavigationDestination.CAR_MONITORING_GALLERY.destinationString
            -> Command.Navigation.LeafPage.CarMonitoringGallery(
                    DialogParams.load(navigationParams.params).isSubLeafPage
            )
            navigationParams.destination == NavigationDestination.BETA_PROGRAM_FEEDBACK.destinationString
            -> {
                val params = DialogParams.load(navigationParams.params)
                // The deep-link type arrives as a string and is turned into an enum only when it
                // is non-null. `PageDeepLinkType.valueOf` throws `IllegalArgumentException` for a
                // name that is not a constant of that enum, so an unknown name makes `create`
                // throw instead of returning null.
                val deepLinkType = BetaProgramFeedbackDialog.getDeepLinkType(navigationParams.params)
                // A missing `beta_program_id` becomes an empty string, so the command always gets
                // a non-null id.
                val betaProgramId = navigationParams.params?.getString("beta_program_id").orEmpty()
                // The deactivation flag is `false` when `params` is null, through the `?:` on the
                // `getBoolean` call.
                Command.Navigation.LeafPage.BetaProgramFeedback(
                        params.isSubLeafPage,
                        deepLinkType?.let { PageDeepLinkType.valueOf(it) },
                        betaProgramId,
                        navigationParams.params?.getBoolean("beta_program_is_deactivation"
                        ) ?: false
                )
            }
            // `orEmpty()` and `?: ""` give the same result here: a null `params` or a missing key
            // yields an empty survey id or program id.
            navigationParams.destination == NavigationDestination.BETA_PROGRAM_SURVEY.destinationString
            -> Command.Navigation.LeafPage.BetaProgramSurvey(
                    DialogParams.load(navigationParams.params).isSubLeafPage,
                    navigationParams.params?.getString("survey_id").orEmpty(),
                    navigationParams.params?.getString("beta_program_id") ?: ""
            )
            // The whole branch evaluates to null when `params` is null or has no
            // `BetaProgramSundown` parcelable under `beta_program_sundown`, so `create` returns
            // null without logging anything.
            navigationParams.destination == NavigationDestination.BETA_PROGRAM_SUNDOWN.destinationString
            -> navigationParams.params?.getParcelableSafe<BetaProgramSundown>(
                    "beta_program_sundown",
                    BetaProgramSundown::class.java
            )?.let {
                 // Reached only with a non-null sundown (`it`); the app key comes from the same
                 // `beta_program_id` entry that the feedback and survey branches read.
                 Command.Navigation.LeafPage.BetaProgramSundown(
                         DialogParams.load(navigationParams.params).isSubLeafPage,
                         appKey = navigationParams.params?.getString("beta_program_id")
                                 .orEmpty(),
                         sundown = it
                 )
            }
            // Title and URL fall back to empty strings, but `type` has no fallback and is passed
            // on as null when it is missing or `params` is null.
            navigationParams.destination == NavigationDestination.BETA_PROGRAM_WEB_VIEW.destinationString
            -> Command.Navigation.LeafPage.BetaProgramWebView(
                    title = navigationParams.params
                            ?.getString("BETA_PROGRAM_WEB_VIEW_CONTAINER_TITLE")
                            ?: "",
                    url = navigationParams.params
                            ?.getString("BETA_PROGRAM_WEB_VIEW_CONTAINER_URL")
                            ?: "",
                    type = navigationParams.params?.getSerializableSafe(
                            "BETA_PROGRAM_WEB_VIEW_TYPE",
                            BetaProgramWebViewType::class.java
                    )
            )
            navigationParams.destination == NavigationDestination.BETA_PROGRAM_FAQ.destinationString
            -> Command.Navigation.LeafPage.BetaProgramFAQListScreenDialog
            navigationParams.destination == NavigationDestination.BETA_PROGRAM_CTA.destinationString
            -> {
                // As in the feedback branch, a deep-link name outside `PageDeepLinkType` makes
                // `valueOf` throw, while a missing one leaves the argument null.
                val params = DialogParams.load(navigationParams.params)
                val deepLinkType = BetaProgramCTADialog.getDeepLinkType(navigationParams.params)
                // A missing `ctaID` becomes an empty string.
                Command.Navigation.LeafPage.BetaProgramCTA(
                        params.isSubLeafPage,
                        navigationParams.params?.getString("ctaID").orEmpty(),
                        deepLinkType?.let { PageDeepLinkType.valueOf(it) }
                )
            }
            navigationParams.destination == NavigationDestination.APP_SETTINGS.destinationString
            -> Command.Navigation.LeafPage.AppSettings
            navigationParams.destination == NavigationDestination.MBCX_ADD_LOCATION.destinationString
            -> {
                // Loaded once so that `isSubLeafPage` and `flowId` come from the same parse.
                val params = DialogParams.load(navigationParams.params)
                // The station id is read with `?.getInt`, so it is null when `params` is null and
                // otherwise is whatever `getInt` returns for that key.
                Command.Navigation.LeafPage.WallboxLocationAdd(
                        navigationParams.params
                                ?.getInt("mbcxStationId"),
                        params.isSubLeafPage,
                        params.flowId
                )
            }
            navigationParams.destination == NavigationDestination.MBCX_SERVICE_EXPLANATION.destinationString
            -> Command.Navigation.LeafPage.MbCxServiceExplanation(
                    DialogParams.load(navigationParams.params).isSubLeafPage
            )
            navigationParams.destination == NavigationDestination.WALLBOX_DETAIL_FRAGMENT.destinationString -> {
                // The `""` default covers a missing key, and `orEmpty()` covers a null `params`,
                // so `wallboxId` is never null.
                val wallboxId = navigationParams.params?.getString("wallboxId", "").orEmpty()
                // Both the `false` default and the `?: false` lead to `false`: the first for a
                // missing key, the second for a null `params`.
                val isRfidSupported = navigationParams.params?.getBoolean(
                        "wallboxRfidSupported",
                        false
                ) ?: false
                val isSubLeafPage = DialogParams.load(navigationParams.params).isSubLeafPage
                Command.Navigation.LeafPage.WallboxDetailScreen(
                        wallboxId,
                        isRfidSupported,
                        isSubLeafPage
                )
            }
            navigationParams.destination == NavigationDestination.WALLBOX_ONBOARDING_ADD_FRAGMENT.destinationString -> {
                // The wallbox model is the one argument this command cannot do without, so it is
                // read before anything is built.
                val wallboxDetails = navigationParams.params?.getParcelableSafe(
                        "wallboxModel",
                        GetModelDetails::class.java
                )
                val params = DialogParams.load(navigationParams.params)
                // When the model is missing, `let` is skipped and the branch yields null, so
                // `create` returns null silently, with no warning like the one in the
                // remote-update-details branch.
                wallboxDetails?.let {
                    Command.Navigation.LeafPage.WallboxOnboardingAdd(
                            params.isSubLeafPage,
                            it,
                            params.flowId
                    )
                }
            }
            navigationParams.destination == NavigationDestination.WALLBOX_ONBOARDING_ADD_NON_CONNECTED_FRAGMENT.destinationString
            -> Command.Navigation.LeafPage.WallboxOnboardingNonConnectedAdd(
                    DialogParams.load(navigationParams.params).isSubLeafPage
            )
            navigationParams.destination == NavigationDestination.QR_SCANNER_FRAGMENT.destinationString
            -> {
                // Declared with `var` so that a missing config can be replaced by the default
                // built below.
                var qrScannerConfig = navigationParams.params?.getParcelableSafe(
                        "qrScannerConfig",
                        QrScannerConfig::class.java
                )
                // A null config, whether from a null `params` or a missing `qrScannerConfig`
                // entry, is replaced by a default. So this branch, unlike the wallbox-onboarding
                // one, always yields a command.
                if (qrScannerConfig == null) {
                    // The default has a header with the wallbox-scan title string and a visible
                    // close button, and null as its second argument.
                    qrScannerConfig = QrScannerConfig(
                            Header(
                                    titleTextResId = R.string.mystar_leafpage_mbcx_onboarding_wallbox_scan_qr,
                                    closeButtonVisibility = true
                            ),
                            null
                    )
                }
                Command.Navigation.LeafPage.QrScanner(
                        qrScannerConfig,
                        DialogParams.load(navigationParams.params).isSubLeafPage
                )
            }
            navigationParams.destination == NavigationDestination.NACS_READ_MORE_SCREEN.destinationString
            -> Command.Navigation.LeafPage.NacsReadMoreScreen
            // Here and in the SDK service branch, `params` is passed to the command unparsed, so
            // null reaches the command as null.
            navigationParams.destination == NavigationDestination.NEWSFLASH_CUSTOMIZATION.destinationString
            -> Command.Navigation.LeafPage.NewsFlashCustomization(navigationParams.params)
            navigationParams.destination == NavigationDestination.SDK_SERVICE_DETAILS.destinationString
            -> Command.Navigation.LeafPage.SdkServiceDetail(navigationParams.params)
            navigationParams.destination == NavigationDestination.VEHICLE_LOCK.destinationString
            -> Command.Navigation.LeafPage.VehicleLock(
                    DialogParams.load(navigationParams.params).isSubLeafPage
            )
            // The scheduler helper reads `params` itself, and its result is passed on whole.
            navigationParams.destination == NavigationDestination.SERVICE_SCHEDULER.destinationString
            -> Command.Navigation.LeafPage.ServiceScheduler(
                    ServiceSchedulerLeafPageFragment.createCommandNavigationParams(navigationParams.params)
            )
            navigationParams.destination == NavigationDestination.INCIDENCE_PAGE.destinationString
            -> Command.Navigation.LeafPage.IncidenceScreen(
                    DialogParams.load(navigationParams.params).isSubLeafPage
            )
            navigationParams.destination == NavigationDestination.OCCUPANT_PRESENCE_DETECTION.destinationString
            -> Command.Navigation.LeafPage.OccupantPresenceDetection(
                    DialogParams.load(navigationParams.params).isSubLeafPage
            )
            // The four routines branches differ only in the command type; each reads nothing but
            // the sub-leaf-page flag.
            navigationParams.destination == NavigationDestination.ROUTINES_OVERVIEW.destinationString
            -> Command.Navigation.LeafPage.Routines(
                    DialogParams.load(navigationParams.params).isSubLeafPage
            )
            navigationParams.destination == NavigationDestination.ROUTINES_LANDING_PAGE.destinationString
            -> Command.Navigation.LeafPage.RoutinesLanding(
                    DialogParams.load(navigationParams.params).isSubLeafPage
            )
            navigationParams.destination == NavigationDestination.CREATE_ROUTINE.destinationString
            -> Command.Navigation.LeafPage.CreateRoutine(
                    DialogParams.load(navigationParams.params).isSubLeafPage
            )
            navigationParams.destination == NavigationDestination.ROUTINES_WHAT_IS_ROUTINES.destinationString
            -> Command.Navigation.LeafPage.WhatIsRoutines(
                    DialogParams.load(navigationParams.params).isSubLeafPage
            )
            navigationParams.destination == NavigationDestination.SCHEDULED_SERVICE_APPOINTMENT.destinationString
            -> {
                // The helper gives one object whose two fields feed the command in the order
                // upcoming appointment first, then the sub-leaf-page flag.
                val params = ScheduledServiceAppointmentDialog.createCommandNavigationParams(navigationParams.params)
                Command.Navigation.LeafPage.ScheduledServiceAppointment(
                        params.upcomingServiceAppointment,
                        params.asSubLeafPage
                )
            }
            else -> null
        }
    }

    /**
     * Holds the logging tag used by the remote-software-update-details branch when it returns
     * null.
     */
    companion object {
        private const val TAG = "GlobalLeafPageNavigationFactory"
    }
}
