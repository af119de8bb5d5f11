/*
 * Builds a dialog whose title and message travel in the fragment's arguments and whose buttons
 * carry click actions of type (Unit) -> Unit. The fragment rebuilds its view model from those
 * arguments and, on a tap, runs the button's action with Unit. Button orientation is kept in the
 * builder and handed to the base builder only when build() runs.
 */
package com.ixtatia.mbuikit.components.dialogfragments

import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel

/**
 * The kit's plain dialog: title, message and buttons whose actions run when they are tapped.
 */
class MBDialogFragment : MBGenericDialogFragment<MBGenericDialogViewModel>() {

    /**
     * Title and message are null when the fragment has no arguments or the key is missing.
     */
    override fun createViewModel(): MBGenericDialogViewModel =
        MBGenericDialogViewModel(arguments?.getString(ARG_TITLE), arguments?.getCharSequence(ARG_MESSAGE))

    @Suppress("UNCHECKED_CAST")
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        // The cast holds because this builder creates only buttons typed on Unit; a button without
        // an action does nothing.
        button.clickAction?.invoke(Unit as T)
    }

    /**
     * Builds an [MBDialogFragment]; the buttons are shown in [orientation].
     */
    class Builder : BaseDialogBuilder<Unit, Unit>() {

        /**
         * Renames the Java setter so that it does not take the name setOrientation, which the
         * builder inherits and calls in build().
         */
        @set:JvmName("setButtonOrientation")
        var orientation: DialogButtonOrientation = DialogButtonOrientation.HORIZONTAL

        fun withTitle(title: String?): Builder = apply { setTitle(title) }

        fun withMessage(message: CharSequence?): Builder = apply { setMessage(message) }

        fun withOrientation(orientation: DialogButtonOrientation): Builder = apply { this.orientation = orientation }

        fun withPositiveButton(
            buttonText: String,
            style: DialogButtonStyle = DialogButtonStyle.PRIMARY,
            onClick: ((Unit) -> Unit)? = null
        ): Builder = apply {
            setPositiveButton(TypedDialogButton(buttonText, ClickablePurpose.POSITIVE, style, clickAction = onClick))
        }

        fun withNegativeButton(
            buttonText: String,
            style: DialogButtonStyle = DialogButtonStyle.SECONDARY,
            onClick: ((Unit) -> Unit)? = null
        ): Builder = apply {
            setNegativeButton(TypedDialogButton(buttonText, ClickablePurpose.NEGATIVE, style, clickAction = onClick))
        }

        /** Adds a neutral button (shown after the positive and negative ones, in the order added). */
        fun addNeutralButton(
            buttonText: String,
            style: DialogButtonStyle = DialogButtonStyle.SECONDARY,
            onClick: ((Unit) -> Unit)? = null
        ): Builder = apply {
            // Neutral buttons are appended to a list, so any number can be added.
            neutralButtons.add(TypedDialogButton(buttonText, ClickablePurpose.NEUTRAL, style, clickAction = onClick))
        }

        fun build(): MBDialogFragment {
            // The orientation is read from the property at build time, so the last value assigned
            // before build() wins.
            setOrientation(orientation)
            return MBDialogFragment().also {
                applyBundleToFragment(it)
                applyButtonsToFragment(it)
            }
        }
    }
}
