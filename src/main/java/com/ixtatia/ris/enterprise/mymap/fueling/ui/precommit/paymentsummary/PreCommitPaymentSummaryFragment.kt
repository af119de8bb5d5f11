/*
 * Shows the payment summary once a pre-commit fueling session has finished. When the view is
 * created, the fragment binds the layout, observes the view model's vehicle image, builds a
 * headline from the cached user's first name, and collects the pre-commit state machine, rendering
 * only FuelingFinished states. Rendering fills two Compose cards from the finished summary, sets
 * the bottom info listener to end the flow with the transaction id, and sends a payment-finished
 * tracking event. The binding is set in onCreateView, so every other method here depends on that
 * having run first.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.precommit.paymentsummary

import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.FragmentPaymentSummaryBinding
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.FuelingDetailCardView
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.FuelingPaymentInfo
import com.ixtatia.ris.enterprise.mymap.fueling.util.formatPriceWith2DecimalPlaces
import com.ixtatia.ris.enterprise.mymap.fueling.util.formatPriceWithCurrency
import com.ixtatia.ris.enterprise.mymap.fueling.util.getMethodTypeTrackingValue
import com.ixtatia.ris.enterprise.mymap.fueling.util.getUserTypeTrackingValue
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayEvents
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.distanceValueUnit
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.R

class PreCommitPaymentSummaryFragment :
    FuelingFlowFragment<PreCommitPaymentSummaryViewModel>(R.layout.fragment_payment_summary) {

    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentPaymentSummaryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Binds to the view the super call already produced instead of inflating again; if the
        // super call returns null, the binding stays unset.
        return super.onCreateView(inflater, container, savedInstanceState)?.also { view ->
            viewBinding = FragmentPaymentSummaryBinding.bind(view)
        }
    }

    override fun createViewModel(): PreCommitPaymentSummaryViewModel = getViewModel()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each bitmap the view model emits replaces the car image, and observation stops with the
        // view lifecycle.
        viewModel.vehicleImage.observe(viewLifecycleOwner, ::vehicleImageLoaded)

        showUserName()
        viewBinding.bottomInfoContainer.providePaymentSummaryBottomInfo()

        // launchWhenStarted suspends collection while the view is below STARTED. Every
        // FuelingFinished value that is collected calls render again, which rebuilds both cards
        // and sends the tracking event again.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            preCommitStateMachine.state.collect { state ->
                if (state is FuelingState.FuelingFinished) {
                    render(state)
                }
            }
        }
    }

    fun render(state: FuelingState.FuelingFinished) {
        showContent()

        val summary = state.summary

        // The lambda ends the fueling flow with this summary's transaction id.
        viewBinding.bottomInfoContainer.setBottomInfoListeners({
            finishFuelingFlow(state.summary.transactionId)
        })


        @Suppress("DEPRECATION")
        viewBinding.fuelingPaymentInfo.setContent {
            AppTheme {
                FuelingPaymentInfo(
                    amountRowTitle = getString(R.string.mystar_leafpage_fuel_and_pay_payment_summary_paid),
                    paidAmount = formatPriceWithCurrency(
                        summary.details.total,
                        summary.details.currency.currencyCode,
                    ),
                    discount = if(viewModel.shouldShowDiscountAtTop(summary.details)){
                        summary.details.discountAmount?.let {
                            formatPriceWithCurrency(
                                it,
                                summary.details.currency.currencyCode,
                            )
                        }
                    }else{
                       null
                    },
                    pumpNumber = summary.pumpTitle
                )
            }
        }

        viewBinding.cardFuelingDetail.setContent {
            AppTheme {
                FuelingDetailCardView(
                    fuelingSummary = summary,
                    mileage = summary.mileage?.toInt()?.
                    localisedDisplayValue()?.let {
                        distanceValueUnit(
                            requireContext(),
                            value = it,
                            unit = UnitProvider.distanceUnit
                        )
                    }
                )
            }
        }

        FuelAndPayEvents.PreCommit.paymentFinished(
            getMethodTypeTrackingValue(state.summary.paymentAsset),
            pumpNumber = state.summary.pumpTitle,
            price = formatPriceWith2DecimalPlaces(state.summary.details.total), // needs to be formated to 2 decimal places (15.00)
            state.summary.getUserTypeTrackingValue(),
        )
    }

    private fun showUserName() {
        // The cached user loads inside a coroutine, so the headline appears only after the load
        // completes.
        launch {
            val user = IngressRepository.loadCachedUserAsync()
            val headlineText: CharSequence = when (user) {
                is MBResult.Error -> {
                    getString(R.string.mystar_leafpage_fuel_and_pay_payment_summary_success_no_name_title)
                }

                is MBResult.Success -> {
                    // A blank first name falls back to the same no-name title used for an error.
                    if (user.data.firstName.isNotBlank()) {
                        val userName = user.data.firstName
                        val headLine = getString(
                            R.string.mystar_leafpage_fuel_and_pay_payment_summary_success_titlev2,
                            user.data.firstName,
                        )
                        // Only the first occurrence of the name is coloured. For example, a name
                        // of 3 characters found at index 6 gets a span over 6 to 9, end exclusive.
                        val indexOfName = headLine.indexOf(userName)
                        // parts of this line are exchanged by a users first name transcription (displaying the users first name in a different color)
                        // For that we have to define fro which index until which on we manipulate the headLine string
                        SpannableString.valueOf(headLine).apply {
                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the
                            // span out of the colour.
                            setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.accent_primary,
                                    ),
                                ),
                                indexOfName,
                                indexOfName + userName.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        }
                    } else {
                        getString(R.string.mystar_leafpage_fuel_and_pay_payment_summary_success_no_name_title)
                    }
                }
            }

            // The container is made visible before the headline text is passed to it, and both
            // plain and coloured text are accepted as a CharSequence.
            viewBinding.headlineContent.apply {
                visibility = View.VISIBLE
            }.providePaymentInfoHeadline(headlineText)
        }
    }

    /**
     * Observer for vehicleImage; each bitmap replaces whatever the image view showed before.
     */
    private fun vehicleImageLoaded(image: Bitmap) {
        viewBinding.carImageView.setImageBitmap(image)
    }
}
