/*
 * Shows the card capture consent-required error with a title, a message and an OK button, but
 * never stacks copies: if a dialog is already visible under the same tag, that one is kept, and a
 * dialog that is present but not visible is removed first.
 */
package com.drasazo.android.controllers.cardcapture.modal.nativeimpl

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.MBDialogFragment
import com.drasazo.android.utils.text.CCStringProvider

internal object RequireConsentErrorDialog {

    fun show(
        fragmentManager: FragmentManager,
        stringProvider: CCStringProvider
    ) {
        val dialogFragment: DialogFragment = MBDialogFragment.Builder()
            .withTitle(stringProvider.cardCaptureErrorRequireConsentTitle)
            .withMessage(stringProvider.cardCaptureErrorRequireConsentText)
            .withPositiveButton(stringProvider.assetListOK)
            .build()

        // Every MBDialogFragment shown under this class-name tag counts, so any visible one, not
        // only this error, stops this dialog from showing.
        val tag = MBDialogFragment::class.java.name

        val existingDialog = fragmentManager.findFragmentByTag(tag) as? DialogFragment
        if (existingDialog != null && existingDialog.isVisible) {
            return
        }
        if (existingDialog != null) fragmentManager.beginTransaction().remove(existingDialog).commitNowAllowingStateLoss()
        dialogFragment.show(fragmentManager, tag)
    }
}
