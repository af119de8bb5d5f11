/*
 * Shows a dialog that reports vehicle software update status and lists the available update items.
 * Once the view exists, a view-state observer switches between the "updates available" and "up to
 * date" layouts, fills the list adapter, pins or releases the collapsing header depending on
 * whether any update item exists, and swaps the loading spinner for the decoded vehicle picture.
 * Taps on list items go back to the view model, and tapping the installation hint opens a separate
 * tutorial dialog.
 */
package com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.text.SpannableStringBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.adapter.SoftwareUpdateItemAdapter
import com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate.adapter.SoftwareUpdateItemWrapper
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.appendStringWithNewLines
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.dialog.DrawableDialogFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RemoteSoftwareUpdateDialog : BaseDialogFragment<RemoteSoftwareUpdateViewModel>() {

    override val titleRes: Int = R.string.mystar_leafpage_vehicle_software_update_title

    /**
     * Every item the adapter hands to this callback is passed to the view model's showInfoDialog.
     */
    private val updateItemAdapter = SoftwareUpdateItemAdapter {
        viewModel.showInfoDialog(it)
    }

    /**
     * Lazy, because resources can only be read once the fragment is attached, not when the field
     * is constructed.
     */
    private val drawableMarginBottom: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.mb_margin_default)
    }

    private val drawableMarginTop: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.common_dimension_40dp)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nested scrolling lets the scroll view pass its scroll events to the app bar, so the
        // header can collapse.
        view.findViewById<ScrollView>(R.id.scroll_view).isNestedScrollingEnabled = true
        view.findViewById<RecyclerView>(R.id.software_update_recycler_update_item).layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.software_update_recycler_update_item).adapter = updateItemAdapter

        // Null states are filtered out, so every field read below comes from a delivered state.
        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            with(requireView()) {
                findViewById<TextView>(R.id.txt_software_update_info_update_text).visibility =
                    if (viewState.hasUpdates) View.VISIBLE else View.GONE
                findViewById<TextView>(R.id.txt_software_update_up_to_date_text).visibility =
                    if (viewState.hasUpdates) View.GONE else View.VISIBLE
                findViewById<ImageView>(R.id.iv_software_update_up_to_date).visibility =
                    if (viewState.hasUpdates) View.GONE else View.VISIBLE
                // True when the list is null or holds no SoftwareUpdateItemWrapper; a list with
                // only other item types still shows the empty view.
                val noUpdateItems = viewState.baseSoftwareUpdateItemList?.none {
                    it is SoftwareUpdateItemWrapper
                } ?: true
                findViewById<View>(R.id.view_software_update_no_items).visibility =
                    if (noUpdateItems) View.VISIBLE else View.GONE
                updateItemAdapter.submitList(viewState.baseSoftwareUpdateItemList)
                // The header is pinned when there are no update items and may scroll away when
                // there are.
                checkForScrollingHeader(noUpdateItems)
                // The spinner stays until a vehicle image object arrives; if that object has null
                // bytes, the spinner hides but the picture is left unchanged.
                findViewById<MBLoadingSpinner>(R.id.iv_software_update_progress_bar).visibility =
                    if (viewState.vehicleImage != null) View.GONE else View.VISIBLE
                viewState.vehicleImage?.imageBytes?.let { imageBytes ->
                    findViewById<ImageView>(R.id.iv_software_update).setImageDrawable(
                        BitmapDrawable(
                            this@RemoteSoftwareUpdateDialog.resources,
                            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                        )
                    )
                }
            }
        }

        // Builds the tutorial dialog: an image above the message with the margins above, then the
        // text, then a single close button.
        view.findViewById<TextView>(R.id.txt_installation_popup).setOnClickListener {
            DrawableDialogFragment.Builder()
                .withImageAboveMessage(
                    res = R.drawable.ic_software_update_popup,
                    imageMargin = DrawableDialogFragment.Margin(
                        top = drawableMarginTop,
                        bottom = drawableMarginBottom
                    )
                )
                .withMessage(
                    SpannableStringBuilder().apply {
                        appendStringWithNewLines(getString(R.string.mystar_leafpage_vehicle_software_update_tutorial_text))
                        // The menu path is appended directly after the tutorial text.
                        append(getString(R.string.mystar_leafpage_vehicle_software_update_tutorial_menu_path))
                    }
                ).withPositiveButton(getString(R.string.mystar_leafpage_vehicle_software_update_close_tutorial_button))
                .build()
                .show(parentFragmentManager, null)
        }
    }

    /**
     * A true argument clears all scroll flags so the toolbar stays fixed; false sets
     * SCROLL_FLAG_SCROLL so it collapses as content scrolls. Nothing changes if the params are not
     * AppBarLayout params.
     */
    private fun checkForScrollingHeader(canScroll: Boolean) {
        val appBarLayoutParams = requireView().findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout_software_update).layoutParams as?
                AppBarLayout.LayoutParams
        if (canScroll) {
            appBarLayoutParams?.run {
                scrollFlags = 0
            }
        } else {
            appBarLayoutParams?.run {
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
            }
        }
        // Setting the params again makes the view re-apply the changed flags; editing them in
        // place alone does not.
        requireView().findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout_software_update).layoutParams = appBarLayoutParams
    }

    /**
     * Resolved through Koin and scoped to this fragment.
     */
    override fun createViewModel(): RemoteSoftwareUpdateViewModel =
        getViewModel()

    override fun getLayoutRes(): Int = R.layout.dialog_remote_software_update
}
