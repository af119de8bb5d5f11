/*
 * Asks for a mileage in a text field and passes the parsed number to the positive button's action.
 * The Builder sets the hint directly on the fragment, and the base builder handles title and
 * buttons. onInflateAboveMessage inflates the input layout. onViewCreated then fills in the
 * field's hint and number input type, focuses it and opens the keyboard. onDismiss closes the
 * keyboard again. Empty or non-numeric input reaches the action as MILEAGE_NOT_SPECIFIED.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.shared.databinding.DialogFuelingB2bBinding
import mercedesbenz.feature.common.utils.extensions.hideKeyboard
import mercedesbenz.feature.common.utils.extensions.showKeyboard

class FuelingB2BEditDialogFragment: MBGenericDialogFragment<MBGenericDialogViewModel>() {
    companion object {
        /**
         * Sentinel passed to the positive action when the field text does not parse as an Int.
         */
        const val MILEAGE_NOT_SPECIFIED = 0
    }

    /**
     * Set only by Builder.build. If onViewCreated reads it before it has been assigned, a lateinit
     * access exception is thrown.
     */
    private lateinit var hint: String
    /**
     * Assigned in onInflateAboveMessage. onViewCreated and onDismiss depend on that having run
     * first.
     */
    private lateinit var viewBinding: DialogFuelingB2bBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.enterMileage.hint = hint
        // A numeric input type asks for a digit keyboard, but the text is still parsed with
        // toIntOrNull when the button is tapped.
        viewBinding.enterMileage.inputType = InputType.TYPE_CLASS_NUMBER
        viewBinding.enterMileage.requestFocus()
        viewBinding.enterMileage.showKeyboard()
    }

    override fun onDismiss(dialog: DialogInterface) {
        viewBinding.enterMileage.hideKeyboard()
        super.onDismiss(dialog)
    }

    private fun setHint(hint: String) {
        this.hint = hint
    }

    @Suppress("UNCHECKED_CAST")
    override fun createViewModel() = MBGenericDialogViewModel(
        arguments?.getString(ARG_TITLE), arguments?.getCharSequence(ARG_MESSAGE)
    )

    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        // Only the positive branch reads the field. Any purpose other than positive or neutral,
        // such as negative, dismisses the dialog without calling its action.
        when (button.purpose) {
            ClickablePurpose.POSITIVE -> {
                // toIntOrNull gives null for "", "12a" or "99999999999", which all become 0 on the
                // next line, while "42" becomes 42.
                val mileageInput = viewBinding.enterMileage.text.toString().toIntOrNull()
                // The Int is cast to T so it matches the Int-typed action set by
                // addPositiveButton.
                button.clickAction?.invoke((mileageInput ?: MILEAGE_NOT_SPECIFIED) as T)
            }
            ClickablePurpose.NEUTRAL -> button.clickAction?.invoke(Unit as T)
            else -> dismiss()
        }
    }

    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        viewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_fueling_b2b, root, true)
    }

    class Builder : MBGenericDialogFragment.BaseDialogBuilder<Int, Unit>() {
        fun withTitle(title: String?) = apply {
            setTitle(title)
        }

        /**
         * Appends to neutralButtons, so repeated calls add several neutral buttons.
         */
        fun addNeutralButton(title: String, clickAction: ((Int) -> Unit)? = null) = apply {
            neutralButtons.add(
                TypedDialogButton(title, ClickablePurpose.NEUTRAL, DialogButtonStyle.SECONDARY, true,
                clickAction)
            )
        }

        fun addPositiveButton(
            title: String,
            clickAction: (Int) -> Unit
        ) = apply {
            setPositiveButton(
                TypedDialogButton(title, ClickablePurpose.POSITIVE, DialogButtonStyle.PRIMARY, true, clickAction)
            )
        }

        /**
         * The hint is stored on the instance rather than in the arguments, so it has to be set
         * here before the fragment is shown.
         */
        fun build(hint: String): FuelingB2BEditDialogFragment {
            val fragment = FuelingB2BEditDialogFragment()
            fragment.setHint(hint)
            applyBundleToFragment(fragment)
            applyButtonsToFragment(fragment)
            return fragment
        }
    }
}
