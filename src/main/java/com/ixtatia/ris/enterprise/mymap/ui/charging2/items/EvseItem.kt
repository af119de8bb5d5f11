package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * A charging point (EVSE) of a station in the station's detail list: its data, its availability
 * and the button that starts charging there.
 */
abstract class EvseItem : MultipleRecyclerItem() {

    abstract val evseData: ChargingEvseData
    abstract val isStartChargingButtonEnabled: Boolean
    abstract val isMmChargeServiceAvailable: Boolean
    abstract val ownMargin: Boolean
    abstract val startChargingButtonItem: StartChargingSessionButton
    abstract val availabilityState: NonNullableLiveData<EvseAvailability>

    val isEvseAc: Boolean get() = evseData.isEvseAc()

    val isEvseCHAdeMo: Boolean get() = evseData.isEvseCHAdeMo()
}
