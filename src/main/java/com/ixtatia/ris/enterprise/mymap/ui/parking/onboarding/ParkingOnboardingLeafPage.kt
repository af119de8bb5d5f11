/*
 * Shows the parking onboarding details and the status of the user's parking access cards, using an
 * OnBoarding passed in through the fragment arguments. newInstance stores the OnBoarding in the
 * arguments. The lazy onboarding property reads it back, and onViewCreated hands it to
 * ParkingOnboardingViewModel after the data-bound layout has been inflated. From then on the page
 * reacts only to view model events, turning each into a dialog or a navigator call. Deleting a
 * card runs in three steps: a confirmation dialog calls deleteParkingCard and shows the shared
 * progress dialog, then the success or error observer closes that dialog and shows the result.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingOnboardingBinding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessPayStatusItem
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Leaf page to display parking onboarding details with status of parking access cards
 */
class ParkingOnboardingLeafPage : LeafPage() {

    companion object {

        /**
         * Argument key used both to write the OnBoarding in newInstance and to read it back in the
         * lazy onboarding property, so the two must stay the same.
         */
        const val PARKING_ONBOARDING = "onboardingData"

        fun newInstance(onboarding: OnBoarding): ParkingOnboardingLeafPage {
            val fragmentArgs = Bundle()
            // Stores the OnBoarding as a Serializable so it is restored along with the fragment's
            // arguments.
            fragmentArgs.putSerializable(PARKING_ONBOARDING, onboarding)
            val fragment = ParkingOnboardingLeafPage()
            fragment.arguments = fragmentArgs
            return fragment
        }
    }

    /**
     * OnBoarding view model
     */
    private val onBoardingViewModel: ParkingOnboardingViewModel by viewModel()

    /**
     * MapNavigator instance to navigate to new leaf pages
     */
    private val navigator: MapNavigator by inject()

    /**
     * Delete progress dialog instance
     */
    private val cardDeleteProgressDialog = DeleteProgressDialog()

    /**
     * Onboarding instance
     */
    private val onboarding: OnBoarding? by lazy {
        // If there are no arguments or the key is missing, this gives null, so updateData is
        // skipped and the order button in the delete success dialog does nothing.
        arguments?.getSerializable(PARKING_ONBOARDING) as OnBoarding?
    }

    override fun updateLeftIcon() = R.drawable.ic_chevron_left

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LeafpageParkingOnboardingBinding.inflate(inflater, container, false)
        binding.viewModel = onBoardingViewModel
        // The binding needs a lifecycle owner so that LiveData expressions in the layout refresh;
        // the view lifecycle is used because the view can be destroyed while the fragment lives
        // on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Get onBoarding details
        onboarding?.let { onBoardingViewModel.updateData(it) }
        subscribeToEvents()
    }

    /**
     * Subscribe to view model events
     */
    private fun subscribeToEvents() {
        onBoardingViewModel.showDeletionConfirmationDialog.observe(viewLifecycleOwner, Observer {
            // accessPay is the card item the user chose to delete; its accessId and accessType are
            // later passed to deleteParkingCard.
            it.contentIfNotHandled?.let { accessPay ->
                showDeleteConfirmationDialog(accessPay)
            }
        })

        onBoardingViewModel.showDeletionSuccessDialog.observe(viewLifecycleOwner, Observer {
            // Closes the progress dialog that the confirmation dialog's delete button opened; the
            // error observer below does the same, so the spinner closes whichever way the deletion
            // ends.
            cardDeleteProgressDialog.dismiss()
            showDeleteSuccessDialog()
        })

        onBoardingViewModel.showDeletionErrorDialog.observe(viewLifecycleOwner, Observer {
            cardDeleteProgressDialog.dismiss()
            showDialog(getString(R.string.mystar_parking_automatic_access_and_pay_parking_card_not_deleted_popup_title),
                    getString(R.string.mystar_parking_automatic_access_and_pay_parking_card_not_deleted_popup_message))

        })

        onBoardingViewModel.showCardOrderLeafPage.observe(viewLifecycleOwner, Observer {
            // Navigates with the OnBoarding carried by the event, not with the copy read from the
            // arguments.
            it.contentIfNotHandled?.let { onBoarding ->
                navigator.showParkingCardOrderLeafPage(onBoarding)
            }
        })

        onBoardingViewModel.showTariffDetailLeafPage.observe(viewLifecycleOwner, Observer {
            it.contentIfNotHandled?.let { tariffInfo ->
                navigator.showParkingTariffDetailLeafPage(tariffInfo)
            }
        })

        onBoardingViewModel.showParkingConsentMissingDialog.observe(viewLifecycleOwner, Observer {
            // Unlike the other event observers, this one reads the event with peekContent rather
            // than contentIfNotHandled, and the wrapper itself is null-checked.
            it?.peekContent()?.let { errorConfig ->
                if(errorConfig.isPaymentMethodRejected()){
                    // A rejected payment method gets a dialog that offers to reactivate the card;
                    // any other missing consent or precondition gets the information-only dialog.
                    showCardDeactivatedDialog(errorConfig)
                }else{
                    showMissingConsentDialog(errorConfig)
                }
            }
        })
    }

    /**
     * Show card deactivated dialog based on the error config when ever a payment method rejected
     */
    private fun showCardDeactivatedDialog(errorConfig: ParkingCardErrorConfig) {
        ParkingCardDeactivatedDialog.Builder()
                .withTitle(errorConfig.errorTitle)
                .addErrorConfig(errorConfig)
                .withPositiveButton(getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_button_title)) {
                    // The activating notice is shown as soon as the button is pressed, before the
                    // reactivation request and without waiting for its result.
                    showDialog(
                            getString(R.string.mystar_parking_automatic_access_and_pay_deactivated_parking_cards_activating_popup_title),
                            getString(R.string.mystar_parking_automatic_access_and_pay_deactivated_parking_cards_activating_popup_message)
                    )
                    // With no accessId the notice still appears, but no reactivation is requested.
                    errorConfig.accessId?.let { accessId ->
                        onBoardingViewModel.reactivateParkingCard(accessId, errorConfig.accessType)
                    }
                }
                .withNeutralButton(getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_payment_rejected_popup_go_to_payment_methods_button))
                .withNegativeButton(getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_missing_preconditions_popup_close_button))
                .withOrientation(DialogButtonOrientation.VERTICAL)
                .build()
                .show(parentFragmentManager, null)

    }

    /**
     * Show error dialog when required precondition is not met
     */
    private fun showMissingConsentDialog(errorConfig: ParkingCardErrorConfig) {
        ParkingMissingConsentDialogFragment.Builder()
                .withTitle(errorConfig.errorTitle)
                .withPositiveButton(getString(R.string.close_dialog_more_information))
                .addErrorConfig(errorConfig)
                .build()
                .show(parentFragmentManager, null)
    }

    /**
     * Show confirmation dialog to delete parking card
     * Delete button is positive
     */
    private fun showDeleteConfirmationDialog(accessPay: AccessPayStatusItem) {
        val builder = MBDialogFragment.Builder()
        builder.withTitle(getString(R.string.mystar_parking_automatic_access_and_pay_delete_parking_card_popup_title))
        builder.withMessage(getString(R.string.mystar_parking_automatic_access_and_pay_delete_parking_card_popup_message))
        builder.withNegativeButton(getString(R.string.mystar_map_search_categories_parking_dialog_cancel))
        // The delete request and the progress dialog both start from this button; the dialog stays
        // open until showDeletionSuccessDialog or showDeletionErrorDialog emits.
        builder.withPositiveButton(getString(R.string.mystar_parking_automatic_access_and_pay_popup_delete_button)) {
            onBoardingViewModel.deleteParkingCard(accessPay.accessId, accessPay.accessType)
            // cardDeleteProgressDialog is one instance created with the fragment and reused, so
            // each deletion shows the same dialog object again.
            cardDeleteProgressDialog.show(parentFragmentManager, null)
        }
        builder.build().show(parentFragmentManager, null)
    }

    /**
     * Show dialog confirming that the parking card was deleted
     * Ordering a new parking card is positive
     */
    private fun showDeleteSuccessDialog() {
        val builder = MBDialogFragment.Builder()
        builder.withTitle(getString(R.string.mystar_parking_automatic_access_and_pay_parking_card_deleted_popup_title))
        builder.withMessage(getString(R.string.mystar_parking_automatic_access_and_pay_parking_card_deleted_confirmation_popup_message))
        builder.withNegativeButton(getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_missing_preconditions_popup_close_button))
        builder.withPositiveButton(getString(R.string.mystar_parking_automatic_access_and_pay_parking_card_deleted_popup_order_new_parking_card_button)) {
            // Reuses the OnBoarding from the fragment arguments to open the card order page, so no
            // new data is fetched for the order flow.
            onboarding?.let { navigator.showParkingCardOrderLeafPage(it) }
        }
        builder.withOrientation(DialogButtonOrientation.VERTICAL)
        builder.build().show(parentFragmentManager, null)
    }

    /**
     * Show dialog with a close button
     * @param title MBDialog Title
     * @param body MBDialog Body
     */
    private fun showDialog(title: String, body: String) {
        val builder = MBDialogFragment.Builder()
        builder.withTitle(title)
        builder.withMessage(body)
        // The single button only closes the dialog; no action lambda is attached.
        builder.withPositiveButton(getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_missing_preconditions_popup_close_button))
        builder.build().show(parentFragmentManager, null)
    }
}
