/*
 * Shows a fuel-and-pay explanation page whose buttons depend on whether the payment SDK reports a
 * stored payment asset. On creation it gets a PaymentMethodManager and starts an asynchronous
 * asset check, raising showLoader until that check has chosen one of the two button layouts. The
 * buttons can add the FuelAndPay filter through the injected filter manager, start the add-payment
 * flow, or dismiss the page. A clickable span in the help text opens the web page held in
 * F_P_WEB_PAGE_LINK.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.payment.berthapaysdk.payment.PaymentMethodManager
import com.ixtatia.payment.berthapaysdk.payment.models.AssetTokenResult
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling.FuelingFilter
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.FuelingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.TooltipLeafPageBinding
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class TooltipLeafPage : LeafPage(), KoinComponent {

    private lateinit var viewBinding: TooltipLeafPageBinding
    /**
     * Read once, lazily; false when there are no arguments or the key is absent.
     */
    private val isFromSettings by lazy { arguments?.getBoolean(IS_FROM_SETTINGS, false) ?: false }
    private lateinit var paymentMethodManager: PaymentMethodManager
    private val filterManager: FuelingStationFilterManager by inject()

    /**
     * True shows the spinner and bottom background and hides the bottom section; false reverses
     * this (see setLoadingVisibility).
     */
    val showLoader = NonNullableLiveData(false)

    override fun updateLeftIcon(): Int = R.color.transparent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be assigned before checkPaymentMethod, which reads it inside its coroutine.
        paymentMethodManager = initPaymentMethodManager()
        checkPaymentMethod()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = TooltipLeafPageBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLoadingVisibility()

        viewBinding.tooltipLeafPageClose.setOnClickListener {
            dismiss()
        }

        // The span calls openLinkInBrowser when the text is tapped.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openLinkInBrowser()
            }
        }
        val stillHaveQuestions = getString(R.string.mystar_fuel_and_pay_tooltip_still_have_question_explanation)
        val googlePlayStore = getString(R.string.mystar_leafpage_feature_hint_detail_fuel_price_comparison_header_title)
        val linkedSpan = SpannableString("${stillHaveQuestions}${SPACE}${googlePlayStore}")
        // The span skips the first text and the SPACE, so it covers only the second string: with a
        // 10-character first string and a 6-character second, it runs from 11 to 17.
        linkedSpan.setSpan(clickableSpan, stillHaveQuestions.length + 1, stillHaveQuestions.length + googlePlayStore.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        viewBinding.tooltipStillHaveQuestionExplanation.text = linkedSpan
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        viewBinding.tooltipStillHaveQuestionExplanation.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Asset present: from settings, the whole bottom area is hidden; otherwise one primary button
     * adds the filter and closes the page.
     */
    private fun hasPaymentTemplate() {
        if (isFromSettings) {
            viewBinding.whatIsFPBottom.visibility = View.GONE
            viewBinding.tooltipBottomBg.visibility = View.GONE
            viewBinding.tooltipBottomBgDark.visibility = View.GONE
        } else {
            viewBinding.tooltipSecondaryButton.visibility = View.GONE
            viewBinding.tooltipPrimaryButton.text = getString(R.string.mystar_fuel_and_pay_tooltip_find_fuel_station)
            viewBinding.tooltipPrimaryButton.setOnClickListener {
                addFuelAndPayFilter()
                dismiss()
            }
        }
    }

    /**
     * No asset: the primary button starts adding a card and adds the filter but leaves the page
     * open; the secondary button is shown only outside settings.
     */
    private fun hasNotPaymentTemplate() {
        viewBinding.tooltipPrimaryButton.text = getString(R.string.mystar_fuel_and_pay_tooltip_add_card)
        viewBinding.tooltipPrimaryButton.setOnClickListener {
            addPaymentMethod()
            addFuelAndPayFilter()
        }

        if (isFromSettings) {
            viewBinding.tooltipSecondaryButton.visibility = View.GONE
        } else {
            viewBinding.tooltipSecondaryButton.visibility = View.VISIBLE
            viewBinding.tooltipSecondaryButton.text = getString(R.string.mystar_fuel_and_pay_tooltip_find_fuel_station)
            viewBinding.tooltipSecondaryButton.setOnClickListener {
                addFuelAndPayFilter()
                dismiss()
            }
        }
    }

    private fun setLoadingVisibility() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        showLoader.observe(viewLifecycleOwner) {
            if (it) {
                viewBinding.tooltipSpinner.visibility = View.VISIBLE
                viewBinding.tooltipBottomBg.visibility = View.VISIBLE
                viewBinding.tooltipBottom.visibility = View.INVISIBLE
            } else {
                viewBinding.tooltipSpinner.visibility = View.INVISIBLE
                viewBinding.tooltipBottomBg.visibility = View.INVISIBLE
                viewBinding.tooltipBottom.visibility = View.VISIBLE
            }
        }
    }

    private fun addFuelAndPayFilter() {
        // Saves only when FuelAndPay is missing, so repeated taps do not save again; toMutableSet
        // works on a new set.
        if (!filterManager.filterCriteria.contains(FuelingFilter.FuelAndPay)) {
            val newFilters = filterManager.filterCriteria.toMutableSet()
            newFilters.add(FuelingFilter.FuelAndPay)
            filterManager.saveFilterSetup(newFilters, false)
        }
    }

    private fun openLinkInBrowser() {
        try {
            // ActivityNotFoundException, thrown when no app handles ACTION_VIEW, is logged instead
            // of crashing.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(F_P_WEB_PAGE_LINK))
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            MyStarLogger.e("No activity found to open link $F_P_WEB_PAGE_LINK")
        }
    }

    private fun checkPaymentMethod() {
        showLoader.value = true
        // launchWhenStarted waits until the page is started, after onViewCreated, so viewBinding
        // is normally inflated before the template methods touch it.
        lifecycleScope.launchWhenStarted {
            // Only NoAssetsAvailable gives the add-card layout; every other result uses the
            // has-payment layout.
            when (paymentMethodManager.getPaymentAsset(requireContext())) {
                AssetTokenResult.NoAssetsAvailable -> hasNotPaymentTemplate()
                else -> hasPaymentTemplate()
            }
            // Cleared only after the buttons are configured, so the bottom section appears in its
            // final state.
            showLoader.value = false
        }
    }

    private fun addPaymentMethod() {
        showLoader.value = true
        // Runs in lifecycleScope, so collection is cancelled with the page's lifecycle.
        lifecycleScope.launch {
            paymentMethodManager.addPaymentMethod(
                requireContext(),
                R.string.mystar_leafpage_fuel_and_pay_SEPA_ryd_android
            ).collect {
                // The loader is hidden on each emission from the add-payment flow, not only on
                // completion.
                showLoader.value = false
            }
        }
    }

    /**
     * Returns the refreshed token on success and an empty string on error.
     */
    private suspend fun loadToken(): String {
        val mbResult = IngressRepository.getRefreshedToken()
        return when (mbResult) {
            is MBResult.Success -> mbResult.data.token
            is MBResult.Error -> ""
        }
    }

    private fun initPaymentMethodManager(): PaymentMethodManager {
        // Taken from the SDK's provider rather than from Koin injection like the filter manager.
        return SDKProvider.providePaymentMethodManager()
    }

    companion object {
        const val F_P_WEB_PAGE_LINK = "https://fuelandpay.example/"
        const val SPACE = " "
        const val IS_FROM_SETTINGS = "isFromSettings"
        /**
         * A null argument is stored as false, so isFromSettings is always written to the bundle.
         */
        fun newInstance(isFromSettings: Boolean?): TooltipLeafPage {

            val tooltipLeafPage = TooltipLeafPage()
            val args = Bundle()
            args.putBoolean(IS_FROM_SETTINGS, isFromSettings?:false)
            tooltipLeafPage.arguments = args

            return tooltipLeafPage
        }
    }
}
