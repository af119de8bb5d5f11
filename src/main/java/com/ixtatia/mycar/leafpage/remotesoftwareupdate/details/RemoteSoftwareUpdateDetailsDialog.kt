/*
 * Shows the details of one remote software update in a leaf-page dialog. The details come from the
 * fragment arguments that create writes and getDetailsInfo reads, and they are passed to the Koin
 * view model as its parameter. The view model's state flow is rendered by updateUi, which redraws
 * the whole screen on each emission and opens or dismisses child popup dialogs. Button clicks and
 * popup answers go back to the view model, whose navigation and closeScreen streams drive the
 * navigator and the close animation. onCreate registers the view model, onCreateView builds the
 * binding, and onViewCreated subscribes, so the binding exists before any rendering.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.details

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.app.leafpages.databinding.DialogRemoteSoftwareUpdateUpdateDetailsBinding
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.AccordionState
import com.ixtatia.mycar.screen.mystarview.MyStarAccordion
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.extension.showOrKeep
import com.ixtatia.mycar.shared.extension.showOrReplace
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionOverlayInflater
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RemoteSoftwareUpdateDetailsDialog : LeafPageDialogFragment() {

    /**
     * Created lazily on first access; building it reads remoteSoftwareUpdateDetailsInfo, so the
     * arguments must already be set, as create does.
     */
    private val viewModel: RemoteSoftwareUpdateDetailsViewModel by viewModel {
        parametersOf(remoteSoftwareUpdateDetailsInfo)
    }

    private val limitedConnectionOverlayInflater: LimitedConnectionOverlayInflater by inject()

    private val navigator: UiNavigator by inject()

    /**
     * Parsed once from the arguments; a missing bundle or missing parcelable throws on first
     * access instead of producing null.
     */
    private val remoteSoftwareUpdateDetailsInfo: RemoteSoftwareUpdateDetailsInfo by lazy {
        getDetailsInfo(arguments)
            ?: throw UninitializedPropertyAccessException("remote software detail not available")
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var viewBinding: DialogRemoteSoftwareUpdateUpdateDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access of viewModel, so argument parsing and view model creation
        // happen here in onCreate.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DialogRemoteSoftwareUpdateUpdateDetailsBinding.inflate(inflater)
        // Attaches the limited-connection overlay to dialogRoot through the child fragment manager
        // before the root view is returned.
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
        viewBinding.header.onCloseClickListener = {
            animateClose()
        }

        // Collection runs only while the view lifecycle is at least STARTED and restarts when it
        // is started again; the scope is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { viewState ->
                    MyStarLogger.v("$TAG: viewState updated: $viewState", TAG)
                    updateUi(viewState)
                }
        }

        // Observed with the fragment itself as lifecycle owner; each navigation value is handed to
        // the navigator together with the host activity.
        viewModel.navigation.observeFilterNotNull(this) { navigationParams ->
            navigator.navigateTo(navigationParams, requireActivity())
        }

        // Closes with the same animation as the header close button.
        viewModel.closeScreen.observeFilterNotNull(this) {
            animateClose()
        }

        viewBinding.btnUpdate.setOnClickListener {
            viewModel.onUpdateClicked()
        }

        viewBinding.txtServiceExplanation.setOnClickListener {
            viewModel.onServiceExplanationClicked()
        }

        // Mirrors the gradient horizontally for right-to-left layouts; both branches set scaleX so
        // the value never depends on an earlier state.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            viewBinding.gradient.scaleX = -1F
        } else {
            viewBinding.gradient.scaleX = 1F
        }
    }

    private fun updateUi(viewState: RemoteSoftwareUpdateDetailsViewState) {
        viewBinding.header.setTitle(getString(R.string.mystar_leafpage_vehicle_software_update_detail_title))

        viewBinding.txtSoftwareUpdateTitle.text = viewState.title
        viewBinding.txtSoftwareUpdateSubtitle.text = viewState.subtitle
        viewBinding.txtSoftwareUpdateContent.text = viewState.description

        viewBinding.tvInfoTime.text = viewState.durationText

        // A null value leaves the button with empty text.
        viewBinding.btnUpdate.text = viewState.updateElementTextRes ?: ""
        viewBinding.btnUpdate.isEnabled = viewState.updateEnabled
        viewBinding.loadingSpinner.visibility = if (viewState.displayUpdateLoader) {
            View.VISIBLE
        } else {
            View.GONE
        }

        viewBinding.serviceExplanationContainer.visibility = if (viewState.showServiceExplanation) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Presence of terms of use shows or hides the accordion and both dividers together; the
        // text below is set even when null, which clears it.
        val isAccordionAndAccordionLineVisible = viewState.termsOfUse != null
        viewBinding.instructionsAccordion.visibility = if (isAccordionAndAccordionLineVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBinding.instructionHeaderDivider.visibility = if (isAccordionAndAccordionLineVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBinding.viewDividerShadowInstructionDivider.visibility = if (isAccordionAndAccordionLineVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBinding.txtSoftwareUpdateInstructions.text = viewState.termsOfUse

        // Runs on every render, so each state's popup is re-shown or dismissed by tag.
        handlePopupUpdate(viewState.popupState)

        viewBinding.updateContainer.visibility = if (viewState.displayUpdateNowElement) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Reserve space at the bottom of the scroll content for the overlaid update container
        viewBinding.updateContainer.post {
            // Posting defers the work until after layout, so height is measured. Example: a height
            // of 120 px, top margin 8, bottom margin 16 and a dimension of 56 px give 120 + 16 + 8
            // + 56 = 200, and toInt drops any fraction.
            viewBinding.scrollContainer.run {
                val buttonBottomMargin = (viewBinding.updateContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                val buttonTopMargin = (viewBinding.updateContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                val additionalPadding = viewBinding.updateContainer
                    .height + buttonBottomMargin + buttonTopMargin + resources.getDimension(R.dimen.mb_unit_x14)
                setPadding(paddingLeft, paddingTop, paddingRight, additionalPadding.toInt())
            }
        }

        // Each render calls setContent again; the composition is disposed when the view tree
        // lifecycle is destroyed.
        viewBinding.instructionsAccordion.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        viewBinding.instructionsAccordion.setContent {
            AppTheme {
                // The instructions text is shown only when the accordion reports EXPANDED and is
                // hidden otherwise.
                MyStarAccordion(
                    text = stringResource(id = R.string.mystar_leafpage_vehicle_software_update_details_instructions_section_header),
                    state = AccordionState.COLLAPSED,
                    onStateChange = {
                        viewBinding.txtSoftwareUpdateInstructions.isVisible = it == AccordionState.EXPANDED
                    },
                )
            }
        }
    }

    /**
     * Covers the three PopupState cases; NoPopup closes whichever popup is open.
     */
    private fun handlePopupUpdate(popupState: PopupState) {
        when (popupState) {
            is PopupState.UpdateConfirmation -> {
                showUpdateConfirmation(popupState)
            }

            is PopupState.UpdateFailed -> {
                showUpdateFailed(popupState)
            }

            is PopupState.NoPopup -> {
                dismissPopup()
            }
        }
    }

    /**
     * Shown under the state's tag through showOrKeep; the only button reports the failure closed,
     * passing back the same state.
     */
    private fun showUpdateFailed(updateFailed: PopupState.UpdateFailed) {
        MyStarLogger.v("showUpdateFailed: $updateFailed", TAG)

        val dialog = MBDialogFragment.Builder().apply {
            withTitle(updateFailed.title)
            withMessage(updateFailed.message)
            withPositiveButton(
                updateFailed.buttonText,
            ) {
                viewModel.onUpdateFailureClosed(updateFailed)
            }
        }.build()

        dialog.showOrKeep(childFragmentManager, updateFailed.tag)
    }

    /**
     * Shown through showOrReplace under the state's tag; positive confirms the update, negative
     * reports the duration dialog closed.
     */
    private fun showUpdateConfirmation(updateConfirmation: PopupState.UpdateConfirmation) {
        val dialog = MBDialogFragment.Builder().apply {
            withTitle(updateConfirmation.title)
            withMessage(updateConfirmation.message)
            withPositiveButton(
                updateConfirmation.positiveButtonText,
            ) {
                viewModel.onUserConfirmUpdate()
            }
            withNegativeButton(
                updateConfirmation.negativeButtonText,
            ) {
                viewModel.onDurationDialogClosed()
            }
        }.build()

        dialog.showOrReplace(childFragmentManager, updateConfirmation.tag)
    }

    private fun dismissPopup() {
        // These strings must equal the tags used by the two show methods, otherwise an open popup
        // is not found and stays visible.
        val activePopupTags = listOf(
            "RemoteSoftwareUpdateDetailsViewState.PopupState.UpdateConfirmation",
            "RemoteSoftwareUpdateDetailsViewState.PopupState.UpdateFailed",
        )

        // Fragments under these tags that are not DialogFragments are skipped;
        // dismissAllowingStateLoss also works after the state has been saved.
        activePopupTags.forEach { tag ->
            val found = childFragmentManager.findFragmentByTag(tag)
            found?.let {
                (it as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val TAG = "RemoteSoftwareUpdateDetailsDialog"

        const val ARG_DETAILS_INFO = "update_details_info"

        /**
         * Stores the details under ARG_DETAILS_INFO in the bundle passed to DialogParams.create
         * along with the sub-leaf-page and animation flags; getDetailsInfo reads the same key.
         */
        fun create(
            asSubLeafPage: Boolean = false,
            isAnimationRequired: Boolean = true,
            remoteSoftwareUpdateDetailsInfo: RemoteSoftwareUpdateDetailsInfo
        ): RemoteSoftwareUpdateDetailsDialog {
            return RemoteSoftwareUpdateDetailsDialog().also {
                it.arguments = DialogParams.create(
                    isSubLeafPage = asSubLeafPage,
                    animationRequired = isAnimationRequired,
                    bundle = Bundle().apply {
                        putParcelable(
                            ARG_DETAILS_INFO,
                            remoteSoftwareUpdateDetailsInfo
                        )
                    }
                )
            }
        }

        fun getDetailsInfo(bundle: Bundle?): RemoteSoftwareUpdateDetailsInfo? {
            if (bundle == null) return null
            // From API 33 the typed getParcelable is used; older versions use the untyped call and
            // a safe cast, which gives null for any other type.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARG_DETAILS_INFO, RemoteSoftwareUpdateDetailsInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(ARG_DETAILS_INFO) as? RemoteSoftwareUpdateDetailsInfo
            }
        }
    }
}
