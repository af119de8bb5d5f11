/*
 * A fragment for the post-commit payment-processing screen that binds the inflated layout, fills
 * the headline and description, wires the legal-terms link and shows the vehicle image from its
 * view model. While the view lifecycle is at least started, it collects the post-commit state
 * machine's state into a FuelingStateCollector, which is given this fragment. showPumpInfo renders
 * the pump number and the optional mileage in a composable slot and reports the payment to the
 * view model for tracking. The binding is assigned in onCreateView, so each helper that touches it
 * must run after that.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.paymentprocessing

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.FragmentPostCommitProcessingBinding
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowFragment
import com.ixtatia.ris.enterprise.mymap.fueling.ui.widget.FuelingProcessSelectionView
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.distanceValueUnit
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

internal class PostCommitPaymentProcessingFragment :
    FuelingFlowFragment<PostCommitPaymentProcessingViewModel>(
        R.layout.fragment_post_commit_processing
    ) {
    /**
     * Assigned only when the superclass returns a view; reading it before then throws.
     */
    private lateinit var viewBinding: FragmentPostCommitProcessingBinding

    override fun createViewModel(): PostCommitPaymentProcessingViewModel {
        // Resolved through Koin against this fragment's own ViewModelStore, so the instance is
        // kept across configuration changes of the fragment.
        return resolveViewModel(
            PostCommitPaymentProcessingViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binds the view returned by the base class; if there is no view, no binding is created
        // and null is returned.
        super.onCreateView(inflater, container, savedInstanceState)?.let {
            viewBinding = FragmentPostCommitProcessingBinding.bind(it)
            return it
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHeadlineContent()
        viewBinding.txtProcessing.text =
            getString(R.string.mystar_leafpage_fuel_and_pay_payment_processing_description)

        viewBinding.layoutLegalTerms.setOnClickListener {
            openTermsOfUse()
        }

        viewModel.vehicleImage.observe(viewLifecycleOwner, ::vehicleImageLoaded)

        // launchWhenStarted pauses collection while the view is below STARTED, and the coroutine
        // is cancelled together with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The collector receives this fragment so it can act on each emitted state.
            postCommitStateMachine.state.collect(FuelingStateCollector(this@PostCommitPaymentProcessingFragment))
        }
    }

    private fun vehicleImageLoaded(image: Bitmap) {
        // Skips the update when the view is gone, because the binding would then point at a
        // destroyed view.
        view?.let {
            viewBinding.carImageView.setImageBitmap(image)
        }
    }

    private fun setHeadlineContent() {
        view?.let {
            viewBinding.headlineContent.providePostCommitPaymentProcessingHeadline()
        }
    }

    internal fun showPumpInfo(fuelingContext: FuelingContext) {
        view?.let {
            val mileage = fuelingContext.mileage
            // Mileage is optional; when it is null, currentMileage stays null, and otherwise the
            // value is formatted for the locale with the user's distance unit.
            val mileageText = mileage?.let { value ->
                requireContext().distanceValueUnit(
                    value.localisedDisplayValue(),
                    UnitProvider.getDistanceUnit()
                )
            }

            // Replaces the slot's composable content with the pump title and mileage, wrapped in
            // the app theme.
            viewBinding.processSelectionView.setContent {
                AppTheme {
                    FuelingProcessSelectionView(
                        pumpNumber = fuelingContext.pump.title,
                        currentMileage = mileageText
                    )
                }
            }
        }
        // Tracking sits outside the view check, so it still runs when the view has already been
        // destroyed.
        viewModel.trackProcessPayment(fuelingContext)
    }
}
