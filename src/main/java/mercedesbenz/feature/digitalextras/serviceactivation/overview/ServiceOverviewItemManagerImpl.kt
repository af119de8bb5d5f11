/*
 * Builds and keeps up to date the list items shown for one service group in the service activation
 * overview. mapItems turns each service into a purchase, info or regular item, choosing the kind
 * through serviceItemType and adding a hint and a selectable flag. Later calls change those items,
 * or the list itself, in place. updateItemsInPlace replaces an item only when its kind has
 * changed. updateItemsForDesire, setItemProgress and toggleItemsForDesire act only on ServiceItem
 * entries whose service id appears in the given desires. All hint and button text comes from the
 * injected CpdStringProvider.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.overview

import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatus
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatus.ACTIVATION_PENDING
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatus.ACTIVE
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatus.DEACTIVATION_PENDING
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatus.INACTIVE
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire
import com.ixtatia.mbmobilesdk.utils.extensions.replaceAt
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.utils.extensions.hasNoPurchaseAction
import mercedesbenz.feature.common.utils.extensions.needsPurchase
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.serviceactivation.items.BaseServiceItem
import mercedesbenz.feature.digitalextras.serviceactivation.items.BaseServiceItem.Events
import mercedesbenz.feature.digitalextras.serviceactivation.items.ServiceInfoItem
import mercedesbenz.feature.digitalextras.serviceactivation.overview.item.ServiceItem
import mercedesbenz.feature.digitalextras.serviceactivation.overview.item.ServicePurchaseItem

class ServiceOverviewItemManagerImpl(private val cpdStringProvider: CpdStringProvider) :
    ServiceOverviewItemManager {

    override fun mapItems(
        group: ServiceGroup,
        detailsAllowed: Boolean,
        purchaseAllowed: Boolean,
        readOnly: Boolean,
        events: Events,
    ): List<BaseServiceItem> {
        // Despite its name this holds the service count, not a flag. With 3 services only index 2
        // gets isLast true, and an empty group maps to an empty list.
        val isLast = group.services.size

        return group.services.mapIndexed { index, service ->
            mapServiceToServiceItem(
                service = service,
                isLast = (index == isLast - 1),
                detailsAllowed = detailsAllowed,
                purchaseAllowed = purchaseAllowed,
                readOnly = readOnly,
                events = events,
            )
        }
    }

    /**
     * Entries that are not ServiceItem are skipped. Selectability is recomputed from each item's
     * current service.
     */
    override fun updateSelectableStates(items: List<BaseServiceItem>, detailsAllowed: Boolean) {
        items.filterIsInstance<ServiceItem>()
            .forEach { it.updateSelectableState(isServiceSelectable(it.service, detailsAllowed)) }
    }

    /**
     * @return whether any item was replaced by a new one
     */
    override fun updateItemsInPlace(
        services: List<Service>,
        items: MutableList<BaseServiceItem>,
        detailsAllowed: Boolean,
        purchaseAllowed: Boolean,
        readOnly: Boolean,
        events: Events,
    ): Boolean {
        var changes = false

        services.forEach { service ->
            val serviceIndex = items.indexOfFirst { it.serviceId == service.id }
            val item = items.getOrNull(serviceIndex)

            if (item == null) {
                // nothing to do if we can't find the item
            } else if (item.type == serviceItemType(service, readOnly)) {
                item.updateService(service, getServiceHint(service))
            } else {
                // we can't simply update, because the type has changed
                val newItem = mapServiceToServiceItem(
                    service = service,
                    isLast = item.isLast,
                    detailsAllowed = detailsAllowed,
                    purchaseAllowed = purchaseAllowed,
                    readOnly = readOnly,
                    events = events,
                )
                // The new item keeps the old item's isLast, so the last-item marker stays where it
                // was in the list.
                items.replaceAt(serviceIndex, newItem)
                // Only replacements set this; in-place updateService calls leave the result false.
                changes = true
            }
        }

        return changes
    }

    /**
     * Marks the items of the desired services as pending activation or deactivation
     */
    override fun updateItemsForDesire(
        items: List<BaseServiceItem>,
        desires: List<ServiceStatusDesire>,
    ) {
        desires.forEach { desire ->
            val item = items.firstOrNull { it.serviceId == desire.serviceId } as? ServiceItem
            item?.apply {
                // The local copy shadows the item's service and carries a pending status. The hint
                // then shows the pending text unless missing prerequisites or a missing purchase
                // action take priority.
                val service = service.copyForDesire(desire)
                updateService(service, getServiceHint(service))
            }
        }
    }

    override fun setItemProgress(
        items: List<BaseServiceItem>?,
        desires: List<ServiceStatusDesire>,
        isProcessing: Boolean,
        forceToggle: Boolean,
    ) {
        val serviceIds = desires.map { it.serviceId }

        // A null items list is treated as empty, so the call does nothing.
        items.orEmpty().filterIsInstance<ServiceItem>().filter { serviceIds.contains(it.service.id) }
            .forEach {
                it.setProgress(isProcessing)
                // When forceToggle is set, each matching item is also flipped in the same pass as
                // its progress change.
                if (forceToggle) {
                    it.toggle()
                }
            }
    }

    override fun toggleItemsForDesire(
        items: List<BaseServiceItem>,
        desires: List<ServiceStatusDesire>,
    ) {
        val serviceIds = desires.map { it.serviceId }

        items.filterIsInstance<ServiceItem>().filter { serviceIds.contains(it.service.id) }
            .forEach { it.toggle() }
    }

    private fun mapServiceToServiceItem(
        service: Service,
        isLast: Boolean,
        detailsAllowed: Boolean,
        purchaseAllowed: Boolean,
        readOnly: Boolean,
        events: Events,
    ): BaseServiceItem =
        when (serviceItemType(service, readOnly)) {
            // Purchase items get no hint, and their button is enabled only when purchaseAllowed is
            // true.
            3 -> ServicePurchaseItem(
                service,
                0,
                title = cpdStringProvider.getString(R.string.activate_services_purchase_button),
                isEnabled = purchaseAllowed,
                isLast = isLast,
                events = events,
            )
            // The final argument repeats the kind value 5 that serviceItemType chose for this
            // item.
            5 -> ServiceInfoItem(
                service,
                getServiceHint(service),
                isLast,
                isServiceSelectable(service, detailsAllowed),
                events,
                5,
            )
            else -> ServiceItem(
                service,
                0,
                hint = getServiceHint(service),
                isLast = isLast,
                isSelectable = isServiceSelectable(service, detailsAllowed),
                events = events,
            )
        }

    // 5: info item, 3: purchase item, 1: regular service item
    private fun serviceItemType(service: Service, readOnly: Boolean) =
        when {
            // readOnly is checked first, so in read-only mode every service becomes an info item.
            readOnly -> 5
            // This check must come before the plain needsPurchase test. Otherwise a service that
            // needs a purchase but has no purchase action would become a purchase item.
            service.needsPurchase() && service.hasNoPurchaseAction() -> 5
            service.needsPurchase() -> 3
            else -> 1
        }

    /**
     * The checks run in order: prerequisites, then purchase action, then activation status. A
     * service with prerequisites but no purchase action still gets the missing-data hint.
     */
    private fun getServiceHint(service: Service) =
        if (service.prerequisites.isNotEmpty()) {
            // missing prerequisites take priority
            getPrerequisiteHint()
        } else if (service.hasNoPurchaseAction()) {
            // no hint without a purchase action
            null
        } else {
            // hint for the activation state
            getServiceHintForActivationState(service.activationStatus)
        }

    private fun getPrerequisiteHint() =
        cpdStringProvider.getString(R.string.services_status_missing_data)

    /**
     * A null description makes the comparison null == true, which is false, so such a service is
     * not selectable. Blank text is also rejected.
     */
    private fun isServiceSelectable(service: Service, detailsAllowed: Boolean) =
        service.shortDescription?.isNotBlank() == true && detailsAllowed

    /**
     * A null status, or any status not listed, falls back to the initialization text.
     */
    private fun getServiceHintForActivationState(activationState: ServiceStatus?) =
        cpdStringProvider.getString(
            when (activationState) {
                ACTIVE -> R.string.services_activated
                INACTIVE -> R.string.services_disabled
                ACTIVATION_PENDING -> R.string.activate_services_pending_active
                DEACTIVATION_PENDING -> R.string.activate_services_pending_inactive
                else -> R.string.services_initialization
            }
        )

    private fun Service.copyForDesire(desire: ServiceStatusDesire) =
        if (desire.serviceId == id) {
            copy(
                activationStatus = if (desire.activate) {
                    ACTIVATION_PENDING
                } else {
                    DEACTIVATION_PENDING
                }
            )
        } else {
            this
        }
}
