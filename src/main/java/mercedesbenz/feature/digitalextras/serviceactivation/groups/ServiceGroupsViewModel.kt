/*
 * Drives a screen that lists a vehicle's service groups and activates services one group at a time
 * or all at once. The base view model loads services and reports back through the overridden
 * callbacks. A successful load becomes one ServiceGroupItem row per group, and later updates are
 * merged into the existing rows by matching group. Tapping a row creates a ServiceGroupEvent that
 * goes to the optional coordinator and to a live event. Loading starts only when loadServiceGroups
 * is called, and an automatic activate-all is guarded by a saved-state flag so it is not repeated
 * after recreation with the same saved state.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.groups

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.shared.getData
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceImageType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire
import com.ixtatia.mbmobilesdk.utils.extensions.withBidiCompatibility
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.garage.GarageTrackingEvent
import mercedesbenz.feature.common.menu.interactor.VehicleImageInteractor
import mercedesbenz.feature.common.serviceactivation.ServiceActivationInteractor
import mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails
import mercedesbenz.feature.common.serviceactivation.precondition.ServicePreconditionInteractor
import mercedesbenz.feature.common.utils.extensions.canBeActivatedViaActivateAll
import mercedesbenz.feature.common.utils.extensions.createFromSource
import mercedesbenz.feature.common.utils.extensions.needsPurchase
import mercedesbenz.feature.common.utils.getBrand
import mercedesbenz.feature.common.vehicleselection.LayoutDirection
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.serviceactivation.BaseServiceActivationViewModel
import mercedesbenz.feature.digitalextras.serviceactivation.groups.items.ServiceGroupItem
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor.ServicePrerequisitesInteractor

/**
 * The coordinator is nullable, and every call to it is skipped when it is absent, so the live
 * events alone must be enough to drive the screen.
 */
class ServiceGroupsViewModel(
    vehicle: VehicleInfo,
    justAssigned: Boolean,
    val showInFlow: Boolean,
    private val readOnlyMode: Boolean,
    private val activateAllServices: Boolean,
    serviceActivationInteractor: ServiceActivationInteractor,
    servicePreconditionInteractor: ServicePreconditionInteractor,
    private val servicePrerequisitesInteractor: ServicePrerequisitesInteractor,
    private val vehicleInfoInteractor: VehicleInfoInteractor,
    vehicleImageInteractor: VehicleImageInteractor,
    vehicleServiceInteractor: VehicleServiceInteractor,
    userDataInteractor: UserDataInteractor,
    private val cpdStringProvider: StringProvider,
    errorMessageProvider: ErrorMessageProvider,
    private val serviceGroupImageUrlProvider: ServiceGroupImageUrlProvider,
    private val serviceGroupsCoordinator: ServiceGroupsCoordinator?,
    private val savedState: SavedStateHandle,
    layoutDirection: LayoutDirection
) : BaseServiceActivationViewModel(
    vehicle,
    justAssigned,
    serviceActivationInteractor,
    servicePreconditionInteractor,
    vehicleInfoInteractor,
    vehicleImageInteractor,
    userDataInteractor,
    vehicleServiceInteractor,
    servicePrerequisitesInteractor,
    errorMessageProvider,
    layoutDirection
) {

    /**
     * Fired once for each tapped group row, after the coordinator has been told.
     */
    val serviceGroupSelectedEvent = MutableLiveEvent<ServiceGroupEvent>()

    data class ActivateAllSuccessEvent(
        val serviceDetails: ServiceDetails,
        val vehicle: VehicleInfo
    )

    /**
     * Sent only through onAllServicesSuccess, which runs when no loaded service qualifies for
     * activate-all.
     */
    val activateAllServicesEvent = MutableLiveEvent<ActivateAllSuccessEvent>()
    /**
     * Stays empty until the first successful load, and loadServiceGroups uses that emptiness to
     * decide whether to load.
     */
    val items = MutableLiveArrayList<ServiceGroupItem>()

    private companion object {
        // Survives process recreation through SavedStateHandle, so an automatic activate-all runs
        // only once for that saved state.
        const val SAVED_STATE_ACTIVATE_ALL_SERVICES = "saved.state.activate.all.services"
    }

    init {
        // Starts at construction, so the header fields follow vehicle updates before any loading
        // is requested.
        observeVehicleInfo(vehicle)
    }

    /**
     * One handler is shared by every row and builds a new event for each tap, carrying
     * readOnlyMode.
     */
    private val groupEvents = ServiceGroupItem.Events {
        ServiceGroupEvent(it, readOnlyMode, vehicle).also { event ->
            serviceGroupsCoordinator?.onServiceOverviewSelected(event)
            serviceGroupSelectedEvent.sendEvent(event)
        }
    }

    override suspend fun onServicesLoadSuccess(serviceGroups: List<ServiceGroup>) {
        // Each loaded group is mapped to a row through toGroupItem, which also computes its
        // prerequisite hint.
        items.createFromSource(serviceGroups) {
            it.toGroupItem()
        }
    }

    override fun onServicesLoadFailed(error: ResponseError<out RequestError>?) {
        // The error may be null, and the provider is still asked for a default message.
        errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
    }

    /**
     * The desires are ignored, so any finished precondition check leads to a full prerequisite
     * check.
     */
    override fun onPreconditionsChecked(desires: List<ServiceStatusDesire>) {
        checkForAllPrerequisites()
    }

    /**
     * These texts are resolved once when the object is constructed and do not change afterwards.
     */
    val servicesTitle = cpdStringProvider.getString(R.string.service_groups_header_title)
    val nextButtonText = cpdStringProvider.getString(R.string.verification_btn_next)
    val descriptionText = cpdStringProvider.getString(R.string.activate_services_choose_individually).withBidiCompatibility()
    val activateAllButtonText = cpdStringProvider.getString(R.string.activate_services_activate_all_services_button_title)

    fun onNextClicked() {
        // The coordinator hears about completion before the base class finishes the activation.
        serviceGroupsCoordinator?.onServiceActivationCompleted()
        finishServiceActivation()
    }

    fun loadServiceGroups() {
        // A second call after rows exist, for example on re-entering the screen, does not reload
        // or resubscribe.
        if (items.value.isEmpty()) {
            executeLoadServices()
            observeServiceUpdates()

            // A missing flag counts as not yet done, so the first call with activateAllServices
            // true sets it and then triggers activation.
            if (activateAllServices && savedState.get<Boolean>(SAVED_STATE_ACTIVATE_ALL_SERVICES) != true) {
                savedState[SAVED_STATE_ACTIVATE_ALL_SERVICES] = true
                onActivateAllServices()
            }
        }
    }

    fun onActivateAllServices() {
        // Only services from the base list that pass canBeActivatedViaActivateAll are included.
        val activatableServices = services.value.filter { it.canBeActivatedViaActivateAll() }
        if (activatableServices.isEmpty()) {
            // With nothing to activate, success is reported at once, with no progress shown and no
            // tracking event.
            onAllServicesSuccess()
        } else { // Activate all services
            progressVisible.value = true
            // A vehicle with a fleetId is tracked as B2B, and one without as B2C.
            val userType = if (vehicle.fleetId != null) GarageTrackingEvent.UserType.B2B else GarageTrackingEvent.UserType.B2C
            MBCarKit.sdkInternalTrackingService().trackEvent(
                GarageTrackingEvent(
                    GarageTrackingEvent.Option.ACTIVATE_DIGITAL_EXTRAS_MANAGE_DIGITAL_EXTRAS,
                    userType
                )
            )

            // Each qualifying service is turned into a desire to activate it (true), and
            // activateAllServices is passed to the base call.
            activateServices(activatableServices.map { ServiceStatusDesire(it.id, true) }, activateAllServices)
        }
    }

    private fun onAllServicesSuccess() {
        activateAllServicesEvent.sendEvent(
            ActivateAllSuccessEvent(servicePrerequisitesInteractor.createServiceDetailsForActivateAll(), vehicle)
        )
    }

    override fun onServicesUpdated(groups: List<ServiceGroup>, countryCode: String) {
        // Rows with no matching group keep their state, and groups that match no row are ignored,
        // so new groups do not add rows; countryCode is not used.
        items.value.forEach { item ->
            groups.firstOrNull { item.isSameGroup(it) }?.let { updatedServiceGroup ->
                item.updateServiceGroup(updatedServiceGroup, getServiceGroupHintForPrerequisiteState(updatedServiceGroup))
            }
        }
    }

    private fun ServiceGroup.toGroupItem(): ServiceGroupItem {
        // Every row uses the ICON image type and gets its hint from the same rule used on updates.
        return ServiceGroupItem(
            this,
            serviceGroupImageUrlProvider.provideImageUrl(this, ServiceImageType.ICON),
            getServiceGroupHintForPrerequisiteState(this),
            cpdStringProvider,
            groupEvents
        )
    }

    private fun observeVehicleInfo(vehicle: VehicleInfo) {
        viewModelScope.launch {
            // Emissions without data are dropped, and collectLatest drops work for a stale value
            // when a newer one arrives.
            vehicleInfoInteractor.getVehicle(vehicle.finOrVin)
                .mapNotNull { it.getData() }
                .collectLatest { vehicleInfo ->
                    licensePlate.value = vehicleInfo.licensePlate
                    vehicleModel.value = vehicleInfo.model
                    brand.value = vehicleInfo.getBrand()
                    // Writing the base vehicle makes later base logic use the latest info rather
                    // than the constructor argument.
                    super.vehicle = vehicleInfo
                }
        }
    }

    private fun getServiceGroupHintForPrerequisiteState(group: ServiceGroup): String? {
        // A group with service A (no prerequisites) and service B (prerequisites, no purchase
        // needed) gets the missing-data hint; if B needed a purchase, the result would be null.
        return group.services.find { it.prerequisites.isNotEmpty() && !it.needsPurchase() }?.let {
            cpdStringProvider.getString(R.string.service_groups_missing_data)
        }
    }
}
