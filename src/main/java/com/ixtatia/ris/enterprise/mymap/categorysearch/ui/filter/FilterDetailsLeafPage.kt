/*
 * Shows the filter rows of `FilterDetailViewModel` in a leaf page whose save and cancel texts
 * appear only in edit mode. Cancel reloads the saved filter and leaves edit mode after a short
 * delay; save persists the rows.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.LeafPageFilterDetailsBinding
import com.ixtatia.ris.enterprise.mymap.recyclerview.ShadowGapItemDecorator
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.branovex.mbuidesignkit.lifecycle.events.LiveEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FilterDetailsLeafPage : LeafPage() {

    /**
     * Set only from edit-mode events and cleared by cancel; both visibility overrides read it.
     */
    private var inEditMode: Boolean = false

    /**
     * True during the delay after cancel, so edit-mode events raised by the reload are ignored.
     */
    private var isCanceling = false

    private val filterDetailViewModel: FilterDetailViewModel by viewModel()

    private lateinit var viewBinding: LeafPageFilterDetailsBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = LeafPageFilterDetailsBinding.inflate(inflater, container, false)
        viewBinding.lifecycleOwner = this
        viewBinding.viewModel = filterDetailViewModel
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.itemList.addItemDecoration(ShadowGapItemDecorator(view.context, 1))
        // A true event freezes the list's layout and scrolling; false releases it.
        filterDetailViewModel.scrollBlocker.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                viewBinding.itemList.suppressLayout(it)
            }
        }

        // Subscribes after RESET_DELAY (100 ms); the value is first replaced by an empty event so
        // an earlier edit-mode event is not replayed, and its null content is skipped by `let`.
        view.postDelayed({
            filterDetailViewModel.showEditMode.value = LiveEvent(null)
            filterDetailViewModel.showEditMode.observe(viewLifecycleOwner, { event ->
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
        filterDetailViewModel.saveFilterConfig()
    }

    override fun handleCancelPressed() {
        // Rows are rebuilt at once, but edit mode is left only after the delay, with `isCanceling`
        // blocking events in between.
        filterDetailViewModel.stateByCurrentSavedFilter()
        isCanceling = true
        view?.postDelayed({
            inEditMode = false
            isCanceling = false
            refreshUiConfig()
        }, RESET_DELAY)
    }

    companion object {
        private const val RESET_DELAY = 100L

        fun newInstance(): FilterDetailsLeafPage {
            return FilterDetailsLeafPage()
        }
    }
}
