/*
 * Shows a dialog, above the generic message, that lists which parking preconditions are missing:
 * payment method, payment consent and data-sharing consent. The Builder writes the error config
 * into a companion field and passes the listener to the fragment in build(). initUI reads that
 * field when the content inflates, so addErrorConfig must come before the dialog is shown. A known
 * deactivation reason shows a single row; otherwise one row is shown per missing flag. Tapping a
 * row passes its DeactivationReason to the listener and dismisses the dialog.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.ris.enterprise.mymap.databinding.DialogParkingConsentMissingBinding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.DeactivationReason
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingCardErrorConfig

class ParkingMissingConsentDialog : com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment<MBGenericDialogViewModel>() {

    /** The dialog's title and message, as its builder put them in the arguments. */
    override fun createViewModel(): MBGenericDialogViewModel = MBGenericDialogViewModel(
        arguments?.getString(ARG_TITLE),
        arguments?.getCharSequence(ARG_MESSAGE)
    )

    companion object {
        // Shared by every instance and read only at inflation time, so the latest addErrorConfig
        // call decides what any dialog renders.
        var errorConfig: ParkingCardErrorConfig? = null
    }

    /**
     * Set only by Builder.build and not stored in the arguments; while it is null, row taps only
     * dismiss.
     */
    private var consentItemListener: ConsentItemListener? = null

    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        // Inflated with no parent; the view is added to root only after its rows are configured.
        val binding = DialogParkingConsentMissingBinding.inflate(LayoutInflater.from(context), null, false)
        initUI(binding)
        root.addView(binding.root)
    }

    private fun initUI(viewBinding: DialogParkingConsentMissingBinding) {
        // With no config the text becomes null and the flow falls through to
        // initMissingPreconditionUI, where every flag check fails and all rows are hidden.
        viewBinding.textMissingConsentMessage.text = errorConfig?.errorText
        val deactivationReason = errorConfig?.deactivationReason
        if (deactivationReason != null) {
            initDeactivationReasonUI(viewBinding, deactivationReason)
        } else {
            initMissingPreconditionUI(viewBinding)
        }
        // Listeners go on all three rows whether or not they ended up visible.
        setItemClickListener(viewBinding)
    }

    private fun initDeactivationReasonUI(viewBinding: DialogParkingConsentMissingBinding, deactivationReason: DeactivationReason) {
        // For example, PAYMENT_CONSENT_MISSING shows only the payment consent row, and the other
        // rows keep their layout defaults. Any other reason, such as PAYMENT_METHOD_REJECTED,
        // falls back to the flag-based rows.
        when (deactivationReason) {
            DeactivationReason.DATA_SHARING_CONSENT_MISSING -> viewBinding.layoutDataConsent.visibility =
                View.VISIBLE
            DeactivationReason.PAYMENT_CONSENT_MISSING -> viewBinding.layoutPaymentConsent.visibility =
                View.VISIBLE
            else -> initMissingPreconditionUI(viewBinding)
        }
    }

    private fun initMissingPreconditionUI(viewBinding: DialogParkingConsentMissingBinding) {
        // Each row follows its own flag, while dividerPaymentMethod follows the payment-consent
        // flag and dividerPaymentConsent the data-consent flag. For example, only data consent
        // missing shows dividerPaymentConsent and layoutDataConsent.
        viewBinding.layoutPaymentMethod.visibility = if (errorConfig?.isPaymentMethodMissing == true) View.VISIBLE else View.GONE
        viewBinding.dividerPaymentMethod.visibility = if (errorConfig?.isPaymentConsentMissing == true) View.VISIBLE else View.GONE
        viewBinding.layoutPaymentConsent.visibility = if (errorConfig?.isPaymentConsentMissing == true) View.VISIBLE else View.GONE
        viewBinding.dividerPaymentConsent.visibility = if (errorConfig?.isDataConsentMissing == true) View.VISIBLE else View.GONE
        viewBinding.layoutDataConsent.visibility = if (errorConfig?.isDataConsentMissing == true) View.VISIBLE else View.GONE
    }

    private fun setItemClickListener(viewBinding: DialogParkingConsentMissingBinding) {
        viewBinding.layoutPaymentMethod.setOnClickListener {
            // This row always reports PAYMENT_METHOD_REJECTED, whatever reason led to it being
            // shown.
            goToPreconditionScreen(DeactivationReason.PAYMENT_METHOD_REJECTED)
        }
        viewBinding.layoutPaymentConsent.setOnClickListener {
            goToPreconditionScreen(DeactivationReason.PAYMENT_CONSENT_MISSING)
        }
        viewBinding.layoutDataConsent.setOnClickListener {
            goToPreconditionScreen(DeactivationReason.DATA_SHARING_CONSENT_MISSING)
        }
    }

    private fun goToPreconditionScreen(deactivationReason: DeactivationReason) {
        // The callback runs first and the dialog then dismisses itself, so a tap always closes the
        // dialog even with no listener.
        consentItemListener?.clickListener?.invoke(deactivationReason)
        dismiss()
    }

    /**
     * Every dialog button runs its click action and dismisses, whatever its purpose.
     */
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        // The cast holds because this Builder only creates Unit-typed buttons.
        button.clickAction?.invoke(Unit as T)
        dismiss()
    }

    /**
     * Title and buttons go through the base builder; the error config skips the bundle and is
     * written to the companion field the moment addErrorConfig is called.
     */
    class Builder : com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment.BaseDialogBuilder<Unit, Unit>() {

        private var itemListener: ConsentItemListener? = null

        /**
         * Sets title text.
         * @see [com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment.BaseDialogBuilder.setTitle]
         */
        fun withTitle(title: String?): ParkingMissingConsentDialog.Builder {
            super.setTitle(title)
            return this
        }

        fun withPositiveButton(title: String, clickAction: ((Unit) -> Unit)? = null): ParkingMissingConsentDialog.Builder {
            // With a null clickAction, onButtonClicked only dismisses.
            super.setPositiveButton(TypedDialogButton(title, ClickablePurpose.POSITIVE, DialogButtonStyle.PRIMARY, true, clickAction))
            return this
        }

        fun addErrorConfig(parkingCardErrorConfig: ParkingCardErrorConfig): ParkingMissingConsentDialog.Builder {
            ParkingMissingConsentDialog.errorConfig = parkingCardErrorConfig
            return this
        }

        fun withConsentItemCallBack(consentItemListener: ParkingMissingConsentDialog.ConsentItemListener): ParkingMissingConsentDialog.Builder {
            this.itemListener = consentItemListener
            return this
        }

        fun build(): ParkingMissingConsentDialog {
            val clPreconditionDialog = ParkingMissingConsentDialog()
            // Copies the collected title and buttons into the fragment; the listener is assigned
            // as a plain field afterwards.
            applyBundleToFragment(clPreconditionDialog)
            applyButtonsToFragment(clPreconditionDialog)
            clPreconditionDialog.consentItemListener = itemListener
            return clPreconditionDialog
        }
    }

    /**
     * Wraps the row-tap callback, which receives the DeactivationReason of the tapped row.
     */
    class ConsentItemListener(
        val clickListener: ((DeactivationReason) -> Unit)
    )
}
