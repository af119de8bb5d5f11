/*
 * View model for the onboarding choice to activate all services, pick them individually, or defer.
 * It builds on BaseServiceActivationViewModel: init starts service loading and publishes the
 * license plate. The load hooks enable activate-all whether loading succeeds or fails, and
 * activate-all runs the base's activateServices. onPreconditionsChecked moves on to
 * checkForAllPrerequisites. The prerequisite hooks either pass the vehicle to the coordinator to
 * fulfil prerequisites, or complete activation and call finishServiceActivation. Every navigation
 * step goes through the nullable coordinator, so without one those calls do nothing.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.onboarding

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.menu.interactor.VehicleImageInteractor
import mercedesbenz.feature.common.serviceactivation.ServiceActivationInteractor
import mercedesbenz.feature.common.serviceactivation.precondition.ServicePreconditionInteractor
import mercedesbenz.feature.common.vehicleselection.LayoutDirection
import mercedesbenz.feature.digitalextras.serviceactivation.BaseServiceActivationViewModel
import mercedesbenz.feature.digitalextras.serviceactivation.ServiceActivationCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor.ServicePrerequisitesInteractor

class OnboardingServiceActivationViewModel(
    vehicle: VehicleInfo,
    isRegistration: Boolean,
    serviceActivationInteractor: ServiceActivationInteractor,
    servicePreconditionInteractor: ServicePreconditionInteractor,
    vehicleInfoInteractor: VehicleInfoInteractor,
    vehicleImageInteractor: VehicleImageInteractor,
    vehicleServiceInteractor: VehicleServiceInteractor,
    servicePrerequisitesInteractor: ServicePrerequisitesInteractor,
    userDataInteractor: UserDataInteractor,
    errorMessageProvider: ErrorMessageProvider,
    private val serviceActivationCoordinator: ServiceActivationCoordinator?,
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
) {

    /**
     * Starts false so activate-all stays disabled until the first load attempt ends. Both load
     * hooks set it to true.
     */
    val activateAllAllowed = MutableLiveData(false)

    init {
        initServiceLoading()
        // postValue delivers on the main thread later, so observers receive the plate after init
        // has returned.
        licensePlate.postValue(vehicle.licensePlate)
    }

    fun onActivateAllClicked() {
        // value is set synchronously, so the progress indicator shows before activation starts.
        // This requires the main thread.
        progressVisible.value = true
        activateServices(forceActivateAll = true)
    }

    fun onChooseIndividuallyClicked() {
        // With a null coordinator, the choose-individually and later buttons have no effect.
        serviceActivationCoordinator?.onServiceOverviewSelected(vehicle)
    }

    fun onLaterClicked() {
        serviceActivationCoordinator?.onServiceActivationCompleted()
    }

    override suspend fun onServicesLoadSuccess(serviceGroups: List<ServiceGroup>) {
        activateAllAllowed.postValue(true)
    }

    /**
     * Failure also enables activate-all, so a failed or null-error load does not block the user
     * from activating.
     */
    override fun onServicesLoadFailed(error: ResponseError<out RequestError>?) {
        activateAllAllowed.postValue(true)
    }

    override fun onPreconditionsChecked(desires: List<ServiceStatusDesire>) {
        // The desires list is not inspected here. Every precondition result leads straight to the
        // prerequisites check.
        checkForAllPrerequisites()
    }

    override fun onFulfillServicePrerequisites(vehicle: VehicleInfo) {
        serviceActivationCoordinator?.onFulfillServiceActivationPrerequisites(vehicle)
    }

    override fun onPrerequisitesChecked() {
        // The coordinator is notified before finishServiceActivation. finishServiceActivation
        // still runs when there is no coordinator.
        serviceActivationCoordinator?.onServiceActivationCompleted()
        finishServiceActivation()
    }
}
