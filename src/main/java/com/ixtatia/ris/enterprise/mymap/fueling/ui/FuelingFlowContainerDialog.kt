/*
 * Hosts a fuel-and-pay flow in a full-height bottom sheet. A child fragment container shows one
 * step screen at a time, with loading, processing, cancellation and error overlays on top. When
 * the view is created, the sheet does one of three things: it restores a saved flow and sends its
 * action to the matching state machine, it fetches payment assets and opens the start screen, or
 * it does the same fetch for the B2B path. Four injected state machines drive the UI through
 * coroutine collectors that run while the lifecycle is STARTED and swap screens, overlays and
 * error inlays as states arrive. Every exit through closeFlow resets all four machines and the
 * restoration data before the sheet is dismissed.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.FuelingFlowType
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext
import com.ixtatia.payment.berthapaysdk.fuelling.restoration.RestorationManager
import com.ixtatia.payment.berthapaysdk.fuelling.statemachine.FuelingStateMachine
import com.ixtatia.payment.berthapaysdk.payment.PaymentMethodManager
import com.ixtatia.payment.berthapaysdk.payment.models.AssetTokenResult
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentMethodCaptureResult
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ContainerFuelingFlowBinding
import com.ixtatia.ris.enterprise.mymap.fueling.drasazo.ThreeDSExecutorDialog
import com.ixtatia.ris.enterprise.mymap.fueling.ui.b2b.internal.processing.ProcessingB2BInternalFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.b2b.internal.pumping.PumpingB2BInternalFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.b2b.internal.start.PaymentParamsB2B
import com.ixtatia.ris.enterprise.mymap.fueling.ui.b2b.internal.start.StartB2BInternalFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.b2b.internal.summary.SummaryB2BInternalFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.error.CtaAction
import com.ixtatia.ris.enterprise.mymap.fueling.ui.error.FuelingErrorDialog
import com.ixtatia.ris.enterprise.mymap.fueling.ui.error.FuelingErrorHandler
import com.ixtatia.ris.enterprise.mymap.fueling.ui.error.InlayError
import com.ixtatia.ris.enterprise.mymap.fueling.ui.error.NoInternetConnectionErrorDialog
import com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart.PaymentParams
import com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart.PaymentStartFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.paymentconfirmation.PostCommitPaymentConfirmationFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.paymentprocessing.PostCommitPaymentProcessingFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.paymentsummary.PostCommitPaymentSummaryFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.pumping.PostCommitPumpingFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.pumpingprocessing.PostCommitPumpingProcessingFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.precommit.paymentprocessing.PreCommitPaymentProcessingFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.precommit.paymentsummary.PreCommitPaymentSummaryFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.precommit.pumping.PreCommitPumpingFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.precommit.unlockingpump.PreCommitUnlockingPumpFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.termsofuse.TermsOfUseFragment
import com.ixtatia.ris.enterprise.shared.ui.view.SdkSupportPageActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mercedesbenz.feature.legal.legal.LegalActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

/**
 * Besides hosting the flow, this fragment implements FuelingErrorHandler. Each error method maps
 * one error either to an inlay on the error overlay or to a popup dialog, and chooses which
 * top-bar button stays visible.
 */
@Suppress("TooManyFunctions", "LargeClass")
class FuelingFlowContainerDialog : BottomSheetDialogFragment(), FuelingErrorHandler {

    /**
     * Answers the enabled checks used here (B2B, unlocking pump, success after cancellation),
     * receives cancel tracking and screen changes, and exposes the closeFlow live data observed in
     * onViewCreated.
     */
    private val viewModel: FuelingFlowContainerDialogViewModel by viewModel()

    /**
     * Receives the Cancel action from both confirmation dialogs; its states are handled in
     * handleCancellationStates. Each machine here is resolved lazily by Koin under its own name
     * qualifier on first access.
     */
    internal val cancellationStateMachine: FuelingStateMachine by inject(named("CancellationStateMachine"))
    /**
     * Restored PRE_COMMIT actions are sent here. onCancelClicked reads this machine's state before
     * the post-commit one, and two collectors in handleFlowTransitions react to its states.
     */
    val preCommitStateMachine: FuelingStateMachine by inject(named("PreCommitStateMachine"))
    /**
     * Restored POST_COMMIT actions are sent here. onCancelClicked consults it only when the
     * pre-commit state is null or Idle.
     */
    val postCommitStateMachine: FuelingStateMachine by inject(named("PostCommitStateMachine"))

    /**
     * Read lazily from the arguments that the two-argument newInstance fills. The no-argument
     * newInstance puts no station in the bundle, so reading this on a restoration instance fails
     * in checkNotNull with IllegalStateException. A value of another type fails the cast with
     * ClassCastException.
     */
    val fuelingStation: FuelingStation by lazy {
        val serializable: Serializable? = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(FUELING_STATION, Serializable::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(FUELING_STATION)
            }
        }
        checkNotNull(serializable) as FuelingStation
    }

    /**
     * Same lookup as fuelingStation but under the LOCATION key, and it fails the same way when the
     * bundle lacks the key.
     */
    val location: GeoCoordinate by lazy {
        val serializable: Serializable? = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(LOCATION, Serializable::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(LOCATION)
            }
        }
        checkNotNull(serializable) as GeoCoordinate
    }

    /**
     * Set only through updateFlowType and read only in handleCancellationSuccess. While it is
     * null, a successful cancellation takes the non-POST_COMMIT path and shows the success dialog.
     */
    private var flowType: FuelingFlowType? = null

    /**
     * The single retry dialog currently tracked. showNoInternetConnectionErrorWithRetryAction
     * refuses to open a second one while this is visible, and dismissRetryDialog clears it.
     */
    private var internetConnectionErrorDialog: NoInternetConnectionErrorDialog? = null

    /**
     * Assigned in onCreateView. Every method that touches views, including the error and state
     * setters, needs it assigned first.
     */
    private lateinit var viewBinding: ContainerFuelingFlowBinding

    /**
     * Both managers come from SDKProvider in onViewCreated. The asset fetches, the payment-method
     * calls and clearCachedData therefore must not run before that point.
     */
    private lateinit var paymentMethodManager: PaymentMethodManager
    private lateinit var restorationManager: RestorationManager

    /**
     * True only for instances built by the no-argument newInstance. It is false when arguments are
     * null or the key is absent, because getBoolean defaults to false.
     */
    private val isRestorationMode: Boolean by lazy {
        arguments?.getBoolean(IS_RESTORATION_MODE) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment framework places the returned
        // root into the dialog.
        viewBinding = ContainerFuelingFlowBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(requireContext(), theme) {}
        // Back press and outside touches cannot dismiss the sheet. Leaving the flow therefore goes
        // through the top-bar buttons or closeFlow, both of which also reset the state machines.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Full height is applied when the dialog is shown, because by then the content view sits
        // inside the bottom-sheet container that BottomSheetBehavior.from expects.
        dialog.setOnShowListener { setupFullHeight() }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The managers are created before the branch below because every branch uses one of them.
        paymentMethodManager = initPaymentMethodManager()
        restorationManager = initRestorationManager()
        // Exactly one start path runs. In restoration mode, the collectors are launched before the
        // restored action is dispatched, and they begin collecting once the lifecycle reaches
        // STARTED. The B2B path launches none of the collectors in handleFlowTransitions. In that
        // mode, no state machine changes the screens or handles cancellation states.
        when {
            isRestorationMode -> {
                handleFlowTransitions()
                restoreFuelingFlow()
            }

            viewModel.isB2bEnabled() -> {
                startB2BFuelingFlowWithPaymentAsset()
            }

            else -> {
                handleFlowTransitions()
                startFuelingFlowWithPaymentAsset()
            }
        }

        // Both top-bar buttons run the same cancel logic; setTopbarState only decides which of the
        // two is visible.
        viewBinding.btnTopbarFuelingClose.setOnClickListener {
            onCancelClicked()
        }
        viewBinding.btnTopbarFuelingCancel.setOnClickListener {
            onCancelClicked()
        }

        // The view model ends the flow by posting true; a posted false is ignored.
        viewModel.closeFlow.observe(viewLifecycleOwner) { stop ->
            if (stop) {
                closeFlow()
            }
        }
        // The need-help button on the error overlay starts SdkSupportPageActivity.
        viewBinding.btnFuelingErrorNeedHelp.setOnClickListener {
            onNeedHelp()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the reference is dropped here; the retry dialog itself is not dismissed.
        internetConnectionErrorDialog = null
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // setStyle must run before the dialog is created, which happens inside super.show. Calling
        // it first means the theme read in onCreateDialog is LeafPageStyle.
        setStyle(STYLE_NORMAL, R.style.LeafPageStyle)
        super.show(manager, tag)
    }

    /**
     * Its states toggle loading, content and the talk-to-cashier error in handleFlowTransitions,
     * and closeFlow resets it together with the other machines.
     */
    val stationDataStateMachine: FuelingStateMachine by inject(named("StationDataStateMachine"))

    /**
     * Starts the fueling flow by first checking and getting (if necessary) the payment assets and showing
     * a loading screen while getting these assets. Depending on the return state of the check routine and its
     * return data, a flow is started with PaymentParams if payment assets are available.
     * If no payment assets are available, the user is informed about it and can decide,
     * if further activities on the payment account are necessary.
     */
    private fun startFuelingFlowWithPaymentAsset() {
        // The loading overlay covers the sheet while the asset fetch suspends. It stays up under
        // the info and retry dialogs, and is replaced only when startFlow runs or an error inlay
        // is shown.
        showLoading()
        lifecycleScope.launch {
            val paymentAssetTokenResult = paymentMethodManager.getPaymentAsset(requireContext())

            // Runs before the result is handled, so any result other than another offline one
            // closes the old retry dialog. An offline result keeps the old dialog, and the show
            // call below then returns early while it is visible.
            clearExistingRetryDialog(paymentAssetTokenResult)

            when (paymentAssetTokenResult) {
                is AssetTokenResult.NoAssetsAvailable -> {
                    showAddPaymentMethodInfoDialog()
                }
                is AssetTokenResult.Success -> {
                    startFlow(paymentAssetTokenResult.paymentAssets)
                }
                is AssetTokenResult.NoInternetConnection -> {
                    // Retry reruns this whole method, including showLoading and a fresh asset
                    // fetch. The guard in showNoInternetConnectionErrorWithRetryAction ensures
                    // only one retry dialog is shown at a time.
                    showNoInternetConnectionErrorWithRetryAction {
                        startFuelingFlowWithPaymentAsset()
                    }
                }
                is AssetTokenResult.Error, is AssetTokenResult.ErrorFetchingInitToken -> {
                    // Both SDK failure kinds end in the same backend-error inlay, whose button
                    // closes the flow.
                    showPaymentMethodAdditionIsDown()
                }
            }
        }
    }

    /**
     * Same shape as startFuelingFlowWithPaymentAsset, but it uses getShellPaymentAsset and routes
     * results differently. Error is treated like a lost connection and offered a retry. Any result
     * not matched, such as NoAssetsAvailable or ErrorFetchingInitToken, shows the
     * payment-method-not-found inlay instead of the add-payment-method dialog.
     */
    private fun startB2BFuelingFlowWithPaymentAsset() {
        showLoading()
        lifecycleScope.launch {
            val paymentAssetTokenResult = paymentMethodManager.getShellPaymentAsset()

            clearExistingRetryDialog(paymentAssetTokenResult)

            when (paymentAssetTokenResult) {
                is AssetTokenResult.Error, is AssetTokenResult.NoInternetConnection -> {
                    showNoInternetConnectionErrorWithRetryAction {
                        startB2BFuelingFlowWithPaymentAsset()
                    }
                }
                is AssetTokenResult.Success -> {
                    startFlow(paymentAssetTokenResult.paymentAssets)
                }
                else -> {
                    showPaymentMethodNotFound()
                }
            }
        }
    }

    /**
     * Rebuilds a flow when the dialog is opened in restoration mode. The config is fetched with a
     * ThreeDSExecutorDialog bound to the host activity. A PRE_COMMIT or POST_COMMIT config sends
     * its saved action to the matching machine, where the collectors launched earlier pick it up.
     * A null config, a null flow type or B2B dispatches nothing.
     */
    private fun restoreFuelingFlow() {
        val threeDSExecutorDialog = ThreeDSExecutorDialog(requireActivity())

        lifecycleScope.launch {
            val restoredConfig = restorationManager.getRestorationConfig(threeDSExecutorDialog)

            restoredConfig?.fuelingFlowType?.let { fuelingFlowType ->
                when (fuelingFlowType) {
                    FuelingFlowType.PRE_COMMIT -> preCommitStateMachine.action(restoredConfig.fuelingAction)
                    FuelingFlowType.POST_COMMIT -> postCommitStateMachine.action(restoredConfig.fuelingAction)
                    FuelingFlowType.B2B -> Unit
                }
            }

            // Restoration data is cleared after every attempt, whether or not an action was
            // dispatched, so a saved config is consumed at most once.
            restorationManager.clear()
        }
    }

    private fun clearExistingRetryDialog(paymentAssetTokenResult: AssetTokenResult) {
        // This is to ensure if retry dialog is visible then it should be dismissed if we enter start fuel flow again.
        // Basically control that we always have only one retry dialog is visible.
        if (paymentAssetTokenResult !is AssetTokenResult.NoInternetConnection) {
            dismissRetryDialog()
        }
    }

    private fun onNeedHelp() {
        startActivity(Intent(context, SdkSupportPageActivity::class.java))
    }

    /**
     * Unlike the Koin-injected state machines, both managers are taken from the SDK's own
     * provider.
     */
    private fun initPaymentMethodManager(): PaymentMethodManager {
        return SDKProvider.providePaymentMethodManager()
    }

    private fun initRestorationManager(): RestorationManager {
        return SDKProvider.provideRestorationManager()
    }

    /**
     * Turns the sheet into a fixed full-screen page. The peek height equals the display height in
     * pixels, the sheet starts expanded, and it can be neither dragged nor hidden, so swiping
     * cannot close the flow. The method reads the parent of this fragment's view, so it depends on
     * the view already sitting inside the sheet.
     */
    private fun setupFullHeight() {
        val view = view?.parent as View
        val behavior = BottomSheetBehavior.from(view)

        val screenHeight = resources.displayMetrics.heightPixels
        behavior.setPeekHeight(screenHeight)

        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
        behavior.isHideable = false
    }

    /**
     * Decides what cancel means from the first state each flow machine emits. The pre-commit
     * machine is checked first, so when both flows are away from Idle only the pre-commit path is
     * handled. A null state counts like Idle, and with both Idle or null the flow simply closes.
     * trackCancel is called on every click, whichever branch is taken.
     */
    private fun onCancelClicked() {
        lifecycleScope.launch {
            val preCommitState = preCommitStateMachine.state.firstOrNull()
            val postCommitState = postCommitStateMachine.state.firstOrNull()

            when {
                preCommitState != null && preCommitState !is FuelingState.Idle -> {
                    processCancellationInPreCommitFlow(preCommitState)
                }

                postCommitState != null && postCommitState !is FuelingState.Idle -> {
                    processCancellationInPostCommitFlow(postCommitState)
                }

                else -> {
                    closeFlow()
                }
            }
        }
        viewModel.trackCancel()
    }

    private fun processCancellationInPreCommitFlow(preCommitState: FuelingState) {
        // Only ProcessingPrePayment and WaitingForPumping open a confirmation dialog whose
        // positive button sends Cancel. During ProcessingPayment, cancelling is refused with a
        // popup. Any other state closes the flow at once, resetting all machines.
        when (preCommitState) {
            is FuelingState.ProcessingPrePayment -> openCancelDialogForPreCommit(
                preCommitState.fuelingContext,
                preCommitState
            )

            is FuelingState.WaitingForPumping -> openCancelDialogForPreCommit(
                preCommitState.fuelingContext,
                preCommitState
            )
            is FuelingState.ProcessingPayment -> showCancellationIsNotPossible()
            else -> closeFlow()
        }
    }

    private fun processCancellationInPostCommitFlow(postCommitState: FuelingState) {
        // Four post-commit states open the confirmation dialog, from pump confirmation through
        // finished pumping awaiting payment. ProcessingPayment is refused with a popup, and any
        // other state closes the flow directly.
        when (postCommitState) {
            is FuelingState.PostCommit.ProcessingPumpConfirmation -> {
                openCancelDialogForPostCommit(
                    postCommitState.fuelingContext,
                    postCommitState
                )
            }

            is FuelingState.PostCommit.WaitingForPumping -> openCancelDialogForPostCommit(
                postCommitState.fuelingContext,
                postCommitState
            )

            is FuelingState.PostCommit.ProcessingPumping -> openCancelDialogForPostCommit(
                postCommitState.fuelingContext,
                postCommitState
            )

            is FuelingState.PostCommit.FinishedPumpingAndWaitingForPayment -> {
                openCancelDialogForPostCommit(
                    postCommitState.fuelingContext,
                    postCommitState
                )
            }

            is FuelingState.PostCommit.ProcessingPayment -> showCancellationIsNotPossible()

            else -> closeFlow()
        }
    }

    /**
     * Resets all cached fueling data and dismisses the UI.
     */
    fun closeFlow() {
        clearCachedData()
        dismiss()
    }

    /**
     * Sends Reset to all four machines and clears the restoration data. A later flow therefore
     * starts from reset machines, and a later restoration instance finds nothing to restore.
     */
    fun clearCachedData() {
        stationDataStateMachine.action(FuelingAction.Reset)
        preCommitStateMachine.action(FuelingAction.Reset)
        postCommitStateMachine.action(FuelingAction.Reset)
        cancellationStateMachine.action(FuelingAction.Reset)
        restorationManager.clear()
    }

    fun finishFuelingFlow(transactionId: String) {
        // Only forwards the transaction id to the view model; the sheet stays open.
        viewModel.finishFuelingFlow(transactionId)
    }

    /**
     * Cancels the flow the same way as the cancel button of the top bar.
     */
    fun cancelFlow() {
        onCancelClicked()
    }

    /**
     * These three shorthands each hide every overlay and then show one overlay, or none in the
     * case of content.
     */
    fun showLoading() = setFuelingContainerState(FuelingContainerState.LOADING)

    fun showContent() = setFuelingContainerState(FuelingContainerState.CONTENT)

    fun showProcessing() = setFuelingContainerState(FuelingContainerState.PROCESSING)

    /**
     * Stored for handleCancellationSuccess. A null value is accepted and is then handled like a
     * non-post-commit flow.
     */
    fun updateFlowType(fuelingFlowType: FuelingFlowType?) {
        flowType = fuelingFlowType
    }

    /**
     * Each inlay error pairs a top-bar state with a button action. Buttons that call cancelFlow
     * run the full cancel logic, which can still open a confirmation dialog if a machine is not
     * Idle. Buttons that call closeFlow reset and dismiss directly.
     */
    override fun showGenericError() {
        setTopbarState(TopbarState.CANCEL)

        showInlayError(
            title = R.string.mystar_leafpage_fuel_and_pay_failed_fueling_title,
            subTitle = R.string.mystar_leafpage_fuel_and_pay_failed_fueling_header_description,
            primaryErrorButton = R.string.mystar_leafpage_fuel_and_pay_error_fueling_close_button
        ) { cancelFlow() }
    }

    override fun showDigitalFuelingIsDownError() {
        setTopbarState(TopbarState.ERROR)

        showInlayError(
            title = R.string.mystar_leafpage_fuel_and_pay_unavailable_screen_title,
            subTitle = R.string.mystar_leafpage_fuel_and_pay_unavailable_screen_description,
            primaryErrorButton = R.string.mystar_leafpage_fuel_and_pay_cancelation_screen_close_button
        ) { closeFlow() }
    }

    override fun showPaymentMethodCapturingFailedError() {
        setTopbarState(TopbarState.CANCEL)

        showInlayError(
            title = R.string.mystar_leafpage_fuel_and_pay_payment_capture_fail_screen_title,
            subTitle = R.string.mystar_leafpage_fuel_and_pay_payment_capture_fail_screen_description,
            primaryErrorButton = R.string.mystar_leafpage_fuel_and_pay_error_fueling_close_button
        ) { cancelFlow() }
    }

    override fun showPreAuthorisationFailedError() {
        setTopbarState(TopbarState.ERROR)

        showInlayError(
            title = R.string.mystar_leafpage_fuel_and_pay_preauth_fail_screen_title,
            subTitle = R.string.mystar_leafpage_fuel_and_pay_preauth_fail_screen_description,
            primaryErrorButton = R.string.mystar_leafpage_fuel_and_pay_error_dismiss_button
        ) { closeFlow() }
    }

    override fun showPreAuthorisationExceededError() {
        setTopbarState(TopbarState.CANCEL)

        showInlayError(
            title = R.string.mystar_leafpage_fuel_and_pay_fueling_amount_fail_screen_title,
            subTitle = R.string.mystar_leafpage_fuel_and_pay_fueling_amount_fail_screen_description,
            primaryErrorButton = R.string.mystar_leafpage_fuel_and_pay_fueling_amount_fail_screen_retry_button
        ) { cancelFlow() }
    }

    override fun showThreeDSFailedError() {
        setTopbarState(TopbarState.CLOSE)

        showInlayError(
            title = R.string.mystar_leafpage_fuel_and_pay_3ds_fail_screen_title,
            subTitle = R.string.mystar_leafpage_fuel_and_pay_3ds_fail_screen_description,
            primaryErrorButton = R.string.mystar_leafpage_fuel_and_pay_cancelation_screen_close_button
        ) { closeFlow() }
    }

    override fun showConnectionToThePumpLost() {
        setTopbarState(TopbarState.CLOSE)

        showInlayError(
            title = R.string.mystar_leafpage_fuel_and_pay_payment_fail_post_capture_title,
            subTitle = R.string.mystar_leafpage_fuel_and_pay_payment_fail_post_capture_description,
            primaryErrorButton = R.string.mystar_leafpage_fuel_and_pay_error_dismiss_button
        ) { closeFlow() }
    }

    /**
     * Resolves the string resources with getString before composing, then wires the view-based
     * primary button. That button's text and listener are overwritten each time an error is shown.
     */
    private fun showInlayError(
        @StringRes title: Int,
        @StringRes subTitle: Int,
        @StringRes primaryErrorButton: Int,
        closeFlowClick: () -> Unit
    ) {
        showInlayError {
            InlayError(
                title = getString(title),
                subTitle = getString(subTitle)
            )
        }
        with(viewBinding.btnFuelingErrorPrimary) {
            setText(primaryErrorButton)
            setOnClickListener { closeFlowClick() }
        }
    }

    /**
     * Switches to the error overlay, which hides the other overlays, and replaces any earlier
     * inlay content with the new composable.
     */
    private fun showInlayError(inlayError: @Composable () -> Unit) {
        setFuelingContainerState(FuelingContainerState.ERROR)

        viewBinding.fuelingFlowErrorOverlayCompose.setContent {
            inlayError()
        }
    }

    private fun showAddPaymentMethodInfoDialog() {
        // Shown in the child manager with an empty tag; the loading overlay from the asset fetch
        // stays behind it.
        AddPaymentMethodInfoDialog().show(childFragmentManager, "")
    }

    private fun showPaymentMethodAdditionIsDown() {
        setTopbarState(TopbarState.ERROR)

        showInlayError(
            title = R.string.mystar_leafpage_fuel_and_pay_payment_alert_backend_error_title,
            subTitle = R.string.mystar_leafpage_fuel_and_pay_payment_alert_backend_error_description,
            primaryErrorButton = R.string.mystar_leafpage_fuel_and_pay_error_dismiss_button
        ) { closeFlow() }
    }

    override fun showPaymentMethodNotFound() {
        setTopbarState(TopbarState.ERROR)

        showInlayError(
            title = R.string.mystar_leafpage_fuel_and_pay_add_payment_method_incorrect_title,
            subTitle = R.string.mystar_leafpage_fuel_and_pay_add_payment_method_incorrect_description,
            primaryErrorButton = R.string.mystar_leafpage_fuel_and_pay_error_dismiss_button
        ) { closeFlow() }
    }

    /**
     * Used for station data errors and for several cancellation failures. Its button closes the
     * flow without attempting another cancel.
     */
    override fun showTalkToCashierError() {
        showContent()
        setTopbarState(TopbarState.ERROR)

        showInlayError(
            title = R.string.mystar_leafpage_fuel_and_pay_cancelation_screen_title,
            subTitle = R.string.mystar_leafpage_fuel_and_pay_cancelation_screen_description,
            primaryErrorButton = R.string.mystar_leafpage_fuel_and_pay_cancelation_screen_close_button
        ) { closeFlow() }
    }

    /**
     * Unlike the other inlays, this one resolves its strings with stringResource inside the
     * composable and uses a fixed close-button text.
     */
    override fun showZeroFillingError() {
        setTopbarState(TopbarState.ERROR)

        showInlayError {
            InlayError(
                title = stringResource(R.string.mystar_leafpage_fuel_and_pay_fueling_zero_alert_title),
                subTitle = stringResource(R.string.mystar_leafpage_fuel_and_pay_fueling_zero_alert_and_needhelp_description)
            )
        }
        with(viewBinding.btnFuelingErrorPrimary) {
            setText(R.string.mystar_generic_close)
            setOnClickListener { closeFlow() }
        }
    }

    override fun showNoInternetConnectionErrorWithRetryAction(retryBehaviour: () -> Unit) {
        // Does nothing while a tracked dialog is visible, so repeated offline results keep one
        // dialog holding the first retry action. If newInstance returns null, the field becomes
        // null and nothing is shown.
        if (internetConnectionErrorDialog?.isVisible == true) return

        internetConnectionErrorDialog = NoInternetConnectionErrorDialog.newInstance(
            title = R.string.mystar_leafpage_fuel_and_pay_error_connection_title,
            text = R.string.mystar_leafpage_fuel_and_pay_error_connection_description,
            retryBehaviour = retryBehaviour
        )?.also {
            it.show(childFragmentManager, null)
        }
    }

    override fun dismissRetryDialog() {
        // With no tracked dialog, this only resets the field.
        internetConnectionErrorDialog?.dismiss()
        internetConnectionErrorDialog = null
    }

    override fun showUserIsTooFarFromThePumpError() {
        // Each FuelingErrorDialog popup here has a single button and passes one CtaAction for it:
        // CLOSE_FLOW, CANCEL_FLOW, NONE or MANAGE_PAYMENT_METHODS.
        FuelingErrorDialog.newInstance(
            title = R.string.mystar_leafpage_fuel_and_pay_popup_pump_out_of_reach_alert_error_title,
            description = R.string.mystar_leafpage_fuel_and_pay_popup_pump_out_of_reach_alert_error_description,
            ctaTextOne = R.string.mystar_leafpage_fuel_and_pay_error_dismiss_button,
            ctaActionOne = CtaAction.CLOSE_FLOW
        ).show(childFragmentManager, null)
    }

    override fun showPollingIsTimedOut() {
        FuelingErrorDialog.newInstance(
            title = R.string.mystar_leafpage_fuel_and_pay_failed_fueling_title,
            description = R.string.mystar_leafpage_fuel_and_pay_failed_fueling_header_description,
            ctaTextOne = R.string.mystar_leafpage_fuel_and_pay_error_fueling_close_button,
            ctaActionOne = CtaAction.CANCEL_FLOW
        ).show(childFragmentManager, null)
    }

    override fun showCancellationIsNotPossible() {
        FuelingErrorDialog.newInstance(
            title = R.string.mystar_leafpage_fuel_and_pay_popup_cancelation_not_possible_title,
            description = R.string.mystar_leafpage_fuel_and_pay_popup_cancelation_not_possible_description,
            ctaTextOne = R.string.mystar_leafpage_fuel_and_pay_popup_cancelation_not_possible_button,
            ctaActionOne = CtaAction.NONE
        ).show(childFragmentManager, null)
    }

    override fun showPaymentMethodChangeIsNotPossible() {
        FuelingErrorDialog.newInstance(
            title = R.string.mystar_leafpage_fuel_and_pay_infopopup_retry_error_title,
            description = R.string.mystar_leafpage_fuel_and_pay_infopopup_retry_error_body,
            ctaTextOne = R.string.okay,
            ctaActionOne = CtaAction.MANAGE_PAYMENT_METHODS
        ).show(childFragmentManager, null)
    }

    @MainThread
    private fun setTopbarState(state: TopbarState) {
        // CLOSE and ERROR show the same button. Hidden buttons use INVISIBLE, so they keep their
        // layout space and the top bar does not shift.
        when (state) {
            TopbarState.CLOSE -> {
                viewBinding.btnTopbarFuelingClose.visibility = View.VISIBLE
                viewBinding.btnTopbarFuelingCancel.visibility = View.INVISIBLE
            }
            TopbarState.CANCEL -> {
                viewBinding.btnTopbarFuelingClose.visibility = View.INVISIBLE
                viewBinding.btnTopbarFuelingCancel.visibility = View.VISIBLE
            }
            TopbarState.ERROR -> {
                viewBinding.btnTopbarFuelingClose.visibility = View.VISIBLE
                viewBinding.btnTopbarFuelingCancel.visibility = View.INVISIBLE
            }
            TopbarState.NONE -> {
                viewBinding.btnTopbarFuelingClose.visibility = View.INVISIBLE
                viewBinding.btnTopbarFuelingCancel.visibility = View.INVISIBLE
            }
        }
    }

    @MainThread
    private fun setFuelingContainerState(state: FuelingContainerState) {
        // Every overlay is hidden first, so at most one is visible after any call. CONTENT leaves
        // them all hidden, exposing the fragment container.
        viewBinding.fuelingFlowLoadingOverlay.visibility = View.GONE
        viewBinding.fuelingFlowErrorOverlay.visibility = View.GONE
        viewBinding.fuelingFlowProcessingOverlay.visibility = View.GONE
        viewBinding.cancellationProcessingOverlay.visibility = View.GONE

        when (state) {
            FuelingContainerState.ERROR -> {
                viewBinding.fuelingFlowErrorOverlay.visibility = View.VISIBLE
            }
            FuelingContainerState.LOADING -> {
                viewBinding.fuelingFlowLoadingOverlay.visibility = View.VISIBLE
            }
            FuelingContainerState.CONTENT -> Unit
            FuelingContainerState.PROCESSING -> {
                viewBinding.fuelingFlowProcessingOverlay.visibility = View.VISIBLE
            }

            FuelingContainerState.CANCELLATION_PROCESSING -> {
                viewBinding.cancellationProcessingOverlay.visibility = View.VISIBLE
            }
        }
    }

    internal fun openUnlockingPumpFragment() {
        // When the unlock-pump check is false, this changes nothing: the top bar, the overlays and
        // the current screen all stay as they are.
        if (viewModel.isUnlockPumpEnabled()) {
            // No top-bar button is shown on this screen, so it cannot be cancelled from the top
            // bar.
            setTopbarState(TopbarState.NONE)
            setFuelingContainerState(FuelingContainerState.CONTENT)
            openFragment(PreCommitUnlockingPumpFragment())
        }
    }

    internal fun openPumpingFragment() {
        setTopbarState(TopbarState.CANCEL)
        setFuelingContainerState(FuelingContainerState.CONTENT)
        openFragment(PreCommitPumpingFragment())
    }

    internal fun openPaymentProcessingFragment() {
        setTopbarState(TopbarState.CANCEL)
        setFuelingContainerState(FuelingContainerState.CONTENT)
        openFragment(PreCommitPaymentProcessingFragment())
    }

    internal fun openPaymentSummaryFragment() {
        setTopbarState(TopbarState.CLOSE)
        setFuelingContainerState(FuelingContainerState.CONTENT)

        openFragment(PreCommitPaymentSummaryFragment())
    }

    internal fun openPostCommitPumpingFragment() {
        setTopbarState(TopbarState.CANCEL)
        setFuelingContainerState(FuelingContainerState.CONTENT)
        openFragment(PostCommitPumpingFragment())
    }

    internal fun openPostCommitPumpingProcessingFragment() {
        setTopbarState(TopbarState.CANCEL)
        setFuelingContainerState(FuelingContainerState.CONTENT)

        openFragment(PostCommitPumpingProcessingFragment())
    }

    internal fun openPostCommitPaymentConfirmationFragment() {
        setTopbarState(TopbarState.CANCEL)
        setFuelingContainerState(FuelingContainerState.CONTENT)
        openFragment(PostCommitPaymentConfirmationFragment())
    }

    internal fun openPostCommitPaymentProcessingFragment() {
        // Returns early when this screen is already current, so a repeated call does not replace
        // it with a fresh instance.
        if (childFragmentManager.findFragmentById(R.id.fueling_flow_container) is PostCommitPaymentProcessingFragment) {
            return
        }

        setTopbarState(TopbarState.NONE)
        setFuelingContainerState(FuelingContainerState.CONTENT)
        openFragment(PostCommitPaymentProcessingFragment())
    }

    internal fun openPostCommitPaymentSummaryFragment() {
        setTopbarState(TopbarState.CLOSE)
        setFuelingContainerState(FuelingContainerState.CONTENT)
        openFragment(PostCommitPaymentSummaryFragment())
    }

    /**
     * The mileage is passed to the B2B screen through its newInstance; the processing screen below
     * takes it the same way.
     */
    fun openPumpingB2BFragment(mileage: Int) {
        setTopbarState(TopbarState.CANCEL)
        setFuelingContainerState(FuelingContainerState.CONTENT)
        openFragment(PumpingB2BInternalFragment.newInstance(mileage))
    }

    fun openPaymentProcessingB2BFragment(mileage: Int) {
        setTopbarState(TopbarState.CANCEL)
        setFuelingContainerState(FuelingContainerState.CONTENT)
        openFragment(ProcessingB2BInternalFragment.newInstance(mileage))
    }

    fun openPaymentSummaryB2BFragment() {
        setTopbarState(TopbarState.CLOSE)
        setFuelingContainerState(FuelingContainerState.CONTENT)

        openFragment(SummaryB2BInternalFragment())
    }

    /**
     * On the B2B path, the start screen receives only the first asset and the content shows at
     * once, so an empty list throws NoSuchElementException from first(). The other path passes the
     * whole list and leaves the loading overlay up. The station-data collector later switches it
     * to content when the data resolves.
     */
    private fun startFlow(paymentAssetList: List<PaymentAsset>) {
        setTopbarState(TopbarState.CLOSE)

        if (viewModel.isB2bEnabled()) {
            openFragment(
                StartB2BInternalFragment.newInstance(
                    params = PaymentParamsB2B(
                        paymentAsset = paymentAssetList.first()
                    )
                )
            )
            setFuelingContainerState(FuelingContainerState.CONTENT)
        } else {
            openFragment(
                PaymentStartFragment.newInstance(
                    params = PaymentParams(
                        paymentAssets = paymentAssetList
                    )
                )
            )
            setFuelingContainerState(FuelingContainerState.LOADING)
        }
    }

    /**
     * Each screen replaces the previous one in fueling_flow_container without a back-stack entry.
     * commitAllowingStateLoss lets state-driven transitions commit even after state has been
     * saved, though such a commit can be lost on restore.
     */
    private fun openFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.fueling_flow_container, fragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commitAllowingStateLoss()
    }

    fun addPaymentMethod() {
        // Waits for the first non-null capture result. Success and Reload restart the asset fetch,
        // Cancelled reopens the info dialog, and Error shows the not-found inlay.
        lifecycleScope.launch {
            val result = paymentMethodManager
                .addPaymentMethod(requireContext(), R.string.mystar_leafpage_fuel_and_pay_SEPA_ryd_android)
                .filterNotNull()
                .first()

            when (result) {
                is PaymentMethodCaptureResult.Success -> startFuelingFlowWithPaymentAsset()
                is PaymentMethodCaptureResult.Reload -> startFuelingFlowWithPaymentAsset()
                is PaymentMethodCaptureResult.Cancelled -> showAddPaymentMethodInfoDialog()
                is PaymentMethodCaptureResult.Error -> showPaymentMethodNotFound()
            }
        }
    }

    fun changePaymentMethod() {
        // Success hands the chosen asset to the current start screen instead of refetching. Reload
        // refetches, Cancelled keeps the current screen, and Error shows the change-not-possible
        // popup.
        lifecycleScope.launch {
            val result = paymentMethodManager
                .changePaymentMethod(requireContext(), R.string.mystar_leafpage_fuel_and_pay_SEPA_ryd_android)
                .filterNotNull()
                .first()

            when (result) {
                is PaymentMethodCaptureResult.Success -> handlePaymentMethodSelection(result.paymentAsset)
                is PaymentMethodCaptureResult.Reload -> startFuelingFlowWithPaymentAsset()
                is PaymentMethodCaptureResult.Cancelled -> Unit
                is PaymentMethodCaptureResult.Error ->
                    showPaymentMethodChangeIsNotPossible()
            }
        }
    }

    fun opensTermsOfUse(content: String) {
        // Shown through the parent fragment manager, so it is not a child of this dialog.
        TermsOfUseFragment.newInstance(content)
            .show(parentFragmentManager, null)
    }

    fun opensMyStarTermsOfUse() {
        startActivity(Intent(activity, LegalActivity::class.java))
    }

    fun setCurrentScreen(screen: String) {
        viewModel.onCurrentScreenChanged(screen)
    }

    /**
     * Launches five collectors. repeatOnLifecycle restarts each one whenever the lifecycle returns
     * to STARTED and cancels it when the lifecycle drops below. The pre-commit and post-commit
     * flows are each collected twice: once here to end the flow, and once by the state collector
     * classes that move between screens.
     */
    @Suppress("LongMethod")
    private fun handleFlowTransitions() {
        // PreCommit end transitions
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                preCommitStateMachine.state.collect {
                    // Branch order matters here. ZeroFueling shows an inlay, every Aborted subtype
                    // closes the flow, and the listed in-progress states are ignored. Any other
                    // pre-commit state also closes the flow.
                    when (it) {
                        is FuelingState.ZeroFueling -> {
                            showZeroFillingError()
                        }

                        is FuelingState.PreCommit.Aborted.Default -> {
                            closeFlow()
                        }

                        is FuelingState.PreCommit.Aborted.ErrorFromPreCommitStartSdkTracking -> {
                            closeFlow()
                        }

                        is FuelingState.PreCommit.Aborted.ErrorBackendTimeout -> {
                            closeFlow()
                        }

                        is FuelingState.PreCommit.Aborted.PreCommitAbortFailedBackendError -> {
                            closeFlow()
                        }

                        is FuelingState.PreCommit.Aborted.PreCommitAbortFailedConnectingToThePumpBackend -> {
                            closeFlow()
                        }

                        is FuelingState.PreCommit.Aborted.PreCommitAbortFailedResetPumpNotPossibleBackend -> {
                            closeFlow()
                        }

                        is FuelingState.PreCommit.Aborted.UserIsTooFarFromThePump -> {
                            closeFlow()
                        }

                        is FuelingState.PreCommit.Aborted -> {
                            closeFlow()
                        }

                        is FuelingState.WaitingForPumping -> Unit

                        is FuelingState.PreCommit.NormalPreCommitEnd -> Unit
                        is FuelingState.PreCommit.None -> Unit
                        is FuelingState.PreCommit.Processing -> Unit
                        is FuelingState.ProcessingPayment -> Unit
                        is FuelingState.Idle -> Unit
                        else -> closeFlow()
                    }
                }
            }
        }

        // PostCommit end transitions
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                postCommitStateMachine.state.collect {
                    // Unlike the pre-commit collector, unlisted states are ignored here. Also,
                    // NormalPostCommitEnd closes the flow, whereas NormalPreCommitEnd is ignored
                    // above.
                    when (it) {
                        is FuelingState.ZeroFueling -> {
                            showZeroFillingError()
                        }

                        is FuelingState.PostCommit.Aborted.Default -> {
                            closeFlow()
                        }

                        is FuelingState.PostCommit.Aborted.ErrorFromConfirmPumpingSdkTracking -> {
                            closeFlow()
                        }

                        is FuelingState.PostCommit.Aborted.PostCommitAbortFailedBackendError -> {
                            closeFlow()
                        }

                        is FuelingState.PostCommit.Aborted.PostCommitAbortFailedResetPumpNotPossibleBackend -> {
                            closeFlow()
                        }

                        is FuelingState.PostCommit.Aborted.UserIsTooFarFromThePump -> {
                            closeFlow()
                        }

                        is FuelingState.PostCommit.PostCommitEnd.NormalPostCommitEnd,
                        is FuelingState.PostCommit.Aborted -> {
                            closeFlow()
                        }

                        else -> Unit
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stationDataStateMachine.state.collect {
                    // States that are not listed leave the container as it is.
                    // UserAcceptedTermsOfUse puts the loading overlay back up.
                    when {
                        (it is FuelingState.ProcessingStationData) -> showLoading()
                        (it is FuelingState.StationDataResolved) -> showContent()
                        (it is FuelingState.UserAcceptedTermsOfUse) -> showLoading()
                        (it is FuelingState.StationDataError) -> showTalkToCashierError()
                    }
                }
            }
        }

        // Each flow's screens follow its machine's states.
        lifecycleScope.launch {
            // The two inner launches let all three collectors run at the same time; the third
            // collects on the lifecycle block itself. All three are cancelled together when the
            // lifecycle drops below STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { preCommitStateMachine.state.collect(PreCommitStateCollector(this@FuelingFlowContainerDialog)) }
                launch { postCommitStateMachine.state.collect(PostCommitStateCollector(this@FuelingFlowContainerDialog)) }
                stationDataStateMachine.state.collect(StationDataStateCollector(this@FuelingFlowContainerDialog))
            }
        }

        // Cancellation states are collected only from here, so the restored and standard paths
        // handle them and the B2B path does not.
        handleCancellationStates()
    }

    private fun handlePaymentMethodSelection(paymentAsset: PaymentAsset) {
        // Posted so that it runs on a later main-thread pass. If the current screen is not a
        // PaymentStartFragment at that point, the asset is dropped.
        viewBinding.root.post {
            val paymentStartFragment =
                childFragmentManager.findFragmentById(R.id.fueling_flow_container) as? PaymentStartFragment
            paymentStartFragment?.updatePaymentAsset(paymentAsset)
        }
    }

    private fun openCancelDialogForPreCommit(
        fuelingContext: FuelingContext,
        cancelFuelingState: FuelingState
    ) {
        // The dialog captures the context and state as they were at click time. The positive
        // button cancels with those values even if the machine has moved on in the meantime.
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_fuel_and_pay_precommit_cancel))
            .withMessage(getString(R.string.mystar_fuel_and_pay_precommit_body))
            .withPositiveButton(
                getString(R.string.mystar_leafpage_fuel_and_pay_cancelation_screen_close_button)
            ) {
                invokeCancellationAction(
                    fuelingContext,
                    cancelFuelingState
                )
            }
            .withNegativeButton(getString(R.string.mystar_leafpage_fuel_and_pay_error_dismiss_button))
            .build()
            .show(childFragmentManager, "tag.dialog.generic")
    }

    private fun openCancelDialogForPostCommit(
        fuelingContext: FuelingContext,
        cancelFuelingState: FuelingState
    ) {
        // Same behaviour as the pre-commit dialog, with post-commit texts and vertically stacked
        // buttons.
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_fuel_and_pay_postcommit_cancel_title))
            .withMessage(getString(R.string.mystar_fuel_and_pay_postcommit_cancel_description))
            .withPositiveButton(
                getString(R.string.mystar_leafpage_fuel_and_pay_error_fueling_close_button)
            ) {
                invokeCancellationAction(
                    fuelingContext,
                    cancelFuelingState
                )
            }
            .withNegativeButton(getString(R.string.mystar_leafpage_fuel_and_pay_error_dismiss_button))
            .withOrientation(DialogButtonOrientation.VERTICAL)
            .build()
            .show(childFragmentManager, "tag.dialog.generic")
    }

    /**
     * Maps cancellation states onto the container. Cancelling states show the cancellation
     * overlay. Success paths end in handleCancellationSuccess or closeFlow, depending on a view
     * model check. Failures and timeouts end in the talk-to-cashier inlay, CancellationNotPossible
     * shows a popup, and Idle shows the content.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun handleCancellationStates() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                cancellationStateMachine.state.collect {
                    when (it) {
                        is FuelingState.Idle -> showContent()

                        is FuelingState.Cancellation.Cancelling -> showCancellationProcessing()

                        is FuelingState.Cancellation.CancellingWithPaymentReversal -> showCancellationProcessing()

                        is FuelingState.Cancellation.CancellingWithPaymentReversal.Success -> {
                            if (viewModel.isShowSuccessAndPaymentMethodUpdatedEnabled()) {
                                handleCancellationSuccess()
                            } else {
                                closeFlow()
                            }
                        }

                        is FuelingState.Cancellation.CancellingWithPaymentReversal.TimeOut -> {
                            showTalkToCashierError()
                        }

                        is FuelingState.Cancellation.CancellingWithPaymentReversal.Error -> {
                            // displayCancellationFailed only calls showTalkToCashierError, so this
                            // branch and the ones below look the same on screen as the TimeOut
                            // branch.
                            displayCancellationFailed()
                        }

                        is FuelingState.Cancellation.Cancelled -> {
                            if (viewModel.isShowSuccessAndPaymentMethodUpdatedEnabled()) {
                                handleCancellationSuccess()
                            } else {
                                closeFlow()
                            }
                        }

                        is FuelingState.Cancellation.Failed.CancellationFailedWithPaymentReversalPending -> {
                            displayCancellationFailed()
                        }

                        is FuelingState.Cancellation.Failed.CancellationFailedWithPaymentReversalFailed -> {
                            showTalkToCashierError()
                        }

                        is FuelingState.Cancellation.Failed.CancellationFailedPollingTimedOut -> {
                            displayCancellationFailed()
                        }

                        is FuelingState.Cancellation.CancellationNotPossible -> {
                            showOnCancellationNotPossiblePopUp()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun invokeCancellationAction(
        fuelingContext: FuelingContext,
        preCommitState: FuelingState
    ) {
        // Both confirmation dialogs route here, so the state passed may belong to either the
        // pre-commit or the post-commit flow.
        cancellationStateMachine.action(
            FuelingAction.Cancel(
                fuelingContext = fuelingContext,
                currentState = preCommitState
            )
        )
    }

    /**
     * Clears the restoration data first. A POST_COMMIT flow closes right away. Any other flowType,
     * or null, shows a success dialog whose OK button closes the flow, so the sheet stays open
     * until it is pressed.
     */
    internal fun handleCancellationSuccess() {
        restorationManager.clear()
        showContent()
        if (flowType == FuelingFlowType.POST_COMMIT) {
            closeFlow()
        } else {
            val subtitle = getString(R.string.mystar_fuel_and_pay_precommit_subtittle)
            val fuelingSuccessDialog = FuelingSuccessDialog.newInstance(message = subtitle).apply {
                okButtonClicked = { closeFlow() }
            }
            fuelingSuccessDialog.show(childFragmentManager, "FuelingSuccessDialog")
        }
    }

    internal fun showOnCancellationNotPossiblePopUp() {
        // Switches to content first, which hides the cancellation overlay, then shows a one-button
        // dialog over the current screen.
        showContent()
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_leafpage_fuel_and_pay_popup_cancelation_not_possible_title))
            .withMessage(getString(R.string.mystar_leafpage_fuel_and_pay_popup_cancelation_not_possible_description))
            .addNeutralButton(getString(R.string.mystar_leafpage_fuel_and_pay_popup_cancelation_not_possible_button))
            .build()
            .show(childFragmentManager, "tag.dialog.generic")
    }

    internal fun showCancellationProcessing() {
        setFuelingContainerState(FuelingContainerState.CANCELLATION_PROCESSING)
    }

    internal fun displayCancellationFailed() {
        showTalkToCashierError()
    }

    enum class TopbarState {
        CLOSE, // X icon for exiting from error screens and fueling flow
        CANCEL, // cancel button
        ERROR, // show error cross icon to indicate it is error situation
        NONE // no icon
    }

    /**
     * Every value except CONTENT maps to exactly one overlay in setFuelingContainerState.
     */
    enum class FuelingContainerState {
        CONTENT,
        LOADING,
        ERROR,
        PROCESSING,
        CANCELLATION_PROCESSING
    }

    companion object {

        /**
         * Keys shared by the newInstance builders and the lazy readers of the arguments.
         */
        private const val FUELING_STATION = "fuelingStation"
        private const val IS_RESTORATION_MODE = "isRestorationMode"
        private const val LOCATION = "fuelingLocation"

        /**
         * Standard entry point. It carries the station and the location, and sets no restoration
         * flag, so onViewCreated takes one of the asset-fetch paths.
         */
        fun newInstance(
            fuelingStation: FuelingStation,
            location: GeoCoordinate
        ) =
            FuelingFlowContainerDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(FUELING_STATION, fuelingStation)
                    putSerializable(LOCATION, location)
                }
            }

        /**
         * Restoration entry point. Only the flag is set, so fuelingStation and location must not
         * be read on an instance built here.
         */
        fun newInstance() =
            FuelingFlowContainerDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_RESTORATION_MODE, true)
                }
            }
    }
}
