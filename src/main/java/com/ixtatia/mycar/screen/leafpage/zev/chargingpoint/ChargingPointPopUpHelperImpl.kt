/*
 * Puts a confirmation dialog with a "do not show again" checkbox in front of a charging action. A
 * boolean in SharedPreferences records whether the user confirmed with the box ticked. Once it is
 * set, later calls skip the dialog and run onContinue at once. clear resets the flag so the dialog
 * appears again.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingpoint

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentManager
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.mymap.ui.charging2.provider.ChargingPointPopUpHelper
import com.ixtatia.ris.enterprise.shared.ui.dialog.checkbox.MBCheckboxDialogFragment

class ChargingPointPopUpHelperImpl(private val context: Context, private val prefs: SharedPreferences) :
    ChargingPointPopUpHelper {

    /**
     * onContinue runs right away when the flag is set. Otherwise it runs only from the positive
     * button, and the negative button never calls it.
     */
    override fun showChargingPointInfoCheckboxPopupIfNeeded(fragmentManager: FragmentManager, onContinue: () -> Unit) {
        if (isCheckboxClicked()) {
            onContinue.invoke()
            return
        }

        MBCheckboxDialogFragment.Builder().apply {
            withTitle(context.getString(R.string.mystar_charging_start_charging_confirmation_popup_title))
            withMessage(context.getString(R.string.mystar_charging_start_charging_confirmation_popup_text))
            withCheckboxText(context.getString(R.string.mystar_generic_do_not_show_again))
            withNegativeButton(context.getString(R.string.mystar_charging_start_charging_confirmation_popup_cancel_button))
            withPositiveButton(context.getString(R.string.mystar_charging_start_charging_confirmation_popup_charge_button)) {
                // The callback's boolean is the checkbox state; the skip flag is stored only when
                // it is true.
                if (it) {
                    setCheckboxClicked()
                }
                onContinue.invoke()
            }
        }.build().show(fragmentManager, null)
    }

    override fun clear() {
        // Writes false instead of removing the key, which reads the same as the default in
        // isCheckboxClicked.
        prefs.edit().putBoolean(CHARGING_POINT_INFO_CHECKBOX, false).apply()
    }

    private fun setCheckboxClicked() {
        prefs.edit().putBoolean(CHARGING_POINT_INFO_CHECKBOX, true).apply()
    }

    private fun isCheckboxClicked(): Boolean {
        return prefs.getBoolean(CHARGING_POINT_INFO_CHECKBOX, false)
    }

    companion object {
        const val CHARGING_POINT_INFO_CHECKBOX = "CHARGING_POINT_INFO_CHECKBOX"
    }
}
