package com.ixtatia.ris.enterprise.mymap.ui.charging2

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.mymap.shared.R

/**
 * The dialogs after unlocking a reserved charging spot (its ground lock): the failure with the backend's message,
 * and the success, from which the user goes on to scan the charge point.
 */
class ChargingReservationUnlockHelper(private val context: Context) {

    fun showUnlockFailedDialog(fragmentManager: FragmentManager, message: String) {
        MBDialogFragment.Builder()
            .withTitle(context.getString(R.string.mystar_charging_reservation_unlock_failed_title))
            .withMessage(message)
            .withPositiveButton(context.getString(R.string.okay))
            .build()
            .show(fragmentManager, "tag.dialog.generic")
    }

    fun showUnlockSuccessDialog(fragmentManager: FragmentManager, message: String, onScan: () -> Unit) {
        MBDialogFragment.Builder()
            .withTitle(context.getString(R.string.mystar_charging_reservation_unlock_success_title))
            .withMessage(message)
            .withPositiveButton(context.getString(R.string.mystar_charging_reservation_unlock_scan)) { onScan() }
            .build()
            .show(fragmentManager, "tag.dialog.generic")
    }
}
