/*
 * Shows an error dialog with a fixed title and the given message on the parent fragment manager.
 * If a fragment with the same tag is already there, nothing is shown.
 */
package com.ixtatia.extension

import androidx.fragment.app.Fragment
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.shared.R

const val ERROR_DIALOG = "ERROR_DIALOG"

fun Fragment.showErrorDialog(
    stringRes: Int?,
    tag: String = ERROR_DIALOG,
    onDismissClicked: () -> Unit = {},
) {
    if (parentFragmentManager.findFragmentByTag(tag) == null) {
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_general_error_title))
            // With a null stringRes, no dialog is built or shown, and the callback is never wired.
            stringRes?.let {
                withMessage(getString(it))
                withPositiveButton(getString(R.string.ok)) {
                    onDismissClicked()
                }
                val dialogFragment = build()
                dialogFragment.show(parentFragmentManager, tag)
            }
        }
    }
}
