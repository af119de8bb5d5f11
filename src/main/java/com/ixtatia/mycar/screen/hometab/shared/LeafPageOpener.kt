/*
 * Turns home-tab shortcut taps and other home-tab actions into navigation commands and posts them
 * to the SingleLiveEvent queue the caller passes in. On the shortcut path, each ShortcutType maps
 * to one Command. A tracking event is then recorded with the type's tracking id and the current
 * screen, and only after that is the command sent. Station searches use the device location and
 * fall back to the vehicle position, with a zoom level from the companion constants. The class
 * keeps no mutable fields, so every call reads the injected repository and providers at the moment
 * it runs.
 */
package com.ixtatia.mycar.screen.hometab.shared

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.leafpage.digitalkeyhandover.DigitalKeyHandoverSharedPrefsRepository
import com.ixtatia.mycar.screen.leafpage.groupedrcp.GroupedRcpType
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.tracking.shortcut.ShortcutEvent

/**
 * The handover preferences decide between onboarding and the key page, and the two position
 * providers feed the station searches and the vehicle finder.
 */
class LeafPageOpener(
    private val digitalKeyHandoverSharedPrefsRepository: DigitalKeyHandoverSharedPrefsRepository,
    private val locationProvider: LocationProvider,
    private val vehicleDataProvider: VehicleDataProvider
    ) {

    /**
     * The when is an expression with no else branch, so any new ShortcutType fails to compile
     * until it gets a branch here.
     */
    fun openLeafPageByShortcut(commandQueue: SingleLiveEvent<Command>, widgetType: ShortcutType, favorite: Boolean, currentScreen: String) {
        // The tracking id comes from the shortcut type itself, so tracking is the same whichever
        // command that type maps to.
        val trackingId = widgetType.trackingId

        val command = when (widgetType) {
            ShortcutType.AUXHEAT -> Command.Navigation.LeafPage.AuxHeat()
            ShortcutType.VEHICLE_LOCK -> Command.Navigation.LeafPage.VehicleLock()
            ShortcutType.SUNROOF -> Command.Navigation.LeafPage.Sunroof()
            ShortcutType.WINDOWS -> Command.Navigation.LeafPage.Windows()
            ShortcutType.ENGINE -> Command.Navigation.LeafPage.Engine()
            ShortcutType.APP_CONFIGURATOR -> Command.Navigation.LeafPage.AppConfigurator()
            ShortcutType.SPA_CONTAINER -> Command.Navigation.LeafPage.SpaContainer()
            ShortcutType.CHINA_WALLBOX -> Command.Navigation.LeafPage.ChinaWallBox()
            ShortcutType.CAMERA -> Command.Navigation.LeafPage.Camera()
            ShortcutType.SPEECH_COMMAND -> Command.Navigation.LeafPage.SpeechCommand()
            // The coordinate can be null when neither position is available; it is passed on
            // unchanged.
            ShortcutType.CHARGING_STATIONS ->
                Command.Navigation.HomeTab.OpenChargingStationSearch(geoCoordinateForStationSearch, CHARGING_STATION_SEARCH_ZOOM_LEVEL)
            ShortcutType.INTELLIGENT_ASSISTANT -> Command.Navigation.LeafPage.IntelligentAssistant()
            ShortcutType.ECO_SCORE -> Command.Navigation.LeafPage.EcoScore()
            ShortcutType.ECO_HOME -> Command.Navigation.LeafPage.EcoHome()
            ShortcutType.ZEV_PRECOND -> Command.Navigation.LeafPage.Precond()
            ShortcutType.CAR_ALARM -> Command.Navigation.LeafPage.CarAlarm()
            ShortcutType.VEHICLE_ACCESS -> Command.Navigation.LeafPage.VehicleAccess()
            ShortcutType.VEHICLE_SERVICE -> Command.Navigation.LeafPage.VehicleService()
            ShortcutType.ZEV_VEHICLE_BATTERY -> Command.Navigation.LeafPage.VehicleBattery()
            ShortcutType.TIRE_PRESSURE -> Command.Navigation.LeafPage.TirePressure()
            ShortcutType.SPEED_ALERT -> Command.Navigation.LeafPage.SpeedAlert()
            ShortcutType.VALET_PROTECT -> Command.Navigation.LeafPage.ValetProtect()
            ShortcutType.GEOFENCING -> Command.Navigation.HomeTab.OpenGeofencing()
            // Uses only the vehicle position, with no device-location fallback, unlike the station
            // searches.
            ShortcutType.VEHICLE_FINDER ->
                Command.Navigation.HomeTab.OpenVehicleLocation(vehicleDataProvider.positionIfValid)
            // RouteSettings and VehicleSettings are referenced without a constructor call, so the
            // same instance is sent each time.
            ShortcutType.ROUTE_SETTINGS -> Command.Navigation.LeafPage.RouteSettings
            ShortcutType.VEHICLE_SETTINGS -> Command.Navigation.LeafPage.VehicleSettings
            ShortcutType.LIGHTS_SETTINGS ->
                Command.Navigation.LeafPage.GroupedRcpLeafPage(type = GroupedRcpType.GROUP_LIGHTS_SETTINGS)
            ShortcutType.VEHICLE_DISPLAYS ->
                Command.Navigation.LeafPage.GroupedRcpLeafPage(type = GroupedRcpType.GROUP_VEHICLE_DISPLAY)
            ShortcutType.REMOTE_KEY_DEACTIVATION -> Command.Navigation.LeafPage.RemoteKeyDeactivation()
            ShortcutType.REMOTE_SOFTWARE_UPDATE -> Command.Navigation.LeafPage.RemoteSoftwareUpdate()
            ShortcutType.STOLEN_VEHICLE_HELP -> Command.Navigation.LeafPage.StolenVehicleHelp()
            // The preference is read at tap time, so a stored change takes effect on the next tap.
            ShortcutType.DIGITAL_KEY_HANDOVER -> openDigitalKeyHandoverLeafPage()
            ShortcutType.NEWS_FLASH_SETTINGS -> Command.Navigation.LeafPage.NewsFlashSettings()
            ShortcutType.OWNERS_INFO -> Command.Navigation.LeafPage.OwnersInfoDialog()
            ShortcutType.WALLBOX -> Command.Navigation.LeafPage.WallBox()
            // Uses the same device-then-vehicle fallback as charging but its own zoom constant.
            ShortcutType.FUELING -> Command.Navigation.HomeTab.OpenFuelingStationSearch(geoCoordinateForStationSearch, FUELING_STATION_SEARCH_ZOOM_LEVEL)
            ShortcutType.ROUTINES -> Command.Navigation.LeafPage.Routines()
            ShortcutType.ANDROID_CAR_KEY -> Command.Navigation.LeafPage.AndroidCarKey()
            ShortcutType.BETA_PROGRAM -> Command.Navigation.LeafPage.BetaProgram()
        }

        openAndTrackLeafPageOpening(commandQueue, command, trackingId, favorite, currentScreen)
    }

    /**
     * The favorite flag picks the event type, FavoriteShortcutClicked or ShortcutClicked. The
     * event is recorded before the command is queued.
     */
    private fun openAndTrackLeafPageOpening(commandQueue: SingleLiveEvent<Command>, pageCommand: Command, pageTrackingId: String, favorite: Boolean, currentScreen: String) {
        if (favorite) ShortcutEvent.FavoriteShortcutClicked(pageTrackingId, currentScreen).trackEvent()
        else ShortcutEvent.ShortcutClicked(pageTrackingId, currentScreen).trackEvent()
        commandQueue.send(pageCommand)
    }

    // Prefers the device location and falls back to the vehicle position
    internal val geoCoordinateForStationSearch: GeoCoordinate?
        get() = locationProvider.getPositionIfValid() ?: vehicleDataProvider.positionIfValid

    /**
     * If shouldSkipOnboarding returns true, the handover page opens directly. If it returns false,
     * the onboarding page opens first.
     */
    private fun openDigitalKeyHandoverLeafPage(): Command {
        return if (digitalKeyHandoverSharedPrefsRepository.shouldSkipOnboarding()) {
            Command.Navigation.LeafPage.DigitalKeyHandover()
        } else {
            Command.Navigation.LeafPage.DigitalKeyHandoverOnboarding()
        }
    }

    /**
     * Always tracked as a favorite click with the fixed ids "favorites" and "home", whatever
     * screen the user is on.
     */
    fun openShortcutDialog(commandQueue: SingleLiveEvent<Command>) {
        ShortcutEvent.FavoriteShortcutClicked("favorites", "home").trackEvent()
        commandQueue.send(Command.Navigation.LeafPage.Shortcuts(true))
    }

    /**
     * Unlike the shortcut path, this records no tracking event.
     */
    fun openWarningsDialog(commandQueue: SingleLiveEvent<Command>) {
        commandQueue.send(Command.Navigation.LeafPage.Warnings(false))
    }

    /**
     * The vehicle info may be null and is forwarded as-is. The contract and service overview
     * openers below require a non-null value.
     */
    fun openFamilyAppsActivity(commandQueue: SingleLiveEvent<Command>, vehicleInfo: VehicleInfo?) {
        commandQueue.send(Command.Navigation.LeafPage.FamilyApps(vehicleInfo))
    }

    /**
     * Sends the same command as the CHARGING_STATIONS shortcut but records no tracking event.
     */
    fun openChargingStations(commandQueue: SingleLiveEvent<Command>) {
        commandQueue.send(Command.Navigation.HomeTab.OpenChargingStationSearch(geoCoordinateForStationSearch, CHARGING_STATION_SEARCH_ZOOM_LEVEL))
    }

    fun openChargingTransactions(commandQueue: SingleLiveEvent<Command>) {
        commandQueue.send(Command.Navigation.LeafPage.ChargingTransactions)
    }

    fun openChargingContracts(commandQueue: SingleLiveEvent<Command>, vehicleInfo: VehicleInfo) {
        commandQueue.send(Command.Navigation.LeafPage.ChargingContract(vehicleInfo))
    }

    fun openServiceOverview(commandQueue: SingleLiveEvent<Command>, vehicleInfo: VehicleInfo) {
        commandQueue.send(Command.Navigation.LeafPage.ServiceOverview(vehicleInfo))
    }

    /**
     * Map zoom levels sent with the station-search commands; all three are 15.0.
     */
    companion object {
        const val CHARGING_STATION_SEARCH_ZOOM_LEVEL = 15.0
        const val WASH_STATION_SEARCH_ZOOM_LEVEL = 15.0
        const val FUELING_STATION_SEARCH_ZOOM_LEVEL = 15.0
    }
}
