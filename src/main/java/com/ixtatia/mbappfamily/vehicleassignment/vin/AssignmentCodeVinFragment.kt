/*
 * Screen where the user enters a VIN to assign a vehicle. It gets its view model from a factory
 * fed with the navigation argument startMode. It then observes the view model's invalid-VIN,
 * already-assigned, error and progress streams. The VIN field is Compose content driven by the
 * view model's vin LiveData. The two dialogs it builds are shown under fixed tags, and
 * restoreDialog rebuilds them from those same tags.
 */
package com.ixtatia.mbappfamily.vehicleassignment.vin

import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.FragmentCodeIdentificationBinding
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

import mercedesbenz.feature.common.utils.extensions.createSimpleDialogObserver
import mercedesbenz.feature.common.utils.extensions.getApplication
import mercedesbenz.feature.common.utils.extensions.hideKeyboard
import mercedesbenz.feature.common.utils.extensions.showInFragment

/**
 * Fragment to add Vehicle using VIN number
 */
internal class AssignmentCodeVinFragment :
    MBBaseViewModelFragment<FragmentCodeIdentificationBinding, AssignmentCodeVinViewModel>(),
    DialogRestorer {
    /**
     * Each tag is used both when showing its dialog and when matching it in restoreDialog, so the
     * two uses must stay identical.
     */
    companion object {
        private const val DIALOG_TAG_ALREADY_ASSIGNED = "dialog.tag.already.assigned"
        private const val DIALOG_TAG_INVALID_VIN = "dialog.tag.invalid.vin"

        fun newInstance() = AssignmentCodeVinFragment()
    }

    override fun createViewModel(): AssignmentCodeVinViewModel {
        // navArgs is a lazy delegate, so the fragment's arguments are read only here, when the
        // view model is created, and they must hold startMode.
        val args: AssignmentCodeVinFragmentArgs by navArgs()
        val factory = AssignmentCodeVinViewModelFactory(
            getApplication(),
            args.startMode
        )
        // The provider is scoped to this fragment, so the factory runs only when the fragment's
        // store holds no AssignmentCodeVinViewModel yet; otherwise the existing instance is
        // returned.
        return ViewModelProvider(this, factory).get(AssignmentCodeVinViewModel::class.java)
    }

    override fun getLayoutRes() = R.layout.fragment_code_identification
    override fun getModelId() = BR.model

    override fun onBindingCreated(binding: FragmentCodeIdentificationBinding) {
        super.onBindingCreated(binding)
        // Every stream is observed with the fragment as lifecycle owner, so handlers fire only
        // while the fragment is at least started.
        viewModel.invalidVinEvent.observe(this, onInvalidVinEvent())
        viewModel.alreadyAssignedEvent.observe(this, onAlreadyAssignedEvent())
        viewModel.errorEvent.observe(this, onErrorEvent())
        viewModel.progressVisible.observe(this, onProgress())

        // observeAsState starts with an empty string until vin emits, and each new value
        // recomposes the content with the current text.
        binding.editVin.setContent {
            val text by viewModel.vin.observeAsState("")
            MBUiDesignTheme {
                assignmentCodeVinContent(this, text)
            }
        }
    }

    /**
     * Only the invalid-VIN and already-assigned tags are rebuilt and answered with true; any other
     * tag, including dialogs from errorEvent, returns false and shows nothing.
     */
    override fun restoreDialog(dialogTag: String): Boolean {
        if (dialogTag == DIALOG_TAG_INVALID_VIN) {
            showInvalidVinDialog()
            return true
        }
        if (dialogTag == DIALOG_TAG_ALREADY_ASSIGNED) {
            showAlreadyAssignedDialog()
            return true
        }
        return false
    }

    private fun onInvalidVinEvent() = LiveEventObserver<Unit> { showInvalidVinDialog() }

    /**
     * Title, message and a single OK button with no action attached.
     */
    private fun showInvalidVinDialog() = MBDialogFragment.Builder().apply {
        withTitle(getString(R.string.assign_error_invalid_vin_title))
        withMessage(getString(R.string.assign_error_invalid_vin_message))
        withPositiveButton(getString(R.string.general_ok))
    }.build().showInFragment(activity, DIALOG_TAG_INVALID_VIN)

    private fun onAlreadyAssignedEvent() =
        LiveEventObserver<Unit> { showAlreadyAssignedDialog() }

    /**
     * The buttons are stacked vertically; only the positive button carries an action, calling
     * viewModel.searchMerchant(), while the OK button has no handler here.
     */
    private fun showAlreadyAssignedDialog() {
        MBDialogFragment.Builder().apply {
            withMessage(getString(R.string.assign_error_already_paired_message))
            withOrientation(DialogButtonOrientation.VERTICAL)
            withPositiveButton(getString(R.string.assign_instruction_retailer_button_title)) {
                viewModel.searchMerchant()
            }
            withNegativeButton(getString(R.string.general_ok))
        }.build().showInFragment(activity, DIALOG_TAG_ALREADY_ASSIGNED)
    }

    private fun onErrorEvent() = createSimpleDialogObserver()

    /**
     * Hides the keyboard only when progress turns true; false or null values do nothing.
     */
    private fun onProgress() = Observer<Boolean> { if (it == true) hideKeyboard() }
}
