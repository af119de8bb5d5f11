/*
 * Shows an order summary for one wash station and one washing offer as a Compose screen inside a
 * bottom-sheet leaf page. The factory packs the station, the offer and a sub-page flag into the
 * arguments bundle. The view model reads the first two as Koin parameters, and the flag picks the
 * slide direction and the left icon. The view model observes the fragment lifecycle from content
 * creation until onDestroy. Once the view exists, two coroutines collect error popups and one-off
 * events while the view is resumed.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mycar.shared.extension.showOrReplace
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDisableDragging
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.WashAndPayDialogOpener
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary.sellersinfo.SellersInfoPopupDialog
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashingOffer
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.WashStationOrderContent
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WashStationOrderSummaryFragment : LeafPage() {
    companion object {
        fun newInstance(
            washStationPoint: WashStationPoint,
            selectedWashingOffer: WashingOffer,
            asSubLeafPage: Boolean = false,
        ) = WashStationOrderSummaryFragment().apply {
            // Inputs travel in the arguments bundle rather than constructor parameters because the
            // system re-creates fragments through the no-argument constructor and restores only
            // the arguments.
            arguments =
                Bundle().apply {
                    putParcelable(ARG_WASH_STATION, washStationPoint)
                    putParcelable(ARG_WASH_OFFER, selectedWashingOffer)
                    putBoolean(AS_SUB_LEAF_PAGE, asSubLeafPage)
                }
        }

        /**
         * These keys are shared by newInstance and the readers below, so renaming only one side
         * makes the reads return null or false.
         */
        private const val ARG_WASH_STATION = "arg.washStationPoint"
        private const val ARG_WASH_OFFER = "arg.washOffer"
        private const val AS_SUB_LEAF_PAGE = "arg.asSubLeafPage"
    }

    /**
     * Read once on first use. Missing arguments or a missing key give false, so the page then acts
     * as top-level.
     */
    private val asSubLeafPage: Boolean by lazy {
        arguments?.getBoolean(AS_SUB_LEAF_PAGE) ?: false
    }
    /**
     * Runs when viewModel is first touched, which is in createContentView. A missing or mistyped
     * argument becomes null through as? instead of throwing.
     */
    internal val viewModel by viewModel<WashStationOrderSummaryViewModel> {
        // The typed getParcelable overload is only available from API 33 on
        val washStationPoint =
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(ARG_WASH_STATION, WashStationPoint::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>(ARG_WASH_STATION) as? WashStationPoint
                }
            }
        val washingOffer =
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(ARG_WASH_OFFER, WashingOffer::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>(ARG_WASH_OFFER) as? WashingOffer
                }
            }
        // Passed positionally, station first and offer second.
        parametersOf(washStationPoint, washingOffer)
    }

    /**
     * For example, with asSubLeafPage true the page slides horizontally and shows a back arrow.
     * With false it slides vertically and shows a close icon.
     */
    override val animationType: AnimationUtils.Slide
        get() = if (asSubLeafPage) AnimationUtils.Slide.HORIZONTAL else AnimationUtils.Slide.VERTICAL

    override fun updateLeftIcon(): Int =
        if (asSubLeafPage) {
            R.drawable.ic_arrow_start
        } else {
            R.drawable.ic_close_mystar
        }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Registered on the fragment lifecycle, not the view lifecycle, to pair with the removal
        // in onDestroy.
        lifecycle.addObserver(viewModel)
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.viewState.collectAsState()
                // Nothing is drawn until the view model publishes a non-null state.
                state?.let {
                    WashStationOrderContent(
                        it,
                        { viewModel.changeAsset(requireActivity()) },
                        { viewModel.confirmAndPay() },
                    )
                }
            }
            // The sheet is pinned expanded and cannot be dragged while this page is shown.
            setBottomSheetDisableDragging(true)
            setBottomSheetExpandState(BottomSheetState.EXPANDED)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        collectErrorPopup()
        collectOrderSummaryEvent()
    }

    private fun collectErrorPopup() {
        // Uses the view lifecycle, so both collectors end when the view is destroyed, even if the
        // fragment lives on.
        val lifecycle = viewLifecycleOwner.lifecycle
        lifecycle.coroutineScope.launch {
            // Collection stops below RESUMED and restarts on each resume. Because viewState is a
            // StateFlow, a restart re-delivers the current value, so an errorPopup still present
            // in state is shown again after every resume.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.viewState.collect { state ->
                    state?.errorPopup?.let {
                        WashAndPayDialogOpener.showPopup(requireActivity(), it)
                    }
                }
            }
        }
    }

    private fun collectOrderSummaryEvent() {
        val lifecycle = viewLifecycleOwner.lifecycle
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Routes each event. The sellers dialog goes through the child fragment manager,
                // so it belongs to this fragment.
                viewModel.orderSummaryEvent.collect { event ->
                    when (event) {
                        is WashStationOrderSummaryViewModel.OrderSummaryEvent.ShowWebsite -> openLink(event.url)
                        is WashStationOrderSummaryViewModel.OrderSummaryEvent.OpenSellersInfoPopup ->
                            SellersInfoPopupDialog
                                .newInstance(event.sellerInfo)
                                .showOrReplace(childFragmentManager, SellersInfoPopupDialog::class.java.simpleName)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it. Uri.parse does not validate the
     * string.
     */
    internal fun openLink(url: String) {
        val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        requireActivity().startActivity(urlIntent)
    }
}
