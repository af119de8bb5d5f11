/*
 * Shows the wallbox dialog and keeps its buy-online and pre-check buttons in step with the view
 * model's state. Once the visual area exists, it binds the views, subscribes to viewState and
 * openAddWallBoxEvent, and only then calls viewModel.onStart, so the onboarding state that onStart
 * publishes reaches a live observer. Each state carries redirect button configs that show or hide
 * the two hint and button pairs. An onboarding state also opens the onboarding dialog first.
 * Adding a wallbox navigates to the QR scan screen, and a WallBoxAddedEvent moves on to the
 * pre-loading screen and dismisses this dialog.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global

import android.view.View
import androidx.core.view.isVisible
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogWallboxBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNoStatusBarDialog
import com.ixtatia.mycar.screen.leafpage.wallbox.global.buyonline.BuyOnlineConfig
import com.ixtatia.mycar.screen.leafpage.wallbox.global.buyonline.PreCheckConfig
import com.ixtatia.mycar.screen.leafpage.wallbox.global.buyonline.RedirectButtonConfigs
import com.ixtatia.mycar.screen.shared.command.Command
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class WallBoxDialog : BaseNoStatusBarDialog<WallBoxViewModel>() {

    /**
     * Assigned in onVisualAreaCreated; the setup methods and onLeafPageEvent read it, so they must
     * not run before that callback.
     */
    private lateinit var viewBinding: DialogWallboxBinding

    override val titleRes: Int get() = R.string.mystar_leafpage_global_wallbox_title
    override fun getLayoutRes(): Int = R.layout.dialog_wallbox
    /**
     * Resolves through Koin against this dialog's viewModelStore and Koin scope, with no qualifier
     * or parameters.
     */
    override fun createViewModel(): WallBoxViewModel = resolveViewModel(
        WallBoxViewModel::class,
        viewModelStore,
        extras = defaultViewModelCreationExtras,
        qualifier = null,
        scope = getKoinScope(),
        parameters = null
    )

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogWallboxBinding.bind(visualArea)

        // Both branches apply the configs; the onboarding branch also opens the onboarding dialog,
        // whose add button goes through onAddWallBoxButtonClicked so the onboarding is recorded as
        // shown.
        viewModel.viewState.observe(viewLifecycleOwner) {
            if (it is WallBoxViewState.ShowOnBoardingDialog) {
                WallBoxDialogFactory.showOnBoardingDialog(this@WallBoxDialog, it.redirectButtonConfigs) {
                    viewModel.onAddWallBoxButtonClicked()
                }
                setupButtonConfigs(it.redirectButtonConfigs)
            } else {
                setupButtonConfigs(it.redirectButtonConfigs)
            }
        }

        hideTitleHeaderLine(true)

        // This in-dialog button uses onAddWallBoxClicked, which tracks and opens the add flow but
        // leaves the onboarding flag untouched.
        viewBinding.addWallboxButton.setOnClickListener {
            viewModel.onAddWallBoxClicked()
        }

        viewModel.openAddWallBoxEvent.observe(viewLifecycleOwner) {
            openAddWallBox()
        }

        viewModel.onStart()
    }

    private fun setupButtonConfigs(redirectButtonConfigs: RedirectButtonConfigs) {
        setupBuyOnline(redirectButtonConfigs.buyOnlineConfig)
        setupPreCheck(redirectButtonConfigs.preCheckConfig)
    }

    /**
     * Setting the listener to null when hidden means a stale config can no longer trigger a
     * redirect; the visible branch's listener reads the view model's current config at click time.
     */
    private fun setupBuyOnline(buyOnlineConfig: BuyOnlineConfig) {
        if (buyOnlineConfig.isVisible) {
            viewBinding.buyOnlineHint.isVisible = true
            viewBinding.buyOnlineBtn.isVisible = true
            viewBinding.buyOnlineBtn.setOnClickListener {
                viewModel.onBuyOnlineClicked(viewBinding.root.context)
            }
        } else {
            viewBinding.buyOnlineHint.isVisible = false
            viewBinding.buyOnlineBtn.isVisible = false
            viewBinding.buyOnlineBtn.setOnClickListener(null)
        }
    }

    /**
     * Mirrors setupBuyOnline for the pre-check hint and button.
     */
    private fun setupPreCheck(preCheckConfig: PreCheckConfig) {
        if (preCheckConfig.isVisible) {
            viewBinding.wallboxPreCheckHint.isVisible = true
            viewBinding.wallboxPreCheckBtn.isVisible = true
            viewBinding.wallboxPreCheckBtn.setOnClickListener {
                viewModel.onPreCheckClicked(viewBinding.root.context)
            }
        } else {
            viewBinding.wallboxPreCheckHint.isVisible = false
            viewBinding.wallboxPreCheckBtn.isVisible = false
            viewBinding.wallboxPreCheckBtn.setOnClickListener(null)
        }
    }

    /**
     * Only WallBoxAddedEvent is handled; every other leaf page event is ignored. Navigation is
     * started before the delayed dismiss of this dialog.
     */
    override fun onLeafPageEvent(event: Command.Navigation.LeafPageEvent) {
        when (event) {
            is Command.Navigation.LeafPageEvent.WallBoxAddedEvent -> {
                leafPageNavigator.navigateToWallboxPreLoadingScreen(false, false)
                viewBinding.root.delayedDismiss()
            }
            else -> {
            }
        }
    }

    private fun openAddWallBox() {
        leafPageNavigator.navigateToAddWallboxQrScanScreen(true)
    }
}
