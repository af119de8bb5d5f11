/*
 * Builds and shows a dialog for a deactivated parking card on top of the UI kit's generic dialog
 * fragment. Callers chain the Builder's with and add methods and then call build, which creates
 * the fragment and copies the builder's title and buttons into it. The error text and optional
 * credit card number travel instead through the companion's errorConfig, which each instance reads
 * when it inflates its custom view above the message. Every button handled here ends in that
 * button's own clickAction.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.DailogParkingCardDeactivatedBinding
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingCardErrorConfig

class ParkingCardDeactivatedDialog : MBGenericDialogFragment<MBGenericDialogViewModel>() {

    /** The dialog's title and message, as its builder put them in the arguments. */
    override fun createViewModel(): MBGenericDialogViewModel = MBGenericDialogViewModel(
        arguments?.getString(ARG_TITLE),
        arguments?.getCharSequence(ARG_MESSAGE)
    )


    /**
     * errorConfig is one static slot shared by all dialogs: addErrorConfig writes it and
     * onInflateAboveMessage reads it later, so any dialog shows whatever value was set most
     * recently.
     */
    companion object {
        var errorConfig: ParkingCardErrorConfig? = null
    }

    /**
     * Both type arguments are Unit, so every click action receives Unit; each setter returns the
     * same builder so calls can be chained.
     */
    class Builder : MBGenericDialogFragment.BaseDialogBuilder<Unit, Unit>() {

        fun withTitle(title: String?): Builder {
            super.setTitle(title)
            return this
        }

        fun withOrientation(orientation: DialogButtonOrientation): Builder {
            super.setOrientation(orientation)
            return this
        }

        /**
         * Primary-styled button with POSITIVE purpose, marked to dismiss the dialog on tap;
         * clickAction may be null.
         */
        fun withPositiveButton(
                title: String, clickAction: ((Unit) -> Unit)? = null
        ): Builder {
            super.setPositiveButton(
                    TypedDialogButton(
                            title,
                            purpose = ClickablePurpose.POSITIVE,
                            buttonStyle = DialogButtonStyle.PRIMARY,
                            autoDismissDialog = true,
                            clickAction = clickAction
                    )
            )
            return this
        }

        /**
         * Secondary-styled button with NEUTRAL purpose, also marked to dismiss the dialog on tap.
         */
        fun withNegativeButton(
                title: String, clickAction: ((Unit) -> Unit)? = null
        ): Builder {
            super.setNegativeButton(
                    TypedDialogButton(
                            title,
                            purpose = ClickablePurpose.NEUTRAL,
                            buttonStyle = DialogButtonStyle.SECONDARY,
                            autoDismissDialog = true,
                            clickAction = clickAction
                    )
            )
            return this
        }

        /**
         * Writes to the companion field, not to this builder, so it takes effect for any dialog
         * inflated afterwards, whether or not that dialog came from this builder.
         */
        fun addErrorConfig(cardErrorConfig: ParkingCardErrorConfig): Builder {
            errorConfig = cardErrorConfig
            return this
        }

        /**
         * Appends to the list, so repeated calls add several buttons in call order; unlike the
         * other two buttons, this one lets the caller choose its style and whether it dismisses.
         */
        fun withNeutralButton(
                title: String,
                style: DialogButtonStyle = DialogButtonStyle.SECONDARY,
                dismissOnClick: Boolean = true,
                clickAction: ((Unit) -> Unit)? = null
        ): Builder {
            super.neutralButtons.add(
                    TypedDialogButton(
                            title,
                            purpose = ClickablePurpose.NEGATIVE,
                            buttonStyle = style,
                            autoDismissDialog = dismissOnClick,
                            clickAction = clickAction
                    )
            )
            return this
        }

        /**
         * Bundle and buttons are applied to the new fragment before it is returned, so they are
         * already in place when the fragment is shown and createViewModel reads its arguments.
         */
        fun build(): ParkingCardDeactivatedDialog {
            return ParkingCardDeactivatedDialog().also { dialog ->
                applyBundleToFragment(dialog)
                applyButtonsToFragment(dialog)
            }
        }

    }

    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent and then added to root explicitly, so the binding's root
        // becomes one child of the dialog area above the message.
        val binding = DailogParkingCardDeactivatedBinding.inflate(inflater, null, false)
        // With no errorConfig the message text is set to null and the credit card row keeps the
        // visibility given in its layout.
        binding.textParkingCardMissingMessage.text = errorConfig?.errorText
        // The credit card row is made visible only when a number is present; the fragment's
        // getString supplies the template that String.format fills with that number.
        errorConfig?.creditCardNo?.let {
            binding.textParkingCreditCard.apply {
                visibility = View.VISIBLE
                text = String.format(getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_payment_rejected_popup_message3), it)
            }
        }
        root.addView(binding.root)
    }

    /**
     * Each purpose handled here behaves alike and runs the button's clickAction if it has one; the
     * cast of Unit to T is unchecked but matches the Builder's Unit-typed actions.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        when(button.purpose) {
            ClickablePurpose.POSITIVE -> {
                button.clickAction?.invoke(Unit as T)
            }
            ClickablePurpose.NEGATIVE -> {
                button.clickAction?.invoke(Unit as T)
            }
            ClickablePurpose.NEUTRAL -> {
                button.clickAction?.invoke(Unit as T)
            }
        }
    }
}
