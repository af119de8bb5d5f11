/*
 * Shows a bottom sheet of actions for one beta program, identified by the app key read from its
 * arguments in onCreate. The arguments also decide which rows are visible: the deactivate row and
 * the feedback row. Each navigation row first reports the tap and updates the last-interacted
 * program through BetaProgramListViewModel. It then opens a sub-leaf page through UiNavigator. The
 * sheet also listens for a feedback result on the activity's fragment manager and closes itself
 * when that result is true.
 */
package com.ixtatia.mycar.leafpage.betaprogram.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.app.leafpages.databinding.DialogBetaProgramActionsV2Binding
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramWebViewType
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BetaProgramActionsDialogV2 : BottomSheetDialogFragment() {

    lateinit var binding: DialogBetaProgramActionsV2Binding
    /**
     * Becomes an empty string when the id argument is missing; set in onCreate, so it is ready
     * before any click handler runs.
     */
    private lateinit var appKey: String

    private val viewModel: BetaProgramListViewModel by viewModel()
    private val navigator: UiNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appKey = arguments?.getString(BETA_PROGRAM_ID).orEmpty()
        // Registers the view model as an observer, so it receives this fragment's lifecycle
        // events.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBetaProgramActionsV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With null arguments both values are null; the "== true" checks below treat null as
        // false.
        val enabled = arguments?.getBoolean(BETA_PROGRAM_IS_ENABLE)
        val deactivationDate = arguments?.getBoolean(BETA_PROGRAM_DEACTIVATION_DATE)

        binding.tvDeactivate.isVisible = enabled == true
        // For example, enabled false and deactivationDate true hide the deactivate row but still
        // show the feedback row.
        binding.viewFeedbackGroup.isVisible = enabled == true || deactivationDate == true

        binding.viewDetailGroup.setOnClickListener { openDetails() }
        binding.viewTermsGroup.setOnClickListener { openTerms() }
        binding.viewFeedbackGroup.setOnClickListener { openFeedback() }
        binding.tvDeactivate.setOnClickListener { deactivateBetaProgram() }

        // Scoped to viewLifecycleOwner, so the listener is removed when the view is destroyed; a
        // missing result key reads as false and leaves the sheet open.
        activity?.supportFragmentManager?.setFragmentResultListener(REQUEST_FEEDBACK_STATUS_KEY, viewLifecycleOwner){ _, bundle ->
            val result = bundle.getBoolean(BUNDLE_RESULT_KEY)
            if (result) {
                dismiss()
            }
        }
    }

    private fun deactivateBetaProgram() {
        // The sheet is dismissed before the view model call, but the call still uses the appKey
        // field set in onCreate.
        dismiss()
        viewModel.deactivateProgramPublisher(appKey)
    }

    private fun openDetails() {
        viewModel.overFlowMenuOpenDetail(appKey)
        viewModel.updateLastBetaProgramInteracted(appKey)
        // Falls back to the app key when no title argument was given.
        val title = arguments?.getString(BETA_PROGRAM_TITLE) ?: appKey
        val destination = NavigationDestination.BETA_PROGRAM_WEB_VIEW.destinationString
        val bundle = Bundle().apply {
            putString("BETA_PROGRAM_WEB_VIEW_CONTAINER_TITLE", title)
            putSerializable(
                "BETA_PROGRAM_WEB_VIEW_TYPE",
                BetaProgramWebViewType.DETAILS
            )
            // A missing detail URL is passed on as an empty string.
            putString("BETA_PROGRAM_WEB_VIEW_CONTAINER_URL", arguments?.getString(BETA_PROGRAM_DETAIL_URL).orEmpty())
        }
        // Always opens as a sub-leaf page, whatever asSubLeafPage was given to newInstance.
        val dialogParams = DialogParams.create(isSubLeafPage = true, bundle = bundle)
        val navigationParams = NavigationParams(destination, dialogParams)
        navigator.navigateTo(navigationParams, requireActivity())
    }

    private fun openFeedback() {
        viewModel.overFlowMenuOpenFeedback(appKey)
        viewModel.updateLastBetaProgramInteracted(appKey)
        val destination = NavigationDestination.BETA_PROGRAM_FEEDBACK.destinationString
        val bundle = Bundle().apply {
            // The feedback page receives only the app key, stored under this class's own id key.
            putString(BETA_PROGRAM_ID, appKey)
        }
        val dialogParams = DialogParams.create(isSubLeafPage = true, bundle = bundle)
        val navigationParams = NavigationParams(destination, dialogParams)
        navigator.navigateTo(navigationParams, requireActivity())
    }

    private fun openTerms() {
        viewModel.overFlowMenuOpenTerms(appKey)
        viewModel.updateLastBetaProgramInteracted(appKey)
        val destination = NavigationDestination.BETA_PROGRAM_WEB_VIEW.destinationString
        val bundle = Bundle().apply {
            // The terms page title comes from a string resource rather than from the arguments.
            putString("BETA_PROGRAM_WEB_VIEW_CONTAINER_TITLE", getString(R.string.mystar_leafpage_beta_program_toc_link))
            putString("BETA_PROGRAM_WEB_VIEW_CONTAINER_URL", arguments?.getString(BETA_PROGRAM_TERMS_URL).orEmpty())
            putSerializable("BETA_PROGRAM_WEB_VIEW_TYPE", BetaProgramWebViewType.TERMS)
        }
        val dialogParams = DialogParams.create(isSubLeafPage = true, bundle = bundle)
        val navigationParams = NavigationParams(destination, dialogParams)
        navigator.navigateTo(navigationParams, requireActivity())
    }

    companion object {

        const val BETA_PROGRAM_ID = "beta_program_id"
        const val BETA_PROGRAM_TERMS_URL = "beta_program_terms_url"
        /**
         * Stores a Boolean flag, which is read with getBoolean in onViewCreated.
         */
        const val BETA_PROGRAM_DEACTIVATION_DATE = "beta_program_deactivation_date"
        const val BETA_PROGRAM_DETAIL_URL = "beta_program_details_url"
        const val BETA_PROGRAM_TITLE = "beta_program_title"
        const val BETA_PROGRAM_IS_ENABLE = "beta_program_is_enable"

        const val BETA_PROGRAM_ACTIONS_TAG = "beta_program_actions_tag"
        /**
         * A sender must put a Boolean under BUNDLE_RESULT_KEY with this request key to close the
         * sheet.
         */
        const val REQUEST_FEEDBACK_STATUS_KEY = "requestFeedbackStatusKey"
        const val BUNDLE_RESULT_KEY = "bundleResultKey"

        @JvmStatic
        fun newInstance(
            betaProgramId: String,
            betaProgramTermsUrl: String,
            betaProgramDetailUrl: String,
            isEnable: Boolean,
            deactivationDate: Boolean,
            title: String,
            asSubLeafPage: Boolean,
        ) = BetaProgramActionsDialogV2().apply {
            // Builds on the bundle from DialogParams, so asSubLeafPage only shapes this sheet's
            // own arguments, not the pages it opens.
            arguments = DialogParams.create(isSubLeafPage = asSubLeafPage).apply {
                putString(BETA_PROGRAM_ID, betaProgramId)
                putString(BETA_PROGRAM_TERMS_URL, betaProgramTermsUrl)
                putString(BETA_PROGRAM_DETAIL_URL, betaProgramDetailUrl)
                putBoolean(BETA_PROGRAM_DEACTIVATION_DATE, deactivationDate)
                putString(BETA_PROGRAM_TITLE, title)
                putBoolean(BETA_PROGRAM_IS_ENABLE, isEnable)
            }
        }
    }
}
