/*
 * Builds and holds the Compose state for an in-app charging consent screen from one Prerequisite.
 * The state holds the title and legal text, a map of consent checkboxes whose text has clickable
 * links, and light and dark banner bitmaps. Init fills these in a fixed order and then tells the
 * coordinator whether every checkbox is checked. Checkbox changes replace the map and report
 * readiness again. fulfillPrerequisite sends every checkbox as a Consent with the payment asset
 * id; a failure sets generalError until dismissErrorDialog clears it. Link taps leave through
 * openHyperLinkInBrowser as the link's URI.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.RequestManager
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onSuccessContinue
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Consent
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.widgets.textView.MBTagAnnotatedString
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator.InAppChargingCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.inappcharging.model.CheckboxData
import mercedesbenz.feature.digitalextras.utils.extensions.textToMBAnnotatedStringData

class InAppChargingConsentViewModel(
  private val finOrVin: String,
  private val prerequisite: Prerequisite,
  private val paymentAssetId: String,
  private val requestManager: RequestManager,
  internal val inAppChargingCoordinator: InAppChargingCoordinator,
  private val vehicleServiceInteractor: VehicleServiceInteractor,
  private val errorMessageProvider: ErrorMessageProvider,
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

  /**
   * Every change assigns a new copy of the state rather than changing fields in place, so
   * observers of state see each change as a new value.
   */
  private val _state = mutableStateOf(InAppChargingConsentState())
  val state: State<InAppChargingConsentState> = _state

  /**
   * Link lambdas built in initCheckboxItems send their URI here; observers receive the raw URI
   * string.
   */
  val openHyperLinkInBrowser: MutableLiveEvent<String> = MutableLiveEvent()

  init {
    // Readiness is evaluated only after the checkboxes exist; with zero checkboxes, all{} on the
    // empty map is true, so the coordinator is told the data is complete at once.
    viewModelScope.launch(ioDispatcher) {
      initGeneralTexts()
      initCheckboxItems()
      initBannerImages()
      evaluateCompletionReadiness()
    }
  }

  private fun initGeneralTexts() {
    // The title takes the first non-null of legalTitle, serviceDetailsTitle and title; for
    // example, a null legalTitle and a serviceDetailsTitle of "X" give "X", and all null give an
    // empty title.
    _state.value = _state.value.copy(
      title = prerequisite.legalTitle ?: prerequisite.serviceDetailsTitle ?: prerequisite.title ?: "",
      description = prerequisite.legalText ?: ""
    )
  }

  private fun initCheckboxItems() {
    // Keyed by id with null ids turned into an empty string, so checkboxes sharing an id, or all
    // lacking one, collapse into one entry and the last one wins; every entry starts unchecked.
    val checkboxMap = mutableMapOf<String, CheckboxData>()
    prerequisite.checkboxes.forEach { checkbox ->
      val checkboxId = checkbox.id.orEmpty()
      val taggedText = checkbox.text.orEmpty()
      val agsData = taggedText.textToMBAnnotatedStringData()
      // Each link key maps to its own lambda that captures that entry's URI, so tapping a link
      // sends only its own address.
      val links: Map<String, () -> Unit> = agsData.links.mapValues {
        val uri = it.value
        return@mapValues { openHyperLinkInBrowser.sendEvent(uri) }
      }
      checkboxMap[checkboxId] = CheckboxData(
        id = checkboxId,
        checked = false,
        text = MBTagAnnotatedString(agsData.text, links)
      )
    }
    _state.value = _state.value.copy(checkboxItems = checkboxMap)
  }

  private suspend fun initBannerImages() {
    val banner = prerequisite.serviceDetailsBannerUrl?.let {
      // submit().get() blocks the calling thread until the bitmap is loaded. A missing URL leaves
      // that banner null, and so does a failed load.
      runCatching { requestManager.asBitmap().load(it).submit().get() }.getOrNull()
    }
    // Loaded after the light banner on the same thread, so the two blocking loads run one after
    // the other.
    val bannerDarkMode = prerequisite.serviceDetailsDarkModeBannerUrl?.let {
      runCatching { requestManager.asBitmap().load(it).submit().get() }.getOrNull()
    }
    // state is updated on the main dispatcher
    withContext(Dispatchers.Main) {
      _state.value = _state.value.copy(
        bitmapLight = banner,
        bitmapDark = bannerDarkMode
      )
    }
  }

  /**
   * Updates the state of a single [CheckboxData].
   * Afterwards the completion readiness is evaluated.
   */
  fun updateConsentCheckbox(checked: Boolean, id: String) {
    // Works on a copy so the map held by the previous state isn't changed; an unknown id leaves
    // the map as it was, but the state is still reassigned and readiness is still reported.
    val newCheckboxItems = _state.value.checkboxItems.toMutableMap()
    newCheckboxItems[id]?.let {
      newCheckboxItems[id] = it.copy(checked = checked)
    }
    _state.value = _state.value.copy(checkboxItems = newCheckboxItems)
    // evaluate after updating current state
    evaluateCompletionReadiness()
  }

  /**
   * Updates all displayed [CheckboxData].
   *
   * Parameter _checked_ defines the new state of the checkboxes.
   *
   * Afterwards the completion readiness is evaluated.
   */
  fun consentAllCheckboxes(checked: Boolean) {
    val newCheckboxItems = _state.value.checkboxItems.toMutableMap()
    // Only values of existing keys are replaced, so the set of checkboxes stays the same.
    newCheckboxItems.forEach { (key, value) ->
      newCheckboxItems[key] = value.copy(checked = checked)
    }
    _state.value = _state.value.copy(checkboxItems = newCheckboxItems)
    // update coordinator completion readiness
    evaluateCompletionReadiness()
  }

  fun dismissErrorDialog() {
    _state.value = _state.value.copy(generalError = null)
  }

  fun fulfillPrerequisite() {
    viewModelScope.launch(ioDispatcher) {
      // Takes a snapshot of the checkboxes when the coroutine runs; unchecked boxes are sent too,
      // with accepted set to false.
      val consents = _state.value.checkboxItems.values.map {
        Consent(
          id = it.id,
          accepted = it.checked
        )
      }
      MBLoggerKit.d("Updating prerequisites state with: \n" +
        "-PaymentAssetId: $paymentAssetId\n" +
        "-Consents: ${consents.joinToString(separator = ",")}"
      )
      // On success the result is only logged; on failure the error is logged and generalError is
      // set from the provider, which shows the error dialog state.
      vehicleServiceInteractor.updatePrerequisitesStateAwait(
        finOrVin,
        inAppChargingPaymentId = paymentAssetId,
        inAppChargingConsents = consents
      )
          .onSuccessContinue {
            MBLoggerKit.d("Prerequisites state updated for PaymentAssetId: $paymentAssetId")
          }
          .onFailure {
            MBLoggerKit.e("Updating prerequisites state failed! $this")
            _state.value = _state.value.copy(
                generalError = errorMessageProvider.generalError()
            )
          }
    }
  }

  /** Checks all checkboxes in the [CheckboxData] of the state to detect completion readiness.
   * The [InAppChargingCoordinator] is notified whether the completion is ready (all checkboxes are checked).
   */
  private fun evaluateCompletionReadiness() {
    // Reports true only when every entry is checked, so one unchecked box makes it false.
    inAppChargingCoordinator.onUserDataProvided(_state.value.checkboxItems.all { it.value.checked })
  }
}
