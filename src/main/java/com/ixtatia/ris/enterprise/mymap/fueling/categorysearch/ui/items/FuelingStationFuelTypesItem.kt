/*
 * Backs a row that lists a station's fuel prices under a "last updated" description, with a loader
 * flag and info/refresh buttons that forward to caller-supplied callbacks. `update` rebuilds the
 * description and replaces the child list with one FuelingStationFuelTypeItem per price.
 * `showLoading` drives the loader through an ObservableBoolean rather than LiveData.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.fueling.BR
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class FuelingStationFuelTypesItem(
    val context: Context,
    val onInformationButtonClicked: () -> Unit,
    val onRefreshButtonClicked: () -> Unit
) : MultipleRecyclerItem() {

    val fuelTypesList = MutableLiveArrayList<MultipleRecyclerItem>()

    val description = MutableLiveData<String>()
    val showLoader = ObservableBoolean(false)

    fun update(station: FuelingStation) {
        // With no price timestamp, the current time is used, so the text reads as just updated.
        val unixTime = station.pricesUpdatedAt ?: TimeUtils.Current.timeInMilliseconds
        description.value = context.getString(
            R.string.mystar_leafpage_fuel_and_pay_detail_last_modified_text,
            TimeUtils.Format.date(unixTime, true),
            TimeUtils.Format.time(context, UnitProvider.is24HourFormat(), unixTime)
        )

        // Clearing first means a new station's prices replace the old rows instead of being
        // appended. Prices are ordered by type, with null types first.
        fuelTypesList.clearAndDispatch()
        fuelTypesList.addAllAndDispatch(station.prices
            .sortedBy { it.type }
            .map { item -> FuelingStationFuelTypeItem(item) })
    }

    fun onInfoClick() {
        onInformationButtonClicked()
    }

    fun onRefreshClick() {
        onRefreshButtonClicked()
    }

    override val layoutRes: Int get() = R.layout.item_fueling_station_fuel_types

    override val modelId: Int get() = BR.item

    fun showLoading(show: Boolean) {
        showLoader.set(show)
    }
}
