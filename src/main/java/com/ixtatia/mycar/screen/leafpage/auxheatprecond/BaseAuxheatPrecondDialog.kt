/*
 * Renders the view state of a BaseAuxheatPrecondViewModel into the auxheat precond dialog, with
 * concrete subclasses supplying the view model type. The visual area binding is captured first.
 * onViewCreated then sets up the optional animation and inflates the HEPA filter
 * additional-control layout. A single observer then pushes each state into both bindings. All
 * animation work is gated on the view model's isAnimationEnabled flag.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogAuxheatPrecondBinding
import com.ixtatia.mycar.databinding.LayoutAdditionalControlsHepaFilterBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils

abstract class BaseAuxheatPrecondDialog<VM : BaseAuxheatPrecondViewModel>() :
    BaseButtonActionDialogFragment<VM>() {

    /**
     * It is lateinit, so it must be bound in onVisualAreaCreated before onViewCreated reads it;
     * otherwise access throws.
     */
    private lateinit var viewBinding: DialogAuxheatPrecondBinding

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogAuxheatPrecondBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same flag guards the updates in the observer, so animations are never started when
        // disabled.
        if (viewModel.isAnimationEnabled) {
            AnimationUtils.initAnimationWithColor(
                viewBinding.animationConditionalHeating,
                ContextCompat.getColor(requireContext(), R.color.grey_2_75),
                ContextCompat.getColor(requireContext(), R.color.contrast_color),
            )
        }

        // The result can be null, which makes every HEPA and control update below a no-op through
        // the safe calls.
        val binding: LayoutAdditionalControlsHepaFilterBinding? =
            initAdditionalControl(R.layout.layout_additional_controls_hepa_filter)?.let {
                LayoutAdditionalControlsHepaFilterBinding.bind(it)
            }

        viewModel.viewState.observeFilterNotNull(this) { state ->
            binding?.hepaFilterBody?.isVisible = state.isShowHepaFilterText
            binding?.hepaFilter?.text = state.hepaFilterText

            if (viewModel.isAnimationEnabled) {
                // isRunning drives both the disk waves and the conditional heating animation.
                if (state.isRunning) {
                    viewBinding.diskWavesAnimation.start()
                } else {
                    viewBinding.diskWavesAnimation.stop()
                }
                AnimationUtils.updateAnimation(viewBinding.animationConditionalHeating, state.isRunning)
            }

            // The important-info text may be absent from the base binding, so this is nullable
            // too.
            baseViewBinding.txtImportantInfo?.isVisible = state.isLegalVisible

            // The departure time goes in the first slot and the temperature in the second; a null
            // config is passed through to setup.
            binding?.doubles?.additionalControlFirst?.setup(state.departureTimeControlConfig)
            binding?.doubles?.additionalControlSecond?.setup(state.temperatureControlConfig)

            // The text is set even while the container is hidden.
            binding?.info?.txtContent?.text = state.controlInfoText
            binding?.info?.container?.isVisible = state.isShowControlInfoText
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_auxheat_precond
}
