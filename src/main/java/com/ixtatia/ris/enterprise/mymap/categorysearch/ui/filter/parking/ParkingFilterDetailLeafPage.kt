/*
 * Drives the parking filter detail screen by binding its layout to ParkingFilterDetailViewModel
 * and tracking whether the page is in edit mode. After a short delay it clears the view model's
 * edit-mode event and starts observing it, copying each new value into inEditMode and calling
 * refreshUiConfig. The save and cancel visibility overrides both report inEditMode. Saving
 * delegates to the view model. Cancelling restores the saved filter state, ignores edit-mode
 * events that arrive in the meantime, and leaves edit mode after the same delay.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.LeafPageParkingFilterDetailBinding
import com.ixtatia.ris.enterprise.mymap.recyclerview.ShadowGapItemDecorator
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.branovex.mbuidesignkit.lifecycle.events.LiveEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class ParkingFilterDetailLeafPage : LeafPage() {

    private val filterViewModel by viewModel<ParkingFilterDetailViewModel>()
    private lateinit var viewBinding: LeafPageParkingFilterDetailBinding
    private var inEditMode = false
    /**
     * True from a cancel press until its delayed reset runs; edit-mode events received in that
     * window are dropped so they cannot re-enter edit mode.
     */
    private var isCanceling = false

    companion object {
        /**
         * Delay in milliseconds before the edit-mode event is cleared and observed.
         */
        private const val RESET_DELAY = 100L
        fun newInstance(): ParkingFilterDetailLeafPage = ParkingFilterDetailLeafPage()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set up view binding
        viewBinding = LeafPageParkingFilterDetailBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // Lets LiveData bound in the layout update with this page's lifecycle.
            this.lifecycleOwner = this@ParkingFilterDetailLeafPage
            this.viewModel = filterViewModel
        }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.itemList.addItemDecoration(ShadowGapItemDecorator(view.context, 0))

        // Clear any pending edit mode event, then observe edit mode changes
        view.postDelayed({
            // Replaces any leftover event with an empty one, so a stale value is not delivered to
            // the new observer; its null content is skipped by the let below.
            filterViewModel.showEditMode.value = LiveEvent(null)
            filterViewModel.showEditMode.observe(viewLifecycleOwner, Observer { event ->
                event.getContentIfNotHandled()?.let {
                    if (!isCanceling) {
                        inEditMode = it
                        refreshUiConfig()
                    }
                }
            })
        }, RESET_DELAY)
    }

    override fun updateSaveTextVisibility(): Boolean {
        return inEditMode
    }

    override fun updateCancelTextVisibility(): Boolean {
        return inEditMode
    }

    override fun handleSavePressed() {
        super.handleSavePressed()
        filterViewModel.saveFilterConfig()
    }

    override fun handleCancelPressed() {
        filterViewModel.stateByCurrentSavedFilter()
        isCanceling = true
        // Uses a literal 100 ms, the same value as RESET_DELAY.
        view?.postDelayed({
            inEditMode = false
            isCanceling = false
            refreshUiConfig()
        }, 100)
    }
}
