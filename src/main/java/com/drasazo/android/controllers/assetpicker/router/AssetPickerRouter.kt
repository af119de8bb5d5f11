/*
 * Drives the asset picker flow on a navigation stack that it shares with child routers. When it is
 * created, it publishes the picker screen: either as a new starting screen, or pushed with a back
 * action onto a stack the caller passes in. It then collects assetPickerStateController's state
 * and, for each status, either reports to callback or builds a child router that gets the same
 * navigationState and stringProvider. The children call back into finishWith, showError and
 * navActionTriggered, which either write the flow state again or move back one screen. The
 * collection runs for as long as coroutineScope is active.
 */
package com.drasazo.android.controllers.assetpicker.router

import android.content.Context
import com.drasazo.android.controllers.assetpicker.AssetPickerPrivateParams
import com.drasazo.android.controllers.assetpicker.AssetPickerViewState
import com.drasazo.android.controllers.assetpicker.modal.AssetPickerFragment
import com.drasazo.android.controllers.cardcapture.CardCapturePrivateParams
import com.drasazo.android.controllers.cardcapture.router.CardCaptureCallback
import com.drasazo.android.controllers.cardcapture.router.CardCaptureRouter
import com.drasazo.android.controllers.paypalba.CreatePayPalBAPrivateParams
import com.drasazo.android.controllers.paypalba.router.CreatePayPalBACallback
import com.drasazo.android.controllers.paypalba.router.CreatePayPalBARouter
import com.drasazo.android.controllers.sepa.CreateSepaMandatePrivateParams
import com.drasazo.android.controllers.sepa.router.CreateSepaMandateCallback
import com.drasazo.android.controllers.sepa.router.CreateSepaMandateRouter
import com.drasazo.android.controllers.shared.addstoredasset.AddStoredAssetParams
import com.drasazo.android.controllers.shared.addstoredasset.router.AddStoredAssetCallback
import com.drasazo.android.controllers.shared.addstoredasset.router.AddStoredAssetRouter
import com.drasazo.android.controllers.shared.conductor.NavAction
import com.drasazo.android.controllers.shared.conductor.PrivateNavigationState
import com.drasazo.android.controllers.shared.conductor.Router
import com.drasazo.android.controllers.shared.sepadetails.SepaMandateDetailsParams
import com.drasazo.android.controllers.shared.sepadetails.router.SepaMandateDetailsCallback
import com.drasazo.android.controllers.shared.sepadetails.router.SepaMandateDetailsRouter
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.ThreedsFlowHooks
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.text.CCStringProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Drives the asset picker flow: shows the picker, starts the add flows (card capture, SEPA mandate,
 * PayPal billing agreement, the add-payment-method chooser) and the SEPA mandate details on top of
 * it, and reports the chosen asset, a deletion, a cancel or an error to [callback]. A new asset
 * added through an add flow is handed back as the chosen one.
 */
internal class AssetPickerRouter(
    private val coroutineScope: CoroutineScope,
    private val params: AssetPickerPrivateParams,
    private val context: Context,
    private val callback: AssetPickerCallBack,
    private val threeDSFlowHooks: ThreedsFlowHooks?,
    externalNavigationState: MutableStateFlow<PrivateNavigationState>? = null,
) : Router {

    /**
     * This is either the caller's flow or a new one. Every child router receives this same flow,
     * so all screens of the flow share one stack.
     */
    override val navigationState: MutableStateFlow<PrivateNavigationState>
    /**
     * This controller is passed to the picker screen as its viewStateController. State the screen
     * sets there arrives in handleFlowState.
     */
    private val assetPickerStateController = ViewStateController(AssetPickerFlowState())

    /**
     * The string provider is built once from the locale, the i18n file URL and the translations.
     * The titles here use it, and it is handed to each child router.
     */
    private val stringProvider = CCStringProvider(
        params.locale.buildI18nProvider(params.i18nFileUrl, params.translations, context),
    )

    init {
        // This value is built every time but used only when no external navigation state is given.
        val startingState = PrivateNavigationState.StartingState(
            fragmentClass = AssetPickerFragment::class.java,
            fragmentArgs = params,
            title = stringProvider.getAssetPickerTitle(),
            action = NavAction.Close,
            viewStateController = assetPickerStateController,
        )
        // When the picker is embedded in another flow, it is pushed as an IntermediateState whose
        // previousState is the caller's current screen, with a Back action instead of Close. The
        // caller's flow is then used as this router's own stack.
        navigationState = if (externalNavigationState != null) {
            externalNavigationState.value = PrivateNavigationState.IntermediateState(
                fragmentClass = AssetPickerFragment::class.java,
                fragmentArgs = params,
                title = stringProvider.getAssetPickerTitle(),
                action = NavAction.Back,
                viewStateController = assetPickerStateController,
                previousState = externalNavigationState.value,
            )
            externalNavigationState
        } else {
            MutableStateFlow(startingState)
        }

        // Every state set on the controller re-runs handleFlowState until coroutineScope is
        // cancelled.
        coroutineScope.launch {
            assetPickerStateController.state.collect { handleFlowState(it) }
        }
    }

    private fun handleFlowState(flowState: AssetPickerFlowState) {
        // The when covers every case of the sealed AssetPickerStatus. A new status only compiles
        // once it has a branch here.
        when (val status = flowState.status) {
            AssetPickerStatus.Init -> Unit
            // The asset is passed on as it is, even if it is null.
            AssetPickerStatus.Success -> callback.onAssetSelected(flowState.asset)
            // An Error status with a null error reports nothing.
            AssetPickerStatus.Error -> flowState.error?.let { callback.onError(it) }
            is AssetPickerStatus.AssetDeleted -> callback.onAssetDeleted(status.asset)
            is AssetPickerStatus.AddStoredAsset -> startAddStoredAsset(status.assetPickerViewState)
            is AssetPickerStatus.CardCapture ->
                flowState.cardCapturePrivateParams?.let { startCardCapture(status.assetPickerViewState, it) }
            is AssetPickerStatus.PayPalBA ->
                flowState.createPayPalBAPrivateParams?.let { startPayPalBA(status.assetPickerViewState, it) }
            is AssetPickerStatus.SepaMandate ->
                flowState.createSepaMandatePrivateParams?.let { startSepaMandate(status.assetPickerViewState, it) }
            is AssetPickerStatus.SepaMandateDetails -> startSepaMandateDetails(status.assetPickerViewState)
        }
    }

    /** Keeps the picker's state in its screen's args, so that it is shown as it was on return. */
    private fun keepPickerState(assetPickerViewState: AssetPickerViewState) {
        (navigationState.value.fragmentArgs as? AssetPickerPrivateParams)?.viewState = assetPickerViewState
    }

    /**
     * keepPickerState reads navigationState.value. It is therefore called before the child router
     * gets the shared navigationState, while the picker's screen is still the current one.
     */
    private fun startAddStoredAsset(assetPickerViewState: AssetPickerViewState) {
        keepPickerState(assetPickerViewState)
        // The token is the view state's gppToken when that is non-empty. An empty gppToken makes
        // it fall back to params.token.
        AddStoredAssetRouter(
            privateParams = AddStoredAssetParams(
                token = assetPickerViewState.gppToken.ifEmpty { params.token },
                baseUri = params.baseUri,
                locale = params.locale,
                translations = params.translations,
                i18nFileUrl = params.i18nFileUrl,
                serviceId = params.serviceId,
                merchantId = params.merchantId,
                predefinedMode = params.ccPredefinedMode,
                supportedStoredAssetList = params.supportedStoredAssetsWithConfigurationParams,
            ),
            callback = object : AddStoredAssetCallback {
                // A cancel in the child goes back one screen, to the picker, rather than ending
                // the flow.
                override fun onCancelled() = navActionTriggered()
                // The stored asset type chosen in the child ends the whole flow as the picked
                // asset.
                override fun onStoredAssetTypeSelected(method: Asset.Stored) = finishWith(method)
            },
            context = context,
            coroutineScope = coroutineScope,
            threedsFlowHooks = threeDSFlowHooks,
            navigationState = navigationState,
            stringProvider = stringProvider,
        )
    }

    private fun startCardCapture(assetPickerViewState: AssetPickerViewState, privateParams: CardCapturePrivateParams) {
        keepPickerState(assetPickerViewState)
        // The arguments are passed by position, so their order must follow CardCaptureRouter's
        // parameter order.
        CardCaptureRouter(
            coroutineScope,
            privateParams,
            context,
            object : CardCaptureCallback {
                override fun onSuccess(creditCard: Asset.CreditCard) = finishWith(creditCard)
                override fun onCancelled() = navActionTriggered()
                // A child's error becomes the picker flow's Error status. The router then reports
                // it through callback.onError.
                override fun onError(error: MpayError) = showError(error)
            },
            threeDSFlowHooks,
            navigationState,
            stringProvider,
        )
    }

    private fun startPayPalBA(assetPickerViewState: AssetPickerViewState, privateParams: CreatePayPalBAPrivateParams) {
        keepPickerState(assetPickerViewState)
        CreatePayPalBARouter(
            params = privateParams,
            callback = object : CreatePayPalBACallback {
                override fun onSuccess(payPalBillingAgreement: Asset.PayPalBillingAgreement) =
                    finishWith(payPalBillingAgreement)
                override fun onCancelled() = navActionTriggered()
                override fun onError(error: MpayError) = showError(error)
            },
            coroutineScope = coroutineScope,
            context = context,
            navigationState = navigationState,
            stringProvider = stringProvider,
        )
    }

    private fun startSepaMandate(assetPickerViewState: AssetPickerViewState, privateParams: CreateSepaMandatePrivateParams) {
        keepPickerState(assetPickerViewState)
        CreateSepaMandateRouter(
            privateParams,
            object : CreateSepaMandateCallback {
                override fun onSuccess(sepaMandate: Asset.SepaMandate) = finishWith(sepaMandate)
                // The SEPA mandate callback names its cancel onCancel. It is routed like the other
                // cancels.
                override fun onCancel() = navActionTriggered()
                override fun onError(error: MpayError) = showError(error)
            },
            coroutineScope,
            context,
            navigationState,
            stringProvider,
        )
    }

    private fun startSepaMandateDetails(assetPickerViewState: AssetPickerViewState) {
        keepPickerState(assetPickerViewState)
        // Unlike the add-payment-method chooser, this always uses params.token, never the
        // gppToken. A null serviceId or merchantId becomes an empty string. The SEPA asset is the
        // one that opened the context menu, or null if there is none.
        SepaMandateDetailsRouter(
            privateParams = SepaMandateDetailsParams(
                token = params.token,
                locale = params.locale,
                translations = params.translations,
                i18nFileUrl = params.i18nFileUrl,
                baseUri = params.baseUri,
                serviceId = params.serviceId.orEmpty(),
                merchantId = params.merchantId.orEmpty(),
                sepaAssetId = assetPickerViewState.assetSelectedForContextMenu?.id,
            ),
            callback = object : SepaMandateDetailsCallback {
                override fun onCancelled() = navActionTriggered()
                override fun onError(error: MpayError) = showError(error)
            },
            coroutineScope = coroutineScope,
            context = context,
            navigationState = navigationState,
            stringProvider = stringProvider,
        )
    }

    /** An asset added through an add flow is the one the user picked. */
    private fun finishWith(asset: Asset) {
        // Setting Success together with the asset makes the collector call
        // callback.onAssetSelected with that asset.
        assetPickerStateController.setState(
            assetPickerStateController.state.value.copy(status = AssetPickerStatus.Success, asset = asset),
        )
    }

    /**
     * This only records the error in the flow state, and the collector then passes it to
     * callback.onError. The navigation stack is left unchanged here.
     */
    private fun showError(error: MpayError) {
        assetPickerStateController.setState(
            assetPickerStateController.state.value.copy(status = AssetPickerStatus.Error, error = error),
        )
    }

    /** From a screen on top of the picker this goes back one screen; from the picker it cancels the flow. */
    override fun navActionTriggered() {
        // An IntermediateState whose fragment is not the picker means a child screen is on top. An
        // embedded picker is itself an IntermediateState, but its fragmentClass is
        // AssetPickerFragment, so it falls through to close().
        val currentState = navigationState.value
        if (currentState is PrivateNavigationState.IntermediateState &&
            currentState.fragmentClass != AssetPickerFragment::class.java
        ) {
            // The status goes back to Init, so the flow state no longer names the child step that
            // is being left.
            assetPickerStateController.setState(
                assetPickerStateController.state.value.copy(status = AssetPickerStatus.Init),
            )
            // This moves back exactly one screen, to the state that was current when the child was
            // pushed.
            navigationState.value = currentState.previousState
            return
        }
        close()
    }

    override fun close() {
        // Only the cancel is reported. The navigation stack is not changed here.
        callback.onCancelled()
    }
}
