/*
 * A vehicle settings section bound to its layout under the item variable. It carries an optional
 * VIN, default text and vehicle description, plus shared live flags for info visibility, blocking
 * and home reimbursement. Tapping the info control invokes the optional onVbrClick callback.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class VbrSettingsItem(
    val vin: String? = null,
    val defaultText: String? = null,
    val vehicleInfo: String? = null,
    val isInfoVisible: NonNullableLiveData<Boolean>,
    val isBlocking: NonNullableLiveData<Boolean>,
    val homeReimbursement: NonNullableLiveData<Boolean>,
    private val onVbrClick: (() -> Unit)? = null,
    val interactingFieldsTracker: MyChargingStationEvents.InteractingFieldsTracker,
) : MultipleRecyclerItem() {

    override val layoutRes: Int get() = R.layout.item_my_charging_station_vbr_vehicle_settings

    override val modelId: Int get() = BR.item

    /**
     * Does nothing and returns null when no callback was supplied.
     */
    fun onVbrInfoClicked() = onVbrClick?.let { it() }
}
