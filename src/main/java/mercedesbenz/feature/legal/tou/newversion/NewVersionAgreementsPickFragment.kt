/*
 * Shows the new-version agreements screen and turns its view model's events into navigation and
 * dialogs. The host activity must implement NewVersionAgreementsCallback; it is taken on attach
 * and told on every resume that the screen is shown. The host is also told when the flow ends,
 * through the finished event or the OK button of the error dialog. Finished and error events first
 * clear the stored pending new-version agreements, keeping only the user data country. Read-terms
 * events open the given path as a PDF or show a message when no intent can be built, and a
 * restored error dialog is rebuilt from the last error event.
 */
package mercedesbenz.feature.legal.tou.newversion

import android.content.Context

import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.utils.extensions.getApplication
import mercedesbenz.feature.common.utils.extensions.showInFragment
import mercedesbenz.feature.common.utils.extensions.showOkayDialog
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.databinding.FragmentNewVersionAgreementsBinding
import mercedesbenz.feature.legal.provider.AgreementsFileProvider
import mercedesbenz.feature.legal.utils.extensions.getPdfIntent

class NewVersionAgreementsPickFragment : MBBaseViewModelFragment<FragmentNewVersionAgreementsBinding, NewVersionAgreementsPickViewModel>(), DialogRestorer {

    companion object {
        /**
         * Shared by showErrorDialog and restoreDialog; they must match for the dialog to be
         * rebuilt.
         */
        private const val DIALOG_TAG_ERROR = "dialog.tag.error"

        fun newInstance(): NewVersionAgreementsPickFragment {
            return NewVersionAgreementsPickFragment()
        }
    }

    /**
     * Set only between attach and detach and null outside that, hence the ?. calls.
     */
    private var callback: NewVersionAgreementsCallback? = null

    // region overrides ---------------------------------------------------------------------------------------------------------------------------------------------
    // region Fragment
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails at attach with IllegalArgumentException if the host does not implement the
        // callback.
        callback = (context as? NewVersionAgreementsCallback)
            ?: throw IllegalArgumentException("Host must implement NewVersionAgreementsCallback!")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the host resets its title and start button each time this
        // screen comes back.
        callback?.onNewVersionAgreementsShown()
    }

    override fun onDetach() {
        super.onDetach()

        callback = null
    }
    // endregion

    // region MBBaseViewModelFragment
    override fun createViewModel(): NewVersionAgreementsPickViewModel {
        // Built through a factory that is given the application.
        return ViewModelProvider(
            this,
            NewVersionAgreementsPickViewModelFactory(getApplication(this))
        ).get(NewVersionAgreementsPickViewModel::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_new_version_agreements

    override fun getModelId(): Int = BR.model

    override fun onBindingCreated(binding: FragmentNewVersionAgreementsBinding) {
        super.onBindingCreated(binding)

        viewModel.run {
            errorEvent.observe(this@NewVersionAgreementsPickFragment, onError())
            agreementsFinishedEvent.observe(this@NewVersionAgreementsPickFragment, onAgreementsFinished())
            readTermsEvent.observe(this@NewVersionAgreementsPickFragment, onReadCodoEvent())
        }
    }
    // endregion

    // region DialogRestorer
    override fun restoreDialog(dialogTag: String): Boolean {
        return when (dialogTag) {
            DIALOG_TAG_ERROR -> {
                // Reads the message with peekContent from the last error event's value; if there
                // is none, no dialog is shown but the tag still counts as handled.
                viewModel.errorEvent.value?.peekContent()?.let {
                    showErrorDialog(it)
                }
                true
            }

            else -> false
        }
    }
    // endregion
    // endregion

    // region Agreements errors and state
    private fun onReadCodoEvent(): LiveEventObserver<String> {
        return LiveEventObserver { path ->
            context?.let { context ->
                val intent = AgreementsFileProvider.getPdfIntent(context, path)
                // A null intent means no PDF intent could be built for the path, which leads to
                // the message below.
                if (intent != null) {
                    startActivity(intent)
                } else {
                    showNoPdfReaderError()
                }
            }
        }
    }

    private fun showNoPdfReaderError() {
        // The message is only shown while the fragment is visible and attached to an activity;
        // otherwise it is dropped.
        if (isVisible) {
            activity?.let { safeActivity ->
                val errorMessage = getString(R.string.agreements_error_no_pdf_reader)
                safeActivity.showOkayDialog(errorMessage)
            }
        }
    }

    private fun onAgreementsFinished(): LiveEventObserver<Unit> {
        return LiveEventObserver {
            // Pending agreements are cleared before handing control to the host, which finishes
            // the activity.
            resetPendingAgreements()

            callback?.onNewVersionFinished()
        }
    }

    private fun onError(): LiveEventObserver<String> {
        return LiveEventObserver {
            // Errors also clear pending agreements, so after OK the flow ends just as it does on
            // success.
            resetPendingAgreements()

            showErrorDialog(it)
        }
    }

    private fun showErrorDialog(errorMessage: String) {
        MBDialogFragment.Builder()
            .withMessage(errorMessage)
            .withPositiveButton(getString(R.string.general_ok)) {
                // Confirming the error ends the whole flow through the host instead of letting the
                // user retry here.
                callback?.onNewVersionFinished()
            }
            .build()
            .showInFragment(activity, DIALOG_TAG_ERROR)
    }

    private fun resetPendingAgreements() {
        // For example, stored updates for country X with two agreements become
        // UserAgreementUpdates(X, empty list), so the country stays and the pending list is
        // emptied.
        val countryCode = MBFeatureCommon.pendingAgreementsStorage.pendingNewVersionAgreements.get().userDataCountry
        MBFeatureCommon.pendingAgreementsStorage.pendingNewVersionAgreements.set(UserAgreementUpdates(countryCode, listOf()))
    }
    // endregion
}
