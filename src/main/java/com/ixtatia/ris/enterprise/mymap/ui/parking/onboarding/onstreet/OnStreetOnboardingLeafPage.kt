/*
 * Shows the on-street parking onboarding screen. It inflates a data-bound layout around
 * OnStreetOnboardingViewModel and seeds that view model from an OnBoarding in the arguments, or
 * asks it to load data when none is passed. It then turns the view model's one-shot events into
 * navigation calls or a browser intent. The view model follows this page's lifecycle from onCreate
 * to onDestroy. Every navigation request goes through one shared throttle, and each target page
 * gets a callback that reloads the onboarding data.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.onstreet

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingOnboardingOnstreetBinding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.PaymentCardMethod
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.shared.utils.Throttle
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnStreetOnboardingLeafPage : LeafPage() {
    private val onStreetViewModel: OnStreetOnboardingViewModel by viewModel()
    private val navigator: MapNavigator by inject()
    /**
     * All three navigation observers share this single instance, so their attempts are throttled
     * together rather than per target page.
     */
    private val navigateThrottle = Throttle(DELAY_TO_NAVIGATE)
    /**
     * This is lazy, so the arguments are read on first use, after newInstance has set them; a
     * missing bundle or key gives false.
     */
    private val isStandalone: Boolean by lazy {
        arguments?.getBoolean(SHOW_CLOSE_BUTTON, false) ?: false
    }

    /**
     * A standalone page shows a close icon and an embedded one shows a back arrow, as chosen by
     * the SHOW_CLOSE_BUTTON argument.
     */
    override fun updateLeftIcon(): Int {
        return if (isStandalone) {
            R.drawable.ic_close_mystar
        } else {
            R.drawable.ic_arrow_start
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LeafpageParkingOnboardingOnstreetBinding.inflate(inflater, container, false).apply {
            viewModel = onStreetViewModel
            // Without a lifecycle owner, LiveData bound in the layout would not be observed, so
            // the view would never update from the view model.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here lets the view model's onCreate callback fire, which records the screen
        // view; onDestroy removes it again.
        lifecycle.addObserver(onStreetViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // API 33 added the typed getSerializable; older versions use the untyped call with a
            // safe cast, so a value of another type becomes null.
            val data: OnBoarding? =  if(Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(PARKING_ONBOARDING, OnBoarding::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(PARKING_ONBOARDING) as? OnBoarding
            }
            // Passed-in data is shown directly, while a null bundle, a missing key or a wrongly
            // typed value all fall back to updateOnboardingData.
            if (data != null) {
                onStreetViewModel.updateData(data)
            } else {
                onStreetViewModel.updateOnboardingData()
            }
        } ?: run {
            onStreetViewModel.updateOnboardingData()
        }
        // The observers are tied to viewLifecycleOwner, so they detach with the view and are added
        // again for each new view.
        subscribeToEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(onStreetViewModel)
    }

    private fun subscribeToEvents() {
        onStreetViewModel.showPreferredPaymentLeafPage.observe(viewLifecycleOwner) { paymentEvent ->
            paymentEvent.getContentIfNotHandled()?.let { paymentMethod ->
                navigateThrottle.attempt {
                    // Whenever the navigator invokes this lambda, the page reloads onboarding data
                    // so the cards reflect any change made on the payment page.
                    navigator.showParkingPreferredPaymentLeafPage(paymentMethod) {
                        onStreetViewModel.updateOnboardingData()
                    }
                }
            }
        }
        onStreetViewModel.showParkingPaymentConsentLeafPage.observe(viewLifecycleOwner) { paymentConsentEvent ->
            paymentConsentEvent.getContentIfNotHandled()?.let { data ->
                navigateThrottle.attempt {
                    // The same reload callback is used for the consent pages below, so each of
                    // them refreshes the cards in the same way.
                    navigator.showParkingPaymentConsentLeafPage(data) {
                        onStreetViewModel.updateOnboardingData()
                    }
                }
            }
        }
        onStreetViewModel.showParkingDataConsentLeafPage.observe(viewLifecycleOwner) { dataConsentEvent ->
            dataConsentEvent.getContentIfNotHandled()?.let { data ->
                navigateThrottle.attempt {
                    navigator.showParkingDataConsentLeafPage(data) {
                        onStreetViewModel.updateOnboardingData()
                    }
                }
            }
        }
        // This reads with contentIfNotHandled, so the event is marked handled and is not opened
        // again.
        onStreetViewModel.downloadVignette.observe(viewLifecycleOwner) { linkEvent ->
            linkEvent.getContentIfNotHandled()?.let { openLinkInBrowser(it) }
        }
    }

    /**
     * The link is opened with ACTION_VIEW; if no installed app can handle it, the error is only
     * logged and the user sees nothing.
     */
    private fun openLinkInBrowser(linkToOneWeb: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkToOneWeb))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            MyStarLogger.e("No activity found to open link $linkToOneWeb")
        }
    }

    companion object {
        const val PARKING_ONBOARDING = "onboardingData"
        const val SHOW_CLOSE_BUTTON = "showCloseButton"

        private const val DELAY_TO_NAVIGATE = 2000L

        /**
         * A null argument leaves its key out of the bundle, so the page then loads its own data
         * and shows the back arrow.
         */
        fun newInstance(onboarding: OnBoarding?, showCloseButton: Boolean?): OnStreetOnboardingLeafPage {
            return OnStreetOnboardingLeafPage().apply {
                val args = Bundle()
                onboarding?.let {
                    args.putSerializable(PARKING_ONBOARDING, it)
                }
                showCloseButton?.let {
                    args.putBoolean(SHOW_CLOSE_BUTTON, it)
                }
                arguments = args
            }
        }
    }
}
