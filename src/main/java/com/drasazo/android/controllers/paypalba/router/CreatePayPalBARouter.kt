package com.drasazo.android.controllers.paypalba.router

import android.content.Context
import com.drasazo.android.controllers.paypalba.CreatePayPalBAPrivateParams
import com.drasazo.android.controllers.paypalba.modal.CreatePayPalBAFragment
import com.drasazo.android.controllers.shared.conductor.NavAction
import com.drasazo.android.controllers.shared.conductor.PrivateNavigationState
import com.drasazo.android.controllers.shared.conductor.Router
import com.drasazo.android.data.repository.impl.ReportingHeaderRepositoryImpl
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.text.CCStringProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The billing agreement flow's one screen (the PayPal approval page). On its own it starts the
 * flow's navigation; from the asset list or picker it pushes its screen onto their
 * [navigationState]. The screen sets the state; the router reports the end to [callback]: the new
 * billing agreement, or the error (a refusal too).
 */
internal class CreatePayPalBARouter(
    params: CreatePayPalBAPrivateParams,
    private val callback: CreatePayPalBACallback,
    coroutineScope: CoroutineScope,
    context: Context,
    navigationState: MutableStateFlow<PrivateNavigationState>? = null,
    stringProvider: CCStringProvider? = null,
) : Router {

    private val viewStateController = ViewStateController(CreatePayPalBAState())

    override val navigationState: MutableStateFlow<PrivateNavigationState>

    init {
        val title = (stringProvider ?: CCStringProvider(
            buildI18nProvider(params.locale, params.i18nFileUrl, params.translations, context),
        )).assetPaypalTitle
        this.navigationState = navigationState?.also {
            it.value = PrivateNavigationState.IntermediateState(
                CreatePayPalBAFragment::class.java, params, title, NavAction.Back, viewStateController, it.value,
            )
        } ?: MutableStateFlow(
            PrivateNavigationState.StartingState(CreatePayPalBAFragment::class.java, params, title, NavAction.Close, viewStateController),
        )
        ReportingHeaderRepositoryImpl.appendActiveSdkFlow("createPayPalBA")
        coroutineScope.launch {
            viewStateController.state.collect { state ->
                state.billingAgreement?.let { callback.onSuccess(it) }
                state.error?.let { callback.onError(it) }
            }
        }
    }

    override fun navActionTriggered() = close()

    override fun close() = callback.onCancelled()
}
