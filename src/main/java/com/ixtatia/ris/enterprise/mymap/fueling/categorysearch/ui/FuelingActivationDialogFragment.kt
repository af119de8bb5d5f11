/*
 * Shows a generic dialog with a title, a message, a positive and a negative button, and an extra
 * layout inflated into its body. The Builder writes the title and message into the fragment
 * arguments and hands the buttons to the fragment. createViewModel reads those arguments back.
 * onButtonClicked runs the tapped button's action with Unit, because buttons here carry no value.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.shared.databinding.DialogFuelingActivationBinding

class FuelingActivationDialogFragment: MBGenericDialogFragment<MBGenericDialogViewModel>() {
    /**
     * Binding of the inflated body layout. It stays null until the body has been inflated.
     */
    private var viewBinding: DialogFuelingActivationBinding? = null

    @Suppress("UNCHECKED_CAST")
    override fun createViewModel() = MBGenericDialogViewModel(
        arguments?.getString(ARG_TITLE), arguments?.getCharSequence(ARG_MESSAGE)
    )

    /**
     * Every button purpose is handled the same way: the action, if set, is invoked with Unit. This
     * method itself never dismisses the dialog.
     */
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        button.clickAction?.invoke(Unit as T)
    }

    override fun onInflateBelowMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        // attachToRoot is true, so the inflated layout is added straight into root.
        viewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_fueling_activation, root, true)
    }

    class Builder : MBGenericDialogFragment.BaseDialogBuilder<Unit, Unit>() {
        fun withTitle(title: String?) = apply {
            setTitle(title)
        }

        fun withOrientation(orientation: DialogButtonOrientation) = apply {
            setOrientation(orientation)
        }

        fun withMessage(message: String) = apply {
            setMessage(message)
        }

        fun withPositiveButton(
            title: String,
            clickAction: ((Unit) -> Unit)? = null
        ) = apply {
            setPositiveButton(
                TypedDialogButton(title, ClickablePurpose.POSITIVE, DialogButtonStyle.PRIMARY, true, clickAction)
            )
        }

        fun withNegativeButton(
            title: String,
            clickAction: ((Unit) -> Unit)? = null
        ) = apply {
            setNegativeButton(
                TypedDialogButton(title, ClickablePurpose.NEGATIVE, DialogButtonStyle.SECONDARY, true, clickAction)
            )
        }

        /**
         * Arguments are applied to the new instance here, before it is shown, because
         * createViewModel reads the title and message from them.
         */
        fun build(): FuelingActivationDialogFragment {
            val fragment = FuelingActivationDialogFragment()
            applyBundleToFragment(fragment)
            applyButtonsToFragment(fragment)
            return fragment
        }
    }
}
