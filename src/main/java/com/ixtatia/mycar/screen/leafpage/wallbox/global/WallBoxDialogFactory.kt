/*
 * Builds and immediately shows the wallbox screens' popups: information notices, error messages,
 * confirmations, an onboarding pager and a hint with a checkbox. Every method takes the
 * DialogFragment currently on screen as its host and reads its texts from that host's resources.
 * It assembles a dialog with one of three builders and shows it on the host's
 * parentFragmentManager, so the popup sits beside the host rather than inside it. No state is kept
 * between calls. Callers pass lambdas that run when a button is pressed, and because nothing is
 * returned, the created dialog can't be dismissed through this object.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global

import androidx.fragment.app.DialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.wallbox.global.buyonline.RedirectButtonConfigs
import com.ixtatia.mycar.shared.popup.viewpager.helper.createWallBoxOnBoardingPages
import com.ixtatia.ris.enterprise.shared.tracking.wallbox.WallboxOnboardingEvent
import com.ixtatia.ris.enterprise.shared.ui.dialog.checkbox.MBCheckboxDialogFragment
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogFragment
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerTrackingEvents

/**
 * Stateless singleton whose only non-function member is a private tag constant for the onboarding
 * pager. The host must be attached when any method is called, because Fragment.getString,
 * resources and parentFragmentManager throw IllegalStateException on a detached fragment.
 */
object WallBoxDialogFactory {

    /**
     * Single-button notice about the energy price. The close button is given only a label and no
     * callback, so the caller is not told when it is pressed.
     */
    fun showPriceInfoDialog(fragment: DialogFragment) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mystar_leafpage_global_wallbox_popup_energy_price_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_popup_energy_price_message))
            .withPositiveButton(fragment.getString(R.string.mystar_generic_close))
            .build()

        // A null tag means the dialog can't later be found with findFragmentByTag.
        // DialogFragment.show commits its transaction asynchronously, so the popup appears once
        // pending fragment transactions run, not during this call.
        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Same one-button layout as the price notice, filled with the wallbox ID texts.
     */
    fun showIdInfoDialog(fragment: DialogFragment) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mystar_leafpage_global_wallbox_popup_wallbox_id_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_popup_wallbox_id_message))
            .withPositiveButton(fragment.getString(R.string.mystar_generic_close))
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Same one-button layout again, explaining the security code.
     */
    fun showSecurityInfoDialog(fragment: DialogFragment) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mystar_leafpage_global_wallbox_popup_security_code_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_popup_security_code_message))
            .withPositiveButton(fragment.getString(R.string.mystar_generic_close))
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Error with the general info-popup title and the same try-again-or-contact message the
     * internal server error dialog uses. Unlike every other method, clickAction is handed to the
     * builder as is, including its default null, and its type takes a Unit argument. The other
     * methods wrap their no-argument lambdas to fit that shape.
     */
    fun showGenericError(fragment: DialogFragment, clickAction: ((Unit) -> Unit)? = null) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mycar_leafpage_general_infopopup_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_add_error_try_or_contact))
            .withPositiveButton(
                buttonText = fragment.getString(R.string.mystar_generic_close),
                onClick = clickAction
            )
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Shown when adding a wallbox is rejected for bad parameters; it has only a close button
     * without a callback.
     */
    fun showIncorrectInformationProvidedDialog(fragment: DialogFragment) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mystar_leafpage_global_wallbox_add_error_bad_parameters_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_add_error_bad_parameters_msg))
            .withPositiveButton(fragment.getString(R.string.mystar_generic_close))
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Shown when the wallbox being added is already registered. The title and message come from
     * separate keys, so changing one text leaves the other as it is.
     */
    fun showWallBoxAlreadyActiveDialog(fragment: DialogFragment) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mystar_leafpage_global_wallbox_add_error_already_active_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_add_error_already_registered))
            .withPositiveButton(fragment.getString(R.string.mystar_generic_close))
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Two stacked buttons: the contact-support button runs positiveAction, and Close has no
     * callback here. The wrapping lambda ignores whatever value the builder passes to onClick and
     * calls positiveAction with no arguments.
     */
    fun showInternalServerErrorDialog(fragment: DialogFragment, positiveAction: () -> Unit) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mystar_leafpage_global_wallbox_add_error_server_error_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_add_error_try_or_contact))
            .withPositiveButton(
                buttonText = fragment.getString(R.string.mystar_leafpage_global_wallbox_add_error_button_contact_support),
                onClick = { positiveAction() }
            )
            .withNegativeButton(fragment.getString(R.string.mystar_generic_close))
            .withOrientation(DialogButtonOrientation.VERTICAL)
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Error after updating the wallbox's name fails. The positive label comes from the update-name
     * keys and triggers positiveAction, while Close has no callback.
     */
    fun showUpdateWallBoxReferenceErrorDialog(fragment: DialogFragment, positiveAction: () -> Unit) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mystar_leafpage_global_wallbox_update_name_error_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_update_name_error_description))
            .withPositiveButton(
                buttonText = fragment.getString(R.string.mystar_leafpage_global_wallbox_update_name_error_positive_button),
                onClick = { positiveAction() }
            )
            .withNegativeButton(fragment.getString(R.string.mystar_generic_close))
            .withOrientation(DialogButtonOrientation.VERTICAL)
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Price error while adding a wallbox. Six methods share this exact shape: a callback positive
     * button, a plain Close and vertical orientation. They are this one, the server, name,
     * update-price and details errors, and the not-available notice. A layout change meant for all
     * of them must be made in each.
     */
    fun showAddWallBoxPriceErrorDialog(fragment: DialogFragment, positiveAction: () -> Unit) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mystar_leafpage_global_wallbox_add_price_error_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_add_price_error_description))
            .withPositiveButton(
                buttonText = fragment.getString(R.string.mystar_leafpage_global_wallbox_add_price_error_positive_button),
                onClick = { positiveAction() }
            )
            .withNegativeButton(fragment.getString(R.string.mystar_generic_close))
            .withOrientation(DialogButtonOrientation.VERTICAL)
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Counterpart of the add-price error for changing an existing price; only the text keys
     * differ.
     */
    fun showUpdateWallBoxPriceErrorDialog(fragment: DialogFragment, positiveAction: () -> Unit) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mystar_leafpage_global_wallbox_update_price_error_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_update_price_error_description))
            .withPositiveButton(
                buttonText = fragment.getString(R.string.mystar_leafpage_global_wallbox_update_price_error_positive_button),
                onClick = { positiveAction() }
            )
            .withNegativeButton(fragment.getString(R.string.mystar_generic_close))
            .withOrientation(DialogButtonOrientation.VERTICAL)
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Error after a details update fails; it has the same structure as the two price errors.
     */
    fun showUpdateWallBoxDetailsErrorDialog(fragment: DialogFragment, positiveAction: () -> Unit) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mystar_leafpage_global_wallbox_update_details_error_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_update_details_error_description))
            .withPositiveButton(
                buttonText = fragment.getString(
                    R.string.mystar_leafpage_global_wallbox_update_details_error_positive_button
                ),
                onClick = { positiveAction() }
            )
            .withNegativeButton(fragment.getString(R.string.mystar_generic_close))
            .withOrientation(DialogButtonOrientation.VERTICAL)
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Has only one button, and that button runs okayAction. The caller therefore learns when the
     * user acknowledges that setting the authentication mode failed during activation. No
     * orientation is set, leaving whatever the builder uses by default.
     */
    fun showSetAuthModeFailedWhileActivationDialog(fragment: DialogFragment, okayAction: () -> Unit) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mystar_leafpage_global_wallbox_add_error_auth_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_add_error_auth_msg))
            .withPositiveButton(
                buttonText = fragment.getString(R.string.mystar_leafpage_global_wallbox_add_error_okay_button),
                onClick = { okayAction() }
            )
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Confirmation before switching authentication on. Both buttons carry callbacks, so the caller
     * can tell confirm from cancel, and both labels come from the confirmation string keys.
     */
    fun showActivateAuthInfoDialog(
        fragment: DialogFragment,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {

        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mystar_leafpage_global_wallbox_popup_authentication_confirmation_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_popup_authentication_confirmation_message))
            .withPositiveButton(
                buttonText = fragment.getString(
                    R.string.mystar_leafpage_global_wallbox_popup_authentication_confirmation_confirm
                ),
                onClick = { positiveAction() }
            )
            .withNegativeButton(
                buttonText = fragment.getString(
                    R.string.mystar_leafpage_global_wallbox_popup_authentication_confirmation_cancel
                ),
                onClick = { negativeAction() }
            )
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Mirror of the activate confirmation for switching authentication off. The cancel label is
     * the generic cancel string rather than a dedicated key.
     */
    fun showDeactivateAuthInfoDialog(
        fragment: DialogFragment,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {

        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mystar_leafpage_global_wallbox_popup_authentication_deacivate_confirmation_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_popup_authentication_deacivate_confirmation_message))
            .withPositiveButton(
                buttonText = fragment.getString(R.string.mystar_leafpage_global_wallbox_popup_authentication_deacivate_confirmation_confirm),
                onClick = { positiveAction() }
            )
            .withNegativeButton(
                buttonText = fragment.getString(R.string.mystar_generic_cancel),
                onClick = { negativeAction() }
            )
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Asks before rebooting the wallbox. positiveAction maps to the reboot confirmation button and
     * negativeAction to the generic cancel button.
     */
    fun showResetWallboxInfoDialog(
        fragment: DialogFragment,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit
    ) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mystar_leafpage_global_wallbox_settings_reboot_alert_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_settings_reboot_alert_message))
            .withPositiveButton(
                buttonText = fragment.getString(R.string.mystar_leafpage_global_wallbox_settings_reboot_alert_confirmation_button),
                onClick = { positiveAction() }
            )
            .withNegativeButton(
                buttonText = fragment.getString(R.string.mystar_generic_cancel),
                onClick = { negativeAction() }
            )
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * This and the next two notices share the generic info title and a close button. Each explains
     * why the authentication setting can't be changed in one wallbox state: charging, ready or
     * offline. The caller decides which to show, and nothing here inspects the state.
     */
    fun showErrorStatusChargingDialog(fragment: DialogFragment) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mystar_generic_popup_info_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_settings_auth_error_charging))
            .withPositiveButton(fragment.getString(R.string.mystar_generic_close))
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Ready-state variant; the message key is the only difference from the charging notice.
     */
    fun showErrorStatusReadyDialog(fragment: DialogFragment) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mystar_generic_popup_info_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_settings_auth_error_ready))
            .withPositiveButton(fragment.getString(R.string.mystar_generic_close))
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Offline variant, built the same way as the other two status notices.
     */
    fun showErrorStatusOfflineDialog(fragment: DialogFragment) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mystar_generic_popup_info_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_settings_auth_error_offline))
            .withPositiveButton(fragment.getString(R.string.mystar_generic_close))
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Status notice for a wallbox that is not available. Unlike the other status notices, it
     * offers a contact-support button wired to positiveAction and stacks its buttons vertically.
     */
    fun showErrorStatusNotAvailableDialog(fragment: DialogFragment, positiveAction: () -> Unit) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mystar_generic_popup_info_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_settings_auth_error_not_available))
            .withPositiveButton(
                buttonText = fragment.getString(
                    R.string.mystar_leafpage_global_wallbox_add_error_button_contact_support
                ),
                onClick = { positiveAction() }
            )
            .withOrientation(DialogButtonOrientation.VERTICAL)
            .withNegativeButton(fragment.getString(R.string.mystar_generic_close))
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Shown when the reboot request itself fails, as opposed to the state-specific reboot refusals
     * that follow.
     */
    fun showResetWallboxErrorDialog(fragment: DialogFragment) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mycar_leafpage_general_infopopup_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_settings_reboot_error_request_failed_message))
            .withPositiveButton(fragment.getString(R.string.mystar_generic_close))
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Reboot refused because the wallbox is charging; it uses the general info-popup title.
     */
    fun showErrorStatusResetWallboxChargingDialog(fragment: DialogFragment) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mycar_leafpage_general_infopopup_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_settings_reboot_error_charging_message))
            .withPositiveButton(fragment.getString(R.string.mystar_generic_close))
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Deletion refused while charging; it shares its title and layout with the
     * reboot-while-charging notice.
     */
    fun showErrorStatusDeleteWallboxChargingDialog(fragment: DialogFragment) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mycar_leafpage_general_infopopup_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_settings_delete_error_charging_message))
            .withPositiveButton(fragment.getString(R.string.mystar_generic_close))
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Reboot refused while offline; it is the only reboot error with its own title key.
     */
    fun showErrorStatusResetWallboxOfflineDialog(fragment: DialogFragment) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mystar_leafpage_global_wallbox_settings_reboot_error_offline_title))
            .withMessage(fragment.getString(R.string.mystar_leafpage_global_wallbox_settings_reboot_error_offline_message))
            .withPositiveButton(fragment.getString(R.string.mystar_generic_close))
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Tag under which the onboarding pager is added, so other code can find it with
     * findFragmentByTag. It is the only dialog in this object shown with a tag.
     */
    private const val WALL_BOX_ON_BOARDING_DIALOG = "WallBoxOnBoardingDialog"
    /**
     * Multi-page onboarding pager whose pages are produced by createWallBoxOnBoardingPages from
     * the host's context and the given redirect button configs.
     */
    fun showOnBoardingDialog(
        fragment: DialogFragment,
        redirectButtonConfigs: RedirectButtonConfigs,
        clickAction: () -> Unit
    ) {
        // Page creation uses requireContext, so a detached host throws IllegalStateException
        // before anything is built. Tracking sets only nextTracking, to
        // WallboxOnboardingEvent.NextEvent. When that event fires and when clickAction runs
        // relative to paging is left to MBViewpagerDialogFragment.
        val dialog = MBViewpagerDialogFragment.Builder()
            .withPages(createWallBoxOnBoardingPages(fragment.requireContext(), redirectButtonConfigs))
            .withNegativeButton(fragment.getString(R.string.mystar_leafpage_global_wallbox_onboarding_close_button))
            .withPositiveButton(fragment.getString(R.string.mystar_leafpage_global_wallbox_onboarding_next_button), clickAction = { clickAction() })
            .withTracking(MBViewpagerTrackingEvents(nextTracking = WallboxOnboardingEvent.NextEvent))
            .build()
        // DialogFragment.show does not look for an existing fragment with this tag. Calling the
        // method twice therefore adds two pagers under the same tag, and findFragmentByTag returns
        // only one of them.
        dialog.show(fragment.parentFragmentManager, WALL_BOX_ON_BOARDING_DIALOG)
    }

    /**
     * Information notice shown when the maximum number of wallboxes is reached and no further one
     * can be added.
     */
    fun showTooManyWallBoxesDialog(fragment: DialogFragment) {
        // Texts are read through resources.getString, which yields the same strings as
        // fragment.getString. The limit reaches the message as the literal "3" format argument, so
        // the number shown stays fixed here regardless of any limit checked elsewhere. The close
        // label comes from the legal-info key.
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.resources.getString(R.string.mystar_generic_popup_info_title))
            .withMessage(fragment.resources.getString(R.string.mystar_leafpage_global_wallbox_leafpage_max_number_of_wallboxes_reached, "3"))
            .withPositiveButton(fragment.resources.getString(R.string.mystar_popup_legal_info_close_button))
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Confirmation before deregistering a wallbox. Only the confirm button runs clickAction; the
     * cancel button has no callback here.
     */
    fun showDeregisteringDialog(
        fragment: DialogFragment,
        clickAction: () -> Unit
    ) {
        // Labels for both buttons come from deregister-specific keys rather than the generic close
        // and cancel strings.
        val dialog = MBDialogFragment.Builder()
            .withTitle(fragment.resources.getString(R.string.mystar_leafpage_global_wallbox_deregister_confirm_title))
            .withMessage(fragment.resources.getString(R.string.mystar_leafpage_global_wallbox_deregister_confirm_text))
            .withPositiveButton(fragment.resources.getString(R.string.mystar_leafpage_global_wallbox_deregister_confirm_button_confirm), onClick = { clickAction() })
            .withNegativeButton(fragment.resources.getString(R.string.mystar_leafpage_global_wallbox_deregister_confirm_button_cancel))
            .build()

        dialog.show(fragment.parentFragmentManager, null)
    }

    /**
     * Hint shown before leaving for the battery page, with a checkbox labelled with the generic
     * do-not-show-again text.
     */
    fun showBatteryPageLinkOutHint(fragment: DialogFragment, clickAction: (Boolean) -> Unit) {
        // Uses the checkbox builder. clickAction receives the Boolean that the builder passes to
        // the positive callback, forwarded unchanged. Because clickAction is attached only to
        // Continue, the caller gets no value when the user closes instead, so anything stored from
        // that Boolean changes only on Continue.
        val dialog = MBCheckboxDialogFragment.Builder()
            .withTitle(fragment.resources.getString(R.string.mystar_generic_popup_info_title))
            .withMessage(fragment.resources.getString(R.string.mystar_leafpage_wallbox_battery_link_out_hint))
            .withCheckboxText(fragment.resources.getString(R.string.mystar_generic_do_not_show_again))
            .withNegativeButton(fragment.resources.getString(R.string.mystar_generic_close))
            .withPositiveButton(fragment.resources.getString(R.string.mystar_generic_continue), clickAction = { clickAction(it) })
            .build()

        // Shown without a tag like the other plain dialogs, so repeated calls each add a separate
        // hint.
        dialog.show(fragment.parentFragmentManager, null)
    }
}
