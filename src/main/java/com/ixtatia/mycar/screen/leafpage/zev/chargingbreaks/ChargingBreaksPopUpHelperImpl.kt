/*
 * Shows the charging-break info dialogs and remembers, in SharedPreferences, whether the user
 * opted out of the checkbox dialog shown before charging. The checkbox popup reads one boolean
 * flag. When the flag is set, it skips the dialog and continues at once. Otherwise the positive
 * button stores the flag if the checkbox was ticked, then continues. clear() resets the flag so
 * the checkbox dialog appears again, while the AC-only info popup ignores the flag entirely.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingbreaks

import android.content.Context
import android.content.SharedPreferences

import androidx.fragment.app.FragmentManager

import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingBreaksPopUpHelper
import com.ixtatia.ris.enterprise.shared.ui.dialog.checkbox.MBCheckboxDialogFragment

class ChargingBreaksPopUpHelperImpl(
    private val context: Context,
    private val prefs: SharedPreferences
) : ChargingBreaksPopUpHelper {

    override fun showChargingBreaksAcInfoCheckboxPopupIfNeeded(
        fragmentManager: FragmentManager,
        onContinue: () -> Unit
    ) {
        // With the flag set, onContinue runs synchronously on the caller's thread and no dialog is
        // built.
        if (isCheckboxClicked()) {
            onContinue.invoke()
            return
        }
        MBCheckboxDialogFragment.Builder().apply {
            withTitle(context.getString(R.string.mystar_generic_popup_important_information))
            withMessage(context.getString(R.string.mystar_leafpage_chargingbreaks_popup_text_before_charging))
            withCheckboxText(context.getString(R.string.mystar_generic_do_not_show_again))
            withNegativeButton(context.getString(R.string.mystar_generic_cancel))
            // The negative button gets no callback, so onContinue runs only from this positive
            // button.
            withPositiveButton(context.getString(R.string.mystar_generic_continue)) { isCheckboxActive ->
                if (isCheckboxActive) {
                    // The flag is stored before onContinue runs. apply() updates the in-memory
                    // prefs at once, so an immediate second call already skips the dialog.
                    setCheckboxClicked()
                }
                onContinue.invoke()
            }
        }.build().show(fragmentManager, null)
    }

    override fun showChargingBreaksAcInfoPopup(fragmentManager: FragmentManager) {
        MBDialogFragment.Builder().apply {
            withTitle(context.getString(R.string.mystar_generic_popup_important_information))
            withMessage(context.getString(R.string.mystar_leafpage_chargingbreaks_applies_only_ac_text))
            withPositiveButton(context.getString(R.string.mystar_generic_close))
        }.build().show(fragmentManager, null)
    }

    override fun clear() {
        // Writing false behaves like removing the key, because isCheckboxClicked defaults to
        // false.
        prefs.edit().putBoolean(CHARGING_BREAK_AC_INFO_CHECKBOX, false).apply()
    }

    private fun setCheckboxClicked() {
        prefs.edit().putBoolean(CHARGING_BREAK_AC_INFO_CHECKBOX, true).apply()
    }

    private fun isCheckboxClicked() = prefs.getBoolean(CHARGING_BREAK_AC_INFO_CHECKBOX, false)

    companion object {
        // Preference key for the opt-out flag, shared by the read, set and clear paths.
        const val CHARGING_BREAK_AC_INFO_CHECKBOX = "CHARGING_BREAK_AC_INFO_CHECKBOX"
    }
}
