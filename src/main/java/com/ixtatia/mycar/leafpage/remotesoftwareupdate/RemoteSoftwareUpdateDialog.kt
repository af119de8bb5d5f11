/*
 * Shows the remote software update status as a dialog with a status line, one of two header
 * layouts, a list of update items and popups. It draws each state collected from the view model's
 * viewState flow while the view is at least STARTED. Clicks are sent back to the view model, and
 * navigation events from the view model's navigation LiveData go to the injected UiNavigator. The
 * binding is created in onCreateView, so every update method runs only after that. Popups are
 * shown on the parent fragment manager under the tag carried by each popup state, and a None state
 * dismisses them by fixed tags.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.app.leafpages.databinding.DialogRemoteSoftwareUpdateBinding
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.adapter.SoftwareUpdateItem
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.adapter.SoftwareUpdateItemAdapter
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineInfo
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.shared.extension.showOrKeep
import com.ixtatia.mycar.shared.extension.showOrReplace
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionOverlayInflater
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogFragment
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageWrapper
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Base view is the remote software update status, which contains a list of upcoming updates.
 */
class RemoteSoftwareUpdateDialog : LeafPageDialogFragment() {

    companion object {
        /**
         * Log tag used when each received view state is logged.
         */
        private const val TAG = "RemoteSoftwareUpdateDialog"

        /**
         * Creates [RemoteSoftwareUpdateDialog] fragment instance
         * @param asSubLeafPage whether it needs to be opened as a sub LeafPage or a normal LeafPage
         * @param isAnimationRequired whether the dialog should be opened with the open animation
         *
         * @return [RemoteSoftwareUpdateDialog] fragment instance
         */
        fun create(asSubLeafPage: Boolean = false, isAnimationRequired: Boolean = true): RemoteSoftwareUpdateDialog {
            // The flags go into the fragment arguments, so they survive when the system recreates
            // the fragment, and dialogParams.isSubLeafPage later reads them back for the view
            // model.
            return RemoteSoftwareUpdateDialog().apply {
                arguments = DialogParams.create(asSubLeafPage, isAnimationRequired)
            }
        }
    }

    /**
     * Set in onCreateView; calling any update method before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogRemoteSoftwareUpdateBinding

    private val navigator: UiNavigator by inject()
    /**
     * Resolved lazily, so the isSubLeafPage parameter is read only on first access, in onCreate,
     * when the arguments are already attached.
     */
    private val viewModel: RemoteSoftwareUpdateViewModel by viewModel {
        parametersOf(
            dialogParams.isSubLeafPage
        )
    }

    private val limitedConnectionOverlayInflater: LimitedConnectionOverlayInflater by inject()

    /**
     * Built with the fragment, but the lambdas touch viewModel only when a click happens, so
     * building the adapter does not resolve the view model early.
     */
    private val updateItemAdapter = SoftwareUpdateItemAdapter(
        onUpdateItemClicked = { viewModel.showInfoDialog(it) },
        onTooltipClicked = { viewModel.onToolTipClicked(it) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model observes the fragment lifecycle, not the view lifecycle, and this first
        // access is what creates it.
        this.lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent because the dialog base class attaches the returned root
        // itself.
        viewBinding = DialogRemoteSoftwareUpdateBinding.inflate(inflater)
        // The limited connection overlay is added into the dialog root before the root is
        // returned, so it is part of the view hierarchy from the start.
        limitedConnectionOverlayInflater.inflateInToConstraintLayout(
            requireContext(),
            childFragmentManager,
            viewBinding.dialogRoot
        )
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header is both the swipe-to-close handle and the close button, and both paths end in
        // the same closing behaviour.
        setSwipeToCloseView(viewBinding.header)
        viewBinding.header.onCloseClickListener = { animateClose() }

        with(viewBinding.softwareUpdateRecyclerUpdateItem) {
            layoutManager = LinearLayoutManager(this@RemoteSoftwareUpdateDialog.context)
            adapter = updateItemAdapter
        }
        viewBinding.txtInstallationPopup.setOnClickListener {
            viewModel.navigateToExplanationLeafPage()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // the UI is drawn again from the flow after the dialog comes back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { viewState ->
                    MyStarLogger.v("New state received $viewState", TAG)
                    updateStatusLine(viewState.statusLineInfo)
                    // A highlight shows the V2 header; otherwise the V1 header is drawn through
                    // updateHeaderV2. For example, a null or empty item list gives hasUpdateItems
                    // false, so the header animation is paused.
                    if (viewState.isHighlightEnabled) {
                        showHeaderV2(viewState)
                    } else {
                        updateHeaderV2(
                            viewState.hasUpdates,
                            viewState.softwareUpdateItems.isNullOrEmpty().not(),
                            viewState.vehicleImage
                        )
                    }
                    // The item list and popup are refreshed for every state, whichever header is
                    // shown.
                    updateItems(viewState.softwareUpdateItems)
                    updatePopup(viewState.popupState)
                }
            }
        }
        // Tied to viewLifecycleOwner, so navigation events stop reaching the navigator once the
        // view is destroyed.
        viewModel.navigation.observe(viewLifecycleOwner) { navWrapper ->
            navigator.navigateTo(navWrapper, requireActivity())
        }
    }

    @VisibleForTesting
    internal fun updateStatusLine(statusLineConfig: StatusLineInfo?) {
        // A non-null info shows the status line and wires its action to the view model; null hides
        // it with GONE, so it takes no space.
        statusLineConfig?.apply {
            viewBinding.statusLine.visibility = View.VISIBLE
            viewBinding.statusLine.setupWithInfo(this, viewModel::onStatusLineActionClicked)
        } ?: kotlin.run {
            viewBinding.statusLine.visibility = View.GONE
        }
    }

    /**
     * @param hasUpdates indicates whether updates are available or not,
     * if true update info text will be shown otherwise up to date text will be displayed
     * @param hasUpdateItems indicates whether update info items for upcoming updates are available or not,
     * if true the update item animation is played, otherwise it is paused
     * @param vehicleImage the vehicle image in order to display in the header
     */
    @VisibleForTesting
    internal fun updateHeaderV2(hasUpdates: Boolean, hasUpdateItems: Boolean, vehicleImage: VehicleImageWrapper?) {
        // In spite of its name, this method shows the V1 header layout and hides V2.
        viewBinding.remoteSoftwareHeaderV1.root.visibility = View.VISIBLE
        viewBinding.remoteSoftwareHeaderV2.root.visibility = View.GONE

        with(viewBinding) {
            // Exactly one of the two texts is visible: the update info text when hasUpdates is
            // true, the up-to-date text otherwise.
            remoteSoftwareHeaderV1.txtSoftwareUpdateInfoUpdateText.visibility =
                if (hasUpdates) View.VISIBLE else View.GONE
            remoteSoftwareHeaderV1.txtSoftwareUpdateUpToDateText.visibility =
                if (hasUpdates) View.GONE else View.VISIBLE
            if (hasUpdateItems) {
                remoteSoftwareHeaderV1.ivSoftwareUpdateItem.playAnimation()
            } else {
                remoteSoftwareHeaderV1.ivSoftwareUpdateItem.pauseAnimation()
            }
        }
        updateVehicleImage(vehicleImage)
    }

    private fun updateVehicleImage(vehicleImageWrapper: VehicleImageWrapper?) {
        // The image is replaced only when a bitmap exists. The progress bar hides whenever the
        // wrapper is non-null, so a wrapper with a null bitmap leaves the old image in place and
        // the spinner hidden.
        vehicleImageWrapper?.bitmap?.let { bitmap ->
            viewBinding.remoteSoftwareHeaderV1.ivSoftwareUpdate.setImageDrawable(
                BitmapDrawable(
                    resources,
                    bitmap
                )
            )
        }
        viewBinding.remoteSoftwareHeaderV1.ivSoftwareUpdateProgressBar.visibility =
            if (vehicleImageWrapper != null) View.GONE else View.VISIBLE
    }

    @VisibleForTesting
    internal fun showHeaderV2(viewState: RemoteSoftwareUpdateViewState) {
        // V1 is hidden first, so in highlight mode it stays hidden even when no highlighted update
        // exists.
        viewBinding.remoteSoftwareHeaderV1.root.visibility = View.GONE

        val highlightedUpdate = viewState.highlightedUpdate
        // With no highlighted update, both headers stay hidden and nothing is tracked.
        if (highlightedUpdate == null) {
            viewBinding.remoteSoftwareHeaderV2.root.visibility = View.GONE
            return
        }

        // Tracking runs on every state that reaches this point without the loader, so repeated
        // emissions call trackUpdateStartable repeatedly.
        if (!viewState.showUpdateLoader) {
            viewModel.trackUpdateStartable()
        }
        viewBinding.remoteSoftwareHeaderV2.root.visibility = View.VISIBLE
        with(viewBinding.remoteSoftwareHeaderV2) {
            txtSoftwareUpdateTitle.text = highlightedUpdate.vehicleSoftwareUpdateItem.title
            txtSoftwareUpdateDescription.text = highlightedUpdate.vehicleSoftwareUpdateItem.description
            // The card and the button both open the details page. Each captures the loader flag of
            // this state, and the listeners are replaced on every new state.
            cardSoftwareUpdate.setOnClickListener {
                viewModel.navigateToDetailsLeafPage(highlightedUpdate.vehicleSoftwareUpdateItem, viewState.showUpdateLoader)
            }
            // INVISIBLE keeps the button's space while the loader is shown, which keeps the card
            // layout from shifting.
            btnSoftwareUpdateNow.visibility = if (viewState.showUpdateLoader) View.INVISIBLE else View.VISIBLE
            btnSoftwareUpdateNow.setOnClickListener {
                viewModel.navigateToDetailsLeafPage(highlightedUpdate.vehicleSoftwareUpdateItem, viewState.showUpdateLoader)
            }
            updateLoading.visibility = if (viewState.showUpdateLoader) View.VISIBLE else View.GONE
            // The duration text is shown only when a description exists; it is still assigned when
            // null, which clears any earlier text.
            updateDurationDescriptionTv.visibility =
                if (viewState.updateInProgressDurationDescription != null) View.VISIBLE else View.GONE
            updateDurationDescriptionTv.text = viewState.updateInProgressDurationDescription
        }
    }

    @VisibleForTesting
    internal fun updateItems(softwareUpdateItemList: List<SoftwareUpdateItem>?) {
        // The empty-items view shows for both a null and an empty list.
        viewBinding.viewSoftwareUpdateNoItems.visibility =
            if (softwareUpdateItemList.isNullOrEmpty()) View.VISIBLE else View.GONE
        updateItemAdapter.submitList(softwareUpdateItemList)
    }

    /**
     * Updates the visibility of popup according to its UI states
     * @param uiPopupState [PopupState] popup UI state
     */
    @VisibleForTesting
    internal fun updatePopup(uiPopupState: PopupState) {
        with(uiPopupState) {
            // Each PopupState case maps to exactly one show or dismiss action, so the popup shown
            // always follows the latest state.
            when (this) {
                is PopupState.Tutorial -> {
                    showTutorial(this)
                }
                is PopupState.Info -> {
                    showInfoPopup(this)
                }
                is PopupState.None -> {
                    dismissPopups()
                }
                is PopupState.UpdateFailed -> {
                    showUpdateFailed(this)
                }
            }
        }
    }

    /**
     * Shows the tutorial pages when needed
     */
    private fun showTutorial(tutorialPopupState: PopupState.Tutorial) {
        // The tutorial is one page. A missing button text becomes an empty label, and
        // showOrReplace swaps any dialog already under the same tag.
        MBViewpagerDialogFragment.Builder()
            .withPages(listOf(tutorialPopupState.data))
            .withPositiveButton(tutorialPopupState.data.positiveButtonText.orEmpty()) {
                viewModel.onTutorialClosed()
            }
            .build()
            .apply {
                showOrReplace(parentFragmentManager, tutorialPopupState.tag)
            }
    }

    /**
     * Shows the Information popup when needed
     */
    private fun showInfoPopup(infoPopupState: PopupState.Info) {
        // The positive button is added only when the state has button text; without it, the dialog
        // has no button that reports closing to the view model.
        MBDialogFragment.Builder()
            .withTitle(infoPopupState.title)
            .withMessage(infoPopupState.message)
            .apply {
                infoPopupState.button?.let {
                    withPositiveButton(it) { viewModel.onInfoDialogClosed() }
                }
            }
            .build()
            .apply {
                // showOrKeep is used here, unlike the tutorial, so a repeated Info state does not
                // stack a second dialog under the same tag.
                showOrKeep(parentFragmentManager, infoPopupState.tag)
            }
    }

    /**
     * Shows update failure info dialog when needed
     */
    private fun showUpdateFailed(failureState: PopupState.UpdateFailed) {
        MBDialogFragment.Builder()
            .withTitle(failureState.title)
            .withMessage(failureState.message)
            .withPositiveButton(failureState.buttonText) {
                // The whole failure state is handed back, so the view model can tell which failure
                // was closed.
                viewModel.onUpdateFailureClosed(failureState)
            }
            .build().apply {
                showOrKeep(parentFragmentManager, failureState.tag)
            }
    }

    private fun dismissPopups() {
        // Only fragments in the parent fragment manager under these exact tags are looked up, and
        // a fragment found there that is not a DialogFragment is left in place.
        listOf<String>(
            "RemoteSoftwareUpdateViewState.Popup.Info",
            "RemoteSoftwareUpdateViewState.Popup.Tutorial",
            "RemoteSoftwareUpdateViewState.Popup.Failure"
        ).forEach { parentFragmentManager.findFragmentByTag(it)?.apply { (this as? DialogFragment)?.dismiss() } }
    }
}
