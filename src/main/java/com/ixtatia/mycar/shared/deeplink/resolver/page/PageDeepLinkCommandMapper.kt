/*
 * Translates an in-app deep link into the navigation command that opens the matching screen, or
 * null when nothing should open. Only page-navigation links are handled. Each page type maps to a
 * leaf page, a home tab or a profile or parking screen. A few cases read live state at call time
 * before choosing: the current vehicle status snapshot, the stored digital key handover flag, and
 * the device or vehicle position. Some commands also carry the link's raw text or its id. Types
 * not listed and every other link kind give null.
 */
package com.ixtatia.mycar.shared.deeplink.resolver.page

import com.ixtatia.mycar.carstatus.domain.vehicle.VehicleStatusManager
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.screen.leafpage.digitalkeyhandover.DigitalKeyHandoverSharedPrefsRepository
import com.ixtatia.mycar.screen.leafpage.groupedrcp.GroupedRcpType
import com.ixtatia.mycar.screen.leafpage.vehicleservice.StarterBatteryHealthAvailability
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.deeplink.resolver.DeepLinkCommandMapper
import com.ixtatia.mycar.shared.deeplink.resolver.InAppDeepLink
import com.ixtatia.mycar.shared.extension.getVehicleLocationIfValidOrNull
import com.ixtatia.mycar.shared.helper.isOccupantPresenceDetectionBlockedByVVRStates
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes

/**
 * Holds no mutable state of its own. The injected providers are consulted only inside map for the
 * page types that need them, so each call reflects their values at that moment.
 */
class PageDeepLinkCommandMapper(
    private val locationProvider: LocationProvider,
    private val vehicleDataProvider: VehicleDataProvider,
    private val vehicleStatusManager: VehicleStatusManager,
    private val availabilityStarterBatteryHealth: StarterBatteryHealthAvailability,
    private val digitalKeyHandoverSharedPrefsRepository: DigitalKeyHandoverSharedPrefsRepository,
) : DeepLinkCommandMapper {

    /**
     * The safe cast turns any link that is not a PageNavigation into null, which the let skips.
     * Inside the when, the later casts of deepLink to PageNavigation act on that same object, so
     * they cannot fail.
     */
    override fun map(deepLink: InAppDeepLink): Command.Navigation? = with(deepLink) {
        this as? InAppDeepLink.PageNavigation
    }?.let { navigationCommand ->
        when (navigationCommand.type) {

            PageDeepLinkType.DOORS -> Command.Navigation.LeafPage.VehicleLock()
            PageDeepLinkType.WINDOWS -> Command.Navigation.LeafPage.Windows()
            PageDeepLinkType.SUNROOF -> Command.Navigation.LeafPage.Sunroof()
            PageDeepLinkType.VEHICLE_ACCESS -> Command.Navigation.LeafPage.VehicleAccess()

            PageDeepLinkType.AUXHEATING -> Command.Navigation.LeafPage.AuxHeat()
            PageDeepLinkType.ENGINE -> Command.Navigation.LeafPage.Engine()
            PageDeepLinkType.VEHICLE_SERVICE -> Command.Navigation.LeafPage.VehicleService()

            PageDeepLinkType.ALARM -> Command.Navigation.LeafPage.CarAlarm()
            // Both collision types open the same park damage page and pass the full raw link on,
            // so the target page can read any parameters itself.
            PageDeepLinkType.COLLISION,
            PageDeepLinkType.COLLISION_QR_SCAN,
            -> Command.Navigation.LeafPage.ParkDamage(
                deepLink = (deepLink as InAppDeepLink.PageNavigation).rawDeepLink,
            )
            PageDeepLinkType.VALET_PROTECT -> Command.Navigation.LeafPage.ValetProtect()
            PageDeepLinkType.SPEED_ALERT -> Command.Navigation.LeafPage.SpeedAlert()

            PageDeepLinkType.CHARGING -> Command.Navigation.LeafPage.VehicleBattery()
            // Falls back to the vehicle service page instead of returning null. For example, if no
            // vehicle status has been emitted yet, the helper returns false and VehicleService is
            // opened.
            PageDeepLinkType.BATTERY_HEALTH -> if (batteryHealthAndChargingAvailable(vehicleStatusManager)) {
                Command.Navigation.LeafPage.BatteryHealthAndCharging()
            } else {
                Command.Navigation.LeafPage.VehicleService()
            }
            PageDeepLinkType.PRECONDITIONING -> Command.Navigation.LeafPage.Precond()

            // The plain geofence link and the violations link open the same geofencing tab. Only
            // the flag differs: false here, true on the next line.
            PageDeepLinkType.GEOFENCE -> Command.Navigation.HomeTab.OpenGeofencing(false)
            PageDeepLinkType.GEOFENCE_VIOLATIONS -> Command.Navigation.HomeTab.OpenGeofencing(true)
            PageDeepLinkType.STOLEN_VEHICLE_HELP -> Command.Navigation.LeafPage.StolenVehicleHelp()
            // The location passed on can be null, either because the status flow holds no value
            // yet or because the extension yields null for that status. OpenVehicleLocation must
            // accept that.
            PageDeepLinkType.VEHICLE_FINDER -> Command.Navigation.HomeTab.OpenVehicleLocation(vehicleStatusManager.vehicleStatusFlow.value?.vehicleStatus?.getVehicleLocationIfValidOrNull())
            PageDeepLinkType.TRIP_DATA -> Command.Navigation.LeafPage.TripData()

            PageDeepLinkType.CHINA_WALLBOX -> Command.Navigation.LeafPage.ChinaWallBox()
            // The general and shared wallbox links are not told apart. Both open the same wallbox
            // page.
            PageDeepLinkType.GENERAL_WALLBOX,
            PageDeepLinkType.SHARE_WALLBOX
            -> Command.Navigation.LeafPage.WallBox()

            PageDeepLinkType.INTELLIGENT_ASSISTANT -> Command.Navigation.LeafPage.IntelligentAssistant()

            PageDeepLinkType.PARKING_OFFSTREET_RESERVATION -> Command.Navigation.HomeTab.OpenParkingOnBoarding(OnBoardingTypes.OFFSTREET_RESERVATION)
            PageDeepLinkType.PARKING_ONBOARDING_ACCESSPAY -> Command.Navigation.HomeTab.OpenParkingOnBoarding(OnBoardingTypes.ACCESS_PAY)
            // Unlike the other parking types, this one goes to the profile screen, not to parking
            // onboarding.
            PageDeepLinkType.PARKING_NAVIGATE_TO_PROFILE -> Command.Navigation.OpenProfileScreen
            PageDeepLinkType.PARKING_ONSTREET_PAYMENT -> Command.Navigation.HomeTab.OpenParkingOnBoarding(OnBoardingTypes.ONSTREET_PAYMENT)
            // The link's id is passed through unchanged, so the details screen can receive null
            // when the link has none.
            PageDeepLinkType.PARKING_TRANSACTION -> Command.Navigation.OpenParkingTransactionDetails((deepLink as InAppDeepLink.PageNavigation).id)

            PageDeepLinkType.SPA_CONTAINER -> Command.Navigation.LeafPage.SpaContainer(
                deepLink = (deepLink as InAppDeepLink.PageNavigation).rawDeepLink,
            )
            PageDeepLinkType.MAP_VIEW -> Command.Navigation.HomeTab.OpenMapTab
            PageDeepLinkType.LIGHTS_SETTINGS -> Command.Navigation.LeafPage.GroupedRcpLeafPage(
                type = GroupedRcpType.GROUP_LIGHTS_SETTINGS,
            )
            PageDeepLinkType.VEHICLE_DISPLAYS -> Command.Navigation.LeafPage.GroupedRcpLeafPage(
                type = GroupedRcpType.GROUP_VEHICLE_DISPLAY,
            )
            PageDeepLinkType.ROUTE_SETTINGS -> Command.Navigation.LeafPage.RouteSettings
            PageDeepLinkType.VEHICLE_SETTINGS -> Command.Navigation.LeafPage.VehicleSettings
            PageDeepLinkType.REMOTE_SOFTWARE_UPDATE -> Command.Navigation.LeafPage.RemoteSoftwareUpdate()
            PageDeepLinkType.TIRE_PRESSURE -> Command.Navigation.LeafPage.TirePressure()
            // The zoom level is fixed at 15.0. The centre point can be null when neither the
            // device nor the vehicle position is valid.
            PageDeepLinkType.CHARGING_STATION -> Command.Navigation.HomeTab.OpenChargingStationSearch(aroundPoi = getGeoCoordinate(), withZoomLevel = 15.0)
            PageDeepLinkType.APP_CONFIGURATOR -> Command.Navigation.LeafPage.AppConfigurator()

            PageDeepLinkType.ECO_HOME -> Command.Navigation.LeafPage.EcoHome()
            PageDeepLinkType.ECO_SCORE -> Command.Navigation.LeafPage.EcoScore()
            PageDeepLinkType.CAMERA -> Command.Navigation.LeafPage.Camera()
            PageDeepLinkType.SPEECH_COMMAND -> Command.Navigation.LeafPage.SpeechCommand()
            // A link without an id still opens the reservation detail, with an empty reservation
            // id instead of null.
            PageDeepLinkType.CHINA_CHARGING_RESERVATION_DETAIL -> Command.Navigation.LeafPage.QuickReservationDetail(
                reservationId = (deepLink as InAppDeepLink.PageNavigation).id ?: "",
            )
            PageDeepLinkType.CHINA_CHARGING_ADVANCED_SETTING -> Command.Navigation.LeafPage.ChargingAdvancedSetting()
            // This plain beta program entry passes only the type. The feedback and sundown types
            // below add an app key taken from the id.
            PageDeepLinkType.BETA_PROGRAM -> Command.Navigation.LeafPage.BetaProgram(
                deepLinkType = navigationCommand.type,
            )
            PageDeepLinkType.EMERGENCY_KEY_DEACTIVATION -> Command.Navigation.LeafPage.RemoteKeyDeactivation()
            // A stored preference decides the target. When it says onboarding can be skipped, the
            // handover page opens directly; otherwise the onboarding flow opens first.
            PageDeepLinkType.DIGITAL_KEY_HANDOVER -> if (digitalKeyHandoverSharedPrefsRepository.shouldSkipOnboarding()) {
                Command.Navigation.LeafPage.DigitalKeyHandover()
            } else {
                Command.Navigation.LeafPage.DigitalKeyHandoverOnboarding()
            }
            // The digital car key link maps directly, with no check of stored or vehicle state.
            PageDeepLinkType.DIGITAL_CAR_KEY -> Command.Navigation.LeafPage.AndroidCarKey()
            // Here the id carries the program's app key. A missing id becomes an empty string
            // rather than null.
            PageDeepLinkType.BETA_PROGRAM_FEEDBACK,
            PageDeepLinkType.BETA_PROGRAM_SUNDOWN,
            -> Command.Navigation.LeafPage.BetaProgram(
                deepLinkType = navigationCommand.type,
                appKey = navigationCommand.id ?: "",
            )
            // Here the id carries the CTA's id. A missing id becomes an empty string.
            PageDeepLinkType.BETA_PROGRAM_CTA -> Command.Navigation.LeafPage.BetaProgramCTA(
                ctaID = navigationCommand.id ?: "",
                deepLinkType = navigationCommand.type,
            )
            // The routines, SiriusXM and aftersales entries that follow map one type to one page
            // each, with no arguments taken from the link.
            PageDeepLinkType.ROUTINES_LANDING -> Command.Navigation.LeafPage.Routines()
            PageDeepLinkType.SIRIUS_XM -> Command.Navigation.LeafPage.SiriusXm()
            PageDeepLinkType.LEGAL_INSPECTION -> Command.Navigation.LeafPage.AftersalesLegalInspection()
            PageDeepLinkType.NEXT_SERVICE -> Command.Navigation.LeafPage.AftersalesNextService()
            PageDeepLinkType.MOBILO -> Command.Navigation.LeafPage.AftersalesMobilo()
            PageDeepLinkType.WARRANTY -> Command.Navigation.LeafPage.AftersalesWarranty()
            PageDeepLinkType.BOOKING -> Command.Navigation.LeafPage.OnlineAppointmentBooking()

            // HV battery calibration opens its page without checking vehicle status, unlike the
            // battery health case above.
            PageDeepLinkType.HV_BATTERY_CALIBRATION -> Command.Navigation.LeafPage.HvBatteryCalibration()

            // No navigation while the vehicle state blocks occupant presence detection
            PageDeepLinkType.OCCUPANT_PRESENCE_DETECTION -> Command.Navigation.LeafPage.OccupantPresenceDetection()
                .takeIf { vehicleStatusManager.vehicleStatusFlow.value?.isOccupantPresenceDetectionBlockedByVVRStates() != true }

            // An id on the link selects one highlight's detail page, passing false as its first
            // argument. Without an id, the general feature highlights page opens.
            PageDeepLinkType.FEATURE_HIGHLIGHTS -> with(deepLink as InAppDeepLink.PageNavigation) {
                this.id?.let { Command.Navigation.LeafPage.FeatureHighlightsDetail(false, featureHighlightId = it) }
                    ?: Command.Navigation.LeafPage.FeatureHighlights()
            }

            else -> null
        }
    }

    // Prefers the device position and falls back to the vehicle position
    private fun getGeoCoordinate(): GeoCoordinate? = locationProvider.getPositionIfValid() ?: vehicleDataProvider.positionIfValid

    /**
     * Returns false when the status flow holds no value. Otherwise the availability check runs on
     * the snapshot's vehicleStatus, so a missing snapshot and an unavailable feature both lead to
     * the vehicle service fallback.
     */
    private fun batteryHealthAndChargingAvailable(vehicleStatusManager: VehicleStatusManager) =
        vehicleStatusManager.vehicleStatusFlow.value?.run { availabilityStarterBatteryHealth.isAvailable(vehicleStatus) } ?: false
}
