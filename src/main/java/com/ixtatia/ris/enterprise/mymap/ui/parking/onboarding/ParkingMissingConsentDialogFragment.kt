/*
 * Shows a dialog that lists the missing parking-card preconditions. The Builder writes the
 * ParkingCardErrorConfig into a companion-level field, and build then creates the fragment and
 * applies the bundle and buttons. When the base class inflates the area above the message,
 * onInflateAboveMessage fills the consent layout from that shared config and shows or hides each
 * section by its flags. Because the field is shared, addErrorConfig must run before inflation, and
 * the last config set is read by every instance.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.ris.enterprise.mymap.R

class ParkingMissingConsentDialogFragment : MBGenericDialogFragment<MBGenericDialogViewModel>() {

    companion object {
        /**
         * Shared by all instances and null until addErrorConfig runs; when null, the message text
         * is set to null and every section is hidden, because each flag falls back to false.
         */
        var errorConfig: ParkingCardErrorConfig? = null
    }

    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)

        val inflater = LayoutInflater.from(context)
        // Inflated with a null parent and attached to root only after initUI has filled it.
        val contentView =
            inflater.inflate(R.layout.dialog_parking_consent_missing, null)
        initUI(contentView)
        root.addView(contentView)
    }

    private fun initUI(contentView: View?) {
        contentView?.let { view->

            view.findViewById<TextView>(R.id.text_missing_consent_message)?.let { textView ->
                textView.text = errorConfig?.errorText
            }

            // Only the payment consent text depends on this flag, since the data consent text is
            // the same string in both branches; for example, isOrderForFree = true shows the
            // ordering precondition text instead of the activation text.
            if(errorConfig?.isOrderForFree == true) {
                    view.findViewById<TextView>(R.id.text_payment_consent)?.let { tv ->
                        tv.text =
                            getString(R.string.mystar_parking_automatic_access_and_pay_ordering_parking_card_precondition_payment_consent_text)
                    }
                    view.findViewById<TextView>(R.id.text_data_consent)?.let { tv ->
                        tv.text =
                            getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_precondition_data_consent_text)
                    }
                } else {
                    view.findViewById<TextView>(R.id.text_payment_consent)?.let { tv ->
                        tv.text =
                            getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_precondition_payment_consent_text)
                    }
                    view.findViewById<TextView>(R.id.text_data_consent)?.let { tv ->
                        tv.text =
                            getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_precondition_data_consent_text)
                    }
                }

            // A null config or a false flag hides the section, so payment consent shows only when
            // isPaymentConsentMissing is true.
            contentView.findViewById<ConstraintLayout>(R.id.layout_payment_consent)?.let { viewGroup->
                viewGroup.isVisible = errorConfig?.isPaymentConsentMissing ?: false
            }
            contentView.findViewById<ConstraintLayout>(R.id.layout_payment_data_consent)?.let { viewGroup->
                viewGroup.isVisible = errorConfig?.isDataConsentMissing ?: false
            }
            // The divider follows the data consent flag, so it appears and disappears together
            // with the data consent section.
            contentView.findViewById<View>(R.id.divider_payment_data_consent)?.let { v->
                v.isVisible = errorConfig?.isDataConsentMissing ?:false
            }


        }
    }


    class Builder : BaseDialogBuilder<Unit, Unit>() {
        fun withTitle(title: String) = apply {
            setTitle(title)
        }

        fun withPositiveButton(
            title: String,
            clickAction: ((Unit) -> Unit)? = null
        ) = also {
            // The button is primary with positive purpose; when clickAction is null,
            // onButtonClicked only dismisses the dialog.
            setPositiveButton(
                TypedDialogButton(
                    title = title,
                    buttonStyle = DialogButtonStyle.PRIMARY,
                    purpose = ClickablePurpose.POSITIVE,
                    autoDismissDialog = true,
                    clickAction = clickAction
                )
            )
        }
        /**
         * Writes the shared companion field at call time, so the config reaches any instance that
         * inflates afterwards, not only the one this builder builds.
         */
        fun addErrorConfig(parkingCardErrorConfig: ParkingCardErrorConfig) = apply {
            errorConfig = parkingCardErrorConfig
        }

        /**
         * The error config is not passed here; it is read from the companion field when the view
         * inflates.
         */
        override fun build() = ParkingMissingConsentDialogFragment().apply {
            applyBundleToFragment(this)
            applyButtonsToFragment(this)
        }
    }

    /**
     * Every button runs its click action and then closes the dialog, whatever its purpose.
     */
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        // The cast holds because this Builder only creates Unit-typed buttons.
        button.clickAction?.invoke(Unit as T)
        // Runs after the click action, so the action executes while the dialog is still showing.
        dismiss()
    }
}
