/*
 * Runs the asset list flow by publishing navigation states for the asset list screen and reacting
 * to its view-state controller. Each status change either tags the reporting flow, notifies
 * assetListCallback, shows the missing-payment screen, or builds a child router for SEPA details,
 * adding a stored asset, card capture, SEPA mandate creation or PayPal billing agreement. Every
 * child writes into the same navigationState, so its value is always the screen on top. Child
 * callbacks either rebuild a refreshing asset list, pop one state, or reset the status and request
 * the bottom sheet before popping. The Back and Close actions end in navActionTriggered, which
 * restores the previous state or reports cancellation.
 */
package com.drasazo.android.controllers.assetlist.router

import android.content.Context
import com.drasazo.android.controllers.assetlist.AssetListPrivateParams
import com.drasazo.android.controllers.assetlist.AssetListViewState
import com.drasazo.android.controllers.assetlist.modal.AssetListFragment
import com.drasazo.android.controllers.assetlist.modal.missingpayment.MissingPaymentFragment
import com.drasazo.android.controllers.assetlist.modal.missingpayment.MissingPaymentFragmentParams
import com.drasazo.android.controllers.cardcapture.CardCaptureParams
import com.drasazo.android.controllers.cardcapture.toCardCapturePrivateParams
import com.drasazo.android.controllers.cardcapture.router.CardCaptureCallback
import com.drasazo.android.controllers.cardcapture.router.CardCaptureFlowState
import com.drasazo.android.controllers.cardcapture.router.CardCaptureRouter
import com.drasazo.android.controllers.cardcapture.router.CardCaptureStatus
import com.drasazo.android.controllers.paypalba.CreatePayPalBAPrivateParams
import com.drasazo.android.controllers.paypalba.router.CreatePayPalBACallback
import com.drasazo.android.controllers.paypalba.router.CreatePayPalBARouter
import com.drasazo.android.controllers.sepa.CreateSepaMandatePrivateParams
import com.drasazo.android.controllers.sepa.router.CreateSepaMandateCallback
import com.drasazo.android.controllers.sepa.router.CreateSepaMandateRouteState
import com.drasazo.android.controllers.sepa.router.CreateSepaMandateRouter
import com.drasazo.android.controllers.sepa.router.CreateSepaMandateViewState
import com.drasazo.android.controllers.shared.addstoredasset.AddStoredAssetParams
import com.drasazo.android.controllers.shared.addstoredasset.modal.AddStoredAssetFragment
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
import com.drasazo.android.data.model.NativePredefinedMode
import com.drasazo.android.data.model.SepaConfigurationParams
import com.drasazo.android.data.model.ThreedsFlowHooks
import com.drasazo.android.data.repository.ReportingHeaderRepository
import com.drasazo.android.data.repository.impl.ReportingHeaderRepositoryImpl
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.text.CCStringProvider
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * When externalNavigationState is given, the asset list is stacked on top of an outer flow's
 * screens; otherwise this router owns a fresh flow whose first screen is the asset list.
 */
internal class AssetListRouter(
    private val coroutineScope: CoroutineScope,
    private val params: AssetListPrivateParams,
    private val context: Context,
    private val assetListCallback: AssetListCallback,
    private val threedsFlowHooks: ThreedsFlowHooks?,
    externalNavigationState: MutableStateFlow<PrivateNavigationState>?,
) : Router {

    /**
     * Shared with every child router it creates, so pushes and pops from any of them change what
     * navActionTriggered later sees.
     */
    override val navigationState: MutableStateFlow<PrivateNavigationState>
    /**
     * Starts at Init; every status written to this controller, by the fragment or by the callbacks
     * below, reaches handleViewState through the collector started in init.
     */
    private val assetListStateController = ViewStateController(AssetListFlowState(AssetListStatus.Init))

    /**
     * Titles and texts for every screen this router and its children show come from this provider,
     * built from the params' locale, i18n file URL and translations.
     */
    private val stringProvider = CCStringProvider(
        Locale.forLanguageTag(params.locale.toLanguageTag().orEmpty()).buildI18nProvider(
            params.i18nFileUrl,
            params.translations,
            context,
        ),
    )

    /**
     * ReportingHeaderRepositoryImpl is used here as a value, so it is a single object, and changes
     * to activeSdkFlow made here are seen by anything else that reads it.
     */
    private var reportingHeaderRepository: ReportingHeaderRepository =
        ReportingHeaderRepositoryImpl

    init {
        // In the stacked case the outer flow's current value becomes previousState and the action
        // is Back, so popping the list returns to the outer screen; in the owned case the list is
        // a StartingState with Close, and popping it ends the flow.
        navigationState = if (externalNavigationState != null) {
            externalNavigationState.value = PrivateNavigationState.IntermediateState(
                fragmentClass = AssetListFragment::class.java,
                fragmentArgs = params,
                title = stringProvider.getAssetListTitle(),
                action = NavAction.Back,
                previousState = externalNavigationState.value,
                viewStateController = assetListStateController,
            )
            externalNavigationState
        } else {
            MutableStateFlow(
                PrivateNavigationState.StartingState(
                    fragmentClass = AssetListFragment::class.java,
                    fragmentArgs = params,
                    title = stringProvider.getAssetListTitle(),
                    action = NavAction.Close,
                    viewStateController = assetListStateController,
                ),
            )
        }

        // The collector runs for as long as coroutineScope is active, so each router instance
        // keeps reacting to status changes until that scope is cancelled.
        coroutineScope.launch {
            assetListStateController.state.collect { handleViewState(it) }
        }
    }

    /**
     * Each status launches at most one action. The launching statuses stay set until a callback or
     * navActionTriggered moves the controller back to Init.
     */
    private fun handleViewState(viewState: AssetListFlowState) {
        when (val currentStatus = viewState.status) {
            // Init clears any sub-flow suffix added by the branches below, so a later launch
            // starts again from the base tag.
            AssetListStatus.Init ->
                reportingHeaderRepository.activeSdkFlow = "assetList"
            // Cancel ends the whole flow through the callback and leaves navigationState
            // unchanged.
            AssetListStatus.Cancel ->
                assetListCallback.onCancelled()
            is AssetListStatus.SepaMandateDetails ->
                startSepaMandateDetails(currentStatus.assetListViewState)
            is AssetListStatus.AddPaymentMethod ->
                startAddPaymentMethod(currentStatus.assetListViewState)
            is AssetListStatus.CardCapture -> {
                // The suffix is appended to the current tag; for example "assetList" becomes
                // "assetList-cardCapture".
                reportingHeaderRepository.activeSdkFlow =
                    "${reportingHeaderRepository.activeSdkFlow}-cardCapture"
                // A CardCapture status requires cardCaptureParams to be set on the same state; a
                // null value throws here.
                startCardCapture(currentStatus.assetListViewState, viewState.cardCaptureParams!!)
            }
            is AssetListStatus.CreateSepaMandate -> {
                reportingHeaderRepository.activeSdkFlow =
                    "${reportingHeaderRepository.activeSdkFlow}-createSepaMandate"
                startCreateSepaMandate(
                    currentStatus.configurationParams,
                    currentStatus.assetListViewState,
                )
            }
            is AssetListStatus.PayPalBA -> {
                reportingHeaderRepository.activeSdkFlow =
                    "${reportingHeaderRepository.activeSdkFlow}-payPalBA"
                // A PayPalBA status likewise requires createPayPalBAPrivateParams; a null value
                // throws.
                startAddPaypalBA(
                    currentStatus.assetListViewState,
                    viewState.createPayPalBAPrivateParams!!,
                )
            }
            // An Error status with no error object does nothing.
            AssetListStatus.Error ->
                viewState.error?.let { assetListCallback.onError(it) }
            is AssetListStatus.AssetDeleted ->
                assetListCallback.onAssetDeleted(currentStatus.asset)
            is AssetListStatus.MissingPayment ->
                startMissingPaymentFragment(currentStatus.assetListViewState)
        }
    }

    /**
     * Before handing over, the list's current view state is written into the top navigation
     * state's args, so the list is shown as it was when that state is restored. If the top args
     * are not AssetListPrivateParams, nothing is saved.
     */
    private fun startSepaMandateDetails(assetListViewState: AssetListViewState) {
        (navigationState.value.fragmentArgs as? AssetListPrivateParams)?.viewState = assetListViewState
        // The router instance is not kept; whatever the child does depends on what its constructor
        // sets up with the shared navigationState and coroutineScope.
        SepaMandateDetailsRouter(
            privateParams =
                SepaMandateDetailsParams(
                    token = params.token,
                    locale = params.locale,
                    translations = params.translations,
                    i18nFileUrl = params.i18nFileUrl,
                    baseUri = params.baseUri,
                    serviceId = params.serviceId.orEmpty(),
                    merchantId = params.merchantId.orEmpty(),
                    sepaAssetId = assetListViewState.assetSelectedForContextMenu?.id,
                ),
            callback =
                object : SepaMandateDetailsCallback {
                    // Cancelling the details pops one navigation state.
                    override fun onCancelled() {
                        navActionTriggered()
                    }

                    override fun onError(error: MpayError) {
                        // The status is set to Init and openBottomSheetFragment to true before the
                        // pop, so the list is restored with its bottom sheet requested and the
                        // reporting tag reset.
                        assetListStateController.setState(
                            assetListStateController.state.value.copy(
                                status = AssetListStatus.Init,
                                openBottomSheetFragment = true,
                            ),
                        )
                        navActionTriggered()
                    }
                },
            coroutineScope = coroutineScope,
            context = context,
            navigationState = navigationState,
            stringProvider = stringProvider,
        )
    }

    /**
     * Unlike the other launchers, this one copies the args instead of changing them in place, and
     * rebuilds the previous state so Back from the missing-payment screen returns to the list with
     * the saved view state.
     */
    private fun startMissingPaymentFragment(assetListViewState: AssetListViewState) {
        val previousState = navigationState.value
        val params = previousState.fragmentArgs as? AssetListPrivateParams
        val newPrivateParams = params?.copy(viewState = assetListViewState)
        // PrivateNavigationState has exactly these two subtypes, since this when is used as a
        // value without an else branch. If the top args are not AssetListPrivateParams, the
        // rebuilt state carries null args.
        val newPreviousState = when (previousState) {
            is PrivateNavigationState.IntermediateState -> previousState.copy(fragmentArgs = newPrivateParams)
            is PrivateNavigationState.StartingState -> previousState.copy(fragmentArgs = newPrivateParams)
        }

        // The missing-payment screen is pushed without a viewStateController, so
        // navActionTriggered only pops it and resets nothing.
        navigationState.value = PrivateNavigationState.IntermediateState(
            fragmentClass = MissingPaymentFragment::class.java,
            fragmentArgs = MissingPaymentFragmentParams(
                description = stringProvider.getContextMenuMissingPaymentMethodDescription(),
            ),
            title = stringProvider.getContextMenuMissingPaymentMethodTitle(),
            action = NavAction.Back,
            previousState = newPreviousState,
        )
    }

    /**
     * Adding a payment method runs in Profile mode, limited to the stored asset types listed in
     * the asset list params.
     */
    private fun startAddPaymentMethod(assetListViewState: AssetListViewState) {
        (navigationState.value.fragmentArgs as? AssetListPrivateParams)?.viewState = assetListViewState
        AddStoredAssetRouter(
            privateParams = AddStoredAssetParams(
                token = params.token,
                baseUri = params.baseUri,
                locale = params.locale,
                translations = params.translations,
                i18nFileUrl = params.i18nFileUrl,
                serviceId = params.serviceId,
                merchantId = params.merchantId,
                predefinedMode = NativePredefinedMode.Profile,
                supportedStoredAssetList = this.params.supportedStoredAssetsWithConfigurationParams,
            ),
            callback = object : AddStoredAssetCallback {
                override fun onCancelled() {
                    navActionTriggered()
                }

                // The chosen asset type is not used; any selection returns to a refreshed list.
                override fun onStoredAssetTypeSelected(method: Asset.Stored) {
                    goBackToAssetListAndRefresh(assetListViewState = assetListViewState)
                }
            },
            context = context,
            coroutineScope = coroutineScope,
            threedsFlowHooks = threedsFlowHooks,
            navigationState = navigationState,
            stringProvider = stringProvider,
        )
    }

    private fun startCardCapture(
        assetListViewState: AssetListViewState,
        paramsCard: CardCaptureParams,
    ) {
        (navigationState.value.fragmentArgs as? AssetListPrivateParams)?.viewState = assetListViewState
        // The card configuration's first constructor property is replaced by the list's
        // isRequiredConsent value before the params are turned into card-capture private params.
        CardCaptureRouter(
            coroutineScope = coroutineScope,
            params = paramsCard.copy(
                creditCardConfigurationParams = paramsCard.creditCardConfigurationParams.copy(
                    params.isRequiredConsent,
                ),
            ).toCardCapturePrivateParams(
                translations = params.translations,
                resolvedLocale = params.locale,
            ),
            context = context,
            addCardCallback = object : CardCaptureCallback {
                // A captured card is not passed on; the list is rebuilt and refreshed so it can
                // show the new entry.
                override fun onSuccess(creditCard: Asset.CreditCard) {
                    goBackToAssetListAndRefresh(assetListViewState = assetListViewState)
                }

                override fun onCancelled() {
                    navActionTriggered()
                }

                // Same recovery as the other child errors: Init plus a bottom-sheet request, then
                // one pop.
                override fun onError(error: MpayError) {
                    assetListStateController.setState(
                        assetListStateController.state.value.copy(
                            status = AssetListStatus.Init,
                            openBottomSheetFragment = true,
                        ),
                    )
                    navActionTriggered()
                }
            },
            threedsFlowHooks = threedsFlowHooks,
            externalNavigationState = navigationState,
            stringProvider = stringProvider,
        )
    }

    private fun startCreateSepaMandate(
        configurationParams: SepaConfigurationParams,
        assetListViewState: AssetListViewState,
    ) {
        (navigationState.value.fragmentArgs as? AssetListPrivateParams)?.viewState = assetListViewState
        // Null service and merchant IDs are passed on through orEmpty, because this child's params
        // take non-null values.
        CreateSepaMandateRouter(
            params =
                CreateSepaMandatePrivateParams(
                    baseUri = params.baseUri,
                    token = params.token,
                    locale = params.locale,
                    translations = params.translations,
                    i18nFileUrl = params.i18nFileUrl,
                    serviceId = params.serviceId.orEmpty(),
                    merchantId = params.merchantId.orEmpty(),
                    sepaConfigurationParams = configurationParams,
                ),
            createSepaMandateCallback =
                object : CreateSepaMandateCallback {
                    // A created mandate returns to a refreshed list, as with the other successful
                    // additions.
                    override fun onSuccess(sepaMandate: Asset.SepaMandate) {
                        goBackToAssetListAndRefresh(assetListViewState = assetListViewState)
                    }

                    override fun onCancel() {
                        navActionTriggered()
                    }

                    override fun onError(error: MpayError) {
                        assetListStateController.setState(
                            assetListStateController.state.value.copy(
                                status = AssetListStatus.Init,
                                openBottomSheetFragment = true,
                            ),
                        )
                        navActionTriggered()
                    }
                },
            coroutineScope = coroutineScope,
            context = context,
            externalNavigationState = navigationState,
            provider = stringProvider,
        )
    }

    private fun startAddPaypalBA(assetListViewState: AssetListViewState, payPalBAParams: CreatePayPalBAPrivateParams) {
        (navigationState.value.fragmentArgs as? AssetListPrivateParams)?.viewState = assetListViewState
        // The PayPal params are passed through exactly as the list's view state supplied them.
        CreatePayPalBARouter(
            params = payPalBAParams,
            callback = object : CreatePayPalBACallback {
                override fun onSuccess(payPalBillingAgreement: Asset.PayPalBillingAgreement) {
                    goBackToAssetListAndRefresh(assetListViewState = assetListViewState)
                }

                override fun onCancelled() {
                    navActionTriggered()
                }

                override fun onError(error: MpayError) {
                    assetListStateController.setState(
                        assetListStateController.state.value.copy(
                            status = AssetListStatus.Init,
                            openBottomSheetFragment = true,
                        ),
                    )
                    navActionTriggered()
                }
            },
            coroutineScope = coroutineScope,
            context = context,
            navigationState = navigationState,
            stringProvider = stringProvider,
        )
    }

    /**
     * Setting Init first makes handleViewState reset the reporting tag to "assetList". The
     * navigation state is then replaced outright by a StartingState with Close, which drops every
     * stacked state, including any outer screen the list was pushed onto.
     */
    private fun goBackToAssetListAndRefresh(assetListViewState: AssetListViewState) {
        val state = assetListStateController.state.value
        assetListStateController.setState(state.copy(status = AssetListStatus.Init))

        // The args are rebuilt from the constructor params, not from the current top args, with
        // the saved list view state marked as refreshing.
        navigationState.value = PrivateNavigationState.StartingState(
            fragmentClass = AssetListFragment::class.java,
            fragmentArgs = this@AssetListRouter.params.copy(
                viewState = assetListViewState.copy(
                    isRefreshing = true,
                ),
            ),
            title = stringProvider.getAssetListTitle(),
            action = NavAction.Close,
            viewStateController = assetListStateController,
        )
    }

    /**
     * Pops one level while the top state is an IntermediateState, and ends the flow otherwise.
     */
    override fun navActionTriggered() {
        val currentState = navigationState.value
        if (currentState is PrivateNavigationState.IntermediateState) {
            // A card-capture or SEPA-mandate controller on the top state is reset to its Init
            // status before popping, so that child flow does not keep a pending route status. The
            // unchecked casts match the state types checked in each branch.
            when (val previousViewState = currentState.viewStateController?.state?.value) {
                is CardCaptureFlowState ->
                    (currentState.viewStateController as ViewStateController<CardCaptureFlowState>)
                        .setState(previousViewState.copy(status = CardCaptureStatus.Init))
                is CreateSepaMandateViewState ->
                    (currentState.viewStateController as ViewStateController<CreateSepaMandateViewState>)
                        .setState(previousViewState.copy(routeState = CreateSepaMandateRouteState.Init))
            }

            // Returning to the add-stored-asset screen resets the active SDK flow.
            if (currentState.previousState.fragmentClass == AddStoredAssetFragment::class.java) {
                // For example, a tag of "assetList-cardCapture" drops back to "assetList" when the
                // add-stored-asset screen comes back on top.
                reportingHeaderRepository.activeSdkFlow = "assetList"
            }

            // The popped state is restored as it was stored, including any args saved by the
            // launchers above.
            navigationState.value = currentState.previousState

            return
        }
        // A StartingState has nothing underneath, so backing out of it cancels the whole flow.
        close()
    }

    /**
     * Only notifies the callback; navigationState and the view-state controller are left as they
     * are.
     */
    override fun close() {
        assetListCallback.onCancelled()
    }
}
