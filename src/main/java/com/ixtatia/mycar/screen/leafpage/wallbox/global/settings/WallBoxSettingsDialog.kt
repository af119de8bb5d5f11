/*
 * Shows the settings list for a single wallbox as a dialog. The wallbox arrives through the
 * fragment arguments, is read lazily and is handed to the Koin-created view model as its
 * parameter. Once the view exists, the list is bound to the view model's items, and popup events
 * are turned into WallBoxDialogFactory dialogs. Edit and delete results are forwarded to the leaf
 * page navigator, and a delete also dismisses the dialog. Incoming leaf page events refresh the
 * view model's currentWallbox, except while the reset confirmation dialog is open or the view
 * model is loading.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.settings

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogWallboxMyWallboxSettingsBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.wallbox.global.WallBoxDialogFactory
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.shared.command.Command.Navigation.LeafPageEvent
import com.ixtatia.mycar.screen.shared.recyclerview.attachDynamicListAdapterForVerticalLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class WallBoxSettingsDialog : BaseDialogFragment<WallBoxSettingsViewModel>() {

    override var hasShadowUnderStatusLine: Boolean = false

    override val titleRes: Int = R.string.mystar_leafpage_global_wallbox_settings_title

    override fun getLayoutRes() = R.layout.dialog_wallbox_my_wallbox_settings

    private val wallbox by lazy {
        // Null when there are no arguments. Below API 33 the untyped getter plus a safe cast also
        // gives null when the stored value is not a MyWallBox.
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_WALL_BOX, MyWallBox::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARG_WALL_BOX) as? MyWallBox
            }
        }
    }

    /**
     * True between showing the reset confirmation dialog and either of its callbacks running.
     * While true, WallBoxesUpdated events do not replace currentWallbox.
     */
    private var blockWallBoxUpdate: Boolean = false

    /**
     * Passes the lazily read wallbox, which may be null, to the view model through Koin.
     */
    override fun createViewModel() = getViewModel<WallBoxSettingsViewModel> {
        parametersOf(wallbox)
    }

    override fun onVisualAreaCreated(visualArea: View) {
        val binding = DialogWallboxMyWallboxSettingsBinding.bind(visualArea)

        with(binding.list) {
            attachDynamicListAdapterForVerticalLayout(viewLifecycleOwner, viewModel.items)
        }

        viewModel.popupEvent.observe(viewLifecycleOwner) {
            // A null result falls through to the null branch, so no dialog is shown.
            val popupType = it.getContentIfNotHandled()

            when (popupType) {
                // ResetWallbox
                is PopupState.ResetCharging -> WallBoxDialogFactory.showErrorStatusResetWallboxChargingDialog(this)
                is PopupState.ResetOffline -> WallBoxDialogFactory.showErrorStatusResetWallboxOfflineDialog(this)
                is PopupState.ResetConfirm -> showConfirmResetWallBoxDialog(popupType)
                is PopupState.ResetError -> WallBoxDialogFactory.showResetWallboxErrorDialog(this)

                // GenericError
                is PopupState.GenericError -> WallBoxDialogFactory.showGenericError(this)

                // DeleteWallbox
                is PopupState.DeleteCharging -> WallBoxDialogFactory.showErrorStatusDeleteWallboxChargingDialog(this)
                is PopupState.DeleteConfirm -> WallBoxDialogFactory.showDeregisteringDialog(this, popupType.onAction)

                null -> Unit
            }
        }

        viewModel.wallboxChangedEvent.observe(viewLifecycleOwner) {
            // Sends the edited wallbox to the navigator with null as the first argument.
            it.getContentIfNotHandled()?.let { wallBox ->
                leafPageNavigator.sendLeafPageEvent(
                    null,
                    LeafPageEvent.WallBoxEdited(
                        wallBox
                    )
                )
            }
        }

        viewModel.wallboxDeletedEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { wallBox ->
                leafPageNavigator.sendLeafPageEvent(
                    null,
                    LeafPageEvent.WallBoxDeleted(
                        wallBox
                    )
                )
                // Runs only after the deletion event has been sent.
                visualArea.delayedDismiss()
            }
        }
    }

    override fun onLeafPageEvent(event: LeafPageEvent) {
        when (event) {
            is LeafPageEvent.WallBoxEdited -> {
                // Applied unconditionally, even while blockWallBoxUpdate is true or the view model
                // is loading.
                viewModel.currentWallbox = event.wallbox
            }
            is LeafPageEvent.WallBoxesUpdated -> {
                // Matches on cscsId against the current wallbox. For example, if the list holds
                // ids A and B and the current id is B, the new B is adopted unless updates are
                // blocked or loading. If no id matches, nothing changes.
                event.wallboxes.firstOrNull { it.cscsId == viewModel.currentWallbox.cscsId }
                    ?.also { wallBox ->
                        if (!blockWallBoxUpdate && !viewModel.isLoading()) {
                            viewModel.currentWallbox = wallBox
                        }
                    }
            }
            is LeafPageEvent.OtaUpdatesAutoUpdateToggleUpdatedEvent -> {
                viewModel.updateOtaUpdatesEntryValue(event.isAutoUpdateEnabled)
            }
            else -> {
                // not implemented
            }
        }
    }

    private fun showConfirmResetWallBoxDialog(
        popupState: PopupState.ResetConfirm
    ) {
        // Both callbacks clear the block flag, and only the first one runs the reset action.
        WallBoxDialogFactory.showResetWallboxInfoDialog(
            this,
            {
                blockWallBoxUpdate = false
                popupState.onAction()
            },
            {
                blockWallBoxUpdate = false
            }
        )
        blockWallBoxUpdate = true
    }

    companion object {

        private const val ARG_WALL_BOX = "arg.wallBox"

        /**
         * A null wallbox is stored as-is, so the lazy wallbox property and the view model
         * parameter both end up null.
         */
        fun newInstance(wallbox: MyWallBox?): WallBoxSettingsDialog {
            return WallBoxSettingsDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_WALL_BOX, wallbox)
                }
            }
        }
    }
}
