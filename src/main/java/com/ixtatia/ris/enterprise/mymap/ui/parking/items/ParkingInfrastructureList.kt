/*
 * Recycler row for an off-street parking point's infrastructure and maximum entrance height. Both
 * are read from offStreetPoint at construction and are null when it is absent. The two checks
 * control what the layout shows.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ParkingInfrastructureList(val parkingPoint: ParkingPoint,
                                private val isAvpFeatureEnabled: Boolean) : MultipleRecyclerItem() {

    override val layoutRes = R.layout.item_parking_spot_infrastucture
    override val modelId = BR.item

    val infrastructureList = MutableLiveData(parkingPoint.offStreetPoint?.infrastructure)
    val maxHeight = MutableLiveData(parkingPoint.offStreetPoint?.maxEntranceHeight)

    /**
     * A null offStreetPoint or a null or empty height both give false.
     */
    fun isMaxHeightAvailable(): Boolean {
        return !parkingPoint.offStreetPoint?.maxEntranceHeight.isNullOrEmpty()
    }

    fun isAvpFeatureAvailable(): Boolean {
        // Needs both the feature flag and an AVP entry. A null list yields false instead of
        // throwing.
        return isAvpFeatureEnabled && (infrastructureList.value?.contains(AVP) ?: false)

    }

    companion object {
        private const val AVP = "avp"
    }
}
