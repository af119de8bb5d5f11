/*
 * Shows journey data in a dialog as three stacked sections: overview, from start and from reset.
 * Each state from the view model rebuilds every section's listing from its list of JourneyViewVal
 * entries, skipping INVALID ones. An empty section has its headline and divider hidden. Shadow
 * dividers appear only between sections that both have entries.
 */
package com.ixtatia.mycar.screen.leafpage.journeys

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.core.view.isVisible
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.JourneyLineView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import kotlinx.android.synthetic.main.dialog_journeys.view.*
import org.koin.android.viewmodel.ext.android.getViewModel

internal class JourneysDialog : BaseDialogFragment<JourneysViewModel>() {
    override var hasGreyVisualArea = false

    override fun getLayoutRes() = R.layout.dialog_journeys

    override val titleRes = R.string.mycar_leafpage_journeys_title

    override fun createViewModel(): JourneysViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted state clears and refills every listing, so repeated states replace the rows
        // instead of appending duplicates.
        observeFilterNotNull(viewModel.viewState, this) { state ->
            getView()!!.overview_listing.removeAllViews()
            // Visibility follows the raw list, not the filtered rows: a list of only INVALID
            // entries still shows the headline with an empty listing.
            val hasOverviewEntries = state.overviewEntries.isNotEmpty()
            if (hasOverviewEntries) {
                addLinesToView(getView()!!.overview_listing, state.overviewEntries)
            }
            getView()!!.overview_headline.isVisible = hasOverviewEntries
            getView()!!.overview_divider.isVisible = hasOverviewEntries

            getView()!!.from_start_listing.removeAllViews()
            val hasFromStartEntries = state.fromStartEntries.isNotEmpty()
            if (hasFromStartEntries) {
                addLinesToView(getView()!!.from_start_listing, state.fromStartEntries)
            }
            getView()!!.from_start_headline.isVisible = hasFromStartEntries
            getView()!!.from_start_divider.isVisible = hasFromStartEntries

            getView()!!.from_reset_listing.removeAllViews()
            val hasFromResetEntries = state.fromResetEntries.isNotEmpty()
            if (hasFromResetEntries) {
                addLinesToView(getView()!!.from_reset_listing, state.fromResetEntries)
            }
            getView()!!.from_reset_headline.isVisible = hasFromResetEntries
            getView()!!.from_reset_divider.isVisible = hasFromResetEntries

            // For example, with overview 2, from start 0 and from reset 3 entries, the first
            // shadow is hidden and the second is shown.
            getView()!!.divider_shadow_first.isVisible = state.overviewEntries.isNotEmpty() && state.fromStartEntries.isNotEmpty()
            // Shown when from reset has entries and at least one section above it has entries.
            getView()!!.divider_shadow_second.isVisible = state.fromResetEntries.isNotEmpty() && (state.overviewEntries.isNotEmpty() || state.fromStartEntries.isNotEmpty())
        }
    }

    /**
     * Leaves the listing without a trailing line under its last row; does nothing when the listing
     * has no children.
     */
    private fun removeLastBottomDivider(listingLayout: LinearLayout) {
        if (listingLayout.childCount > 0) {
            listingLayout[listingLayout.childCount - 1].findViewById<View>(com.ixtatia.ris.enterprise.rcp.R.id.divider_bottom)?.isVisible =
                false
        }
    }

    /**
     * Must strip the divider after adding, since the last row is only known once every row is
     * added.
     */
    private fun addLinesToView(parent: LinearLayout, lines: List<JourneyViewVal>) {
        lines.forEach {
            if (it.state != JourneyViewValState.INVALID) {
                parent.addView(JourneyLineView(parent.context, viewVal = it))
            }
        }
        removeLastBottomDivider(parent)
    }
}
