/*
 * Builds a dialog that adds a vertical list of icon-and-text call rows below the generic dialog's
 * message. The Builder passes title, message, orientation and the positive and negative buttons to
 * the base builder and keeps the call rows itself. build() creates the fragment, applies the
 * bundle and buttons, then hands the row list to the fragment's field. When the dialog inflates,
 * onInflateBelowMessage turns each row into an inflated view. onButtonClicked runs a dialog
 * button's action with the fragment as its receiver.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewPartActionButtonDialogBinding

class CallActionButtonDialogFragment : MBGenericDialogFragment<MBGenericDialogViewModel>() {

    /**
     * Describes one row: its label, its start icon (the phone icon by default) and the callback
     * run when the row's container is tapped.
     */
    class CallActionButton(val text: String, @DrawableRes val iconRes: Int = R.drawable.ic_phone_blue, val clickListener: () -> Unit)

    class Builder : MBGenericDialogFragment.BaseDialogBuilder<CallActionButtonDialogFragment, Unit>() {

        /**
         * Stays null until withActionButton is called, and then no rows are drawn.
         */
        private var actionButtons: List<CallActionButton>? = null

        fun withTitle(title: String): Builder {
            super.setTitle(title)
            return this
        }

        fun withMessage(msg: CharSequence): Builder {
            super.setMessage(msg)
            return this
        }

        fun withOrientation(orientation: DialogButtonOrientation): Builder {
            super.setOrientation(orientation)
            return this
        }

        /**
         * The action takes the fragment as receiver, which matches the cast in onButtonClicked.
         */
        fun withPositiveButton(title: String, clickAction: (CallActionButtonDialogFragment.() -> Unit)): Builder {
            super.setPositiveButton(TypedDialogButton(title, ClickablePurpose.POSITIVE, DialogButtonStyle.PRIMARY, false, clickAction))
            return this
        }

        /**
         * The action is optional; when null, onButtonClicked invokes nothing for this button.
         */
        fun withNegativeButton(title: String, clickAction: (Unit.() -> Unit)? = null): Builder {
            super.setNegativeButton(TypedDialogButton(title, ClickablePurpose.NEGATIVE, DialogButtonStyle.SECONDARY, true, clickAction))
            return this
        }

        /**
         * Each call replaces the earlier list instead of appending to it.
         */
        fun withActionButton(vararg actionButtons: CallActionButton): Builder {
            this.actionButtons = actionButtons.toList()
            return this
        }

        /**
         * The base builder applies the bundle and buttons; the row list is set directly on the
         * instance field.
         */
        fun build(): CallActionButtonDialogFragment = CallActionButtonDialogFragment().also {
            super.applyBundleToFragment(it)
            super.applyButtonsToFragment(it)
            it.callActionButtons = actionButtons
        }
    }

    /**
     * Set only by Builder.build; stays null for an instance made any other way.
     */
    private var callActionButtons: List<CallActionButton>? = null

    override fun createViewModel() = MBGenericDialogViewModel(title, msg)

    override fun onInflateBelowMessage(root: ViewGroup) {
        if (callActionButtons != null) {
            val container = LinearLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.VERTICAL
            }

            // Rows keep the order in which they were passed to withActionButton.
            callActionButtons?.forEach { actionButton ->
                val callButton = ViewPartActionButtonDialogBinding.inflate(layoutInflater, root, false).apply {
                    containerCallActionButtonDialog.setOnClickListener { actionButton.clickListener.invoke() }
                    // The icon goes on the start side only; the other three drawables are cleared.
                    btnActionButtonDialog.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(layoutInflater.context, actionButton.iconRes), null, null, null
                    )
                    btnActionButtonDialog.text = actionButton.text
                }
                container.addView(callButton.root)
            }

            // An empty vararg gives an empty list, so no empty container is added to root.
            if (container.childCount > 0) {
                root.addView(container)
            }
        }
    }

    /**
     * Runs the button's action, if any, with this fragment as receiver; the cast is unchecked
     * because T is erased at runtime.
     */
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        @Suppress("UNCHECKED_CAST")
        button.clickAction?.invoke(this as T)
    }
}
