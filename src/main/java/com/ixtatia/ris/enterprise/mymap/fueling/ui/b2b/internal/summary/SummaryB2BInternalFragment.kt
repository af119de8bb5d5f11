/*
 * Shows the payment summary at the end of a B2B fueling flow. onCreateView binds the layout, and
 * onViewCreated does the rest of the setup: it observes the vehicle image, builds the headline
 * from the cached user, wires the close action and collects the pre-commit state machine. Each
 * FuelingFinished state goes to render. render fills two Compose cards from the summary, stores
 * the summary and sends a payment-finished tracking event. viewBinding has to be assigned before
 * onViewCreated, because every later step writes through it.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.b2b.internal.summary

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingSummary
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.FragmentPaymentSummaryBinding
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.FuelingDetailCardView
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.FuelingPaymentInfo
import com.ixtatia.ris.enterprise.mymap.fueling.util.formatPriceWith2DecimalPlaces
import com.ixtatia.ris.enterprise.mymap.fueling.util.formatPriceWithCurrency
import com.ixtatia.ris.enterprise.mymap.fueling.util.getMethodTypeTrackingValue
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayEvents
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.distanceValueUnit
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The layout id goes to the superclass, and createViewModel gets the view model from Koin through
 * getViewModel.
 */
class SummaryB2BInternalFragment :
    FuelingFlowFragment<SummaryB2BInternalViewModel>(R.layout.fragment_payment_summary) {

    /**
     * This is assigned in onCreateView only when the superclass returns a view. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentPaymentSummaryBinding

    /**
     * This is set near the end of render and read only by the tracking call that follows, so it
     * holds the latest finished summary.
     */
    private lateinit var fuelingSummary: FuelingSummary

    override fun createViewModel(): SummaryB2BInternalViewModel {
        return getViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass supplies the view, and the binding is attached to it rather than inflated
        // a second time.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        return view?.also {
            viewBinding = FragmentPaymentSummaryBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner stops image updates once the view is destroyed.
        viewModel.vehicleImage.observe(viewLifecycleOwner) { vehicleImageLoaded(it) }

        showUserName()
        // The bottom container's listener ends the flow through closeFlow.
        viewBinding.bottomInfoContainer.setBottomInfoListeners(
            { closeFlow() }
        )
        viewBinding.bottomInfoContainer.providePaymentSummaryBottomInfo()

        // Collects only while the view is at least STARTED. Every state except FuelingFinished
        // is ignored, and each FuelingFinished emission re-renders and sends the tracking event
        // again.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            preCommitStateMachine.state.collect { state ->
                if (state is FuelingState.FuelingFinished) {
                    render(state)
                }
            }
        }
    }

    internal fun render(state: FuelingState.FuelingFinished) {
        showContent()
        val summary = state.summary
        viewBinding.cardFuelingDetail.setContent {
            AppTheme {
                // Mileage is optional. When it is null, the card gets a null distance string;
                // otherwise the localised value is joined with the current distance unit.
                val value = summary.mileage?.let {
                    distanceValueUnit(
                        requireContext(),
                        it.localisedDisplayValue(),
                        UnitProvider.getDistanceUnit()
                    )
                }
                FuelingDetailCardView(summary, value)
            }
        }

        viewBinding.fuelingPaymentInfo.setContent {
            AppTheme {
                // The discount line is passed only when shouldShowDiscountAtTop is true and
                // discountAmount is non-null. Otherwise it is null. Every amount is formatted with
                // the summary's currency code.
                FuelingPaymentInfo(
                    getString(R.string.mystar_leafpage_fuel_and_pay_payment_summary_paid),
                    formatPriceWithCurrency(
                        summary.details.total,
                        summary.details.currency.currencyCode
                    ),
                    if (viewModel.shouldShowDiscountAtTop(summary.details)) {
                        summary.details.discountAmount?.let {
                            formatPriceWithCurrency(
                                it,
                                summary.details.currency.currencyCode
                            )
                        }
                    } else null,
                    summary.pumpTitle
                )
            }
        }
        // This is stored only after both cards are given their content.
        fuelingSummary = summary

        // The event carries the tracking value for the payment asset, the pump title and the total
        // as formatted by formatPriceWith2DecimalPlaces.
        FuelAndPayEvents.B2B.paymentFinished(
            getMethodTypeTrackingValue(fuelingSummary.paymentAsset),
            fuelingSummary.pumpTitle,
            fuelingSummary.details.total.formatPriceWith2DecimalPlaces()
        )
    }

    private fun showUserName() {
        launch {
            // There are three outcomes. A success with a non-blank first name gives a highlighted
            // title, and a success with a blank name gives the v2 no-name title. An error gives
            // the other no-name string, the one without the v2 suffix.
            val titleContent = when (val result = IngressRepository.loadCachedUserAsync()) {
                is MBResult.Success -> {
                    val user = result.data
                    if (user.firstName.isNotBlank()) {
                        val userName = user.firstName
                        val text = getString(
                            R.string.mystar_leafpage_fuel_and_pay_payment_summary_success_titlev2,
                            user.firstName
                        )
                        // Highlights the user's first name in the headline
                        val begin = text.indexOf(userName)
                        // indexOf returns the first match, so the first place the name appears in
                        // the text is the one coloured. For example, "Thanks Ana" gives begin 7
                        // and a span from 7 to 10. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
                        // either edge uncoloured.
                        SpannableString.valueOf(text).also {
                            it.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(requireContext(), R.color.accent_primary)
                                ),
                                begin,
                                begin + userName.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    } else {
                        getString(R.string.mystar_leafpage_fuel_and_pay_payment_summary_success_no_name_titlev2)
                    }
                }
                is MBResult.Error ->
                    getString(R.string.mystar_leafpage_fuel_and_pay_payment_summary_success_no_name_title)
            }

            // The headline is made visible only after a title has been computed, whichever branch
            // produced it.
            viewBinding.headlineContent.visibility = View.VISIBLE
            viewBinding.headlineContent.providePaymentInfoHeadline(titleContent)
        }
    }

    /**
     * This runs on each vehicleImage emission, and each new bitmap replaces the one shown before.
     */
    private fun vehicleImageLoaded(image: Bitmap) {
        viewBinding.carImageView.setImageBitmap(image)
    }
}
