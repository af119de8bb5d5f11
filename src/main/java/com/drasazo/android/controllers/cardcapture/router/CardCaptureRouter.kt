/*
 * Runs the card-capture flow by keeping a navigation state flow in step with a view-state
 * controller. The constructor either pushes an intermediate state onto a caller's navigation flow
 * or creates its own starting state, then collects view states for the life of the scope.
 * handleViewState turns each status into a callback or a swap from the route fragment to the web
 * or native fragment. A 3DS challenge hands the same navigation flow to a ThreedsRouter, whose
 * outcomes come back here to report, cancel, continue or rewind to card capture with an error
 * shown.
 */
package com.drasazo.android.controllers.cardcapture.router

import android.content.Context
import com.drasazo.android.controllers.cardcapture.CardCapturePrivateParams
import com.drasazo.android.controllers.cardcapture.StartThreedsParams
import com.drasazo.android.controllers.cardcapture.modal.CardCaptureRouteFragment
import com.drasazo.android.controllers.cardcapture.modal.nativeimpl.CardCaptureNativeFragment
import com.drasazo.android.controllers.cardcapture.modal.web.CardCaptureWebFragment
import com.drasazo.android.controllers.shared.conductor.NavAction
import com.drasazo.android.controllers.shared.conductor.PrivateNavigationState
import com.drasazo.android.controllers.shared.conductor.Router
import com.drasazo.android.controllers.threeds.modal.ThreedsChallengeFragment
import com.drasazo.android.controllers.threeds.router.ThreedsCallback
import com.drasazo.android.controllers.threeds.router.ThreedsRouter
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.ThreedsFlowHooks
import com.drasazo.android.data.model.Token
import com.drasazo.android.data.model.TransactionQueryParam
import com.drasazo.android.data.repository.InternalAssetRepository
import com.drasazo.android.data.repository.ReportingHeaderRepository
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.data.repository.impl.ReportingHeaderRepositoryImpl
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.text.CCStringProvider
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The collector started in init runs in coroutineScope, so callbacks fire only while that scope is
 * active.
 */
internal class CardCaptureRouter(
    private val coroutineScope: CoroutineScope,
    private val params: CardCapturePrivateParams,
    context: Context,
    private val addCardCallback: CardCaptureCallback,
    private val threedsFlowHooks: ThreedsFlowHooks?,
    externalNavigationState: MutableStateFlow<PrivateNavigationState>?,
    stringProvider: CCStringProvider? = null
) : Router {

    /**
     * Starts at Init; fragments reach this controller through the navigation state, and every
     * state it emits is routed through handleViewState.
     */
    internal val cardCaptureStateController = ViewStateController(
        CardCaptureFlowState(status = CardCaptureStatus.Init)
    )
    internal val assetRepository: InternalAssetRepository = RepositoryFactory(params.baseUri.uri).getAssetRepository()
    private var reportingHeaderRepository: ReportingHeaderRepository = ReportingHeaderRepositoryImpl
    /**
     * An injected provider wins; otherwise strings are built from the params' locale, i18n file
     * URL and translations, with an empty tag used when the locale yields no language tag.
     */
    private val stringProvider = stringProvider ?: run {
        val locale = Locale.forLanguageTag(params.locale.toLanguageTag() ?: "")
        CCStringProvider(
            buildI18nProvider(
                locale,
                params.i18nFileUrl,
                params.translations,
                context
            )
        )
    }
    override val navigationState: MutableStateFlow<PrivateNavigationState>

    private val startingStateFragmentClass =
        CardCaptureRouteFragment::class.java
    private val webFragmentClass = CardCaptureWebFragment::class.java
    private val nativeFragmentClass = CardCaptureNativeFragment::class.java
    private val threedsFragmentClass = ThreedsChallengeFragment::class.java

    init {
        // An external navigation state means this flow is pushed on top of another one
        navigationState = if (externalNavigationState != null) {
            // Keeping the caller's current state as previousState lets navActionTriggered restore
            // it when this flow is backed out of.
            externalNavigationState.value = PrivateNavigationState.IntermediateState(
                fragmentClass = startingStateFragmentClass,
                fragmentArgs = params,
                title = this.stringProvider.addCreditCardTitle,
                action = NavAction.Back,
                viewStateController = cardCaptureStateController,
                previousState = externalNavigationState.value
            )
            externalNavigationState
        } else {
            // A standalone flow gets the Close action, so a nav action here ends in close and
            // onCancelled.
            MutableStateFlow(
                PrivateNavigationState.StartingState(
                    fragmentClass = startingStateFragmentClass,
                    fragmentArgs = params,
                    title = this.stringProvider.addCreditCardTitle,
                    action = NavAction.Close,
                    viewStateController = cardCaptureStateController
                )
            )
        }

        // A StateFlow replays its current value on collection, so the initial Init status is
        // handled at once and reports the cardCapture flow.
        coroutineScope.launch {
            cardCaptureStateController.state.collect {
                handleViewState(it)
            }
        }
    }

    internal fun handleViewState(viewState: CardCaptureFlowState) {
        when (val status = viewState.status) {
            CardCaptureStatus.Cancel -> addCardCallback.onCancelled()

            // An Error status with no error object is ignored.
            CardCaptureStatus.Error -> viewState.error?.let { addCardCallback.onError(it) }
            is CardCaptureStatus.Success -> addCardCallback.onSuccess(status.creditCard)

            is CardCaptureStatus.ThreedsChallenge -> if (navigationState.value.fragmentClass in listOf(
                    webFragmentClass,
                    nativeFragmentClass
                )
            ) {
                // The guard starts 3DS only while a web or native capture fragment is shown, so a
                // repeated ThreedsChallenge emission after navigation has moved on does not launch
                // a second router.
                reportingHeaderRepository.appendActiveSdkFlow("3DS")
                startThreedsFlow(status.startThreedsParams, params.token, params.serviceId, params.merchantId)
            }

            is CardCaptureStatus.Web ->
                if (navigationState.value.fragmentClass == startingStateFragmentClass) {
                    // Swapping only from the route fragment means a repeated Web status cannot
                    // replace a fragment already shown.
                    reportingHeaderRepository.appendActiveSdkFlow("cardCapture")
                    // If the current args are not CardCapturePrivateParams, updatedParams is null
                    // and the web fragment receives null args.
                    val updatedParams = (navigationState.value.fragmentArgs as? CardCapturePrivateParams)?.copy(
                        token = status.token,
                        integrationId = status.integrationId
                    )

                    // copy keeps the title, action and, for an intermediate state, previousState;
                    // only the fragment and its args change.
                    navigationState.value = when (val current = navigationState.value) {
                        is PrivateNavigationState.IntermediateState ->
                            current.copy(fragmentClass = webFragmentClass, fragmentArgs = updatedParams)
                        is PrivateNavigationState.StartingState ->
                            current.copy(fragmentClass = webFragmentClass, fragmentArgs = updatedParams)
                    }
                }

            is CardCaptureStatus.Native ->
                if (navigationState.value.fragmentClass == startingStateFragmentClass) {
                    reportingHeaderRepository.appendActiveSdkFlow("cardCapture")
                    // Unlike the web branch, only the token is replaced; integrationId is carried
                    // over from the existing args.
                    val updatedParams = (navigationState.value.fragmentArgs as? CardCapturePrivateParams)?.copy(
                        token = status.token
                    )

                    navigationState.value = when (val current = navigationState.value) {
                        is PrivateNavigationState.IntermediateState ->
                            current.copy(fragmentClass = nativeFragmentClass, fragmentArgs = updatedParams)
                        is PrivateNavigationState.StartingState ->
                            current.copy(fragmentClass = nativeFragmentClass, fragmentArgs = updatedParams)
                    }
                }

            // Also reached after goBackToCardCaptureAndShowError resets the status, which
            // re-reports the cardCapture flow.
            CardCaptureStatus.Init -> reportingHeaderRepository.appendActiveSdkFlow("cardCapture")
        }
    }

    /**
     * An intermediate state is popped to its previousState; a starting state has nothing to pop,
     * so the flow is closed instead.
     */
    override fun navActionTriggered() {
        val state = navigationState.value

        if (state is PrivateNavigationState.IntermediateState) {
            // Leaving the 3DS fragment switches the reported active flow back to cardCapture.
            if (state.fragmentClass == threedsFragmentClass) {
                reportingHeaderRepository.appendActiveSdkFlow("cardCapture")
            }
            navigationState.value = state.previousState
        } else {
            close()
        }
    }

    override fun close() {
        addCardCallback.onCancelled()
    }

    /**
     * The params argument shadows the class field, so inside this method params means the
     * StartThreedsParams; handleViewState supplies token, serviceId and merchantId from the class
     * params.
     */
    internal fun startThreedsFlow(
        params: StartThreedsParams,
        token: Token,
        serviceId: String?,
        merchantId: String?
    ) {
        val threedsCallback = object : ThreedsCallback {

            override fun onFailure(transactionQueryParam: TransactionQueryParam?, error: MpayError) {
                reportingHeaderRepository.appendActiveSdkFlow("cardCapture")

                handleErrorResponse(error)
            }

            override fun onCancel() {
                reportingHeaderRepository.appendActiveSdkFlow("cardCapture")
                addCardCallback.onCancelled()
            }

            override fun onSuccess(transactionQueryParam: TransactionQueryParam?) {
                reportingHeaderRepository.appendActiveSdkFlow("cardCapture")
                // Continuation runs on the IO dispatcher and receives this router, so it can drive
                // this flow's state once the challenge succeeds.
                coroutineScope.launch(Dispatchers.IO) {
                    continueThreedsSuccess(
                        token,
                        serviceId,
                        merchantId,
                        this@CardCaptureRouter,
                        params
                    )
                }
            }
        }

        // Passing this router's navigationState lets the 3DS screens stack on the card-capture
        // screens and share one back stack.
        ThreedsRouter(
            coroutineScope,
            params.threedsParams,
            threedsCallback,
			threedsFlowHooks,
            true,
            navigationState
        )
    }

    /**
     * Generic and Remote errors return to card capture only when recoverable, and otherwise go to
     * onError; Timeout always goes to onError.
     */
    internal fun handleErrorResponse(error: MpayError) {
        when (error) {
            is MpayError.Generic, is MpayError.Remote -> if (error.isRecoverable()) {
                goBackToCardCaptureAndShowError()
            } else {
                addCardCallback.onError(error)
            }

            MpayError.Timeout -> addCardCallback.onError(error)
        }
    }

    /**
     * The state is set before navigating so that the capture fragment, once restored, already sees
     * showError. For example, with 3DS pushed over the web fragment, setState yields Init with
     * showError true, then navActionTriggered pops back to the web fragment. From a starting
     * state, the same call ends in close and onCancelled.
     */
    internal fun goBackToCardCaptureAndShowError() {
        val stateUpdate = cardCaptureStateController.state.value.copy(
            status = CardCaptureStatus.Init,
            showError = true
        )
        cardCaptureStateController.setState(stateUpdate)
        navActionTriggered()
    }
}
