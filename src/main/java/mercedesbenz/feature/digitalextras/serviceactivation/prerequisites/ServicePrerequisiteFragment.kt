/*
 * Shows the prerequisites for activating one service and reacts to view model events by starting
 * the activation wizard, opening support, calling a dealer, showing an error dialog, or swapping
 * in the success screen once nothing is left. The view model is built from navigation arguments,
 * and newInstance packs those same arguments into a bundle. The current ServiceDetails is saved to
 * and restored from the instance state bundle, and it updates the host title through
 * TitleReceiver. A dealer call needs CALL_PHONE: if the permission is missing, a launcher requests
 * it, then retries the call on grant or shows a rationale dialog on denial. Dialogs are shown with
 * tags so that restoreDialog can rebuild them.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.prerequisites

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.interoperability.utils.extensions.hasPermission
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.serviceactivation.detail.model.ServiceDetails
import mercedesbenz.feature.common.utils.TitleReceiver
import mercedesbenz.feature.common.utils.extensions.getApplication
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.common.utils.extensions.replaceFragment
import mercedesbenz.feature.common.views.createLineDividerDecorator
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.databinding.FragmentServicePrerequisiteBinding
import mercedesbenz.feature.digitalextras.serviceactivation.ServiceActivationCallback
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model.WizardData
import mercedesbenz.feature.digitalextras.serviceactivation.success.ServiceActivationSuccessFragment
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.ServiceActivationWizardActivity

class ServicePrerequisiteFragment : MBBaseViewModelFragment<FragmentServicePrerequisiteBinding, ServicePrerequisiteViewModel>(),
    DialogRestorer {
    /**
     * Set in onAttach only when the host implements ServiceActivationCallback, and cleared in
     * onDetach. While it is null, support requests are dropped.
     */
    private var callback: ServiceActivationCallback? = null
    /**
     * Registered in onCreate, because activity result launchers must be registered during
     * creation. startWizard relies on it being non-null.
     */
    private var launchActivity: ActivityResultLauncher<Intent>? = null
    private var requestCallPermissions: ActivityResultLauncher<String>? = null
    /**
     * Host sink for the screen title, with the same attach and detach lifecycle as callback.
     */
    private var titleReceiver: TitleReceiver? = null

    override fun getLayoutRes(): Int =
        R.layout.fragment_service_prerequisite

    override fun getModelId(): Int =
        BR.model

    /**
     * navArgs reads the fragment arguments, whether they came from navigation or from newInstance.
     * ViewModelProvider keeps one instance per fragment, so the factory arguments only take effect
     * when the model is first created.
     */
    override fun createViewModel(): ServicePrerequisiteViewModel {
        val args: ServicePrerequisiteFragmentArgs by navArgs()
        val argVehicleInfo = args.vehicle
        val argServiceId = args.serviceId
        return ViewModelProvider(this, ServicePrerequisiteViewModelFactory(getApplication(),
            argVehicleInfo, argServiceId, args.isFromActivateAll, args.isFromFunctionalFlow)).get(ServicePrerequisiteViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result is ignored.
        }
        requestCallPermissions = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // On grant, the call is retried with the view model's phoneNumber. If that number is
            // null, nothing happens.
            if (it) {
                viewModel.phoneNumber?.let { number -> callDealer(number) }
            } else {
                MBLoggerKit.d("User didn't grant permission to call dealer")
                // On denial, the rationale dialog offers the app settings screen as the way to
                // grant the permission.
                showRationaleDialog()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            // Reads back what onSaveInstanceState stored. On a first start there is no bundle, so
            // the value assigned is null.
            val restoredServiceDetails: ServiceDetails? =
                savedInstanceState?.getParcelableSafe(CURRENT_SERVICE_DETAILS, ServiceDetails::class.java)
            viewModel.currentServiceDetails.value = restoredServiceDetails
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The stored value may be null if no details were loaded yet.
        outState.putParcelable(CURRENT_SERVICE_DETAILS, viewModel.currentServiceDetails.value)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the field null, rather than throwing, when the host does not
        // implement the interface.
        callback = context as? ServiceActivationCallback
        titleReceiver = context as? TitleReceiver
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
        titleReceiver = null
    }

    override fun onBindingCreated(binding: FragmentServicePrerequisiteBinding) {
        super.onBindingCreated(binding)
        viewModel.run {
            // Each view model stream is wired to one handler below, with the fragment as lifecycle
            // owner, so delivery follows the fragment's lifecycle.
            startCompletionEvent.observe(this@ServicePrerequisiteFragment, startWizard())
            callHotLineEvent.observe(this@ServicePrerequisiteFragment, onCallHotLineEvent())
            callDealerEvent.observe(this@ServicePrerequisiteFragment, onCallDealerEvent())
            noPrerequisitesLeftEvent.observe(this@ServicePrerequisiteFragment, onNoPrerequisitesLeft())
            currentServiceDetails.observe(this@ServicePrerequisiteFragment, onCurrentServiceDetailsUpdated())
            errorEvent.observe(this@ServicePrerequisiteFragment, showError())
        }
        context?.let {
            // The divider decoration is skipped when no context is available.
            binding.prerequisitesContainer.addItemDecoration(it.createLineDividerDecorator(R.dimen.mb_margin_default))
        }
    }

    private fun onCurrentServiceDetailsUpdated() = Observer<ServiceDetails?> {
        // Null details leave the current title unchanged.
        it?.let { titleReceiver?.updateTitle(it.title) }
    }

    /**
     * WizardData supplies the vehicle, user and prerequisites for the wizard activity intent.
     * Nothing launches if the launcher is null.
     */
    private fun startWizard() = LiveEventObserver<WizardData> {
        launchActivity?.launch(
            ServiceActivationWizardActivity.newIntent(
                requireContext(),
                it.vehicle,
                it.user,
                it.prerequisites
            )
        )
    }

    private fun onCallHotLineEvent() = LiveEventObserver<Unit> { callback?.onShowSupport() }

    private fun onCallDealerEvent() = LiveEventObserver<String> { callDealer(it) }

    /**
     * With the permission already granted, the call is placed directly through ACTION_CALL.
     * Otherwise only the permission request is launched, and its result handler dials
     * viewModel.phoneNumber, not necessarily this argument.
     */
    private fun callDealer(phoneNumber: String) {
        if (hasPermission(Manifest.permission.CALL_PHONE)) {
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber")))
        } else {
            requestCallPermissions?.launch(Manifest.permission.CALL_PHONE)
        }
    }

    private fun showError(): LiveEventObserver<Unit> {
        return LiveEventObserver { showErrorDialog() }
    }

    /**
     * Uses the activity's fragment manager and DIALOG_TAG_ERROR so restoreDialog can recreate the
     * dialog. Nothing is shown while the fragment is detached.
     */
    private fun showErrorDialog() {
        activity?.let {
            MBDialogFragment.Builder()
                .withTitle(null)
                .withMessage(it.getString(R.string.general_error_msg))
                .withPositiveButton(it.getString(R.string.general_ok))
                .build()
                .show(it.supportFragmentManager, DIALOG_TAG_ERROR)
        }
    }

    /**
     * Replaces the content of additional_content_container with the success screen, built from the
     * details' finOrVin and serviceId.
     */
    private fun onNoPrerequisitesLeft() = LiveEventObserver<ServiceDetails> {
        replaceFragment(
            R.id.additional_content_container, ServiceActivationSuccessFragment.newInstance(it.finOrVin, it.serviceId)
        )
    }

    /**
     * Returns true only for this fragment's two dialog tags, after showing that dialog again. Any
     * other tag returns false and shows nothing.
     */
    override fun restoreDialog(dialogTag: String): Boolean {
        return when (dialogTag) {
            DIALOG_TAG_ERROR -> {
                showErrorDialog()
                true
            }
            DIALOG_TAG_RATIONALE -> {
                showRationaleDialog()
                true
            }
            else -> false
        }
    }

    /**
     * The negative button has no handler and only closes the dialog. The positive button opens
     * this app's details settings page.
     */
    private fun showRationaleDialog() {
        activity?.let {
            MBDialogFragment.Builder()
                .withTitle(getString(R.string.missing_permission_dialog_title))
                .withMessage(getString(R.string.missing_permission_dialog_message))
                .withNegativeButton(getString(R.string.general_cancel), DialogButtonStyle.PRIMARY)
                .withPositiveButton(getString(R.string.general_open)) {
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The result is a URI of the form "package:<packageName>", which the
                        // settings action uses to pick the app.
                        data = Uri.fromParts(URI_PARTS_PACKAGE_SCHEME, context?.packageName, null)
                    }
                    startActivity(intent)
                }
                .build()
                .show(it.supportFragmentManager, DIALOG_TAG_RATIONALE)
        }
    }

    companion object {

        /**
         * Bundle key shared by onSaveInstanceState and onCreateView.
         */
        private const val CURRENT_SERVICE_DETAILS = "service.wizard.current.service.details"
        private const val DIALOG_TAG_ERROR = "dialog.tag.error"
        private const val DIALOG_TAG_RATIONALE = "dialog.tag.rationale"
        private const val URI_PARTS_PACKAGE_SCHEME = "package"

        /**
         * Both flags default to false. The bundle built here is the one navArgs reads in
         * createViewModel.
         */
        fun newInstance(
            serviceId: Int,
            vehicle: VehicleInfo,
            isFromActivateAll: Boolean = false,
            isFromFunctionalFlow: Boolean = false
        ) =
            ServicePrerequisiteFragment().apply {
                arguments = ServicePrerequisiteFragmentArgs(serviceId, vehicle, isFromActivateAll, isFromFunctionalFlow)
                    .toBundle()
            }
    }
}
