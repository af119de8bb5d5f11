/*
 * A view model for the screen shown before service activation, where the user can activate all
 * services, skip, pick services one by one, or edit the license plate. Service loading and the
 * precondition and prerequisite checks run in the base class, which calls the overrides here. A
 * successful load enables activate-all, checked preconditions start the prerequisite check, and
 * passed prerequisites finish activation. Each user choice goes to the coordinator, if one is set,
 * and is also sent to the view as a one-shot event.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.preservice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.shared.data
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.menu.interactor.VehicleImageInteractor
import mercedesbenz.feature.common.serviceactivation.ServiceActivationInteractor
import mercedesbenz.feature.common.serviceactivation.precondition.ServicePreconditionInteractor
import mercedesbenz.feature.common.vehicleselection.LayoutDirection
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import mercedesbenz.feature.common.vehicleselection.detail.interactor.LicensePlateInteractor
import mercedesbenz.feature.common.vehiclestage.StageConfig
import mercedesbenz.feature.digitalextras.serviceactivation.BaseServiceActivationViewModel
import mercedesbenz.feature.digitalextras.serviceactivation.ServiceActivationCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor.ServicePrerequisitesInteractor

/**
 * The coordinator may be null; every call to it uses a safe call, so with null only the
 * coordinator step is skipped and the view events still fire.
 */
class PreServiceActivationViewModel(
    vehicle: VehicleInfo,
    isRegistration: Boolean,
    val stageConfig: StageConfig,
    private val licensePlateInteractor: LicensePlateInteractor,
    serviceActivationInteractor: ServiceActivationInteractor,
    servicePreconditionInteractor: ServicePreconditionInteractor,
    val vehicleInfoInteractor: VehicleInfoInteractor,
    vehicleImageInteractor: VehicleImageInteractor,
    vehicleServiceInteractor: VehicleServiceInteractor,
    servicePrerequisitesInteractor: ServicePrerequisitesInteractor,
    userDataInteractor: UserDataInteractor,
    errorMessageProvider: ErrorMessageProvider,
    private val preServiceActivationCoordinator: ServiceActivationCoordinator?,
    layoutDirection: LayoutDirection
) : BaseServiceActivationViewModel(
    vehicle,
    isRegistration,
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
     * Starts false, becomes true only after the base class reports a successful service load, and
     * goes back to false on a failed load.
     */
    val activateAllAllowed = MutableLiveData(false)

    val skipServiceActivation = MutableLiveEvent<String>()

    val showServiceGroups = MutableLiveEvent<VehicleInfo>()

    /**
     * Stays false until observeVehicle receives its first vehicle emission that carries data.
     */
    val licensePlateEnabled = MutableLiveData(false)
    val licensePlateSavedEvent = MutableLiveUnitEvent()
    val licensePlateErrorEvent = MutableLiveEvent<String>()

    /**
     * Service loading starts first, then vehicle observation, then the license plate field is
     * seeded with the stored plate. onLicensePlateEntered compares against that stored plate.
     */
    init {
        initServiceLoading()

        observeVehicle()

        licensePlate.postValue(vehicle.licensePlate)
    }

    private fun observeVehicle() {
        viewModelScope.launch {
            // mapNotNull drops emissions that carry no data, so the enabled flag keeps its last
            // value. isOwner is nullable, so null counts as not owner, and the trust level check
            // then decides.
            vehicleInfoInteractor.getVehicle(vehicle.finOrVin)
                .mapNotNull { it.data }
                .collectLatest {
                    licensePlateEnabled.value =
                        it.isOwner == true || VehicleInfo.isTrustLevelSufficient(it)
                }
        }
    }

    fun onActivateAllClicked() {
        // The progress indicator is set before activation starts, and forceActivateAll requests
        // every service rather than a selection.
        progressVisible.value = true
        activateServices(forceActivateAll = true)
    }

    fun onLaterClicked() {
        preServiceActivationCoordinator?.onServiceActivationCompleted()

        skipServiceActivation.sendEvent(vehicle.finOrVin)
    }

    fun onChooseIndividuallyClicked() {
        preServiceActivationCoordinator?.onServiceOverviewSelected(vehicle)

        showServiceGroups.sendEvent(vehicle)
    }

    fun onLicensePlateEntered() {
        val licensePlateValue = licensePlate.value
        // Compares with the plate given at construction, so re-entering the original value sends
        // no request; when both are null it also returns, while a null entry that differs is sent
        // as an empty string.
        if (licensePlateValue == vehicle.licensePlate) {
            return
        }

        viewModelScope.launch {
            licensePlateInteractor.updateLicensePlate(
                licensePlateValue.orEmpty(),
                object : LicensePlateInteractor.Callback {
                    override fun onUnchanged() = Unit

                    override fun onLoading() = Unit

                    override fun onSuccess() {
                        licensePlateSavedEvent.sendEvent()
                    }

                    // Either the error or its message may be null, and then the general error text
                    // from errorMessageProvider is shown instead.
                    override fun onError(error: DataResult.Error<out Any?, DataError>?) {
                        licensePlateErrorEvent.sendEvent(error?.errorMessage ?: errorMessageProvider.generalError())
                    }
                }
            )
        }
    }

    override suspend fun onServicesLoadSuccess(serviceGroups: List<ServiceGroup>) {
        // postValue lets the base class call this from a background coroutine; the value reaches
        // observers on the main thread.
        activateAllAllowed.postValue(true)
    }

    override fun onServicesLoadFailed(error: ResponseError<out RequestError>?) {
        activateAllAllowed.postValue(false)
    }

    override fun onPreconditionsChecked(desires: List<ServiceStatusDesire>) {
        // Checked preconditions go straight on to the prerequisite check, whose result arrives in
        // onFulfillServicePrerequisites or onPrerequisitesChecked.
        checkForAllPrerequisites()
    }

    override fun onFulfillServicePrerequisites(vehicle: VehicleInfo) {
        preServiceActivationCoordinator?.onFulfillServiceActivationPrerequisites(vehicle)
    }

    override fun onPrerequisitesChecked() {
        // The coordinator is told activation is complete before the base class finishes it, the
        // same coordinator call used when the user picks later.
        preServiceActivationCoordinator?.onServiceActivationCompleted()

        finishServiceActivation()
    }

    override fun onUserVehiclesChanged() {
        // The base handling runs first, then fetchData reloads the data for the changed vehicle
        // list.
        super.onUserVehiclesChanged()

        fetchData()
    }

}
