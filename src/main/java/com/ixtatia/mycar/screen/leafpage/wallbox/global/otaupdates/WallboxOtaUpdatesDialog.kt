/*
 * Shows the over-the-air firmware updates for one wallbox in a dialog, with a version list, an
 * update button and an auto-update toggle. The wallbox travels as a parcelable argument, is read
 * lazily and handed to the Koin view model, which starts loading when the dialog is loaded.
 * onViewCreated binds the toggle control, wires the list and button, and then observes the view
 * model. Its view state switches between loading, up-to-date and outdated layouts, while one-shot
 * events drive button loading, toggle progress and checked state, a leaf page event and an error
 * popup. The handlers use both lateinit bindings, so these must be set before any state arrives.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogWallboxOtaBinding
import com.ixtatia.mycar.databinding.LayoutAdditionalControlBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates.adapter.WallboxOtaUpdateItem
import com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates.adapter.WallboxOtaUpdatesAdapter
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WallboxOtaUpdatesDialog : BaseDialogFragment<WallboxOtaUpdatesViewModel>() {

    companion object {
        private const val TAG = "WallboxOtaUpdatesDialog"
        private const val ARG_WALLBOX = "ARG_WALLBOX"

        /**
         * These delays run inside lifecycleScope coroutines before the toggle is changed, so
         * leaving the lifecycle cancels any pending change.
         */
        private const val TOGGLE_CHECKED_CHANGE_ANIM_DELAY_MS = 325L
        private const val TOGGLE_SHOW_HIDE_ANIM_DELAY_MS = 250L

        /**
         * Putting the wallbox in the arguments bundle lets the fragment framework restore it when
         * the dialog is recreated.
         */
        fun newInstance(wallbox: MyWallBox) =
            WallboxOtaUpdatesDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_WALLBOX, wallbox)
                }
            }
    }

    /**
     * API 33 and above use the typed getParcelable, and older versions cast the untyped result. A
     * missing or wrongly typed argument makes the !! throw on first access, so instances must come
     * from newInstance.
     */
    private val wallbox: MyWallBox by lazy {
        val box = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_WALLBOX, MyWallBox::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARG_WALLBOX) as? MyWallBox
            }
        }
        box!!
    }

    override val titleRes = R.string.mystar_leafpage_global_wallbox_over_the_air_updates_page_title

    override val forceActionViewDividerShadow: Boolean = true

    /**
     * The first access to the view model also forces the lazy wallbox read, because the wallbox is
     * passed as its Koin parameter.
     */
    private val otaUpdatesViewModel: WallboxOtaUpdatesViewModel by viewModel {
        parametersOf(wallbox)
    }

    override fun createViewModel(): WallboxOtaUpdatesViewModel {
        return otaUpdatesViewModel
    }

    private lateinit var viewBinding: DialogWallboxOtaBinding

    lateinit var additionalControlViewBinding: LayoutAdditionalControlBinding

    override fun getLayoutRes(): Int = R.layout.dialog_wallbox_ota

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogWallboxOtaBinding.bind(visualArea)
    }

    override fun onDialogLoaded() {
        super.onDialogLoaded()
        viewModel.loadOtaUpdates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The rest of this method needs a non-null root here; otherwise
        // additionalControlViewBinding stays unset and its first access throws.
        val toggleRoot = initAdditionalControl()
        if (toggleRoot != null) {
            additionalControlViewBinding = LayoutAdditionalControlBinding.bind(toggleRoot)
        }

        // A null autoUpdateToggleStatus counts as off, both for the switch and for the config
        // passed to setup.
        additionalControlViewBinding.additionalControl.binding.switchToggle.isChecked =
            wallbox.autoUpdateToggleStatus ?: false
        additionalControlViewBinding.additionalControl.setup(viewModel.getAutoUpdateToggleConfig(wallbox.autoUpdateToggleStatus ?: false))

        viewBinding.listOtaUpdates.layoutManager = LinearLayoutManager(context)
        viewBinding.listOtaUpdates.adapter = adapter
        viewBinding.btnUpdateWallbox.setOnClickListener {
            // The button sends the version of the first listed item, so the list must be non-empty
            // and start with the target version whenever the button is shown.
            viewModel.onUpdateWallboxClicked(adapter.currentList.first().version)
        }

        viewModel.viewState.observeFilterNotNull(this) {
            when (it) {
                is WallboxOtaUpdatesViewState.Loading -> showLoading()
                is WallboxOtaUpdatesViewState.NoUpdatesAvailable -> showNoUpdatesAvailable(it)
                is WallboxOtaUpdatesViewState.UpdatesAvailable -> showUpdatesAvailable(it)
            }
        }
        viewModel.updateWallboxFirmwareRequestInProgress.observeFilterNotNull(this) {
            // An event that has already been handled yields null, which shows the button as not
            // loading.
            viewBinding.btnUpdateWallbox.isLoading(it.getContentIfNotHandled() ?: false)
        }
        viewModel.updateAutoUpdateToggleRequestInProgress.observeFilterNotNull(this) { event ->
            event.getContentIfNotHandled()?.let { requestInProgress ->
                lifecycleScope.launch {
                    // The switch is disabled or enabled at once and its alpha is reset. After 250
                    // ms the switch, divider and info button swap places with the progress
                    // indicator, so during a request only the spinner is visible.
                    additionalControlViewBinding.additionalControl.binding.apply {
                        switchToggle.isEnabled = !requestInProgress
                        switchToggle.alpha = 1f
                        delay(TOGGLE_SHOW_HIDE_ANIM_DELAY_MS)
                        switchToggle.isVisible = !requestInProgress
                        dividerToggleInfo.isVisible = !requestInProgress
                        btnToggleInfo.isVisible = !requestInProgress
                        progress.isVisible = requestInProgress
                    }
                }
            }
        }
        // Each unhandled result is forwarded once as an OtaUpdatesAutoUpdateToggleUpdatedEvent,
        // with null as the first argument.
        viewModel.updateAutoUpdateToggleRequestSuccess.observe(this) { event ->
            event.getContentIfNotHandled()?.let { success ->
                leafPageNavigator.sendLeafPageEvent(
                    null,
                    Command.Navigation.LeafPageEvent.OtaUpdatesAutoUpdateToggleUpdatedEvent(success)
                )
            }
        }
        viewModel.updateAutoUpdateToggleSwitch.observeFilterNotNull(this) { event ->
            event.getContentIfNotHandled()?.let { isChecked ->
                lifecycleScope.launch {
                    // The view model decides the final checked state, for example turning the
                    // switch back after a failed request, and it is applied 325 ms later.
                    delay(TOGGLE_CHECKED_CHANGE_ANIM_DELAY_MS)
                    additionalControlViewBinding.additionalControl.binding.switchToggle.isChecked = isChecked
                }
            }
        }
        // Any emission opens a popup; closing it reports back through
        // onNotEnoughDataDialogDismissed.
        viewModel.showNotEnoughDataPopup.observeFilterNotNull(this) {
            MBDialogFragment.Builder().apply {
                withTitle(getString(R.string.mystar_leafpage_global_wallbox_over_the_air_updates_loadingcontent_failed_title))
                withMessage(getString(R.string.mystar_leafpage_global_wallbox_over_the_air_updates_loadingcontent_failed_content))
                withPositiveButton(getString(R.string.mystar_generic_close)) {
                    viewModel.onNotEnoughDataDialogDismissed()
                }
            }.build().show(parentFragmentManager, TAG)
        }
    }

    /**
     * The adapter is created with the fragment rather than the view, and row clicks go to the view
     * model unchanged.
     */
    private val adapter = WallboxOtaUpdatesAdapter { onOtaUpdateItemClicked(it) }

    private fun onOtaUpdateItemClicked(item: WallboxOtaUpdateItem) {
        viewModel.onOtaUpdateItemClicked(item)
    }

    /**
     * The toggle is hidden while loading; hideLoading, called first by both content states, shows
     * it again.
     */
    private fun showLoading() = with(viewBinding) {
        loadingWallboxOtaUpdates.isVisible = true
        // hide the toggle control while loading
        additionalControlViewBinding.additionalControl.isVisible = false
    }

    private fun hideLoading() = with(viewBinding) {
        loadingWallboxOtaUpdates.isVisible = false
        // show the toggle control when content is loaded
        additionalControlViewBinding.additionalControl.isVisible = true
    }

    private fun showNoUpdatesAvailable(state: WallboxOtaUpdatesViewState.NoUpdatesAvailable) {
        hideLoading()
        with(viewBinding) {
            animWallboxOta.pauseAnimation()
            layoutSoftwareLatest.isVisible = true
            layoutSoftwareOutdated.isVisible = false
            // Prefers the version of the item labelled CURRENT. For example, an item with that
            // label and version 1.4 shows 1.4, while a list without one falls back to
            // state.currentVersion.
            txtWallboxOtaLatestInstalledVersion.text = getString(
                R.string.mystar_leafpage_global_wallbox_over_the_air_updates_main_card_current_installed_text,
                state.otaUpdates.find {
                    it.label == WallboxOtaUpdatesViewModel.WallboxOtaUpdateVersionLabel.CURRENT
                }?.version ?: state.currentVersion
            )
            btnUpdateWallbox.isVisible = false
        }
        adapter.submitList(state.otaUpdates)
    }

    private fun showUpdatesAvailable(state: WallboxOtaUpdatesViewState.UpdatesAvailable) {
        hideLoading()
        with(viewBinding) {
            // The animation only plays while an update is pending and is paused in the up-to-date
            // state.
            animWallboxOta.playAnimation()
            layoutSoftwareLatest.isVisible = false
            layoutSoftwareOutdated.isVisible = true
            txtWallboxOtaOutdatedInstalledVersion.text = requireContext().getString(
                R.string.mystar_leafpage_global_wallbox_over_the_air_updates_main_card_current_installed_text,
                state.otaUpdates.find {
                    it.label == WallboxOtaUpdatesViewModel.WallboxOtaUpdateVersionLabel.CURRENT
                }?.version ?: state.currentVersion
            )
            // Unlike the up-to-date state, which always hides the button, this one shows it only
            // when manual updates are enabled.
            btnUpdateWallbox.isVisible = state.manualUpdatesEnabled
        }
        adapter.submitList(state.otaUpdates)
    }
}
