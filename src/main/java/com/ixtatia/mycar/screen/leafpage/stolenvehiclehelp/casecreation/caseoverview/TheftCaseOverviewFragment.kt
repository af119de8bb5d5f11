/*
 * Shows a theft case as four status rows, contact options and a downloadable case summary, all
 * driven by a view model resolved through Koin. onCreateView binds the view returned by the base
 * class. onViewCreated then subscribes to three sources, each tied to the view lifecycle: the view
 * state, the performance-limitation visibility and the update popups. The end-of-case flag
 * switches the screen from the update and expert-contact views to the support and summary views.
 * Downloading the summary shows a progress indicator while the view model loads the PDF, then
 * opens the file it returns.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseoverview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.FragmentSvhTheftCaseOverviewBinding
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingFragment
import com.ixtatia.mycar.screen.shared.binding.setVisibleOrInvisible
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.ui.dialog.DrawableDialogFragment
import com.ixtatia.ris.enterprise.shared.ui.view.SdkSupportPageActivity
import com.ixtatia.ris.enterprise.shared.utils.startFileOpening
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class TheftCaseOverviewFragment : BaseStolenVehicleHelpPollingFragment<TheftCaseOverviewViewModel>() {

    private lateinit var binding: FragmentSvhTheftCaseOverviewBinding

    /**
     * Lazy, so resources are read on first use, which in this class happens only when an update
     * popup is built.
     */
    private val drawableMargin: Int by lazy { resources.getDimensionPixelSize(R.dimen.mb_margin_default) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        super.onCreateView(inflater, container, savedInstanceState).also {
            // The binding must be assigned here, before onViewCreated, because every observer
            // below reads this lateinit field and would throw if it were unset.
            binding = FragmentSvhTheftCaseOverviewBinding.bind(it)
        }

    // Resolves the view model through Koin, scoped to this fragment's view model store
    override fun createViewModel(): TheftCaseOverviewViewModel = resolveViewModel(
        TheftCaseOverviewViewModel::class,
        viewModelStore,
        null,
        defaultViewModelCreationExtras,
        null,
        getKoinScope()
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emitted state rebinds all four status rows and the end-of-case sections. The click
        // listeners are set again on every emission, and each new one replaces the previous one.
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) { state ->
            binding.tvOverviewStatus1.bind(
                STATUS_1.toLocalizedString(),
                state.statusOne.statusIconType, state.statusOne.statusTitleString, state.statusOne.statusSubTitleString
            )
            binding.tvOverviewStatus2.bind(
                STATUS_2.toLocalizedString(),
                state.statusTwo.statusIconType, state.statusTwo.statusTitleString, state.statusTwo.statusSubTitleString
            )
            binding.tvOverviewStatus3.bind(
                STATUS_3.toLocalizedString(),
                state.statusThree.statusIconType, state.statusThree.statusTitleString,
                state.statusThree.statusSubTitleString
            )
            binding.tvOverviewStatus4.bind(
                STATUS_4.toLocalizedString(),
                state.statusFour.statusIconType, state.statusFour.statusTitleString, state.statusFour.statusSubTitleString
            )

            // While the case is open, the update info and expert-contact views are shown; once
            // isTheftCaseEnd is true they hide, and the support link and the case summary views
            // appear instead.
            binding.containerUpdateInfo.isVisible = !state.isTheftCaseEnd
            binding.tvContactExperts.isVisible = !state.isTheftCaseEnd
            binding.tvContactSupport.isVisible = state.isTheftCaseEnd

            binding.tvFurtherInformationMessage.text = state.furtherInformationText

            binding.tvContactSupport.setOnClickListener { startActivity(Intent(context, SdkSupportPageActivity::class.java)) }
            binding.containerCallExperts.setOnClickListener {
                leafPageNavigator.navigateToStolenVehicleHelpContactExpertsDialog(true)
            }
            binding.tvCaseSummary.isVisible = state.isTheftCaseEnd
            binding.caseSummaryDownloadContainer.isVisible = state.isTheftCaseEnd
            binding.caseSummaryFootnote.isVisible = state.isTheftCaseEnd
            // A null footnote leaves whatever text the footnote view already had.
            state.caseSummaryFootnote?.let { binding.caseSummaryFootnote.setFootnoteText(it) }
        }

        // Status row 4 and its divider use GONE, so the layout closes the gap when they are
        // hidden. This observer is separate from viewState, so row 4 is still bound there even
        // while it is hidden here.
        viewModel.isPerformanceLimitationModeVisibleState().observe(viewLifecycleOwner) { isVisible ->
            binding.tvOverviewStatus4.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.divider4.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        binding.tvCaseSummaryFactSheetDownload.setOnClickListener {
            loadTheftCaseSummary()
        }

        // A dialog is built only when getContentIfNotHandled yields popup data. It is shown on the
        // parent fragment manager with no tag.
        viewModel.displayNewUpdatePopup.observeFilterNotNull(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { popupData ->
                DrawableDialogFragment.Builder()
                    .withImageAboveMessage(
                        popupData.topDrawableRes,
                        DrawableDialogFragment.Margin(bottom = drawableMargin),
                        R.color.contrast_color
                    )
                    .withTitle(getString(popupData.titleRes))
                    .withMessage(getString(popupData.messageRes))
                    .withPositiveButton(getString(R.string.mystar_leafpage_svh_infopopup_button_okay))
                    .build()
                    .show(parentFragmentManager, null)
            }
        }
    }

    /**
     * The progress indicator is shown before the request and hidden in the callback. A null result
     * only restores the link, while a non-null one is opened through the context. requireContext
     * throws if the fragment has detached before the callback runs.
     */
    private fun loadTheftCaseSummary() {
        showPdfLoadingProgress(true)
        viewModel.loadSummaryPdf {
            showPdfLoadingProgress(false)
            it?.let { requireContext().startFileOpening(it) }
        }
    }

    /**
     * Swaps the progress indicator and the download link. The link is also disabled while loading,
     * so another tap cannot start a second download.
     */
    private fun showPdfLoadingProgress(isLoading: Boolean) {
        binding.progressLoadingCaseSummaryPdfDownload.setVisibleOrInvisible(isLoading)
        binding.tvCaseSummaryFactSheetDownload.setVisibleOrInvisible(!isLoading)
        binding.tvCaseSummaryFactSheetDownload.isEnabled = !isLoading
    }

    override fun getLayoutRes(): Int = R.layout.fragment_svh_theft_case_overview

    /**
     * These numbers are passed through toLocalizedString to label the four status rows in order.
     */
    companion object {
        const val STATUS_1 = 1
        const val STATUS_2 = 2
        const val STATUS_3 = 3
        const val STATUS_4 = 4
    }
}
