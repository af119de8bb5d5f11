/*
 * Shows a leaf page where the user views and changes parking data-sharing consent for an
 * onboarding record passed in as a serialized argument. The layout is data-bound to the view
 * model. The UI is built either straight from the argument or, when there is none, after the view
 * model refreshes the data and posts it through updateUi. View-model events then drive side
 * effects: opening the profile screen, showing the license plate dialog or a sub-user notice,
 * dismissing the page, and calling the caller's updateData callback.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.dataconsent

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingDataConsentBinding
import com.ixtatia.ris.enterprise.mymap.domain.parking.LicensePlateScreenTag
import com.ixtatia.ris.enterprise.mymap.domain.parking.LicensePlateValidationData
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnboardingConsentType
import com.ixtatia.ris.enterprise.mymap.features.parking.LicensePlateEditDialogFragment
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.paymentconsent.ParkingPaymentConsentAdapter
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import com.ixtatia.ris.enterprise.shared.utils.Throttle
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ParkingDataConsentLeafPage : LeafPage() {
    private val dataConsentViewModel: ParkingDataConsentViewModel by viewModel()
    private lateinit var binding: LeafpageParkingDataConsentBinding
    private val navigator: MapNavigator by inject()
    /**
     * Supplied by newInstance and kept on the instance rather than in the arguments bundle; each
     * ?.invoke does nothing while it is null.
     */
    private var updateData: (() -> Unit)? = null
    /**
     * Set when the profile screen is opened, so that only the next onResume refreshes profile data
     * and then clears it.
     */
    private var isEditProfileClicked: Boolean = false
    /**
     * Assigned in showLicensePlateEditDialog just before the dialog builder reads it.
     */
    private lateinit var licensePlateValidationData: LicensePlateValidationData
    /**
     * Every dismiss triggered by dismissScreen is routed through this throttle, built with
     * DELAY_TO_NAVIGATE (2000 ms).
     */
    private val navigateThrottle = Throttle(DELAY_TO_NAVIGATE)
    override val animationType = AnimationUtils.Slide.HORIZONTAL

    @DrawableRes
    override fun updateLeftIcon(): Int {
        return R.drawable.ic_arrow_start
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting viewModel and lifecycleOwner lets the layout's binding expressions observe
        // view-model data for the lifetime of the view.
        binding = LeafpageParkingDataConsentBinding.inflate(inflater, container, false).apply {
            viewModel = dataConsentViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before setupUi or the refresh call, so a later updateUi event
        // reaches setupUi.
        subscribeToEvents()
        // If the argument is null or is not an OnBoarding, the view model fetches the data and
        // setupUi runs later from the updateUi observer.
        onBoarding?.let {
            setupUi(it)
        } ?: dataConsentViewModel.updateOnboardingData()
    }

    /**
     * Can run several times, once from onViewCreated and again on each updateUi event; each run
     * replaces the switch listener and the list adapter.
     */
    private fun setupUi(data: OnBoarding) {
        dataConsentViewModel.getDataConsentValidation(data.dataSharingConsent)
        dataConsentViewModel.updateToggleStatus(dataConsentViewModel.getConsentStatus(data))
        dataConsentViewModel.updateUserData()
        binding.switchToc.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                dataConsentViewModel.updateDataConsent(isChecked)
            }
        }
        with(binding.rlDataConsentContainer) {
            layoutManager = LinearLayoutManager(context)
            val parkingPaymentConsentAdapter =
                ParkingPaymentConsentAdapter(OnboardingConsentType.DATA_SHARING_CONSENT_PARKING) { _, tocURL ->
                    tocURL?.let { navigateToProviderTocPage(tocURL) }
                }
            parkingPaymentConsentAdapter.setPaymentConsentList(data.paymentConsentProvider)
            adapter = parkingPaymentConsentAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        if (isEditProfileClicked) {
            isEditProfileClicked = false
            // Refreshes profile data the user may have changed in the profile screen.
            dataConsentViewModel.updateUserProfileData()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        updateData?.invoke()
    }

    private fun subscribeToEvents() {
        dataConsentViewModel.updateOnboardingData.observe(viewLifecycleOwner) {
            updateData?.invoke()
        }

        dataConsentViewModel.editLicensePlateClicked.observe(viewLifecycleOwner) {
            // Sub users cannot edit the plate, so they get an informational dialog with only an OK
            // button.
            if (dataConsentViewModel.isSubUser) {
                MBDialogFragment.Builder().withTitle(getString(R.string.mystar_parking_automatic_access_and_pay_license_plate_text))
                    .withMessage(getString(R.string.mystar_parking_invalid_license_plate_popup_message_for_sub_user))
                    .withPositiveButton(getString(R.string.mystar_menu_transaction_parking_detail_popup_ok_button))
                    .build().show(childFragmentManager, "tag.dialog.generic")
            } else {
                // Passes the lazily read argument, which may be null.
                showLicensePlateEditDialog(onBoarding)
            }
        }

        dataConsentViewModel.editProfileClicked.observe(viewLifecycleOwner) {
            isEditProfileClicked = true
            navigator.showProfileActivity()
        }

        dataConsentViewModel.updateUi.observe(viewLifecycleOwner) {
            setupUi(it.peekContent())
        }

        dataConsentViewModel.dismissScreen.observe(viewLifecycleOwner) {
            // Closes the page after the view model asks for it.
            navigateThrottle.attempt { dismiss() }
        }
    }

    /**
     * To show user/vehicle license plate edit dialog.
     */
    private fun showLicensePlateEditDialog(onBoarding: OnBoarding?) {
        // Save starts enabled only when isLicensePlateValid is exactly true, so a null value
        // counts as invalid.
        licensePlateValidationData =
            dataConsentViewModel.getLicensePlateValidationData(onBoarding?.dataSharingConsent)
        LicensePlateEditDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_parking_automatic_access_and_pay_license_plate_text))
            .withPositiveButton(
                getString(R.string.mymap_poidetail_save_title),
                buttonEnable = licensePlateValidationData.isLicensePlateValid == true
            )
            .withNegativeButton(getString(R.string.mystar_map_search_categories_parking_dialog_cancel))
            .withTagName(LicensePlateScreenTag.PARKING_DATA_CONSENT)
            .withFormatCheck(licensePlateValidationData, true)
            .withDismissCallBack {
                // When the dialog closes, user data is requested again with 5000 ms passed as the
                // delay, then the onboarding data is refreshed.
                dataConsentViewModel.updateUserData(DELAY_TO_FETCH_LICENSE_PLATE)
                dataConsentViewModel.updateOnboardingData()
            }
            .build().show(childFragmentManager, null)
    }

    private fun navigateToProviderTocPage(tocURL: String) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(tocURL)
            )
            // Opens the provider's terms URL in whatever app handles ACTION_VIEW. If no app does,
            // the exception is logged and the page stays open.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val errorMessage = "No activity found to open link $tocURL"
            MyStarLogger.e(errorMessage)
        }
    }

    /**
     * Lazy, so the bundle is read on first access. On API 33 and later the typed getSerializable
     * is used; older versions use an unchecked call with a safe cast that yields null for any
     * other type.
     */
    private val onBoarding: OnBoarding? by lazy {
        arguments?.run {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializable(
                    PARKING_NOTIFICATION_VEHICLE_DATA_PROVIDER,
                    OnBoarding::class.java
                )

                else -> getSerializable(PARKING_NOTIFICATION_VEHICLE_DATA_PROVIDER) as? OnBoarding
            }
        }
    }

    companion object {
        private const val DELAY_TO_FETCH_LICENSE_PLATE: Long = 5000
        private const val PARKING_DATA_CONSENT = "Parking Data Consent"
        /**
         * Bundle key shared by newInstance when writing and by onBoarding when reading.
         */
        const val PARKING_NOTIFICATION_VEHICLE_DATA_PROVIDER =
            "paymentVehicleDataProvider"

        private const val DELAY_TO_NAVIGATE: Long = 2000

        /**
         * A null onBoarding is stored as is, and the page then loads its data through
         * updateOnboardingData.
         */
        fun newInstance(
            onBoarding: OnBoarding?,
            updateDataEvent: (() -> Unit)? = null
        ): ParkingDataConsentLeafPage {
            val leaf = ParkingDataConsentLeafPage()
            val args = Bundle()
            args.putSerializable(PARKING_NOTIFICATION_VEHICLE_DATA_PROVIDER, onBoarding)
            leaf.arguments = args
            leaf.updateData = updateDataEvent
            return leaf
        }
    }
}
