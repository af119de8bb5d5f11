/*
 * Shows the display style settings dialog. Once the dialog is loaded it asks the view model for
 * settings, and each DisplayStyleSetting delivered to settingObserver decides which sections
 * appear. The ambient-light switch and the style list are made visible only when their values are
 * non-null. User changes flow back to the view model, and the view model's view state drives the
 * preview image. settingObserver uses both lateinit bindings, so onVisualAreaCreated must have run
 * before any setting arrives.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.vehicledisplaystyle

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogVehicleDisplayStyleBinding
import com.ixtatia.mycar.databinding.PreviewDisplayStylesBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.rcp.logic.model.DisplayStyleSettingType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DisplayStyleSetting
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * This class is an override of [BaseRcpDialogFragment] and as implied it's being used to show all
 * applicable vehicle display style settings. Names mapped to [DisplayStyleSetting]
 */
class VehicleDisplayStyleDialog :
    BaseRcpDialogFragment<DisplayStyleSetting, VehicleDisplayStyleViewModel>() {
    override val titleRes = R.string.mystar_leafpage_styles_and_display_title
    override fun getLayoutRes() = R.layout.dialog_vehicle_display_style
    override val hasTopShadowDivider = true
    private lateinit var viewBinding: DialogVehicleDisplayStyleBinding
    private lateinit var previewViewBinding: PreviewDisplayStylesBinding

    /**
     * For each setting event this shows the preview frame, builds both optional sections, and then
     * starts watching the view state.
     */
    override val settingObserver = LiveEventObserver<DisplayStyleSetting> { displayStyleSetting ->
        baseViewBinding.flNonScrollablePreview?.isVisible = true

        setUpMatchAmbientStyle(displayStyleSetting.matchAmbientLighting)
        setUpDisplayStyleOptions(
            displayStyleSetting.availableOptions, displayStyleSetting.selectedOption
        )

        // This is attached here rather than at creation, so preview images are applied only after
        // the first setting has been handled.
        attachViewStateObserver()
    }

    override fun createViewModel(): VehicleDisplayStyleViewModel = getViewModel()

    internal override fun onDialogLoaded() {
        super.onDialogLoaded()

        // The result arrives asynchronously through settingObserver.
        viewModel.getSettings()
    }

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogVehicleDisplayStyleBinding.bind(visualArea)
        inflatePreview()
    }

    private fun attachViewStateObserver() {
        // Each view state replaces the preview image with the drawable for the currently selected
        // style.
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) { state ->
            previewViewBinding.ivPreview.setImageDrawable(state.selectedDisplayStyleDrawable)
        }
    }

    private fun setUpDisplayStyleOptions(
        options: List<DisplayStyleSettingType>?,
        selected: DisplayStyleSettingType?
    ) {
        // When options is null, this section is never made visible.
        if (options != null) {
            viewBinding.viewDisplayStyles.isVisible = true
            with(viewBinding.rvDisplayStylesOptions) {
                layoutManager = LinearLayoutManager(context)
                // indexOf gives the starting selection. For options [CLASSIC, SPORT] with SPORT
                // selected, the index is 1. A null selection, or one missing from the list, gives
                // -1.
                adapter = VehicleDisplayOptionAdapter(
                    options,
                    options.indexOf(selected)
                ) { changedValue ->
                    viewModel.onDisplayStyleSelected(changedValue)
                }
            }
        }
    }

    private fun setUpMatchAmbientStyle(matchAmbientStyle: Boolean?) {
        if (matchAmbientStyle != null) {
            viewBinding.viewMatchDisplayStyle.isVisible = true
            viewBinding.switchAdjustAmbientLight
                .apply {
                    checked = matchAmbientStyle
                    // The listener is registered after the initial value is assigned, so restoring
                    // the stored value is not reported to the view model as a change.
                    setOnCheckedChangeListener { _, checked ->
                        viewModel.onAmbientLightToggleChanged(checked)
                    }
                }
        }
    }

    private fun inflatePreview() {
        // The preview is inflated only when the base layout provides this frame. Because
        // attachToParent is false, the root is then added to the frame explicitly.
        baseViewBinding.flNonScrollablePreview?.let {
            previewViewBinding = PreviewDisplayStylesBinding.inflate(layoutInflater, it, false)
            it.addView(previewViewBinding.root)
        }
    }
}
