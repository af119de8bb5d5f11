/*
 * Builds an error dialog the same way as the plain dialog: the title and message are read back
 * from the fragment's arguments, and Unit is passed to a tapped button's action. It also adds the
 * error icon to the container that the base fragment hands over above the message. Its builder
 * passes orientation straight to the base builder and offers no neutral buttons.
 */
package com.ixtatia.mbuikit.components.dialogfragments

import android.view.ViewGroup
import android.widget.ImageView
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel

/**
 * The kit's dialog for errors: the error icon above the message, and buttons whose actions run
 * when they are tapped.
 */
class MBErrorDialogFragment : MBGenericDialogFragment<MBGenericDialogViewModel>() {

    /**
     * Title and message are null when the fragment has no arguments or the key is absent.
     */
    override fun createViewModel(): MBGenericDialogViewModel =
        MBGenericDialogViewModel(arguments?.getString(ARG_TITLE), arguments?.getCharSequence(ARG_MESSAGE))

    override fun onInflateAboveMessage(root: ViewGroup) {
        // The icon is appended after any views the container already holds, with the container's
        // default layout parameters.
        root.addView(ImageView(root.context).apply { setImageResource(R.drawable.ic_error) })
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        // Buttons from this builder are typed on Unit, so the cast holds; with no action, the tap
        // does nothing.
        button.clickAction?.invoke(Unit as T)
    }

    /**
     * Builds an [MBErrorDialogFragment].
     */
    class Builder : BaseDialogBuilder<Unit, Unit>() {

        fun withTitle(title: String?): Builder = apply { setTitle(title) }

        fun withMessage(message: CharSequence?): Builder = apply { setMessage(message) }

        /**
         * Unlike the plain dialog's builder, this one hands the orientation to the base builder at
         * once.
         */
        fun withOrientation(orientation: DialogButtonOrientation): Builder = apply { setOrientation(orientation) }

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

        fun build(): MBErrorDialogFragment = MBErrorDialogFragment().also {
            applyBundleToFragment(it)
            applyButtonsToFragment(it)
        }
    }
}
