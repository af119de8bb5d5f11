/*
 * Shows a data-bound screen whose view model is built from a prerequisite and an identifier string
 * taken from the fragment arguments. Once the binding exists, it observes two one-shot events from
 * the view model. One opens the PDF at a given path, or shows an okay dialog when no intent can be
 * built. The other shows a generic error dialog, which can be re-created later by its tag. The
 * next-button action is passed on to the view model.
 */
package mercedesbenz.feature.legal.tou.missingconsent

import androidx.annotation.LayoutRes
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import androidx.lifecycle.ViewModelProvider
import mercedesbenz.feature.common.bridge.serviceactivation.wizard.ExternalServiceActivationWizardNavigator
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.common.utils.extensions.showOkayDialog
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R
import mercedesbenz.feature.legal.databinding.FragmentMissingConsentBinding
import mercedesbenz.feature.legal.provider.AgreementsFileProvider
import mercedesbenz.feature.legal.utils.extensions.getPdfIntent

internal class MissingConsentFragment : MBBaseViewModelFragment<FragmentMissingConsentBinding, MissingConsentViewModel>(),
  ExternalServiceActivationWizardNavigator.MissingConsent,
  DialogRestorer {

  override fun createViewModel(): MissingConsentViewModel {
    // The prerequisite is required: if the argument is missing, requireNotNull throws
    // IllegalArgumentException while the view model is being created.
    val prerequisite: Prerequisite? = arguments?.getParcelableSafe(ARG_CONTRACT_ASSIGNMENT_CONSENT_PREREQUISITE, Prerequisite::class.java)
    // A missing identifier becomes an empty string instead of causing a failure.
    val finOrVin: String = arguments?.getString(ARG_CONTRACT_ASSIGNMENT_CONSENT_FIN_OR_VIN) ?: ""

    val factory = MissingConsentViewModelFactory(
      application = requireActivity().application,
      finOrVin = finOrVin,
      prerequisite = requireNotNull(prerequisite)
    )
    // Getting the view model through a provider scoped to this fragment returns the existing
    // instance after configuration changes.
    return ViewModelProvider(this, factory)[MissingConsentViewModel::class.java]
  }

  @LayoutRes
  override fun getLayoutRes(): Int = R.layout.fragment_missing_consent

  override fun getModelId(): Int = BR.model

  override fun onBindingCreated(binding: FragmentMissingConsentBinding) {
    super.onBindingCreated(binding)

    viewModel.errorEvent.observe(this, onError())
    viewModel.readCodoEvent.observe(this, onReadCodoEvent())
  }

  private fun onReadCodoEvent(): LiveEventObserver<String> = LiveEventObserver { path ->
    context?.let { context ->
      AgreementsFileProvider.getPdfIntent(context, path)?.let {
        startActivity(it)
      } ?: run {
        showNoPdfReaderError()
      }
    }
  }

  override suspend fun onNextClicked() {
    viewModel.onContractAssignmentNext()
  }

  private fun showNoPdfReaderError() {
    // When the fragment is not visible, the message is dropped rather than queued.
    if (isVisible) {
      activity?.showOkayDialog(getString(R.string.agreements_error_no_pdf_reader))
    }
  }

  override fun restoreDialog(dialogTag: String): Boolean {
    return when (dialogTag) {
      // Only the error tag is recognised; any other tag returns false.
      DIALOG_TAG_ERROR -> {
        showErrorDialog()
        true
      }
      else -> false
    }
  }

  private fun onError(): LiveEventObserver<Unit> = LiveEventObserver {
    showErrorDialog()
  }

  private fun showErrorDialog() {
    MBDialogFragment.Builder()
      .withTitle(getString(R.string.general_error_title))
      .withMessage(getString(R.string.general_error_msg))
      .withPositiveButton(getString(R.string.general_ok))
      .build().show(childFragmentManager, DIALOG_TAG_ERROR)
  }

  companion object {
    private const val DIALOG_TAG_ERROR = "dialog.tag.error"

    private const val ARG_CONTRACT_ASSIGNMENT_CONSENT_PREREQUISITE = "prerequisite"
    private const val ARG_CONTRACT_ASSIGNMENT_CONSENT_FIN_OR_VIN = "finOrVin"
  }
}
