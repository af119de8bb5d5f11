/*
 * A leaf page that shows payment consent providers and a terms switch during parking onboarding.
 * Its onboarding data comes from the arguments written by newInstance. When there are none, it
 * comes from the view model, whose updateUi event then feeds setupUi. setupUi builds the list,
 * wires the switch so that only user presses reach the view model, and sets the switch from
 * getConsentStatus. Other view-model events invoke the caller's updateData callback or a throttled
 * dismiss, and tapping a provider opens its toc URL in another activity.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.paymentconsent

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingPaymentConsentBinding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnboardingConsentType
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import com.ixtatia.ris.enterprise.shared.utils.Throttle
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.androidx.viewmodel.ext.android.viewModel

class ParkingPaymentConsentLeafPage : LeafPage() {
    companion object {
        const val PARKING_PAYMENT_CONSENT_PROVIDER = "paymentConsentProvider"
        private const val DELAY_TO_NAVIGATE = 2_000L

        /**
         * onBoarding goes into the arguments as a Serializable, but updateData is kept only in a
         * field. A fragment that the system recreates from its arguments comes back without the
         * callback.
         */
        fun newInstance(
            onBoarding: OnBoarding?,
            updateDataEvent: (() -> Unit)? = null
        ): ParkingPaymentConsentLeafPage {
            val paymentConsentPage = ParkingPaymentConsentLeafPage()
            if (onBoarding != null) {
                val args = Bundle().apply {
                    putSerializable(PARKING_PAYMENT_CONSENT_PROVIDER, onBoarding)
                }
                paymentConsentPage.arguments = args
            }
            paymentConsentPage.updateData = updateDataEvent
            return paymentConsentPage
        }
    }

    private val paymentConsentViewModel by viewModel<ParkingPaymentConsentViewModel>()
    private var binding: LeafpageParkingPaymentConsentBinding? = null
    override val animationType: AnimationUtils.Slide
        get() = AnimationUtils.Slide.HORIZONTAL
    override fun updateLeftIcon(): Int = R.drawable.ic_arrow_start

    /**
     * dismissScreen events pass through this Throttle, built with DELAY_TO_NAVIGATE of 2,000 ms,
     * before dismiss is called.
     */
    private val navigateThrottle = Throttle(DELAY_TO_NAVIGATE)
    private var updateData: (() -> Unit)? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting lifecycleOwner to the view lifecycle lets the layout's data-binding expressions
        // on viewModel update while the view exists.
        binding = LeafpageParkingPaymentConsentBinding.inflate(inflater, container, false)
        binding?.apply {
            viewModel = paymentConsentViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val onBoarding = arguments?.let {
            // From API 33 (TIRAMISU) the typed getSerializable is used. Older versions use the
            // untyped call with a safe cast, which gives null if the stored value is not an
            // OnBoarding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    PARKING_PAYMENT_CONSENT_PROVIDER,
                    OnBoarding::class.java
                )
            } else {
                it.getSerializable(PARKING_PAYMENT_CONSENT_PROVIDER) as? OnBoarding?
            }
        }
        // Without arguments, the view model is asked to load the data. Its updateUi event,
        // observed in subscribeToEvents, then calls setupUi.
        if (onBoarding != null) {
            setupUi(onBoarding)
        } else {
            paymentConsentViewModel.updateOnboardingData()
        }
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        paymentConsentViewModel.updateOnboardingData.observe(viewLifecycleOwner) { updateData?.invoke() }
        // The event content is cast to OnBoarding, so setupUi expects that type as the payload.
        paymentConsentViewModel.updateUi.observe(viewLifecycleOwner) { setupUi(it.peekContent() as OnBoarding) }
        paymentConsentViewModel.dismissScreen.observe(viewLifecycleOwner) {
            navigateThrottle.attempt { dismiss() }
        }
    }

    private fun setupUi(onBoarding: OnBoarding) {
        // Each setupUi call makes a new adapter that replaces the previous one on the
        // RecyclerView. The privacy value from the click is ignored here, and only the toc URL is
        // opened.
        val consentAdapter = ParkingPaymentConsentAdapter(OnboardingConsentType.MIT_CONSENT_PARKING) { tocUrl, _ ->
            navigateToProviderTocPage(tocUrl)
        }
        binding?.rlPaymentConsentContainer?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = consentAdapter
        }
        // The isPressed check means only user touches send an update. A change made from code,
        // such as restoring the switch state, leaves the view unpressed and is ignored.
        binding?.switchToc?.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                paymentConsentViewModel.fetchUserDataAndUpdatePaymentConsent(isChecked)
            }
        }
        consentAdapter.setPaymentConsentList(onBoarding.paymentConsentProvider)
        // Runs after the list is loaded and sets the switch from the status that the view model
        // derives from onBoarding.
        paymentConsentViewModel.updateToggleStatus(paymentConsentViewModel.getConsentStatus(onBoarding))
    }

    private fun navigateToProviderTocPage(url: String?) {
        // If no app can handle the VIEW intent, the error is logged and the page stays open.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (activityNotFoundException: ActivityNotFoundException) {
            MyStarLogger.e("No activity found to open link $url")
        }
    }
}
