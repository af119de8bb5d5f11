/*
 * Drives the off-street reservation onboarding screen. The view model is registered as a lifecycle
 * observer in onCreate and removed in onDestroy. onViewCreated either pushes OnBoarding data from
 * the arguments or asks the view model to load it, then subscribes to three navigation events.
 * Each event opens another leaf page through MapNavigator, guarded by one shared Throttle. The
 * lambda passed with each navigation reloads the onboarding data.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.offstreet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingOnboardingOffstreetBinding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.shared.utils.Throttle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

class OffStreetOnboardingLeafPage : LeafPage() {

    private val offStreetViewModel: OffStreetOnboardingViewModel by viewModel()

    private val navigator: MapNavigator by inject()
    /**
     * All three subscriptions share this instance, so they are all subject to the same
     * DELAY_TO_NAVIGATE window.
     */
    private val navigateThrottle = Throttle(DELAY_TO_NAVIGATE)

    override fun updateLeftIcon(): Int = R.drawable.ic_arrow_start

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here lets the view model's onCreate screen tracking run with this fragment's
        // lifecycle. It is paired with the removal in onDestroy.
        lifecycle.addObserver(offStreetViewModel)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = LeafpageParkingOnboardingOffstreetBinding.inflate(inflater, container, false)
        binding.viewModel = offStreetViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The elvis branch below runs only when arguments is null. A Bundle without an OnBoarding
        // value calls neither updateData nor updateOnboardingData, because also returns the
        // non-null Bundle.
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the onboarding data is loaded instead
        arguments?.also { arg ->
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arg.getSerializable(PARKING_ONBOARDING, OnBoarding::class.java)
            else
                arg.getSerializable(PARKING_ONBOARDING) as? OnBoarding)?.also { data ->
                offStreetViewModel.updateData(data)
            }
        } ?: offStreetViewModel.updateOnboardingData()
        // Observers use viewLifecycleOwner, so they are dropped with the view and re-added on each
        // view creation without piling up.
        subscribeToEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the addObserver in onCreate, so this fragment's lifecycle does not keep
        // delivering callbacks to the view model after the fragment is destroyed.
        lifecycle.removeObserver(offStreetViewModel)
    }

    private fun subscribeToEvents() {
        // A null result from getContentIfNotHandled skips navigation entirely.
        offStreetViewModel.showPreferredPaymentLeafPage.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.also { cardMethod ->
                navigateThrottle.attempt {
                    // Reloads the onboarding data through the lambda handed to the navigator, so
                    // this page can show changes made on the preferred payment page.
                    navigator.showParkingPreferredPaymentLeafPage(cardMethod) {
                        offStreetViewModel.updateOnboardingData()
                    }
                }
            }
        }

        offStreetViewModel.showParkingPaymentConsentLeafPage.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.also { onBoardingData ->
                navigateThrottle.attempt {
                    // The same reload as for the preferred payment page, after the payment consent
                    // page.
                    navigator.showParkingPaymentConsentLeafPage(onBoardingData) {
            offStreetViewModel.updateOnboardingData()
        }
                }
            }
        }

        offStreetViewModel.showParkingDataConsentLeafPage.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.also { onBoardingData ->
                navigateThrottle.attempt {
                    // The same reload, after the data consent page.
                    navigator.showParkingDataConsentLeafPage(onBoardingData) {
                        offStreetViewModel.updateOnboardingData()
                    }
                }
            }
        }
    }

    private fun showDialog(title: String, body: String) {
        val dialogFragment = MBDialogFragment.Builder().apply {
            withTitle(title)
            withMessage(body)
            withPositiveButton(getString(R.string.mystar_parking_automatic_access_and_pay_activate_parking_card_missing_preconditions_popup_close_button))
        }.build()

        dialogFragment.show(parentFragmentManager, "tag.dialog.generic")
    }

    companion object {
        /**
         * A value in milliseconds, passed to the Throttle that guards all navigation.
         */
        private const val DELAY_TO_NAVIGATE = 2000L
        const val PARKING_ONBOARDING = "onboardingData"
        fun newInstance(
            onboarding: OnBoarding?
        ) =
            OffStreetOnboardingLeafPage().apply {
                // For a null onboarding, no arguments are set, so onViewCreated falls back to
                // updateOnboardingData.
                onboarding?.also {
                    val bundle = Bundle()
                    bundle.putSerializable(PARKING_ONBOARDING, onboarding as Serializable)
                    arguments = bundle
                }
            }
    }
}
