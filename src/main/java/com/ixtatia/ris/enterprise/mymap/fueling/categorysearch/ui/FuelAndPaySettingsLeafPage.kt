/*
 * Shows the fuel-and-pay settings page, binds its layout to FuelAndPaySettingsViewModel and,
 * whenever the view model emits openPaymentSettings, starts the payment SDK's
 * change-payment-method flow. The page waits for the first non-null result of that flow. An Error
 * result opens a generic retry dialog, and any other result leads to no further step here.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope

import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentMethodCaptureResult
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.LeafpageFuelAndPaySettingsBinding
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FuelAndPaySettingsLeafPage : LeafPage() {

    private val settingsViewModel: FuelAndPaySettingsViewModel by viewModel()

    private var viewBinding: LeafpageFuelAndPaySettingsBinding? = null

    override fun updateLeftIcon(): Int {
        return R.drawable.ic_arrow_start
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = LeafpageFuelAndPaySettingsBinding.inflate(inflater, container, false)
        // The binding needs a lifecycle owner so that LiveData bound in the layout updates the
        // views.
        binding.lifecycleOwner = this
        binding.viewModel = settingsViewModel
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so the handler stops when the view is destroyed rather
        // than the fragment.
        settingsViewModel.openPaymentSettings.observe(viewLifecycleOwner) {
            val sdk = SDKProvider.providePaymentMethodManager()
            // The coroutine runs in the view lifecycle scope, so leaving the page cancels the wait
            // for a result.
            viewLifecycleOwner.lifecycleScope.launch {
                // filterNotNull().first() skips null emissions and stops collecting after the
                // first real result.
                val result = sdk.changePaymentMethod(
                    requireContext(),
                    R.string.mystar_leafpage_fuel_and_pay_SEPA_ryd_android
                )
                    .filterNotNull().first()
                if (result is PaymentMethodCaptureResult.Error) {
                    val dialogBuilder = MBDialogFragment.Builder()
                    dialogBuilder.withTitle(getString(R.string.mystar_leafpage_fuel_and_pay_infopopup_retry_error_title))
                    dialogBuilder.withMessage(getString(R.string.mystar_leafpage_fuel_and_pay_infopopup_retry_error_body))
                    dialogBuilder.withNegativeButton(getString(R.string.okay))
                    dialogBuilder.build().show(parentFragmentManager, "tag.dialog.generic")
                }
            }
        }
    }

    companion object {
        fun newInstance(): FuelAndPaySettingsLeafPage {
            return FuelAndPaySettingsLeafPage()
        }
    }
}
