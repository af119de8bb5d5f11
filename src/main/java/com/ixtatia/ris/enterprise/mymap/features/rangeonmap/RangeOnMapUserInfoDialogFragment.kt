/*
 * Shows an information dialog about the electric range on the map. Its title and message come from
 * the fragment arguments, and an extra layout goes above the message with two lines built from the
 * hundred and eighty percent range configs. Each button click stores the "do not show" checkbox
 * state under the electric-range never-show-again key, then dismisses the dialog. The Builder
 * collects a title and a positive button, and build() applies the bundle and then the buttons to a
 * new instance.
 */
package com.ixtatia.ris.enterprise.mymap.features.rangeonmap

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.mbuikit.widgets.checkboxes.MBCheckBox
import com.ixtatia.ris.enterprise.shared.utils.SettingsBooleanKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.ixtatia.ris.enterprise.mymap.shared.R
import org.koin.android.ext.android.inject

internal class RangeOnMapUserInfoDialogFragment : MBGenericDialogFragment<MBGenericDialogViewModel>() {

    /** The dialog's title and message, as its builder put them in the arguments. */
    override fun createViewModel(): MBGenericDialogViewModel = MBGenericDialogViewModel(
        arguments?.getString(ARG_TITLE),
        arguments?.getCharSequence(ARG_MESSAGE)
    )
    /**
     * Resolved through Koin only on first access, which happens in onButtonClicked.
     */
    private val settingsPreferences: SettingsPreferences by inject()

    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        // Inflated with no parent, so the layout's root layout_* attributes are ignored and
        // addView below gives it default layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_range_on_map_user_info, null)
        // Both lines share one format string and differ only in the config's display value; a
        // missing view id skips the line silently.
        view.findViewById<TextView>(R.id.full_range_message)?.apply {
            text = getString(R.string.mystar_map_electricrange_info_details, RangePolygonConfig.HUNDRED_PERCENTAGE.getDisplayValue(view.context))
        }
        view.findViewById<TextView>(R.id.eighty_range_message)?.apply {
            text = getString(R.string.mystar_map_electricrange_info_details, RangePolygonConfig.EIGHTY_PERCENTAGE.getDisplayValue(view.context))
        }
        root.addView(view)
    }

    override fun <T : Any?> onButtonClicked(button: DialogClickable<T>) {
        val chkBox = SettingsBooleanKey.KEY_ELECTRIC_RANGE_NEVER_SHOW_AGAIN
        // If the fragment view or the checkbox can't be found, false is saved, which overwrites
        // any earlier true value.
        settingsPreferences.saveBoolean(chkBox, view?.findViewById<MBCheckBox>(R.id.donot_show_check_box)?.isChecked ?: false)
        dismiss()
    }

    class Builder : BaseDialogBuilder<Unit, Unit>() {

        fun withTitle(title: String): Builder {
            super.setTitle(title)
            return this
        }

        fun withPositiveButton(title: String, clickAction: ((Unit) -> Unit)? = null): Builder {
            super.setPositiveButton(TypedDialogButton(title, ClickablePurpose.POSITIVE, DialogButtonStyle.PRIMARY, true, clickAction))
            return this
        }

        /**
         * The fragment is created first so the bundle and buttons can be applied to it before the
         * caller shows it.
         */
        fun build(): RangeOnMapUserInfoDialogFragment {
            return RangeOnMapUserInfoDialogFragment().also {
                super.applyBundleToFragment(it)
                super.applyButtonsToFragment(it)
            }
        }
    }
}
