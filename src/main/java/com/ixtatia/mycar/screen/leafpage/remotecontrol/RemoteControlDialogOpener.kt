/*
 * Builds and shows the dialogs used while handling remote commands. Each method assembles one
 * dialog fragment through its builder and shows it on the caller's FragmentManager under a fixed
 * tag from the companion object. Button presses are forwarded either to lambdas passed by the
 * caller or to callbacks carried inside a popup model. The context is used only to resolve strings
 * and dimension resources. The legal and precondition dialogs use the checkbox variant, whose
 * positive callback receives whether the do-not-show-again box was ticked.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.popup.PrecondPopupService
import com.ixtatia.mycar.screen.leafpage.engine.popup.EnginePopupService
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.legal.ControlLegalPopup
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.command.shared.ControlCommandSelectionPopupState
import com.ixtatia.mycar.screen.leafpage.vehiclelock.popup.DoorLockPopupService
import com.ixtatia.ris.enterprise.shared.ui.dialog.DrawableDialogFragment
import com.ixtatia.ris.enterprise.shared.ui.dialog.checkbox.MBCheckboxDialogFragment

/**
 * Helper class to show dialogs during Remote Commands handling.
 */
class RemoteControlDialogOpener(private val context: Context) {

    fun openLegalDialog(
        fragmentManager: FragmentManager,
        controlLegalPopup: ControlLegalPopup,
        onNegativeButtonClick: () -> Unit,
        onPositiveButtonClick: (doNotShowAgainService: Boolean) -> Unit
    ) {
        // The negative button discards the checkbox value (the underscore parameter), while the
        // positive button passes it on as doNotShowAgainService. The caller therefore only learns
        // the checkbox state when the user continues.
        MBCheckboxDialogFragment.Builder()
            .withTitle(controlLegalPopup.title)
            .withMessage(controlLegalPopup.content)
            .withCheckboxText(context.getString(R.string.mystar_generic_do_not_show_again))
            .withNegativeButton(context.getString(R.string.mystar_remote_controls_legal_popup_cancel_button)) { _ ->
                onNegativeButtonClick.invoke()
            }
            .withPositiveButton(context.getString(R.string.mystar_remote_controls_legal_popup_continue_button)) { checkboxChecked ->
                onPositiveButtonClick.invoke(checkboxChecked)
            }
            .build()
            .show(fragmentManager, LEGAL_POPUP_TAG)
    }

    fun openBlockingPopup(
        fragmentManager: FragmentManager,
        title: String,
        message: String
    ) {
        // The Close button gets no click lambda here, so this method gives the caller no callback
        // for any button press.
        MBDialogFragment.Builder()
            .withTitle(title)
            .withMessage(message)
            .withPositiveButton(context.getString(R.string.mystar_generic_close))
            .build()
            .show(fragmentManager, BLOCKING_POPUP_TAG)
    }

    fun openPreconditionPopup(fragmentManager: FragmentManager, popup: PrecondPopupService.Popup) {
        MBCheckboxDialogFragment.Builder()
            .withTitle(popup.title)
            .withMessage(popup.message)
            .withCheckboxText(context.getString(R.string.mystar_generic_do_not_show_again))
            .apply {
                // The Cancel button is added only when the popup model supplies text for it. With
                // null text, this dialog gets only the positive button, and onCancelClicked is
                // never wired up.
                if (popup.negativeButtonText != null) {
                    withNegativeButton(popup.negativeButtonText) { _ ->
                        popup.onCancelClicked.invoke()
                    }
                }
            }
            .withPositiveButton(popup.positiveButtonText) { isChecked ->
                popup.onPositiveClicked.invoke(isChecked)
            }
            .build()
            .show(fragmentManager, PRECOND_POPUP_TAG)
    }

    fun openPreCommandPopup(
        fragmentManager: FragmentManager,
        onNegativeButtonClick: () -> Unit,
        onPositiveButtonClick: () -> Unit
    ) {
        // Both margins are turned into pixel sizes through the context's resources before they are
        // handed to the builder, so the spacing follows the dimension resources rather than fixed
        // numbers.
        DrawableDialogFragment.Builder()
            .withImageAboveMessage(
                R.drawable.ic_pre_command,
                DrawableDialogFragment.Margin(
                    bottom = context.resources.getDimensionPixelSize(R.dimen.mb_unit_x5),
                    top = context.resources.getDimensionPixelSize(R.dimen.mb_unit_x2)
                ),
                R.color.contrast_color
            )
            .withMessage(context.getString(R.string.mystar_remote_controls_flow_send_command_hint_text))
            .withNegativeButton(context.getString(R.string.mystar_remote_controls_legal_popup_cancel_button)) {
                onNegativeButtonClick.invoke()
            }
            .withPositiveButton(context.getString(R.string.mystar_remote_controls_legal_popup_continue_button)) {
                onPositiveButtonClick.invoke()
            }
            .build()
            .show(fragmentManager, PRE_COMMAND_POPUP_TAG)
    }

    /**
     * This dialog is shown under PRE_COMMAND_POPUP_TAG, the same tag openPreCommandPopup uses. A
     * FragmentManager lookup by that tag can therefore return either dialog.
     */
    fun openDeactivatePreconditionPopup(fragmentManager: FragmentManager, onPositiveButtonClick: () -> Unit) {
        MBDialogFragment.Builder()
            .withTitle(context.getString(R.string.mystar_remote_controls_flow_precondition_deactivate_not_possible_text))
            .withMessage(context.getString(R.string.mystar_leafpage_precond_bev_limited_deactivation_not_possible_text))
            .withPositiveButton(context.getString(R.string.mystar_generic_close)) {
                onPositiveButtonClick.invoke()
            }
            .build()
            .show(fragmentManager, PRE_COMMAND_POPUP_TAG)
    }

    fun createCommandSelectionPopup(
        fragmentManager: FragmentManager,
        controlCommandPopupState: ControlCommandSelectionPopupState
    ) {
        MBDialogFragment.Builder()
            .withTitle(controlCommandPopupState.title)
            .withMessage(controlCommandPopupState.message)
            .apply {
                // Each control becomes a neutral button in list order, and only the first one is
                // styled PRIMARY. For example, three controls give the styles PRIMARY, SECONDARY,
                // SECONDARY. An empty list adds no buttons here, leaving only the title and
                // message.
                controlCommandPopupState.controls.forEachIndexed { position, control ->
                    addNeutralButton(
                        control.text,
                        if (position == 0) DialogButtonStyle.PRIMARY else DialogButtonStyle.SECONDARY
                    ) {
                        control.onClickControl.invoke()
                    }
                }
            }
            .build()
            .show(fragmentManager, WINDOWS_CONTROL_SELECTION_POPUP_TAG)
    }

    /**
     * The door-lock dialog has a single positive button, which runs the popup's onPositiveClicked;
     * no negative button is added.
     */
    fun openDoorLockPopup(fragmentManager: FragmentManager, popup: DoorLockPopupService.Popup) {
        MBDialogFragment.Builder()
            .withTitle(popup.title)
            .withMessage(popup.message)
            .withPositiveButton(popup.positiveButtonText) {
                popup.onPositiveClicked.invoke()
            }
            .build()
            .show(fragmentManager, DOOR_LOCK_POPUP_TAG)
    }

    /**
     * The engine dialog has the same single-button shape as the door-lock one, but it is shown
     * under its own tag.
     */
    fun openEnginePopup(
        fragmentManager: FragmentManager,
        popup: EnginePopupService.Popup
    ) {
        MBDialogFragment.Builder()
            .withTitle(popup.title)
            .withMessage(popup.message)
            .withPositiveButton(popup.positiveButtonText) {
                popup.onPositiveClicked.invoke()
            }
            .build()
            .show(fragmentManager, ENGINE_POPUP_TAG)
    }

    /**
     * Tags under which each dialog is registered with the FragmentManager. They are public
     * constants, so code outside this class can look up the shown dialogs with the same strings.
     */
    companion object {
        const val LEGAL_POPUP_TAG = "LEGAL_POPUP_TAG"
        const val BLOCKING_POPUP_TAG = "BLOCKING_POPUP_TAG"
        const val PRECOND_POPUP_TAG = "PRECOND_POPUP_TAG"
        const val PRE_COMMAND_POPUP_TAG = "PRE_COMMAND_POPUP_TAG"
        const val WINDOWS_CONTROL_SELECTION_POPUP_TAG = "WINDOWS_CONTROL_SELECTION_POPUP_TAG"
        const val DOOR_LOCK_POPUP_TAG = "DOOR_LOCK_POPUP_TAG"
        const val ENGINE_POPUP_TAG = "ENGINE_POPUP_TAG"
    }
}
