/*
 * Shows a page for ordering a parking card, binding its layout to ParkingCardOrderViewModel and
 * reacting to one-shot events that the view model emits. Each resume refreshes the view model's
 * data. After an order attempt the page shows a success or error dialog. It also opens the
 * shipping-address page or the profile screen through MapNavigator. An optional callback given at
 * creation runs after either dialog so the caller can refresh.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingOrderCardBinding
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ParkingCardOrderLeafPage : LeafPage() {

    companion object {
        /**
         * The callback is kept only in this instance's field; when it is null the dialogs still
         * appear but no caller refresh runs.
         */
        fun newInstance(updateEvent: (() -> Unit?)? = null): ParkingCardOrderLeafPage {
            val fragment = ParkingCardOrderLeafPage()
            fragment.updateDataEvent = updateEvent
            return fragment
        }
    }

    // ###################### Viewmodel ##################################################################
    private val orderViewModel by viewModel<ParkingCardOrderViewModel>()
    private val navigator by inject<MapNavigator>()

    private lateinit var viewBinding: LeafpageParkingOrderCardBinding
    private var updateDataEvent: (() -> Unit?)? = null

    override fun updateLeftIcon() = R.drawable.ic_arrow_start

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is a lateinit field, so onViewCreated and every observer rely on this method
        // having run first.
        viewBinding = LeafpageParkingOrderCardBinding.inflate(inflater, container, false)
        viewBinding.viewModel = orderViewModel
        // A lifecycle owner lets LiveData-driven layout expressions update while the view exists.
        viewBinding.lifecycleOwner = viewLifecycleOwner

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The address fields follow the switch; before the first toggle their visibility comes
        // from the layout.
        viewBinding.switchAddAddress.setOnCheckedChangeListener { _, isChecked ->
            viewBinding.addAddressGroup.isVisible = isChecked
        }

        subscribeToEvents()
    }

    override fun onResume() {
        super.onResume()

        //update data every time coming to this leaf page
        orderViewModel.updateData()
    }

    private fun subscribeToEvents() {
        orderViewModel.orderCardSuccessDialog.observe(viewLifecycleOwner) {
            // Null content means the event was already handled, so the dialog and callback are
            // skipped.
            it.getContentIfNotHandled() ?: return@observe
            val title = getString(R.string.mystar_parking_onboarding_order_card_sucess_popup_title)
            val message = getString(R.string.mystar_parking_onboarding_order_card_sucess_popup_message)
            // Only the success dialog closes the page when its button is pressed.
            showDialog(title, message, isCloseLeafPageOnButtonAction = true)
            updateDataEvent?.invoke()
        }
        orderViewModel.orderCardErrorDialog.observe(viewLifecycleOwner) {
            // The event carries a Boolean: true selects the missing-parameter message, false the
            // generic error message.
            val isMissingParameter = it.getContentIfNotHandled() ?: return@observe
            val title = getString(R.string.mystar_parking_onboarding_order_card_error_popup_title)
            val message = when {
                isMissingParameter -> getString(R.string.mystar_parking_onboarding_order_card_error_popup_missing_parameter_message)
                else -> getString(R.string.mystar_parking_onboarding_order_card_error_popup_message)
            }
            showDialog(title, message)
            updateDataEvent?.invoke()
        }

        orderViewModel.openAddNewAddress.observe(viewLifecycleOwner) {
            // Both values of the pair go to the address page, and the address it returns is passed
            // back into the view model.
            it.getContentIfNotHandled()?.let { content ->
                navigator.showParkingCardShippingAddressLeafPage(content.first, content.second) { shippingAddress ->
                    orderViewModel.updateShippingAddress(shippingAddress)
                }
            }
        }

        orderViewModel.updateProfileSectionEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                navigator.showProfileActivity()
            }
        }
    }

    private fun showDialog(title: String, message: String, isCloseLeafPageOnButtonAction: Boolean = false) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(title)
            .withMessage(message)
            .withPositiveButton(getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_missing_preconditions_popup_close_button)) {
                when {
                    // When the flag is false, pressing the button runs nothing here.
                    isCloseLeafPageOnButtonAction -> dismiss()
                }
            }
        dialog.build().show(parentFragmentManager, "tag.dialog.generic")
    }
}
