/*
 * Generic dialog for a deactivated or rejected parking card. It inserts a custom block above the
 * message with the error text and, when a card number exists, a formatted card line. The Builder
 * collects the title, orientation, buttons and error config. The config is kept in a companion
 * field, not on the fragment, so addErrorConfig must run before the dialog inflates its content.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.ris.enterprise.mymap.R

class ParkingCardDeactivatedDialog : MBGenericDialogFragment<MBGenericDialogViewModel>()  {
    companion object {
        /**
         * Shared by every instance: whatever any Builder last set is what each dialog reads. No
         * code in this class clears it.
         */
        var errorConfig: ParkingCardErrorConfig? = null
    }

    override fun createViewModel(): MBGenericDialogViewModel = MBGenericDialogViewModel(title, msg)

    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, so the layout's root params are dropped and addView falls
        // back to default params.
        val view: View? =
            inflater.inflate(R.layout.dailog_parking_card_deactivated, null)
        view?.findViewById<TextView>(R.id.text_parking_card_missing_message)?.text = errorConfig?.errorText
        // The card line's visibility is forced to true only when a card number exists. The number
        // is then the format argument of the string resource.
        errorConfig?.creditCardNo?.let {
            view?.findViewById<TextView>(R.id.text_parking_credit_card)?.apply {
                isVisible = true
                text = String.format(getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_payment_rejected_popup_message3), it)
            }
        }
        root.addView(view)

    }


    /**
     * dialog event clicked
     */
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        // A POSITIVE button runs its action with Unit, through an unchecked cast to T. Any other
        // purpose dismisses the dialog.
        when (button.purpose) {
            ClickablePurpose.POSITIVE -> {
                button.clickAction?.invoke(Unit as T)
            }
            else -> {
                dismiss()
            }
        }
    }

    /**
     * ParkingCardDeactivatedDialog Builder
     */
    class Builder : BaseDialogBuilder<Unit, Unit>() {
        fun withTitle(title: String?): Builder {
            setTitle(title)
            return this
        }

        fun withOrientation(orientation: DialogButtonOrientation): Builder {
            super.setOrientation(orientation)
            return this
        }

        fun withPositiveButton(
            title: String,
            clickAction: ((Unit) -> Unit)? = null
        ): Builder {
            super.setPositiveButton(
                TypedDialogButton(
                    title = title,
                    purpose = ClickablePurpose.POSITIVE,
                    buttonStyle = DialogButtonStyle.PRIMARY,
                    autoDismissDialog = true,
                    clickAction = clickAction
                )
            )
            return this
        }

        fun withNegativeButton(
            title: String
        ): Builder {
            // Its NEUTRAL purpose sends clicks to the else branch of onButtonClicked, which
            // dismisses.
            super.setNegativeButton(
                TypedDialogButton(
                    title = title,
                    purpose = ClickablePurpose.NEUTRAL,
                    buttonStyle = DialogButtonStyle.SECONDARY,
                    autoDismissDialog = true,
                    clickAction = null
                )
            )
            return this
        }

        fun addErrorConfig(
            cardErrorConfig: ParkingCardErrorConfig
        ): Builder {
            // Writes the shared companion field, so the config also applies to dialogs that were
            // already built.
            errorConfig = cardErrorConfig
            return this
        }

        fun withNeutralButton(
            title: String,
            style: DialogButtonStyle = DialogButtonStyle.SECONDARY,
            dismissOnClick: Boolean = true,
            clickAction: ((Unit) -> Unit)? = null
        ): Builder {
            // Appended to the builder's list, so several can be added. The NEGATIVE purpose sends
            // clicks to the dismissing branch.
            neutralButtons.add(
                TypedDialogButton(
                    title = title,
                    purpose = ClickablePurpose.NEGATIVE,
                    buttonStyle = style,
                    autoDismissDialog = dismissOnClick,
                    clickAction = clickAction
                )
            )
            return this
        }

        fun build(): ParkingCardDeactivatedDialog {
            return ParkingCardDeactivatedDialog().apply {
                // The base-class helpers copy the collected settings and buttons into the new
                // fragment. The error config is not among them.
                applyBundleToFragment(this)
                applyButtonsToFragment(this)
            }
        }
    }
}
