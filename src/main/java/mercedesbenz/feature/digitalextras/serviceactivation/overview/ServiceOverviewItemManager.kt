/*
 * Contract for turning a service group into overview list items and keeping those items in step
 * with service status desires and processing state.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.overview

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire
import mercedesbenz.feature.digitalextras.serviceactivation.items.BaseServiceItem

interface ServiceOverviewItemManager {
    fun mapItems(
        serviceGroup: ServiceGroup,
        useServiceDetails: Boolean,
        purchaseAllowed: Boolean,
        isReadOnly: Boolean,
        serviceItemCallback: BaseServiceItem.Events
    ): List<BaseServiceItem>

    /**
     * Takes a nullable item list, and isFromPendingDesires defaults to false, so callers may omit
     * it.
     */
    fun setItemProgress(overviewItems: List<BaseServiceItem>?, desireList: List<ServiceStatusDesire>, isProcessing: Boolean, isFromPendingDesires: Boolean = false)

    fun updateItemsForDesire(overviewItems: List<BaseServiceItem>, desireList: List<ServiceStatusDesire>)

    fun toggleItemsForDesire(overviewItems: List<BaseServiceItem>, desireList: List<ServiceStatusDesire>)

    /**
     * The only method given a MutableList, so implementations may change the list itself rather
     * than just its items; the meaning of the Boolean result is left to the implementation.
     */
    fun updateItemsInPlace(
        serviceList: List<Service>,
        overviewItems: MutableList<BaseServiceItem>,
        useServiceDetails: Boolean,
        purchaseAllowed: Boolean,
        isReadOnly: Boolean,
        events: BaseServiceItem.Events
    ): Boolean

    fun updateSelectableStates(
        overviewItems: List<BaseServiceItem>,
        useServiceDetails: Boolean
    )
}
