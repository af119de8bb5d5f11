/*
 * Holds the ambient lighting settings of a car for a dialog, loading them through myCarProvider
 * and saving them back as a patch. UI listeners change currentSettings in place and, for some
 * controls, also copy the new value into viewState. onSettingsRetrieved builds colorMap and the
 * slider position map, which the color slider and getHexForIntColor read afterwards. On save, the
 * patch getter builds its request from whatever currentSettings holds at that moment.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting

import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects.EffectItem
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects.EffectType
import com.ixtatia.mycar.screen.leafpage.shared.customview.discreteslider.SimpleOnSeekBarChangeListener
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightColorProgramType
import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightEffectsType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightEffectItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingBrightnessZoneItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.AmbientLightingSettingPatch
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class AmbientLightingViewModel(
    val myCarProvider: MyCarProvider,
    override val viewMapper: AmbientLightingViewMapper,
    featureChecker: FeatureVisibilityChecker
) : BaseRcpDialogViewModel<AmbientLightingSetting, AmbientLightingSettingPatch, AmbientLightingViewState>(myCarProvider, viewMapper, featureChecker) {

    companion object {
        private const val TAG = "AmbientLightingViewModel"
        /**
         * Fraction of the zones' maxBrightness used as the default brightness, so a maxBrightness
         * of 20 gives 14.
         */
        const val DEFAULT_BRIGHTNESS_PERCENTAGE = 0.7
    }

    /**
     * Color ids mapped to their hex strings; the order of its entries also decides the color
     * slider positions.
     */
    var colorMap: Map<Int, String>? = null
    private var defaultBrightness: Int = 0
    /**
     * Slider position to color id, rebuilt from colorMap each time settings are retrieved.
     */
    val seekBarSliderColorMap = mutableMapOf<Int, Int>()

    init {
        // The model starts in the loading state as soon as it is created.
        showLoading()
    }

    override fun getSettings() {
        // Launched in viewModelScope, so the fetch is cancelled together with the ViewModel.
        viewModelScope.launch {
            retrieveSettings { myCarProvider.getAmbientLightingSettings(it) }
        }
    }

    override val patch: AmbientLightingSettingPatch get() {
        val patchValue = currentSettings
        // The selected color is only sent when the settings also carry a color map.
        val selectedColorProgram = patchValue?.ambLightColor?.selectedColor.takeIf { patchValue?.ambLightColorMap != null }

        // Builds a one-entry map from the selected id to its hex string; if id 3 is selected but
        // not a key of the map, it is sent as 3 to an empty string.
        val colorMap = selectedColorProgram.takeIf { patchValue?.ambLightColorMap != null }?.let {
            mapOf(it to (patchValue?.ambLightColorMap?.get(it) ?: ""))
        }

        val effectItemList = mutableListOf<AmbientLightEffectItem>()
        // When there are no interaction feedback effects, the patch gets an empty list rather than
        // null.
        patchValue?.ambLightEffects?.interactionFeedbackEffects?.let { interactionEffects ->
            effectItemList.addAll(interactionEffects)
            // Extended assistance effects are only sent together with the interaction feedback effects
            patchValue.ambLightEffects?.extendedAssistanceWarningEffects?.let { effectItemList.addAll(it) }
        }

        return AmbientLightingSettingPatch(
            ambLightColor = colorMap,
            ambLightColorProgram = patchValue?.ambLightColorProgram?.availableColorPrograms?.get(patchValue.ambLightColorProgram?.selectedColorProgram),
            ambLightMultiColor = patchValue?.ambLightMultiColor,
            ambLightMultiColorAnim = patchValue?.ambLightMultiColorAnim,
            ambLightBrightnessZoneEnabled = patchValue?.ambLightBrightnessZoneEnabled,
            ambLightBrightnessZones =  getAllBrightnessZones(),
            ambLightEffects = effectItemList
        )
    }

    override fun onSaveSettingsClicked() {
        MyStarLogger.v("Save settings clicked", TAG)
        // applyPatch hands in the vehicle identifier and the patch from the getter above.
        applyPatch { fin, patch ->
            myCarProvider.patchAmbientLightingSetting(
                fin, patch
            )
        }
    }

    /**
     * Puts the all-zones setting first and then each single zone, so one all-zones setting and two
     * zones give three items; returns null instead of an empty list when neither is present.
     */
    fun getAllBrightnessZones(): List<AmbientLightingBrightnessZoneItem>? {
        val brightnessZones = mutableListOf<AmbientLightingBrightnessZoneItem>()
        val settings = currentSettings
        settings?.ambLightBrightnessAllSetting?.let { brightnessZones.add(it) }
        settings?.ambLightBrightnessZones?.brightnessZones?.let { brightnessZones.addAll(it) }
        return if (brightnessZones.isEmpty()) null else brightnessZones
    }

    override fun onSettingsRetrieved(finOrVin: String) {
        MyStarLogger.d("Ambient Lighting Settings: ${currentSettings}", TAG)
        colorMap = currentSettings?.ambLightColorMap
        // Cleared first so that a reload with fewer colors leaves no old slider positions behind.
        seekBarSliderColorMap.clear()
        // Keys 5, 9 and 12 become slider positions 0, 1 and 2 in the map's iteration order.
        colorMap?.keys?.forEachIndexed { index, color -> seekBarSliderColorMap[index] = color }
        currentSettings?.ambLightBrightnessZones?.let {
            // Rounded to the nearest integer, so a maxBrightness of 15 gives 10.5 and then 11.
            defaultBrightness = (it.maxBrightness * DEFAULT_BRIGHTNESS_PERCENTAGE).roundToInt()
        }
    }

    /**
     * Each availability flag is true only when the matching setting came back non-null.
     */
    override fun getViewState() = AmbientLightingViewState(
        selectedColor = getHexForIntColor(currentSettings?.ambLightColor?.selectedColor),
        multiColorEnabled = currentSettings?.ambLightMultiColor,
        selectedColorProgram = currentSettings?.ambLightColorProgram?.selectedColorProgram,
        multiColorAnimationEnabled = currentSettings?.ambLightMultiColorAnim,
        brightnessZonesEnabled = currentSettings?.ambLightBrightnessZoneEnabled,
        colorSetting = ColorSetting(
            colorSelectionAvailable = currentSettings?.ambLightColor != null,
            multiColorSelectionAvailable = currentSettings?.ambLightMultiColor != null,
            multiColorAnimationAvailable = currentSettings?.ambLightMultiColorAnim != null
        )
    )

    /**
     * Null when the id is null, colorMap is not yet set, or the id is not a key.
     */
    fun getHexForIntColor(id: Int?) = colorMap?.get(id)

    /**
     * Called when any brightness zones value is updated
     * */
    fun onBrightnessChanged(updatedBrightness: AmbientLightingBrightnessZoneItem) {
        // Matches by zoneType and changes only the first match; the all-zones setting is not
        // searched here, and an unknown zone type changes nothing.
        currentSettings?.ambLightBrightnessZones?.brightnessZones?.firstOrNull { it.zoneType == updatedBrightness.zoneType }
            ?.let { it.brightnessValue = updatedBrightness.brightnessValue }
        MyStarLogger.d("Brightness Zone updated: ${updatedBrightness.zoneType} with value ${updatedBrightness.brightnessValue}")
    }

    /**
     * Called when any effects switch is toggled
     * */
    fun onEffectSwitchToggle(effectType: AmbientLightEffectsType, enabled: Boolean) {
        // The same effect type is searched in both lists, so a type present in both is switched in
        // each.
        var effectItem =
            currentSettings?.ambLightEffects?.interactionFeedbackEffects?.firstOrNull { effectType == it.effectType }
        effectItem?.let { it.enabled = enabled }

        effectItem =
            currentSettings?.ambLightEffects?.extendedAssistanceWarningEffects?.firstOrNull { effectType == it.effectType }
        effectItem?.let { it.enabled = enabled }
        MyStarLogger.d("Effects Switch toggled: $effectType to $enabled")
    }

    /**
     * Called when any effects item is clicked
     * */
    fun onEffectTypeClicked(type: EffectType): Unit? =
        when (type){
            // The function returns null and nothing is sent when the chosen list is absent;
            // otherwise a navigation command carries that list to the effects page.
            EffectType.EFFECT_TYPE_INTERACTION_FEEDBACK -> {
                currentSettings?.ambLightEffects?.interactionFeedbackEffects?.let {
                    commandQueue.send(
                        Command.Navigation.LeafPage.AmbientLightingEffects(
                            item = EffectItem(type, it)
                        )
                    )
                }
            }
            EffectType.EFFECT_TYPE_EXTENDED_ASSISTANCE -> {
                currentSettings?.ambLightEffects?.extendedAssistanceWarningEffects?.let {
                    commandQueue.send(
                        Command.Navigation.LeafPage.AmbientLightingEffects(
                            item = EffectItem(type, it)
                        )
                    )
                }
            }
        }

    /**
     * Called when the multicolor animation switch is toggled
     * */
    val onMultiColorAnimationListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        setMultiColorAnim(isChecked)
        // The copy is skipped while viewState holds no value.
        viewState.value =
            viewState.value?.copy(multiColorAnimationEnabled = isChecked)
    }

    fun setMultiColorAnim(isEnabled: Boolean) {
        currentSettings?.ambLightMultiColorAnim = isEnabled
        MyStarLogger.d("Multi color animation enabled: $isEnabled")
    }

    /**
     * Called when the Color program is changed
     * */
    fun onColorProgramChange(selectedProgram: AmbientLightColorProgramType) {
        currentSettings?.ambLightColorProgram?.selectedColorProgram = selectedProgram
        viewState.value =
            viewState.value?.copy(selectedColorProgram = selectedProgram)

        MyStarLogger.d("Color Program selected: $selectedProgram")
    }

    /**
     * Triggered when the amb light slider is changed
     * */
    val onColorSliderChange: SimpleOnSeekBarChangeListener = object : SimpleOnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Maps the slider progress to a color id and stores it as the selected color.
            seekBarSliderColorMap.entries
                .firstOrNull { it.key == progress }?.let {
                    setSelectedColor(it.value)
                }
            // colorMap values follow the same order as the keys used for the slider map, so
            // progress 1 shows the hex string of the second id.
            viewState.value = viewState.value?.copy(selectedColor = colorMap?.values?.elementAt(progress))
        }
    }

    fun setSelectedColor(color: Int) {
        currentSettings?.ambLightColor?.selectedColor = color
        MyStarLogger.d("Color selected: $color")
    }

    /**
     * Called when the Brightness Zones switch is toggled
     * */
    val onBrightnessZonesEnabled: MBBaseAbstractCompoundButton.CheckedChangedListener =
        object : MBBaseAbstractCompoundButton.CheckedChangedListener {
            // Stores the flag in the settings first, then mirrors it in the view state.
            override fun onCheckedChanged(checked: Boolean) {
                setBrightnessZonesEnabled(checked)
                viewState.value =
                    viewState.value?.copy(brightnessZonesEnabled = checked)
            }
        }

    fun setBrightnessZonesEnabled(isEnabled: Boolean) {
        currentSettings?.ambLightBrightnessZoneEnabled = isEnabled
        MyStarLogger.d("Brightness Zones enabled: $isEnabled", TAG)
    }

    /**
     * Called when the multicolor switch is toggled
     * */
    fun onMultiColorSwitchListener(isEnabled: Boolean) {
        // Only currentSettings changes here; the view state is not updated.
        currentSettings?.ambLightMultiColor = isEnabled
        MyStarLogger.d("Multi color enabled: $isEnabled")
    }

    /**
     * Called when the the all brightness zones is changed
     * */
    val onAllBrightnessChangeListener: SimpleOnSeekBarChangeListener = object : SimpleOnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Every progress change is stored, whether or not the user moved the slider.
            setAllBrightnessValue(progress)
        }
    }

    fun setAllBrightnessValue(value: Int) {
        // Does nothing when the settings have no all-zones brightness item.
        currentSettings?.ambLightBrightnessAllSetting?.brightnessValue = value
        MyStarLogger.d("All Brightness Zones updated: $value")
    }
}
