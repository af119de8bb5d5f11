/*
 * Base view model for service activation screens: it loads a vehicle's services into an observable
 * list and drives activation through the activation interactor and a precondition process.
 * Activation results are sorted by type into one-shot UI events and into open hooks that
 * subclasses override, and the precondition listener reports back through the same hooks. The
 * vehicles flow started in init keeps `vehicle` current, and every request reads its finOrVin, so
 * later calls use the latest vehicle. `progressVisible` and `services` together feed
 * `servicesActivatable`. Init does not load services, so a subclass must call initServiceLoading
 * or fetchData to fill the list.
 */
package mercedesbenz.feature.digitalextras.serviceactivation

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.shared.getData
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.business.applyFilter
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceFilter
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire
import com.ixtatia.mbmobilesdk.utils.extensions.firstDataOrNull
import com.ixtatia.mbmobilesdk.utils.extensions.replace
import com.branovex.mbuidesignkit.components.brandbackground.Brand
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.LiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.menu.interactor.VehicleImageInteractor
import mercedesbenz.feature.common.serviceactivation.ServiceActivationInteractor
import mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails
import mercedesbenz.feature.common.serviceactivation.model.NatConServiceActivationData
import mercedesbenz.feature.common.serviceactivation.model.ServiceActivationResult
import mercedesbenz.feature.common.serviceactivation.precondition.ServicePreconditionInteractor
import mercedesbenz.feature.common.serviceactivation.precondition.ServicePreconditionListener
import mercedesbenz.feature.common.serviceactivation.precondition.ServicePreconditionProcess
import mercedesbenz.feature.common.utils.extensions.canBeActivatedViaActivateAll
import mercedesbenz.feature.common.utils.extensions.createFromSource
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.common.utils.extensions.listNotEmptyMediatorOf
import mercedesbenz.feature.common.utils.extensions.re
import mercedesbenz.feature.common.utils.extensions.toUserLocale
import mercedesbenz.feature.common.utils.getBrand
import mercedesbenz.feature.common.vehicleselection.LayoutDirection
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor.ServicePrerequisitesInteractor

/**
 * The constructor's vehicle seeds the `vehicle` property and the licence plate, model and brand
 * LiveData. Of these, only vehicleModel is refreshed later.
 */
abstract class BaseServiceActivationViewModel(
    vehicle: VehicleInfo,
    val isRegistration: Boolean,
    private val serviceActivationInteractor: ServiceActivationInteractor,
    servicePreconditionInteractor: ServicePreconditionInteractor,
    private val vehicleInfoInteractor: VehicleInfoInteractor,
    private val vehicleImageInteractor: VehicleImageInteractor,
    private val userDataInteractor: UserDataInteractor,
    private val vehicleServiceInteractor: VehicleServiceInteractor,
    private val servicePrerequisitesInteractor: ServicePrerequisitesInteractor,
    val errorMessageProvider: ErrorMessageProvider,
    private val layoutDirection: LayoutDirection
) : ViewModel() {

    // region Data

    val servicesActivatable = MediatorLiveData<Boolean>()

    /**
     * Working list of the vehicle's services. executeLoadServices replaces its whole content,
     * while servicesUpdated swaps in entries matched by id. Several methods dereference its value
     * with !!, so the value must be non-null from construction onwards.
     */
    val services = MutableLiveArrayList<Service>()

    val servicesAvailable = listNotEmptyMediatorOf(services)

    /**
     * Shared busy flag. It is set before loads and prerequisite checks and cleared when activation
     * results, precondition callbacks or cancellations complete. It also gates
     * servicesActivatable.
     */
    val progressVisible = MutableLiveData(false)

    val servicesNotAvailableError = MutableLiveEvent<String>()

    val errorEvent = MutableLiveEvent<String>()

    val showCodoAgreementsEvent = MutableLiveUnitEvent()

    val showNatconAgreementsEvent = MutableLiveEvent<NatConServiceActivationData>()

    val showIdentityCheckEvent = MutableLiveUnitEvent()

    val finishEvent = MutableLiveEvent<String>()

    val licensePlate = MutableLiveData(vehicle.licensePlate)

    val vehicleModel = MutableLiveData(vehicle.model)

    val brand = MutableLiveData<Brand>(vehicle.getBrand())

    /**
     * Carries the desires once activation succeeded with no further precondition round.
     * restoreDesires also sets it directly.
     */
    val serviceActivationSentEvent = MutableLiveEvent<List<ServiceStatusDesire>>()

    val fulfillServicePrerequisites = MutableLiveEvent<VehicleInfo>()

    val fulfillSingleServicePrerequisite = MutableLiveEvent<ServicePrerequisiteFulfillmentEvent>()

    /**
     * Owns the precondition flow. It is destroyed in onCleared and after a refused agreement or a
     * failed identity check.
     */
    private val preconditionProcess: ServicePreconditionProcess =
        ServicePreconditionProcess(servicePreconditionInteractor)

    val carImage = MutableLiveData<ByteArray>()

    /**
     * Bridges the precondition process back into this view model. Agreement and identity prompts
     * become one-shot UI events, and both final outcomes clear the busy flag before handing the
     * desires to the subclass hooks.
     */
    private val preconditionObserver = object : ServicePreconditionListener {
        override fun onShowAgreements() = showCodoAgreementsEvent.sendEvent()

        override fun onShowIdentityCheck() = showIdentityCheckEvent.sendEvent()

        override fun onPreconditionsFinalized(desires: List<ServiceStatusDesire>) {
            progressVisible.value = false
            onPreconditionsChecked(desires)
        }

        override fun onPreconditionCheckError(
            desires: List<ServiceStatusDesire>,
            error: ResponseError<out RequestError>?
        ) {
            progressVisible.value = false
            // The user sees the default message for the error, which may be null, before the
            // subclass hook runs.
            errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(error))
            onPreconditionCheckFailed(desires, error)
        }
    }

    /**
     * Payload for fulfillSingleServicePrerequisite. It pairs a service's details with the vehicle
     * that is current when the event is sent.
     */
    data class ServicePrerequisiteFulfillmentEvent(
        val serviceDetails: ServiceDetails,
        val vehicleInfo: VehicleInfo
    )

    // endregion

    // region Backing Data

    var vehicle: VehicleInfo = vehicle

    /**
     * Cache for loadUser. Once it holds a non-null user, getUser is not called again.
     */
    val user = MutableLiveData<User>()

    // endregion

    // region Init

    init {
        // The mediator sources are wired before connect starts collecting vehicles.
        setupServiceActivatableLiveData()
        connect()
    }

    // endregion

    // region Public Functions

    internal fun restoreDesires(desires: List<ServiceStatusDesire>) {
        // Assigns a new LiveEvent directly rather than through sendEvent, on the calling thread.
        serviceActivationSentEvent.value = LiveEvent(desires)
    }

    // endregion

    // region VehicleInfo Management

    private fun connect() {
        // Runs for the view model's lifetime. Each successful vehicles emission is searched for
        // the entry whose finOrVin matches the current vehicle, and emissions without a match are
        // dropped by mapNotNull.
        viewModelScope.launch {
            // Success is matched by raw class, which loses the element type, so the data is cast
            // to Iterable and filtered. Data that is not iterable yields null and is skipped.
            vehicleInfoInteractor.getVehicles()
                .filterIsInstance(DataResult.Success::class)
                .mapNotNull { result ->
                    (result.getData() as? Iterable<*>)
                        ?.filterIsInstance<VehicleInfo>()
                        ?.firstOrNull { v -> v.finOrVin == vehicle.finOrVin }
                }
                .collectLatest(::onVehicleChanged)
        }
    }

    // endregion

    // region MBLifecycle

    override fun onCleared() {
        super.onCleared()
        // Tears down the precondition process together with the view model.
        preconditionProcess.destroy()
    }

    // endregion

    // region Agreements

    fun updateAgreementsResult(mandatoryAccepted: Boolean) {
        MBLoggerKit.d("updateAgreementsResult: $mandatoryAccepted")
        // Accepted mandatory agreements resume the pending checks. Otherwise every pending desire
        // is deactivated and the process ends.
        if (mandatoryAccepted) {
            preconditionProcess.continueChecks()
        } else {
            // The desires are read before the coroutine starts, so they reflect the process state
            // at the moment of refusal.
            val statusDesires = preconditionProcess.getStatusDesires()
            viewModelScope.launch {
                val desires = statusDesires.map { it.serviceId }
                // The deactivation result is not read, and the cleanup below runs whatever it
                // returns.
                serviceActivationInteractor.deactivateServices(vehicle.finOrVin, desires)

                progressVisible.value = false
                onServiceActivationCancelled(statusDesires)
                // destroy runs only after the cancel hook has received the desires.
                preconditionProcess.destroy()
            }
        }
    }

    // endregion

    // region Identity Check

    fun updateIdentityCheckResult(wasSuccessful: Boolean) {
        MBLoggerKit.d("updateIdentityCheckResult: $wasSuccessful")
        if (wasSuccessful) {
            preconditionProcess.continueChecks()
        } else {
            val statusDesires = preconditionProcess.getStatusDesires()
            // Only desires for services in the loaded list are cancelled and deactivated, and the
            // rest count as finished. Example: desires for A, B and C with a list holding A and B
            // give cancelled [A, B] and finished [C].
            val cancelledDesires =
                statusDesires.filter { desire -> services.value!!.any { it.id == desire.serviceId } }
            // The set difference keeps the order of statusDesires and relies on equality of
            // ServiceStatusDesire.
            val finishedDesires = statusDesires - cancelledDesires.toSet()

            viewModelScope.launch {
                val desires = cancelledDesires.map { it.serviceId }
                serviceActivationInteractor.deactivateServices(vehicle.finOrVin, desires)

                progressVisible.value = false
                onServiceActivationCancelled(cancelledDesires)
                onPreconditionsChecked(finishedDesires)
                preconditionProcess.destroy()
            }
        }
    }

    // endregion

    // region Services

    protected fun observeServiceUpdates() {
        // The first emission that survives mapNotNull is dropped, so only later changes reach
        // onServicesChanged. collectLatest cancels a country-code lookup that is still pending
        // when newer groups arrive.
        viewModelScope.launch {
            vehicleServiceInteractor.getServiceGroups(vehicle.finOrVin)
                .mapNotNull { it.getData()?.applyFilter(ServiceFilter.ReadOnly) }
                .drop(1)
                .collectLatest {
                    onServicesChanged(it, provideCountryCode())
                }
        }
    }

    /**
     * Hook that runs before the list is patched. It receives the filtered groups and the resolved
     * country code.
     */
    open fun onServicesUpdated(groups: List<ServiceGroup>, countryCode: String) {}

    private fun onServicesChanged(groups: List<ServiceGroup>, countryCode: String) {
        onServicesUpdated(groups, countryCode)
        servicesUpdated(groups.flatMap(ServiceGroup::services))
    }

    /**
     * Each incoming service replaces the existing entry with the same id, and observers are
     * notified once, after the whole batch.
     */
    private fun servicesUpdated(services: List<Service>) {
        this.services.apply {
            for (s in services) {
                value!!.replace(s) { it.id == s.id }
            }
            dispatchChange()
        }
    }

    /**
     * One-shot reload. It takes the first emission that carries data and patches the list through
     * onServicesChanged rather than replacing it. A flow that ends without data changes nothing.
     */
    fun refreshServices() {
        viewModelScope.launchStateful(progressVisible) {
            vehicleServiceInteractor.getServiceGroups(vehicle.finOrVin)
                .filter { it.getData() != null }
                .firstOrNull()
                ?.getData()
                ?.applyFilter(ServiceFilter.ReadOnly)
                ?.let {
                    onServicesChanged(it, provideCountryCode())
                }
        }
    }

    /**
     * Called after the wait in executeLoadServices, once the list already holds the filtered
     * services.
     */
    open suspend fun onServicesLoadSuccess(serviceGroups: List<ServiceGroup>) {
        // Do nothing
    }

    open fun onServicesLoadFailed(error: ResponseError<out RequestError>?) {
        // Do nothing
    }

    /**
     * Falls back to the default locale's country when no user loads or the user has no country
     * code.
     */
    protected suspend fun provideCountryCode(): String =
        loadUser()?.countryCode ?: Locale.getDefault().toUserLocale().countryCode

    /**
     * A cached user wins. Otherwise the first data from getUser is stored, even when it is null,
     * and a stored null triggers a fresh fetch on the next call.
     */
    private suspend fun loadUser(): User? =
        user.value ?: userDataInteractor.getUser().firstDataOrNull().apply { user.value = this }

    /**
     * Full load: the first emission with data replaces the list, then the method waits before
     * calling onServicesLoadSuccess. The wait is FETCH_SERVICES_DELAY_MILLIS (3000 ms) when
     * `delay` is true and 1 ms otherwise. Either early return skips both the replacement and the
     * hook.
     */
    protected fun executeLoadServices(delay: Boolean = false) {
        viewModelScope.launchStateful(progressVisible) {
            val serviceGroups =
                vehicleServiceInteractor.getServiceGroups(vehicle.finOrVin)
                    .filter { it.getData() != null }
                    .firstOrNull()
                    ?.getData()
                    ?: return@launchStateful

            val services =
                serviceGroups.applyFilter(ServiceFilter.ReadOnly) ?: return@launchStateful
            applyServiceGroups(services)

            if (delay) delay(FETCH_SERVICES_DELAY_MILLIS) else delay(1)
            onServicesLoadSuccess(services)
        }
    }

    /**
     * Replaces the services with those of the given groups.
     */
    private fun applyServiceGroups(groups: List<ServiceGroup>) {
        val services = groups.flatMap(ServiceGroup::services)
        // Flattens the groups in order into the observable list. Example: groups [[A, B], [C]]
        // give [A, B, C].
        this.services.createFromSource(services) { it }
    }

    // endregion

    // region ServiceActivationInteractor

    protected fun finishServiceActivation() {
        // Hands the current vehicle's finOrVin to whoever closes the flow.
        finishEvent.sendEvent(vehicle.finOrVin)
    }

    open fun onServiceActivationError(desires: List<ServiceStatusDesire>) {}

    open fun onServiceActivationCancelled(desires: List<ServiceStatusDesire>) {}

    open fun onPreconditionsChecked(desires: List<ServiceStatusDesire>) {}

    open fun onPreconditionCheckFailed(
        desires: List<ServiceStatusDesire>,
        error: ResponseError<RequestError?>?
    ) {
    }

    /**
     * Starts activation. The result is routed through onServiceActivationResultReceived before
     * progress is cleared. A precondition check started there runs in its own coroutine, so the
     * listener clears progress again when that check ends.
     */
    fun activateServices(
        desires: List<ServiceStatusDesire> = emptyList(),
        forceActivateAll: Boolean = false
    ) {
        viewModelScope.launch {
            val result = serviceActivationInteractor.activateServices(
                vehicle.finOrVin,
                desires,
                forceActivateAll
            )
            onServiceActivationResultReceived(result)
            progressVisible.value = false
        }
    }

    /**
     * Same routing as activateServices, but resumes an activation through the interactor's
     * continue call.
     */
    fun continueServiceActivation(
        desires: List<ServiceStatusDesire>,
        forceActivateAll: Boolean = false
    ) {
        viewModelScope.launch {
            val result = serviceActivationInteractor.continueServiceActivation(
                vehicle.finOrVin,
                desires,
                forceActivateAll
            )
            onServiceActivationResultReceived(result)
            progressVisible.value = false
        }
    }

    /**
     * Maps each result type onto either a precondition check, a UI event or an error hook.
     */
    private fun onServiceActivationResultReceived(result: ServiceActivationResult) = when (result) {
        is ServiceActivationResult.PreconditionsCheck -> {
            checkForPreconditions(result.desires)
        }
        is ServiceActivationResult.Success -> {
            // A success still goes through the precondition process when any loaded service has
            // prerequisites. Only when none has any is the sent event emitted directly.
            if (services.value!!.any { it.prerequisites.isNotEmpty() }) {
                checkForPreconditions(result.desires)
            } else {
                serviceActivationSentEvent.sendEvent(result.desires)
            }
        }
        is ServiceActivationResult.ServiceActivationError -> {
            // Prefers the backend's message and falls back to the general error.
            errorEvent.sendEvent(result.error?.errorMessage ?: errorMessageProvider.generalError())
            onServiceActivationError(result.desires)
        }
        is ServiceActivationResult.NatConAgreementRequired -> {
            showNatconAgreementsEvent.sendEvent(result.data)
        }
        is ServiceActivationResult.NatConLoadingError -> {
            errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(result.error))
            // No desires are known for this failure, so the hook receives an empty list.
            onServiceActivationError(listOf())
        }
    }

    /**
     * The user locale is awaited first. The check therefore uses the vehicle that is current when
     * the locale arrives.
     */
    fun checkForPreconditions(desires: List<ServiceStatusDesire>) {
        viewModelScope.launch {
            val locale = MBFeatureCommon.userLocaleAwait()
            preconditionProcess.checkPreconditions(desires, locale, vehicle, preconditionObserver)
        }
    }

    open fun onFulfillServicePrerequisites(vehicle: VehicleInfo) {
        // Do nothing
    }

    open fun onPrerequisitesChecked() {
        // Do nothing
    }

    /**
     * Emits fulfillServicePrerequisites when any loaded service declares prerequisites, and
     * otherwise calls onPrerequisitesChecked. In both branches the progress flag is set and
     * cleared within this synchronous call.
     */
    protected fun checkForAllPrerequisites() {
        progressVisible.value = true
        if (searchForAnyPrerequisites().isEmpty().not()) {
            // The subclass hook runs before the event is sent.
            onFulfillServicePrerequisites(vehicle)
            fulfillServicePrerequisites.sendEvent(vehicle)
            progressVisible.value = false
        } else {
            onPrerequisitesChecked()
            progressVisible.value = false
        }
    }

    /**
     * Sends the event only when the given details carry prerequisites. No hook is called
     * otherwise.
     */
    protected fun checkForSinglePrerequisites(serviceDetails: ServiceDetails) {
        progressVisible.value = true
        if (serviceDetails.prerequisites.isNotEmpty()) {
            fulfillSingleServicePrerequisite.sendEvent(ServicePrerequisiteFulfillmentEvent(serviceDetails, vehicle))
        }
        progressVisible.value = false
    }

    /**
     * Collects the distinct prerequisites across all loaded services. Example: A with [p1, p2] and
     * B with [p2] give [p1, p2].
     */
    private fun searchForAnyPrerequisites(): List<Prerequisite> {
        return services.value!!
            .filter { it.prerequisites.isNotEmpty() }
            .flatMap(Service::prerequisites)
            .distinct()
    }

    // endregion

    // region Services

    protected fun initServiceLoading() {
        // Shows progress before loading. The service load and the image load then run in separate
        // coroutines.
        progressVisible.value = true
        fetchData()
    }

    protected fun fetchData() {
        // Uses the 3000 ms wait before onServicesLoadSuccess.
        executeLoadServices(delay = true)
        loadCarImage()
    }

    // endregion

    // region Car Image

    private fun loadCarImage() {
        // postValue delivers a result from any thread. A failure is only logged, and carImage
        // keeps its previous value.
        viewModelScope.launch {
            vehicleImageInteractor.loadVehicleImage(
                vehicle.finOrVin,
                mode = VehicleImageInteractor.Mode.PERSPECTIVE,
                layoutDirection = layoutDirection
            ).onSuccess {
                carImage.postValue(it)
            }.onFailure {
                MBLoggerKit.re("Could not load vehicle image.", it)
            }
        }
    }

    // endregion

    // region Helper Functions

    private fun setupServiceActivatableLiveData() {
        // Both sources recompute the same predicate while reading the other source's current
        // value, so a change in either one updates servicesActivatable. postValue delivers the
        // result asynchronously.
        servicesActivatable.addSource(progressVisible) { progress ->
            servicesActivatable.postValue(
                canAnyServiceBeActivated(progress ?: false, services.value!!)
            )
        }
        servicesActivatable.addSource(services) { services ->
            servicesActivatable.postValue(
                canAnyServiceBeActivated(progressVisible.value ?: false, services!!)
            )
        }
    }

    private fun canAnyServiceBeActivated(
        isLoading: Boolean,
        services: List<Service>
    ): Boolean {
        // The condition reduces to: can be activated via activate-all and either has supported
        // prerequisites or has none. Any loading turns every service false, and an empty list
        // gives false. Example: one activate-all service with no prerequisites while not loading
        // gives true.
        return services.any { service ->
            val isActivatable = service.canBeActivatedViaActivateAll() &&
                (servicePrerequisitesInteractor.hasSupportedPrerequisites(service.prerequisites) ||
                    service.prerequisites.isEmpty() ||
                    servicePrerequisitesInteractor.hasSupportedPrerequisites(service.prerequisites) &&
                    service.canBeActivatedViaActivateAll())
            isActivatable && !isLoading
        }
    }

    // endregion

    // region Callbacks

    private fun onVehicleChanged(vehicle: VehicleInfo) {
        // The vehicle is updated before onUserVehiclesChanged, so the hook sees the new one.
        updateVehicleInformation(vehicle)
        onUserVehiclesChanged()
    }

    /**
     * Only vehicleModel is refreshed here. licensePlate and brand keep their constructor values.
     */
    private fun updateVehicleInformation(vehicle: VehicleInfo) {
        this.vehicle = vehicle
        vehicleModel.postValue(vehicle.model)
    }

    open fun onUserVehiclesChanged() {}

    // endregion

    // region Companion

    private companion object {
        const val LICENSE_PLATE_LENGTH: Int = 19

        /**
         * Wait used by executeLoadServices when `delay` is true.
         */
        const val FETCH_SERVICES_DELAY_MILLIS: Long = 3000
    }

    // endregion
}
