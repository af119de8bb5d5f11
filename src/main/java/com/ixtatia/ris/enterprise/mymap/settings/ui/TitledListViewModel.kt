/*
 * Holds the state a TitledListFragment layout binds to: the title, list items and row visibility
 * flags, all hidden or empty at the start. The row click handlers do nothing unless a subclass
 * overrides them.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

abstract class TitledListViewModel(@StringRes val titleRes: Int) : ViewModel() {
    val items = MutableLiveArrayList<MBBaseRecyclerItem>()
    val isMyAreasRowVisible = MutableLiveData(false)
    val myAreasTitle = NonNullableLiveData("")
    val isMyChargingStationsRowVisible = MutableLiveData(false)
    val isOvnLoaderVisible = MutableLiveData(false)

    open fun onAreasRowClicked() {
    }

    open fun onMyChargingStationsRowClicked() {
    }

}
