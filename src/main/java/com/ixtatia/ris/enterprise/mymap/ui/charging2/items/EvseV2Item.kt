/*
 * Models one charging point of a station as a bindable list item. Display values are built once
 * from the EVSE data when the item is constructed. The init block then starts an estimated-cost
 * fetch and subscribes to reservation state, which swaps the title and availability. Cost details
 * are fetched on demand: showCostDetails fills the private price list, then picks a dialog on the
 * main dispatcher. Values are updated through postValue, so they can be written from whatever
 * dispatcher the shared coroutine scope uses.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.RatioUnit
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.costs.ChargingCostsFetcher
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionResult
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationReservation
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationReservationStatus
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationSpeed
import com.ixtatia.ris.enterprise.mymap.features.charging.convertTo
import com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCostsForEvse
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.v2.PriceElement
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.charging2.EvseChargingContext
import com.ixtatia.ris.enterprise.mymap.ui.charging2.TimeFormatter
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.PriceUtil
import com.ixtatia.ris.enterprise.shared.utils.toChargingSpeed
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit
import com.ixtatia.ris.enterprise.shared.utils.time.DurationFormatter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor parameters without val are used only while the item is built: in the
 * initializers below and in the init block.
 */
class EvseV2Item(
    override val isStartChargingButtonEnabled: Boolean,
    override val isMmChargeServiceAvailable: Boolean,
    override val ownMargin: Boolean = false,
    private val evseChargingContext: EvseChargingContext,
    private val isChaDemoCardEnable: Boolean,
    private val hasRemoteAccess: Boolean = false,
    private val coroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val navigator: MapNavigator,
    private val reservationTimeFormatter: TimeFormatter,
    private val context: Context,
    private val chargingCostsFetcher: ChargingCostsFetcher,
    private val durationFormatter: DurationFormatter,
    activeChargingSession: MutableLiveData<ChargingSessionResult>,
    vehicleDataProvider: VehicleDataProvider,
    startChargingSession: StartChargingSessionButton.StartChargingSession,
    chargingApi: ChargingApi,
    private val isTeslaStation: Boolean
) : EvseItem() {

    override val evseData: ChargingEvseData = evseChargingContext.evseData

    /**
     * The button is bound to this EVSE's cpo id, and its authentication state is set once from
     * hasRemoteAccess at construction.
     */
    override val startChargingButtonItem: StartChargingSessionButton =
        StartChargingSessionButton(
            connectedCpoEvseId = evseData.cpoEvseId,
            startChargingSession = startChargingSession,
            vehicleDataProvider = vehicleDataProvider,
            activeChargingSession = activeChargingSession
        ).apply { updateByAuthentication(hasRemoteAccess) }

    /**
     * Starts from the static EVSE availability; the reservation collector in init can switch it to
     * RESERVED and back.
     */
    override val availabilityState: NonNullableLiveData<EvseAvailability> =
        NonNullableLiveData(evseData.availability)

    /**
     * Holds the tariff elements from the latest fetchPrice, and is empty until showCostDetails has
     * run at least once.
     */
    private val priceElements: ArrayList<PriceElement> = arrayListOf()

    val loadingTariff: NonNullableLiveData<Boolean> = NonNullableLiveData(false)

    /**
     * Property initializers run in declaration order, so getTitle can read evseData here because
     * evseData is declared above it.
     */
    val title: NonNullableLiveData<String> = NonNullableLiveData(getTitle())

    /**
     * Shows the physical reference when present, otherwise falls back to the cpo EVSE id.
     */
    val evseId: NonNullableLiveData<String> =
        NonNullableLiveData(evseData.physicalRefOrCpoEvseId ?: evseData.cpoEvseId)

    val chargingSpeed: NonNullableLiveData<ChargingStationSpeed> =
        NonNullableLiveData(evseData.maxPower.toChargingSpeed().convertTo())

    val isContract: NonNullableLiveData<Boolean> = NonNullableLiveData(evseData.isContract())

    val maxPowerText: NonNullableLiveData<String> = NonNullableLiveData(
        context.resources.getString(
            R.string.mystar_charging_evse_max_power,
            evseData.maxPower.toLocalizedString()
        )
    )

    /**
     * Stays "-" until an estimate matching this EVSE arrives, and stays that way for Tesla
     * stations, which are never fetched.
     */
    val estimatedCosts: NonNullableLiveData<String> = NonNullableLiveData(NO_VALUE)

    val estimatedTime: NonNullableLiveData<String> = NonNullableLiveData(NO_VALUE)

    /**
     * Keeps the first entry per plug type, keyed on the first destructured component; for example,
     * types (A,…), (A,…), (B,…) yield two entries.
     */
    val plugTypes = MutableLiveArrayList(
        evseData.types
            .distinctBy { (evseType, _, _) -> evseType }
            .toList()
    )

    /**
     * Tesla stations force false without asking the fetcher.
     */
    private val showEstimatedCosts: NonNullableLiveData<Boolean> = NonNullableLiveData(
        if (isTeslaStation) false
        else chargingCostsFetcher.areEstimatedCostsAvailable(evseData)
    )

    val areTariffsAvailable: NonNullableLiveData<Boolean> =
        NonNullableLiveData(chargingCostsFetcher.areTariffsAvailable(evseData))

    /**
     * A plain Boolean read once from the current showEstimatedCosts value, so the layout sees a
     * fixed result rather than a live one.
     */
    val showEstimations =
        (isMmChargeServiceAvailable && showEstimatedCosts.value)

    val isTeslaStationLiveData: NonNullableLiveData<Boolean> = NonNullableLiveData(isTeslaStation)

    /**
     * Reads the vehicle's max state of charge once at construction and formats it with getMaxSoc.
     */
    val estimateForMaxSoc: NonNullableLiveData<String> = NonNullableLiveData(
        context.resources.getString(
            R.string.mystar_map_search_categories_charge_point_estimated_max_soc_description,
            vehicleDataProvider.maxSoc.value.getMaxSoc(context)
        )
    )

    val selected: NonNullableLiveData<Boolean> = NonNullableLiveData(false)

    override val layoutRes: Int
        get() = when {
            // The CHAdeMO layout is used only when the EVSE is CHAdeMO and that card is enabled;
            // every other case uses the v2 layout.
            evseData.isEvseCHAdeMo() && isChaDemoCardEnable -> {
                R.layout.item_charging_point_evse_chademo
            }
            else -> R.layout.item_charging_point_evse_v2
        }

    override val modelId: Int
        get() = BR.item

    init {
        coroutineScope.launch {
            // Runs in the shared scope, so the estimate arrives asynchronously after the initial
            // "-" values are shown.
            fetchCostsAndTime()
        }
        // This collector lives as long as coroutineScope and re-evaluates on every emitted
        // reservation state.
        chargingApi.reservationStationState.onEach { state ->
            when {
                // A reservation counts only when it is assigned to this EVSE and is found or
                // accepted. Any other state resets the title and availability to the static
                // values, including a reservation for a different EVSE.
                state.assignedCpoEvseId == evseData.cpoEvseId
                        && (state.reservationStatus == ChargingStationReservationStatus.RESERVATION_FOUND
                        || state.reservationStatus == ChargingStationReservationStatus.RESERVATION_ACCEPTED)
                -> {
                    title.postValue(getTitle(state))
                    availabilityState.postValue(EvseAvailability.RESERVED)
                }
                else -> {
                    title.postValue(getTitle())
                    availabilityState.postValue(evseData.availability)
                }
            }
        }.launchIn(coroutineScope)
    }

    /**
     * The price fetch runs on the scope's dispatcher, and the dialog is shown only after it
     * completes.
     */
    fun showCostDetails() {
        coroutineScope.launch {
            fetchPrice()
            withContext(mainDispatcher) {
                // With no price elements, the "no cost details" dialog is shown instead of an
                // empty list.
                if (priceElements.isEmpty()) {
                    navigator.showNoChargingCostsDetailsAvailableDialog()
                } else {
                    navigator.showChargingCostDetailsDialog(priceElements)
                }
            }
        }
    }

    /**
     * With a reservation, the title is its end time in "until" form; without one, it is the
     * availability label. The inner return leaves getTitle directly with that label.
     */
    private fun getTitle(state: ChargingStationReservation? = null): String {
        return state?.let { reservationTimeFormatter.convertToUntilFormat(it.reservationEndTime) }
            ?: run {
                return when (evseData.availability) {
                    EvseAvailability.AVAILABLE -> context.resources
                        .getString(R.string.mystar_map_search_categories_charge_point_available)
                    EvseAvailability.NOT_AVAILABLE -> context.resources
                        .getString(R.string.mystar_map_search_categories_charge_point_not_available)
                    EvseAvailability.RESERVED -> context.resources
                        .getString(R.string.mystar_charging_point_reservation_button_reserved_title)
                    EvseAvailability.UNKNOWN -> context.resources
                        .getString(R.string.mystar_map_search_categories_charge_point_no_information)
                }
            }
    }

    /**
     * Turns the attribute into a VehicleProperty, then into text. A valid value with a unit
     * formats as a localized percentage, a no-value attribute gives "-", and a null or invalid
     * attribute, or any other property, gives an empty string.
     */
    private fun VehicleAttribute<Int, RatioUnit>?.getMaxSoc(context: Context): String =
        this?.let {
            when {
                it.isValid -> when {
                    it.value != null && RatioUnit::class.java == NoUnit::class.java ->
                        VehicleProperty.ValidNoUnit(it.value!!)
                    it.value != null && it.unit != null ->
                        VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                    else -> VehicleProperty.Invalid()
                }
                it.isNoValue -> VehicleProperty.NoValue()
                else -> {
                    VehicleProperty.Invalid()
                }
            }
        }?.let {
            when (it) {
                is VehicleProperty.ValidWithUnit<*, *> -> {
                    // Always formats with the percent unit, regardless of the attribute's own
                    // unit; for example, 80 becomes a localized "80" with percent.
                    context.valueWithUnit((it.value as Number).toLocalizedString(), RatioUnit.PERCENT)
                }
                is VehicleProperty.NoValue -> NO_VALUE
                else -> {
                    EMPTY_STRING
                }
            }
        } ?: EMPTY_STRING

    private fun updatePricing(priceElements: List<PriceElement>) {
        // Clearing first means a repeated fetch replaces the list rather than appending
        // duplicates.
        this.priceElements.clear()
        this.priceElements.addAll(priceElements)
    }

    private fun updateEstimatedCostAndTime(estimatedCosts: EstimatedCostsForEvse?) {
        // If there are no estimates, or none matches this EVSE, both fields keep their current
        // values.
        estimatedCosts?.findEstimatedCostForEvse(evseData)?.let {
            this.estimatedCosts.postValue(PriceUtil.formatPrice(it.price, it.currency))
            val duration = durationFormatter.narrowedTimeString(
                context.resources,
                minutes = it.chargingTime?.div(60), // convert seconds to minutes
                skipHoursIfZero = false
            )
            estimatedTime.postValue(duration)
        }
    }

    private suspend fun fetchPrice() {
        // Marks the tariff as loading for the duration of the fetch; postValue allows this off the
        // main thread.
        loadingTariff.postValue(true)
        updatePricing(chargingCostsFetcher.fetchPrices(evseChargingContext))
        loadingTariff.postValue(false)
    }

    private suspend fun fetchCostsAndTime() {
        // Tesla stations skip the fetch entirely, matching showEstimatedCosts being false for
        // them.
        if (!isTeslaStation) {
            updateEstimatedCostAndTime(chargingCostsFetcher.fetchEstimatedCosts(evseChargingContext))
        }
    }

    companion object {
        /**
         * Shown where a value is expected but not yet known; EMPTY_STRING hides the text instead.
         */
        private const val NO_VALUE = "-"
        private const val EMPTY_STRING = ""
    }

}
