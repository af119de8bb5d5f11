/*
 * Models one slider setting whose integer step is stored in SettingsPreferences under key. A step
 * becomes a shown value as the minimum plus the step times five, formatted by
 * localisedDisplayValue and then viewMapper. Moving the slider only updates sliderValue and its
 * label and calls onSettingUpdated. The preference is written only when saveToPreference is
 * called, and hasChanges and reset compare with or restore the stored step.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui.models

import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import com.ixtatia.ris.enterprise.core.BR
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.settings.ui.rangeassist.RangeAssistSettingsViewMapper
import com.ixtatia.ris.enterprise.mymap.settings.ui.rangeassist.models.CancelSaveItem
import com.ixtatia.ris.enterprise.mymap.settings.ui.rangeassist.models.PreferenceSaveItem
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.SettingsIntKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences

class SettingsSlider(
    @StringRes val title: Int,
    val maxValue: Int,
    val showDivider: Boolean = true,
    private val key: SettingsIntKey,
    private val viewMapper: RangeAssistSettingsViewMapper,
    private val isStartSoc: Boolean = false,
    private val settingsPreferences: SettingsPreferences,
    private val onSettingUpdated: () -> Unit
) : MultipleRecyclerItem(), PreferenceSaveItem, CancelSaveItem {

    companion object {
        /**
         * Each slider step adds five to the shown value, so with a minimum of 10, step 2 shows 20.
         */
        private const val SLIDER_MULTIPLIER_VALUE = 5
    }

    override val layoutRes = R.layout.settings_slider
    override val modelId = BR.item

    val isFourDivision: Boolean = (maxValue == 3)

    val minDisplayValue = viewMapper.getSliderValues(getSliderMinimumValue().localisedDisplayValue())
    /**
     * Example: with isStartSoc false and maxValue 3, the top label is built from 10 + 3 × 5 = 25.
     */
    val maxDisplayValue = viewMapper.getSliderValues(
        (getSliderMinimumValue() + (maxValue * SLIDER_MULTIPLIER_VALUE)).localisedDisplayValue()
    )

    /**
     * The override reads sliderDisplayValue, which is declared further down, so set must not be
     * reached while the object is still being constructed.
     */
    val sliderValue = object : ObservableField<Int>(initValue()) {
        override fun set(value: Int) {
            super.set(value)
            sliderDisplayValue.set(
                viewMapper.getSliderValues(
                    (getSliderMinimumValue() + (value * SLIDER_MULTIPLIER_VALUE))
                        .localisedDisplayValue()
                )
            )
            onSettingUpdated()
        }
    }

    val sliderDisplayValue: ObservableField<String> = ObservableField(
        viewMapper.getSliderValues((getSliderMinimumValue() + (initValue() * SLIDER_MULTIPLIER_VALUE)).localisedDisplayValue())
    )

    val sliderState = ObservableField(true)

    override fun saveToPreference() {
        sliderValue.get()?.let { settingsPreferences.saveInt(key, it) }
    }

    /**
     * A null slider value counts as changed; otherwise the step is compared with a fresh
     * preference read, so right after saveToPreference this returns false.
     */
    override fun hasChanges(): Boolean { return initValue() != sliderValue.get() ?: return true }

    /**
     * Going through sliderValue.set also refreshes the label and calls onSettingUpdated.
     */
    override fun reset() = sliderValue.set(initValue())

    private fun initValue() = settingsPreferences.loadInt(key, 0)

    private fun getSliderMinimumValue() = if (isStartSoc) {
        20
    } else {
        10
    }
}
