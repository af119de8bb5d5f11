/*
 * Hosts a full-height bottom sheet that cannot be dismissed by back press or outside taps, and
 * runs a fueling-and-payment flow in it. Child screens are swapped into one container, with
 * loading and error overlays drawn on top. When the view is created it builds a fueling state
 * machine, refreshes the user token and fetches a payment asset. A successful fetch opens the
 * payment start screen; a failed one shows an error overlay, a retry dialog or an add-payment
 * prompt. It also collects the machine's state to show or dismiss one no-internet retry dialog,
 * held in a field that both the asset fetch and the state listener use. Child screens and dialogs
 * call back into it through public methods and read theIncredibleMachine, so that machine must
 * exist before they touch it.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui

import com.ixtatia.mbappfamily.app.Stage
import com.ixtatia.payment.berthapaysdk.di.Environment
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView
import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.payment.berthapaysdk.fueling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fueling.FuelingState
import com.ixtatia.payment.berthapaysdk.fueling.FuelingStateMachine
import com.ixtatia.payment.berthapaysdk.fueling.GrantType
import com.ixtatia.payment.berthapaysdk.fueling.UserAccessToken
import com.ixtatia.payment.berthapaysdk.payment.AssetTokenResult
import com.ixtatia.payment.berthapaysdk.payment.CardCaptureResult
import com.ixtatia.payment.berthapaysdk.payment.PaymentAsset
import com.ixtatia.payment.berthapaysdk.payment.PaymentMethodManager
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.ui.cancel.FuelingCancelDialog
import com.ixtatia.ris.enterprise.mymap.fueling.ui.error.FuelingErrorDialog
import com.ixtatia.ris.enterprise.mymap.fueling.ui.error.FuelingErrorHandler
import com.ixtatia.ris.enterprise.mymap.fueling.ui.error.FuelingErrorReporter
import com.ixtatia.ris.enterprise.mymap.fueling.ui.error.NoInternetConnectionErrorDialog
import com.ixtatia.ris.enterprise.mymap.fueling.ui.legal.LegalTermsActivity
import com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentprocessing.PaymentProcessingFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart.PaymentParams
import com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart.PaymentStartFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentsummary.PaymentSummaryFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.pumping.PumpingFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.support.SupportDialogContainer
import com.ixtatia.ris.enterprise.mymap.fueling.ui.termsofuse.TermsOfUseFragment
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * To convert to actual type Environment.
 */
fun Stage.toSDKEnvironment(): Environment = when (this) {
    // Because this is an expression-bodied when over Stage, adding a Stage value without mapping
    // it here fails to compile.
    Stage.INT -> Environment.QA
    Stage.PROD -> Environment.Prod
    Stage.MOCK -> Environment.Mock
}

/**
 * Implements FuelingErrorHandler, so the error overlay and error dialogs below can be triggered
 * from outside, as the cancel dialog does with showTalkToCashierError.
 */
class FuelingFlowContainer : BottomSheetDialogFragment(), FuelingErrorHandler {

    /**
     * Assigned in onViewCreated, and replaced each time the view is created. The cancel dialog
     * reads it, so any access before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var theIncredibleMachine: FuelingStateMachine

    /**
     * Assigned in onActivityCreated from the hosting activity. It is used by the asset fetch and
     * by addCard.
     */
    private lateinit var paymentMethodManager: PaymentMethodManager

    /**
     * Tracks at most one no-internet dialog. It is replaced when a new one is shown, and set to
     * null in dismissRetryDialog and onDestroy.
     */
    private var internetConnectionErrorDialog: NoInternetConnectionErrorDialog? = null

    /**
     * Selects which top bar control setTopbarState reveals: CANCEL shows the text button, CLOSE
     * and ERROR show the close icon, and NONE shows neither.
     */
    enum class TopbarState {
        CLOSE, CANCEL, ERROR, NONE
    }

    /**
     * Selects which overlay setFuelingContainerState reveals over the child container; CONTENT
     * leaves both overlays hidden.
     */
    enum class FuelingContainerState {
        CONTENT, LOADING, ERROR
    }

    /**
     * Read lazily from the arguments written by newInstance; checkNotNull throws
     * IllegalStateException if they are missing.
     */
    val fuelingStation: FuelingStation by lazy {
        checkNotNull(arguments?.getSerializable(FUELING_STATION)) as FuelingStation
    }

    /**
     * Follows the same rule as fuelingStation, but reads the LOCATION key.
     */
    val location: GeoCoordinate by lazy {
        checkNotNull(arguments?.getSerializable(LOCATION)) as GeoCoordinate
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.container_fueling_flow, container, false)
    }

    /**
     * Back presses are swallowed, and cancel and outside taps are disabled. The flow can therefore
     * only be left through the top bar or the error overlay buttons.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                // back press is ignored
            }
        }.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Sizing waits for the show listener, which runs after the fragment view is attached
            // inside the sheet.
            setOnShowListener { setupFullHeight() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before listenToStateChanges, which collects from this machine.
        theIncredibleMachine = createMachine()

        startFuelingFlowWithPaymentAsset()

        listenToStateChanges()

        // Both top bar controls go through onCancelClicked, which decides what to do from the
        // machine's current state. The error overlay's cancel button closes the sheet directly.
        requireView().findViewById<AppCompatImageView>(R.id.btn_topbar_fueling_close).setOnClickListener {
            onCancelClicked()
        }
        requireView().findViewById<MBBody2TextView>(R.id.btn_topbar_fueling_cancel).setOnClickListener {
            onCancelClicked()
        }
        requireView().findViewById<MBPrimaryButton>(R.id.btn_fueling_error_cancel).setOnClickListener {
            closeFlow()
        }
        requireView().findViewById<MBSecondaryButton>(R.id.btn_fueling_error_need_help).setOnClickListener {
            onNeedHelp()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference so this fragment no longer holds a retry dialog after it is
        // destroyed.
        internetConnectionErrorDialog = null
    }

    /**
     * Refreshes the token if required, shows loading, then fetches the payment asset in the
     * fragment's lifecycle scope and routes the result. Error or ErrorFetchingInitToken shows the
     * backend-down overlay. NoInternetConnection shows a retry dialog whose action reruns this
     * whole method. Success opens the start screen with the freshly refreshed token.
     * NoAssetsAvailable prompts the user to add a payment method. A result that matches none of
     * these branches leaves the loading overlay showing.
     */
    internal fun startFuelingFlowWithPaymentAsset() {

        MBIngressKit.refreshTokenIfRequired().onComplete { token ->
            if (view == null) return@onComplete
            showLoading()
            lifecycleScope.launch {
                val result = paymentMethodManager.getPaymentAsset(token.accessToken)
                clearExistingRetryDialog(result)

                when {
                    result is AssetTokenResult.Error || result is AssetTokenResult.ErrorFetchingInitToken -> {
                        showPaymentMethodAdditionIsDown()
                    }
                    result is AssetTokenResult.NoInternetConnection -> {
                        showNoInternetConnectionErrorWithRetryAction { startFuelingFlowWithPaymentAsset() }
                    }
                    result is AssetTokenResult.Success -> {
                        startFlow(
                            paymentAsset = result.paymentAsset,
                            userAccessToken = UserAccessToken(token.accessToken)
                        )
                    }
                    result == AssetTokenResult.NoAssetsAvailable -> {
                        AddPaymentMethodInfoDialog().show(childFragmentManager, "")
                    }
                }
            }
        }
    }

    /**
     * Keeps the retry dialog only when the result is another connection failure. A retry that
     * succeeds, or fails in a different way, closes the dialog.
     */
    internal fun clearExistingRetryDialog(result: AssetTokenResult) {
        if (result !is AssetTokenResult.NoInternetConnection) {
            dismissRetryDialog()
        }
    }

    private fun onNeedHelp() {
        SupportDialogContainer().show(childFragmentManager, "")
    }

    /**
     * Creates the fueling state machine
     */
    private fun createMachine() : FuelingStateMachine {
        // The authorization-code grant and a new FuelingErrorReporter are fixed here for every
        // machine this class creates.
        return SDKProvider.provideStateMachine(GrantType.AuthorizationCode, FuelingErrorReporter())
    }

    /**
     * onActivityCreated runs after onViewCreated, so paymentMethodManager is still unset while
     * onViewCreated executes.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        paymentMethodManager = initPaymentMethodManager()
    }

    private fun initPaymentMethodManager(): PaymentMethodManager {
        // checkNotNull throws IllegalStateException with this message when the fragment has no
        // activity.
        return checkNotNull(activity) { "Activity Instance required" }.let {
            SDKProvider.providePaymentMethodManager(it)
        }
    }

    @Suppress("MagicNumber")
    private fun setupFullHeight() {
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = resources.displayMetrics.heightPixels
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
        behavior.isHideable = false
    }

    /**
     * Reads the current state once through firstOrNull. During pre-payment processing or while
     * waiting for pumping, it asks for confirmation first, since leaving then requires a
     * cancellation. Idle, finished, station-data and error states close the sheet directly. Taps
     * during payment processing are ignored. A null value matches no branch, so nothing happens.
     */
    private fun onCancelClicked() {
        lifecycleScope.launch {
            when (val state = theIncredibleMachine.state.firstOrNull()) {
                is FuelingState.ProcessingPrePayment, is FuelingState.WaitingForPumping -> {
                    openCancelDialog()
                }
                FuelingState.Idle, is FuelingState.FuelingFinished, FuelingState.LoadingStationData, is FuelingState.StationDataAvailable, is FuelingState.Error -> {
                    dismiss()
                }
                is FuelingState.ProcessingPayment -> {
                    // no-op
                }
            }
        }
    }

    /**
     * Public exit used by child screens, by the cancel dialog after a successful cancellation, and
     * by the error overlay's cancel button.
     */
    fun closeFlow() {
        dismiss()
    }

    fun showLoading() {
        setFuelingContainerState(FuelingContainerState.LOADING)
    }

    fun showContent() {
        setFuelingContainerState(FuelingContainerState.CONTENT)
    }

    /**
     * This method and the overlay errors that follow share one pattern. Each shows the close icon
     * in the top bar and reveals the error overlay, then overwrites the shared title and subtitle
     * views with screen-specific strings.
     */
    override fun showDigitalFuelingIsDownError() {
        setTopbarState(TopbarState.ERROR)
        setFuelingContainerState(FuelingContainerState.ERROR)
        requireView().findViewById<MBSubtitle1TextView>(R.id.txt_fueling_error_title).setText(
            R.string.mystar_leafpage_fuel_and_pay_unavailable_screen_title
        )
        requireView().findViewById<MBBody1TextView>(R.id.txt_fueling_error_subtitle).setText(
            R.string.mystar_leafpage_fuel_and_pay_unavailable_screen_description
        )
    }

    override fun showPaymentMethodCapturingFailedError() {
        setTopbarState(TopbarState.ERROR)
        setFuelingContainerState(FuelingContainerState.ERROR)
        requireView().findViewById<MBSubtitle1TextView>(R.id.txt_fueling_error_title).setText(
            R.string.mystar_leafpage_fuel_and_pay_payment_capture_fail_screen_title
        )
        requireView().findViewById<MBBody1TextView>(R.id.txt_fueling_error_subtitle).setText(
            R.string.mystar_leafpage_fuel_and_pay_payment_capture_fail_screen_description
        )
    }

    override fun showPreAuthorisationFailedError() {
        setTopbarState(TopbarState.ERROR)
        setFuelingContainerState(FuelingContainerState.ERROR)
        requireView().findViewById<MBSubtitle1TextView>(R.id.txt_fueling_error_title).setText(
            R.string.mystar_leafpage_fuel_and_pay_preauth_fail_screen_title
        )
        requireView().findViewById<MBBody1TextView>(R.id.txt_fueling_error_subtitle).setText(
            R.string.mystar_leafpage_fuel_and_pay_preauth_fail_screen_description
        )
    }

    override fun showPreAuthorisationExceededError() {
        setTopbarState(TopbarState.ERROR)
        setFuelingContainerState(FuelingContainerState.ERROR)
        requireView().findViewById<MBSubtitle1TextView>(R.id.txt_fueling_error_title).setText(
            R.string.mystar_leafpage_fuel_and_pay_fueling_amount_fail_screen_title
        )
        requireView().findViewById<MBBody1TextView>(R.id.txt_fueling_error_subtitle).setText(
            R.string.mystar_leafpage_fuel_and_pay_fueling_amount_fail_screen_description
        )
    }

    /**
     * Not an override; the asset fetch calls it when fetching fails.
     */
    internal fun showPaymentMethodAdditionIsDown() {
        setTopbarState(TopbarState.ERROR)
        setFuelingContainerState(FuelingContainerState.ERROR)
        requireView().findViewById<MBSubtitle1TextView>(R.id.txt_fueling_error_title).setText(
            R.string.mystar_leafpage_fuel_and_pay_payment_alert_backend_error_title
        )
        requireView().findViewById<MBBody1TextView>(R.id.txt_fueling_error_subtitle).setText(
            R.string.mystar_leafpage_fuel_and_pay_payment_alert_backend_error_description
        )
    }

    override fun showPaymentMethodNotFound() {
        setTopbarState(TopbarState.ERROR)
        setFuelingContainerState(FuelingContainerState.ERROR)
        requireView().findViewById<MBSubtitle1TextView>(R.id.txt_fueling_error_title).setText(
            R.string.mystar_leafpage_fuel_and_pay_add_payment_method_incorrect_title
        )
        requireView().findViewById<MBBody1TextView>(R.id.txt_fueling_error_subtitle).setText(
            R.string.mystar_leafpage_fuel_and_pay_add_payment_method_incorrect_description
        )
    }

    /**
     * Also pops the top child back stack entry first, and relabels the error overlay's cancel
     * button.
     */
    override fun showTalkToCashierError() {
        childFragmentManager.popBackStackImmediate()
        setTopbarState(TopbarState.ERROR)
        setFuelingContainerState(FuelingContainerState.ERROR)
        requireView().findViewById<MBSubtitle1TextView>(R.id.txt_fueling_error_title).setText(
            R.string.mystar_leafpage_fuel_and_pay_cancelation_screen_title
        )
        requireView().findViewById<MBPrimaryButton>(R.id.btn_fueling_error_cancel).setText(
            R.string.mystar_leafpage_fuel_and_pay_cancelation_screen_close_button
        )
        requireView().findViewById<MBBody1TextView>(R.id.txt_fueling_error_subtitle).setText(
            R.string.mystar_leafpage_fuel_and_pay_cancelation_screen_description
        )
    }
    override fun showNoInternetConnectionErrorWithRetryAction(retryBehaviour: () -> Unit) {
        // Returns early while a retry dialog is visible, so repeated connection failures do not
        // stack dialogs and the first dialog's retry action stays in effect.
        if (internetConnectionErrorDialog?.isVisible == true) return
        internetConnectionErrorDialog = NoInternetConnectionErrorDialog.newInstance(
            title = R.string.mystar_leafpage_fuel_and_pay_error_connection_title,
            text = R.string.mystar_leafpage_fuel_and_pay_error_connection_description,
            retryBehaviour = retryBehaviour
        )
        internetConnectionErrorDialog?.show(childFragmentManager, null)
    }

    /**
     * Uses null-safe calls, so this does nothing when no dialog is tracked. It runs on every
     * non-connection machine state and on every non-connection asset result.
     */
    override fun dismissRetryDialog() {
        internetConnectionErrorDialog?.dismiss()
        internetConnectionErrorDialog = null
    }

    /**
     * Unlike the overlay errors, this and showThreeDSFailedError open a separate dialog and leave
     * the top bar and container untouched.
     */
    override fun showUserIsTooFarFromThePumpError() {
        FuelingErrorDialog.newInstance(
            title = R.string.mystar_leafpage_fuel_and_pay_popup_pump_out_of_reach_alert_error_title,
            description = R.string.mystar_leafpage_fuel_and_pay_popup_pump_out_of_reach_alert_error_description
        ).show(childFragmentManager, null)
    }

    override fun showThreeDSFailedError() {
        FuelingErrorDialog.newInstance(
            title = R.string.mystar_leafpage_fuel_and_pay_3ds_fail_screen_title,
            description = R.string.mystar_leafpage_fuel_and_pay_3ds_fail_screen_description
        ).show(childFragmentManager, null)
    }

    private fun setTopbarState(state: TopbarState) {
        // Both controls are hidden first, so at most one is visible afterwards. INVISIBLE keeps
        // their space reserved in the bar.
        requireView().findViewById<MBBody2TextView>(R.id.btn_topbar_fueling_cancel).visibility = View.INVISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.btn_topbar_fueling_close).visibility = View.INVISIBLE

        when (state) {
            TopbarState.CANCEL -> requireView().findViewById<MBBody2TextView>(R.id.btn_topbar_fueling_cancel).visibility =
                View.VISIBLE
            TopbarState.CLOSE,
            TopbarState.ERROR -> requireView().findViewById<AppCompatImageView>(R.id.btn_topbar_fueling_close).visibility =
                View.VISIBLE
            else -> {
                // no-op
            }
        }
    }

    private fun setFuelingContainerState(state: FuelingContainerState) {
        // Both overlays are hidden first, and then at most one is shown again.
        requireView().findViewById<FrameLayout>(R.id.fueling_flow_loading_overlay).visibility = View.GONE
        requireView().findViewById<LinearLayoutCompat>(R.id.fueling_flow_error_overlay).visibility = View.GONE

        when (state) {
            FuelingContainerState.ERROR ->
                requireView().findViewById<LinearLayoutCompat>(R.id.fueling_flow_error_overlay).visibility = View.VISIBLE

            FuelingContainerState.LOADING ->
                requireView().findViewById<FrameLayout>(R.id.fueling_flow_loading_overlay).visibility = View.VISIBLE
            else -> {
                // no-op
            }
        }
    }

    private fun openCancelDialog() {
        FuelingCancelDialog().show(childFragmentManager, null)
    }

    /**
     * Each screen sets its own top bar: pumping offers cancel, payment processing shows no
     * control, and the summary shows close.
     */
    fun openPumpingFragment() {
        setTopbarState(TopbarState.CANCEL)
        setFuelingContainerState(FuelingContainerState.CONTENT)
        openFragment(PumpingFragment())
    }

    fun openPaymentProcessingFragment() {
        setTopbarState(TopbarState.NONE)
        setFuelingContainerState(FuelingContainerState.CONTENT)
        openFragment(PaymentProcessingFragment())
    }

    fun openPaymentSummaryFragment() {
        setTopbarState(TopbarState.CLOSE)
        setFuelingContainerState(FuelingContainerState.CONTENT)
        openFragment(PaymentSummaryFragment())
    }

    /**
     * Entry to the payment start screen, reached from a successful asset fetch or a newly added
     * card. Both callers pass the token they just refreshed.
     */
    private fun startFlow(paymentAsset: PaymentAsset, userAccessToken: UserAccessToken) {
        setTopbarState(TopbarState.CLOSE)
        setFuelingContainerState(FuelingContainerState.CONTENT)
        openFragment(PaymentStartFragment.newInstance(PaymentParams(paymentAsset, userAccessToken)))
    }

    private fun openFragment(fragment: Fragment) {
        // Replaces the current child without adding a back stack entry. commitAllowingStateLoss
        // lets async callbacks commit even after state is saved, but such a commit may not survive
        // a restore.
        childFragmentManager.beginTransaction()
            .replace(R.id.fueling_flow_container, fragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commitAllowingStateLoss()
    }

    /**
     * Refreshes the token, then collects card-capture results while the fragment is started.
     * Cancelling capture shows the add-payment prompt again. An error shows the
     * payment-method-not-found overlay. Success starts the flow with the captured asset and the
     * same token.
     */
    fun addCard() {
        MBIngressKit.refreshTokenIfRequired().onComplete {
            lifecycleScope.launchWhenStarted {
                paymentMethodManager.addCard(it.accessToken).collect { addCardResult ->
                    when (addCardResult) {
                        CardCaptureResult.Cancelled -> {
                            AddPaymentMethodInfoDialog().show(childFragmentManager, "")
                        }
                        is CardCaptureResult.Error -> { showPaymentMethodNotFound() }
                        is CardCaptureResult.Success -> {
                            startFlow(
                                paymentAsset = addCardResult.paymentAsset,
                                userAccessToken = UserAccessToken(it.accessToken)
                            )
                        }
                    }
                }
            }
        }
    }

    fun opensTermsOfUse() {
        // Uses the parent fragment manager, so this screen sits outside the sheet's child
        // fragments.
        TermsOfUseFragment.newInstance().show(parentFragmentManager, null)
    }

    fun opensMyStarTermsOfUse() {
        startActivity(Intent(activity, LegalTermsActivity::class.java))
    }

    private fun listenToStateChanges() {
        // Collects while the fragment is started. A connection error offers a retry that sends
        // Retry to the machine. Every other state dismisses any open retry dialog, including one
        // opened by the asset fetch.
        lifecycleScope.launchWhenStarted {
            theIncredibleMachine.state.collect { state ->
                when (state) {
                    is FuelingState.Error.NoInternetConnection -> {
                        showNoInternetConnectionErrorWithRetryAction {
                            theIncredibleMachine.action(FuelingAction.Retry)
                        }
                    }
                    else -> {
                        dismissRetryDialog()
                    }
                }
            }
        }
    }

    companion object {

        private const val FUELING_STATION = "fuelingStation"
        private const val LOCATION = "fuelingLocation"

        /**
         * Stores station and location as Serializable arguments under the same keys the lazy
         * properties read back.
         */
        fun newInstance(fuelingStation: FuelingStation, location: GeoCoordinate): FuelingFlowContainer {
            return FuelingFlowContainer().apply {
                arguments = Bundle().apply {
                    putSerializable(FUELING_STATION, fuelingStation)
                    putSerializable(LOCATION, location)
                }
            }
        }
    }
}
