/*
 * Runs the shared steps of a service activation flow for subclasses that supply the binding and
 * view model. onBindingCreated subscribes to five view-model events; most of them open an external
 * identity or agreements screen, and the matching result launcher reports the outcome back to the
 * view model. Two fields carry state between steps and across recreation: the pending NatCon data
 * between opening that screen and getting its result, and the desires behind the success info
 * dialog. The NatCon data is restored in onCreate, and the desires in onViewCreated, where they
 * are also handed back to the view model.
 */
package mercedesbenz.feature.digitalextras.serviceactivation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResult
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.legal.tou.AgreementActivityType
import mercedesbenz.feature.common.serviceactivation.model.NatConServiceActivationData
import mercedesbenz.feature.common.utils.TitleReceiver
import mercedesbenz.feature.common.utils.extensions.getParcelableArraySafe
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.common.utils.extensions.getStringForCPDLocale
import mercedesbenz.feature.common.utils.extensions.showInFragment
import mercedesbenz.feature.digitalextras.R

/**
 * Base Fragment containing the service activation flow: identity check, CoDo and NatCon agreements
 * and the info dialog shown after the activation was sent.
 */
abstract class BaseServiceActivationFragment<B : ViewDataBinding, T : BaseServiceActivationViewModel> :
    MBBaseViewModelFragment<B, T>(), DialogRestorer {

    private companion object {
        // Info dialog tag and saved instance state keys
        const val DIALOG_TAG_INFO = "dialog.tag.info"
        const val EXTRA_KEY_SERVICE_DESIRES_STATE = "extra.key.service.desires.state"
        /**
         * Despite its name, this key stores the pending NatConServiceActivationData, not view
         * model state.
         */
        const val EXTRA_KEY_VIEW_MODEL_STATE = "extra.key.view.model.state"
    }

    /**
     * Set only when the host context implements ServiceActivationCallback; otherwise it stays null
     * and finish events reach no one.
     */
    protected var callback: ServiceActivationCallback? = null

    private var titleReceiver: TitleReceiver? = null

    /**
     * Set when the NatCon agreements screen is opened, and read and cleared when its result
     * arrives.
     */
    private var natConServiceActivationData: NatConServiceActivationData? = null

    /**
     * Holds the last sent desires until the info dialog's OK button clears them, so they survive
     * recreation through the saved state.
     */
    private var serviceStatusDesires: List<ServiceStatusDesire>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? ServiceActivationCallback
        titleReceiver = context as? TitleReceiver
    }

    override fun onDetach() {
        super.onDetach()
        // Both host references are dropped on detach so the fragment keeps no hold on a detached
        // context.
        callback = null
        titleReceiver = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only non-null values are written; a missing key leaves the field null after restore.
        natConServiceActivationData?.let {
            outState.putParcelable(EXTRA_KEY_VIEW_MODEL_STATE, it)
        }
        serviceStatusDesires?.let {
            outState.putParcelableArray(EXTRA_KEY_SERVICE_DESIRES_STATE, it.toTypedArray())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // Restoring here, early in the lifecycle, lets natconResultLauncher find the pending
            // data when the NatCon result is delivered to a recreated fragment.
            natConServiceActivationData = it.getParcelableSafe(
                EXTRA_KEY_VIEW_MODEL_STATE,
                NatConServiceActivationData::class.java
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.let {
            it.getParcelableArraySafe(
                EXTRA_KEY_SERVICE_DESIRES_STATE,
                ServiceStatusDesire::class.java
            )?.toList()?.let { desires ->
                serviceStatusDesires = desires
                // The field is set again as well as passed to the view model, so a second save
                // before the dialog is dismissed still keeps the desires.
                viewModel.restoreDesires(desires)
            }
        }
    }

    override fun restoreDialog(dialogTag: String): Boolean {
        // Only the info dialog is reported as restorable; any other tag returns false.
        return dialogTag == DIALOG_TAG_INFO
    }

    protected fun notifySetServicesTitle(title: String) {
        titleReceiver?.updateTitle(title)
        // The title also goes out as a fragment result, so a listener receives it even when the
        // host does not implement TitleReceiver.
        setFragmentResult(
            "ASSIGN_VEHICLE_TITLE_KEY",
            bundleOf("ASSIGN_VEHICLE_TOOLBAR_TITLE_KEY" to title)
        )
    }

    override fun onBindingCreated(binding: B) {
        super.onBindingCreated(binding)
        // With no context, no title is sent, but the event observers below are still registered.
        context?.let {
            notifySetServicesTitle(
                it.getStringForCPDLocale(R.string.activate_services_title)
            )
        }
        viewModel.showIdentityCheckEvent.observe(
            this, onShowIdentityCheck()
        )
        viewModel.showCodoAgreementsEvent.observe(
            this, onShowCodoAgreements()
        )
        viewModel.finishEvent.observe(
            this, onFinishEvent()
        )
        viewModel.serviceActivationSentEvent.observe(
            this, onServiceActivationSent()
        )
        viewModel.showNatconAgreementsEvent.observe(
            this, onShowNatconAgreements()
        )
    }

    /**
     * The desires are stored even when no dialog follows; for example, two desires with one
     * activate set to false store both but show nothing. An empty list passes all and does show
     * the dialog.
     */
    private fun onServiceActivationSent() = LiveEventObserver<List<ServiceStatusDesire>> { desires ->
        serviceStatusDesires = desires
        // Show info only when requested activation for all services
        if (desires.all { it.activate }) {
            showInfoDialog(desires)
        }
    }

    private fun showInfoDialog(desires: List<ServiceStatusDesire>) {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.general_hint))
            .withMessage(getString(R.string.activate_services_success_hint))
            .withPositiveButton(getString(R.string.general_ok)) {
                // Cleared before the precondition check, so state saved afterwards no longer
                // restores these desires.
                serviceStatusDesires = null
                viewModel.checkForPreconditions(desires)
            }
            .build()
            .showInFragment(activity, DIALOG_TAG_INFO)
    }

    private fun onShowIdentityCheck() = LiveEventObserver<Unit> {
        // Without a context, nothing is launched and the view model gets no identity check result.
        context?.let {
            identityCheckResultLauncher.launch(
                MBFeatureCommon.externalIdentityProviderNavigator.getIdentityCheckHintActivity(
                    it, false
                )
            )
        }
    }

    private fun onShowCodoAgreements() = LiveEventObserver<Unit> {
        context?.let {
            codoResultLauncher.launch(
                MBFeatureCommon.externalLegalNavigator.getAgreementsActivity(
                    it,
                    AgreementActivityType.CODO
                )
            )
        }
    }

    private fun onFinishEvent() = LiveEventObserver<String> {
        // Forwards the event's string to the host; if the host is not a callback it is dropped.
        callback?.onFinishServiceActivation(it)
    }

    private fun onShowNatconAgreements() = LiveEventObserver<NatConServiceActivationData> { data ->
        context?.let {
            // Stored only when a context exists, right before launching, so the result callback
            // has the desires and forceActivateAll flag to continue with.
            natConServiceActivationData = data
            natconResultLauncher.launch(
                MBFeatureCommon.externalLegalNavigator.getAgreementsActivity(
                    it,
                    AgreementActivityType.NATCON
                )
            )
        }
    }

    /**
     * Result of the CoDo agreements screen. Passes whether the mandatory agreements were accepted to the view model.
     */
    private val codoResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewModel.updateAgreementsResult(
            result.data?.getBooleanExtra(
                "arg.result.agreements.mandatory.accepted",
                false
            ) ?: false
        )
    }

    /**
     * Result of the IdentityCheck screen. Reports to the view model whether the check succeeded.
     */
    private val identityCheckResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewModel.updateIdentityCheckResult(result.resultCode == Activity.RESULT_OK)
    }

    /**
     * Result of the NatCon agreements screen. Continues the pending service activation unless the screen was cancelled.
     */
    private val natconResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        natConServiceActivationData?.let {
            // Every result code other than RESULT_CANCELED continues the activation, including
            // custom codes; no data from the returned intent is read.
            if (result.resultCode != Activity.RESULT_CANCELED) {
                viewModel.continueServiceActivation(it.desires, it.forceActivateAll)
            }
            // Cleared after either outcome, so a later result with no new launch finds nothing and
            // is ignored.
            natConServiceActivationData = null
        }
    }
}
