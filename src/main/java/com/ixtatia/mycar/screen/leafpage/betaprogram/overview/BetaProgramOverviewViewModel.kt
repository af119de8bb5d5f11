/*
 * Runs the beta program overview screen: on creation it loads the terms URL and then checks
 * whether the user has accepted the beta agreement. Opt-in and opt-out update that agreement
 * through the legal repository, and opt-in can first switch notifications on or off. All screen
 * state lives in one state flow, and every step replaces it with a changed copy. Failures become
 * popups, with network errors swapped for a screen-specific error. Most click handlers only send
 * analytics events.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.overview

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramEvent
import com.ixtatia.mycar.leafpage.betaprogram.model.TermsBetaProgramResponse
import com.ixtatia.mycar.leafpage.betaprogram.repository.BetaProgramRemoteDataSourceInt
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramErrorParser
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramPopup
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.legal.LegalRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The view state flow and navigation event default to new instances, so a caller can pass its own
 * to seed or observe them. viewState is a read-only view of that same flow.
 */
class BetaProgramOverviewViewModel(
  mutableNavigation: MutableLiveEvent<Command.Navigation.LeafPage> = MutableLiveEvent(),
  private val betaProgramRemoteDataSource: BetaProgramRemoteDataSourceInt,
  private val mutableViewState: MutableStateFlow<BetaProgramOverviewViewState> = MutableStateFlow(BetaProgramOverviewViewState()),
  private val errorParser: BetaProgramErrorParser,
  private val ingressRepository: IngressRepository,
  private val legalRepo: LegalRepo,
) : ViewModel(), DefaultLifecycleObserver {

  val viewState: StateFlow<BetaProgramOverviewViewState> = mutableViewState.asStateFlow()
  val navigation: MutableLiveEvent<Command.Navigation.LeafPage> = mutableNavigation



  init {
    initialState()
  }

  /**
   * Public, so calling it again fetches the terms once more and re-checks enrollment in a new
   * coroutine.
   */
  fun initialState() {
    viewModelScope.launch {
      getTermsBetaProgram()
    }
  }

  /**
   * With a non-null flag, notifications are enabled first when it is true, and the agreement
   * update follows in the same coroutine. With null, only the agreement update runs. That update
   * launches its own coroutine either way.
   */
  internal fun optInPopupAcceptClicked(shouldEnable: Boolean?) {
    BetaProgramEvent.OptInPopUp("accept", currentScreen = "mbux_beta_program").trackEvent()
    // Enrollment is shown before any remote call. The agreement update error branch clears this
    // flag again if the update fails.
    mutableViewState.value = mutableViewState.value.copy(
      canViewBetaPrograms =  true
    )

    shouldEnable?.let { shouldEnableNotifications ->
      viewModelScope.launch {
        if (shouldEnableNotifications) {
          enableNotifications()
        }
        changeBetaProgramServiceStatus(true)
      }
    } ?: changeBetaProgramServiceStatus(true)
  }

  /**
   * Unlike the first variant, this one never sets canViewBetaPrograms in advance. It always passes
   * the flag on, so false turns notifications off. Its success path clears the popup instead of
   * showing the snackbar.
   */
  internal fun optInPopupAcceptClickedV2(shouldEnable: Boolean?) {
    BetaProgramEvent.OptInPopUp("accept", currentScreen = "mbux_beta_program").trackEvent()

    shouldEnable?.let { shouldEnableNotifications ->
      viewModelScope.launch {
        enableNotifications(shouldEnableNotifications, true)
        changeBetaProgramServiceStatus(true)
      }
    } ?: changeBetaProgramServiceStatus(true)
  }

  /**
   * Only hides the programs locally and makes no remote call, so the stored agreement is left as
   * it was.
   */
  internal fun onDeclineClicked() {
    mutableViewState.value = mutableViewState.value.copy(
      canViewBetaPrograms = false
    )
  }

  /**
   * Does nothing when no agreement's documentId starts with the beta constant, ignoring case. The
   * state is then left as it was.
   */
  fun changeBetaProgramServiceStatus(isServiceActive: Boolean) {
    viewModelScope.launch {
      // Try to find the beta agreement
      val betaAgreement = legalRepo.getUserAgreementsTermsAndConditionsState()?.agreements
        ?.find { it.documentId.startsWith(BETA_PROGRAM_DOCUMENT_ID, true) }
        ?: return@launch

      // Determine the new state of the beta agreement
      val newBetaAgreementState = when {
        isServiceActive -> AgreementAcceptanceState.ACCEPTED
        // For example, deactivating an ACCEPTED agreement sends REJECTED. Deactivating one in any
        // other state sends it back with its state unchanged.
        betaAgreement.acceptedByUser == AgreementAcceptanceState.ACCEPTED -> AgreementAcceptanceState.REJECTED
        else -> betaAgreement.acceptedByUser
      }

      // Make the repo call
      val result = legalRepo.updateTermsAndConditionsStatus(
        listOf(betaAgreement.copy(acceptedByUser = newBetaAgreementState))
      )

      // Handle the result of the repo call
      when (result) {
        is AsyncResult.Success -> {
          // Marks the change as first-time, unlike the enrollment check at load, which uses the
          // default false.
          onOptInBetaProgramChanged(isServiceActive, true)
        }

        is AsyncResult.Error -> {
          MyStarLogger.i("error message ${result.error}", BetaProgramOverviewViewModel::class.java.name)
          // Uses optParse on the raw error, while globalError uses parse on an exception.
          val errorPopUp = errorParser.optParse(result.error)
          val newPopup = if (errorPopUp == BetaProgramPopup.NETWORK_ERROR) {
            BetaProgramPopup.OVERVIEW_OPT_IN_ERROR
          } else {
            errorPopUp
          }
          // A failed opt-in clears the flag that optInPopupAcceptClicked set early (true && !true
          // = false). A failed opt-out keeps the current value (true && !false = true).
          mutableViewState.value = mutableViewState.value.copy(
            canViewBetaPrograms = mutableViewState.value.canViewBetaPrograms && !isServiceActive,
            betaProgramPopup = newPopup
          )
        }
      }
    }
  }

  fun resetPopup() {
    mutableViewState.value = mutableViewState.value.copy(
      betaProgramPopup = BetaProgramPopup.NO_POPUP
    )
  }

  /**
   * Records the toggle event, then opens the opt-in dialog. The dialog's accept, decline and close
   * handlers take over from there.
   */
  fun viewAvailableBetaProgramsSwitchOn() {
    viewAvailableBetasCheckChange("on")
    mutableViewState.value = mutableViewState.value.copy(
      betaProgramPopup = BetaProgramPopup.OPT_IN_DIALOG
    )
  }

  /**
   * This handler and the other tracking handlers send an analytics event tagged with the same
   * screen name.
   */
  fun cancelClicked(){
    BetaProgramEvent.Navigation("cancel", currentScreen = "mbux_beta_program").trackEvent()
  }

  fun closeClicked(){
    BetaProgramEvent.Navigation("close_pop_up", currentScreen = "mbux_beta_program").trackEvent()
  }

  fun viewAvailableBetasClicked(){
    BetaProgramEvent.Navigation("view_available_betas", currentScreen = "mbux_beta_program").trackEvent()
  }

  fun termsAndConditionsClicked(){
    BetaProgramEvent.Navigation("terms_and_conditions", currentScreen = "mbux_beta_program").trackEvent()
  }

  fun viewAvailableBetasCheckChange(status: String){
    BetaProgramEvent.OptInToggle(status, currentScreen = "mbux_beta_program").trackEvent()
  }

  /**
   * Closing the popup is treated like declining, so it also hides the beta programs.
   */
  fun optInPopupCloseClicked(){
    BetaProgramEvent.OptInPopUp(linkName = "close_pop_up", currentScreen = "mbux_beta_program").trackEvent()
    this.onDeclineClicked()
  }

  fun optInPopupDisplayed(){
    BetaProgramEvent.OptInPopUp(linkName = "displayed", currentScreen = "mbux_beta_program").trackEvent()
  }

  fun optInPopupTermsClicked(){
    BetaProgramEvent.OptInPopUp(linkName = "terms_and_conditions", currentScreen = "mbux_beta_program").trackEvent()
  }

  fun optInPopupDeclineClicked(){
    BetaProgramEvent.OptInPopUp(linkName = "decline", currentScreen = "mbux_beta_program").trackEvent()
    this.onDeclineClicked()
  }

  /**
   * Also ends loading. isFirstTime is reset to false unless the caller passes true.
   */
  private fun onOptInBetaProgramChanged(newState: Boolean, isFirstTime: Boolean = false) {
    mutableViewState.value = mutableViewState.value.copy(
      isLoading = false,
      canViewBetaPrograms = newState,
      isFirstTime = isFirstTime
    )
  }

  /**
   * The defaults match the first opt-in variant, which only calls this to enable notifications and
   * expects the snackbar.
   */
  private suspend fun enableNotifications(
    shouldEnable: Boolean = true,
    isV2: Boolean = false,
  ) {
    val user = getUser()
    // Without a cached user, notifications are not toggled; a failed load raises the error popup.
    user ?: return

    // Uses the cached user's ciamId. A network failure here is shown as the opt-in error popup.
    when (val result = betaProgramRemoteDataSource.toggleNotifications(user.ciamId, shouldEnable)) {
      is MBResult.Error -> globalError(result.exception, BetaProgramPopup.OVERVIEW_OPT_IN_ERROR)
      is MBResult.Success -> {
        // showPopUp is set in both variants, and only the popup kind differs.
        mutableViewState.value = mutableViewState.value.copy(
          showPopUp = true,
          betaProgramPopup = if (isV2) BetaProgramPopup.NO_POPUP else BetaProgramPopup.SNACKBAR_NOTIFICATION_ON
        )
      }
    }
  }

  private suspend fun getTermsBetaProgram() {
    // On error, enrollment is never checked, so canViewBetaPrograms keeps its current value.
    when (val result = betaProgramRemoteDataSource.getTermsBetaProgram()) {
      is MBResult.Error -> globalError(result.exception, BetaProgramPopup.OVERVIEW_TERMS_ERROR)
      is MBResult.Success -> handleTermsBetaProgram(result.data)
    }
  }

  private fun handleTermsBetaProgram(betaTermsResponse: TermsBetaProgramResponse?) {
    // When the response, result or URL is null, the URL is not set here. Loading still ends,
    // because showEnrolledViewState calls onOptInBetaProgramChanged.
    betaTermsResponse?.result?.termsUrl?.let { termsUrl ->
      mutableViewState.value = mutableViewState.value.copy(
        isLoading = false,
        termsAndConditionsUrl = termsUrl
      )
    }
    showEnrolledViewState()
  }

  private fun showEnrolledViewState() {
    // A null agreements state or list counts as not enrolled. Any matching agreement marked
    // ACCEPTED counts as enrolled.
    val isEnrolled = legalRepo.getUserAgreementsTermsAndConditionsState()?.agreements?.any {
      it.documentId.startsWith(BETA_PROGRAM_DOCUMENT_ID, true) && it.acceptedByUser == AgreementAcceptanceState.ACCEPTED
    } ?: false
    onOptInBetaProgramChanged(newState = isEnrolled)
  }

  private fun globalError(exception: Throwable?, specificBetaError: BetaProgramPopup? = null) {
    MyStarLogger.i("error message ${exception?.message}", BetaProgramOverviewViewModel::class.java.name)
    val errorPopUp = errorParser.parse(exception)
    // Only NETWORK_ERROR is replaced, and only when a specific error is given. Other parsed popups
    // pass through unchanged.
    val newPopup = if (errorPopUp == BetaProgramPopup.NETWORK_ERROR && specificBetaError != null) {
      specificBetaError
    } else {
      errorPopUp
    }
    mutableViewState.value = mutableViewState.value.copy(
      isLoading = false,
      betaProgramPopup = newPopup
    )
  }

  private suspend fun getUser(): User? {
    // A failed cache load is collapsed to null after its error is shown.
    return when (val result = ingressRepository.loadCachedUserAsync()) {
      is MBResult.Error -> {
        // Uses the same opt-in error as the notification toggle, since enableNotifications is the
        // only caller.
        globalError(result.exception, BetaProgramPopup.OVERVIEW_OPT_IN_ERROR)
        null
      }
      is MBResult.Success -> result.data
    }
  }

  private companion object {
    @Deprecated(
      "This CONSTANT is no longer used. Use the new ACCEPTED프 REJECTED LegalRepo.AgreementAcceptanceState contants instead!"
    )
    /**
     * Both the agreement lookup and the enrollment check match this as a case-insensitive prefix
     * of documentId.
     */
    const val BETA_PROGRAM_DOCUMENT_ID = "User Agreement - Beta Program"
  }
}
