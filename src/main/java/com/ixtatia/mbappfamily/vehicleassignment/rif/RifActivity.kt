/*
 * Hosts the screen for a vehicle that is assigned but not yet active in the car. getStartIntent
 * packs the FIN or VIN and the check-activation flag into the intent, and createViewModel reads
 * them back to build a RifViewModel around a trust level interactor for that vehicle.
 * onContentBindingCreated then reacts to the model's events: a positive activation result closes
 * the screen with RESULT_OK for the caller, and a negative one replaces the description text.
 */
package com.ixtatia.mbappfamily.vehicleassignment.rif

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityRifBinding
import com.ixtatia.mbappfamily.vehicleassignment.interactor.VehicleTrustLevelInteractorImpl
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.utils.extensions.simpleTextObserver

/**
 * The vehicle was assigned but has still to be activated in the car. With [ARG_CHECK_ACTIVATION] the user can check
 * the activation: once the vehicle is active the screen closes with an okay result, else it says so.
 */
class RifActivity : MBToolbarActivity<ActivityRifBinding, RifViewModel>() {

    override fun getToolbarTitle(): String = getString(R.string.assign_toolbar)

    override fun getInitialStartButtonType() = ButtonType.CLOSE

    override fun getContentLayoutRes() = R.layout.activity_rif

    override fun getContentModelId() = BR.model

    override fun createViewModel(): RifViewModel {
        // requireNotNull throws an IllegalArgumentException when the extra is missing, so the
        // screen must be started through getStartIntent.
        val finOrVin = requireNotNull(intent.getStringExtra(ARG_FIN_OR_VIN))
        // An absent flag reads as false.
        val checkActivation = intent.getBooleanExtra(ARG_CHECK_ACTIVATION, false)
        // ViewModelProvider asks the factory only when this activity has no RifViewModel yet, so
        // after a rotation the existing model is reused and the extras read above go unused.
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and always builds a RifViewModel, so the cast
                // holds only for the get call below, which asks for exactly that class.
                @Suppress("UNCHECKED_CAST")
                return RifViewModel(
                    checkActivation,
                    VehicleTrustLevelInteractorImpl(MBCarKit.vehicleInfoInteractor(), finOrVin),
                    DefaultErrorMessageProvider(AndroidStringProvider(applicationContext.resources))
                ) as T
            }
        }).get(RifViewModel::class.java)
    }

    override fun onContentBindingCreated(binding: ActivityRifBinding) {
        super.onContentBindingCreated(binding)
        viewModel.errorEvent.observe(this, simpleTextObserver())
        // true means the vehicle is active, false means it is not yet.
        viewModel.vehicleActivationEvent.observe(this, LiveEventObserver { activated ->
            if (activated) {
                // The result is set before finish so that it reaches the caller.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                // The screen stays open, so the user can check again later.
                binding.tvDescription.setText(R.string.rif_not_activated)
            }
        })
    }

    companion object {
        /**
         * These keys are private, so getStartIntent is the only way to write extras that match
         * what createViewModel reads.
         */
        private const val ARG_FIN_OR_VIN = "arg.rif.finOrVin"
        private const val ARG_CHECK_ACTIVATION = "arg.rif.checkActivation"

        fun getStartIntent(context: Context, finOrVin: String, checkActivationButtonEnabled: Boolean): Intent =
            Intent(context, RifActivity::class.java).apply {
                putExtra(ARG_FIN_OR_VIN, finOrVin)
                putExtra(ARG_CHECK_ACTIVATION, checkActivationButtonEnabled)
            }
    }
}
