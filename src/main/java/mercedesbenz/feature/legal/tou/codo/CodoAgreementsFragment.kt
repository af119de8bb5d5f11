/*
 * Shows the Codo agreements screen and turns each one-shot event from CodoAgreementsViewModel into
 * a UI action: opening a PDF, showing a dialog, launching subscription cancellation, or reporting
 * an update or cancellation through the base class. The view model is built from navigation
 * arguments, which newInstance packs into the fragment's arguments bundle. Event observers are
 * attached once the binding exists. Most handlers do nothing unless the fragment is visible and
 * attached, so an event that arrives while the screen is hidden is dropped. The cancel-assignment
 * and rejection dialogs are shown under fixed tags so that restoreDialog can rebuild them by tag.
 */
package mercedesbenz.feature.legal.tou.codo

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

import mercedesbenz.feature.common.subscriptioncancellation.SubscriptionCancellationActivity
import mercedesbenz.feature.common.subscriptioncancellation.model.SubscriptionCancellationType
import mercedesbenz.feature.common.utils.extensions.getApplication
import mercedesbenz.feature.common.utils.extensions.getStringForCPDLocale
import mercedesbenz.feature.common.utils.extensions.showOkayDialog
import mercedesbenz.feature.common.utils.extensions.simpleTextObserver
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.databinding.FragmentCodoAgreementsBinding
import mercedesbenz.feature.legal.provider.AgreementsFileProvider
import mercedesbenz.feature.legal.tou.BaseAgreementsFragment
import mercedesbenz.feature.legal.utils.extensions.getPdfIntent

class CodoAgreementsFragment :
    BaseAgreementsFragment<FragmentCodoAgreementsBinding, CodoAgreementsViewModel>(),
    DialogRestorer {

    override fun createViewModel(): CodoAgreementsViewModel {
        // navArgs reads the bundle that newInstance or the navigation graph placed in the
        // fragment's arguments.
        val args = navArgs<CodoAgreementsFragmentArgs>().value

        val factory = CodoAgreementsViewModelFactory(
            getApplication(),
            args.startMode,
            args.isAssignment,
            args.hasLaterOption
        )

        // Scoping the provider to this fragment means the same view model instance is returned
        // across configuration changes, so the factory arguments only matter on first creation.
        return ViewModelProvider(this, factory).get(CodoAgreementsViewModel::class.java)
    }

    override val layoutRes: Int
        get() = R.layout.fragment_codo_agreements

    override val modelId: Int
        get() = BR.model

    override fun onBindingCreated(binding: FragmentCodoAgreementsBinding) {
        super.onBindingCreated(binding)

        notifyAgreementsTitle(context?.getStringForCPDLocale(R.string.agreement_title) ?: "")

        // The callback is registered as enabled only when isAssignment is true, so only then does
        // back go to onNavigateBack; otherwise default back handling applies. It is tied to this
        // fragment's lifecycle.
        activity?.onBackPressedDispatcher?.addCallback(this, viewModel.isAssignment) {
            viewModel.onNavigateBack()
        }

        viewModel.run {
            readCodoEvent.observe(this@CodoAgreementsFragment, onReadCodoEvent())
            updateEvent.observe(this@CodoAgreementsFragment, onUpdateEvent())
            assignmentCancelEvent.observe(this@CodoAgreementsFragment, onAssignmentCancelEvent())
            cancelEvent.observe(this@CodoAgreementsFragment, onCancelEvent())
            rejectWithSubscriptionCancellationEvent.observe(
                this@CodoAgreementsFragment,
                onRejectWithSubscriptionCancellationEvent()
            )
            rejectEvent.observe(this@CodoAgreementsFragment, onRejectedEvent())
            errorEvent.observe(this@CodoAgreementsFragment, onErrorEvent())
            errorAndReloadEvent.observe(this@CodoAgreementsFragment, onErrorAndReloadEvent())
        }
    }

    /**
     * Returns true for both known tags, including the rejected tag when no message could be read
     * and no dialog was shown; any other tag returns false.
     */
    override fun restoreDialog(dialogTag: String): Boolean {
        val isDialogCreated = when (dialogTag) {
            DIALOG_TAG_CANCEL_ASSIGNMENT -> {
                showCancelAssignmentDialog()
                true
            }
            // peekContent reads the last rejection payload without going through the observer; a
            // missing value or a non-String payload skips the dialog.
            DIALOG_TAG_REJECTED -> {
                (viewModel.rejectEvent.value?.peekContent() as? String)?.let { rejectedMessage ->
                    showRejectedDialog(rejectedMessage)
                }
                true
            }
            else -> false
        }

        return isDialogCreated
    }

    private fun onReadCodoEvent(): LiveEventObserver<String> = LiveEventObserver { path ->
        context?.let { context ->
            AgreementsFileProvider.getPdfIntent(context, path)?.let {
                // startActivity returns Unit, so the elvis branch runs only when getPdfIntent
                // returns null, which is treated as having no PDF reader.
                startActivity(it)
            } ?: showNoPdfReaderError()
        }
    }

    /**
     * Events arriving while the fragment is detached or hidden are ignored, so neither the
     * confirmation nor the notification happens for them.
     */
    private fun onUpdateEvent(): LiveEventObserver<Boolean> = LiveEventObserver { isAdmin ->
        if (activity != null && isVisible) {
            viewModel.onCodoUpdateConfirmed(isAdmin)
            notifyCodoUpdated(isAdmin)
        }
    }

    private fun onAssignmentCancelEvent(): LiveEventObserver<Unit> = LiveEventObserver {
        showCancelAssignmentDialog()
    }

    private fun showCancelAssignmentDialog() {
        activity?.let { activity ->
            if (this@CodoAgreementsFragment.isVisible) {
                MBDialogFragment.Builder().run {
                    orientation = DialogButtonOrientation.VERTICAL

                    withTitle(getString(R.string.subuser_vehicle_assignment_cancel_title))
                    withMessage(getString(R.string.subuser_vehicle_assignment_cancel_description))

                    // Confirming cancels in the view model first, then notifies with false,
                    // meaning the mandatory agreements were not accepted.
                    withPositiveButton(getString(R.string.vehicle_assignment_cancel_button)) {
                        viewModel.onCodoAgreementsCancelled()
                        notifyCodoCancelled(false)
                    }
                    withNegativeButton(getString(R.string.vehicle_assignment_continue_button))

                    // The tag must match DIALOG_TAG_CANCEL_ASSIGNMENT so restoreDialog can rebuild
                    // this dialog.
                    build().show(activity.supportFragmentManager, DIALOG_TAG_CANCEL_ASSIGNMENT)
                }
            }
        }
    }

    private fun onCancelEvent(): LiveEventObserver<Boolean> = LiveEventObserver {
        notifyCodoCancelled(it)
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the fragment reaches STARTED, which registerForActivityResult requires.
     */
    private val subscriptionCancellationResultRegistration =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK &&
                result.data?.getBooleanExtra(
                    "key.subscription.cancellation.action",
                    false
                ) == true
            ) {
                // Terms are rejected only when the result is RESULT_OK and the boolean extra is
                // true; a cancelled result or a missing extra leaves the agreements untouched.
                viewModel.rejectTermsAndConditions()
            }
        }

    private fun onRejectWithSubscriptionCancellationEvent(): LiveEventObserver<Unit> =
        LiveEventObserver {
            // When the fragment is detached the launch is skipped and the event is lost.
            activity?.let { act ->
                subscriptionCancellationResultRegistration.launch(
                    SubscriptionCancellationActivity.getIntent(
                        act,
                        SubscriptionCancellationType.TERMS_OF_USE
                    )
                )
            }
        }

    private fun onRejectedEvent(): LiveEventObserver<String> = LiveEventObserver { rejectedMessage ->
        showRejectedDialog(rejectedMessage)
    }

    private fun showRejectedDialog(rejectedMessage: String) {
        activity?.let { activity ->
            if (this@CodoAgreementsFragment.isVisible) {
                MBDialogFragment.Builder().run {
                    withTitle(getString(R.string.general_hint))
                    withMessage(rejectedMessage)

                    withPositiveButton(getString(R.string.agreements_btn_continue)) {
                        // Continuing rejects the terms; the negative button is given no action.
                        viewModel.rejectTermsAndConditions()
                    }
                    withNegativeButton(getString(R.string.general_cancel))

                    withOrientation(DialogButtonOrientation.VERTICAL)
                    build().show(activity.supportFragmentManager, DIALOG_TAG_REJECTED)
                }
            }
        }
    }

    private fun showNoPdfReaderError() {
        if (!isVisible) return

        (activity ?: return).showOkayDialog(getString(R.string.agreements_error_no_pdf_reader))
    }

    /**
     * requireActivity throws if the fragment is not attached when observers are set up, and the
     * cast fails unless the host is an AppCompatActivity.
     */
    private fun onErrorEvent(): LiveEventObserver<String> = (requireActivity() as AppCompatActivity).simpleTextObserver()

    private fun onErrorAndReloadEvent(): LiveEventObserver<String> = LiveEventObserver { message ->
        if (!isVisible) return@LiveEventObserver

        activity?.let {
            it.showOkayDialog(message) {
                // Pressing OK reloads the agreements, so a failed load can be retried from the
                // dialog.
                viewModel.reloadAgreements()
            }
        }
    }

    companion object {
        /**
         * These tags are shared by the show methods and restoreDialog; changing one without the
         * other breaks restoring that dialog.
         */
        private const val DIALOG_TAG_CANCEL_ASSIGNMENT = "dialog.tag.cancel.assignment"
        private const val DIALOG_TAG_REJECTED = "dialog.tag.rejected"

        /**
         * Defaults create a non-assignment screen with the later option enabled; createViewModel
         * later reads these values back through navArgs.
         */
        fun newInstance(
            startMode: AssignmentMode,
            isAssignment: Boolean = false,
            hasLaterOption: Boolean = true,
        ): CodoAgreementsFragment = CodoAgreementsFragment().apply {
            arguments = CodoAgreementsFragmentArgs(
                startMode,
                isAssignment,
                hasLaterOption
            ).toBundle()
        }
    }
}
