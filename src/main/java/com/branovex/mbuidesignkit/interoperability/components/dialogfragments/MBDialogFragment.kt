/*
 * Builds and runs the kit's plain dialog, whose buttons carry no value, so every action takes
 * Unit. The Builder collects title, message, orientation and buttons through the protected setters
 * and lists of BaseDialogBuilder. build() writes the title, message and orientation into the
 * fragment's arguments and hands the fragment its buttons: positives first, then the negative,
 * then the neutrals. The fragment creates its view model from those arguments, so without build()
 * the title and message come out empty.
 */
package com.branovex.mbuidesignkit.interoperability.components.dialogfragments

import com.branovex.mbuidesignkit.components.dialogs.ClickablePurpose
import com.branovex.mbuidesignkit.components.dialogs.DialogButtonStyle
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.buttons.DialogButtonOrientation
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.buttons.DialogClickable
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.buttons.TypedDialogButton
import com.branovex.mbuidesignkit.interoperability.components.viewmodels.MBGenericDialogViewModel

/**
 * The kit's plain dialog: title, message and buttons whose actions run when they are tapped.
 */
class MBDialogFragment : MBGenericDialogFragment<MBGenericDialogViewModel>() {

    /**
     * Title and message are read from the arguments that build() set, and a missing one becomes an
     * empty string.
     */
    override fun createViewModel(): MBGenericDialogViewModel = MBGenericDialogViewModel(getTitle(), getMsg())

    /**
     * Every button this Builder creates is a DialogClickable<Unit>, so casting Unit to T matches
     * what each action expects. A button with no action only closes the dialog, which the base
     * class has already done when dismissOnClick is set.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        button.clickAction?.invoke(Unit as T)
    }

    /**
     * Both type arguments are Unit, so positive, negative and neutral actions are all (Unit) ->
     * Unit.
     */
    class Builder : BaseDialogBuilder<Unit, Unit>() {

        fun withTitle(title: String?): Builder = also { setTitle(title) }

        fun withMessage(message: CharSequence?): Builder = also { setMessage(message) }

        fun withOrientation(orientation: DialogButtonOrientation): Builder = also { setOrientation(orientation) }

        fun withPositiveButton(
            buttonText: String,
            buttonStyle: DialogButtonStyle = DialogButtonStyle.PRIMARY,
            clickAction: ((Unit) -> Unit)? = null,
        ): Builder = also {
            // Each call appends another positive button, and they are shown in call order. Every
            // button built here closes the dialog on tap.
            positiveButtonList.add(TypedDialogButton(buttonText, ClickablePurpose.POSITIVE, buttonStyle, true, clickAction))
        }

        fun withNegativeButton(
            buttonText: String,
            buttonStyle: DialogButtonStyle = DialogButtonStyle.SECONDARY,
            clickAction: ((Unit) -> Unit)? = null,
        ): Builder = also {
            // There is only one negative slot, so a second call replaces the first.
            setNegativeButton(TypedDialogButton(buttonText, ClickablePurpose.NEGATIVE, buttonStyle, true, clickAction))
        }

        fun addNeutralButton(
            buttonText: String,
            buttonStyle: DialogButtonStyle = DialogButtonStyle.SECONDARY,
            clickAction: ((Unit) -> Unit)? = null,
        ): Builder = also {
            // Neutral buttons accumulate and are placed after the negative one.
            neutralButtons.add(TypedDialogButton(buttonText, ClickablePurpose.NEUTRAL, buttonStyle, true, clickAction))
        }

        fun build(): MBDialogFragment = MBDialogFragment().also { fragment ->
            applyBundleToFragment(fragment)
            // The buttons go into a field of the fragment, not into its arguments Bundle.
            applyButtonsToFragment(fragment)
        }
    }
}
