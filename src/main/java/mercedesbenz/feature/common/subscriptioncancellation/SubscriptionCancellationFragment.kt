/*
 * Fills one cancellation screen with the texts, image and button label for the type in its
 * arguments, then reacts to three view-model events: opening an external link, showing an error
 * toast and confirming the action. The type enters through newInstance as generated navigation
 * args and is read back in onBindingCreated. Confirmation is not acted on here; it is passed
 * upward as a fragment result keyed with constants from SubscriptionCancellationActivity, whose
 * listener turns it into the activity result.
 */
package mercedesbenz.feature.common.subscriptioncancellation

import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

import mercedesbenz.feature.common.BR
import mercedesbenz.feature.common.R
import mercedesbenz.feature.common.databinding.FragmentSubscriptionCancellationBinding
import mercedesbenz.feature.common.subscriptioncancellation.model.SubscriptionCancellationType

class SubscriptionCancellationFragment : MBBaseViewModelFragment<FragmentSubscriptionCancellationBinding, SubscriptionCancellationViewModel>() {

    companion object {
        fun newInstance(subscriptionCancellationType: SubscriptionCancellationType): SubscriptionCancellationFragment {
            return SubscriptionCancellationFragment().apply {
                // The bundle comes from the generated Args class so that navArgs in
                // onBindingCreated can decode the same keys.
                this.arguments = SubscriptionCancellationFragmentArgs(subscriptionCancellationType).toBundle()
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_subscription_cancellation
    override fun getModelId(): Int = BR.viewModel

    override fun createViewModel(): SubscriptionCancellationViewModel {
        return SubscriptionCancellationViewModelFactory().create(SubscriptionCancellationViewModel::class.java)
    }

    override fun onBindingCreated(binding: FragmentSubscriptionCancellationBinding) {
        super.onBindingCreated(binding)
        // navArgs reads the fragment's arguments bundle, which newInstance filled; a fragment
        // created without it has no type to read.
        val args: SubscriptionCancellationFragmentArgs by navArgs()
        val subscriptionCancellationType = args.subscriptionCancellationType

        // Each setup method writes the same five views, so all types leave the layout in a fully
        // populated state.
        when (subscriptionCancellationType) {
            SubscriptionCancellationType.TERMS_OF_USE -> setupTermsOfUseCancellation(binding)
            SubscriptionCancellationType.REMOVE_VEHICLE_ASSIGNMENT -> setupRemoveVehicleAssignment(binding)
            SubscriptionCancellationType.DELETE_ACCOUNT -> setupDeleteAccount(binding)
        }

        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and not
        // duplicated when it is recreated.
        viewModel.openSubscriptionCancellationLink.observe(viewLifecycleOwner, openSubscriptionCancellationLink())
        viewModel.subscriptionCancellationLinkLoadingError.observe(viewLifecycleOwner, showGenericErrorToast())
        viewModel.onConfirmAction.observe(viewLifecycleOwner, onConfirmAction())
    }

    private fun setupTermsOfUseCancellation(binding: FragmentSubscriptionCancellationBinding) {
        binding.subscriptionCancellationInfoText.text = getString(R.string.subscription_hints_cancel_subscriptions_reject_terms_of_use_message)
        binding.subscriptionCancellationTypeDetailsTitle.text = getString(R.string.subscription_hints_reject_terms_of_use_button)
        binding.subscriptionCancellationTypeDetailsImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), com.ixtatia.mbuikit.R.drawable.ic_subscriptions_reject))
        binding.subscriptionCancellationTypeDetailsText.text = getString(R.string.subscription_hints_reject_terms_of_use_message)
        binding.subscriptionCancellationConfirmButton.text = getString(R.string.subscription_hints_reject_terms_of_use_button)
    }

    private fun setupRemoveVehicleAssignment(binding: FragmentSubscriptionCancellationBinding) {
        binding.subscriptionCancellationInfoText.text = getString(R.string.subscription_hints_cancel_subscriptions_unassign_vehicle_message)
        binding.subscriptionCancellationTypeDetailsTitle.text = getString(R.string.subscription_hints_unassign_vehicle_button)
        binding.subscriptionCancellationTypeDetailsImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), com.ixtatia.mbuikit.R.drawable.ic_subscriptions_delete))
        binding.subscriptionCancellationTypeDetailsText.text = getString(R.string.subscription_hints_unassign_vehicle_message)
        binding.subscriptionCancellationConfirmButton.text = getString(R.string.subscription_hints_unassign_vehicle_button)
    }

    private fun setupDeleteAccount(binding: FragmentSubscriptionCancellationBinding) {
        binding.subscriptionCancellationInfoText.text = getString(R.string.subscription_hints_cancel_subscriptions_delete_account_message)
        binding.subscriptionCancellationTypeDetailsTitle.text = getString(R.string.subscription_hints_delete_account_button)
        binding.subscriptionCancellationTypeDetailsImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), com.ixtatia.mbuikit.R.drawable.ic_subscriptions_reject))
        binding.subscriptionCancellationTypeDetailsText.text = getString(R.string.subscription_hints_delete_account_message)
        binding.subscriptionCancellationConfirmButton.text = getString(R.string.subscription_hints_delete_account_button)
    }

    /**
     * Turns a URL event into a browser launch; a null or blank URL, or no app able to view it,
     * ends in a log entry plus the generic error toast.
     */
    private fun openSubscriptionCancellationLink(): LiveEventObserver<String> = LiveEventObserver { url ->
        if (!url.isNullOrBlank()) {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                .also { browserIntent ->
                    if (browserIntent.resolveActivity(requireContext().packageManager) != null) {
                        startActivity(browserIntent)
                    } else {
                        MBLoggerKit.e("${this::class.simpleName}: External browser could not be resolved!")
                        Toast.makeText(requireContext(), getString(R.string.general_error_msg), Toast.LENGTH_SHORT).show()
                    }
                }
        } else {
            MBLoggerKit.e("${this::class.simpleName}: Subscription cancellation URL is empty!")
            Toast.makeText(requireContext(), getString(R.string.general_error_msg), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shown for link-loading failures and carries no details, only the general error message.
     */
    private fun showGenericErrorToast(): LiveEventObserver<Unit> = LiveEventObserver {
        Toast.makeText(requireContext(), getString(R.string.general_error_msg), Toast.LENGTH_SHORT).show()
    }

    private fun onConfirmAction(): LiveEventObserver<Unit> = LiveEventObserver {
        // Goes to the parent fragment manager, where the hosting activity's listener on this
        // request key sees true and finishes with RESULT_OK.
        setFragmentResult(
            SubscriptionCancellationActivity.REQUEST_KEY_SUBSCRIPTION_CANCELLATION_ACTION,
            bundleOf(SubscriptionCancellationActivity.KEY_SUBSCRIPTION_CANCELLATION_ACTION to true)
        )
    }
}
