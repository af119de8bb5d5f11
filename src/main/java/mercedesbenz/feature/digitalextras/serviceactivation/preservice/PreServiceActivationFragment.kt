/*
 * Hosts the first step of service activation and renders a Compose license plate editor inside the
 * data-bound layout. Its view model is built from navigation arguments. Its one-shot events go
 * either to the host callback, for showing groups or cancelling, or to tagged dialogs, for save
 * success and failure. The plate text runs in a loop: the Compose field writes each change into
 * viewModel.licensePlate and calls onLicensePlateEntered on save, while the observed LiveData
 * supplies the field's text and enabled state. restoreDialog uses the same dialog tags to
 * re-create a dialog after the fragment is rebuilt.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.preservice

import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import mercedesbenz.feature.common.utils.extensions.getApplication
import mercedesbenz.feature.common.utils.extensions.showInFragment
import mercedesbenz.feature.common.utils.extensions.simpleToastObserver
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehiclestage.StageConfig
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.databinding.FragmentPreServiceActivationBinding
import mercedesbenz.feature.digitalextras.serviceactivation.BaseServiceActivationFragment

/**
 * Starting point for the service activation journey.
 * Lets the user edit the license plate before the service groups are shown.
 */
class PreServiceActivationFragment : BaseServiceActivationFragment<FragmentPreServiceActivationBinding, PreServiceActivationViewModel>(),
                                     DialogRestorer {

    /**
     * These dialog tags are shared by the show methods and restoreDialog, so the two must stay
     * identical.
     */
    companion object {
        private const val DIALOG_TAG_LICENSE_PLATE_ERROR =
            "dialog.tag.license.plate.error"
        private const val DIALOG_TAG_LICENSE_PLATE_SUCCESS =
            "dialog.tag.license.plate.success"

        /**
         * Packs the arguments with AssignmentMode.DEFAULT as the start mode, for callers that
         * create the fragment directly rather than through navigation.
         */
        fun newInstance(vehicle: VehicleInfo, stageConfig: StageConfig): PreServiceActivationFragment =
            PreServiceActivationFragment().apply {
                arguments = PreServiceActivationFragmentArgs(vehicle, stageConfig, AssignmentMode.DEFAULT).toBundle()
            }
    }

    @Suppress("unused")
    override fun getLayoutRes(): Int =
        R.layout.fragment_pre_service_activation

    //predefined data action will be bound
    @Suppress("unused")
    override fun getModelId(): Int =
        BR.model

    override fun createViewModel(): PreServiceActivationViewModel {
        // The navArgs delegate reads the fragment's arguments bundle, for example the one that
        // newInstance sets.
        val navArgs: PreServiceActivationFragmentArgs by navArgs()

        //create view model
        val viewModel =
            PreServiceViewModelFactory(
                app = getApplication(),
                vehicle = navArgs.vehicle,
                stageConfig = navArgs.stageConfig,
                startMode = navArgs.startMode
            )
        // The provider is scoped to this fragment, so the factory only runs when no view model
        // exists yet. After a configuration change, the existing instance is returned.
        return ViewModelProvider(this, viewModel).get(PreServiceActivationViewModel::class.java)
    }

    override fun onBindingCreated(binding: FragmentPreServiceActivationBinding) {
        super.onBindingCreated(binding)

        //set observers
        viewModel.showServiceGroups.observe(this, onShowServiceGroups())
        viewModel.skipServiceActivation.observe(this, onSkipServiceActivation())
        // Errors appear as a toast here. restoreDialog later reads the last error content from
        // this same LiveData through peekContent.
        viewModel.errorEvent.observe(this, onErrorEvent())
        viewModel.licensePlateSavedEvent.observe(this, onLicensePlateSavedEvent())
        viewModel.licensePlateErrorEvent.observe(this, onLicensePlateErrorEvent())

        // With initial values of "" and false, the field starts empty and disabled until the view
        // model's LiveData emits.
        binding.editLicensePlate.setContent {
            val licensePlate by viewModel.licensePlate.observeAsState(initial = "")
            val editLicensePlateEnabled by viewModel.licensePlateEnabled.observeAsState(initial = false)
            MBUiDesignTheme {
                // Each edit is written straight back into licensePlate, which then flows back in
                // as the displayed text.
                LicensePlate(
                    licensePlate = licensePlate,
                    onLicensePlateChanged = { viewModel.licensePlate.value = it },
                    enabled = editLicensePlateEnabled,
                    onSaved = { viewModel.onLicensePlateEntered() }
                )
            }
        }
    }

    /**
     * Returns true for the two known tags and false for any other tag. For the error tag it still
     * returns true when errorEvent holds no value, even though no dialog is then shown.
     */
    override fun restoreDialog(dialogTag: String): Boolean {
        when (dialogTag) {
            DIALOG_TAG_LICENSE_PLATE_ERROR -> viewModel.errorEvent.value?.peekContent()
                ?.let { showLicensePlateErrorDialog(it) }

            DIALOG_TAG_LICENSE_PLATE_SUCCESS -> showLicensePlateSuccessDialog()

            else -> return false
        }

        return true
    }


    /**
     * Opens the groups in editable mode, marked as coming after assignment. If no callback is
     * attached, the event is dropped.
     */
    private fun onShowServiceGroups() = LiveEventObserver<VehicleInfo> { vehicleInfo ->
        callback?.onShowGroups(vehicleInfo, afterAssignment = true, readOnlyMode = false)
    }

    private fun onSkipServiceActivation() = LiveEventObserver<String> { vin ->
        callback?.onCancelServiceActivation(vin)
    }

    private fun onErrorEvent() = simpleToastObserver()

    private fun onLicensePlateSavedEvent() = LiveEventObserver<Unit> {
        showLicensePlateSuccessDialog()
    }

    private fun onLicensePlateErrorEvent() = LiveEventObserver<String> {
        showLicensePlateErrorDialog(it)
    }

    /**
     * The tag lets restoreDialog re-create this dialog under DIALOG_TAG_LICENSE_PLATE_ERROR.
     */
    private fun showLicensePlateErrorDialog(message: String){
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.general_error_title))
            .withMessage(message)
            .withPositiveButton(getString(R.string.general_ok))
            .build()
            .showInFragment(activity, DIALOG_TAG_LICENSE_PLATE_ERROR)
    }

    private fun showLicensePlateSuccessDialog(){
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.general_hint))
            .withMessage(getString(R.string.profile_save_success))
            .withPositiveButton(getString(R.string.general_ok)) {
                // Confirming clears focus from whichever view holds it in the host activity, if
                // there is an activity.
                activity?.currentFocus?.clearFocus()
            }
            .build()
            .showInFragment(activity, DIALOG_TAG_LICENSE_PLATE_SUCCESS)
    }
}
