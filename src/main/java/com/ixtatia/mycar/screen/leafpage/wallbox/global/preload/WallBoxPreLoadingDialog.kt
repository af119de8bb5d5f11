/*
 * Shows a loading dialog while the wallbox list is fetched, then acts on the outcome. The view
 * model's state drives everything: Loading keeps the dialog as it is, an empty list opens the
 * wallbox screen before dismissing, a non-empty list only dismisses, and an error shows a generic
 * error dialog whose close action runs onCloseButtonClicked.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.preload

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.wallbox.global.WallBoxDialogFactory

import org.koin.androidx.viewmodel.ext.android.getViewModel

class WallBoxPreLoadingDialog : BaseDialogFragment<WallBoxPreLoadingViewModel>() {

    companion object {

        private const val ARG_SHOW_ADD = "showAdd"
        private const val ARG_WALLBOX_ID = "wallboxId"
        private const val ARG_SUPPORTS_RFID = "supportsRfid"

        /**
         * Packs the options into the fragment arguments Bundle, which the system restores if the
         * fragment is recreated.
         */
        fun newInstance(
            showAdd: Boolean = false,
            wallboxId: String? = null,
            supportsRfid: Boolean = false,
        ) = WallBoxPreLoadingDialog().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_SHOW_ADD, showAdd)
                putString(ARG_WALLBOX_ID, wallboxId)
                putBoolean(ARG_SUPPORTS_RFID, supportsRfid)
            }
        }
    }

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.dialog_preloading

    @StringRes
    override val titleRes = R.string.mystar_leafpage_global_wallbox_title

    /**
     * Resolves the view model through Koin rather than constructing it here.
     */
    override fun createViewModel(): WallBoxPreLoadingViewModel = getViewModel()

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTitleHeaderLine()
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed, and LiveData
        // replays the latest state to a newly created view.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                WallBoxPreLoadingViewState.Loading -> Unit
                WallBoxPreLoadingViewState.HasNoWallBoxes -> {
                    // Navigation is started before the dismiss is scheduled.
                    leafPageNavigator.navigateToWallboxScreen(false, false)
                    view.delayedDismiss()
                }
                is WallBoxPreLoadingViewState.HasWallBoxes -> {
                    view.delayedDismiss()
                }
                WallBoxPreLoadingViewState.Error -> {
                    // The error dialog replaces the dismiss path, and closing it triggers
                    // onCloseButtonClicked.
                    WallBoxDialogFactory.showGenericError(this) { onCloseButtonClicked() }
                }
            }
        }
    }

}
