/*
 * Shows an editable shipping address for a parking card and hands the saved address back to
 * whoever opened the page. newInstance puts the address and country name into the fragment
 * arguments and keeps the result callback in a field. onViewCreated reads both values back, pushes
 * them into the view model, and adds text watchers that enable the save button whenever the view
 * model says the address is complete. View model events then drive the rest: a save passes the
 * address to the callback and dismisses the page, and a city info click opens a support dialog.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingCardShippingAddressBinding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.ParkingCardShippingAddress
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ParkingCardShippingAddressLeafPage : LeafPage() {

    private val shippingAddressViewModel: ParkingCardShippingAddressViewModel by viewModel()
    private val navigator: MapNavigator by inject()
    private lateinit var viewBinding: LeafpageParkingCardShippingAddressBinding
    /**
     * Set only through newInstance; when it is null, saving just dismisses the page without
     * reporting the address.
     */
    private var updateShippingAddressEvent: ((ParkingCardShippingAddress) -> Unit)? = null

    @DrawableRes
    override fun updateLeftIcon(): Int = R.drawable.ic_arrow_start

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout gets the view model and the view lifecycle owner, so its binding expressions
        // follow the view model's state only while this view exists.
        viewBinding = LeafpageParkingCardShippingAddressBinding.inflate(inflater, container, false)
            .apply {
                viewModel = shippingAddressViewModel
                lifecycleOwner = viewLifecycleOwner
            }

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the view model keeps its current state; each value below is applied
        // only when it is present and of the expected type.
        arguments?.let { data ->

            val shippingAddress: ParkingCardShippingAddress? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the typed lookup, and older versions cast the result; in
                // both cases a missing or wrongly typed value gives null instead of an exception.
                data.getSerializable(ADDRESS_BUNDLE, ParkingCardShippingAddress::class.java)
            } else {
                data.getSerializable(ADDRESS_BUNDLE) as? ParkingCardShippingAddress
            }

            shippingAddress?.let {
                shippingAddressViewModel.updateData(shippingAddress)
            }

            // The country name was stored with putSerializable, because String is Serializable, so
            // it is read back the same way as the address.
            val countryName: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializable(COUNTRY, String::class.java)
            } else {
                data.getSerializable(COUNTRY) as? String
            }
            countryName?.let {
                shippingAddressViewModel.updateCountryName(it)
            }
        }

        // Each field gets its own watcher from the same factory, so an edit in any of the five
        // fields rechecks the whole address.
        viewBinding.edtCity.addTextChangedListener(onTextChanged())
        viewBinding.edtCountry.addTextChangedListener(onTextChanged())
        viewBinding.edtHouseNo.addTextChangedListener(onTextChanged())
        viewBinding.edtStreet.addTextChangedListener(onTextChanged())
        viewBinding.edtPostalCode.addTextChangedListener(onTextChanged())

        subscribeToEvents()
    }

    private fun onTextChanged(): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Do nothing
        }

        override fun afterTextChanged(editable: Editable?) {
            // The button is enabled exactly when isAddressIncomplete returns false, so it is
            // re-evaluated after every edit.
            viewBinding.saveAddressButton.isEnabled = !shippingAddressViewModel.isAddressIncomplete()
        }
    }

    private fun subscribeToEvents() {
        // The callback receives the event's content first, and only then is the page closed.
        shippingAddressViewModel.saveAddress.observe(viewLifecycleOwner) { event ->
            updateShippingAddressEvent?.invoke(event.peekContent())
            dismiss()
        }
        shippingAddressViewModel.cityInfoClicked.observe(viewLifecycleOwner) {
            showContactSupportDialog()
        }
    }

    private fun showContactSupportDialog() {
        // The OK button only closes the dialog, while the neutral contact support button opens the
        // support page through the navigator.
        MBDialogFragment.Builder().withOrientation(DialogButtonOrientation.VERTICAL)
            .withTitle(getString(R.string.country_change_support_hint_title))
            .withMessage(getString(R.string.country_change_support_hint_message))
            .withPositiveButton(getString(R.string.okay)).addNeutralButton(
                getString(R.string.country_change_contact_support)
            ) {
                navigator.showSdkSupportPageActivity()
            }.build().show(requireActivity().supportFragmentManager, "tag.dialog.generic")
    }

    companion object {

        private const val ADDRESS_BUNDLE = "SHIPPING_ADDRESS"
        private const val COUNTRY = "COUNTRY"

        /**
         * Both values may be null, and the fragment then starts without that data; the callback is
         * optional as well.
         */
        fun newInstance(
            shippingAddress: ParkingCardShippingAddress?,
            countryName: String?,
            updateAddressEvent: ((ParkingCardShippingAddress) -> Unit)? = null,
        ): ParkingCardShippingAddressLeafPage =
            ParkingCardShippingAddressLeafPage().apply {
                arguments = Bundle().apply {
                    putSerializable(ADDRESS_BUNDLE, shippingAddress)
                    putSerializable(COUNTRY, countryName)
                }
                updateShippingAddressEvent = updateAddressEvent
            }
    }
}
