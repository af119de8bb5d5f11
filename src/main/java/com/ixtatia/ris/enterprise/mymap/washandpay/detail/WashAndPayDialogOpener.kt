/*
 * Builds a dialog from a WashAndPayPopup's title, message and button texts and shows it through
 * the activity's fragment manager under one fixed tag. The negative button is added only when its
 * text is non-null, and each button click runs the popup's matching callback.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail

import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.shared.extension.showOrReplace

object WashAndPayDialogOpener {
    private const val WASH_AND_PAY_DIALOG_TAG = "WashAndPay_Popup_Dialog"

    fun showPopup(
        activity: FragmentActivity,
        popup: WashAndPayPopup
    ) {
        val dialog: MBDialogFragment = MBDialogFragment.Builder().apply {
            withTitle(popup.title)
            withMessage(popup.message)
            popup.negativeButtonText?.let {
                withNegativeButton(
                    buttonText = it,
                ) {
                    // The negative callback is nullable, so a click without a callback runs
                    // nothing here.
                    popup.onNegativeButtonClicked?.invoke()
                }
            }
            withPositiveButton(
                buttonText = popup.positiveButtonText
            ) {
                popup.onPositiveButtonClicked.invoke()
            }
        }.build()
        val fm = activity.supportFragmentManager
        dialog.showOrReplace(fm, WASH_AND_PAY_DIALOG_TAG)
    }
}
