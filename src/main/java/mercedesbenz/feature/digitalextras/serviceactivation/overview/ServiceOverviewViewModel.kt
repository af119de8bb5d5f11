/*
 * Drives the detail screen for one service group: it builds the list of service items for that
 * group, reacts to the user toggling, opening or buying a service, and writes activation results
 * back onto those items. Construction registers the feature-availability and service-update
 * observers, then loads the passed group once. Items are created and changed by itemManager,
 * working on the list shared through serviceItems. Base-class activation callbacks clear each
 * affected item's progress flag. One-shot events tell the UI about navigation, toggles and
 * purchases.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.overview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.shared.getData
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PurchaseAction
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceImageType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatus
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire
import com.ixtatia.mbmobilesdk.utils.extensions.withBidiCompatibility
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.menu.interactor.VehicleImageInteractor
import mercedesbenz.feature.common.serviceactivation.ServiceActivationInteractor
import mercedesbenz.feature.common.serviceactivation.ServiceOverviewFeatureInteractor
import mercedesbenz.feature.common.serviceactivation.precondition.ServicePreconditionInteractor
import mercedesbenz.feature.common.utils.extensions.toServiceDetails
import mercedesbenz.feature.common.vehicleselection.LayoutDirection
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.purchasingprovider.interactor.PurchasingProviderInteractor
import mercedesbenz.feature.digitalextras.serviceactivation.BaseServiceActivationViewModel
import mercedesbenz.feature.digitalextras.serviceactivation.groups.ServiceGroupImageUrlProvider
import mercedesbenz.feature.digitalextras.serviceactivation.groups.provideImageUrl
import mercedesbenz.feature.digitalextras.serviceactivation.items.BaseServiceItem
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor.ServicePrerequisitesInteractor

/**
 * The group to show comes in with the constructor rather than being fetched. readOnlyMode is
 * handed to itemManager on every build and update. When serviceOverviewCoordinator is null, the
 * calls made on it are skipped.
 */
class ServiceOverviewViewModel(
    vehicle: VehicleInfo,
    isRegistration: Boolean,
    private val readOnlyMode: Boolean,
    private val group: ServiceGroup,
    serviceActivationInteractor: ServiceActivationInteractor,
    servicePreconditionInteractor: ServicePreconditionInteractor,
    vehicleInfoInteractor: VehicleInfoInteractor,
    vehicleImageInteractor: VehicleImageInteractor,
    vehicleServiceInteractor: VehicleServiceInteractor,
    servicePrerequisitesInteractor: ServicePrerequisitesInteractor,
    cpdStringProvider: StringProvider,
    errorMessageProvider: ErrorMessageProvider,
    private val serviceOverviewFeatureInteractor: ServiceOverviewFeatureInteractor,
    private val itemManager: ServiceOverviewItemManager,
    private val serviceGroupImageUrlProvider: ServiceGroupImageUrlProvider,
    private val serviceOverviewCoordinator: ServiceOverviewCoordinator?,
    private val userDataInteractor: UserDataInteractor,
    private val purchasingProviderInteractor: PurchasingProviderInteractor,
    layoutDirection: LayoutDirection
) : BaseServiceActivationViewModel(
    vehicle = vehicle,
    isRegistration = isRegistration,
    serviceActivationInteractor = serviceActivationInteractor,
    servicePreconditionInteractor = servicePreconditionInteractor,
    vehicleInfoInteractor = vehicleInfoInteractor,
    vehicleImageInteractor = vehicleImageInteractor,
    userDataInteractor = userDataInteractor,
    vehicleServiceInteractor = vehicleServiceInteractor,
    servicePrerequisitesInteractor = servicePrerequisitesInteractor,
    errorMessageProvider = errorMessageProvider,
    layoutDirection = layoutDirection
), BaseServiceItem.Events {

    // itemManager changes this list's contents in place, so observers only learn of a change when
    // dispatchChange is called afterwards.
    val serviceItems = MutableLiveArrayList<BaseServiceItem>()

    val serviceToggledEvent = MutableLiveEvent<ServiceOverviewEvent.ServiceToggled>()

    val serviceSelectedEvent = MutableLiveEvent<ServiceOverviewEvent.ServiceInfo>()

    val serviceNotChangeableEvent = MutableLiveEvent<String>()

    val purchaseServiceDeeplinkEvent = MutableLiveUnitEvent()
    val purchaseServiceLinkoutEvent = MutableLiveEvent<Service>()

    val serviceDesireError = MutableLiveEvent<String>()

    // Stays null when onServicesLoadSuccess gets an empty group list.
    val bannerUrl = MutableLiveData<String?>()

    // Becomes an empty string when the group has no name.
    val groupName: String = group.group.orEmpty()

    val descriptionText: String =
        cpdStringProvider.getString(R.string.service_groups_detail_header_description)
            .withBidiCompatibility()

    // The observers are registered before the first load is launched, so later updates find them
    // in place. The load is a suspend function, so it runs in viewModelScope and is cancelled when
    // the view model is cleared.
    init {
        observeFeatures()
        observeServiceUpdates()

        viewModelScope.launch { onServicesLoadSuccess(listOf(group)) }
    }

    // Each item is destroyed and the feature interactor disposed, so that neither outlives the
    // screen.
    override fun onCleared() {
        super.onCleared()
        serviceItems.value.forEach { it.destroy() }
        serviceOverviewFeatureInteractor.dispose()
    }

    // Only the first group is used. For example, an empty list gives a null banner and an empty
    // item list.
    override suspend fun onServicesLoadSuccess(serviceGroups: List<ServiceGroup>) {
        val serviceGroup = serviceGroups.firstOrNull()
        bannerUrl.value = serviceGroup?.let {
            serviceGroupImageUrlProvider.provideImageUrl(
                it,
                ServiceImageType.BANNER
            )
        }

        // The existing items are cleared first so that a repeated load does not add them twice.
        val items = serviceItems.value
        items.clear()
        if (serviceGroup == null) {
            // The change is dispatched even with no group, so the UI shows the now empty list.
            serviceItems.dispatchChange()
            return
        }

        // The country code decides whether the purchase button is offered on the new items.
        val countryCode = provideCountryCode()
        val newItems = itemManager.mapItems(
            serviceGroup,
            serviceOverviewFeatureInteractor.detailsAvailable(),
            serviceOverviewFeatureInteractor.purchaseButtonAvailable(countryCode),
            readOnlyMode,
            this
        )
        serviceItems.value.addAll(newItems)
        serviceItems.dispatchChange()
    }

    // The error may be null. Either way, it is turned into a default message and sent on
    // errorEvent.
    override fun onServicesLoadFailed(error: ResponseError<out RequestError>?) {
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
    }

    // Progress is cleared, then the desires go to toggleItemsForDesire for the matching items.
    override fun onServiceActivationError(desires: List<ServiceStatusDesire>) {
        setItemProgress(desires, false)
        toggleItems(desires)
    }

    // When details become available or unavailable, the items' selectable state is updated to
    // match.
    private fun observeFeatures() {
        serviceOverviewFeatureInteractor.observeFeatureAvailability(object : ServiceOverviewFeatureInteractor.Callback {
            override fun onServiceDetailsAvailableChanged(available: Boolean) = updateServicesSelectableState(available)
        })
    }

    // Services from all groups are merged into one list. For example, groups with 3 and 2 services
    // give 5 services. These are matched against the existing items rather than rebuilding the
    // list.
    override fun onServicesUpdated(groups: List<ServiceGroup>, countryCode: String) {
        val services = mutableListOf<Service>()
        groups.forEach {
            services.addAll(it.services)
        }

        val itemsChanged = itemManager.updateItemsInPlace(
            services,
            serviceItems.value,
            serviceOverviewFeatureInteractor.detailsAvailable(),
            serviceOverviewFeatureInteractor.purchaseButtonAvailable(countryCode),
            readOnlyMode,
            this
        )

        // updateItemsInPlace reports whether anything changed, and observers are notified only in
        // that case.
        if (itemsChanged) {
            serviceItems.dispatchChange()
        }

        // Progress is cleared for every updated service, one desire at a time. Each desire's
        // status is true whenever the service's desired status is ACTIVE.
        services.forEach { service ->
            setItemProgress(
                listOf(
                    ServiceStatusDesire(
                        serviceId = service.id,
                        activate = service.desiredActivationStatus == ServiceStatus.ACTIVE
                    )
                ),
                false
            )
        }
    }

    // On success, progress is cleared and the items are updated for the desires. During
    // registration the activation flow is then finished. Only after that is the coordinator told.
    override fun onPreconditionsChecked(desires: List<ServiceStatusDesire>) {
        setItemProgress(desires, false)
        updateServiceForDesires(desires)

        if (isRegistration) finishServiceActivation()

        serviceOverviewCoordinator?.onServiceActivationCompleted()
    }

    // The error is not shown here. Only the spinner state of the affected items is reset.
    override fun onPreconditionCheckFailed(
        desires: List<ServiceStatusDesire>,
        error: ResponseError<RequestError?>?
    ) {
        setItemProgress(desires, false)
    }

    // A cancellation is handled exactly like an activation error.
    override fun onServiceActivationCancelled(desires: List<ServiceStatusDesire>) {
        onServiceActivationError(desires)
    }

    // The toggle event is sent first. Then the item is marked as processing before the request
    // starts, and the result callbacks above clear it again. For example, isChecked = true builds
    // a desire with activate = true.
    override fun onServiceToggled(service: Service, isChecked: Boolean) {
        MBLoggerKit.d("Trying to toggle service with id ${service.id}.")
        serviceToggledEvent.sendEvent(
            ServiceOverviewEvent.ServiceToggled(group, service, isChecked, vehicle)
        )
        val desire = ServiceStatusDesire(
            serviceId = service.id,
            activate = isChecked
        )
        setItemProgress(listOf(desire), true)
        activateServices(listOf(desire))
    }

    // This does nothing when details are unavailable. It also does nothing when no user data is
    // loaded: the coordinator is not called and no event is sent.
    override fun onServiceSelected(service: Service) {
        if (!serviceOverviewFeatureInteractor.detailsAvailable()) return

        viewModelScope.launch {
            val userData = userDataInteractor.getUser().value.getData()
            if (userData != null) {
                val serviceDetails = service.toServiceDetails(vehicle.finOrVin)
                serviceOverviewCoordinator?.onServiceDetailsSelected(
                    serviceDetails = serviceDetails,
                    vehicleInfo = vehicle,
                    user = userData
                )

                // The coordinator is called in the launching context. Only the event is sent
                // explicitly on the main dispatcher.
                withContext(Dispatchers.Main) {
                    serviceSelectedEvent.sendEvent(
                        ServiceOverviewEvent.ServiceInfo(
                            group,
                            service,
                            vehicle,
                            serviceDetails
                        )
                    )
                }
            }
        }
    }

    // startPurchasing is a suspend call, so the deeplink event is sent only after it returns.
    private fun handlePurchasingAction(service: Service) {
        viewModelScope.launch {
            purchasingProviderInteractor.startPurchasing(vehicle.finOrVin, service.id)
            purchaseServiceDeeplinkEvent.sendEvent()
        }
    }

    // A service without license information, or with any other purchase action, is ignored.
    override fun onPurchaseService(service: Service) {
        when (service.licenseInformation?.purchaseAction) {
            PurchaseAction.DEEPLINK -> handlePurchasingAction(service)
            PurchaseAction.LINKOUT -> purchaseServiceLinkoutEvent.sendEvent(service)
            else -> {}
        }
    }

    // forceToggle defaults to false, and every call in this class uses that default.
    private fun setItemProgress(
        desires: List<ServiceStatusDesire>,
        isProcessing: Boolean,
        forceToggle: Boolean = false
    ) = itemManager.setItemProgress(
        serviceItems.value,
        desires,
        isProcessing,
        forceToggle
    )

    // Passes the current items and desires to itemManager.toggleItemsForDesire.
    private fun toggleItems(desires: List<ServiceStatusDesire>) = itemManager.toggleItemsForDesire(
        serviceItems.value,
        desires
    )

    // Used after successful precondition checks to apply the desires to the matching items.
    private fun updateServiceForDesires(desires: List<ServiceStatusDesire>) =
        itemManager.updateItemsForDesire(serviceItems.value, desires)

    // Applies the new details flag to the selectable state of every current item.
    private fun updateServicesSelectableState(detailsAllowed: Boolean) =
        itemManager.updateSelectableStates(serviceItems.value, detailsAllowed)
}
