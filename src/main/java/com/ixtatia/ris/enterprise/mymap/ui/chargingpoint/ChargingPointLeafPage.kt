/*
 * Shows one charging point, passed in through the fragment arguments, and keeps its view model in
 * step with charging session activity. newInstance stores the point and an optional preselected
 * EVSE in a bundle, and onViewCreated hands both to the view model before subscribing to one-shot
 * events from the session state handler. While the page is resumed it is registered as a session
 * listener. Each session update or polling error is turned into a charge button state, and
 * sometimes an error message, on the view model.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageChargingPointBinding
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateHandler
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateListener
import com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingErrorHandler
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionState
import com.ixtatia.ris.enterprise.mymap.features.charging.NoActiveChargingSession
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.rallerio.mmcharge.backend.error.BackendError
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChargingPointLeafPage : LeafPage(), ChargingSessionStateListener {

    /**
     * Resolved through Koin; its event LiveData and its listener list supply every session-driven
     * update this page applies.
     */
    private val chargingSessionStateHandler: ChargingSessionStateHandler by inject()
    private val chargingPointViewModel: ChargingPointViewModel by viewModel()

    /**
     * Read lazily from the arguments, so it is null when no arguments were set; the nullable cast
     * accepts a missing entry.
     */
    private val chargingPoint: ChargingPoint? by lazy {
        arguments?.getSerializable(CHARGING_POINT) as ChargingPoint?
    }

    private val preSelectedEvse: ChargingEvseData? by lazy {
        arguments?.getSerializable(PRESELECTED_EVSE) as ChargingEvseData?
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LeafpageChargingPointBinding.inflate(inflater, container, false)
        binding.viewModel = chargingPointViewModel
        // Tying the binding to the view lifecycle stops layout-bound LiveData from updating after
        // onDestroyView.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The active flag set here is cleared again in onDestroyView, so it spans exactly the life
        // of the view.
        chargingPointViewModel.setScreenActive(true)
        chargingPointViewModel.update(chargingPoint, preSelectedEvse)
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        // Error events carry a pair of charging point identifier and throwable, and only unhandled
        // events for this page's own point open a dialog.
        chargingSessionStateHandler.onStartOrStopErrorEvent.observe(viewLifecycleOwner, Observer { event ->
            if (!event.isHandled && chargingPoint?.identifier == event.peekContent().first) {
                // The event belongs to this page, so it is marked handled here; the content is
                // then read with peekContent.
                event.getContentIfNotHandled()
                showWarningDialog(event.peekContent().second)
            }
        })
        // The success event is consumed here whatever charging point it concerns.
        chargingSessionStateHandler.onStartSuccessEvent.observe(viewLifecycleOwner, Observer { event ->
            if (!event.isHandled) {
                val chargingSessionId = event.getContentIfNotHandled()
                chargingPointViewModel.mayShowBatteryLeafPage(chargingSessionId)
            }
        })
        // getContentIfNotHandled returns null once the event is consumed, so each fetch error sets
        // the message at most once.
        chargingSessionStateHandler.onFetchErrorEvent.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { error ->
                chargingPointViewModel.errorMessage.value = getString(ChargingErrorHandler.getDescriptionOfError(error))
            }
        })
        chargingPointViewModel.dismissEvent.observe(viewLifecycleOwner, Observer { dismissBackByUser() })
    }

    override fun onResume() {
        super.onResume()
        // Registering only between onResume and onPause means session callbacks arriving while
        // paused are not applied to the button state.
        chargingSessionStateHandler.addListener(this)
    }

    override fun onPause() {
        super.onPause()
        chargingSessionStateHandler.removeListener(this)
    }

    override fun updateRightIconVisibility(): Boolean = false

    private fun showWarningDialog(error: Throwable) {
        val fragmentManager = parentFragmentManager
        val header: String
        val message: String
        // Charging API errors get their own title and description; any other throwable gets
        // generic texts.
        if (error is BackendError.ChargingApi) {
            header = getString(ChargingErrorHandler.getTitleOfError(error))
            message = getString(ChargingErrorHandler.getDescriptionOfError(error))
        } else {
            header = getString(R.string.general_error_title)
            message = getString(R.string.mystar_map_search_categories_charging_stations_activation_failure)
        }
        MBDialogFragment.Builder()
            .withTitle(header)
            .withMessage(message)
            .withPositiveButton(getString(R.string.general_okay))
            .build()
            .show(fragmentManager, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        chargingPointViewModel.setScreenActive(false)
    }

    override fun onSessionUpdate(chargingSession: ChargingSession) {
        // For example, WAITING_FOR_USER shows the button as started, FAILED lets the user start
        // again, and any state not listed shows it as pending.
        when (chargingSession.state) {
            ChargingSessionState.WAITING_FOR_USER,
            ChargingSessionState.STARTED -> chargingPointViewModel.chargeButtonState.value = CurrentChargingState.STARTED
            ChargingSessionState.COMPLETED,
            ChargingSessionState.STOPPED,
            ChargingSessionState.FAILED -> chargingPointViewModel.chargeButtonState.value = CurrentChargingState.READY_TO_START
            else -> chargingPointViewModel.chargeButtonState.value = CurrentChargingState.PENDING
        }
    }

    override fun onStartPollingError(throwable: Throwable) {
        // With no active session there is nothing running, so charging can be started; backend
        // errors also show a description, while any other throwable disables the button without a
        // message.
        when (throwable) {
            is NoActiveChargingSession ->
                chargingPointViewModel.chargeButtonState.value = CurrentChargingState.READY_TO_START
            is BackendError -> {
                chargingPointViewModel.errorMessage.value =
                    getString(ChargingErrorHandler.getDescriptionOfError(throwable))
                chargingPointViewModel.chargeButtonState.value = CurrentChargingState.NOT_AVAILABLE
            }
            else ->
                chargingPointViewModel.chargeButtonState.value = CurrentChargingState.NOT_AVAILABLE
        }
    }

    companion object {
        private const val CHARGING_POINT = "chargingPoint"
        private const val PRESELECTED_EVSE = "preSelectedEvse"

        /**
         * A null preSelectedEvse is stored as null and later read back as null by the lazy
         * property.
         */
        fun newInstance(chargingPoint: ChargingPoint, preSelectedEvse: ChargingEvseData?): ChargingPointLeafPage {
            return ChargingPointLeafPage().apply {
                arguments = Bundle().apply {
                    putSerializable(CHARGING_POINT, chargingPoint)
                    putSerializable(PRESELECTED_EVSE, preSelectedEvse)
                }
            }
        }
    }
}
