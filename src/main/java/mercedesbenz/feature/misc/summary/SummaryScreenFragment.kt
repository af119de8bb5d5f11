/*
 * Shows the vehicle-assignment summary as a bound list of items backed by SummaryScreenViewModel,
 * which is built from the "vin" and "startMode" arguments. Once the binding exists, the fragment
 * observes the view model's items. The vehicle pairing item's state turns the other entries on or
 * off. Changes to five of the service items make the view model recompute the service activation
 * value, and a service activation event expands or collapses that group. On every resume the title
 * and the view model state are refreshed. A fragment result from the one-doc consent flow is also
 * passed into the view model.
 */
package mercedesbenz.feature.misc.summary

import android.content.Context
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import androidx.lifecycle.ViewModelProvider
import mercedesbenz.feature.common.utils.TitleReceiver
import mercedesbenz.feature.common.utils.extensions.getApplication
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.misc.BR
import mercedesbenz.feature.misc.R
import mercedesbenz.feature.misc.databinding.FragmentSummaryScreenBinding
import mercedesbenz.feature.misc.summary.model.SummaryItem
import mercedesbenz.feature.misc.summary.model.SummaryItemState

class SummaryScreenFragment :
    MBBaseViewModelFragment<FragmentSummaryScreenBinding, SummaryScreenViewModel>() {

    /**
     * Set only while attached, and null when the host context does not implement TitleReceiver; in
     * that case the title update in onResume is skipped.
     */
    private var titleReceiver: TitleReceiver? = null

    override fun createViewModel(): SummaryScreenViewModel {
        val application = getApplication()
        val vin = arguments?.getString(ARG_SUMMARY_SCREEN_VIN)
        // The start mode is mandatory, so a missing argument throws IllegalArgumentException,
        // whereas a missing vin simply reaches the factory as null.
        val mode: AssignmentMode =
            arguments?.getParcelableSafe(ARG_SUMMARY_SCREEN_START_MODE, AssignmentMode::class.java)
                ?: throw IllegalArgumentException("Required value was null.")

        // The provider is scoped to this fragment, so the factory is only used when no view model
        // exists yet, and later calls return the stored instance.
        return ViewModelProvider(
            this,
            SummaryScreenViewModelFactory(application, vin, mode)
        ).get(SummaryScreenViewModel::class.java)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_summary_screen
    }

    override fun getModelId(): Int {
        return BR.model
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        titleReceiver = context as? TitleReceiver
    }

    override fun onDetach() {
        // Cleared on detach so the fragment keeps no reference to a host it has left.
        titleReceiver = null
        super.onDetach()
    }

    override fun onBindingCreated(binding: FragmentSummaryScreenBinding) {
        super.onBindingCreated(binding)

        viewModel.run {
            serviceActivationItemEvent.observe(
                viewLifecycleOwner,
                onServiceActivationSelected()
            )
            // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed and added again with the next binding.
            vehiclePairingItem.observe(
                viewLifecycleOwner,
                recalculateEnablementStates()
            )
            // This observer and the next four all share one action: any change to these items
            // recomputes the service activation summary value.
            termsAndConditionsItem.observe(
                viewLifecycleOwner,
                recalculateServiceActivationSummaryItem(),
            )
            identityCheckItem.observe(
                viewLifecycleOwner,
                recalculateServiceActivationSummaryItem(),
            )
            contactChannelItem.observe(
                viewLifecycleOwner,
                recalculateServiceActivationSummaryItem(),
            )
            mercedesMePinItem.observe(
                viewLifecycleOwner,
                recalculateServiceActivationSummaryItem(),
            )
            accountLinkageItem.observe(
                viewLifecycleOwner,
                recalculateServiceActivationSummaryItem()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the consent flow can deliver a result. A missing flag
        // reads as false. The flag is stored before updateOneDocState runs, so the update sees the
        // new value.
        setFragmentResultListener("ONE_DOC_RESULT_CONSENT_SAVED") { _, bundle ->
            val result = bundle.getBoolean("ONE_DOC_RESULT_ARGUMENT_CONSENT_COMPLETED", false)
            viewModel.oneDocCompleted = result
            viewModel.updateOneDocState()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including on return from a sub-flow, so the title and item states
        // are refreshed every time the screen becomes visible.
        titleReceiver?.updateTitle(getString(R.string.service_summary_title))
        viewModel.updateState()
    }

    private fun recalculateServiceActivationSummaryItem() = Observer<SummaryItem> {
        viewModel.calculateServiceActivationValue()
    }

    /**
     * Only a COMPLETED pairing state enables the entries, and any other state disables all eight
     * listed views. The pairing entry itself is never disabled here.
     */
    private fun recalculateEnablementStates() = Observer<SummaryItem> { item ->
        val enabled = item.state == SummaryItemState.COMPLETED
        binding.listItemServiceActivation.isEnabled = enabled
        binding.listItemTermsAndConditions.isEnabled = enabled
        binding.listItemIdentityCheck.isEnabled = enabled
        binding.listItemContactChannel.isEnabled = enabled
        binding.listItemMercedesMePin.isEnabled = enabled
        binding.listItemInternetInTheCar.isEnabled = enabled
        binding.listItemOnlineMusic.isEnabled = enabled
        binding.listItemAdditional.isEnabled = enabled

    }

    private fun onServiceActivationSelected() = LiveEventObserver<Unit> {
        // Works as a toggle on the current value. For example, if the group is collapsed (false),
        // it becomes expanded, and the divider and subitems are shown; the next event hides them
        // again.
        val expanded = binding.listItemServiceActivation.expanded

        binding.listItemServiceActivation.expanded = !expanded
        binding.divider31.isVisible = expanded.not()
        binding.serviceActivationSubitems.isVisible = !expanded
    }

    companion object {
        /**
         * These keys must match the ones used to put the vin and start mode into this fragment's
         * arguments.
         */
        private const val ARG_SUMMARY_SCREEN_VIN = "vin"
        private const val ARG_SUMMARY_SCREEN_START_MODE = "startMode"

    }
}
