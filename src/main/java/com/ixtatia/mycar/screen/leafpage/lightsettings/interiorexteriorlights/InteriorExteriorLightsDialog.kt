/*
 * Renders a light settings dialog with up to three rows (surround lighting, exterior lights and
 * interior lights) and hides any row whose state is null. Each viewState the observer receives
 * re-runs all three row setups and then the divider shadow logic. settingObserver, wired through
 * the base class, refreshes only the surround lighting row. The binding is created in
 * onVisualAreaCreated, so that must happen before any setup runs, and settings are requested once
 * the dialog reports it has loaded. User changes go back to the view model through its switch and
 * slider listeners.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.interiorexteriorlights

import android.os.Bundle
import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogInteriorExteriorLightsSettingsBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.InteriorExteriorLightsSetting
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import org.koin.androidx.viewmodel.ext.android.getViewModel

class InteriorExteriorLightsDialog :
    BaseRcpDialogFragment<InteriorExteriorLightsSetting, InteriorExteriorLightsViewModel>() {

    /**
     * Set only in onVisualAreaCreated; any setup method called earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogInteriorExteriorLightsSettingsBinding

    override fun getLayoutRes() = R.layout.dialog_interior_exterior_lights_settings
    override val titleRes = R.string.mystar_leafpage_interior_exterior_lights_title
    /**
     * Updates only the surround lighting row; the exterior and interior rows and the divider
     * shadows keep their last rendered state.
     */
    override val settingObserver =
        LiveEventObserver<InteriorExteriorLightsSetting> { setting ->
            setupSurroundLighting(setting.surroundLighting)
        }
    override val hasTopShadowDivider = true
    override fun createViewModel() = getViewModel<InteriorExteriorLightsViewModel>()

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogInteriorExteriorLightsSettingsBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Surround lighting must be set up before exterior lights, because setupExteriorLights
        // reads the surround row's visibility to decide divider1.
        viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) {
            setupSurroundLighting(it.surroundLightingChecked)
            setupExteriorLights(it.exteriorLightState)
            setupInteriorLights(it.interiorLightState)
            setupDividerShadows(
                it.exteriorLightState, it.surroundLightingChecked,
                it.interiorLightState
            )
        }
    }

    override fun onDialogLoaded() {
        super.onDialogLoaded()

        // The fetch starts only after the base dialog signals it has loaded, so the resulting
        // viewState finds a bound view.
        viewModel.getSettings()
    }

    /**
     * Here null means the row is absent; false still counts as present. Example: exterior null,
     * surround false, interior present gives shadowDivider1 GONE and shadowDivider2 VISIBLE.
     */
    private fun setupDividerShadows(
        exteriorLightState: LightsState?,
        surroundLightingChecked: Boolean?,
        interiorLightState: LightsState?
    ) {
        viewBinding.shadowDivider1.visibility =
            if (exteriorLightState != null && (surroundLightingChecked != null
                        || interiorLightState != null)
            ) View.VISIBLE else View.GONE

        viewBinding.shadowDivider2.visibility =
            if (surroundLightingChecked != null && interiorLightState != null)
                View.VISIBLE else View.GONE
    }

    private fun setupSurroundLighting(surroundLighting: Boolean?) {
        if (surroundLighting != null) {
            viewBinding.viewSurroundLighting.visibility = View.VISIBLE

            viewBinding.switchSurroundLighting.checked = surroundLighting
            // The listener is replaced on every render, so only one forwarder to the view model
            // stays attached.
            viewBinding.switchSurroundLighting.setOnCheckedChangeListener { isChecked ->
                viewModel.surroundLightingSwitchListener.onCheckedChanged(isChecked)
            }

        } else {
            viewBinding.viewSurroundLighting.visibility = View.GONE
        }
    }

    private fun setupExteriorLights(exteriorLightsState: LightsState?) {
        if (exteriorLightsState != null) {
            viewBinding.viewExteriorLights.visibility = View.VISIBLE

            val isSlider = exteriorLightsState.isSlider
            // isSlider selects which control is configured; the other control's listener and
            // values are left as they were and only hidden below.
            if (isSlider) {
                setupExteriorLightsSlider(exteriorLightsState)
            } else {
                setupExteriorLightsSwitch(exteriorLightsState)
            }

            viewBinding.viewSliderExteriorLights.visibility =
                if (isSlider) View.VISIBLE else View.GONE
            viewBinding.switchExteriorLights.visibility =
                if (!isSlider) View.VISIBLE else View.GONE

            // Example: surround row visible and exterior shown as a switch gives VISIBLE; the same
            // surround row with an exterior slider gives GONE.
            viewBinding.divider1.visibility =
                if (viewBinding.viewSurroundLighting.visibility == View.VISIBLE && !isSlider)
                    View.VISIBLE else View.GONE
        } else {
            viewBinding.viewExteriorLights.visibility = View.GONE
        }
    }

    private fun setupExteriorLightsSwitch(exteriorLightsState: LightsState) {
        // Any nonzero value counts as on. For example, 0 leaves the switch off and 2 turns it on.
        viewBinding.switchExteriorLights.checked = exteriorLightsState.selectedValue != 0
        viewBinding.switchExteriorLights.text = exteriorLightsState.duoOptionText
        viewBinding.switchExteriorLights.setOnCheckedChangeListener { isChecked ->
            viewModel.exteriorLightsSwitchListener.onCheckedChanged(isChecked)
        }
    }

    private fun setupExteriorLightsSlider(exteriorLightsState: LightsState) {
        viewBinding.exteriorLightSliderWithMarker.apply {
            max = exteriorLightsState.maxValue
            markers = exteriorLightsState.markers
            setProgress(exteriorLightsState.selectedValue)
            seekBarChangeListener = viewModel.exteriorLightSliderListener
            minMarkerLabel = exteriorLightsState.minLabel
            maxMarkerLabel = exteriorLightsState.maxLabel
            // The lambda ignores the current slider progress and always returns the label captured
            // from this state, so the label changes only when a new state is rendered.
            progressLabelTransformation = { exteriorLightsState.progressLabel }
        }

        viewBinding.viewSliderExteriorLights.visibility = View.VISIBLE
    }

    private fun setupInteriorLights(interiorLightsState: LightsState?) {
        if (interiorLightsState != null) {
            viewBinding.viewInteriorLight.visibility = View.VISIBLE

            val isSlider = interiorLightsState.isSlider
            if (isSlider) {
                setupInteriorLightsSlider(interiorLightsState)
            } else {
                setupInteriorLightsSwitch(interiorLightsState)
            }

            viewBinding.viewSliderInteriorLights.visibility =
                if (isSlider) View.VISIBLE else View.GONE
            viewBinding.switchInteriorLights.visibility =
                if (!isSlider) View.VISIBLE else View.GONE
        } else {
            viewBinding.viewInteriorLight.visibility = View.GONE
        }
    }

    private fun setupInteriorLightsSlider(interiorLightsState: LightsState) {
        viewBinding.interiorLightSliderWithMarker.apply {
            markers = interiorLightsState.markers
            max = interiorLightsState.maxValue
            setProgress(interiorLightsState.selectedValue)
            // The view model's listener object is assigned directly, so slider moves are reported
            // to the view model without passing through this fragment.
            seekBarChangeListener = viewModel.interiorLightSliderListener
            minMarkerLabel = interiorLightsState.minLabel
            maxMarkerLabel = interiorLightsState.maxLabel
            progressLabelTransformation = { interiorLightsState.progressLabel }
        }
    }

    private fun setupInteriorLightsSwitch(interiorLightsState: LightsState) {
        // As with the exterior switch, any nonzero selectedValue shows as checked.
        viewBinding.switchInteriorLights.checked = interiorLightsState.selectedValue != 0
        viewBinding.switchInteriorLights.text = interiorLightsState.duoOptionText
        viewBinding.switchInteriorLights.setOnCheckedChangeListener { isChecked ->
            viewModel.interiorLightsSwitchListener.onCheckedChanged(isChecked)
        }
    }
}
