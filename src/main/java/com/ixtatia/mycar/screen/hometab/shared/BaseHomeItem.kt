/*
 * Base type for home screen list items that listen for vehicle and refresh updates; each callback
 * declared here does nothing by default, so subclasses override only what they need.
 */
package com.ixtatia.mycar.screen.hometab.shared

import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.mycar.shared.helper.HomeItemStatusObserver
import com.ixtatia.ris.enterprise.shared.helper.carinfo.VehicleUpdateObserver

abstract class BaseHomeItem : DynamicRecyclerItem(),
        VehicleUpdateObserver,
        HomeItemStatusObserver {

    /**
     * The ordinal of this type sets where ItemProvider inserts the item among the visible items,
     * with lower ordinals placed earlier.
     */
    abstract val type: HomeItemType

    /**
     * Called when the home screen is destroyed
     */
    open fun onHomeDestroyed(owner: LifecycleOwner) = Unit

    open fun connectLifecycleOwner(owner: LifecycleOwner) = Unit

    open override fun onHomeItemRefresh() = Unit
    override fun onVehicleChanged() = Unit
    override fun onVehicleNotSelected() = Unit
    override fun onVehicleStatusUpdate(status: VehicleStatus) = Unit
}
