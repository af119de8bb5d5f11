/*
 * Builds MBDialogFragment popups and shows them in a fragment's child fragment manager. Info
 * popups come from a Command.PopUp.Info, and error popups get a single close button. Both paths
 * build a tag from a fixed prefix and the title, then return early if a dialog with that tag is
 * already present. showNow registers the tag before returning, so an immediate repeat request is
 * skipped.
 */
package com.ixtatia.mycar.screen.leafpage.shared.singleevent

import androidx.fragment.app.Fragment
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command

object PopupViewCreateHelper {
    private const val INFO_DIALOG_TAG = "info_dialog_tag"
    private const val ERROR_DIALOG_TAG = "error_dialog_tag"

    fun openInfoDialog(fragment: Fragment, infoPopup: Command.PopUp.Info) {
        // The same title always yields the same tag, so the duplicate check matches by title, and
        // dialogs with different titles can open side by side.
        val dialogTag = getFragmentTag(INFO_DIALOG_TAG, infoPopup.title)
        val fragmentManager = fragment.childFragmentManager

        // Skip if a dialog with the same tag is already open.
        if (fragmentManager.findFragmentByTag(dialogTag) != null) return

        val builder = MBDialogFragment.Builder().apply {
            withTitle(infoPopup.title)
            withMessage(infoPopup.text)

            if (!infoPopup.btnNegativeText.isNullOrEmpty()) {
                withNegativeButton(infoPopup.btnNegativeText, onClick = infoPopup.onNegativeDismiss)
            }
            if (!infoPopup.btnPositiveText.isNullOrEmpty()) {
                withPositiveButton(infoPopup.btnPositiveText, onClick = infoPopup.onPositiveDismiss)
            }

            if (infoPopup.neutralButtonList != null) {
                infoPopup.neutralButtonList?.forEach { buttonItem ->
                    addNeutralButton(buttonItem.text, buttonItem.dialogButtonStyle, buttonItem.onDismiss)
                }
            }

            // When there is no neutral button and no positive or negative text, a close button is
            // added as the positive button and runs the neutral dismiss action, so the dialog is
            // never left without a button.
            if (infoPopup.neutralButtonList.isNullOrEmpty() &&
                infoPopup.btnPositiveText.isNullOrEmpty() &&
                infoPopup.btnNegativeText.isNullOrEmpty()
            ) {
                withPositiveButton(
                    buttonText = fragment.getString(R.string.mystar_popup_legal_info_close_button),
                    onClick = infoPopup.onNeutralDismiss,
                )
            }
            withOrientation(infoPopup.buttonOrientation)
        }
        val dialogFragment = builder.build()
        dialogFragment.showNow(fragmentManager, dialogTag)
    }

    fun displayErrorPopup(fragment: Fragment, title: String?, text: String?) {
        displayErrorPopup(listOf(fragment), title, text)
    }

    /**
     * Every listed fragment is searched for an existing dialog, but the new one is shown only in
     * the first fragment and only if its child manager is not destroyed; an empty list shows
     * nothing.
     */
    fun displayErrorPopup(fragment: List<Fragment>, title: String?, text: String?) {
        val dialogTag = getFragmentTag(ERROR_DIALOG_TAG, title)

        // Check whether the popup is currently shown
        if (isErrorDialogDisplayed(fragment, dialogTag)) return

        val firstFragment = fragment.firstOrNull()?.takeIf { !it.childFragmentManager.isDestroyed }
        firstFragment?.let {
            val builder = MBDialogFragment.Builder()
                .withTitle(title)
                .withMessage(text)

            builder.withPositiveButton(
                buttonText = it.getString(R.string.mystar_popup_legal_info_close_button),
            ).build().showNow(it.childFragmentManager, dialogTag)
        }
    }

    private fun isErrorDialogDisplayed(fragments: List<Fragment>, dialogTag: String): Boolean {
        // Return false if we don't have any fragment to which show the dialog
        if (fragments.isEmpty()) return false

        // Iterate through the fragments to which the dialog is being displayed
        for (fragment in fragments) {
            // A destroyed manager ends the scan with false, so fragments after it are not
            // searched.
            if (fragment.childFragmentManager.isDestroyed) return false // return false if we cannot show the dialog

            // Return true if a dialog with the provided tag is already being found
            if (fragment.childFragmentManager.findFragmentByTag(dialogTag) != null) return true
        }

        return false // False if we couldn't find the dialog
    }

    /**
     * A null title gives "error_dialog_tag0"; otherwise the title's hashCode is appended, and it
     * may be negative, as in "info_dialog_tag-123".
     */
    private fun getFragmentTag(tag: String, title: String?): String {
        return tag + (title?.hashCode() ?: 0)
    }
}
