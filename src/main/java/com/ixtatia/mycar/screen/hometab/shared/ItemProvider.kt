package com.ixtatia.mycar.screen.hometab.shared

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.data.StatusRepository
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.helper.carinfo.VehicleUpdateObserver
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Data source of the home items shown in the RecyclerView.
 */
abstract class ItemProvider: VehicleUpdateObserver {
    /**
     * Command queue shared with the items.
     */
    val commandQueue = SingleLiveEvent<Command>()

    /**
     * All currently visible items, sorted by their type.
     */
    val visibleItems: MutableLiveArrayList<BaseHomeItem> = MutableLiveArrayList()

    /**
     * Coroutine scope
     */
    var scope = CoroutineScope(Dispatchers.Main)

    /**
     * Car command requests
     */
    val mutableCarCommandRequest = MutableLiveData<VehicleApiCarCommandRequests>()

    /**
     * Load image lambda that is propagated to the items
     */
    val onLoadImage: NonNullableLiveData<(ImageLoader.Param) -> Unit> =
        NonNullableLiveData({ })

    /**
     * These default to insertItem and removeItem; subclasses can override them to intercept
     * showing or removing.
     */
    protected open val showEvent: (BaseHomeItem) -> Unit = ::insertItem

    protected open val removeEvent: (BaseHomeItem) -> Unit = ::removeItem

    /**
     * Connects the lifecycle owner to all items.
     */
    fun connectLifecycleOwner(owner: LifecycleOwner) {
        // Every item in allItems gets the owner, including items not currently visible.
        MyStarLogger.v("connectLifecycleOwner accessing allItems", TAG)
        allItems.forEach {
            it.connectLifecycleOwner(owner)
        }
    }

    /**
     * Insert an item into the visible items at the position given by its type
     */
    fun insertItem(item: BaseHomeItem) {
        // The contains check and the insertion run under the same lock that removeItem takes, so
        // concurrent calls never add an item twice. An item that is already visible is ignored.
        synchronized(visibleItems){
            if (!visibleItems.value.contains(item)) {
                val index = getIndexByType(item)
                visibleItems.addAndDispatch(index, item)
            }
        }
    }

    /**
     * Remove an item from the visible items
     */
    internal fun removeItem(item: BaseHomeItem) {
        synchronized(visibleItems) {
            visibleItems.removeAndDispatch(item)
        }
    }

    /**
     * Calculates the index to insert the item according to its type
     */
    private fun getIndexByType(item: BaseHomeItem): Int {
        // The new item goes before the first visible item of equal or later type, so it lands
        // ahead of items of its own type. Example: with INFO (3) and WARNINGS (14) visible,
        // VEHICLE_INFO (6) gets index 1. An empty list gives 0.
        val next = visibleItems.value.firstOrNull { it.type.ordinal >= item.type.ordinal }
        return if (next != null) {
            visibleItems.value.indexOf(next)
        } else visibleItems.value.size
    }

    open fun updateInfoItem(owner: LifecycleOwner) = Unit
    override fun onVehicleChanged() = Unit
    override fun onVehicleNotSelected() = Unit
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // Status updates go to all items, not only the visible ones.
        allItems.forEach {
            it.onVehicleStatusUpdate(status)
        }
    }

    open fun onHomeDestroyed() = Unit

    /**
     * All items managed by this provider.
     */
    abstract val allItems: List<BaseHomeItem>

    open fun obtainStatusRepository(): StatusRepository? = null

    open fun observeRemoteControlItemNavigation(owner: LifecycleOwner){}
    companion object {
        private const val TAG = "ItemProvider"
    }
}
