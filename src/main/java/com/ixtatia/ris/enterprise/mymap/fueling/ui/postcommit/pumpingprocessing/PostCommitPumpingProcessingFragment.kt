/*
 * Shows the post-commit pumping screen: a headline, a loading description, the vehicle image from
 * the view model and, once postCommitStateMachine emits a state with a fueling context, the pump
 * number and mileage. The binding is taken from the view the base class inflates, so later steps
 * rely on that view existing. Callbacks that can arrive after the view is destroyed check view
 * before touching the binding.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.pumpingprocessing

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
import com.ixtatia.ris.enterprise.mymap.fueling.util.getMethodTypeTrackingValue
import com.ixtatia.ris.enterprise.mymap.fueling.util.getUserTypeTrackingValue
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayEvents
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.distanceValueUnit
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PostCommitPumpingProcessingFragment : FuelingFlowFragment<PostCommitPumpingProcessingViewModel>(
    R.layout.fragment_post_commit_processing,
) {

    /**
     * Assigned only when super.onCreateView returns a view. Reading it before that, or after the
     * base class returned null, throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentPostCommitProcessingBinding

    override fun createViewModel(): PostCommitPumpingProcessingViewModel = getViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val superView: View? = super.onCreateView(inflater, container, savedInstanceState)
        if (superView != null) {
            // bind attaches to the layout the base class already inflated rather than inflating a
            // second copy.
            viewBinding = FragmentPostCommitProcessingBinding.bind(superView)
        }
        return superView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHeadlineContent()

        viewBinding.txtProcessing.text = getString(R.string.mystar_leafpage_fuel_and_pay_amount_loading_description)

        viewBinding.layoutLegalTerms.setOnClickListener {
            openTermsOfUse()
        }
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so a
        // recreated view does not pile up observers.
        viewModel.vehicleImage.observe(viewLifecycleOwner) {
            vehicleImageLoaded(it)
        }
        // Start listening for state emissions
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Collection pauses below STARTED and ends with the view lifecycle. States without a
            // fuelingContext are skipped. Every state with one re-renders the pump info and sends
            // the tracking event again.
            postCommitStateMachine.state.collect { state ->
                state.fuelingContext?.let { showPumpInfo(it) }
            }
        }
    }

    private fun vehicleImageLoaded(image: Bitmap) {
        if (view != null) {
            viewBinding.carImageView.setImageBitmap(image)
        }
    }

    private fun setHeadlineContent() {
        if (view != null) {
            viewBinding.headlineContent.providePostCommitPumpingProcessingHeadline()
        }
    }

    /**
     * The tracking call sits outside the view check, so it is sent even when the view is gone and
     * nothing is drawn.
     */
    internal fun showPumpInfo(fuelingContext: FuelingContext) {
        val pumpNumber = fuelingContext.pump.title
        if (view != null) {
            // A null mileage stays null, and the view is given no mileage value rather than a
            // formatted zero.
            val mileage = fuelingContext.mileage?.let {
                distanceValueUnit(
                    requireContext(),
                    it.localisedDisplayValue(),
                    UnitProvider.getDistanceUnit(),
                )
            }
            // Each setContent call replaces the previous composition, so only the latest pump and
            // mileage are shown.
            viewBinding.processSelectionView.setContent {
                AppTheme {
                    FuelingProcessSelectionView(
                        pumpNumber = pumpNumber,
                        currentMileage = mileage,
                    )
                }
            }
        }
        // Track the pump processing event
        FuelAndPayEvents.PostCommit.processPumping(
            paymentMethod = fuelingContext.paymentAsset.getMethodTypeTrackingValue(),
            pumpNumber = pumpNumber,
            userType = fuelingContext.getUserTypeTrackingValue(),
        )
    }
}
