/*
 * Shows a generic dialog with a title, a message and buttons, plus an optional line above the
 * message stating a parking garage's payable time. The Builder stores the payable time in a
 * companion object field rather than in the arguments. build() then copies the bundle and buttons
 * into a new fragment. onInflateAboveMessage reads that field when the dialog's view is built, and
 * the helper formats it into the label.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingGaragePayableTime
import com.ixtatia.ris.enterprise.mymap.shared.databinding.DialogParkingPayableTimeBinding

import org.koin.android.ext.android.inject

class ParkingPayableTimeDialog : MBGenericDialogFragment<MBGenericDialogViewModel>() {

    /** The dialog's title and message, as its builder put them in the arguments. */
    override fun createViewModel(): MBGenericDialogViewModel = MBGenericDialogViewModel(
        arguments?.getString(ARG_TITLE),
        arguments?.getCharSequence(ARG_MESSAGE)
    )

    /**
     * Koin injects this lazily. It is first resolved when the payable time label is filled.
     */
    private val parkingPaymentHelper: ParkingPaymentHelper by inject()
    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)

        // The binding is inflated with no parent and not attached. It is added to root only after
        // the label is set up.
        val binding = DialogParkingPayableTimeBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )

        // The label is shown and filled only when both the stored payable time and its
        // payableHours are non-null. Otherwise it is left as inflated.
        onStreetParkingPaymentTime?.let {
            it.payableHours?.let {
                binding.chargingTimeLabel.visibility = View.VISIBLE
               binding.chargingTimeLabel.text = parkingPaymentHelper.getParkingPayableTime(it)

            }
        }
        root.addView(binding.root)
    }

    /**
     * Each with method returns this, so calls can be chained before build().
     */
    class Builder : BaseDialogBuilder<Unit, Unit>() {

        fun withTitle(title: String): Builder {
            setTitle(title)
            return this
        }

        /**
         * The click action is optional. The button dismisses the dialog on its own through
         * autoDismissDialog.
         */
        fun withPositiveButton(
            title: String,
            clickAction: ((Unit) -> Unit)? = null
        ): Builder {
            setPositiveButton(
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


        fun withNegativeButton(title: String): Builder {
            setNegativeButton(
                TypedDialogButton<Unit>(
                    title = title,
                    purpose = ClickablePurpose.NEGATIVE,
                    buttonStyle = DialogButtonStyle.SECONDARY,
                    autoDismissDialog = true,
                    clickAction = null
                )
            )
            return this
        }

        /**
         * This writes the shared companion field, not the bundle. The value is therefore not
         * carried in the fragment's arguments.
         */
        fun withParkingPayableTime(
            parkingGaragePayableTime: ParkingGaragePayableTime): Builder {
            onStreetParkingPaymentTime = parkingGaragePayableTime
            return this
        }
        /**
         * The title from withTitle goes in through the bundle. The buttons are applied to the same
         * new instance.
         */
        fun build(): ParkingPayableTimeDialog =
            ParkingPayableTimeDialog()
                .apply {
                    applyBundleToFragment(this)
                    applyButtonsToFragment(this)
                }
    }

    /**
     * For the positive button, Unit is cast to T and passed to the click action, if there is one.
     * Any other purpose, including the negative button, dismisses the dialog here.
     */
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        when (button.purpose) {
            ClickablePurpose.POSITIVE -> {
                val data = Unit as T
                button.clickAction?.invoke(data)
            }

            else -> {
                dismiss()
            }
        }
    }
    companion object {
        /**
         * This is one field for the whole class, shared by every instance and builder. It is read
         * when the view is inflated.
         */
        var onStreetParkingPaymentTime : ParkingGaragePayableTime? = null
    }
}
