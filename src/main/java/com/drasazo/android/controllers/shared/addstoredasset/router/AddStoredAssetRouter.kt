/*
 * Puts the add-payment-method screen on a navigation stack, either as the first screen or above a
 * caller's screen, and watches the state it shares with that screen. When a type is selected, it
 * clears the selection and builds the router of the card, SEPA mandate or PayPal billing agreement
 * flow. Each of those gets the same navigationState and stringProvider, so the new flow stacks its
 * screen above this one. A success is passed on to callback. A cancel or an error pops back to the
 * list, and an error also raises the screen's dialog flag.
 */
package com.drasazo.android.controllers.shared.addstoredasset.router

import android.content.Context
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
import com.drasazo.android.controllers.shared.addstoredasset.AddStoredAssetViewState
import com.drasazo.android.controllers.shared.addstoredasset.modal.AddStoredAssetFragment
import com.drasazo.android.controllers.shared.conductor.NavAction
import com.drasazo.android.controllers.shared.conductor.PrivateNavigationState
import com.drasazo.android.controllers.shared.conductor.Router
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.StoredAssetTypeWithConfigurationParams
import com.drasazo.android.data.model.ThreedsFlowHooks
import com.drasazo.android.data.model.Token
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.text.CCStringProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * Shows the add-payment-method screen (the stored asset types on offer) on top of its caller's
 * screen and starts the add flow of the type the user picks there. The asset that flow adds is
 * handed to [callback]; a failed add flow brings the screen back with its error dialog.
 */
internal class AddStoredAssetRouter(
    private val privateParams: AddStoredAssetParams,
    private val callback: AddStoredAssetCallback,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val threedsFlowHooks: ThreedsFlowHooks?,
    navigationState: MutableStateFlow<PrivateNavigationState>? = null,
    stringProvider: CCStringProvider? = null,
) : Router {

    /**
     * Shared with the fragment through the navigation state. The fragment writes selectedType and
     * clears the dialog flag; the router clears selectedType and sets the dialog flag.
     */
    private val viewStateController = ViewStateController(AddStoredAssetViewState())

    /**
     * Built from the params only when the caller passes none. The same provider is handed to every
     * add flow started below.
     */
    private val stringProvider = stringProvider ?: CCStringProvider(
        buildI18nProvider(privateParams.locale, privateParams.i18nFileUrl, privateParams.translations, context),
    )

    override val navigationState: MutableStateFlow<PrivateNavigationState>

    init {
        val title = this.stringProvider.assetListPaymentMethods
        val fragmentClass = AddStoredAssetFragment::class.java
        // With a caller's flow, this screen becomes an IntermediateState over the current value
        // with a Back action, so popping it returns to the caller's screen. Without one, a new
        // flow starts from a StartingState with a Close action.
        this.navigationState = navigationState?.also {
            it.value = PrivateNavigationState.IntermediateState(
                fragmentClass, privateParams, title, NavAction.Back, viewStateController, it.value,
            )
        } ?: MutableStateFlow(
            PrivateNavigationState.StartingState(fragmentClass, privateParams, title, NavAction.Close, viewStateController),
        )
        // Runs for as long as coroutineScope lives. The routers built in startAddFlow are given
        // the same scope.
        coroutineScope.launch {
            // mapNotNull skips states with no selection, such as the reset below or a dialog flag
            // change.
            viewStateController.state.mapNotNull { it.selectedType }.collect { type ->
                viewStateController.setState(viewStateController.state.value.copy(selectedType = null))
                // Runs only after the selection is cleared. Since state is a StateFlow, a later
                // tap on the same type would otherwise give an equal value, which is not emitted
                // again, and no flow would start.
                startAddFlow(type)
            }
        }
    }

    /**
     * The built router is not kept. It is reached only through its callback and the shared
     * navigationState it pushes onto.
     */
    private fun startAddFlow(type: StoredAssetTypeWithConfigurationParams) {
        // Card capture gets serviceId and merchantId as they are, nullable. The SEPA and PayPal
        // flows get empty strings in place of null.
        when (type) {
            is StoredAssetTypeWithConfigurationParams.CreditCard -> CardCaptureRouter(
                coroutineScope,
                CardCapturePrivateParams(
                    creditCardConfigurationParams = type.configurationParams,
                    baseUri = privateParams.baseUri,
                    token = Token(privateParams.token),
                    locale = privateParams.locale,
                    translations = privateParams.translations,
                    i18nFileUrl = privateParams.i18nFileUrl,
                    nativePredefinedMode = privateParams.predefinedMode,
                    serviceId = privateParams.serviceId,
                    merchantId = privateParams.merchantId,
                ),
                context,
                object : CardCaptureCallback {
                    // Only a new asset ends this screen through callback. Cancel and error come
                    // back to the list.
                    override fun onSuccess(creditCard: Asset.CreditCard) = callback.onStoredAssetTypeSelected(creditCard)
                    override fun onCancelled() = backToThisScreen()
                    override fun onError(error: MpayError) = backToThisScreenWithError()
                },
                threedsFlowHooks,
                navigationState,
                stringProvider,
            )

            is StoredAssetTypeWithConfigurationParams.SepaMandate -> CreateSepaMandateRouter(
                CreateSepaMandatePrivateParams(
                    baseUri = privateParams.baseUri,
                    token = privateParams.token,
                    locale = privateParams.locale,
                    translations = privateParams.translations,
                    i18nFileUrl = privateParams.i18nFileUrl,
                    serviceId = privateParams.serviceId.orEmpty(),
                    merchantId = privateParams.merchantId.orEmpty(),
                    sepaConfigurationParams = type.configurationParams,
                ),
                object : CreateSepaMandateCallback {
                    // Same mapping as the card flow: the mandate goes to callback, and cancel or
                    // error returns here.
                    override fun onSuccess(sepaMandate: Asset.SepaMandate) = callback.onStoredAssetTypeSelected(sepaMandate)
                    override fun onCancel() = backToThisScreen()
                    override fun onError(error: MpayError) = backToThisScreenWithError()
                },
                coroutineScope,
                context,
                navigationState,
                stringProvider,
            )

            is StoredAssetTypeWithConfigurationParams.PayPalBillingAgreement -> CreatePayPalBARouter(
                params = CreatePayPalBAPrivateParams(
                    baseUri = privateParams.baseUri,
                    token = privateParams.token,
                    locale = privateParams.locale,
                    translations = privateParams.translations,
                    i18nFileUrl = privateParams.i18nFileUrl,
                    serviceId = privateParams.serviceId.orEmpty(),
                    merchantId = privateParams.merchantId.orEmpty(),
                    payPalBaConfigurationParams = type.configurationParams,
                ),
                callback = object : CreatePayPalBACallback {
                    override fun onSuccess(payPalBillingAgreement: Asset.PayPalBillingAgreement) =
                        callback.onStoredAssetTypeSelected(payPalBillingAgreement)
                    // A cancel pops without the dialog; only onError goes through
                    // backToThisScreenWithError.
                    override fun onCancelled() = backToThisScreen()
                    override fun onError(error: MpayError) = backToThisScreenWithError()
                },
                coroutineScope = coroutineScope,
                context = context,
                navigationState = navigationState,
                stringProvider = stringProvider,
            )
        }
    }

    /** Drops the add flow's screen: this screen is shown again. */
    private fun backToThisScreen() {
        (navigationState.value as? PrivateNavigationState.IntermediateState)
            ?.takeIf { it.fragmentClass != AddStoredAssetFragment::class.java }
            ?.let { navigationState.value = it.previousState }
    }

    /**
     * The flag is set before popping, so the list finds it set when it is shown again. The
     * fragment clears it through dialogErrorShown.
     */
    private fun backToThisScreenWithError() {
        viewStateController.setState(viewStateController.state.value.copy(shouldShowDialogError = true))
        backToThisScreen()
    }

    /** From an add flow's screen this goes back to this screen; from this screen it leaves. */
    override fun navActionTriggered() {
        // Decided by the top screen's fragment class, where any other class means an add flow's
        // screen is on top.
        if (navigationState.value.fragmentClass != AddStoredAssetFragment::class.java) {
            // This pops only the top screen. If an add flow has stacked more than one screen, this
            // returns to the screen below the top one rather than to the list.
            backToThisScreen()
        } else {
            close()
        }
    }

    /**
     * Leaving from the list is reported as a cancel and never as an error.
     */
    override fun close() = callback.onCancelled()
}
