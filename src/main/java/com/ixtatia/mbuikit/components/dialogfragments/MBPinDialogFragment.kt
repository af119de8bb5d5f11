/*
 * Shows the kit's generic dialog with a numeric password field below the message. The Builder puts
 * title and message into the arguments and hands the confirm and cancel buttons straight to the
 * fragment. On a tap, the base class dismisses the dialog if the button asks for that, then
 * onButtonClicked passes a POSITIVE button the typed text and any other button Unit.
 */
package com.ixtatia.mbuikit.components.dialogfragments

import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel

/**
 * The kit's dialog that asks for a PIN: a digits input below the message; the confirm button hands
 * its action the PIN that was typed, the cancel button closes the dialog.
 */
class MBPinDialogFragment : MBGenericDialogFragment<MBGenericDialogViewModel>() {

    /**
     * Stays null until the base class's onCreateView calls onInflateBelowMessage.
     */
    private var pinInput: EditText? = null

    override fun createViewModel(): MBGenericDialogViewModel =
        MBGenericDialogViewModel(arguments?.getString(ARG_TITLE), arguments?.getCharSequence(ARG_MESSAGE))

    override fun onInflateBelowMessage(root: ViewGroup) {
        pinInput = EditText(root.context).apply {
            // The number class with the password variation gives a digit keyboard and masks what
            // is typed.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }.also { root.addView(it) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        // The value type is chosen by purpose, not by T: the builder pairs POSITIVE with String
        // and NEGATIVE with Unit.
        if (button.purpose == ClickablePurpose.POSITIVE) {
            // A field that is empty, or was never inflated, yields an empty string.
            button.clickAction?.invoke(pinInput?.text?.toString().orEmpty() as T)
        } else {
            button.clickAction?.invoke(Unit as T)
        }
    }

    /**
     * Builds an [MBPinDialogFragment].
     */
    class Builder : BaseDialogBuilder<String, Unit>() {

        fun withTitle(title: String?): Builder = apply { setTitle(title) }

        fun withMessage(message: CharSequence?): Builder = apply { setMessage(message) }

        fun withConfirmPinButton(buttonText: String, onConfirmPin: ((String) -> Unit)? = null): Builder = apply {
            setPositiveButton(TypedDialogButton(buttonText, ClickablePurpose.POSITIVE, DialogButtonStyle.PRIMARY, clickAction = onConfirmPin))
        }

        fun withCancelButton(buttonText: String, onCancel: ((Unit) -> Unit)? = null): Builder = apply {
            setNegativeButton(TypedDialogButton(buttonText, ClickablePurpose.NEGATIVE, DialogButtonStyle.SECONDARY, clickAction = onCancel))
        }

        /**
         * The buttons are not part of the arguments, so after a recreation the base class finds
         * none and closes itself.
         */
        fun build(): MBPinDialogFragment = MBPinDialogFragment().also {
            applyBundleToFragment(it)
            applyButtonsToFragment(it)
        }
    }
}
