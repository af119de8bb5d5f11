/*
 * Drives navigation for the SEPA mandate creation flow and reports its outcome through
 * CreateSepaMandateCallback. It resolves a string provider and then sets up the navigation state
 * flow, either opening a fresh flow or pushing onto an external one. It then collects route states
 * from the shared ViewStateController. Init tags the reporting header, and Error or Created
 * forward to the callback. Back navigation either restores the state that was pushed over or
 * cancels the flow.
 */
package com.drasazo.android.controllers.sepa.router

import android.content.Context
import com.drasazo.android.controllers.sepa.CreateSepaMandatePrivateParams
import com.drasazo.android.controllers.sepa.modal.CreateSepaMandateFragment
import com.drasazo.android.controllers.shared.conductor.NavAction
import com.drasazo.android.controllers.shared.conductor.PrivateNavigationState
import com.drasazo.android.controllers.shared.conductor.Router
import com.drasazo.android.data.repository.ReportingHeaderRepository
import com.drasazo.android.data.repository.impl.ReportingHeaderRepositoryImpl
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.text.CCStringProvider
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class CreateSepaMandateRouter(
  private val params: CreateSepaMandatePrivateParams,
  private val createSepaMandateCallback: CreateSepaMandateCallback,
  coroutineScope: CoroutineScope,
  context: Context,
  externalNavigationState: MutableStateFlow<PrivateNavigationState>? = null,
  provider: CCStringProvider? = null,
) : Router {

  private val viewStateController: ViewStateController<CreateSepaMandateViewState> =
    ViewStateController(CreateSepaMandateViewState())

  /**
   * A provider passed by the caller wins; otherwise strings come from an i18n provider built from
   * the params' locale, file URL and translations.
   */
  private val stringProvider: CCStringProvider =
    if (provider != null) {
      provider
    } else {
      CCStringProvider(
        buildI18nProvider(
          locale = Locale.forLanguageTag(params.locale.toLanguageTag() ?: ""),
          i18nFileUrl = params.i18nFileUrl,
          translations = params.translations,
          context = context,
        )
      )
    }

  private var reportingHeaderRepository: ReportingHeaderRepository =
    ReportingHeaderRepositoryImpl

  private val startingStateFragmentClass: Class<CreateSepaMandateFragment> =
    CreateSepaMandateFragment::class.java

  /**
   * With an external flow, its current value is replaced by an intermediate state that stores the
   * old value as its previous state, so Back can restore it. Without one, a new flow starts with a
   * Close action.
   */
  override val navigationState: MutableStateFlow<PrivateNavigationState> =
    if (externalNavigationState != null) {
      externalNavigationState.value =
        PrivateNavigationState.IntermediateState(
          startingStateFragmentClass,
          params,
          stringProvider.getCreateSepaMandateTitle(),
          NavAction.Back,
          viewStateController,
          externalNavigationState.value,
        )
      externalNavigationState
    } else {
      MutableStateFlow(
        PrivateNavigationState.StartingState(
          startingStateFragmentClass,
          params,
          stringProvider.getCreateSepaMandateTitle(),
          NavAction.Close,
          viewStateController,
        )
      )
    }

  init {
    // A StateFlow delivers its current value first, so the initial view state's route state is
    // handled as soon as collection starts. Rapid updates may be conflated, and equal consecutive
    // values are not re-emitted.
    coroutineScope.launch {
      viewStateController.state.collectLatest { newState -> handleNavState(newState.routeState) }
    }
  }

  /**
   * Each route state maps to exactly one side effect, so a state repeated later, after a different
   * one, triggers its callback again.
   */
  private fun handleNavState(state: CreateSepaMandateRouteState) {
    when (state) {
      is CreateSepaMandateRouteState.Init -> {
        reportingHeaderRepository.appendActiveSdkFlow("createSepaMandate")
      }
      is CreateSepaMandateRouteState.Error -> {
        createSepaMandateCallback.onError(state.payload)
      }
      is CreateSepaMandateRouteState.Created -> {
        createSepaMandateCallback.onSuccess(state.sepaMandate)
      }
    }
  }

  override fun navActionTriggered() {
    // For a pushed flow this pops back to the state saved at construction; a starting state has
    // nothing to restore, so the flow is cancelled.
    if (navigationState.value is PrivateNavigationState.IntermediateState) {
      navigationState.value =
        (navigationState.value as PrivateNavigationState.IntermediateState).previousState
    } else {
      close()
    }
  }

  /**
   * Only notifies the callback and leaves the navigation state untouched.
   */
  override fun close() {
    createSepaMandateCallback.onCancel()
  }
}
