/*
 * Shows the ambient lighting settings in a dialog and sends the user's changes to
 * AmbientLightingViewModel, which it gets from a Koin scope. onViewCreated adds a hidden spinner
 * before the base setup runs, and onDialogLoaded asks the view model for settings. Each
 * AmbientLightingSetting that reaches settingObserver builds only the sections whose parts are
 * non-null: the single-color slider or multi-color programs, brightness zones, overall brightness
 * and effects. It then attaches a view-state observer that recolors the slider thumb and switches
 * between zone sliders and the overall slider. User input goes back through view-model listeners
 * and through the radio-group callback implemented here.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mycar.databinding.DialogAmbientLightingBinding
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects.EffectType
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects.EffectsTypeListAdapter
import com.ixtatia.mycar.screen.leafpage.shared.customview.expandableradio.MBExpandableRadioButton
import com.ixtatia.mycar.screen.leafpage.shared.customview.expandableradio.MBExpandableRadioGroup
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightEffectsType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightColorProgramSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingBrightnessSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingBrightnessZoneItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingEffectsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingSetting
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

/**
 * Dialog Fragment for menu Surround Ambient Lighting.
 */
class AmbientLightingDialog : BaseScopedDialogFragment<AmbientLightingSetting, AmbientLightingViewModel>(),
    MBExpandableRadioGroup.OnCheckedChangeListener {

    /**
     * Nothing in this class reassigns this field, so isSubScopedLeafPage is always false.
     */
    override var isSubScopedLeafPage = false

    /**
     * Bound in onVisualAreaCreated; every setup method reads it, so it must be bound before any
     * setting or view state is delivered.
     */
    private lateinit var viewBinding: DialogAmbientLightingBinding
    /**
     * Read only to choose the direction of the color slider gradient.
     */
    private val localeHelper: LocaleHelper by inject()

    override val titleRes: Int = R.string.mystar_leafpage_ambient_lighting_title
    override fun getLayoutRes(): Int = R.layout.dialog_ambient_lighting

    /**
     * Together with scopeName, identifies the Koin scope in createViewModel; getOrCreateScope
     * reuses an existing scope with this id instead of creating a second one.
     */
    override val scopeId: String = "id_ambient_lighting_scope"

    override val scopeName: String = "AmbientLightingScope"

    override val hasTopShadowDivider: Boolean = true

    /**
     * Sections are built in a fixed order, and the overall-brightness section takes its maximum
     * from the zones setting. If ambLightBrightnessZones is null, maxValue is 0. The view-state
     * observer is attached only after the views it changes have been set up.
     */
    override val settingObserver: LiveEventObserver<AmbientLightingSetting> =
        LiveEventObserver { dockingLightSettings ->
            dockingLightSettings.run {
                setupColorViews(this)
                ambLightBrightnessZones?.let { setupBrightnessZones(it) }
                ambLightEffects?.let { setupEffects(it) }
                ambLightBrightnessAllSetting?.let {
                    setupBrightnessAllSetting(it, ambLightBrightnessZones?.maxBrightness ?: 0)
                }
                // The run branch runs only when the zone-enabled flag is null, because the let
                // block returns Unit. In that case the divider above the zone switch is hidden.
                ambLightBrightnessZoneEnabled?.let { setupBrightnessZonesSwitch(it) }
                    ?: run { viewBinding.divider2.visibility = View.GONE }
            }
            attachViewStateObserver()
        }

    override fun createViewModel(): AmbientLightingViewModel {
        return getKoin().getOrCreateScope(this.scopeId, named(scopeName))
            .get(AmbientLightingViewModel::class)
    }

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogAmbientLightingBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addLoadingIndicator()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Constraining all four sides to the root layout's own id centers the spinner. The safe call
     * skips everything when constraintRootLayout is null.
     */
    private fun addLoadingIndicator() {
        (baseViewBinding.constraintRootLayout)?.apply {
            val loadingIndicator = MBSpinner(context)
            loadingIndicator.id = R.id.loading_indicator
            loadingIndicator.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = id
                bottomToBottom = id
                startToStart = id
                endToEnd = id
            }
            loadingIndicator.visibility = View.GONE
            // Adding at index childCount appends the spinner as the last child, so it draws above
            // the other children. It starts GONE.
            addView(loadingIndicator, childCount)
        }
    }

    override fun onDialogLoaded() {
        super.onDialogLoaded()
        viewModel.getSettings()
    }

    /**
     * Both dividers are made visible first, then hidden again by the fallback branches. If
     * ambLightMultiColor is null, the single-color button is selected and its selector hidden. If
     * the color or the color map is missing, the multi-color button is selected and its selector
     * hidden. If all three are missing, both fallbacks run.
     */
    private fun setupColorViews(lightingSetting: AmbientLightingSetting) {
        viewBinding.divider1.visibility = View.VISIBLE
        viewBinding.dividerRadioGroup.visibility = View.VISIBLE
        lightingSetting.ambLightColorProgram?.apply {
            setupColorPrograms(this)
        }
        lightingSetting.ambLightMultiColorAnim?.apply {
            setupMultiColorAnimation(this)
        }
        lightingSetting.ambLightMultiColor?.apply {
            setupMultiColor(this)
        } ?: run {
            hideRadioSelection(viewBinding.rbAmbLightColor)
            viewBinding.divider1.visibility = View.GONE
        }

        lightingSetting.ambLightColor?.let { ambLightColor ->
            lightingSetting.ambLightColorMap?.let { colorMap ->
                setupColorSetting(
                    ambLightColor.selectedColor,
                    colorMap
                )
            }
        } ?: run {
            // Without a single color and its color map, only the multi color option is offered
            hideRadioSelection(viewBinding.rbAmbLightMultiColor)
        }
    }

    /**
     * Checks the button with a change notification before its selector is hidden, then hides the
     * divider under the radio group.
     */
    private fun hideRadioSelection(rButton: MBExpandableRadioButton) {
        rButton.setCheckedAndNotifyChange(true)
        rButton.hideRadioSelection()
        viewBinding.dividerRadioGroup.visibility = View.GONE
    }

    private fun setupColorSetting(selectedColor: Int, colors: Map<Int, String?>) {
        // Gradient stops follow the map's iteration order, one stop per entry, with each value
        // parsed by Color.parseColor.
        prepareColorSlider(colors.map { Color.parseColor(it.value) }.toIntArray())

        with(viewBinding.slider.sliderColor) {
            // Slider positions are the keys of seekBarSliderColorMap, so max is size minus 1. The
            // reverse lookup picks the first position whose color equals selectedColor. For
            // example, with {0: A, 1: B, 2: C} and selectedColor B, max is 2 and progress is 1. A
            // color that is not in the map gives 0.
            max = viewModel.seekBarSliderColorMap.size - 1
            setOnSeekBarChangeListener(viewModel.onColorSliderChange)
            progress = viewModel.seekBarSliderColorMap.filterValues { it == selectedColor }.keys.firstOrNull()
                ?: 0
        }

        viewBinding.tvAmbLightColorTitle.visibility = View.VISIBLE
        viewBinding.rbAmbLightColor.visibility = View.VISIBLE
    }

    private fun setupColorPrograms(colorProgramSetting: AmbientLightColorProgramSetting) {
        // Program order is the key order of availableColorPrograms. indexOf returns -1 when the
        // selected program is not among the keys.
        val programs = colorProgramSetting.availableColorPrograms.keys.toList()
        val selectedIndex = programs.indexOf(colorProgramSetting.selectedColorProgram)
        with(viewBinding.multiColor.rvAmbLightMultiColorModes) {
            adapter = AmbientLightColorProgramAdapter(
                programs,
                selectedIndex,
                selectedCallback = {
                    viewModel.onColorProgramChange(it)
                }
            )

            val layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            layoutManager.scrollToPosition(selectedIndex) // To make the selected item visible
            this.layoutManager = layoutManager
        }
    }

    private fun setupBrightnessZonesSwitch(enabled: Boolean) {
        with(viewBinding.switchAmbLightBrightnessZones) {
            // Set before the new listener is installed, so this initial value is not passed to it.
            checked = enabled
            setOnCheckedChangeListener { _, isChecked ->
                viewModel.onBrightnessZonesEnabled.onCheckedChanged(isChecked)
            }
            visibility = View.VISIBLE
        }
        viewBinding.divider2.visibility = View.VISIBLE
    }

    private fun setupBrightnessZones(brightnessZonesSetting: AmbientLightingBrightnessSetting) {
        viewBinding.viewAmbLightBrightness.visibility = View.VISIBLE
        // Also written by setupBrightnessAllSetting, which runs later in settingObserver and sets
        // max again from the same maxBrightness.
        viewBinding.sliderBrightnessAll.max = brightnessZonesSetting.maxBrightness

        // With an empty zone list, the recycler is left untouched.
        if (brightnessZonesSetting.brightnessZones.isNotEmpty()) {
            with(viewBinding.rvAmbLightBrightnessZones) {
                // The adapter and layout manager are created on the first delivery only. Later
                // deliveries pass the new zones and maximum to the existing adapter through
                // update.
                if (adapter == null) {
                    adapter = AmbientLightBrightnessZoneSliderAdapter(
                        brightnessZonesSetting.brightnessZones.toMutableList(),
                        brightnessZonesSetting.maxBrightness
                    ) {
                        viewModel.onBrightnessChanged(it)
                    }
                    layoutManager = LinearLayoutManager(context)
                } else {
                    (adapter as? AmbientLightBrightnessZoneSliderAdapter)?.update(
                        brightnessZonesSetting.brightnessZones,
                        brightnessZonesSetting.maxBrightness
                    )
                }
            }
        }
    }

    private fun setupBrightnessAllSetting(
        brightnessAllSetting: AmbientLightingBrightnessZoneItem,
        maxValue: Int
    ) {
        // The overall slider is shown only when a brightness value exists. The listener is
        // attached before the progress is written.
        brightnessAllSetting.brightnessValue?.let {
            viewBinding.viewBrightnessAll.visibility = View.VISIBLE
            viewBinding.sliderBrightnessAll.apply {
                seekBarChangeListener = viewModel.onAllBrightnessChangeListener
                setProgress(it)
                max = maxValue
                minMarkerLabel = getString(R.string.mystar_leafpage_ambient_lighting_brightness_zones_slider_min_label)
                maxMarkerLabel = getString(R.string.mystar_leafpage_ambient_lighting_brightness_zones_slider_max_label)
                showProgressLabel = false
            }
        }
    }

    private fun setupEffects(lightingEffectsSetting: AmbientLightingEffectsSetting) {
        with(viewBinding.rvAmbLightEffects) {
            // With no extended assistance warning effects, a switch list is built from the
            // interaction feedback effects, and each toggle reports its type and state. Otherwise
            // a list of every EffectType entry is shown, and each click reports that type.
            adapter = if (lightingEffectsSetting.extendedAssistanceWarningEffects.isEmpty()) {
                val list = lightingEffectsSetting
                    .interactionFeedbackEffects
                    .map { BaseSwitchItem(it.effectType, it.enabled) }
                AmbientLightEffectSwitchAdapter(list) {
                    viewModel.onEffectSwitchToggle(it.type as AmbientLightEffectsType, it.enabled)
                }
            } else {
                EffectsTypeListAdapter(EffectType.entries) { effectType ->
                    viewModel.onEffectTypeClicked(effectType)
                }
            }
            layoutManager = LinearLayoutManager(context)
        }
        viewBinding.viewAmbLightEffects.visibility = View.VISIBLE
    }

    /**
     * Both radio buttons' heading becomes visible. The initial selection comes from
     * multiColorEnabled and is made before this dialog registers itself as the group listener.
     */
    private fun setupMultiColor(multiColorEnabled: Boolean) {
        viewBinding.tvAmbLightColorTitle.visibility = View.VISIBLE
        viewBinding.rbAmbLightMultiColor.visibility = View.VISIBLE
        if (multiColorEnabled) {
            viewBinding.rbAmbLightMultiColor.setCheckedAndNotifyChange(true)
        } else {
            viewBinding.rbAmbLightColor.setCheckedAndNotifyChange(true)
        }
        // The group listener is registered only here, so onCheckedChanged reaches the view model
        // only when the multi-color setting exists.
        viewBinding.rgAmbientLightingOptions.setOnCheckedChangeListener(this)
    }

    private fun setupMultiColorAnimation(multiColorAnimEnabled: Boolean) {
        viewBinding.tvAmbLightColorTitle.visibility = View.VISIBLE
        viewBinding.multiColor.switchAmbLightMultiColorAnim.visibility = View.VISIBLE
        viewBinding.multiColor.switchAmbLightMultiColorAnim.checked = multiColorAnimEnabled
        viewBinding.multiColor.switchAmbLightMultiColorAnim.setOnCheckedChangeListener(viewModel.onMultiColorAnimationListener)
    }

    private fun attachViewStateObserver() {
        (viewModel.viewState).observeFilterNotNull(viewLifecycleOwner) {
            // An empty color string leaves the thumb unchanged. mutate gives this thumb its own
            // drawable state, so recoloring the inner_thumb layer does not change other users of
            // the same drawable.
            it.selectedColor?.let {
                (viewBinding.slider.sliderColor.thumb.mutate() as LayerDrawable)
                    .let { layerDrawable ->
                        (layerDrawable.findDrawableByLayerId(R.id.inner_thumb) as GradientDrawable)
                            .apply {
                                if (it.isNotEmpty()) {
                                    setColor(Color.parseColor(it))
                                }
                            }
                    }
            }
            it.brightnessZonesEnabled?.let {
                viewBinding.switchAmbLightBrightnessZones.checked = it
                // The two are exclusive: zones enabled shows the per-zone sliders and hides the
                // overall slider, and zones disabled does the reverse.
                viewBinding.rvAmbLightBrightnessZones.visibility = if (it) View.VISIBLE else View.GONE
                viewBinding.viewBrightnessAll.visibility = if (it) View.GONE else View.VISIBLE// Hide allBrightnessView if brightnessZonesEnabled
            }
        }
    }

    private fun prepareColorSlider(
        colors: IntArray
    ) {
        viewBinding.slider.colorSliderGradient.apply {
            // In right-to-left layouts the gradient runs right to left, so the first color stays
            // at the start edge.
            background = GradientDrawable(
                if (localeHelper.isRtl()) {
                    GradientDrawable.Orientation.RIGHT_LEFT
                } else {
                    GradientDrawable.Orientation.LEFT_RIGHT
                },
                colors
            ).apply {
                cornerRadius = resources.getDimension(R.dimen.mb_unit_x1)
                // Width 0 with a fixed height, so the width comes from the view's layout.
                setSize(0, resources.getDimensionPixelSize(R.dimen.mb_unit_x2))
            }
        }
    }

    // Event Handlers

    override fun onCheckedChanged(group: MBExpandableRadioGroup, checkedId: Int) {
        // Only the multi-color button id counts as multi color; any other checked id is reported
        // as single color. The divider under the group is shown only for multi color.
        val isMultiColorEnabled = checkedId == R.id.rb_amb_light_multi_color
        viewModel.onMultiColorSwitchListener(isMultiColorEnabled)
        if (isMultiColorEnabled) {
            viewBinding.dividerRadioGroup.visibility = View.VISIBLE
        } else {
            viewBinding.dividerRadioGroup.visibility = View.GONE
        }
    }

}
