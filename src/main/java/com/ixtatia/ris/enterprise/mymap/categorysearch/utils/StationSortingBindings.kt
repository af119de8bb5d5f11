/*
 * Two-way data binding for the stationSorting attribute of StationSortingView: the setter pushes
 * the model's sorting into the view, and after a view change binding reads the value back from
 * currentSorting.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.utils

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.ixtatia.ris.enterprise.mymap.domain.StationSorting
import com.ixtatia.ris.enterprise.mymap.ui.view.StationSortingView

@BindingAdapter("stationSorting")
fun StationSortingView.bindStationSorting(stationSorting: StationSorting) {
    // invokeListener = false keeps an update coming from the model from being reported back as a view
    // change.
    changeSorting(stationSorting, invokeListener = false)
}

@BindingAdapter("stationSortingAttrChanged", requireAll = false)
fun StationSortingView.bindStationSortingAttrChanged(listener: InverseBindingListener) {
    // Each view change fires onChange, which makes data binding call bindInverseStationSorting.
    setOnChangedListener { listener.onChange() }
}

@InverseBindingAdapter(attribute = "stationSorting", event = "stationSortingAttrChanged")
fun StationSortingView.bindInverseStationSorting(): StationSorting = currentSorting
