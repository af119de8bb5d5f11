/*
 * Bottom-sheet menu that offers two actions for one beta program: opening its terms and opening
 * the feedback screen. newInstance stores the program id and terms URL in a DialogParams bundle,
 * and onCreate reads the id into appKey. Each tap first reports the action to
 * BetaProgramListViewModel and then asks UiNavigator to open a destination with a fresh
 * sub-leaf-page bundle. The sheet stays open after navigating. It dismisses itself only when a
 * fragment result arrives on the activity's fragment manager under REQUEST_FEEDBACK_STATUS_KEY
 * whose BUNDLE_RESULT_KEY boolean is true.
 */
package com.ixtatia.mycar.leafpage.betaprogram.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.app.leafpages.databinding.DialogBetaProgramActionsBinding
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramWebViewType
import com.ixtatia.mycar.navigation.NavigationDestination
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.jvm.JvmStatic

/**
 * The overflow menu dialog for beta programs.
 *  It composes opening beta program feedback view and beta program web view.
 */
class BetaProgramActionsDialog : BottomSheetDialogFragment() {

    companion object {

        /**
         * This is the key of the boolean inside the feedback status result; a false or absent
         * value leaves the sheet open.
         */
        const val BUNDLE_RESULT_KEY = "bundleResultKey"
        const val REQUEST_FEEDBACK_STATUS_KEY = "requestFeedbackStatusKey"
        const val BETA_PROGRAM_ACTIONS_TAG = "beta_program_actions_tag"
        const val BETA_PROGRAM_ID = "beta_program_id"
        const val BETA_PROGRAM_TERMS_URL = "beta_program_terms_url"

        @JvmStatic
        fun newInstance(betaProgramId: String, betaProgramTermsUrl: String, asSubLeafPage: Boolean) =
            BetaProgramActionsDialog().apply {
                // The id and URL are written into the same bundle that DialogParams.create
                // returns, so they travel alongside the sub-leaf-page flag.
                arguments = DialogParams.create(isSubLeafPage = asSubLeafPage).apply {
                    putString(BETA_PROGRAM_ID, betaProgramId)
                    putString(BETA_PROGRAM_TERMS_URL, betaProgramTermsUrl)
                }
            }
    }

    lateinit var binding: DialogBetaProgramActionsBinding
    private val viewModel: BetaProgramListViewModel by viewModel()
    private val navigator: UiNavigator by inject()
    private lateinit var appKey: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id becomes an empty string. That empty string is then sent to the view model
        // and forwarded to the feedback screen.
        appKey = arguments?.getString(BETA_PROGRAM_ID) ?: ""
        // The view model is registered as an observer, so it receives this fragment's lifecycle
        // events.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here because the fragment machinery attaches the returned view
        // itself.
        binding = DialogBetaProgramActionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            ivTerms.setOnClickListener { openTerms() }
            viewFeedbackGroup.setOnClickListener { openFeedback() }
        }
        // The listener sits on the activity's fragment manager, so a result set there by another
        // screen reaches this sheet. It is scoped to viewLifecycleOwner and is removed when the
        // view is destroyed. If activity is null, no listener is registered.
        activity?.supportFragmentManager?.setFragmentResultListener(
            REQUEST_FEEDBACK_STATUS_KEY,
            viewLifecycleOwner,
            { _, bundle ->
                if (bundle.getBoolean(BUNDLE_RESULT_KEY)) {
                    dismiss()
                }
            })
    }

    private fun openFeedback() {
        viewModel.overFlowMenuOpenFeedback(appKey)
        val navigationParams = NavigationParams(
            destination = NavigationDestination.BETA_PROGRAM_FEEDBACK.destinationString,
            navArgs = DialogParams.create(isSubLeafPage = true, bundle = Bundle().apply {
                putString(BETA_PROGRAM_ID, appKey)
            })
        )
        // requireActivity throws if the fragment is no longer attached when the tap is handled.
        navigator.navigateTo(navigationParams, requireActivity())
    }

    private fun openTerms() {
        viewModel.overFlowMenuOpenTerms(appKey)
        val navigationParams = NavigationParams(
            destination = NavigationDestination.BETA_PROGRAM_WEB_VIEW.destinationString,
            navArgs = DialogParams.create(isSubLeafPage = true, bundle = Bundle().apply {
                // The terms URL falls back to an empty string when it was not passed. The extras
                // use literal string keys, so the receiving screen must read exactly these names.
                putString("BETA_PROGRAM_WEB_VIEW_CONTAINER_TITLE", getString(R.string.mystar_leafpage_beta_program_toc))
                putString("BETA_PROGRAM_WEB_VIEW_CONTAINER_URL", arguments?.getString(BETA_PROGRAM_TERMS_URL) ?: "")
                putSerializable("BETA_PROGRAM_WEB_VIEW_TYPE", BetaProgramWebViewType.LEGAL_NOTICES)
            })
        )

        navigator.navigateTo(navigationParams, requireActivity())
    }

}
