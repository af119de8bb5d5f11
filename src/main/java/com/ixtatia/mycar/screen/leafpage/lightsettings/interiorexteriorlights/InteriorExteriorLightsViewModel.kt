/*
 * Backs the dialog for interior and exterior light shut-off and surround lighting. getSettings
 * loads the settings into currentSettings, and getViewState turns them into an
 * InteriorExteriorLightsViewState. Each listener writes the user's change into currentSettings and
 * then copies it into viewState, so the saved patch and the screen stay in step. Shut-off values
 * are stored in real units, while the sliders work in positions. Conversion between the two uses
 * the first non-zero accepted value as the step, so currentSettings must be loaded before any
 * listener or getViewState gives useful results.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.interiorexteriorlights

import android.widget.SeekBar
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.screen.leafpage.shared.customview.discreteslider.SimpleOnSeekBarChangeListener
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.InteriorExteriorLightsSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.InteriorExteriorLightsSettingPatch
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.utils.isAnyIntNoValue
import com.ixtatia.ris.enterprise.shared.utils.isAnyStringNoValue
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractCompoundButton
import kotlinx.coroutines.launch

class InteriorExteriorLightsViewModel(
    val myCarProvider: MyCarProvider,
    override val viewMapper: InteriorExteriorLightsViewMapper,
    featureChecker: FeatureVisibilityChecker
) : BaseRcpDialogViewModel<InteriorExteriorLightsSetting, InteriorExteriorLightsSettingPatch, InteriorExteriorLightsViewState>(myCarProvider, viewMapper, featureChecker) {

    init {
        // Runs at construction, so a loading state is requested before getSettings has fetched
        // anything.
        showLoading()
    }

    /**
     * Surround lighting is a plain boolean, so the checked state goes straight into
     * currentSettings and viewState with no conversion.
     */
    val surroundLightingSwitchListener: MBBaseAbstractCompoundButton.CheckedChangedListener = object : MBBaseAbstractCompoundButton.CheckedChangedListener {
        override fun onCheckedChanged(isChecked: Boolean) {
            setSurroundLight(isChecked)
            MyStarLogger.d("SurroundLighting = $isChecked")
            // If viewState has no value yet, copy is skipped and only currentSettings changes.
            viewState.value = viewState.value?.copy(
                surroundLightingChecked = isChecked
            )
        }
    }

    /**
     * The slider works in positions and stores the real value. With accepted values [0, 5, 10,
     * 15], dragging to position 3 stores 15 and labels it as 15.
     */
    val interiorLightSliderListener: SimpleOnSeekBarChangeListener = object : SimpleOnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar?,
            progress: Int,
            fromUser: Boolean
        ) {
            // Evaluated on every callback, but only used when the change comes from the user.
            val multiplier = evalInteriorLightsMultiplier()
            // Programmatic progress changes, such as the slider being set from viewState, are
            // ignored, so they do not write back into currentSettings.
            if (fromUser) {
                setInteriorLightsValue(progress * multiplier)
                // Only selectedValue and progressLabel change; the other slider fields keep what
                // getViewState computed.
                viewState.value?.interiorLightState?.copy(
                    selectedValue = progress,
                    progressLabel = (progress * multiplier).toLocalizedString()
                )?.apply {
                    // Inside apply, this is the copied LightsState, which replaces the old one in
                    // the view state.
                    viewState.value = viewState.value?.copy(interiorLightState = this)
                }
                MyStarLogger.d("InteriorLightsValue = ${progress * multiplier}")
            }
        }
    }

    /**
     * Same position-to-value mapping as the interior slider, applied to exteriorLightShutOff.
     */
    val exteriorLightSliderListener: SimpleOnSeekBarChangeListener = object : SimpleOnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar?,
            progress: Int,
            fromUser: Boolean
        ) {
            val multiplier = evalExteriorLightsMultiplier()
            if (fromUser) {
                setExteriorLightsValue(progress * multiplier)
                viewState.value?.exteriorLightState?.copy(
                    selectedValue = progress,
                    progressLabel = (progress * multiplier).toLocalizedString()
                )?.apply {
                    viewState.value = viewState.value?.copy(exteriorLightState = this)
                }
                MyStarLogger.d("ExteriorLightsValue = ${progress * multiplier}")
            }
        }
    }

    /**
     * Used when the interior shut-off has at most two accepted values. With [0, 30], checking
     * stores 30 (the step) and unchecking stores 0.
     */
    val interiorLightsSwitchListener: MBBaseAbstractCompoundButton.CheckedChangedListener = object : MBBaseAbstractCompoundButton.CheckedChangedListener {
        override fun onCheckedChanged(isChecked: Boolean) {
            val multiplier = evalInteriorLightsMultiplier()
            setInteriorLightsValue(if (isChecked) multiplier else 0)
            viewState.value?.interiorLightState?.copy(
                selectedValue = if (isChecked) multiplier else 0
            )?.apply {
                viewState.value = viewState.value?.copy(interiorLightState = this)
            }
        }
    }

    /**
     * Exterior counterpart of the interior switch: on stores the step value and off stores 0.
     */
    val exteriorLightsSwitchListener: MBBaseAbstractCompoundButton.CheckedChangedListener = object : MBBaseAbstractCompoundButton.CheckedChangedListener {
        override fun onCheckedChanged(isChecked: Boolean) {
            val multiplier = evalExteriorLightsMultiplier()
            setExteriorLightsValue(if (isChecked) multiplier else 0)
            viewState.value?.exteriorLightState?.copy(
                selectedValue = if (isChecked) multiplier else 0
            )?.apply {
                viewState.value = viewState.value?.copy(exteriorLightState = this)
            }
        }
    }

    override fun getSettings() {
        // Fetching runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            retrieveSettings { finOrVin -> myCarProvider.getInteriorExteriorLightsSettings(finOrVin) }
        }
    }

    /**
     * Built from currentSettings each time it is read, so it carries every change the listeners
     * have made; before settings load, all three fields are null.
     */
    override val patch: InteriorExteriorLightsSettingPatch get() {
        return InteriorExteriorLightsSettingPatch(
            exteriorLightShutOffValue = currentSettings?.exteriorLightShutOff?.value,
            interiorLightShutOffValue = currentSettings?.interiorLightShutOff?.value,
            surroundLighting = currentSettings?.surroundLighting
        )
    }

    /**
     * Only logs the loaded settings; the view state comes from getViewState.
     */
    override fun onSettingsRetrieved(finOrVin: String) {
        MyStarLogger.d("Interior Exterior Light Settings: ${currentSettings.toString()}")
    }

    companion object {
        /**
         * A shut-off with this many accepted values or fewer is shown as a switch instead of a
         * slider.
         */
        private const val OPTIONS_SIZE_SWITCH = 2
    }

    override fun getViewState(): InteriorExteriorLightsViewState {
        val surroundingChecked = evalSurroundingChecked()

        // A LightsState is built only when none of the helper values is reported as no-value.
        // Otherwise interiorLightState is null; the helpers fall back to -1 or an empty string
        // when a setting is missing.
        val interiorLightState = if (
            !isAnyIntNoValue(evalInteriorLightsMaxValue(), evalInteriorLightsMarkers(), evalInteriorLightsSelectedValue()) &&
            !isAnyStringNoValue(
                mapToInteriorLightsMaxLabel(),
                mapToInteriorLightsProgressLabel(),
                mapToInteriorLightsDuoOptionLabel()
            )
        ) {
            // With accepted values [0, 5, 10, 15] and value 10, this gives maxValue 3, markers 4,
            // selectedValue 2 and isSlider true.
            LightsState(
                selectedValue = evalInteriorLightsSelectedValue(),
                maxValue = evalInteriorLightsMaxValue(),
                markers = evalInteriorLightsMarkers(),
                minLabel = mapToMinLabel(),
                maxLabel = mapToInteriorLightsMaxLabel(),
                progressLabel = mapToInteriorLightsProgressLabel(),
                isSlider = evalIsInteriorLightsSlider(),
                duoOptionText = mapToInteriorLightsDuoOptionLabel()
            )
        } else null

        // Same check as the interior block, using the exterior helpers.
        val exteriorLightState = if (
            !isAnyIntNoValue(evalExteriorLightsMaxValue(), evalExteriorLightsMarkers(), evalExteriorLightsSelectedValue()) &&
            !isAnyStringNoValue(
                mapToExteriorLightsMaxLabel(),
                mapToExteriorLightsProgressLabel(),
                mapToExteriorLightsDuoOptionLabel()
            )
        ) {
            LightsState(
                selectedValue = evalExteriorLightsSelectedValue(),
                maxValue = evalExteriorLightsMaxValue(),
                markers = evalExteriorLightsMarkers(),
                minLabel = mapToMinLabel(),
                maxLabel = mapToExteriorLightsMaxLabel(),
                progressLabel = mapToExteriorLightsProgressLabel(),
                isSlider = evalIsExteriorLightsSlider(),
                duoOptionText = mapToExteriorLightsDuoOptionLabel()
            )
        } else null

        // surroundLightingChecked stays null when settings are not loaded.
        return InteriorExteriorLightsViewState(
            surroundLightingChecked = surroundingChecked,
            interiorLightState = interiorLightState,
            exteriorLightState = exteriorLightState
        )
    }

    private fun evalInteriorLightsMaxValue(): Int {
        // The highest slider position is the last index; an empty list gives -1.
        return currentSettings?.interiorLightShutOff?.acceptedValues?.lastIndex ?: -1
    }

    private fun evalInteriorLightsMarkers(): Int {
        // One marker per accepted value.
        return currentSettings?.interiorLightShutOff?.acceptedValues?.size ?: -1
    }

    private fun evalInteriorLightsSelectedValue(): Int {
        // Converts the stored value back to a slider position, for example 10 / 5 = 2.
        return currentSettings?.interiorLightShutOff?.let {
            it.value / evalInteriorLightsMultiplier()
        } ?: -1
    }

    private fun evalIsInteriorLightsSlider(): Boolean {
        // The elvis operator binds tighter than the comparison, so missing settings give -1 > 2,
        // which is false, and a list of size 2 is also not a slider.
        return currentSettings?.interiorLightShutOff?.acceptedValues?.size
            ?: -1 > OPTIONS_SIZE_SWITCH
    }

    // The step between slider positions is the first non-zero accepted value.
    private fun evalInteriorLightsMultiplier(): Int {
        return currentSettings?.interiorLightShutOff?.acceptedValues?.let {
            acceptedValues -> acceptedValues.first { it != 0 }
        } ?: -1
    }

    /**
     * Exterior counterpart of the interior maximum position.
     */
    private fun evalExteriorLightsMaxValue(): Int {
        return currentSettings?.exteriorLightShutOff?.acceptedValues?.lastIndex ?: -1
    }

    private fun evalExteriorLightsMarkers(): Int {
        return currentSettings?.exteriorLightShutOff?.acceptedValues?.size ?: -1
    }

    private fun evalExteriorLightsSelectedValue(): Int {
        // Stored exterior value divided by the exterior step gives the slider position.
        return currentSettings?.exteriorLightShutOff?.let {
            it.value / evalExteriorLightsMultiplier()
        } ?: -1
    }

    private fun evalIsExteriorLightsSlider(): Boolean {
        // Exterior settings are shown as a slider only with more than two accepted values.
        return currentSettings?.exteriorLightShutOff?.acceptedValues?.size
            ?: -1 > OPTIONS_SIZE_SWITCH
    }

    /**
     * The exterior step is the first non-zero accepted value, so [0, 60, 120] gives 60.
     */
    private fun evalExteriorLightsMultiplier(): Int {
        return currentSettings?.exteriorLightShutOff?.acceptedValues?.let {
            acceptedValues -> acceptedValues.first { it != 0 }
        } ?: -1
    }

    private fun mapToExteriorLightsDuoOptionLabel(): String {
        return currentSettings?.exteriorLightShutOff?.acceptedValues?.let {
            // The duo-option text is derived from the last, largest-position accepted value.
            viewMapper.mapToDuoOptionLabel(it.last())
        } ?: ""
    }

    private fun mapToInteriorLightsMaxLabel(): String {
        return currentSettings?.interiorLightShutOff?.acceptedValues?.let {
            // The max label shows the real value at the last position, not the position index.
            viewMapper.mapToMaxLabel(it.last())
        } ?: ""
    }

    private fun mapToExteriorLightsMaxLabel(): String {
        return currentSettings?.exteriorLightShutOff?.acceptedValues?.let {
            viewMapper.mapToMaxLabel(it.last())
        } ?: ""
    }

    private fun mapToInteriorLightsDuoOptionLabel(): String {
        return currentSettings?.interiorLightShutOff?.acceptedValues?.let {
            viewMapper.mapToDuoOptionLabel(it.last())
        } ?: ""
    }

    private fun mapToExteriorLightsProgressLabel(): String {
        // The progress label shows the stored real value, matching what the slider listener
        // writes.
        return currentSettings?.exteriorLightShutOff?.let {
            it.value.toLocalizedString()
        } ?: ""
    }

    private fun mapToInteriorLightsProgressLabel(): String {
        return currentSettings?.interiorLightShutOff?.let {
            it.value.toLocalizedString()
        }?: ""
    }

    private fun mapToMinLabel(): String {
        // Both light states share the same minimum label.
        return viewMapper.mapToMinLabel()
    }

    private fun evalSurroundingChecked(): Boolean? {
        return currentSettings?.surroundLighting
    }

    override fun onSaveSettingsClicked() {
        // Sends the patch built from currentSettings; the base class supplies the vehicle
        // identifier.
        applyPatch { finOrVin, patch -> myCarProvider.patchInteriorExteriorLightsSettings(finOrVin, patch) }
    }

    /**
     * Setters change currentSettings in place, so nothing is sent until save is clicked; if
     * settings are not loaded, they do nothing.
     */
    fun setInteriorLightsValue(value : Int) {
        currentSettings?.interiorLightShutOff?.value = value
    }

    fun setExteriorLightsValue(value : Int) {
        currentSettings?.exteriorLightShutOff?.value = value
    }

    fun setSurroundLight(isOn : Boolean) {
        currentSettings?.surroundLighting = isOn
    }
}
