/*
 * Shows a success dialog for a started parking session on top of the generic dialog fragment,
 * optionally adding a maximum-duration line above the message. The Builder collects the title,
 * positive button and duration. build() first publishes the duration through the companion field,
 * then creates the fragment and applies the bundled arguments and buttons. At inflation the
 * fragment reads that field, so the duration shown is whichever value build() set last. Any button
 * click dismisses the dialog.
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
import com.ixtatia.ris.enterprise.mymap.shared.databinding.DialogStartParkingSuccessBinding

import org.koin.android.ext.android.inject

class StartParkingSuccessDialogFragment :
    MBGenericDialogFragment<MBGenericDialogViewModel>() {

    /** The dialog's title and message, as its builder put them in the arguments. */
    override fun createViewModel(): MBGenericDialogViewModel = MBGenericDialogViewModel(
        arguments?.getString(ARG_TITLE),
        arguments?.getCharSequence(ARG_MESSAGE)
    )

    /**
     * Resolved lazily through Koin, so it is first looked up only when a duration is present at
     * inflation.
     */
    private val parkingPaymentHelper: ParkingPaymentHelper by inject()

    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, then attached to root by the addView call below.
        val binding = DialogStartParkingSuccessBinding.inflate(inflater, null, false)
        // With a null duration, the label keeps the visibility and text defined in the layout.
        // Only a non-null value makes it visible and fills it with the helper's formatted text.
        maxParkingDuration?.let { parkingDuration ->
            binding.parkingMaxDuration.visibility = View.VISIBLE
            binding.parkingMaxDuration.text =
                parkingPaymentHelper.getParkingMaxDurationText(parkingDuration)
        }
        root.addView(binding.root)
    }

    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        // Every clicked button dismisses the dialog here. This override neither calls super nor
        // runs the button's click action itself.
        dismiss()
    }

    class Builder : BaseDialogBuilder<Unit, Unit>() {

        private var parkingDuration: Int? = null

        fun withTitle(title: String?): Builder {
            super.setTitle(title)
            return this
        }

        fun withPositiveButton(
            title: String,
            clickAction: ((Unit) -> Unit)? = null
        ): Builder {
            super.setPositiveButton(
                TypedDialogButton(
                    title,
                    ClickablePurpose.POSITIVE,
                    DialogButtonStyle.PRIMARY,
                    true,
                    clickAction
                )
            )
            return this
        }

        /**
         * Keeps the value in this builder; build() copies it to the shared companion field, so
         * it reaches the instance inflated afterwards.
         */
        fun withPaymentParkingData(
            parkingDuration: Int?
        ): Builder {
            this.parkingDuration = parkingDuration
            return this
        }

        fun build(): StartParkingSuccessDialogFragment {
            // This assignment runs even when withPaymentParkingData was never called, so such a
            // build() resets a previous value to null.
            maxParkingDuration = parkingDuration
            val fragment = StartParkingSuccessDialogFragment()
            applyBundleToFragment(fragment)
            applyButtonsToFragment(fragment)

            return fragment
        }
    }

    companion object {
        /**
         * Shared by all instances; each build() overwrites it with that builder's value.
         */
        var maxParkingDuration: Int? = null
    }
}
