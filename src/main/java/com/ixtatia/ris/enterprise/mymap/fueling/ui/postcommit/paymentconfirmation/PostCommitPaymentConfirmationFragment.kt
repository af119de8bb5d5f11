/*
 * Shows the payment screen after pumping ends and lets the user confirm the payment. The view
 * binding is created in onCreateView. onViewCreated then observes the view model's title and
 * vehicle image and collects the post-commit state machine. Only
 * FinishedPumpingAndWaitingForPayment states are rendered. Each render refills both Compose hosts
 * from the state's summary and rebinds the bottom buttons, so confirming always uses the latest
 * fueling context. Confirming logs a tracking event and then sends a ConfirmPayment action to the
 * same state machine, along with a 3-D Secure dialog executor.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.paymentconfirmation

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.FuelingState
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingSummary
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.FragmentPostCommitPaymentConfirmationBinding
import com.ixtatia.ris.enterprise.mymap.fueling.drasazo.ThreeDSExecutorDialog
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
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

internal class PostCommitPaymentConfirmationFragment :
    FuelingFlowFragment<PostCommitPaymentConfirmationViewModel>(R.layout.fragment_post_commit_payment_confirmation) {
    /**
     * Assigned in onCreateView. Reading it before a view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentPostCommitPaymentConfirmationBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = super.onCreateView(inflater, container, savedInstanceState)?.also {
        // Binds whatever view the base call returned. It does not inflate a second copy.
        viewBinding = FragmentPostCommitPaymentConfirmationBinding.bind(it)
    }

    // Resolved through Koin on the fragment's own ViewModelStore
    override fun createViewModel(): PostCommitPaymentConfirmationViewModel = resolveViewModel(
        PostCommitPaymentConfirmationViewModel::class,
        viewModelStore,
        null,
        defaultViewModelCreationExtras,
        null,
        getKoinScope(),
        null
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per view. The click listeners are attached later, on every render.
        viewBinding.bottomInfoContainer.providePostCommitPaymentConfirmation()

        // Tied to viewLifecycleOwner so the observers stop when the view is destroyed and never
        // touch an old binding.
        viewModel.title.observe(viewLifecycleOwner, ::showTitle)
        viewModel.vehicleImage.observe(viewLifecycleOwner, ::vehicleImageLoaded)

        // Collection is suspended while the fragment's view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            postCommitStateMachine.state.collect { state ->
                if (state is FuelingState.PostCommit.FinishedPumpingAndWaitingForPayment) {
                    render(state)
                }
            }
        }
    }

    /**
     * Each call replaces the content of both Compose hosts and rebinds the buttons to this state's
     * context and summary.
     */
    fun render(state: FuelingState.PostCommit.FinishedPumpingAndWaitingForPayment) {
        showContent()
        val summary = state.summary
        setButtonClickActions(state.fuelingContext, summary)

        viewBinding.fuelingPaymentInfo.setContent {
            AppTheme {
                FuelingPaymentInfo(
                    amountRowTitle = getString(R.string.mystar_leafpage_fuel_and_pay_confirmation_amount),
                    paidAmount = formatPriceWithCurrency(summary.details.total, summary.details.currency.currencyCode),
                    discount = if (viewModel.shouldShowDiscountAtTop(summary.details)) summary.details.discountAmount?.let {
                        formatPriceWithCurrency(it, summary.details.currency.currencyCode)
                    } else null,
                    pumpNumber = summary.pumpTitle,
                )
            }
        }

        viewBinding.cardFuelingDetail.setContent {
            AppTheme {
                // With no mileage, the card gets a null distance. Otherwise the value is formatted
                // with the distance unit that UnitProvider reports during composition.
                val distance = summary.mileage?.let {
                    distanceValueUnit(
                        requireContext(),
                        it.localisedDisplayValue(),
                        UnitProvider.getDistanceUnit()
                    )
                }
                FuelingDetailCardView(fuelingSummary = summary, mileage = distance)
            }
        }
    }

    /**
     * Called on every title emission. It reveals the headline and passes it the new text.
     */
    private fun showTitle(title: CharSequence) {
        viewBinding.headlineContent.visibility = View.VISIBLE
        viewBinding.headlineContent.providePaymentInfoHeadline(title)
    }

    /**
     * A null image leaves the image view showing whatever it already had.
     */
    private fun vehicleImageLoaded(image: Bitmap?) {
        if (image != null) {
            viewBinding.carImageView.setImageBitmap(image)
        }
    }


    /**
     * The first lambda confirms and the trailing one opens the terms. Both capture this state's
     * context, so a later render replaces them.
     */
    fun setButtonClickActions(
        fuelingContext: FuelingContext,
        summary: FuelingSummary
    ) {
        viewBinding.bottomInfoContainer.setBottomInfoListeners({
            // Logged before the action is sent, so the event is recorded even if the payment does
            // not go through.
            FuelAndPayEvents.PostCommit.confirmPayment(
                fuelingContext.paymentAsset.getMethodTypeTrackingValue(),
                fuelingContext.pump.title,
                summary.details.total.formatPriceWith2DecimalPlaces(),
                fuelingContext.getUserTypeTrackingValue()
            )
            confirmPayment(fuelingContext)
        }) {
            openTermsOfUse()
        }
    }

    private fun confirmPayment(fuelingContext: FuelingContext) {
        // A new dialog is created on every tap. requireActivity throws if the fragment is no
        // longer attached.
        val threeDSExecutor = ThreeDSExecutorDialog(requireActivity())
        // Nothing here waits for a result. Any outcome reaches this screen only through the state
        // collection in onViewCreated.
        postCommitStateMachine.action(
            FuelingAction.PostCommit.ConfirmPayment(
                fuelingContext,
                threeDSExecutor
            )
        )
    }
}
