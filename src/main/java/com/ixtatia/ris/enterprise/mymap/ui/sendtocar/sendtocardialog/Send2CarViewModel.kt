package com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog

import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarCapability
import android.content.Context
import androidx.lifecycle.ViewModel
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarPoi
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.utils.extensions.replaceAt
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.login.business.Token
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.ris.enterprise.mymap.features.senttocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.SendToCarError
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.SendToCarException
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.ShareableSendToCarWaypoint
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.VehicleWithCapabilities
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.SendToCarEvents
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.FetchErrorItem
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.NotActivatedItem
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.NotSupportedItem
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.items.SelectableCarItem
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageProvider
import kotlinx.coroutines.launch

/**
 * Returns true if any of the capabilities allows sending a single POI to the car.
 */
fun List<SendToCarCapability>.ableToSendPoi(): Boolean {
    if (isEmpty()) {
        return false
    }
    // Only the two single-POI capabilities count; any other entries are skipped.
    for (capability in this) {
        if (capability == SendToCarCapability.SINGLE_POI_BLUETOOTH ||
            capability == SendToCarCapability.SINGLE_POI_BACKEND
        ) {
            return true
        }
    }
    return false
}

internal class Send2CarViewModel(
    private val context: Context,
    private val vehicleImageProvider: VehicleImageProvider,
    private val myCarProvider: MyCarProviderAbstraction,
    private val sendToCarRepository: SendToCarRepository
) : ViewModel(), ViewModelScope {

    private var currentWayPoint: ShareableSendToCarWaypoint? = null
    private var currentList: ArrayList<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>? =
        null

    val items = MutableLiveArrayList<MultipleRecyclerItem>()

    val title = NonNullableLiveData("")
    val address = NonNullableLiveData("")
    val editMode = NonNullableLiveData(false)
    val loading = NonNullableLiveData(true)
    val sendLoading = NonNullableLiveData(false)
    val sendActive = NonNullableLiveData(false)
    val sendError = NonNullableLiveData(false)

    init {
        sendToCarRepository.getCarsWithCapabilities(this) { capabilities ->
            when (capabilities) {
                is OnSuccess -> {
                    val carsWithCapabilities = capabilities.get()
                    generateItemList(carsWithCapabilities, myCarProvider.selectedCar?.finOrVin)
                }
                is OnError -> {
                    val exception = capabilities.exception
                    // Errors that carry their own SendToCarError are forwarded as they are. Any
                    // other failure is reported as NETWORK.
                    if (exception is SendToCarException) {
                        SendToCarEvents.onErrorEvent.sendEvent(exception.error)
                    } else {
                        SendToCarEvents.onErrorEvent.sendEvent(SendToCarError.NETWORK)
                    }
                }
                else -> SendToCarEvents.onErrorEvent.sendEvent(SendToCarError.NETWORK)
            }
        }
    }

    /**
     * The user successfully chose a car and wants to send the location
     * Let's ingress and trigger this step
     */
    fun onSendClicked() {
        val selectedCar = items.value.filterIsInstance<SelectableCarItem>()
            .firstOrNull { it.selected.value }
        // Nothing happens unless a car is selected and a waypoint has been set.
        ifNotNull(selectedCar, currentWayPoint) { car, waypoint ->
            sendLoading.value = true
            // Editing is closed and any earlier send error is cleared before the request starts.
            // While sendLoading is true, onEditClicked cannot reopen the editor.
            editMode.value = false
            sendError.value = false
            MBIngressKit.refreshTokenIfRequired()
                .onComplete { token ->
                    sendPoi(token, car, waypoint)
                }
                .onFailure {
                    SendToCarEvents.onErrorEvent.sendEvent(SendToCarError.NETWORK)
                    sendLoading.value = false
                }
        }
    }

    /**
     * The user pressed the close button, we tell the screen to close
     */
    fun onCancelClicked() {
        SendToCarEvents.onCloseEvent.sendEvent(Unit)
    }

    /**
     * Recalculate the state of the send button here by checking if any car is selected
     */
    fun refreshSendActive() {
        sendActive.value = items.value.filterIsInstance<SelectableCarItem>()
            .any { it.selected.value }
    }

    /**
     * Store the waypoint and show its title and formatted address
     */
    fun updateLocation(send2CarWaypoint: ShareableSendToCarWaypoint?) {
        // A null waypoint is ignored, so the previous waypoint and its texts stay in place.
        send2CarWaypoint?.let { location ->
            currentWayPoint = location
            val address = Address.Factory.create(
                city = location.city,
                country = location.country,
                district = location.district,
                houseNumber = location.houseNumber,
                postalCode = location.postalCode,
                street = location.street,
                state = location.state
            )
            // When the waypoint has no title, the street and house number are shown instead.
            title.value = location.title ?: address.getStreetAndNumber()
            this.address.value = address.getFormatted()
        }
    }

    /**
     * The user clicked to edit the title and address of the destination
     * If we are in sending state the edit field should be inactive
     */
    fun onEditClicked() {
        if (!sendLoading.value) {
            editMode.value = true
        }
    }

    /**
     * With a precondition free car and complete address we may trigger send
     *
     * @param token MBingress.Token
     * @param item Precondition free car item
     */
    private fun sendPoi(token: Token, item: SelectableCarItem, waypoint: ShareableSendToCarWaypoint) {
        val poi = SendToCarPoi(waypoint.convertToSendToCarWaypoint(), waypoint.title)
        // The car is addressed by its finOrVin, using the access token from the refresh step.
        MBCarKit.sendToCarService().sendPoi(token.accessToken, item.vehicle.finOrVin, poi)
            .onComplete {
                // We sent the location successfully
                sendLoading.value = false
                // A successful send closes the dialog. A failure instead sets sendError and leaves
                // the dialog open so the user can try again.
                SendToCarEvents.onCloseEvent.sendEvent(Unit)
            }
            .onFailure {
                // Something went wrong on the service side
                sendError.value = true
                sendLoading.value = false
            }
    }

    /**
     * We now have the capabilities data, map it and add the necessary recycler item(s)
     *
     * @param list List<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>
     */
    fun generateItemList(list: List<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>, selectedVin: String?) {
        val selectableList = arrayListOf<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>()
        val fetchErrorList = arrayListOf<VehicleInfo>()
        val notActiveList = arrayListOf<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>()
        val notSupportedList = arrayListOf<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>()
        // Save this list for "retry" functionality later
        currentList = arrayListOf(*list.toTypedArray())
        list.forEach { pair ->
            when {
                // Branch order matters: a car with any preconditions lands in the not-activated
                // list even if it could receive POIs. A null preconditions list counts as none.
                pair.second is OnSuccess && (pair.second as OnSuccess<VehicleWithCapabilities>).get().preconditions?.isNotEmpty() ?: false -> {
                    // Not active since there are preconditions
                    notActiveList.add(pair)
                }
                // Reached only when there are no preconditions. A null capabilities object counts
                // as unable, so that car falls through to not supported.
                pair.second is OnSuccess && (pair.second as OnSuccess<VehicleWithCapabilities>).get().capabilities?.ableToSendPoi() ?: false -> {
                    // Active since the car is able to receive POIs
                    // Prefer the selected car
                    if (selectedVin == pair.first.finOrVin) {
                        // The car matching selectedVin goes to index 0. Every other sendable car
                        // keeps its input order after it.
                        selectableList.add(0, pair) // We add it on top
                    } else {
                        selectableList.add(pair) // We add it at the end
                    }
                }
                pair.second is OnError -> {
                    // Fetching capabilities caused an error
                    fetchErrorList.add(pair.first)
                }
                else -> {
                    notSupportedList.add(pair)
                }
            }
        }
        loading.value = false
        // This is also true for an empty list (0 == 0), so having no cars raises the network error
        // too. In that case the existing items and their selection are left as they were.
        if (fetchErrorList.size == list.size) {
            // We encountered a general network issue
            SendToCarEvents.onErrorEvent.sendEvent(SendToCarError.NETWORK)
        } else {
            // Map all the items and notify for an update
            items.value.clear()
            addSelectable(selectableList, selectedVin)
            addTryAgain(fetchErrorList)
            addNotActivated(notActiveList)
            addNotSupported(notSupportedList)
            items.dispatchChange()
        }
    }

    /**
     * Add the selectable car item for every car we successfully loaded
     */
    private fun addSelectable(selectable: List<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>, selectedCar: String?) {
        items.value.addAll(
            selectable.map {
                MBLoggerKit.d("VehicleWithCapabilities: " + it.second)
                // Only this path can pre-select a car. Every other item uses the default selected
                // = false.
                createVehicleItem(it.first, CarItemState.ACTIVE, selectedCar == it.first.finOrVin)
            }
        )
    }

    /**
     * Add the selectable car item for every car we couldn't load
     */
    private fun addTryAgain(infoFetchFailed: List<VehicleInfo>) {
        // A section header is added only when the section has entries. The sendable cars above get
        // no header.
        if (infoFetchFailed.isNotEmpty()) {
            items.value.add(FetchErrorItem())
            items.value.addAll(
                infoFetchFailed.map { createVehicleItem(it, CarItemState.NO_CAPABILITIES) }
            )
        }
    }

    private fun addNotActivated(notActivated: List<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>) {
        if (notActivated.isNotEmpty()) {
            items.value.add(NotActivatedItem())
            items.value.addAll(
                notActivated.map {
                    MBLoggerKit.d("VehicleWithCapabilities: " + it.second)
                    createVehicleItem(
                        it.first,
                        CarItemState.NOT_ACTIVATED
                    )
                }
            )
        }
    }

    private fun addNotSupported(notSupported: List<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>) {
        if (notSupported.isNotEmpty()) {
            items.value.add(NotSupportedItem())
            items.value.addAll(
                notSupported.map {
                    MBLoggerKit.d("VehicleWithCapabilities: " + it.second)
                    createVehicleItem(
                        it.first,
                        CarItemState.NOT_SUPPORTED
                    )
                }
            )
        }
    }

    /**
     * Creates a small vehicle object we may display in the list
     *
     * @param vehicle VehicleInfo
     * @param active CarItemState
     * @return SelectableCarItem
     */
    private fun createVehicleItem(
        vehicle: VehicleInfo,
        active: CarItemState,
        selected: Boolean = false
    ): SelectableCarItem = SelectableCarItem(
        context, active, selected, vehicle, vehicleImageProvider, this,
        ::onSelectableItemClicked,
        ::onTryAgain
    )

    /**
     * A selectable car item has been clicked, so we set the car item as selected
     *
     * @param item SelectableCarItem
     */
    private fun onSelectableItemClicked(item: SelectableCarItem) {
        // Only ACTIVE items can be selected. Selecting one clears all the others, so at most one
        // car is ever selected.
        if (item.active.value == CarItemState.ACTIVE) {
            item.selected.value = true
            items.value.filterIsInstance<SelectableCarItem>()
                .forEach {
                    if (it != item) {
                        it.selected.value = false
                    }
                }
        }
        // Runs even when the click was ignored, so the send button always matches the current
        // selection.
        refreshSendActive()
    }

    /**
     * The user clicked the button to retry the capabilities call.
     * Let's do so, then replace the item with the result and update the list.
     *
     * @param item SelectableCarItem
     */
    private fun onTryAgain(item: SelectableCarItem) {
        // postValue is used because this state is also updated from inside the coroutine launched
        // below.
        loading.postValue(true)
        MBIngressKit.refreshTokenIfRequired()
            .onComplete { token ->
                launch {
                    val capabilities = sendToCarRepository.loadVehicleCapabilities(token.accessToken, item.vehicle)
                    currentList?.let {
                        // The fresh result is matched to the stored entry by finOrVin. If there is
                        // no match, the list is rebuilt unchanged.
                        val found = it.firstOrNull { pair ->
                            pair.first.finOrVin == capabilities.first.finOrVin
                        }
                        found?.let { found ->
                            it.replaceAt(it.indexOf(found), capabilities)
                        }
                        // Re-running the full mapping moves the retried car into whichever section
                        // its new result belongs to.
                        generateItemList(it, myCarProvider.selectedCar?.finOrVin)
                    }
                    loading.postValue(false)
                }
            }
            .onFailure {
                // A failed token refresh is reported as a session error rather than a network
                // error.
                SendToCarEvents.onErrorEvent.sendEvent(SendToCarError.SESSION)
                loading.postValue(false)
            }
    }
}
