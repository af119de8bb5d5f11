/*
 * Shows reservation errors for a fragment as either a modal dialog or a snackbar. The dialog is
 * attached to the fragment's child fragment manager under a fixed tag. The snackbar is attached to
 * the first available of an explicit view, the fragment's root view or the activity's decor view.
 * showErrorSnackBar is showSnackBar with the error icon preset.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.util

import android.view.View
import androidx.fragment.app.Fragment
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarPosition
import com.ixtatia.ris.enterprise.mymap.shared.R

class ChargingReservationErrorHelper(
    val fragment: Fragment,
) {
    fun showDialog(
        title: String,
        message: String,
        positiveButton: String,
        negativeButton: String? = null,
    ) {
        // The negative button is added only when a label is passed; otherwise the dialog offers
        // just the positive button.
        MBDialogFragment
            .Builder()
            .withTitle(title)
            .withMessage(message)
            .withPositiveButton(positiveButton)
            .apply { negativeButton?.let { withNegativeButton(it) } }
            .build()
            .show(fragment.childFragmentManager, "tag.dialog.generic")
    }

    fun showErrorSnackBar(textRes: String) {
        showSnackBar(textRes, R.drawable.ic_error)
    }

    fun showSnackBar(
        textRes: String,
        iconRes: Int? = null,
        view: View? = null,
        actionText: String? = null,
        click: ((View) -> Unit)? = null,
    ): MBSnackbar {
        // requireActivity throws IllegalStateException if the fragment has no view and is not
        // attached to an activity, so this needs an attached fragment unless a view is passed.
        val rootView = view ?: fragment.view?.rootView ?: fragment.requireActivity().window.decorView
        val snackBar = MBSnackbar.make(rootView, textRes)
        // The duration is in milliseconds, so the snackbar stays for three seconds.
        snackBar.duration = 3000
        iconRes?.let { snackBar.setIcon(it) }
        snackBar.setPosition(MBSnackbarPosition.Bottom)
        snackBar.setLayoutType(MBSnackbarLayoutType.TwoLines)
        // The action is added only when click is non-null; an actionText passed without a click
        // handler is ignored.
        click?.let { snackBar.setAction(actionText, it) }
        snackBar.show()
        return snackBar
    }
}
