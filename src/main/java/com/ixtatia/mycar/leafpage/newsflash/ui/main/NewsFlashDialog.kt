/*
 * Displays a list of news flash channels along with a data tracking switch, a reset button, a
 * personalization row and a voice examples button. Every click goes straight to
 * NewsFlashViewModel, and showData redraws the whole screen from each NewsFlashViewState the model
 * publishes. That state also chooses at most one popup dialog, and every popup is kept under one
 * shared fragment tag. The view model's navigation events go to UiNavigator. The view model
 * observes the fragment lifecycle from onCreate to onDestroy, while the binding exists only from
 * onCreateView to onDestroyView.
 */
package com.ixtatia.mycar.leafpage.newsflash.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.app.leafpages.databinding.DialogNewsFlashBinding
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.shared.extension.showOrReplace
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionOverlayInflater
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NewsFlashDialog : LeafPageDialogFragment() {

    /**
     * Used once, in onCreateView, to inflate the limited-connection overlay into dialogRoot.
     */
    private val limitedConnectionOverlayInflater: LimitedConnectionOverlayInflater by inject()

    /**
     * The isSubLeafPage flag comes from dialogParams, which newInstance fills through the
     * arguments bundle, so create instances through newInstance.
     */
    private val viewModel: NewsFlashViewModel by viewModel {
        parametersOf(dialogParams.isSubLeafPage)
    }

    private val navigator: UiNavigator by inject()

    /**
     * The image loader gets this fragment as its injection parameter.
     */
    private val imageLoader: ImageLoader by inject {
        parametersOf(this)
    }

    /**
     * The adapter is lazy, so requireContext runs on first access in onViewCreated while the
     * fragment is attached. The same adapter instance is reused if the view is recreated.
     */
    private val adapter: NewsFlashResourceAdapter by lazy {
        NewsFlashResourceAdapter(
            imageLoader = imageLoader,
            context = requireContext(),
            newsFlashItemDiffCallback = NewsFlashItemDiffCallback()
        )
    }

    /**
     * Holds the binding only between onCreateView and onDestroyView. Reading viewBinding outside
     * that window throws a NullPointerException from the !! operator.
     */
    private var _viewBinding: DialogNewsFlashBinding? = null
    val viewBinding: DialogNewsFlashBinding get() = _viewBinding!!


    companion object {

        private const val TAG = "NewsFlashDialog"

        /**
         * Every popup shares this tag, so showOrReplace swaps one popup for the next and
         * dismissPopup can find whichever one is showing.
         */
        private const val POPUP_TAG = "news_flash_dialog_tag"


        fun newInstance(
            isSubLeafPage: Boolean
        ): NewsFlashDialog {
            val dialogParams = NewsFlashDialog()
            val bundle = Bundle()
            // Receives the bundle that becomes the fragment arguments; its return value is not
            // used.
            DialogParams.create(
                isSubLeafPage = isSubLeafPage,
                bundle = bundle
            )
            dialogParams.arguments = bundle
            return dialogParams
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with removeObserver in onDestroy, so the view model follows the fragment
        // lifecycle rather than the view lifecycle.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = DialogNewsFlashBinding.inflate(inflater)
        // The overlay is added to dialogRoot before the root view is returned.
        limitedConnectionOverlayInflater.inflateInToConstraintLayout(
            requireContext(),
            childFragmentManager,
            viewBinding.dialogRoot
        )
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSwipeToCloseView(viewBinding.header)
        viewBinding.channelRecyclerView.adapter = adapter
        
        // Sends the switch's current checked value. The switch is written back from the view state
        // in showData, so the model decides the final value.
        viewBinding.dataTrackingSwitch.setOnClickListener {
            viewModel.onDataUsagePermissionChanged(viewBinding.dataTrackingSwitch.checked)
        }
        viewBinding.viewExamplesButton.setOnClickListener {
            viewModel.onVoiceExamplesClicked()
        }
        viewBinding.dataUsageInfo.setOnClickListener {
            viewModel.onDataUsagePermissionInfoClicked()
        }
        viewBinding.resetButton.setOnClickListener {
            viewModel.onResetButtonClicked()
        }
        viewBinding.layoutPersonalized.setOnClickListener {
            viewModel.onPersonalizationClicked()
        }
        // Observing with viewLifecycleOwner stops updates at onDestroyView, before the binding is
        // cleared, so showData never runs against a null binding.
        viewModel.viewState.observe(viewLifecycleOwner) {
            MyStarLogger.v("New view state published $it", TAG)
            showData(it)
        }
        viewModel.navigation.observe(viewLifecycleOwner) {
            navigator.navigateTo(it, requireActivity())
        }
    }

    /**
     * The retry button hands state.retryOperation back to the view model, which decides what to
     * retry.
     */
    private fun showGeneralError(state: NewsFlashPopupState.ShowGeneralError) {
        MBDialogFragment.Builder()
            .withTitle(state.title)
            .withMessage(state.text)
            .withPositiveButton(state.retryButtonText)
            { viewModel.onRetryButtonClicked(state.retryOperation) }
            .withNegativeButton(state.closeButtonText) { viewModel.onClosePopup() }
            .build()
            .showOrReplace(parentFragmentManager, tag = POPUP_TAG)
    }

    private fun showResetConfirmDialog(state: NewsFlashPopupState.ShowResetDataDialog) {
        MBDialogFragment.Builder()
            .withTitle(state.title)
            .withMessage(state.text)
            .withPositiveButton(state.resetButtonText) { viewModel.onResetConfirmed() }
            .withNegativeButton(state.closeButtonText) { viewModel.onClosePopup() }
            .build()
            .showOrReplace(parentFragmentManager, tag = POPUP_TAG)
    }

    private fun showDataUsageInfo(state: NewsFlashPopupState.ShowInfoDialog) {
        MBDialogFragment.Builder()
            .withTitle(state.title)
            .withMessage(state.text)
            .withPositiveButton(state.closeButtonText) { viewModel.onClosePopup() }
            .build()
            .showOrReplace(parentFragmentManager, tag = POPUP_TAG)
    }

    private fun showDataUsageApproval(state: NewsFlashPopupState.ShowDataUsageApproval) {
        MBDialogFragment.Builder()
            .withTitle(state.title)
            .withMessage(state.text)
            .withPositiveButton(state.allowButtonText) { viewModel.onDataUsageAccepted() }
            .withNegativeButton(state.declineButtonText) { viewModel.onDataUsageDeclined() }
            .build()
            .showOrReplace(parentFragmentManager, tag = POPUP_TAG)
    }

    /**
     * Registered as the header close listener in showData.
     */
    internal fun onClose() {
        animateClose()
    }


    private fun showData(viewState: NewsFlashViewState) {
        MyStarLogger.v("showData : ${viewState.items} ", TAG)
        // Header type and close listener are reassigned on every state emission.
        viewBinding.header.headerType = viewState.leafPageHeaderType
        viewBinding.header.onCloseClickListener = ::onClose


        viewBinding.viewExamplesButton.isVisible = viewState.voiceCommandExamplesAvailable

        // The bottom margin below the channel description depends on the examples button. When the
        // button is visible, the margin is mb_unit_x0; otherwise it is mb_margin_default. Nothing
        // changes if the params are not MarginLayoutParams.
        viewBinding.channelsDescription.layoutParams.also {
            (it as? ViewGroup.MarginLayoutParams)?.apply {
                // apply bottom margin based on view state


                bottomMargin =
                    resources.getDimension(
                        if (viewState.voiceCommandExamplesAvailable) {
                            R.dimen.mb_unit_x0
                        } else {
                            R.dimen.mb_margin_default
                        }
                    ).toInt()
                // Reassigning layoutParams is what applies the changed margin; editing the object
                // in place alone would not request a new layout.
                viewBinding.channelsDescription.layoutParams = this
            }
        }


        // The list is diffed against the previous one using NewsFlashItemDiffCallback.
        adapter.submitList(viewState.items)
        setupLoading(viewState.loadingState)
        viewBinding.dataTrackingSwitch.checked = viewState.userPermittedDataUsage

        // One flag enables or disables all three user actions together.
        viewBinding.dataTrackingSwitch.isEnabled = viewState.actionsEnabled
        viewBinding.layoutPersonalized.isEnabled = viewState.actionsEnabled
        viewBinding.resetButton.isEnabled = viewState.actionsEnabled

        // The empty layout needs both conditions. For example, zero items while loading is Visible
        // keeps it hidden, and zero items with loading Hidden shows it.
        viewBinding.noItemsLayout.isVisible = (
            viewState.items.isEmpty()
                && viewState.loadingState == NewsFlashLoadingState.Hidden
            )
        viewBinding.clItems.isVisible = viewState.showActivatedChannels
        // The popup is handled last and is re-evaluated on every emission. A repeated show state
        // replaces the current popup through showOrReplace, and NoPopup dismisses it.
        handlePopupState(viewState.popupState)
    }

    /**
     * This when covers each NewsFlashPopupState case the screen handles, dispatching each one to
     * its own builder.
     */
    private fun handlePopupState(state: NewsFlashPopupState) {
        when (state) {
            is NewsFlashPopupState.NoPopup -> dismissPopup()
            is NewsFlashPopupState.ShowInfoDialog -> showDataUsageInfo(state)
            is NewsFlashPopupState.ShowResetDataDialog -> showResetConfirmDialog(state)
            is NewsFlashPopupState.ShowGeneralError -> showGeneralError(state)
            is NewsFlashPopupState.ShowDataUsageApproval -> showDataUsageApproval(state)
            is NewsFlashPopupState.ShowVoiceCommandExamples -> showVoiceCommandExamples(state)
        }
    }


    /**
     * Unlike the other popups, this one has only a positive button, which closes it through the
     * view model.
     */
    private fun showVoiceCommandExamples(state: NewsFlashPopupState.ShowVoiceCommandExamples) {
        MBDialogFragment.Builder()
            .withPositiveButton(buttonText = state.positiveButtonText) {
                viewModel.onClosePopup()
            }
            .withTitle(title = state.title)
            .withMessage(message = state.message)
            .build()
            .showOrReplace(parentFragmentManager, tag = POPUP_TAG)
    }

    /**
     * Does nothing if no fragment carries the tag or it is not a DialogFragment.
     * dismissAllowingStateLoss lets this run even after the state has been saved.
     */
    private fun dismissPopup() {
        parentFragmentManager.findFragmentByTag(POPUP_TAG)
            ?.let { it as? DialogFragment }?.dismissAllowingStateLoss()
    }

    /**
     * Hidden passes null to the status line, while Visible passes its configuration.
     */
    private fun setupLoading(state: NewsFlashLoadingState) {
        when (state) {
            is NewsFlashLoadingState.Visible ->
                viewBinding.statusLine.setup(state.statusLineConfig)
            is NewsFlashLoadingState.Hidden ->
                viewBinding.statusLine.setup(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment itself may live on.
        _viewBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops lifecycle callbacks to the view model once the fragment is destroyed.
        lifecycle.removeObserver(viewModel)
    }
}
