/*
 * A leaf page that works out which parking onboarding or consent page to open next, then opens it.
 * newInstance stores an onboarding type and a consents value in the argument bundle. onViewCreated
 * reads them back, passes each one present to the view model, and then subscribes to the view
 * model's LiveData events. Each navigation event opens the matching page through the navigator and
 * usually dismisses this one. An error event shows a generic dialog instead.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingOnboardingEntryBinding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.Consents
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoardingTypes
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ParkingOnboardingEntryLeafPage : LeafPage() {

    private val entryViewModel: ParkingOnboardingEntryViewModel by viewModel()
    private val navigator: MapNavigator by inject()
    /**
     * Stays null unless the arguments hold an OnBoardingTypes value; the three onboarding-page
     * observers use it only to decide whether to dismiss.
     */
    private var onBoardingTypes: OnBoardingTypes? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = LeafpageParkingOnboardingEntryBinding.inflate(inflater, container, false)
        binding.viewModel = entryViewModel
        // The view model observes the page's own lifecycle, while the binding uses
        // viewLifecycleOwner so its LiveData bindings stop when the view is destroyed.
        lifecycle.addObserver(entryViewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->
            val onBoardingTypeData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(ONBOARDING_TYPES, OnBoardingTypes::class.java)
            } else {
                bundle.getSerializable(ONBOARDING_TYPES) as? OnBoardingTypes
            }
            onBoardingTypeData?.let { onboardingTypes ->
                this.onBoardingTypes = onboardingTypes
                entryViewModel.navigateBasedOnType(onboardingTypes)
            }
        }
        // This block is independent of the one above: when both values are present, the type is
        // handled first and then the consents.
        arguments?.let { bundle ->
            val consentsData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(CONSENTS, Consents::class.java)
            } else {
                bundle.getSerializable(CONSENTS) as? Consents
            }
            consentsData?.let { consents ->
                entryViewModel.navigateBasedOnConsent(consents)
            }
        }
        // Subscribing after the view model calls still delivers their results, because LiveData
        // hands its latest value to a newly attached active observer.
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        // This observer does not go through getContentIfNotHandled, so the dialog is shown for
        // every value it receives.
        entryViewModel.onboardingApiError.observe(viewLifecycleOwner) {
            MBDialogFragment.Builder().apply {
                withMessage(getString(R.string.mystar_parking_something_went_wrong_message))
                withPositiveButton(getString(R.string.okay))
            }
                .build()
                .show(childFragmentManager, "tag.dialog.generic")
        }
        entryViewModel.openPreferredPaymentLeafPage.observe(viewLifecycleOwner) {
            // Navigation and dismissal happen only when the event content carries a non-null
            // payment card method.
            it.getContentIfNotHandled()?.paymentCardMethod?.let { paymentCardMethod ->
                navigator.showParkingPreferredPaymentLeafPage(paymentCardMethod)
                dismiss()
            }
        }
        entryViewModel.openPaymentMissingLeafPage.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { onBoarding ->
                navigator.showParkingPaymentConsentLeafPage(onBoarding)
                dismiss()
            }
        }
        entryViewModel.openNotificationDataLeafPage.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { onBoarding ->
                navigator.showParkingDataConsentLeafPage(onBoarding)
                dismiss()
            }
        }
        entryViewModel.openAccessPayOnBoardingLeafPage.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { onBoarding ->
                navigator.showParkingOnboardingAccessPayLeafPage(onBoarding)
                // The page is dismissed only when it was opened with an onboarding type; when
                // started from consents alone, it stays open beneath the new page.
                onBoardingTypes?.let {
                    dismiss()
                }
            }
        }
        entryViewModel.openOnStreetOnBoardingLeafPage.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { onBoarding ->
                navigator.showParkingOnboardingOnstreetLeafPage(onBoarding)
                onBoardingTypes?.let {
                    dismiss()
                }
            }
        }
        entryViewModel.openOffStreetOnBoardingLeafPage.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { onBoarding ->
                navigator.showParkingOnboardingOffstreetLeafPage(onBoarding)
                onBoardingTypes?.let {
                    dismiss()
                }
            }
        }
    }

    companion object {
        private const val ONBOARDING_TYPES = "onboarding_types"
        private const val CONSENTS = "consents"
        fun newInstance(
            onBoardingTypes: OnBoardingTypes?,
            consents: Consents?
        ): ParkingOnboardingEntryLeafPage =
            ParkingOnboardingEntryLeafPage().apply {
                // Either argument may be null; a null is stored as-is, reads back as null, and
                // skips its branch in onViewCreated.
                arguments = Bundle().apply {
                    putSerializable(ONBOARDING_TYPES, onBoardingTypes)
                    putSerializable(CONSENTS, consents)
                }
            }
    }
}
