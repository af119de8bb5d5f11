/*
 * Builds the SEPA mandate details screen's navigation entry and relays how the screen ends. The
 * constructor first resolves the screen title. It then either pushes an IntermediateState onto a
 * given navigation flow or starts a new one with a StartingState, and both carry the view state
 * controller the screen updates. A coroutine on the given scope watches that controller and passes
 * errors to the callback, while the nav action and close both report cancellation.
 */
package com.drasazo.android.controllers.shared.sepadetails.router

import android.content.Context
import com.drasazo.android.controllers.shared.conductor.NavAction
import com.drasazo.android.controllers.shared.conductor.PrivateNavigationState
import com.drasazo.android.controllers.shared.conductor.Router
import com.drasazo.android.controllers.shared.sepadetails.SepaMandateDetailsParams
import com.drasazo.android.controllers.shared.sepadetails.SepaMandateDetailsViewState
import com.drasazo.android.controllers.shared.sepadetails.modal.SepaMandateDetailsFragment
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.text.CCStringProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * The SEPA mandate details screen, pushed onto the asset list's [navigationState] (or started on
 * its own). A failed fetch is reported to [callback]; leaving the screen too.
 */
internal class SepaMandateDetailsRouter(
    privateParams: SepaMandateDetailsParams,
    private val callback: SepaMandateDetailsCallback,
    coroutineScope: CoroutineScope,
    context: Context,
    navigationState: MutableStateFlow<PrivateNavigationState>? = null,
    stringProvider: CCStringProvider? = null,
) : Router {

    /**
     * Starts with neither a mandate nor an error; the screen fills it in, and only its error field
     * is read here.
     */
    private val viewStateController = ViewStateController(SepaMandateDetailsViewState())

    override val navigationState: MutableStateFlow<PrivateNavigationState>

    init {
        // Uses the given string provider when there is one; otherwise builds one from the params'
        // locale, i18n file URL and translations.
        val title = (stringProvider ?: CCStringProvider(
            buildI18nProvider(privateParams.locale, privateParams.i18nFileUrl, privateParams.translations, context),
        )).sepaMandateDetailsTitle
        val fragmentClass = SepaMandateDetailsFragment::class.java
        this.navigationState = navigationState?.also {
            // it.value is read before this assignment, so the new IntermediateState keeps the
            // previous screen's state as its last argument, and Back returns to it.
            it.value = PrivateNavigationState.IntermediateState(
                fragmentClass, privateParams, title, NavAction.Back, viewStateController, it.value,
            )
        } ?: MutableStateFlow(
            PrivateNavigationState.StartingState(fragmentClass, privateParams, title, NavAction.Close, viewStateController),
        )
        // Runs until the scope ends. Each new state that carries an error reports it, so a later
        // state change that keeps the same error reports it again.
        coroutineScope.launch {
            viewStateController.state.mapNotNull { it.error }.collect { callback.onError(it) }
        }
    }

    override fun navActionTriggered() = close()

    override fun close() = callback.onCancelled()
}
