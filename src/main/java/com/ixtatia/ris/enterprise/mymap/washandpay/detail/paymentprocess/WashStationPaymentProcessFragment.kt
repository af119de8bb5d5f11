/*
 * Shows a payment-progress page for a wash station order that the user cannot cancel. The station
 * and the selected offer go into the arguments in newInstance and are read back to build the view
 * model. The Compose content then draws whatever view state that view model publishes. While the
 * view is at least started, each 3DS service emitted by the view model is started with this
 * fragment. The view model also watches this fragment's lifecycle, from createContentView until
 * onDestroy.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.paymentprocess

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashingOffer
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.WashStationPaymentProcessContent
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class WashStationPaymentProcessFragment : LeafPage() {
    /**
     * The parameters go in a fixed order, station then offer. Either one becomes null when there
     * are no arguments or the stored value has another type, and the view model receives that
     * null.
     */
    private val viewModel: WashStationPaymentProcessViewModel by viewModel {
        parametersOf(
            arguments?.let {
                // The typed getParcelable overload exists only from API 33. Older releases read
                // the value untyped and use a safe cast, so a wrong type gives null instead of
                // throwing.
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelable<WashStationPoint>(
                        ARG_WASH_STATION,
                        WashStationPoint::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>(ARG_WASH_STATION) as? WashStationPoint
                }
            },
            arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelable<WashingOffer>(
                        ARG_WASH_OFFER,
                        WashingOffer::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>(ARG_WASH_OFFER) as? WashingOffer
                }
            },
        )
    }

    override val animationType: AnimationUtils.Slide = AnimationUtils.Slide.HORIZONTAL

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The page closes only through the cancel callback below, not through the usual cancel
        // gestures.
        this.isCancelable = false
        // This must pair with the removeObserver call in onDestroy, or the view model would keep
        // receiving lifecycle events from a destroyed fragment.
        lifecycle.addObserver(viewModel)
        return ComposeView(requireContext()).apply {
            setContent {
                // Until the view model publishes a state the value is null, and the let below
                // draws nothing.
                val state = viewModel.viewState.collectAsState().value
                state?.let {
                    WashStationPaymentProcessContent(
                        viewState = state,
                        onCancelClicked = {
                            dismiss()
                        },
                    )
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The back button and the swipe handle are both hidden, which fits a page that must not be
        // left while payment runs.
        leafPageViewModel.isBackVisible.postValue(false)
        view.findViewById<View>(R.id.ic_swipe_to_close_handle).isVisible = false
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view falls below STARTED and restarts when it
            // returns, so services are only started while the page is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted service is started with this fragment as its host and null as the
                // second argument.
                viewModel.threeDsEvent.collect { service ->
                    service.start(this@WashStationPaymentProcessFragment, null)
                }
            }
        }
    }

    override fun handleBackPressed(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes the observer that createContentView registered.
        lifecycle.removeObserver(viewModel)
    }

    companion object {
        private const val ARG_WASH_STATION = "arg.washStationPoint"
        private const val ARG_WASH_OFFER = "arg.washOffer"

        /**
         * This attaches both values under the keys that the viewModel delegate reads. A fragment
         * created without it passes two nulls to the view model.
         */
        fun newInstance(
            washStationPoint: WashStationPoint,
            selectedWashingOffer: WashingOffer,
        ): WashStationPaymentProcessFragment =
            WashStationPaymentProcessFragment().apply {
                arguments =
                    Bundle().apply {
                        putParcelable(ARG_WASH_STATION, washStationPoint)
                        putParcelable(ARG_WASH_OFFER, selectedWashingOffer)
                    }
            }
    }
}
