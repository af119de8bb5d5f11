/*
 * Shows the parking access-and-pay onboarding screen, binding its layout to
 * AccessPayOnboardingViewModel and turning the view model's one-shot events into dialogs and
 * leaf-page navigations. Data comes either from an OnBoarding placed in the arguments by
 * newInstance or, when that is absent, from updateOnboardingData. Most pages opened from here get
 * a callback that calls updateOnboardingData again, so the screen refetches when the user comes
 * back. Every navigation goes through the same Throttle, and every dialog built by showDialog
 * replaces the one kept in progressDialog. The view model follows this fragment's lifecycle from
 * onCreate to onDestroy.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingOnboardingAccessPayBinding
import com.ixtatia.ris.enterprise.mymap.domain.parking.BookingErrorType
import com.ixtatia.ris.enterprise.mymap.domain.parking.LicensePlateScreenTag
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessPayStatusItem
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.AccessType
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.DeactivationReason
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding
import com.ixtatia.ris.enterprise.mymap.features.parking.LicensePlateEditDialogFragment
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.shared.utils.Throttle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingCardErrorConfig

class AccessPayOnboardingLeafPage : LeafPage() {
    /**
     * Koin's viewModel delegate scopes the view model to this fragment, so it outlives view
     * re-creation and keeps its state and pending events.
     */
    private val accessPayViewModel by viewModel<AccessPayOnboardingViewModel>()
    private val navigator by inject<MapNavigator>()
    /**
     * One Throttle, created with DELAY_TO_NAVIGATE (2000 ms), is shared by every navigation path.
     * Event-driven navigations and dialog-button navigations therefore share the same attempt
     * window.
     */
    private val navigateThrottle = Throttle(DELAY_TO_NAVIGATE)
    /**
     * Holds the last dialog built by showDialog. Only showDialog writes it, so the activation
     * progress dialog and the error dialogs replace one another instead of stacking.
     */
    private var progressDialog: MBDialogFragment? = null

    override fun updateLeftIcon() = R.drawable.ic_arrow_start

    override fun createContentView(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the view is returned to the caller rather than added to
        // parent here.
        val binding = LeafpageParkingOnboardingAccessPayBinding
            .inflate(layoutInflater, parent, false)
        binding.viewModel = accessPayViewModel
        // Binding LiveData to the view lifecycle stops layout updates once the view is destroyed,
        // even while the fragment itself is still alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added here and removed in onDestroy, so the view model receives lifecycle callbacks for
        // the fragment's whole life rather than only the view's.
        lifecycle.addObserver(accessPayViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On API 33 and above the typed getSerializable overload is used. Older versions use the
        // untyped call with a safe cast, so a value of another type yields null.
        val data = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> this.arguments?.getSerializable(PARKING_ONBOARDING, OnBoarding::class.java)
            else -> this.arguments?.getSerializable(PARKING_ONBOARDING) as? OnBoarding
        }
        // Passed-in data is shown directly. Without it (for example newInstance(null)), the view
        // model loads the onboarding data itself.
        if (data != null) {
            accessPayViewModel.updateData(data)
        } else {
            accessPayViewModel.updateOnboardingData()
        }
        // Subscribing with viewLifecycleOwner on each onViewCreated is safe to repeat, because the
        // previous view's observers are removed when that view is destroyed.
        subscribeToEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(accessPayViewModel)
    }

    private fun subscribeToEvents() {
        accessPayViewModel.showDeletionConfirmationDialog.observe(
            viewLifecycleOwner,
        ) { it ->
            it.getContentIfNotHandled()?.let {
                // The event content is the AccessPayStatusItem whose accessId and accessType the
                // delete call later uses.
                showDeleteConfirmationDialog(it)
            }
        }
        accessPayViewModel.showDeletionSuccessDialog.observe(
            viewLifecycleOwner,
        ) {
            // The delete button state is reset before the handled check, so this reset also runs
            // when an already consumed event is redelivered.
            accessPayViewModel.updateUhfDeleteButtonState(false)
            it.getContentIfNotHandled()?.let { showDeleteSuccessDialog() }
        }
        accessPayViewModel.showDeletionErrorDialog.observe(
            viewLifecycleOwner,
        ) {
            accessPayViewModel.updateUhfDeleteButtonState(false)
            // The error content is a pair whose first element is a BookingErrorType. Only
            // ERROR_PARKING_TRANSACTION_ALREADY_IN_PROGRESS gets its own body text; any other type
            // shows the generic card-not-deleted message.
            it.getContentIfNotHandled()
                ?.let { errorMessage ->
                    showDialog(
                        title = getString(R.string.mystar_parking_automatic_access_and_pay_parking_card_not_deleted_popup_title),
                        body = if (errorMessage.first == BookingErrorType.ERROR_PARKING_TRANSACTION_ALREADY_IN_PROGRESS) {
                            getString(R.string.mystar_parking_access_and_pay_transaction_in_progress_error_popup_message)
                        } else {
                            getString(R.string.mystar_parking_automatic_access_and_pay_parking_card_not_deleted_popup_message)
                        },
                    )
                }
        }

        accessPayViewModel.showCardOrderLeafPage.observe(
            viewLifecycleOwner,
        ) {
            it.getContentIfNotHandled()?.let {
                // Returning from the card order page refetches onboarding data, so a newly ordered
                // card appears without a manual reload.
                navigateThrottle.attempt {
                    navigator.showParkingCardOrderLeafPage {
                        accessPayViewModel.updateOnboardingData()
                    }
                }
            }
        }

        accessPayViewModel.showTariffDetailLeafPage.observe(
            viewLifecycleOwner,
        ) { tariffs ->
            tariffs.getContentIfNotHandled()?.let {
                navigateThrottle.attempt {
                    // Unlike the other navigations, the tariff page gets no return callback, so
                    // coming back does not refetch data.
                    navigator.showParkingTariffDetailLeafPage(it)
                }
            }
        }

        accessPayViewModel.showMissingPreconditionDialog.observe(
            viewLifecycleOwner,
        ) { event ->
            if (event != null) {
                // This reads the content with the handled check used by most observers here. A
                // redelivered value therefore does not show the dialog again.
                event.getContentIfNotHandled()?.let { errorConfig ->
                    if (DeactivationReason.PAYMENT_METHOD_REJECTED == errorConfig.deactivationReason) {
                        // A rejected payment method gets the card-deactivated dialog with
                        // reactivate and payment-method buttons. Every other reason, including
                        // null, opens the missing-consent list.
                        showCardLicenseDeactivatedDialog(errorConfig)
                    } else {
                        showMissingConsentDialog(errorConfig)
                    }
                }
            }
        }

        accessPayViewModel.showPreferredPaymentLeafPage.observe(
            viewLifecycleOwner,
        ) {
            it.getContentIfNotHandled()?.let { paymentCardMethod ->
                navigateThrottle.attempt {
                    navigator.showParkingPreferredPaymentLeafPage(paymentCardMethod) {
                        accessPayViewModel.updateOnboardingData()
                    }
                }
            }
        }

        accessPayViewModel.showParkingPaymentConsentLeafPage.observe(
            viewLifecycleOwner,
        ) {
            it.getContentIfNotHandled()?.let { data ->
                navigateThrottle.attempt {
                    navigator.showParkingPaymentConsentLeafPage(data) {
                        accessPayViewModel.updateOnboardingData()
                    }
                }
            }
        }

        accessPayViewModel.showParkingDataConsentLeafPage.observe(
            viewLifecycleOwner,
        ) {
            it.getContentIfNotHandled()?.let { data ->
                navigateThrottle.attempt {
                    navigator.showParkingDataConsentLeafPage(data) {
                        accessPayViewModel.updateOnboardingData()
                    }
                }
            }
        }

        // The event's content is used only as a trigger. return@observe skips an already handled
        // event.
        accessPayViewModel.showActivationErrorDialog.observe(
            viewLifecycleOwner,
        ) {
            // An already handled event ends the observer here, so a redelivered value shows no
            // dialog.
            it.getContentIfNotHandled() ?: return@observe
            // Going through showDialog dismisses the activation progress dialog opened by
            // reactivateUhfLicense before the error appears.
            showDialog(
                title = getString(R.string.mystar_parking_automatic_access_and_pay_activate_license_plate_recognition_error_popup_title),
                body = getString(R.string.mystar_parking_automatic_access_and_pay_activate_license_plate_recognition_error_popup_message),
            )
        }

        accessPayViewModel.showDeactivationErrorDialog
            .observe(viewLifecycleOwner) {
                // Same pattern as the deletion error: the transaction-in-progress type gets its
                // own body text, and any other type shows the generic deactivation error.
                it.getContentIfNotHandled()?.let { errorMessage ->
                    showDialog(
                        title = getString(R.string.mystar_parking_automatic_access_and_pay_deactivate_license_plate_recognition_error_popup_title),
                        body = if (errorMessage.first == BookingErrorType.ERROR_PARKING_TRANSACTION_ALREADY_IN_PROGRESS) {
                            getString(R.string.mystar_parking_access_and_pay_transaction_in_progress_error_popup_message)
                        } else {
                            getString(R.string.mystar_parking_automatic_access_and_pay_deactivate_license_plate_recognition_error_popup_message)
                        },
                    )
                }
            }
        accessPayViewModel.updateLicensePlate.observe(
            viewLifecycleOwner,
        ) {
            it.getContentIfNotHandled() ?: return@observe
            // Sub-users get only an informational dialog and cannot edit the plate.
            if (accessPayViewModel.isSubUser()) {
                val builder = MBDialogFragment.Builder()
                builder.withTitle(getString(R.string.mystar_parking_automatic_access_and_pay_license_plate_text))
                builder.withMessage(getString(R.string.mystar_parking_invalid_license_plate_popup_message_for_sub_user))
                val action = getString(R.string.mystar_menu_transaction_parking_detail_popup_ok_button)
                builder.withPositiveButton(action)
                builder.build().show(childFragmentManager, null)
            } else {
                // dataSharingConsent is null when no onboarding data is loaded yet, and it is
                // passed on unchanged to the validation lookup.
                val data = accessPayViewModel.getOnBoarding()?.dataSharingConsent
                val licensePlateData = accessPayViewModel.getLicensePlateValidationData(data)
                val builder = LicensePlateEditDialogFragment.Builder()
                builder.withTitle(getString(R.string.mystar_parking_automatic_access_and_pay_license_plate_text))
                // The save button starts enabled only when isLicensePlateValid is exactly true; a
                // null value counts as invalid.
                builder.withPositiveButton(
                    getString(R.string.mymap_poidetail_save_title),
                    null,
                    licensePlateData.isLicensePlateValid == true,
                )
                builder.withNegativeButton(getString(R.string.mystar_map_search_categories_parking_dialog_cancel))
                builder.withTagName(LicensePlateScreenTag.ACCESS_PAY)
                builder.withFormatCheck(licensePlateData, true)
                builder.withDismissCallBack {
                    // The callback runs on any dismissal, saved or cancelled. It refetches after
                    // DELAY_AFTER_LICENSE_PLATE_UPDATE (2000 ms) so that the request sees the
                    // updated plate.
                    accessPayViewModel.updateOnboardingData(delayBeforeGettingOnboardingData = DELAY_AFTER_LICENSE_PLATE_UPDATE)
                }
                builder.build().show(childFragmentManager, "tag.dialog.generic")
            }
        }

        accessPayViewModel.showDeactivatedReasonDialogEvent
            .observe(viewLifecycleOwner) {
                // This consumes the event like the missing-precondition observer, so a redelivered
                // value does not reopen the dialog.
                it.getContentIfNotHandled()?.let { payStatus ->
                    showDeactivatedReasonDialog(payStatus)
                }
            }
    }

    /**
     * Offers reactivation, a jump to payment methods, or closing. The close and payment-method
     * paths reset the activate button state for that access type, while reactivation leads to a
     * progress dialog instead.
     */
    private fun showCardLicenseDeactivatedDialog(errorConfig: ParkingCardErrorConfig) {
        ParkingCardDeactivatedDialog.Builder()
            .withTitle(errorConfig.errorTitle)
            .addErrorConfig(errorConfig)
            .withPositiveButton(accessPayViewModel.getReactivateButtonText(errorConfig.accessType)) {
                reactivateUhfLicense(errorConfig)
            }
            .withNeutralButton(
                getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_payment_rejected_popup_go_to_payment_methods_button),
            ) {
                goToPaymentMethod(errorConfig.accessType)
            }
            .withNegativeButton(getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_missing_preconditions_popup_close_button)) {
                accessPayViewModel.updateUhfLicenseActivateButtonState(false, errorConfig.accessType)
            }
            .withOrientation(DialogButtonOrientation.VERTICAL)
            .build().show(parentFragmentManager, null)
    }

    /**
     * The reactivate button acts only when payStatus.accessId is non-null. It sets
     * activateInProgress before starting activation so the UI shows progress immediately. If
     * licensePlateActivateDeactivateItem is null, only the activation call runs.
     */
    private fun showDeactivatedReasonDialog(payStatus: AccessPayStatusItem) {
        val builder = MBDialogFragment.Builder()
        builder.withTitle(getString(R.string.mystar_parking_onboarding_license_plate_recognition_deactivated_popup_title))
        val message = accessPayViewModel.getDeactivateReasonMessage(payStatus)
        builder.withMessage(message)
        builder.withPositiveButton(getString(R.string.mystar_parking_onboarding_license_plate_recognition_deactivated_popup_reactivate_button)) {
            payStatus.accessId?.let {
                accessPayViewModel.licensePlateActivateDeactivateItem?.activateInProgress?.set(
                    true,
                )
                accessPayViewModel.activateLicensePlateRecognition(it)
            }
        }
        builder.withNegativeButton(getString(R.string.mystar_parking_automatic_access_and_pay_popup_close_button))
        builder.build().show(parentFragmentManager, "tag.dialog.generic")
    }

    /**
     * The progress dialog is shown even when accessId is null, in which case no reactivation
     * request is sent. A later activation error replaces it through showDialog.
     */
    private fun reactivateUhfLicense(errorConfig: ParkingCardErrorConfig) {
        val title =
            getString(R.string.mystar_parking_automatic_access_and_pay_deactivated_parking_cards_activating_popup_title)
        val body =
            getString(R.string.mystar_parking_automatic_access_and_pay_deactivated_parking_cards_activating_popup_message)
        showDialog(title, body)
        errorConfig.accessId?.let { accessId ->
            accessPayViewModel.reactivateUhfLicense(accessId, errorConfig.accessType)
        }
    }

    /**
     * The button state is reset first, so it is cleared even when no paymentCardMethod exists and
     * no navigation happens.
     */
    private fun goToPaymentMethod(accessType: AccessType) {
        accessPayViewModel.updateUhfLicenseActivateButtonState(false, accessType)
        val data = accessPayViewModel.getOnBoarding()
        data?.paymentCardMethod?.let { paymentCardMethod ->
            navigateThrottle.attempt {
                navigator.showParkingPreferredPaymentLeafPage(paymentCardMethod) {
                    accessPayViewModel.updateOnboardingData()
                }
            }
        }
    }

    /**
     * Each consent item routes by its DeactivationReason to the matching leaf page. Reasons other
     * than the three handled ones do nothing, and the positive button only closes the dialog.
     */
    private fun showMissingConsentDialog(errorConfig: ParkingCardErrorConfig) {
        ParkingMissingConsentDialog.Builder()
            .withTitle(errorConfig.errorTitle)
            .withPositiveButton(
                getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_missing_preconditions_popup_close_button),
            )
            .addErrorConfig(errorConfig)
            .withConsentItemCallBack(
                ParkingMissingConsentDialog.ConsentItemListener { itemType ->
                    when (itemType) {
                        DeactivationReason.PAYMENT_METHOD_REJECTED -> navigateToPreferredPaymentLeafPage()
                        DeactivationReason.PAYMENT_CONSENT_MISSING -> navigateToPaymentConsentLeafPage()
                        DeactivationReason.DATA_SHARING_CONSENT_MISSING -> navigateTotDataConsentLeafPage()
                        else -> {}
                    }
                },
            )
            .build().show(parentFragmentManager, null)
    }

    /**
     * Does nothing when onboarding data or its paymentCardMethod is not loaded.
     */
    private fun navigateToPreferredPaymentLeafPage() {
        accessPayViewModel.getOnBoarding()?.paymentCardMethod?.let { paymentCardMethod ->
            navigateThrottle.attempt {
                navigator.showParkingPreferredPaymentLeafPage(paymentCardMethod) {
                    accessPayViewModel.updateOnboardingData()
                }
            }
        }
    }

    /**
     * Does nothing when no onboarding data is loaded. The whole OnBoarding object is passed to the
     * consent page.
     */
    private fun navigateToPaymentConsentLeafPage() {
        val data = accessPayViewModel.getOnBoarding()
        data?.let {
            navigateThrottle.attempt {
                navigator.showParkingPaymentConsentLeafPage(data) {
                    accessPayViewModel.updateOnboardingData()
                }
            }
        }
    }

    /**
     * Same null rule as the payment consent path, but it opens the data-sharing consent page.
     */
    private fun navigateTotDataConsentLeafPage() {
        val data = accessPayViewModel.getOnBoarding()
        data?.let {
            navigateThrottle.attempt {
                navigator.showParkingDataConsentLeafPage(data) {
                    accessPayViewModel.updateOnboardingData()
                }
            }
        }
    }

    /**
     * Confirming starts the deletion and marks the delete button busy. The success and error
     * observers later set it back to false.
     */
    private fun showDeleteConfirmationDialog(accessPay: AccessPayStatusItem) {
        val builder = MBDialogFragment.Builder()
        builder.withTitle(getString(R.string.mystar_parking_automatic_access_and_pay_delete_parking_card_popup_title))
        builder.withMessage(getString(R.string.mystar_parking_automatic_access_and_pay_delete_parking_card_popup_message))
        builder.withNegativeButton(getString(R.string.mystar_map_search_categories_parking_dialog_cancel))
        builder.withPositiveButton(getString(R.string.mystar_parking_automatic_access_and_pay_popup_delete_button)) {
            accessPayViewModel.deleteParkingCard(
                accessPay.accessId,
                accessPay.accessType,
            )
            accessPayViewModel.updateUhfDeleteButtonState(true)
        }
        builder.build().show(parentFragmentManager, "tag.dialog.generic")
    }

    /**
     * Ordering a new card from this dialog is offered always, but it navigates only when
     * onboarding data is loaded.
     */
    private fun showDeleteSuccessDialog() {
        val builder = MBDialogFragment.Builder()
        builder.withTitle(getString(R.string.mystar_parking_automatic_access_and_pay_parking_card_deleted_popup_title))
        builder.withMessage(getString(R.string.mystar_parking_automatic_access_and_pay_parking_card_deleted_confirmation_popup_message))
        builder.withNegativeButton(getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_missing_preconditions_popup_close_button))
        builder.withPositiveButton(
            getString(R.string.mystar_parking_automatic_access_and_pay_parking_card_deleted_popup_order_new_parking_card_button),
        ) {
            if (accessPayViewModel.getOnBoarding() != null) {
                navigateThrottle.attempt {
                    navigator.showParkingCardOrderLeafPage {
                        accessPayViewModel.updateOnboardingData()
                    }
                }
            }
        }
        builder.withOrientation(DialogButtonOrientation.VERTICAL)
        builder.build().show(parentFragmentManager, "tag.dialog.generic")
    }

    private fun showDialog(
        title: String,
        body: String,
    ) {
        // A dialog that was built but never added is dropped without dismiss. In both cases the
        // field is overwritten below.
        if (progressDialog != null && progressDialog?.isAdded == true) {
            progressDialog?.dismiss()
            progressDialog = null
        }
        val builder = MBDialogFragment.Builder()
        builder.withTitle(title)
        builder.withMessage(body)
        builder.withPositiveButton(getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_missing_preconditions_popup_close_button))
        // The new dialog is stored before it is shown, so the next showDialog call can dismiss it.
        progressDialog = builder.build()
        progressDialog?.show(parentFragmentManager, "tag.dialog.generic")
    }

    companion object {
        /**
         * Wait before refetching after the plate dialog closes, in milliseconds.
         */
        private const val DELAY_AFTER_LICENSE_PLATE_UPDATE = 2000L
        /**
         * Window passed to the shared navigation Throttle, in milliseconds.
         */
        private const val DELAY_TO_NAVIGATE = 2000L
        const val PARKING_ONBOARDING = "onboardingData"

        /**
         * A null onBoarding leaves arguments unset, which makes onViewCreated load the data
         * through the view model.
         */
        fun newInstance(onBoarding: OnBoarding?) =
            AccessPayOnboardingLeafPage().apply {
                onBoarding?.let {
                    arguments = Bundle().apply {
                        putSerializable(PARKING_ONBOARDING, it)
                    }
                }
            }
    }
}
