/*
 * Backs one charging-point row in a recycler list, exposing LiveData fields that the layout binds
 * through BR.item. During construction it starts a coroutine that fetches estimated costs and
 * posts the cost for this EVSE. It also collects the reservation flow, sending each emission
 * through the reservation setter. That setter turns the reservation into the reserved flag and
 * text. The teaser text is built once at start and rebuilt whenever estimatedCosts changes.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.costs.ChargingCostsFetcher
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingReservationAvailabilityProvider
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationReservation
import com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability
import com.ixtatia.ris.enterprise.mymap.features.charging.EvsePlugType
import com.ixtatia.ris.enterprise.mymap.features.charging.StationIdentifiable
import com.ixtatia.ris.enterprise.mymap.features.charging.isReservationSuccessful
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCost
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.ui.charging2.EvseChargingContext
import com.ixtatia.ris.enterprise.mymap.ui.charging2.TimeFormatter
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.PriceUtil
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ChargingPointItem(private val onChargePointSelected: (EvseChargingContext) -> Unit,
                        private val evseChargingContext: EvseChargingContext,
                        private val coroutineScope: CoroutineScope,
                        private val resources: Resources,
                        sectionDivider: Boolean = false,
                        private val reservationTimeFormatter: TimeFormatter,
                        private val chargingCostsFetcher: ChargingCostsFetcher,
                        chargingApi: ChargingApi,
                        private val chargingReservationAvailabilityProvider: ChargingReservationAvailabilityProvider):
        MultipleRecyclerItem(),
        StationIdentifiable {

    /**
     * Taken from the EVSE data so station-level lookups can match this item to its station.
     */
    override val relatedStationId: String
        get() = evseChargingContext.evseData.stationId

    override val layoutRes: Int get() = R.layout.item_charging_point_evse_selector
    override val modelId = BR.item
    /**
     * Mixes the divider flag into the EVSE data hash, so the same EVSE with and without a divider
     * yields different identifiers.
     */
    override fun getIdentifier(): Int = initHash().addHash(evseChargingContext.evseData).addHash(sectionDivider.value)

    /**
     * Falls back to cpoEvseId when there is no physical reference.
     */
    val title = NonNullableLiveData(evseChargingContext.evseData.physicalRefOrCpoEvseId ?: evseChargingContext.evseData.cpoEvseId)

    val availability = NonNullableLiveData(evseChargingContext.evseData.availability)
    /**
     * Because distinctBy keeps the first occurrence, this is the plug type of the first entry in
     * types, or null when types is empty.
     */
    val plugType = MutableLiveData(evseChargingContext.evseData.types.distinctBy { it.first.ordinal }.firstOrNull()?.first)
    val sectionDivider = NonNullableLiveData(sectionDivider)
    val hideDivider = NonNullableLiveData(false)
    val isReserved = NonNullableLiveData(false)
    val reservedText = NonNullableLiveData("")
    private val maxPower = NonNullableLiveData(evseChargingContext.evseData.maxPower)
    val estimatedCosts = MutableLiveData<EstimatedCost>()
    /**
     * Rebuilds the teaser on each estimatedCosts change, though sources are only observed while
     * the mediator itself has an active observer.
     */
    val teaserText = MediatorLiveData<String>().apply {
        addSource(estimatedCosts) { generateTeaserText() }
    }

    init {
        // Builds the power-only teaser at once, so the row has text before the cost request
        // finishes.
        generateTeaserText()
        coroutineScope.launch {
            val estimatedCostsScope = chargingCostsFetcher.fetchEstimatedCosts(evseChargingContext)
            // Posts null when the fetcher returns null or has no cost for this EVSE.
            estimatedCosts.postValue(estimatedCostsScope?.findEstimatedCostForEvse(evseChargingContext.evseData))
        }
        chargingApi.reservationStationState.onEach {
            reservation = it
        }.launchIn(coroutineScope)
    }

    var reservation: ChargingStationReservation? = null
        set(value) {
            // A case-insensitive match on the assigned EVSE id; a null reservation or one for
            // another EVSE clears the reserved state.
            if (evseChargingContext.evseData.cpoEvseId.equals(value?.assignedCpoEvseId, true)) {
                // Elvis binds tighter than &&, so this is true only when the status counts as
                // successful and the reservation feature is available.
                isReserved.value = value?.reservationStatus?.let {
                    it.isReservationSuccessful()
                } ?: false && chargingReservationAvailabilityProvider.isFeatureAvailable()
                // Set on every id match, even when the reservation was not successful.
                reservedText.value = reservationTimeFormatter.convertToUntilFormat(value?.reservationEndTime)
            } else {
                isReserved.value = false
                reservedText.value = ""
            }
            field = value
        }

    fun onStationSelected() {
        onChargePointSelected(evseChargingContext)
    }

    private fun generateTeaserText() {
        // Runs in a coroutine and reads estimatedCosts at that moment, then posts the result.
        coroutineScope.launch {
            val builder = StringBuilder()
            builder.append(resources.getString(R.string.mystar_charging_evse_max_power, maxPower.value.toLocalizedString()))

            // Before costs arrive, only the max-power part is shown; once a cost is posted, the
            // formatted price extension is appended after it.
            estimatedCosts.value?.let { cost ->
                builder.append(
                    resources.getString(
                        R.string.mystar_charging_pool_details_charging_point_estemated_costs_extension,
                        PriceUtil.formatPrice(cost.price, cost.currency)
                    )
                )
            }

            teaserText.postValue(builder.toString())
        }
    }
}
