/*
 * Sets up the start screen of the external B2B payment flow with the mileage input turned on. Its
 * mileage dialog's save button hands the entered value to the view model, and newInstance stores
 * the PaymentParams in the fragment's arguments.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.b2b.external.start

import androidx.core.os.bundleOf
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.FuelingB2BEditDialogFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart.PaymentParams
import com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart.PaymentStartFragment
import com.ixtatia.ris.enterprise.shared.extension.getSupportFragmentManager

internal class StartB2BExternalFragment: PaymentStartFragment() {

    override var showMileageInput = true

    override fun showCurrentMileageEditDialog(mileage: Int?) {
        // The dialog opens only when a support fragment manager can be reached from the context,
        // but the pop-up is tracked with the passed mileage either way.
        context?.getSupportFragmentManager()?.let { fm ->
            FuelingB2BEditDialogFragment.Builder().apply {
                withTitle(getString(R.string.mystar_map_fuel_and_pay_current_mileage))
                addNeutralButton(getString(R.string.mystar_generic_cancel))
                // The positive button's callback receives the entered value, which may be null.
                addPositiveButton(getString(R.string.mystar_map_fuel_and_pay_filter_save_button)) { onSaveMileageClicked(it) }
            }
                .build(getString(R.string.mystar_map_fuel_and_pay_enter_mileage_hint))
                .show(fm, EDIT_MILEAGE_DIALOG_TAG)
        }
        viewModel.trackMileagePopUp(mileage)
    }

    internal fun onSaveMileageClicked(mileage: Int?) {
        // A null mileage is dropped here, so updateMileage only ever receives a value.
        mileage?.let { viewModel.updateMileage(it) }
    }

    companion object {
        private const val EDIT_MILEAGE_DIALOG_TAG = "edit_mileage_dialog"
        fun newInstance(params: PaymentParams): StartB2BExternalFragment {
            return StartB2BExternalFragment().apply {
                arguments = bundleOf("Payment_Params" to params)
            }
        }
    }
}
