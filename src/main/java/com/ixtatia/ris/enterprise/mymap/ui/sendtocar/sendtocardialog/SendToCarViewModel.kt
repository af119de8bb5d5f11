/*
 * Runs the send-to-car dialog. On creation it loads the user's vehicles with their send-to-car
 * capabilities and sorts them into selectable, fetch-failed, not-activated and not-supported
 * groups in the observable items list. It then sends either a route or a single POI to the
 * selected car. Callers set the payload first through updateRouteDetails or
 * updateSinglePoiDestination; onSendClicked refreshes the token and hands off to sendRoute or
 * sendPoi, which report back through SendToCarEvents and the sticky hint LiveData. Adapter state,
 * permission and head-unit connection feed each car row's Bluetooth status and sendActive,
 * recomputed after every list rebuild, flow emission, adapter change and click.
 */
package com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog

import android.Manifest
import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.utils.extensions.replaceAt
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mm.bluetooth.ConnectionState
import com.ixtatia.mm.bluetooth.MBBluetoothManagerAbstraction
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.domain.sendpoi.SendPoiChannel
import com.ixtatia.ris.enterprise.mymap.domain.sendpoi.SendPoiHandler
import com.ixtatia.ris.enterprise.mymap.domain.sendpoi.SendPoiResult
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.SendToCarError
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.SendToCarException
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.ShareableSendToCarWaypoint
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.VehicleWithCapabilities
import com.ixtatia.ris.enterprise.mymap.helper.MapDataHelper
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.SendToCarEvents
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.FetchErrorItem
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.NotActivatedItem
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.NotSupportedItem
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.SelectableCarItem
import com.ixtatia.ris.enterprise.shared.extension.checkSelfPermissionGranted
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.RouteType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarCapability
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarPoi
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityHeadUnitType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.tracking.map.OriginTypes
import com.ixtatia.ris.enterprise.shared.tracking.map.SendToCarEvent
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.BluetoothUtils
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A car can take a single POI through the backend, or through Bluetooth where the Bluetooth
 * connection feature is on.
 */
private fun ableToSendPoi(capabilities: List<SendToCarCapability>, bluetoothSupported: Boolean): Boolean =
    SendToCarCapability.SINGLE_POI_BACKEND in capabilities ||
        (bluetoothSupported && SendToCarCapability.SINGLE_POI_BLUETOOTH in capabilities)

/**
 * Observes the lifecycle so onResume can retry a Bluetooth connection, and listens for adapter
 * changes so the connection attempt and the per-car indicator follow the adapter.
 */
class SendToCarViewModel(
    application: Application,
    private val vehicleImageProvider: VehicleImageProvider,
    private val myCarProvider: MyCarProviderAbstraction,
    private val sendToCarRepository: SendToCarRepository,
    internal val viewMapper: SendToCarViewMapper,
    private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
    private val mapDataHelper: MapDataHelper,
    private val sendPoiHandler: SendPoiHandler,
    private val localeHelper: LocaleHelper,
    private val bluetoothManager: MBBluetoothManagerAbstraction,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider
) : AndroidViewModel(application), DefaultLifecycleObserver, BluetoothUtils.BluetoothStateListener {

    companion object {
        /**
         * Subtracted in getWaypointsInBetweenLabel to leave only the stops between start and
         * destination.
         */
        private const val FIRST_AND_LAST_WAYPOINT = 2
        /**
         * Also stands as the stop count of 1 reported for a single POI when no route is set.
         */
        private const val LAST_WAYPOINT = 1

        private const val MIN_WAYPOINT_LIMIT = 2
        /**
         * Passed as the log tag when a row is built from a vehicle's capability result.
         */
        private const val TAG = "SendToCarDialog"
    }

    // Rows in display order, rebuilt wholesale by setGeneratedItemList; the selected car is found
    // by scanning this list for a SelectableCarItem whose selected flag is true.
    val items = MutableLiveArrayList<MultipleRecyclerItem>()

    // Send payload: onSendClicked sends a route when both routeWaypoints and routeType are set,
    // and a POI when singlePoiDestination is set, so if both were set both sends would launch.
    private var routeWaypoints: List<ShareableSendToCarWaypoint>? = null
    private var singlePoiDestination: ShareableSendToCarWaypoint? = null
    private var routeType: RouteType? = null
    val title = NonNullableLiveData("")
    val address = NonNullableLiveData("")
    val editMode = NonNullableLiveData(false)
    // Starts true so the dialog shows a spinner until setGeneratedItemList clears it; the error
    // branches in init do not clear it.
    val loading = NonNullableLiveData(true)
    val sendLoading = NonNullableLiveData(false)
    // Written by both refreshSendActive and onTitleChanged, so whichever ran last decides whether
    // Send is enabled.
    val sendActive = NonNullableLiveData(false)
    val stickyHintIsVisible = NonNullableLiveData(false)
    val stickyHintIsError = NonNullableLiveData(false)
    val stickyHintTitle = NonNullableLiveData("")
    val stickyHintMessage = NonNullableLiveData("")
    val originType = NonNullableLiveData(OriginTypes.MME_APP)
    // Carries a callback: the UI is expected to request the permission and invoke the callback
    // with the outcome, which connects on grant and stores the result in hasBluetoothPermission.
    val bluetoothPermissionRequestEvent = MutableLiveEvent<(Boolean) -> Unit>()

    // Last car list handed to generateItemList after the route filter, kept so onTryAgain can swap
    // in one reloaded vehicle and rebuild.
    private var currentList: ArrayList<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>? =
        null

    // BLUETOOTH_CONNECT is a runtime permission only from API 31 (S); older versions count as
    // granted. Read once at construction, then changed only by the permission callback.
    var hasBluetoothPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        application.checkSelfPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        true
    }

    init {
        // Fetch starts at construction; success builds the list with the currently selected
        // FIN/VIN, an error carrying a SendToCarException emits its own error, and any other
        // result emits NETWORK.
        viewModelScope.launch {
            sendToCarRepository.getCarsWithCapabilities().apply {
                when (this) {
                    is OnSuccess -> {
                        generateItemList(
                            this.get(),
                            myCarProvider.selectedFinOrVin
                        )
                    }

                    is OnError -> {
                        if (this.exception is SendToCarException) {
                            SendToCarEvents.onErrorEvent.sendEvent((this.exception as SendToCarException).error)
                        } else {
                            SendToCarEvents.onErrorEvent.sendEvent(SendToCarError.NETWORK)
                        }
                    }
                    else -> SendToCarEvents.onErrorEvent.sendEvent(SendToCarError.NETWORK)
                }
            }
        }
        // Every connection-state emission refreshes the indicator with the adapter state queried
        // at that moment; collection ends when viewModelScope is cancelled.
        bluetoothManager.connectionStateFlow.onEach {
            refreshBluetoothStateIndicator()
        }.launchIn(viewModelScope)
    }

    fun onSendClicked() {
        // Spinner on, edit mode off and hint hidden before anything async, so the UI locks
        // immediately.
        sendLoading.value = true
        editMode.value = false
        stickyHintIsVisible.value = false
        // Stops reported: route size if a route is set, else 1 for a single POI, else 0; e.g. a
        // four-waypoint route tracks stops = 4.
        val waypointsCount =
            routeWaypoints?.size ?: if (singlePoiDestination != null) LAST_WAYPOINT else 0
        SendToCarEvent.SendToCarFlowEvent(
            action = "send",
            stops = waypointsCount,
            originType = originType.value
        ).trackEvent()
        viewModelScope.launch {
            // Token is refreshed before sending; on failure a NETWORK error is emitted and the
            // spinner stopped.
            when (IngressRepository.getRefreshedToken()) {
                is MBResult.Success -> {
                    // With no selected car the send ends quietly with only the spinner reset.
                    val selectedCar = findSelectedItem() ?: run {
                        sendLoading.value = false
                        return@launch
                    }
                    routeWaypoints?.let { waypoints ->
                        routeType?.let { routeType ->
                            sendRoute(selectedCar, waypoints, routeType, title.value)
                        }
                    }
                    singlePoiDestination?.let { singlePoi ->
                        sendPoi(selectedCar, singlePoi, title.value)
                    }
                }
                is MBResult.Error -> {
                    SendToCarEvents.onErrorEvent.sendEvent(SendToCarError.NETWORK)
                    sendLoading.value = false
                }
            }
        }
    }

    // The handler picks the delivery channel from the car's capabilities and head unit type,
    // falling back to UNKNOWN when the provider has none; the result is then routed to the success
    // or failure handler.
    private fun sendPoi(
        selectedCar: SelectableCarItem,
        singlePoi: ShareableSendToCarWaypoint,
        poiTitle: String
    ) {
        viewModelScope.launch {
            val result = sendPoiHandler.sendPoi(
                finOrVin = selectedCar.vehicle.finOrVin,
                poi = SendToCarPoi(
                    location = singlePoi.convertToSendToCarWaypoint(),
                    title = poiTitle
                ),
                capabilities = selectedCar.capabilities,
                originType = originType.value,
                headUnitType = vehicleCapabilitiesProvider.headUnitType ?: CapabilityHeadUnitType.UNKNOWN
            )

            // Any result other than Success counts as failure.
            when (result) {
                is SendPoiResult.Success -> {
                    onSendPoiSuccess(selectedCar, result)
                }
                else -> {
                    onSendPoiFailed(selectedCar, result)
                }
            }
        }
    }

    // Shows a sticky error hint whose title is the message followed by the bracketed error code,
    // e.g. message "X" with code 42 gives "X[42]", and stops the spinner.
    private fun onSendPoiFailed(
        selectedCar: SelectableCarItem,
        result: SendPoiResult
    ) {
        MyStarLogger.e("Send poi failed. Reason: $result")

        // Bluetooth wording only when the car's capability list is exactly one entry and that
        // entry is SINGLE_POI_BLUETOOTH; a car with both backend and Bluetooth gets the generic
        // message.
        val hintTitle = if (selectedCar.capabilities?.size == 1
            && selectedCar.capabilities?.contains(SendToCarCapability.SINGLE_POI_BLUETOOTH) == true
        ) {
            viewMapper.bluetoothErrorMessage
        } else {
            viewMapper.genericErrorMessage
        }
        val errorCode = result.evaluateErrorCode()
        stickyHintTitle.postValue("$hintTitle[$errorCode]")
        stickyHintMessage.postValue("")
        stickyHintIsVisible.postValue(true)
        stickyHintIsError.postValue(true)
        sendLoading.postValue(false)
    }

    // Stops the spinner, emits the loading event, then the success event; the Bluetooth channel
    // flag drops the hint text from the success dialog.
    private fun onSendPoiSuccess(
        selectedCar: SelectableCarItem,
        result: SendPoiResult.Success
    ) {
        MyStarLogger.d("Sending via ${result.sendPoiChannel} poi succeed")
        sendLoading.postValue(false)

        SendToCarEvents.onLoadingEvent.sendEvent(Unit)

        val viaBt = result.sendPoiChannel == SendPoiChannel.BLUETOOTH
        SendToCarEvents.onSuccessEvent.sendEvent(
            createSuccessDialogInfo(selectedCar.vehicle, viaBt)
        )
    }

    // Converts every waypoint and sends through the repository; success opens the success dialog
    // with its hint, and any non-OnSuccess result shows the generic error hint and stops the
    // spinner.
    private fun sendRoute(
        selectedCar: SelectableCarItem,
        routeWaypoints: List<ShareableSendToCarWaypoint>,
        routeType: RouteType,
        routeTitle: String
    ) {
        viewModelScope.launch {
            val result = sendToCarRepository.sendRoute(
                finOrVin = selectedCar.vehicle.finOrVin,
                waypoints = routeWaypoints.map { it.convertToSendToCarWaypoint() },
                routeType = routeType,
                title = routeTitle
            )
            if (result is OnSuccess<*>) {
                sendLoading.postValue(false)
                SendToCarEvents.onSuccessEvent.sendEvent(
                    createSuccessDialogInfo(selectedCar.vehicle)
                )
            } else {
                MyStarLogger.e("Send route failed. Reason: $result")
                showHint(viewMapper.genericErrorMessage, isError = true)
                sendLoading.postValue(false)
            }
        }
    }

    // Counts stops between start and destination: 5 waypoints give 3, 2 give 1 and 1 gives 0, by
    // the branches below; an empty list yields -1.
    private fun getWaypointsInBetweenLabel(waypoints: List<ShareableSendToCarWaypoint>): String {
        val waypointsSize = if (waypoints.size > FIRST_AND_LAST_WAYPOINT) {
            // waypoints without start - destination
            waypoints.size - FIRST_AND_LAST_WAYPOINT
        } else {
            // only destination
            waypoints.size - LAST_WAYPOINT
        }
        return viewMapper.getWaypointsInBetweenLabel(waypointsSize)
    }

    fun onCancelClicked() {
        // Same stop count rule as onSendClicked, tracked before the dialog is told to close.
        val waypointsCount =
            routeWaypoints?.size ?: if (singlePoiDestination != null) LAST_WAYPOINT else 0
        SendToCarEvent.SendToCarFlowEvent(
            action = "cancel",
            stops = waypointsCount,
            originType = originType.value
        ).trackEvent()

        SendToCarEvents.onCloseEvent.sendEvent(Unit)
    }

    /**
     * Tries to help the user to resolve the errors they might be facing:
     *
     * 1. The Bluetooth adapter is off: This will redirect the user to bt settings page on which
     * they will be able to turn on the adapter
     *
     * 2. If the bluetooth permission is denied, this will redirect the user to the app settings
     */
    fun tryToResolveError() {
        // Adapter off is checked first, so a user with both problems is sent to Bluetooth settings
        // before app settings; with neither, nothing happens.
        when {
            isBluetoothOff() -> SendToCarEvents.navigateToBluetoothSettings.sendEvent(Unit)
            !hasBluetoothPermission -> SendToCarEvents.navigateToAppSettings.sendEvent(Unit)
            else -> {}
        }
    }

    // Uses the status the listener reports rather than querying the adapter again.
    override fun onBluetoothStatusChanged(bluetoothStatus: BluetoothUtils.BluetoothStatus) {
        connectWithBluetoothIfAvailable()
        refreshBluetoothStateIndicator(bluetoothStatus)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Re-attempts the connection on each resume, e.g. after the user returns from a settings
        // screen.
        connectWithBluetoothIfAvailable()
    }

    // Default argument queries the adapter when no status is passed. Off marks every active car
    // OFF and skips the per-car connection mapping; On resets cars to DEFAULT before the mapping
    // overwrites them; other statuses go straight to the mapping.
    private fun refreshBluetoothStateIndicator(
        bluetoothStatus: BluetoothUtils.BluetoothStatus = BluetoothUtils.getBluetoothState(
            getApplication()
        )
    ) {
        // Connection state may be replaced through updateConnectionStatus before it is mapped per
        // car.
        val connectionStatus = updateConnectionStatus(bluetoothManager.connectionState)

        when (bluetoothStatus) {
            BluetoothUtils.BluetoothStatus.BLUETOOTH_OFF -> {
                getSelectableCars().forEach {
                    it.updateBluetoothConnectionStatus(
                        SelectableCarItem.BluetoothConnectionStatus.OFF
                    )
                }
                refreshSendActive()
                return
            }

            BluetoothUtils.BluetoothStatus.BLUETOOTH_ON -> {
                getSelectableCars().forEach {
                    it.updateBluetoothConnectionStatus(
                        SelectableCarItem.BluetoothConnectionStatus.DEFAULT
                    )
                }
            }
            else -> { }
        }
        getSelectableCars().forEach {
            it.updateBluetoothConnectionStatus(
                toBluetoothConnectionStatus(connectionStatus, it.vehicle.finOrVin)
            )
        }
        refreshSendActive()
    }

    // Only the selected car matters; with none, Send stays disabled and the hint is left as it
    // was. A car that is not Bluetooth-only always enables Send and hides the hint. A
    // Bluetooth-only car goes through the checks below in order, and the first match wins.
    fun refreshSendActive() {
        var enableSend = false
        findSelectedItem()?.let { selectedCar ->
            if (selectedCar.isBluetoothOnly.value) {
                when {
                    // Phone without Bluetooth enables Send and leaves the hint unchanged.
                    !isBluetoothSupportedByPhone() -> enableSend = true
                    isBluetoothOff() -> {
                        showHint(
                            hintTitle = viewMapper.bluetoothOffTitle,
                            hintMessage = viewMapper.bluetoothOffMessage,
                            isError = false
                        )
                    }
                    !hasBluetoothPermission -> {
                        showHint(
                            hintTitle = viewMapper.bluetoothPermissionMissingTitle,
                            hintMessage = viewMapper.bluetoothPermissionMissingMessage,
                            isError = false
                        )
                    }
                    // While connecting the hint is hidden but enableSend stays false.
                    isCarConnectingViaBluetooth(selectedCar) -> hideHint()
                    // Two no-connection cases differ only by whether some other active car is
                    // connected, which picks the message.
                    !isCarConnectedViaBluetooth(selectedCar) && !isAnyCarConnectedViaBluetooth() -> {
                        showHint(
                            hintTitle = viewMapper.bluetoothNoConnectedCarErrorMessage,
                            isError = false
                        )
                    }
                    !isCarConnectedViaBluetooth(selectedCar) && isAnyCarConnectedViaBluetooth() -> {
                        showHint(
                            hintTitle = viewMapper.bluetoothSelectedCarIsNotConnectedErrorMessage,
                            isError = false
                        )
                    }
                    else -> {
                        hideHint()
                        enableSend = true
                    }
                }
            } else {
                hideHint()
                enableSend = true
            }
        }
        sendActive.value = enableSend
    }

    fun onTitleChanged(title: String) {
        // Set from the title alone, overriding the Bluetooth result until refreshSendActive runs
        // again.
        sendActive.value = title.isNotEmpty()
    }

    fun updateSinglePoiDestination(destination: ShareableSendToCarWaypoint) {
        singlePoiDestination = destination

        // addressText fills both the formatted and the plain address fields; the title falls back
        // to street and house number when the waypoint has none.
        val address = Address.Factory.create(
            city = destination.city,
            countryCode = destination.countryCode,
            country = destination.country,
            district = destination.district,
            houseNumber = destination.houseNumber,
            postalCode = destination.postalCode,
            street = destination.street,
            addressFormatted = destination.addressText,
            state = destination.state,
            addressText = destination.addressText
        )

        title.value = destination.title ?: address.getStreetAndNumber()
        this.address.value = address.getFormatted()
    }

    fun updateRouteDetails(
        routeWaypoints: List<ShareableSendToCarWaypoint>,
        routeType: RouteType,
        routeTitle: String
    ) {
        this.routeWaypoints = routeWaypoints
        this.routeType = routeType
        this.title.value = routeTitle
        // Address line shows the count of stops between start and destination instead of an
        // address.
        this.address.value = getWaypointsInBetweenLabel(
            routeWaypoints
        )
    }

    fun onEditClicked() {
        // Editing is blocked while a send is in flight.
        if (sendLoading.value.not()) {
            editMode.value = true
        }
    }

    // Builds the success dialog text from the current payload and vehicle; the top line depends on
    // whether a non-empty route is set.
    private fun createSuccessDialogInfo(
        vehicleInfo: VehicleInfo,
        viaBluetooth: Boolean = false
    ): SuccessDialogInfo {
        val modelLicensePlate = vehicleInfo.licensePlate
        val successDialogTitle = viewMapper.successDialogTitle
        val successDialogInfoTopText =
            if (!routeWaypoints.isNullOrEmpty()) {
                viewMapper.successDialogInfoTopRoute
            } else {
                viewMapper.successDialogInfoTopSinglePoi
            }
        val modelLabel = vehicleInfo.model
        // Car label: model "M" with plate "P" gives "M (P)"; an empty or null plate gives the
        // model or "" if that is null; an empty model with a plate gives the plate.
        val vehicle = when {
            modelLicensePlate.isNullOrEmpty() || modelLabel.isNullOrEmpty() -> {
                when {
                    modelLicensePlate.isNullOrEmpty() -> {
                        modelLabel ?: ""
                    }
                    else -> {
                        modelLicensePlate
                    }
                }
            }
            else -> {
                // "<model> (<licenseplate>)"
                "$modelLabel ($modelLicensePlate)"
            }
        }
        // Bluetooth deliveries show no hint line.
        val successDialogInfoHint =
            if (viaBluetooth) {
                viewMapper.emptyString
            } else {
                viewMapper.successDialogInfoHint
            }
        val successDialogPositiveButtonText =
            viewMapper.successDialogPositiveButtonText
        val waypointsCount =
            routeWaypoints?.size ?: if (singlePoiDestination != null) LAST_WAYPOINT else 0
        return SuccessDialogInfo(
            title = successDialogTitle,
            top = successDialogInfoTopText,
            car = vehicle,
            hint = successDialogInfoHint,
            positiveButtonText = successDialogPositiveButtonText,
            waypointCount = waypointsCount
        )
    }

    // Sorts cars into four groups and rebuilds the rows, then tries a Bluetooth connection. Checks
    // run in order: known capabilities that cannot send mean not supported, even when
    // preconditions exist; non-empty preconditions mean not activated; sendable capabilities mean
    // selectable; an OnError result means the fetch failed; everything else, such as a success
    // with null capabilities, is not supported.
    fun generateItemList(
        list: List<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>,
        selectedVin: String?
    ) {
        val selectable = ArrayList<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>()
        val infoFetchFailed = ArrayList<VehicleInfo>()
        val notActivated = ArrayList<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>()
        val notSupported = ArrayList<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>()

        // A route can only be sent to the selected vehicle
        val carList = routeWaypoints?.let {
            if (it.isNotEmpty()) {
                list.filter { car ->
                    selectedVin == car.first.finOrVin
                }
            } else list
        } ?: list

        // onTryAgain rebuilds from this filtered copy, not the full fetch result.
        currentList = ArrayList(carList)

        carList.forEach { car ->
            val capabilitiesSupported =
                featureVisibilityChecker.isFeatureVisible("ris-mycar-all-bluetooth-connection")
            val capabilities = (car.second as? OnSuccess<VehicleWithCapabilities>)?.get()?.capabilities
            if (capabilities != null && !ableToSendPoi(capabilities, capabilitiesSupported)) {
                notSupported.add(car)
                return@forEach
            }

            if ((car.second as? OnSuccess<VehicleWithCapabilities>)?.get()?.preconditions?.isNotEmpty() == true) {
                notActivated.add(car)
            } else if ((car.second as? OnSuccess<VehicleWithCapabilities>)?.get()?.capabilities?.run {
                    ableToSendPoi(this, capabilitiesSupported)
                } == true
            ) {
                if (selectedVin == car.first.finOrVin) {
                    // Selected vehicle goes to index 0 so it heads the selectable section.
                    selectable.add(0, car)
                } else {
                    selectable.add(car)
                }
            } else if (car.second is OnError) {
                infoFetchFailed.add(car.first)
            } else {
                notSupported.add(car)
            }
        }

        setGeneratedItemList(infoFetchFailed, carList, selectable, selectedVin, notActivated, notSupported)
        connectWithBluetoothIfAvailable()
    }

    // Acts only when the manager is DISCONNECTED and the Bluetooth feature is visible. It pools
    // the capabilities of all active cars and, if any offers SINGLE_POI_BLUETOOTH, asks the UI for
    // permission. The request can repeat on every rebuild, resume or adapter change while
    // disconnected.
    private fun connectWithBluetoothIfAvailable() {
        val isBluetoothEnabled =
            featureVisibilityChecker.isFeatureVisible("ris-mycar-all-bluetooth-connection")
        if (bluetoothManager.connectionState == ConnectionState.DISCONNECTED &&
            isBluetoothEnabled
        ) {
            val supportedCapabilities = ArrayList<SendToCarCapability>()
            getSelectableCars().forEach {
                supportedCapabilities.addAll(it.capabilities ?: emptyList())
            }
            if (isAnyCarSupportingSendToCarViaBluetooth(supportedCapabilities)) {
                bluetoothPermissionRequestEvent.sendEvent { granted ->
                    if (granted) bluetoothManager.connect()
                    hasBluetoothPermission = granted
                }
            }
        }
    }

    // If every car's fetch failed, a NETWORK error is emitted and the old rows stay. Otherwise
    // rows are rebuilt in the fixed order selectable, fetch-failed, not-activated, not-supported,
    // with one change dispatch at the end. The indicator is refreshed either way.
    private fun setGeneratedItemList(
        infoFetchFailed: ArrayList<VehicleInfo>,
        list: List<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>,
        selectable: ArrayList<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>,
        selectedVin: String?,
        notActivated: ArrayList<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>,
        notSupported: ArrayList<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>
    ) {
        loading.value = false
        // E.g. three cars all OnError emit the error; three cars with one failure show a
        // FetchErrorItem header followed by that car. Zero cars also matches, since 0 equals 0.
        if (infoFetchFailed.size == list.size) {
            SendToCarEvents.onErrorEvent.sendEvent(SendToCarError.NETWORK)
        } else {
            items.value.clear()
            addSelectable(selectable, selectedVin)
            addTryAgain(infoFetchFailed)
            addNotActivated(notActivated)
            addNotSupported(notSupported)
            items.dispatchChange()
        }
        refreshBluetoothStateIndicator()
    }

    private fun addSelectable(
        selectable: List<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>,
        selectedVin: String?
    ) {
        // The cast holds because generateItemList adds to selectable only entries whose result is
        // OnSuccess with sendable capabilities.
        items.value.addAll(
            selectable.map {
                MyStarLogger.d("VehicleWithCapabilities: ${it.second}", TAG)
                createVehicleItem(
                    it.first,
                    CarItemState.ACTIVE,
                    selectedVin == it.first.finOrVin,
                    (it.second as OnSuccess<VehicleWithCapabilities>).get().capabilities
                )
            }
        )
    }

    // Failed cars follow a FetchErrorItem header in NO_CAPABILITIES state; their try-again
    // callback leads to onTryAgain.
    private fun addTryAgain(infoFetchFailed: List<VehicleInfo>) {
        if (infoFetchFailed.isNotEmpty()) {
            items.value.add(FetchErrorItem())
            items.value.addAll(
                infoFetchFailed.map {
                    createVehicleItem(it, CarItemState.NO_CAPABILITIES)
                }
            )
        }
    }

    // Not-activated cars follow a NotActivatedItem header and carry no capabilities, so they never
    // feed the Bluetooth checks.
    private fun addNotActivated(notActivated: List<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>) {
        if (notActivated.isNotEmpty()) {
            items.value.add(NotActivatedItem())
            items.value.addAll(
                notActivated.map {
                    MyStarLogger.d("VehicleWithCapabilities: ${it.second}", TAG)
                    createVehicleItem(it.first, CarItemState.NOT_ACTIVATED)
                }
            )
        }
    }

    // Not-supported cars follow a NotSupportedItem header, built the same way.
    private fun addNotSupported(notSupported: List<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>) {
        if (notSupported.isNotEmpty()) {
            items.value.add(NotSupportedItem())
            items.value.addAll(
                notSupported.map {
                    MyStarLogger.d("VehicleWithCapabilities: ${it.second}", TAG)
                    createVehicleItem(it.first, CarItemState.NOT_SUPPORTED)
                }
            )
        }
    }

    // Every row shares viewModelScope and calls back into onTryAgain and onSelectableItemClicked;
    // the Bluetooth feature flag is read again for each row.
    private fun createVehicleItem(
        vehicle: VehicleInfo,
        active: CarItemState,
        selected: Boolean = false,
        capabilities: List<SendToCarCapability>? = null
    ) = SelectableCarItem(
        context = getApplication(),
        active = active,
        selected = selected,
        vehicle = vehicle,
        vehicleImageProvider = vehicleImageProvider,
        viewModelScope = viewModelScope,
        onTryAgainCallback = { item -> onTryAgain(item) },
        onItemClickedCallback = { item -> onSelectableItemClicked(item) },
        localeHelper = localeHelper,
        capabilities = capabilities,
        isBluetoothFeatureEnabled =
            featureVisibilityChecker.isFeatureVisible("ris-mycar-all-bluetooth-connection")
    )

    // Only ACTIVE rows can be selected, and selecting one clears all others; clicks on any row
    // still recompute sendActive.
    private fun onSelectableItemClicked(item: SelectableCarItem) {
        if (item.active.value == CarItemState.ACTIVE) {
            item.selected.value = true
            items.value.filterIsInstance<SelectableCarItem>().forEach {
                if (it != item) {
                    it.selected.value = false
                }
            }
            refreshBluetoothStateIndicator()
        }
        refreshSendActive()
    }

    // CONNECTED becomes per-car: only the car whose head unit matches is CONNECTED. CONNECTING is
    // shown only when items holds a single row; e.g. one active car plus a FetchErrorItem header
    // and a failed car makes three rows and gives DEFAULT.
    private fun toBluetoothConnectionStatus(
        connectionState: ConnectionState,
        finOrVin: String
    ): SelectableCarItem.BluetoothConnectionStatus {
        return when {
            connectionState is ConnectionState.CONNECTED -> {
                val selectedCarIsConnected = bluetoothManager.isConnectedToHeadUnit(finOrVin)
                if (selectedCarIsConnected) {
                    SelectableCarItem.BluetoothConnectionStatus.CONNECTED
                } else {
                    SelectableCarItem.BluetoothConnectionStatus.DEFAULT
                }
            }
            connectionState is ConnectionState.CONNECTING -> {
                if (areMultipleVehiclesAvailable().not()) {
                    SelectableCarItem.BluetoothConnectionStatus.CONNECTING
                } else {
                    SelectableCarItem.BluetoothConnectionStatus.DEFAULT
                }
            }
            else -> {
                SelectableCarItem.BluetoothConnectionStatus.DEFAULT
            }
        }
    }

    // First selected row, or null when none is selected.
    private fun findSelectedItem() = items.value.filterIsInstance<SelectableCarItem>().find {
        it.selected.value
    }

    private fun areMultipleVehiclesAvailable(): Boolean {
        // Counts every row, headers and inactive cars included.
        return items.value.size > 1
    }

    // Adapter state is queried fresh on each call, so no status is cached here.
    private fun isBluetoothSupportedByPhone(): Boolean {
        val bluetoothState = BluetoothUtils.getBluetoothState(getApplication())
        return bluetoothState != BluetoothUtils.BluetoothStatus.BLUETOOTH_NOT_SUPPORTED
    }

    private fun isBluetoothOff(): Boolean {
        val bluetoothState = BluetoothUtils.getBluetoothState(getApplication())
        return bluetoothState == BluetoothUtils.BluetoothStatus.BLUETOOTH_OFF
    }

    // Checks the pooled capabilities of all active cars, not any single car.
    private fun isAnyCarSupportingSendToCarViaBluetooth(capabilities: List<SendToCarCapability>?) =
        capabilities?.contains(SendToCarCapability.SINGLE_POI_BLUETOOTH) ?: false

    private fun isCarConnectedViaBluetooth(selectedCar: SelectableCarItem) =
        selectedCar.bluetoothConnectionStatus == SelectableCarItem.BluetoothConnectionStatus.CONNECTED

    private fun isCarConnectingViaBluetooth(selectedCar: SelectableCarItem) =
        selectedCar.bluetoothConnectionStatus == SelectableCarItem.BluetoothConnectionStatus.CONNECTING

    private fun isAnyCarConnectedViaBluetooth() = getSelectableCars().any {
        it.bluetoothConnectionStatus == SelectableCarItem.BluetoothConnectionStatus.CONNECTED
    }

    // Only ACTIVE rows, so not-activated, not-supported and fetch-failed cars never get Bluetooth
    // status updates.
    private fun getSelectableCars() = items.value.filterIsInstance<SelectableCarItem>().filter {
        it.active.value == CarItemState.ACTIVE
    }

    // postValue delivers on the main thread later, so reading these values right after a call may
    // still show the old hint.
    private fun showHint(hintTitle: String, hintMessage: String = "", isError: Boolean) {
        stickyHintTitle.postValue(hintTitle)
        stickyHintMessage.postValue(hintMessage)
        stickyHintIsError.postValue(isError)
        stickyHintIsVisible.postValue(true)
    }

    private fun hideHint() {
        stickyHintIsVisible.postValue(false)
    }

    // When umvc() is true and mstcbcs() returns a pair, its first value is used as an index into
    // the active cars. With no car at that index the passed state is returned; otherwise the
    // manager's current state is returned if non-null. In every other case the passed state is
    // returned.
    private fun updateConnectionStatus(connectionStatus: ConnectionState): ConnectionState {
        if (mapDataHelper.umvc()) {
            mapDataHelper.mstcbcs()?.let {
                val carToBeUsedForSendToCar = getSelectableCars().getOrNull(
                    index = it.first
                )
                if (carToBeUsedForSendToCar == null) {
                    return connectionStatus
                }
                val virtualConnectionStatus = bluetoothManager.connectionState
                if (virtualConnectionStatus != null) {
                    return virtualConnectionStatus
                }
            }
        }
        return connectionStatus
    }

    // Shows the spinner, reloads capabilities for one car, swaps it into currentList by matching
    // finOrVin and rebuilds with the currently selected VIN. With no match the list is rebuilt
    // unchanged; if currentList is null the spinner stays on.
    private fun onTryAgain(item: SelectableCarItem) {
        loading.postValue(true)
        viewModelScope.launch {
            val updatedVehicle = sendToCarRepository.loadVehicleCapabilities(item.vehicle)
            currentList?.let { list ->
                val changedVehicle =
                    list.firstOrNull { it.first.finOrVin == updatedVehicle.first.finOrVin }
                changedVehicle?.let {
                    val changedVehicleIndex = list.indexOf(it)
                    list.replaceAt(changedVehicleIndex, updatedVehicle)
                }
                generateItemList(
                    list = list,
                    selectedVin = myCarProvider.selectedFinOrVin
                )
                loading.postValue(false)
            }
        }
    }
}
