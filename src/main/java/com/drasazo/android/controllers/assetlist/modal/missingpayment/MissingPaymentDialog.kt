/*
 * Shows a missing-payment-method notice either as a bottom sheet dialog or as a popup dialog
 * fragment, and holds one reference for each kind. show() first dismisses whatever this instance
 * showed before, then builds the requested kind. Title and body come from the string provider,
 * with empty strings when the provider is null. The popup path checks the fragment manager for a
 * fragment under the MBDialogFragment class-name tag before showing. onDismiss is wired to the
 * bottom sheet's dismiss listener and to the popup's negative button.
 */
package com.drasazo.android.controllers.assetlist.modal.missingpayment

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.branovex.mbuidesignkit.interoperability.components.bottomsheet.MBBottomSheetDialog
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.MBDialogFragment
import com.drasazo.android.R
import com.drasazo.android.databinding.DialogMissingPaymentBinding
import com.drasazo.android.utils.text.CCStringProvider

internal class MissingPaymentDialog {
    /**
     * Holds the latest bottom sheet; it is replaced on each fullscreen show and is not cleared
     * when dismissed.
     */
    private var leafDialog: Dialog? = null
    private var popupDialog: MBDialogFragment? = null

    fun show(
        context: Context,
        fragmentManager: FragmentManager,
        isFullscreen: Boolean,
        stringProvider: CCStringProvider?,
        onDismiss: () -> Unit,
    ) {
        // Dismissing both first means a new show() replaces any dialog this instance put up
        // earlier, whichever mode that dialog used.
        leafDialog?.dismiss()
        popupDialog?.dismiss()

        if (isFullscreen) {
            leafDialog = getLeafDialogInstance(context, stringProvider, onDismiss)
            leafDialog?.show()
        } else {
            // Kept so the tag check below can tell this instance's earlier popup apart from a
            // visible dialog shown by other code.
            val previousPopup = popupDialog
            popupDialog = getPopupDialogInstance(stringProvider, onDismiss)
            popupDialog?.run {
                with(this as DialogFragment) {
                    val tag = MBDialogFragment::class.java.name
                    val fragment = fragmentManager.findFragmentByTag(tag) as? DialogFragment
                    // If another dialog under this tag is already visible, it stays in place and
                    // nothing new is shown.
                    if (fragment?.isVisible == true && fragment !== (previousPopup as? DialogFragment)) {
                        // Cleared so a later dismiss() does not act on a popup that was never
                        // shown.
                        popupDialog = null
                        return
                    }
                    // A non-visible fragment, or the earlier popup, under the same tag is removed
                    // synchronously, so show() below does not add a second fragment with that tag.
                    if (fragment != null) {
                        fragmentManager.beginTransaction().run {
                            remove(fragment)
                            commitNowAllowingStateLoss()
                        }
                    }

                    this.show(fragmentManager, tag)
                }
            }
        }
    }

    /**
     * References stay set afterwards, so repeated calls dismiss the same dialogs again.
     */
    fun dismiss() {
        leafDialog?.dismiss()
        popupDialog?.dismiss()
    }

    private fun getLeafDialogInstance(
        context: Context,
        stringProvider: CCStringProvider?,
        onDismiss: () -> Unit,
    ): Dialog =
        MBBottomSheetDialog
            .Builder(context)
            .content(R.layout.dialog_missing_payment)
            .onContentCreated { view, dialog ->
                val binding = DialogMissingPaymentBinding.bind(view)
                // Dismissing here fires the listener set below, so the close button also ends in
                // onDismiss.
                binding.close.setOnClickListener {
                    dialog.dismiss()
                }
                binding.title.text = stringProvider?.contextMenuMissingPaymentMethodTitle ?: ""
                binding.body.text = stringProvider?.contextMenuMissingPaymentMethodDescription ?: ""
            }.build()
            .apply {
                setOnDismissListener {
                    onDismiss()
                }
            }

    private fun getPopupDialogInstance(
        stringProvider: CCStringProvider?,
        onDismiss: () -> Unit,
    ): MBDialogFragment =
        MBDialogFragment
            .Builder()
            .withTitle(stringProvider?.contextMenuMissingPaymentMethodTitle ?: "")
            .withMessage(stringProvider?.contextMenuMissingPaymentMethodDescription ?: "")
            .withNegativeButton(stringProvider?.assetListOK ?: "") { onDismiss() }
            .build()
}
