/*
 * Shows the wallbox service explanation dialog and shows or hides its buy-online button based on
 * the view model's view state. The layout binding is created from the visual area, and the title
 * header line is hidden. Each ButtonConfigsUpdate gives a buy-online ButtonConfig: visible means
 * the container is shown and a click opens its redirect URL, and hidden means the container is
 * gone and the click listener is removed.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.serviceexplanation

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogWallboxMyWallboxesServiceExplanationBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.shared.view.basedialogviewbinder.NoScrollBaseDialogViewBingingAdapter
import com.ixtatia.mycar.screen.leafpage.wallbox.global.buyonline.ButtonConfig
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WallBoxMbCxServiceExplanationDialog :
    BaseDialogFragment<WallBoxServiceExplanationViewModel>() {

    override val titleRes = R.string.mystar_leafpage_global_wallbox_title
    override fun getLayoutRes(): Int = R.layout.dialog_wallbox_my_wallboxes_service_explanation
    protected override val baseViewBinding: NoScrollBaseDialogViewBingingAdapter =
        NoScrollBaseDialogViewBingingAdapter()

    /**
     * This is set only in onVisualAreaCreated, which must run before the first view state is
     * handled, or reading this lateinit field throws.
     */
    private lateinit var viewBinding: DialogWallboxMyWallboxesServiceExplanationBinding

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogWallboxMyWallboxesServiceExplanationBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTitleHeaderLine()
        // Null states are skipped, and the observer stops with the view's lifecycle.
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) {
            when (it) {
                is WallBoxServiceExplanationViewState.ButtonConfigsUpdate -> {
                    updateBuyOnlineButtonVisibility(it.redirectButtonConfigs.buyOnlineConfig)
                }
            }
        }
    }

    override fun createViewModel(): WallBoxServiceExplanationViewModel = getViewModel()

    private fun updateBuyOnlineButtonVisibility(buyOnlineConfig: ButtonConfig) {
        if (buyOnlineConfig.isVisible) {
            viewBinding.buyOnlineContainer.isVisible = buyOnlineConfig.isVisible
            viewBinding.buyOnlineBtn.setOnClickListener {
                // The root view's context is read at click time, so the current view context is
                // used, not one captured earlier.
                buyOnlineConfig.openRedirectUrl(viewBinding.root.context)
            }
        } else {
            viewBinding.buyOnlineContainer.isGone = true
            // The listener is cleared so a hidden button holds no click handler from an earlier
            // visible config.
            viewBinding.buyOnlineBtn.setOnClickListener(null)
        }
    }
}
