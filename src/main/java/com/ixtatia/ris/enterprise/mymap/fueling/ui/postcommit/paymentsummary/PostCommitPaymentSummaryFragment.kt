/*
 * Shows the payment summary screen once fueling has finished. The view binding is attached to the
 * layout inflated by the base class. The view model's title and vehicle image LiveData fill the
 * headline and car image. Collecting the post-commit state machine, only while the view is
 * started, passes each FuelingFinished state to render. render fills two Compose containers, wires
 * the finish button and sends a payment-finished tracking event, so every collected
 * FuelingFinished state repeats all of this, including the event.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.paymentsummary

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.FragmentPostCommitPaymentSummaryBinding
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.FuelingDetailCardView
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.FuelingPaymentInfo
import com.ixtatia.ris.enterprise.mymap.fueling.util.formatPriceWith2DecimalPlaces
import com.ixtatia.ris.enterprise.mymap.fueling.util.formatPriceWithCurrency
import com.ixtatia.ris.enterprise.mymap.fueling.util.getMethodTypeTrackingValue
import com.ixtatia.ris.enterprise.mymap.fueling.util.getUserTypeTrackingValue
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayEvents
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.distanceValueUnit

import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class PostCommitPaymentSummaryFragment :
    FuelingFlowFragment<PostCommitPaymentSummaryViewModel>(R.layout.fragment_post_commit_payment_summary) {

    /**
     * Assigned in onCreateView only when the superclass returns a view; every later access assumes
     * that happened, or lateinit throws.
     */
    private lateinit var viewBinding: FragmentPostCommitPaymentSummaryBinding

    /**
     * Koin's getViewModel supplies the view model that the base class exposes as viewModel.
     */
    override fun createViewModel(): PostCommitPaymentSummaryViewModel = getViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        if (view != null) {
            viewBinding = FragmentPostCommitPaymentSummaryBinding.bind(view)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bottom info is set up before any state arrives; its button listener is attached later in
        // render.
        viewBinding.bottomInfoContainer.providePaymentSummaryBottomInfo()

        viewModel.title.observe(viewLifecycleOwner, ::showTitle)
        viewModel.vehicleImage.observe(viewLifecycleOwner, ::vehicleImageLoaded)

        // Tied to the view lifecycle, so collection pauses below STARTED and ends when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            postCommitStateMachine.state.collect { state ->
                if (state is FuelingState.PostCommit.FuelingFinished) {
                    render(state)
                }
            }
        }
    }

    fun render(state: FuelingState.PostCommit.FuelingFinished) {
        showContent()

        with(viewBinding.bottomInfoContainer) {
            // The listener closes over this state's transaction id, so a later render replaces it
            // with the newer id.
            setBottomInfoListeners(buttonClickListener = { finishFuelingFlow(state.summary.transactionId) })
        }

        val summary = state.summary

        with(viewBinding.fuelingPaymentInfo) {
            setContent {
                AppTheme {
                    FuelingPaymentInfo(
                        amountRowTitle = getString(R.string.mystar_leafpage_fuel_and_pay_payment_summary_paid),
                        paidAmount = summary.details.total.formatPriceWithCurrency(summary.details.currency.currencyCode),
                        discount = if (viewModel.shouldShowDiscountAtTop(summary.details)) {
                            // A discount is shown at the top only when the view model allows it
                            // and discountAmount is non-null; otherwise FuelingPaymentInfo gets
                            // null.
                            summary.details.discountAmount?.formatPriceWithCurrency(summary.details.currency.currencyCode)
                        } else {
                            null
                        },
                        pumpNumber = summary.pumpTitle
                    )
                }
            }
        }

        with(viewBinding.cardFuelingDetail) {
            setContent {
                AppTheme {
                    FuelingDetailCardView(
                        fuelingSummary = summary,
                        mileage = summary.mileage?.let {
                            requireContext().distanceValueUnit(
                                it.localisedDisplayValue(),
                                UnitProvider.getDistanceUnit()
                            )
                        })
                }
            }
        }

        // A null originalPrice is reported as a null price instead of a formatted two-decimal
        // string.
        FuelAndPayEvents.PostCommit.paymentFinished(
            paymentMethod = state.summary.paymentAsset.getMethodTypeTrackingValue(),
            pumpNumber = state.summary.pumpTitle,
            price = state.summary.details.originalPrice?.formatPriceWith2DecimalPlaces(),
            userType = state.summary.getUserTypeTrackingValue()
        )
    }

    private fun showTitle(title: CharSequence) {
        // The headline container is made visible here, only once a title has been observed.
        viewBinding.headlineContent.isVisible = true
        viewBinding.headlineContent.providePaymentInfoHeadline(title)
    }

    private fun vehicleImageLoaded(image: Bitmap?) {
        // A null bitmap leaves whatever the image view already shows.
        image?.let {
            viewBinding.carImageView.setImageBitmap(it)
        }
    }
}
