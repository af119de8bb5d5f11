/*
 * Shows an error dialog with the selected vehicle's license plate in an editable field above the
 * generic dialog message. When the positive button is pressed, the edited text goes to
 * ParkingLicensePlateErrorViewModel, and any other button dismisses the dialog. The nested Builder
 * sets the title and buttons on the generic dialog base. Its build method then hands the bundle
 * and buttons to a new fragment instance.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.mbuikit.widgets.edittexts.MBEditText
import com.ixtatia.ris.enterprise.mymap.shared.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ParkingLicensePlateErrorDialogFragment : MBGenericDialogFragment<MBGenericDialogViewModel>() {
    private val dialogViewModel by viewModel<ParkingLicensePlateErrorViewModel>()
    /**
     * Read once when the fragment object is constructed. It is null when no vehicle is selected or
     * when loading that vehicle returns null.
     */
    private val licensePlate: String? = MBCarKit.selectedFinOrVin()?.let { MBCarKit.loadVehicleByVin(it)?.licensePlate }

    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        // Inflated with a null parent, so root.addView supplies the layout params instead of the
        // XML root.
        val child: View? =
            LayoutInflater.from(context).inflate(
                R.layout.dialog_license_plate_error,
                null,
            )
        child?.findViewById<MBEditText>(R.id.license_plate)?.setText(licensePlate)
        root.addView(child)
    }

    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        when (button.purpose) {
            ClickablePurpose.POSITIVE -> {
                // Reads the same field that onInflateAboveMessage added. requireView throws if the
                // fragment has no view at that moment.
                requireView().findViewById<MBEditText>(R.id.license_plate).also {
                    dialogViewModel.updateLicensePlate(it.text.toString())
                }
            }
            else -> dismiss()
        }
    }

    class Builder : BaseDialogBuilder<Unit, Unit>() {
        fun withTitle(title: String): Builder {
            setTitle(title)
            return this
        }

        fun withPositiveButton(
            title: String,
            clickAction: ((Unit) -> Unit)? = null,
        ): Builder {
            // The positive button uses the primary style and is set to auto-dismiss. Its optional
            // clickAction receives Unit.
            setPositiveButton(
                TypedDialogButton(
                    title = title,
                    purpose = ClickablePurpose.POSITIVE,
                    buttonStyle = DialogButtonStyle.PRIMARY,
                    autoDismissDialog = true,
                    clickAction = clickAction,
                ),
            )
            return this
        }

        fun withNegativeButton(title: String): Builder {
            setNegativeButton(
                TypedDialogButton(
                    title = title,
                    purpose = ClickablePurpose.NEGATIVE,
                    buttonStyle = DialogButtonStyle.SECONDARY,
                    autoDismissDialog = true,
                    clickAction = null,
                ),
            )
            return this
        }

        /**
         * Each call creates a new fragment and applies the builder's current bundle and buttons to
         * it.
         */
        fun build(): ParkingLicensePlateErrorDialogFragment {
            val fragment = ParkingLicensePlateErrorDialogFragment()
            applyBundleToFragment(fragment)
            applyButtonsToFragment(fragment)
            return fragment
        }
    }
}
