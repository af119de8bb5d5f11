/*
 * Dialog that lists family apps as cards in a vertical RecyclerView. When its view is created, it
 * attaches the adapter, starts the view model's app observation and pushes each non-null card list
 * into the adapter. When the view is destroyed, it stops that observation, so the two calls stay
 * paired for each view.
 */
package com.ixtatia.mycar.screen.hometab.shared.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.shared.infocard.InfoCardAdapter
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.shared.view.basedialogviewbinder.BaseDialogViewBindingAdapter
import com.ixtatia.mycar.screen.leafpage.shared.view.basedialogviewbinder.SimpleBaseDialogViewBingingAdapter
import com.ixtatia.mycar.shared.extension.observeFilterNotNull

import kotlin.collections.toMutableList

import org.koin.androidx.viewmodel.ext.android.getViewModel

class AppSwitcherDialog : BaseDialogFragment<AppSwitcherViewModel>() {

    override fun getLayoutRes(): Int = R.layout.dialog_app_switcher

    override val baseViewBinding: BaseDialogViewBindingAdapter = SimpleBaseDialogViewBingingAdapter()

    private lateinit var infoCardAdapter: InfoCardAdapter

    override var swipeToCloseEnabled: Boolean = false

    override var titleRes = R.string.mycar_app_family_overview_page_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter outlives view recreation, so it is created only once per fragment instance.
        if (!::infoCardAdapter.isInitialized) {
            infoCardAdapter = InfoCardAdapter()
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_app_switcher).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.recycler_app_switcher).adapter = infoCardAdapter
        // No item animator is set, so list replacements appear without change animations.
        requireView().findViewById<RecyclerView>(R.id.recycler_app_switcher).itemAnimator =
            null

        viewModel.observeApps()

        viewModel.cardItems.observeFilterNotNull(viewLifecycleOwner) {
            // A copy is submitted, so later changes to the live list do not alter the list the
            // adapter holds.
            infoCardAdapter.submitList(it.toMutableList())
        }
        // Hides the swipe handle, which matches swipeToCloseEnabled being false.
        requireView().findViewById<ImageView>(R.id.ic_swipe_to_close_handle).visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.removeAppsObserver()
    }

    override fun createViewModel(): AppSwitcherViewModel = getViewModel<AppSwitcherViewModel>()
}
