/*
 * Shows a bottom dialog for closing, deleting or cancelling a stolen-vehicle case, depending on a
 * closing state passed in through the fragment arguments. The state picks the title and, once the
 * user confirms, which view-model action runs. The view model's view-state stream fills in the
 * base texts and shows the police, support or PDF summary sections. Separate loading streams drive
 * the primary button, the PDF spinner and the phone-number spinner. Each confirmed action clears
 * the dialog stack through its success callback.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseclose

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogStolenVehicleHelpCloseCaseBinding
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNoStatusBarDialog
import com.ixtatia.mycar.screen.shared.binding.setVisibleOrInvisible
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.startDialIntent
import com.ixtatia.ris.enterprise.shared.utils.startFileOpening
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class StolenVehicleHelpCaseCloseDialog : BaseNoStatusBarDialog<StolenVehicleHelpCaseCloseViewModel>() {

    private lateinit var binding: DialogStolenVehicleHelpCloseCaseBinding

    /**
     * CAR_FOUND and CLOSED share the close title, and both cancel states share the cancel title;
     * only CAR_NOT_FOUND gets the delete title.
     */
    override val titleRes: Int
        get() = when (state) {
            StolenVehicleHelpCaseClosingState.CAR_FOUND -> R.string.mystar_leafpage_svh_close_title_close
            StolenVehicleHelpCaseClosingState.CAR_NOT_FOUND -> R.string.mystar_leafpage_svh_close_title_delete
            StolenVehicleHelpCaseClosingState.CLOSED -> R.string.mystar_leafpage_svh_close_title_close
            StolenVehicleHelpCaseClosingState.CANCEL_CASE_POLICE -> R.string.mystar_leafpage_svh_close_title_cancel
            StolenVehicleHelpCaseClosingState.CANCEL_CASE_SUPPORT -> R.string.mystar_leafpage_svh_close_title_cancel
        }
    override val hasTopShadowDivider: Boolean
        get() = true

    override fun getLayoutRes(): Int = R.layout.dialog_stolen_vehicle_help_close_case

    override fun createViewModel(): StolenVehicleHelpCaseCloseViewModel =
        resolveViewModel(
            StolenVehicleHelpCaseCloseViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )

    override fun onVisualAreaCreated(visualArea: View) {
        super.onVisualAreaCreated(visualArea)
        // The binding is lateinit, so any use of it before this assignment throws
        // UninitializedPropertyAccessException.
        binding = DialogStolenVehicleHelpCloseCaseBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is initialised with the closing state before any observer is attached.
        viewModel.init(state)

        subscribeToViewState()
        subscribeToLoadingStates()
        handlePrimaryButtonClick()
    }

    /**
     * Each emitted state shows its own section and leaves the others as they are, so several
     * sections can be visible at once.
     */
    private fun subscribeToViewState() = viewModel.viewState.observeFilterNotNull(this) {
        when (it) {
            is StolenVehicleHelpCaseCloseViewState.DisplayCaseCloseBaseData -> displayBaseData(it)
            is StolenVehicleHelpCaseCloseViewState.DisplayPoliceContact -> displayPoliceContact(it)
            is StolenVehicleHelpCaseCloseViewState.DisplaySupportContact -> displaySupportContact(it)
            is StolenVehicleHelpCaseCloseViewState.DisplayPdfDownload -> displaySummaryDownload(it)
        }
    }

    private fun subscribeToLoadingStates() {
        viewModel.isClosingLoading.observeFilterNotNull(this) { caseCloseIsLoading ->
            binding.tvCaseClosePrimaryButton.isLoading(caseCloseIsLoading)
        }
        // The spinner and the download button swap visibility, and the button is also disabled
        // while loading, so taps during a download do not start another one.
        viewModel.isSummaryDownloadLoading.observeFilterNotNull(this) { isDownloadingSummaryPdf ->
            binding.progressLoadingCaseSummaryPdfDownload.setVisibleOrInvisible(isDownloadingSummaryPdf)
            binding.tvCaseCloseDownloadSummaryButton.setVisibleOrInvisible(!isDownloadingSummaryPdf)
            binding.tvCaseCloseDownloadSummaryButton.isEnabled = !isDownloadingSummaryPdf
        }
        viewModel.isPhoneNumberLoading.observeFilterNotNull(this) {
            binding.tvPhoneNumberLoadingSpinner.isVisible = it
        }
    }

    private fun displayBaseData(state: StolenVehicleHelpCaseCloseViewState.DisplayCaseCloseBaseData) {
        binding.tvCaseCloseTitle.text = state.title
        binding.tvCaseCloseText.text = state.text
        binding.tvCaseClosePrimaryButton.setText(state.buttonText)
    }

    private fun displayPoliceContact(state: StolenVehicleHelpCaseCloseViewState.DisplayPoliceContact) {
        with(binding) {
            tvCaseClosePoliceContact.isVisible = true
            tvCaseCloseMobilePrice.isVisible = true
            // A link or call entry is shown only when its value is neither null nor blank. For
            // example, a website of "  " hides the contact-form row.
            tvCaseClosePoliceContactContactForm.isVisible = state.policeContactWebsite.isNullOrBlank().not()
            tvCaseClosePoliceContactCall.isVisible = state.policeContactPhoneNumber.isNullOrBlank().not()

            // Click listeners are set again on every emission, and each new one replaces the one
            // before, so a tap always uses the latest state.
            tvCaseClosePoliceContactContactFormButton.setOnClickListener {
                viewModel.onUseContactFormClicked()
                try {
                    val policeStationContactForm = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(state.policeContactWebsite)
                    )
                    startActivity(policeStationContactForm)
                } catch (activityNotFoundException: ActivityNotFoundException) {
                    MyStarLogger.e("No activity found to open link ${state.policeContactWebsite}")
                }
            }
            tvCaseClosePoliceContactCall.setOnClickListener {
                viewModel.onCallPoliceHotlineClicked()
                // A null number becomes an empty string before dialing.
                context?.startDialIntent(state.policeContactPhoneNumber.orEmpty())
            }
        }
    }

    private fun displaySupportContact(state: StolenVehicleHelpCaseCloseViewState.DisplaySupportContact) {
        with(binding) {
            tvCaseCloseSupportContact.isVisible = true
            tvCaseCloseSupportContactCall.isVisible = true
            containerYourCaseId.isVisible = true
            tvCaseCloseYourCaseId.isVisible = true
            // The case id is shown as text and copied by the button below. A null id copies an
            // empty string.
            tvCaseCloseYourCaseIdButtonText.text = state.caseId
            tvCaseCloseSupportContactCall.setOnClickListener {
                viewModel.onCallServiceHotlineClicked()
                context?.startDialIntent(state.supportContactPhoneNumber)
            }
            tvCaseCloseYourCaseIdButton.setOnClickListener {
                copyToClipboard(state.caseId.orEmpty())
            }
        }
    }

    private fun displaySummaryDownload(state: StolenVehicleHelpCaseCloseViewState.DisplayPdfDownload) {
        with(binding) {
            tvCaseCloseDownloadSummary.isVisible = true
            tvCaseCloseDownloadSummaryContainer.isVisible = true

            tvCaseCloseDownloadSummaryButton.setOnClickListener {
                // A null file is ignored, so a failed or empty load opens nothing.
                viewModel.loadSummaryPdf(onPdfFileLoaded = { file ->
                    if (file != null) {
                        requireContext().startFileOpening(file)
                    }
                })
            }
        }
    }

    private fun copyToClipboard(caseId: String) {
        val clip = ClipData.newPlainText(CLIPBOARD_LABEL, caseId)
        // The copy uses the system clipboard with the fixed label from CLIPBOARD_LABEL.
        val clipboardManager = requireContext().getSystemService(ClipboardManager::class.java)
        clipboardManager.setPrimaryClip(clip)
    }

    private fun handlePrimaryButtonClick() {
        binding.tvCaseClosePrimaryButton.setOnClickListener {
            // The continue event is reported before the confirmation popup appears, so it is
            // reported even if the user then backs out.
            viewModel.onContinueToCancellationClicked()
            CancelCaseDialogHelper.showCloseCasePopup(context = requireContext()) {
                // The state is read from the arguments only after the user confirms in the popup.
                val caseStatus = state

                when (caseStatus) {
                    // Each branch calls a different view-model action, and each action gets a
                    // callback that clears the dialog stack on success. For example, CAR_NOT_FOUND
                    // leads to confirmCarNotFound.
                    StolenVehicleHelpCaseClosingState.CAR_FOUND -> {
                        viewModel.confirmCarInPossession {
                            LeafPageNavigator.clearDialogStack(activity)
                        }
                    }

                    StolenVehicleHelpCaseClosingState.CLOSED -> {
                        viewModel.cancelBySocConfirmation {
                            LeafPageNavigator.clearDialogStack(activity)
                        }
                    }

                    StolenVehicleHelpCaseClosingState.CAR_NOT_FOUND -> {
                        viewModel.confirmCarNotFound {
                            LeafPageNavigator.clearDialogStack(activity)
                        }
                    }

                    // Both cancel states run the same cancellation, and its success callback
                    // passes false to clearDialogStack, unlike the other branches.
                    StolenVehicleHelpCaseClosingState.CANCEL_CASE_POLICE,
                    StolenVehicleHelpCaseClosingState.CANCEL_CASE_SUPPORT -> {
                        viewModel.cancelTheftCase(onCancelSuccess = {
                            LeafPageNavigator.clearDialogStack(activity, false)
                        })
                    }
                }
            }
        }
    }

    // Falls back to CANCEL_CASE_POLICE when no valid state was passed in the arguments
    private val state: StolenVehicleHelpCaseClosingState
        get() {
            // The state is read from the arguments on every access and is not cached.
            val args = arguments
            if (args != null) {
                // From API 33 the typed getSerializable is used. Older versions cast with as?, so
                // a value of another type becomes null and leads to the fallback.
                val caseState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(ARG_CASE_CLOSING_STATE, StolenVehicleHelpCaseClosingState::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getSerializable(ARG_CASE_CLOSING_STATE) as? StolenVehicleHelpCaseClosingState
                }
                if (caseState != null) {
                    return caseState
                }
            }
            return StolenVehicleHelpCaseClosingState.CANCEL_CASE_POLICE
        }

    companion object {
        /**
         * The state is stored in the fragment arguments, which Android keeps when the fragment is
         * recreated, so the state getter still finds it afterwards.
         */
        fun newInstance(state: StolenVehicleHelpCaseClosingState) = StolenVehicleHelpCaseCloseDialog().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_CASE_CLOSING_STATE, state)
            }
        }

        /**
         * This key is used both when writing the state in newInstance and when reading it in the
         * state getter.
         */
        private const val ARG_CASE_CLOSING_STATE: String = "ARG_CASE_CLOSING_STATE"
        private const val CLIPBOARD_LABEL = "caseId"
    }
}
