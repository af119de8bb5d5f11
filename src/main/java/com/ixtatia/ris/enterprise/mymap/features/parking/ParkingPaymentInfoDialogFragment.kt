/*
 * Shows a dialog summing up an on-street parking payment: how long the car was parked, the price,
 * and the arrival and departure times. The nested Builder sets the title and a positive button,
 * and it stores the payment in the companion's shared field. When the dialog inflates, it reads
 * that field and formats the times through a helper taken from the Koin scope. Every button click
 * dismisses the dialog.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.ris.enterprise.mymap.domain.parking.StreetParkingPayment
import com.ixtatia.ris.enterprise.mymap.shared.databinding.DialogStopOnstreetParkingBinding
import org.koin.android.ext.android.getKoinScope

class ParkingPaymentInfoDialogFragment : MBGenericDialogFragment<MBGenericDialogViewModel>() {

    /** The dialog's title and message, as its builder put them in the arguments. */
    override fun createViewModel(): MBGenericDialogViewModel = MBGenericDialogViewModel(
        arguments?.getString(ARG_TITLE),
        arguments?.getCharSequence(ARG_MESSAGE)
    )
    /**
     * If no payment was set, each safe call yields null, so the helper gets null times and the
     * price text is set to null.
     */
    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        // The view is inflated with no parent and is not attached yet. It is added to root at the
        // end, after all its texts are filled.
        val binding: DialogStopOnstreetParkingBinding =
            DialogStopOnstreetParkingBinding.inflate(LayoutInflater.from(context), null, false)
        binding.parkingDurationTime.text = parkingPaymentHelper.getParkingDurationTime(
            onStreetParkingPayment?.startTime,
            onStreetParkingPayment?.stopTime
        )
        binding.parkingPrice.text = onStreetParkingPayment?.priceText
        binding.paymentArrivalTime.text = parkingPaymentHelper.getArrivalTime(
            onStreetParkingPayment?.startTime
        )
        binding.paymentDepartureTime.text = parkingPaymentHelper.getDepartureTime(
            onStreetParkingPayment?.stopTime
        )
        root.addView(binding.root)
    }

    class Builder : BaseDialogBuilder<Unit, Unit>() {

        fun withTitle(title: String) = apply { setTitle(title) }

        fun withPositiveButton(
            title: String,
            clickAction: ((input: Unit) -> Unit)? = null
        ) =
            apply {
                setPositiveButton(
                    TypedDialogButton(
                        title = title,
                        purpose = ClickablePurpose.POSITIVE,
                        buttonStyle = DialogButtonStyle.PRIMARY,
                        autoDismissDialog = true,
                        clickAction = clickAction
                    )
                )
            }

        /**
         * This writes the static companion field, not the arguments bundle. Any dialog inflated
         * later shows the last payment set here, until another call overwrites it.
         */
        fun withPaymentParkingData(onStreetPaymentData: StreetParkingPayment) = apply {
            onStreetParkingPayment = onStreetPaymentData
        }

        /**
         * The arguments bundle and the buttons are applied to the new instance before it is
         * returned.
         */
        fun build(): ParkingPaymentInfoDialogFragment {
            val dialog = ParkingPaymentInfoDialogFragment()
            applyBundleToFragment(dialog)
            applyButtonsToFragment(dialog)
            return dialog
        }

    }

    /**
     * Dismisses the dialog whatever the button's purpose, so no button keeps it open.
     */
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        dismiss()
    }

    /**
     * Resolved on first use, when the view inflates. SYNCHRONIZED makes sure it is created only
     * once even under concurrent access.
     */
    private val parkingPaymentHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ParkingPaymentHelper>()
    }

    companion object {
        // Shared between the builder and the shown dialog instance
        var onStreetParkingPayment: StreetParkingPayment? = null
    }
}
