package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * The opening times section of a charging station; its layout lists them through the addOpeningTimes adapter.
 */
class OpeningTimes : MultipleRecyclerItem() {

    val stationData = MutableLiveData<ChargingStationData?>()

    override val layoutRes: Int
        get() = R.layout.item_charging_point_opening_time

    override val modelId: Int
        get() = BR.item

    fun update(stationData: ChargingStationData) {
        this.stationData.postValue(stationData)
    }
}
