/*
 * Keeps the Compose state for a vehicle's free digital extras and drives their bulk activation.
 * init subscribes to the vehicle's service groups and rebuilds DigitalExtrasData on each emission.
 * activateAllDigitalExtras sends activation desires, and onServiceActivationResultReceived routes
 * the result to the NatCon agreement screen, the precondition process or a delayed info-text
 * timer. Precondition outcomes come back through preconditionObserver, and results from launched
 * screens return through the handle*Result methods, which either continue the precondition checks
 * or deactivate the affected services. Navigation calls are skipped while garageNavigator is null,
 * so init must run first.
 */
package mercedesbenz.feature.garage.digitalextras.presentation.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.shared.data
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceRight
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatus
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.serviceactivation.ServiceActivationInteractor
import mercedesbenz.feature.common.serviceactivation.model.NatConServiceActivationData
import mercedesbenz.feature.common.serviceactivation.model.ServiceActivationResult
import mercedesbenz.feature.common.serviceactivation.precondition.ServicePreconditionInteractor
import mercedesbenz.feature.common.serviceactivation.precondition.ServicePreconditionListener
import mercedesbenz.feature.common.serviceactivation.precondition.ServicePreconditionProcess
import mercedesbenz.feature.common.utils.extensions.hasActivationRights
import mercedesbenz.feature.common.utils.extensions.isActivationPending
import mercedesbenz.feature.common.utils.extensions.isActive
import mercedesbenz.feature.common.utils.extensions.canBeActivatedViaActivateAll
import mercedesbenz.feature.garage.digitalextras.presentation.data.DigitalExtrasData
import mercedesbenz.feature.garage.digitalextras.presentation.data.DigitalExtrasProgressData
import mercedesbenz.feature.garage.presentation.navigation.GarageNavigator

class DigitalExtrasViewModel(internal val vehicleInfo: VehicleInfo,
                             private val serviceActivationInteractor: ServiceActivationInteractor,
                             servicePreconditionInteractor: ServicePreconditionInteractor) : ViewModel() {

  /**
   * The state is only ever replaced with a new copy, so Compose readers of state see each change
   * as a new value.
   */
  private val _state = mutableStateOf(DigitalExtrasData())
  val state: State<DigitalExtrasData> = _state

  /**
   * Navigate to activation screens
   */
  var garageNavigator: GarageNavigator? = null

  /**
   * Set when activation needs NatCon agreements, and read and cleared in handleNatConResult once
   * the agreement screen returns.
   */
  private var natConServiceActivationData: NatConServiceActivationData? = null
  /**
   * While this 10-second timer runs, calculateDigitalExtrasData keeps showInfoText false, so the
   * timer alone decides when the info text appears.
   */
  private var observeTimerJob: Job? = null

  /**
   * One process is shared by all activation attempts; its collected desires are read on
   * cancellation before destroy is called.
   */
  private val preconditionProcess: ServicePreconditionProcess = ServicePreconditionProcess(servicePreconditionInteractor)
  private val preconditionObserver = object : ServicePreconditionListener {

    // isProgressAction stays set here, because the flow goes on in handleCodoResult after the
    // agreements screen closes.
    override fun onShowAgreements() {
      garageNavigator?.openCodoAgreementsActivity()
    }

    override fun onShowIdentityCheck() {
      _state.value = _state.value.copy(isProgressAction = false)
      garageNavigator?.openIdentityCheckActivity()
    }

    // Once all preconditions pass, the free services' basic prerequisites still have to be
    // checked.
    override fun onPreconditionsFinalized(desires: List<ServiceStatusDesire>) {
      _state.value = _state.value.copy(isProgressAction = false)
      checkForAllPrerequisites()
    }

    // On error only the progress indicator is cleared; no desires are deactivated.
    override fun onPreconditionCheckError(desires: List<ServiceStatusDesire>, error: ResponseError<RequestError>?) {
      _state.value = _state.value.copy(isProgressAction = false)
    }

  }

  /**
   * Each emitted service-group list replaces the whole state, including isProgressAction, which is
   * recomputed from the pending activation status.
   */
  fun init(garageNavigator: GarageNavigator) {
    this.garageNavigator = garageNavigator

    // Listen for service group changes
    viewModelScope.launch {
      // Emissions without data are dropped, and collectLatest abandons work on an older list when
      // a newer one arrives.
      MBCarKit.vehicleServiceInteractor().getServiceGroups(vehicleInfo.finOrVin)
        .mapLatest { it.data }
        .filterNotNull()
        .collectLatest { serviceGroups ->
          _state.value = serviceGroups.calculateDigitalExtrasData(vehicleInfo)
        }
    }
  }

  /**
   * The job reference is stored so the state calculation can tell that the timer is still pending.
   */
  private fun showActivationInfoText() {
    observeTimerJob = viewModelScope.launch {
      delay(10L * 1000L)

      // Only switch to info text if not all extras are active yet
      if (!_state.value.allExtrasActivated) {
        _state.value = _state.value.copy(showInfoText = true)
      }
    }
  }

  /**
   * Calculate the digital extras data from the given service groups
   */
  internal fun List<ServiceGroup>.calculateDigitalExtrasData(vehicleInfo: VehicleInfo): DigitalExtrasData {

    // A service counts as free when its license information has no purchase action, or when it has
    // no license information at all.
    val services: List<Service> = this
      .map { group: ServiceGroup ->
        group.services.filter { service: Service ->
          val isFreeService = service.licenseInformation?.purchaseAction == null
          isFreeService
        }
      }.flatten()

    // Only free services with activation rights and READ right count toward the progress and the
    // all-activated flag.
    val activatableServices = services.filter { service ->
      service.hasActivationRights() && service.rights.contains(ServiceRight.READ)
    }

    val activeActivatableServices = activatableServices
      .filter { service ->
        service.isActive()
      }

    // True when services are loaded and all are active
    val allExtrasActivated = (activatableServices.isNotEmpty() && activatableServices.size == activeActivatableServices.size)

    // Progress is shown only while some activatable services are inactive: 5 activatable with 3
    // active gives (5, 3), and 5 of 5 gives null. An empty list also gives null because 0 > 0 is
    // false.
    val progressData: DigitalExtrasProgressData? = if (activatableServices.size > activeActivatableServices.size) {
      DigitalExtrasProgressData(activatableServices.size, activeActivatableServices.size)
    } else {
      null
    }

    // These ids are taken from all free services, not only the activatable ones, and feed the
    // activate-all request.
    val serviceIdsThatCanBeActivated = services
      .filter { it.canBeActivatedViaActivateAll() }
      .map { it.id }

    // isProgressAction stays true while activations are pending, so the indicator survives
    // refreshes. hasPrerequisites looks only at activatable services.
    val digitalExtrasData = DigitalExtrasData(
      progressData = progressData,
      showInfoText = observeTimerJob?.isActive != true && anyPendingAndAllOthersActiveServices(activatableServices),
      allExtrasActivated = allExtrasActivated,
      serviceIdsThatCanBeActivated = serviceIdsThatCanBeActivated,
      isProgressAction = anyPendingAndAllOthersActiveServices(activatableServices),
      freeServices = services,
      vehicleInfo = vehicleInfo,
      hasPrerequisites = activatableServices.any { it.prerequisites.isNotEmpty() },
      isFleetVehicle = vehicleInfo.fleetId != null
    )

    return digitalExtrasData
  }

  /**
   * True only when every service is active or pending and at least one is pending. For example,
   * [active, pending] gives true, [active, inactive] returns false inside the loop, [active,
   * active] gives false, and an empty list gives false from any.
   */
  private fun anyPendingAndAllOthersActiveServices(services: List<Service>): Boolean {
    if (services.isNotEmpty()) {
      for (service in services) {
        if (!service.isActive() && !service.isActivationPending()) {
          return false
        }
      }
    }
    return services.any { it.activationStatus == ServiceStatus.ACTIVATION_PENDING }
  }

  /**
   * The indicator is set before the request, and the desires are built from the ids in the last
   * computed state.
   */
  fun activateAllDigitalExtras() {
    _state.value = _state.value.copy(isProgressAction = true)
    viewModelScope.launch {
      _state.value.vehicleInfo?.let {
        onServiceActivationResultReceived(
          serviceActivationInteractor.activateServices(
            it.finOrVin,
            _state.value.serviceIdsThatCanBeActivated.map { id ->
              ServiceStatusDesire(id, activate = true)
            },
            forceActivateAll = false
          )
        )
      }
    }
  }

  /**
   * Used after the NatCon agreement screen returns, passing back the desires and the
   * forceActivateAll flag saved from that result.
   */
  private fun continueServiceActivation(finOrVin: String, desires: List<ServiceStatusDesire>, forceActivateAll: Boolean = false) {
    viewModelScope.launch {
      onServiceActivationResultReceived(
        serviceActivationInteractor.continueServiceActivation(
          finOrVin = finOrVin,
          desires = desires,
          forceActivateAll = forceActivateAll
        )
      )
    }
  }

  /**
   * It runs in a coroutine because the user locale is awaited. Outcomes arrive asynchronously
   * through preconditionObserver.
   */
  private fun checkForPreconditions(vehicleInfo: VehicleInfo, desires: List<ServiceStatusDesire>) {
    viewModelScope.launch {
      preconditionProcess.checkPreconditions(
        desires = desires,
        userLocale = MBFeatureCommon.userLocaleAwait(),
        vehicle = vehicleInfo,
        listener = preconditionObserver
      )
    }
  }

  private fun onServiceActivationResultReceived(result: ServiceActivationResult) {
    when (result) {
      is ServiceActivationResult.Success -> {
        // Without prerequisites, success only starts the info-text timer. Otherwise, preconditions
        // are checked for the desires the result carries.
        if (!_state.value.hasPrerequisites) {
          showActivationInfoText()
        } else {
          _state.value.vehicleInfo?.let {
            checkForPreconditions(it, result.desires)
          }
        }
      }
      is ServiceActivationResult.NatConAgreementRequired -> {
        // Open agreement screen
        natConServiceActivationData = result.data
        // The saved data waits for handleNatConResult; the indicator stays on meanwhile.
        garageNavigator?.openNatconAgreementsActivity()
      }
      is ServiceActivationResult.ServiceActivationError,
      is ServiceActivationResult.NatConLoadingError -> {
        // Both error kinds simply stop the progress indicator.
        _state.value = _state.value.copy(isProgressAction = false)
      }
      is ServiceActivationResult.PreconditionsCheck -> {
        // In this case the desires are rebuilt from the state's activatable ids, not taken from
        // the result.
        _state.value.vehicleInfo?.let {
          checkForPreconditions(it, _state.value.serviceIdsThatCanBeActivated.map { ServiceStatusDesire(it, activate = true) })
        }
      }
    }
  }

  /**
   * If any free service has prerequisites, open the fulfill prerequisites screen
   */
  private fun checkForAllPrerequisites() {
    // Prerequisites are gathered across all free services, with duplicates removed. The indicator
    // is cleared only when the prerequisites screen is opened.
    if (searchForAnyPrerequisites().isNotEmpty()) {
      fulfillServicePrerequisites()
      _state.value = _state.value.copy(isProgressAction = false)
    }
  }

  private fun fulfillServicePrerequisites() {
    state.value.vehicleInfo?.let {
      garageNavigator?.openFulfillPrerequisites(it)
    }
  }

  private fun searchForAnyPrerequisites(): List<Prerequisite> {
    return _state.value.freeServices
      .filter { it.prerequisites.isNotEmpty() }
      .flatMap { it.prerequisites }
      .distinct()
  }

  /**
   * Does nothing when no NatCon data is pending. Any result code other than RESULT_CANCELED
   * continues the activation, and the saved data is cleared either way.
   */
  fun handleNatConResult(finOrVin: String, result: ActivityResult) {
    natConServiceActivationData?.let { data ->
      if (result.resultCode != Activity.RESULT_CANCELED) {
        continueServiceActivation(finOrVin, data.desires, data.forceActivateAll)
      }

      // reset on cancelling and success
      this.natConServiceActivationData = null
    }
  }

  fun handleCodoResult(result: ActivityResult) {
    // A missing intent or a missing extra both count as not accepted.
    this.updateAgreementsResult(result.data?.getBooleanExtra("arg.result.agreements.mandatory.accepted", false) == true)
  }

  fun handleIdentityCheckResult(result: ActivityResult) {
    // Only RESULT_OK counts as a passed identity check.
    this.updateIdentityCheckResult(result.resultCode == Activity.RESULT_OK)
  }

  private fun updateAgreementsResult(mandatoryAccepted: Boolean) {
    MBLoggerKit.d("updateAgreementsResult: $mandatoryAccepted")
    if (mandatoryAccepted) {
      preconditionProcess.continueChecks()
    } else {
      // The desires are read before the coroutine starts, and the process is destroyed only after
      // the deactivation request returns.
      val cancelledDesires = preconditionProcess.getStatusDesires()
      viewModelScope.launch {
        state.value.vehicleInfo?.let { vehicleInfo: VehicleInfo ->
          // delete desires which cannot be activated due missing agreement
          serviceActivationInteractor.deactivateServices(vehicleInfo.finOrVin, cancelledDesires.map { it.serviceId })

          _state.value = _state.value.copy(isProgressAction = false)
          preconditionProcess.destroy()
        }
      }
    }
  }

  private fun updateIdentityCheckResult(wasSuccessful: Boolean) {
    MBLoggerKit.d("updateIdentityCheckResult: $wasSuccessful")
    if (wasSuccessful) {
      preconditionProcess.continueChecks()
    } else {
      // Unlike a declined agreement, a failed identity check deactivates only the desires that
      // match free services.
      val cancelledDesires = preconditionProcess.getStatusDesires().filter { desire: ServiceStatusDesire ->
        // we only want to cancel the free services
        _state.value.freeServices.any { service: Service -> service.id == desire.serviceId }
      }
      viewModelScope.launch {
        state.value.vehicleInfo?.let { vehicleInfo: VehicleInfo ->
          // delete desires which cannot be activated due missing identity check
          serviceActivationInteractor.deactivateServices(vehicleInfo.finOrVin, cancelledDesires.map { it.serviceId })

          // The indicator is cleared before the prerequisite check, so opening the prerequisites
          // screen finds it already off.
          _state.value = _state.value.copy(isProgressAction = false)

          // check basic prerequisites
          checkForAllPrerequisites()

          // The process is destroyed last, after deactivation and the prerequisite navigation.
          preconditionProcess.destroy()
        }
      }
    }
  }
}
