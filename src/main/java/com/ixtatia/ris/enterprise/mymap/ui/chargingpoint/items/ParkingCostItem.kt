/*
 * Shows a station's parking prices, grouped by when they apply: per session time, while charging,
 * and after charging. update rebuilds the full set of rows in allCosts, one row per category and
 * AC/non-AC half. filterChargingMode copies only the rows for one mode into the displayed costs
 * list. The last chosen mode is remembered, so a later update filters again at once; before any
 * mode is chosen, update leaves costs unchanged.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import android.app.Application
import android.content.res.Resources
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode
import com.ixtatia.ris.enterprise.mymap.features.charging.TariffDimension
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.maker.PriceMaker
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ParkingCostItem(
    private val application: Application,
) : MultipleRecyclerItem() {
    override val modelId: Int get() = BR.item
    override val layoutRes: Int get() = R.layout.item_charging_point_parking

    val costs = MutableLiveArrayList<MultipleRecyclerItem>()
    private val allCosts = ArrayList<MultipleRecyclerItem>()
    private val priceMaker = PriceMaker.Factory.create(application)

    fun update(parkingCosts: List<FlatPricingData>) {
        allCosts.clear()

        val parkingCostsSessionTime = mutableListOf<FlatPricingData>()
        val parkingCostsDuringCharging = mutableListOf<FlatPricingData>()
        val parkingCostAfterCharging = mutableListOf<FlatPricingData>()
        // Prices with any other tariff dimension are dropped.
        parkingCosts.forEach {
            when (it.pricingUnit.tariffDimension) {
                TariffDimension.SessionTime -> parkingCostsSessionTime.add(it)

                TariffDimension.ParkingDuringCharging -> parkingCostsDuringCharging.add(it)

                TariffDimension.ParkingAfterCharging -> parkingCostAfterCharging.add(it)

                else -> Unit
            }
        }
        // The call order fixes the row order: session time, then during charging, then after
        // charging.
        addByChargingMode(R.string.mystar_charging_evse_parking, parkingCostsSessionTime)
        addByChargingMode(R.string.mystar_charging_evse_parking_while_charging, parkingCostsDuringCharging)
        addByChargingMode(R.string.mystar_charging_evse_parking_duration_after, parkingCostAfterCharging)
        currentChargingModeAC?.let {
            filterChargingMode(it)
        }

    }

    private fun generateParkingCostsByCat(
        title: Int,
        priceList: List<FlatPricingData>,
        resources: Resources
    ): SimplePricingElement {
        val buildText = StringBuilder()
        // Several prices in one row are joined with line breaks.
        priceList.forEachIndexed { index, it ->
            if (index > 0) {
                buildText.append("\n")
            }
            buildText.append(priceMaker.make(it))
        }
        val costelement = SimplePricingElement(
            leftText = resources.getString(title),
            rightText = buildText.toString(),
            layoutId = R.layout.item_charging_point_evse_simple_parking_element,
            isAC = listOf(ChargingMode.AC1, ChargingMode.AC3).contains(priceList.firstOrNull()?.chargingMode)
        )
        return costelement
    }

    private fun addByChargingMode(title: Int, priceList: List<FlatPricingData>) {
        // AC means AC1 or AC3, and every other mode falls into the second half. Empty halves add
        // no row. For example, two AC prices and one DC price give one AC row with two lines and
        // one non-AC row.
        priceList.partition { listOf(ChargingMode.AC1, ChargingMode.AC3).contains(it.chargingMode) }
            .toList().filter { it.isNotEmpty() }
            .forEach { allCosts.add(generateParkingCostsByCat(title, it, application.resources)) }
    }

    /**
     * Stays null until filterChargingMode is first called.
     */
    private var currentChargingModeAC: Boolean? = null
    fun filterChargingMode(isAC: Boolean) {
        currentChargingModeAC = isAC
        // The list is changed in place and then dispatched once.
        costs.value.clear()
        costs.value.addAll(allCosts.filterIsInstance<SimplePricingElement>()
            .filter { it.layoutRes == R.layout.item_charging_point_evse_simple_parking_element }
            .filter { it.isAC == isAC })
        costs.dispatchChange()
    }
}
