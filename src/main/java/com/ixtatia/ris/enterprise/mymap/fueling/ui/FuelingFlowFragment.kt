/*
 * Base class for the screens hosted inside a FuelingFlowContainerDialog, which must be the parent
 * fragment. It reads the state machines, station and location from that parent and forwards its
 * loading, error, navigation and closing calls back to it. The view model comes from the
 * subclass's createViewModel and observes this fragment's lifecycle from onCreateView until
 * onDestroyView. launch lets subclasses collect data only while the view is started.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import com.ixtatia.payment.berthapaysdk.fuelling.statemachine.FuelingStateMachine
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import kotlinx.coroutines.launch

abstract class FuelingFlowFragment<T : FuelingFlowViewModel>(
    @LayoutRes contentLayoutId: Int
) : Fragment(contentLayoutId) {

    /**
     * Reads parentFragment on every access, so it throws if the fragment is not attached to a
     * FuelingFlowContainerDialog or has no parent.
     */
    private val fuelingFlowContainer: FuelingFlowContainerDialog
        get() = parentFragment as FuelingFlowContainerDialog

    /**
     * Unlike fuelingFlowContainer, this caches the parent found on first use.
     */
    private val errorHandler: FuelingFlowContainerDialog by lazy { fuelingFlowContainer }

    abstract fun createViewModel(): T

    /**
     * Created on first access, normally in onCreateView, so createViewModel must not depend on the
     * view.
     */
    val viewModel: T by lazy { createViewModel() }

    val preCommitStateMachine: FuelingStateMachine by lazy { fuelingFlowContainer.preCommitStateMachine }

    val postCommitStateMachine: FuelingStateMachine by lazy { fuelingFlowContainer.postCommitStateMachine }

    val stationDataMachine: FuelingStateMachine by lazy { fuelingFlowContainer.stationDataStateMachine }

    val fuelingStation: FuelingStation by lazy { fuelingFlowContainer.fuelingStation }

    val location: GeoCoordinate by lazy { fuelingFlowContainer.location }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registering here lets the view model get lifecycle callbacks, such as its onResume
        // screen tracking.
        lifecycle.addObserver(viewModel)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen marks it as current again in the
        // container.
        fuelingFlowContainer.setCurrentScreen(viewModel.getScreenName())
    }

    override fun onDestroyView() {
        // Removed before the view is torn down, so a recreated view adds the observer only once.
        lifecycle.removeObserver(viewModel)
        super.onDestroyView()
    }

    fun showLoading() {
        fuelingFlowContainer.showLoading()
    }

    fun showContent() {
        fuelingFlowContainer.showContent()
    }

    fun showProcessing() {
        fuelingFlowContainer.showProcessing()
    }

    fun clearCachedData() {
        fuelingFlowContainer.clearCachedData()
    }

    fun handleError(error: FuelingState.Error) {
        // NoInternetConnection and CancellationFailed show nothing, and any error subtype not
        // listed falls back to the digital-fueling-down message.
        when (error) {
            is FuelingState.Error.NoInternetConnection -> {
            }
            is FuelingState.Error.UnexpectedTransactionState -> {
                errorHandler.showPreAuthorisationFailedError()
            }
            is FuelingState.Error.PollingPaymentFailure -> {
                errorHandler.showPaymentMethodCapturingFailedError()
            }
            is FuelingState.Error.StationTooFar -> {
                errorHandler.showUserIsTooFarFromThePumpError()
            }
            is FuelingState.Error.PreAuthExceeded -> {
                errorHandler.showPreAuthorisationExceededError()
            }
            is FuelingState.Error.CancellationFailed -> {
            }
            is FuelingState.Error.ConnectionToThePumpLost -> {
                errorHandler.showConnectionToThePumpLost()
            }
            is FuelingState.Error.PollingTimeout -> {
                errorHandler.showPollingIsTimedOut()
            }
            is FuelingState.Error.ZeroFilling -> {
                errorHandler.showZeroFillingError()
            }
            else -> {
                errorHandler.showDigitalFuelingIsDownError()
            }
        }
    }

    fun closeFlow() {
        fuelingFlowContainer.closeFlow()
    }

    fun finishFuelingFlow(transactionId: String) {
        fuelingFlowContainer.finishFuelingFlow(transactionId)
    }

    fun openPumpingB2BFragment(mileage: Int) {
        fuelingFlowContainer.openPumpingB2BFragment(mileage)
    }

    fun openPaymentProcessingB2BFragment(mileage: Int) {
        fuelingFlowContainer.openPaymentProcessingB2BFragment(mileage)
    }

    fun openPaymentSummaryB2BFragment() {
        fuelingFlowContainer.openPaymentSummaryB2BFragment()
    }

    fun openPaymentTermsOfUse(content: String) {
        fuelingFlowContainer.opensTermsOfUse(content)
    }

    fun openTermsOfUse() {
        fuelingFlowContainer.opensMyStarTermsOfUse()
    }

    fun launch(job: suspend () -> Unit) {
        // Uses the fragment's scope but the view lifecycle, so call it only while the view exists;
        // viewLifecycleOwner throws otherwise.
        lifecycleScope.launch {
            // The block is cancelled when the view drops below STARTED and starts again from the
            // beginning when it returns, so it must tolerate running more than once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                job()
            }
        }
    }
}
