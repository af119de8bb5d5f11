/*
 * Presents one EVSE of a charging point as a carousel item, exposing its availability, plug types,
 * power and pricing as LiveData for data binding. Most display values are derived once from
 * ChargingEvseData at construction, and a start-charging button item is built and set up from
 * hasRemoteAccess. Pricing arrives later: updatePricing rebuilds the costs list from general and
 * charging tariffs, keeping only those for this EVSE's current type and cpoEvseId, and sends one
 * change notification, while updateEstimatedCost posts a formatted estimate. Snapping in the
 * carousel runs deselectAll, marks this item selected and then notifies the listener, in that
 * order.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.costs.ChargingCostsFetcher
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionResult
import com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability
import com.ixtatia.ris.enterprise.mymap.features.charging.convertTo
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.TariffRestriction
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCostsForEvse
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.getPricePerUnit
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.getSectionTitle
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.maker.PriceMaker
import com.ixtatia.ris.enterprise.mymap.recyclerview.HorizontalCarouselRecyclerView
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.EvseItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.PriceUtil
import com.ixtatia.ris.enterprise.shared.utils.toChargingSpeed

/**
 * deselectAll defaults to a no-op, so without a caller-supplied lambda snapping never clears the
 * selection of other items.
 */
class EvseV1Item(
    override val evseData: ChargingEvseData,
    val loadingTariff: NonNullableLiveData<Boolean>,
    override val isStartChargingButtonEnabled: Boolean,
    override val isMmChargeServiceAvailable: Boolean,
    override val ownMargin: Boolean = false,
    val deselectAll: (EvseV1Item) -> Unit = { },
    private val context: Context,
    private val evseSelectedListener: EvsesItem.OnEvseSelectedListener,
    private val isChaDemoCardEnable: Boolean,
    private val hasRemoteAccess: Boolean = false,
    chargingCostsFetcher: ChargingCostsFetcher,
    activeChargingSession: MutableLiveData<ChargingSessionResult>,
    vehicleDataProvider: VehicleDataProvider,
    startChargingSession: StartChargingSessionButton.StartChargingSession
) : EvseItem(), HorizontalCarouselRecyclerView.OnItemSnappedListener {

    companion object {
        private const val NO_VALUE = "-"
        private const val EMPTY_STRING = ""
    }

    // The CHAdeMO layout is used only when the EVSE is CHAdeMO and isChaDemoCardEnable is true;
    // every other case falls back to the standard layout.
    override val layoutRes: Int
        get() = if (evseData.isEvseCHAdeMo() && isChaDemoCardEnable) {
            R.layout.item_charging_point_evse_chademo
        } else {
            R.layout.item_charging_point_evse
        }

    override val modelId: Int
        get() = BR.item

    override val startChargingButtonItem: StartChargingSessionButton

    // Property initializers and this init block run in declaration order, so the button item
    // exists before the fields below. The val startChargingButtonItem must be assigned exactly
    // once here.
    init {
        StartChargingSessionButton(evseData.cpoEvseId,
            startChargingSession,
            vehicleDataProvider,
            activeChargingSession).also {
            startChargingButtonItem = it

            it.updateByAuthentication(hasRemoteAccess)
        }
    }

    // RESERVED is shown with the same "available" title as AVAILABLE. Because the when is an
    // expression it must be exhaustive, so a new availability value stops compilation until a
    // branch is added.
    val title = when (evseData.availability) {
        EvseAvailability.RESERVED, EvseAvailability.AVAILABLE -> {
            NonNullableLiveData(R.string.mystar_map_search_categories_charge_point_available)
        }

        EvseAvailability.NOT_AVAILABLE -> {
            NonNullableLiveData(R.string.mystar_map_search_categories_charge_point_not_available)
        }

        EvseAvailability.UNKNOWN -> {
            NonNullableLiveData(R.string.mystar_map_search_categories_charge_point_no_information)
        }
    }

    val evseId = NonNullableLiveData(evseData.cpoEvseId)

    val chargingSpeed = NonNullableLiveData(evseData.maxPower.toChargingSpeed().convertTo())

    val isContract = NonNullableLiveData(evseData.isContract())

    val maxPowerText = NonNullableLiveData(context.resources.getString(R.string.mystar_charging_evse_max_power, evseData.maxPower.toLocalizedString()))

    // Shows "-" until updateEstimatedCost finds an estimate for this EVSE.
    val estimatedCosts = NonNullableLiveData(NO_VALUE)

    // Starts with a single placeholder row, the same one updatePricing adds when no pricing
    // applies.
    val costs = MutableLiveArrayList<PricingElementWeight>(listOf(SimplePricingElement(NO_VALUE, EMPTY_STRING)))

    // Only the first pair of each plug type is kept. For example, two entries for the same type
    // with different second values become one.
    val plugTypes = MutableLiveArrayList(
        evseData.types
            .distinctBy { plugType -> plugType.first.ordinal }
    )

    override val availabilityState = NonNullableLiveData(evseData.availability)

    // Checked once at construction and not refreshed by later pricing or estimate updates.
    val isEstimatedCostsAvailable = NonNullableLiveData(chargingCostsFetcher.areEstimatedCostsAvailable(evseData))

    val estimateCostsForMaxSoc = NonNullableLiveData(context.resources.getString(R.string.mystar_map_search_categories_charge_point_estimated_charging_cost_with_max_soc_title))

    val selected = NonNullableLiveData(false)

    private val priceMaker = PriceMaker.Factory.create(context)

    // selected is set after deselectAll, so this item is marked selected before the listener is
    // called.
    override fun onItemSnapped() {
        deselectAll(this)
        selected.value = true
        evseSelectedListener.onEvseSelected(this)
    }

    /**
     * Updates [costs] based on the given [generalCosts] and [chargingCosts] and returns the total
     * weight of all price elements.
     */
    fun updatePricing(generalCosts: List<FlatPricingData>, chargingCosts: List<FlatPricingData>): Int {
        // The list is mutated in place, and observers are told only once, by dispatchChange after
        // every element is added.
        costs.value.clear()
        handleGeneralCosts(generalCosts)
        addTariffElements(chargingCosts)

        if (costs.value.isEmpty()) {
            // placeholder element when no pricing applies
            costs.value.add(SimplePricingElement(NO_VALUE, EMPTY_STRING))
        }
        costs.dispatchChange()

        // Sums element weights. For example, a general fee plus two tariff rows weighing 1, 1 and
        // 2 return 4.
        return costs.value.fold(0) { totalWeight, element -> totalWeight + element.weight }
    }

    private fun handleGeneralCosts(generalCosts: List<FlatPricingData>) {
        // Only the first matching general cost is shown. If the EVSE is neither AC nor DC, the
        // filter returns null and nothing is added.
        filterCostForEvse(generalCosts)?.firstOrNull()?.let { pricingData ->
            costs.value.add(
                SimplePricingElement(
                    context.resources.getString(R.string.mystar_map_charging_evse_tariff_info_general_fee),
                    pricingData.pricingUnit.getPricePerUnit(pricingData.currency, context.resources)
                )
            )
        }
    }

    private fun addTariffElements(chargingCosts: List<FlatPricingData>) {
        val filtered = filterCostForEvse(chargingCosts) ?: return
        // The first entry is always a simple row. Later entries with a restriction become section
        // rows priced against the entry before them. For example, [A, B restricted, C
        // unrestricted] gives simple A, section B relative to A, simple C.
        filtered.forEachIndexed { index, pricing ->
            costs.value.add(
                when (index) {
                    0 -> {
                        createSimplePricingElement(pricing)
                    }

                    else -> {
                        pricing.restriction?.let {
                            createSectionPricingElement(it, pricing, index, filtered) ?: createSimplePricingElement(pricing)
                        } ?: createSimplePricingElement(pricing)
                    }
                }
            )
        }
    }

    /**
     * Creates a [SectionPricingElement] used for restricted tariff sections.
     */
    private fun createSectionPricingElement(restriction: TariffRestriction, pricing: FlatPricingData, index: Int, data: List<FlatPricingData>): SectionPricingElement {
        // index is at least 1 when this is reached, so getOrNull(index - 1) finds the preceding
        // entry.
        return SectionPricingElement(
            restriction.getSectionTitle(context.resources),
            EMPTY_STRING,
            priceMaker.make(pricing, data.getOrNull(index - 1))
        )
    }

    /**
     * Creates a [SimplePricingElement] used for the standard tariff information.
     */
    private fun createSimplePricingElement(pricing: FlatPricingData): SimplePricingElement = SimplePricingElement(
        leftText = context.getString(R.string.mystar_charging_evse_tariff_info_charging_costs),
        rightText = priceMaker.make(pricing)
    )

    // A null argument or no estimate for this EVSE leaves the last shown value in place, "-" at
    // first.
    fun updateEstimatedCost(estimatedCosts: EstimatedCostsForEvse?) {
        estimatedCosts?.apply {
            val estimatedCost = findEstimatedCostForEvse(evseData)

            estimatedCost?.let {
                // The label is needed because the parameter estimatedCosts shadows the property
                // inside apply. postValue lets this be called off the main thread, and the value
                // is applied asynchronously.
                this@EvseV1Item.estimatedCosts.postValue(PriceUtil.formatPrice(it.price, it.currency))
            }
        }
    }

    // AC is checked first, so an EVSE reporting both AC and DC gets AC1 and AC3 tariffs only. The
    // result is then narrowed to entries whose cpoEvseId matches this EVSE.
    private fun filterCostForEvse(generalCosts: List<FlatPricingData>): List<FlatPricingData>? {
        return when {
            evseData.isEvseAc() -> {
                generalCosts.filter { it.chargingMode == ChargingMode.AC1 || it.chargingMode == ChargingMode.AC3 }
            }

            evseData.isEvseDc() -> {
                generalCosts.filter { it.chargingMode == ChargingMode.DC }
            }

            else -> {
                null
            }
        }?.filter { it.cpoEvseId == evseData.cpoEvseId }
    }
}
