/*
 * Shows the wash tickets screen as a bottom-sheet leaf page whose Compose content renders the view
 * model's state. The view model is added as a lifecycle observer when the content view is built
 * and removed again in onDestroy. Actions from the content either ask the view model to show
 * stations and close the page, check service availability in a coroutine to open the details or
 * activation page, or just dismiss.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.washtickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDisableDragging
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.mymap.washandpay.ui.WashTicketsContent
import com.ixtatia.ris.enterprise.shared.extension.openServiceActivationOverview
import com.ixtatia.ris.enterprise.shared.extension.openServiceDetailsPage
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WashTicketsFragment : LeafPage() {
    override fun updateLeftIcon(): Int = R.color.transparent

    private val viewModel: WashTicketsViewModel by viewModel()
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction by inject()

    override val animationType: AnimationUtils.Slide
        get() = AnimationUtils.Slide.HORIZONTAL

    /**
     * Swipe-to-close is turned off, and onViewCreated also hides its handle so the page shows no
     * gesture that does nothing.
     */
    override val swipeToCloseEnabled: Boolean
        get() = false

    companion object {
        fun newInstance(): WashTicketsFragment = WashTicketsFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handle comes from the base page layout and its lookup result is used without a null
        // check.
        val swipeToCloseHandle = view.findViewById<View>(R.id.ic_swipe_to_close_handle)
        // Hide swipe to close handle
        swipeToCloseHandle.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addObserver in createContentView, so the view model stops receiving this
        // fragment's lifecycle events once it is destroyed.
        this.lifecycle.removeObserver(viewModel)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observer follows the fragment lifecycle, not the view lifecycle, so it stays
        // registered until onDestroy.
        lifecycle.addObserver(viewModel)
        val washTicketsView = ComposeView(requireContext())
        washTicketsView.setContent {
            // collectAsState recomposes on each new value; while the state is null nothing is
            // drawn.
            val viewState = viewModel.viewState.collectAsState().value
            if (viewState != null) {
                WashTicketsContent(
                    viewState = viewState,
                    findStation = {
                        viewModel.showWashAndPayStations()
                        dismiss()
                    },
                    activateService = {
                        viewLifecycleOwner.lifecycleScope.launch {
                            // Open the service details if the service is available, else the activation overview
                            if (featureVisibilityCheckerAbstraction.isFeatureWithServiceAvailable(
                                    932
                                )
                            ) {
                                // The same number is passed to the availability check and to the
                                // details page, so both must change together.
                                openServiceDetailsPage(
                                    requireContext(),
                                    932
                                )
                            } else {
                                openServiceActivationOverview(requireContext())
                            }
                        }
                    },
                    dismiss = {
                        dismiss()
                    }
                )
            }
        }

        // Dragging is disabled and the sheet forced to expanded on the returned view, in line with
        // the disabled swipe-to-close.
        return washTicketsView.also {
            it.setBottomSheetDisableDragging(true)
            it.setBottomSheetExpandState(BottomSheetState.EXPANDED)
        }
    }
}
