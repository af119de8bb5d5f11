/*
 * Base view model for a vehicle's service activation screens. It loads the vehicle's services and
 * sends activation or deactivation requests to the server. Server-accepted requests then go
 * through a precondition process (agreements, identity check) before the outcome reaches subclass
 * hooks. Data flows from executeLoadServices into `services`, which feeds `servicesAvailable` and,
 * together with `progressVisible`, `servicesActivatable`. User requests flow doRequestDesires →
 * checkForPreconditions → preconditionObserver → abstract callbacks, and agreement or identity
 * results come back in through updateAgreementsResult and updateJumioResult. The shared `vehicle`,
 * `services` and `progressVisible` state is read at call time by every step.
 */
package com.ixtatia.mbappfamily.serviceactivation

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.business.ErrorMessageProvider
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.menu.interactor.VehicleImageInteractor
import com.ixtatia.mbappfamily.serviceactivation.interactor.GetServicesInteractor
import com.ixtatia.mbappfamily.serviceactivation.interactor.ServiceStatusDesireInteractor
import com.ixtatia.mbappfamily.serviceactivation.interactor.VehicleUpdateInteractor
import com.ixtatia.mbappfamily.serviceactivation.precondition.ServiceActivationCheck
import com.ixtatia.mbappfamily.serviceactivation.precondition.ServicePreconditionListener
import com.ixtatia.mbappfamily.serviceactivation.precondition.ServicePreconditionProcess
import com.ixtatia.mbappfamily.serviceactivation.precondition.SoeAcceptanceCheck
import com.ixtatia.mbappfamily.utils.getBrand
import com.ixtatia.mbappfamily.utils.extensions.createFromSource
import com.ixtatia.mbappfamily.utils.extensions.isActivationAllowed
import com.ixtatia.mbappfamily.utils.extensions.launchStateful
import com.ixtatia.mbappfamily.utils.extensions.listNotEmptyMediatorOf
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.services.Service
import com.ixtatia.mbcarkit.business.model.services.ServiceAction
import com.ixtatia.mbcarkit.business.model.services.ServiceGroup
import com.ixtatia.mbcarkit.business.model.services.ServiceStatus
import com.ixtatia.mbcarkit.business.model.services.ServiceStatusDesire
import com.ixtatia.mbcarkit.business.model.services.ServiceUpdate
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbcommonkit.coroutines.AsyncResult
import com.ixtatia.mbcommonkit.extensions.replace
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.rest.error.RequestError
import com.ixtatia.mbnetworkkit.rest.error.ResponseError
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.image.background.Brand
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveUnitEvent

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subclasses supply the abstract hooks at the bottom. The constructor `vehicle` is only the
 * starting value and is replaced whenever the vehicle update interactor reports a change.
 */
abstract class BaseServiceActivationViewModel(
    vehicle: VehicleInfo,
    val isRegistration: Boolean,
    private val vehicleUpdateInteractor: VehicleUpdateInteractor,
    private val getServicesInteractor: GetServicesInteractor,
    private val serviceDesireInteractor: ServiceStatusDesireInteractor,
    private val vehicleImageInteractor: VehicleImageInteractor,
    protected val cpdStringProvider: StringProvider,
    protected val errorMessageProvider: ErrorMessageProvider
) : ViewModel() {

    /**
     * True only while nothing is loading and at least one loaded service allows activation;
     * recomputed by setupServiceActivatableLiveData whenever either source changes.
     */
    val servicesActivatable = MediatorLiveData<Boolean>()

    val services = MutableLiveArrayList<Service>()
    val servicesAvailable: MediatorLiveData<Boolean> =
        services.listNotEmptyMediatorOf()
    val carImage = MutableLiveData<ByteArray>()
    val progressVisible = MutableLiveData<Boolean>()
    val servicesNotAvailableError = MutableLiveEvent<String>()
    val errorEvent = MutableLiveEvent<String>()
    val showAgreementsEvent = MutableLiveUnitEvent()
    val showJumioEvent = MutableLiveUnitEvent()
    val finishEvent = MutableLiveEvent<String>()
    val licensePlate = MutableLiveData<String>(vehicle.licensePlate)
    val vehicleModel = MutableLiveData<String>(vehicle.model)
    val brand = MutableLiveData<Brand>(vehicle.getBrand())
    val serviceActivationSentEvent = MutableLiveEvent<List<ServiceStatusDesire>>()

    /**
     * Compares with `== true` so a null value before the first emission counts as not loaded.
     */
    protected val servicesLoaded
        get() = servicesAvailable.value == true

    /**
     * Only updateVehicleInformation replaces this, and every server call reads `finOrVin` from it
     * when the call is made, so requests after an update target the new vehicle data.
     */
    var vehicle: VehicleInfo = vehicle
        private set

    private companion object {

        /**
         * Waited before loading only when fetchServices is called with `delay = true`.
         */
        private const val FETCH_SERVICES_DELAY_MILLIS = 1000L
    }

    /**
     * One process instance serves every precondition run; it is destroyed when the user declines
     * agreements or fails the identity check, and again in onCleared.
     */
    private val preconditionProcess = ServicePreconditionProcess(
        ServiceActivationCheck(
            SoeAcceptanceCheck,
            MBIngressKit.userService(),
            MBAppFamily.jumioSettings()
        )
    )
    /**
     * Bridges precondition callbacks into UI events and subclass hooks; the finalize and error
     * paths reset the progress flag before calling the hook so the subclass sees loading already
     * finished.
     */
    private val preconditionObserver = object : ServicePreconditionListener {
        override fun onShowAgreements() {
            showAgreementsEvent.sendEvent()
        }

        override fun onShowIdentityCheck() {
            showJumioEvent.sendEvent()
        }

        override fun onPreconditionsFinalized(desires: List<ServiceStatusDesire>) {
            onLoadingFinished()
            onPreconditionsChecked(desires)
        }

        override fun onPreconditionCheckError(
            desires: List<ServiceStatusDesire>,
            error: ResponseError<out RequestError>?
        ) {
            onLoadingFinished()
            onPreconditionCheckFailed(desires, error)
        }
    }

    /**
     * Order matters: the activatable mediator is wired before anything can post progress or
     * services, the car image loads for the constructor vehicle, then vehicle updates are
     * subscribed.
     */
    init {
        setupServiceActivatableLiveData()
        loadCarImage()
        connect()
    }

    private fun connect() {
        vehicleUpdateInteractor.observeVehicle(object : VehicleUpdateInteractor.VehicleUpdateCallback {
            override fun onVehicleUpdated(vehicle: VehicleInfo) {
                onVehicleChanged(vehicle)
            }
        })
    }

    /**
     * Releases the precondition process and the vehicle update subscription so neither outlives
     * the view model.
     */
    override fun onCleared() {
        super.onCleared()
        preconditionProcess.destroy()
        vehicleUpdateInteractor.dispose()
    }

    fun onActivateAllClicked() {
        onActivateAllServices()
    }

    /**
     * If mandatory agreements were accepted, the paused checks resume. Otherwise every pending
     * desire is written back as INACTIVE, progress is cleared, the subclass is told of the
     * cancellation, and the process is destroyed.
     */
    fun updateAgreementsResult(mandatoryAccepted: Boolean) {
        MBLoggerKit.d("updateAgreementsResult: $mandatoryAccepted")
        if (mandatoryAccepted) {
            preconditionProcess.continueChecks()
        } else {
            val desires = preconditionProcess.getStatusDesires()
            setCachedServiceStatesToInactive(desires)
            onLoadingFinished()
            onServiceActivationCancelled(desires)
            preconditionProcess.destroy()
        }
    }

    /**
     * On a failed identity check only the desires whose service allows UPDATE_TRUST_LEVEL are
     * cancelled. Example: desires for A and B where only A's service has UPDATE_TRUST_LEVEL, so A
     * is set INACTIVE and cancelled while B still reaches onPreconditionsChecked.
     */
    fun updateJumioResult(wasSuccessful: Boolean) {
        MBLoggerKit.d("updateJumioResult: $wasSuccessful")
        if (wasSuccessful) {
            preconditionProcess.continueChecks()
        } else {
            val desires = preconditionProcess.getStatusDesires()
            val soeUpdateDesires = desires.filter { desire ->
                services.value.orEmpty().any { service ->
                    service.id == desire.serviceId && service.allowedActions.any { action ->
                        action == ServiceAction.UPDATE_TRUST_LEVEL
                    }
                }
            }
            // List subtraction leaves the desires that do not need the trust-level update.
            val notSoeUpdateDesires = desires - soeUpdateDesires
            setCachedServiceStatesToInactive(soeUpdateDesires)
            onLoadingFinished()
            onServiceActivationCancelled(soeUpdateDesires)
            onPreconditionsChecked(notSoeUpdateDesires)
            preconditionProcess.destroy()
        }
    }

    /**
     * Replaces each matching entry by id inside the current list in place, then dispatches one
     * change after all replacements rather than one per service.
     */
    protected fun servicesUpdated(services: List<Service>) {
        services.forEach { service ->
            val oldServices = this.services.value
            oldServices.replace(service) {
                it.id == service.id
            }
        }
        this.services.dispatchChange()
    }

    private fun onServiceActivationSent(desires: List<ServiceStatusDesire>) {
        serviceActivationSentEvent.sendEvent(desires)
    }

    protected open fun onActivateAllServices() {
        activateAllLoadedServices()
    }

    /**
     * Passes `preferLocal = false` and may wait FETCH_SERVICES_DELAY_MILLIS first; loadServices
     * passes `preferLocal = true` and never waits.
     */
    protected fun fetchServices(delay: Boolean = false) {
        executeLoadServices(delay, preferLocal = false)
    }

    protected fun loadServices() {
        executeLoadServices(delayed = false, preferLocal = true)
    }

    /**
     * The optional delay runs inside the launched coroutine, so the caller is not blocked; success
     * replaces the service list, errors go to onServicesLoadFailed.
     */
    private fun executeLoadServices(delayed: Boolean, preferLocal: Boolean) {
        viewModelScope.launchStateful(progressVisible) {
            if (delayed) {
                delay(FETCH_SERVICES_DELAY_MILLIS)
            }
            val serviceGroupResponse = getServicesInteractor.loadServices(vehicle.finOrVin, preferLocal)
            when (serviceGroupResponse) {
                is AsyncResult.Success -> {
                    applyServiceGroups(serviceGroupResponse.value)
                }
                is AsyncResult.Error -> {
                    onServicesLoadFailed(serviceGroupResponse.error)
                }
            }
        }
    }

    /**
     * Flattens groups into one list, e.g. groups [[a, b], [c]] become [a, b, c], while the
     * subclass still receives the original groups.
     */
    private fun applyServiceGroups(groups: List<ServiceGroup>) {
        // Combine all available services to one list
        val serviceList = groups.flatMap { group -> group.services }
        services.createFromSource(serviceList) { it }
        onServicesLoadSuccess(groups)
    }

    protected fun showProgress() {
        // Uses postValue so it may be called from any thread, unlike onLoading which sets the
        // value directly.
        progressVisible.postValue(true)
    }

    protected fun finishServiceActivation() {
        finishEvent.sendEvent(vehicle.finOrVin)
    }

    /**
     * The `when` covers every ServiceStatus value as an expression, so a new status needs a new
     * branch here to compile.
     */
    protected fun getServiceHintForActivationState(activationState: ServiceStatus) =
        cpdStringProvider.getString(
            when (activationState) {
                ServiceStatus.UNKNOWN -> R.string.services_initialization
                ServiceStatus.ACTIVE -> R.string.services_activated
                ServiceStatus.INACTIVE -> R.string.services_disabled
                ServiceStatus.ACTIVATION_PENDING -> R.string.activate_services_pending_active
                ServiceStatus.DEACTIVATION_PENDING -> R.string.activate_services_pending_inactive
            }
        )

    /**
     * Only services that allow activation become desires; if none do, nothing is requested and no
     * progress is shown.
     */
    private fun activateAllLoadedServices() {
        val services = services.value.orEmpty()
            .filter { it.isActivationAllowed() }
            .takeIf { it.isNotEmpty() }
        val serviceIds = services?.map { service ->
            ServiceStatusDesire(serviceId = service.id, activate = true)
        }.orEmpty()
        if (serviceIds.isNotEmpty()) {
            requestServiceDesires(serviceIds, showGeneralProgress = true)
        }
    }

    /**
     * A single desire does not switch on the general progress indicator.
     */
    protected fun requestServiceDesire(desire: ServiceStatusDesire) {
        requestServiceDesires(listOf(desire), showGeneralProgress = false)
    }

    /**
     * Sends no individual desires and uses the activate-all endpoint; on success
     * onServiceActivationSent receives an empty list and no precondition checks run.
     */
    protected fun forceActivateAllServices() {
        doRequestDesires(desires = emptyList(), showGeneralProgress = true, isForceActivationAll = true)
    }

    private fun requestServiceDesires(desires: List<ServiceStatusDesire>, showGeneralProgress: Boolean) {
        doRequestDesires(desires, showGeneralProgress, isForceActivationAll = false)
    }

    @Suppress("TooGenericExceptionCaught", "NestedBlockDepth")
    private fun doRequestDesires(
        desires: List<ServiceStatusDesire>,
        showGeneralProgress: Boolean,
        isForceActivationAll: Boolean
    ) {
        // onLoading sets the value directly, so this must run on the main thread.
        if (showGeneralProgress) {
            onLoading()
        }
        viewModelScope.launch {
            val response = if (!isForceActivationAll) {
                serviceDesireInteractor.requestServiceStatusDesire(vehicle.finOrVin, desires)
            } else {
                serviceDesireInteractor.activateAllServices(vehicle.finOrVin)
            }
            // Progress is cleared as soon as the server answers, before success or error is
            // handled; the precondition path clears it again when it finishes.
            onLoadingFinished()
            when (response) {
                is AsyncResult.Success -> {
                    if (!isForceActivationAll) {
                        // Every desire list except a single deactivation goes through
                        // checkForPreconditions after the server accepts it.
                        if (desires.size == 1 && !desires[0].activate) {
                            // a single deactivation skips the precondition checks
                            onServiceActivationSent(desires)
                        } else {
                            checkForPreconditions(desires)
                        }
                    } else {
                        // force activate all services
                        onServiceActivationSent(desires)
                    }
                }
                is AsyncResult.Error -> {
                    // The user-facing error event is sent before the subclass hook, so subclasses
                    // need not show the message themselves.
                    errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(response.error))
                    onServiceActivationError(desires, response.error)
                }
            }
        }
    }

    /**
     * Uses the current vehicle and user locale; results arrive asynchronously through
     * preconditionObserver, not as a return value.
     */
    fun checkForPreconditions(desires: List<ServiceStatusDesire>) {
        preconditionProcess.checkPreconditions(
            desires, MBAppFamily.userLocale(), vehicle, preconditionObserver
        )
    }

    /**
     * Each source recomputes using the latest value of the other, with a null progress value
     * treated as not loading.
     */
    private fun setupServiceActivatableLiveData() {
        servicesActivatable.apply {
            addSource(progressVisible) { progressVisibleValue ->
                postValue(
                    canAllServicesActivated(
                        progressVisibleValue ?: false,
                        services.value.orEmpty()
                    )
                )
            }
            addSource(services) { servicesValue ->
                postValue(
                    canAllServicesActivated(
                        progressVisible.value ?: false,
                        servicesValue.orEmpty()
                    )
                )
            }
        }
    }

    /**
     * Example: while loading the result is false whatever the services are; when not loading, [x
     * not allowed, y allowed] gives true and an empty list gives false.
     */
    private fun canAllServicesActivated(isLoading: Boolean, services: List<Service>): Boolean {
        return if (!isLoading) {
            services.any { it.isActivationAllowed() }
        } else {
            false
        }
    }

    /**
     * The vehicle fields are updated before the hook, so subclasses reading `vehicle` in
     * onUserVehiclesChanged see the new data.
     */
    private fun onVehicleChanged(vehicle: VehicleInfo) {
        updateVehicleInformation(vehicle)
        onUserVehiclesChanged()
    }

    /**
     * Empty by default; override to react after the vehicle information has been refreshed.
     */
    protected open fun onUserVehiclesChanged() {
    }

    /**
     * Posts the new plate and model and reloads the image for the new vehicle.
     */
    private fun updateVehicleInformation(vehicle: VehicleInfo) {
        this.vehicle = vehicle
        licensePlate.postValue(vehicle.licensePlate)
        vehicleModel.postValue(vehicle.model)
        loadCarImage()
    }

    /**
     * On failure nothing is posted, so `carImage` keeps whatever it held before.
     */
    private fun loadCarImage() {
        vehicleImageInteractor
            .loadVehicleImage(
                finOrVin = vehicle.finOrVin,
                mode = VehicleImageInteractor.Mode.PERSPECTIVE
            ).onComplete { carImage.postValue(it) }
            .onFailure { }
    }

    /**
     * Writes INACTIVE through MBCarKit for each desire's service on the current vehicle, so
     * declined activations no longer appear as pending.
     */
    private fun setCachedServiceStatesToInactive(desires: List<ServiceStatusDesire>) {
        MBCarKit.updateServiceStatus(vehicle.finOrVin,
            desires.map { ServiceUpdate(it.serviceId, ServiceStatus.INACTIVE) })
    }

    private fun onLoading() {
        progressVisible.value = true
    }

    private fun onLoadingFinished() {
        progressVisible.value = false
    }

    /**
     * Receives the grouped services after `services` has already been replaced with their
     * flattened list.
     */
    abstract fun onServicesLoadSuccess(services: List<ServiceGroup>)

    abstract fun onServicesLoadFailed(error: ResponseError<out RequestError>)

    /**
     * The error can be null, so implementations must handle a failure without details.
     */
    abstract fun onPreconditionCheckFailed(
        desires: List<ServiceStatusDesire>,
        error: ResponseError<out RequestError>?
    )

    /**
     * Receives the desires that passed all checks, possibly a subset when some were cancelled
     * after a failed identity check.
     */
    abstract fun onPreconditionsChecked(desires: List<ServiceStatusDesire>)

    /**
     * Called after the affected services were set to INACTIVE and progress was cleared.
     */
    abstract fun onServiceActivationCancelled(desires: List<ServiceStatusDesire>)

    /**
     * Called after errorEvent has already carried the default message for this error.
     */
    abstract fun onServiceActivationError(
        desires: List<ServiceStatusDesire>,
        error: ResponseError<out RequestError>
    )
}
