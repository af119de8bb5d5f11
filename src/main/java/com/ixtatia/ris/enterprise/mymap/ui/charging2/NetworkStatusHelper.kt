package com.ixtatia.ris.enterprise.mymap.ui.charging2

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.mymap.shared.R

/**
 * The charging page's notes on a lost connection: that it is back, and, while scanning a charge point's code fails
 * without one, to take a picture of the code instead.
 */
class NetworkStatusHelper {

    fun showNetworkIsRecoveredTips(fragment: Fragment) {
        val context = fragment.context ?: return
        Toast.makeText(context, R.string.mystar_charging_network_recovered_tips, Toast.LENGTH_SHORT).show()
    }

    fun showTakeQrPictureDialog(fragment: Fragment, message: String) {
        if (!fragment.isAdded) return
        MBDialogFragment.Builder()
            .withTitle(fragment.getString(R.string.mystar_charging_take_qr_picture_title))
            .withMessage(message)
            .withPositiveButton(fragment.getString(R.string.okay))
            .build()
            .show(fragment.childFragmentManager, "tag.dialog.generic")
    }
}
