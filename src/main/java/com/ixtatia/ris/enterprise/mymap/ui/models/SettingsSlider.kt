/*
 * A slider row whose stored value is a step index. The shown value is index times 5 plus a
 * minimum, which is 20 for start SOC and 10 otherwise, passed as a string through viewMapper.
 * Releasing the slider updates only the in-memory index and label. The index is written to
 * preferences only when saveToPreference is called.
 */
package com.ixtatia.ris.enterprise.mymap.ui.models

import androidx.databinding.ObservableField
import com.ixtatia.ris.enterprise.shared.utils.SettingsIntKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.settings.BR
import com.ixtatia.ris.enterprise.mymap.settings.R
import com.ixtatia.ris.enterprise.mymap.settings.ui.rangeassist.RangeAssistSettingsViewMapper
import com.ixtatia.ris.enterprise.mymap.settings.ui.rangeassist.models.PreferenceSaveItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Class for Slider Items in Settings
 * SettingsSlider.onSliderRelease() will update the SlideDisplayValue.
 */
class SettingsSlider(
    val title: Int,
    val maxValue: Int,
    private val key: SettingsIntKey,
    private val viewMapper: RangeAssistSettingsViewMapper,
    private val isStartSoc: Boolean = false
) : MultipleRecyclerItem(), PreferenceSaveItem, KoinComponent {

    private val settingsPreferences: SettingsPreferences by inject()

    /**
     * A maxValue of 3 gives indexes 0 to 3, which makes four positions.
     */
    val isfourDivision = maxValue == 3
    val minDisplayValue = viewMapper.getSliderValues(getSliderMinimumValue().toString())
    /**
     * For example, with maxValue 3 and no start SOC, this is 3 * 5 + 10 = 25, passed as "25".
     */
    val maxDisplayValue =
        viewMapper.getSliderValues(((maxValue * SLIDER_MULTIPLIER_VALUE) + getSliderMinimumValue()).toString())
    /**
     * With no stored value, index 0 shows the minimum, for example "10".
     */
    var sliderValue = settingsPreferences.loadInt(key, 0)
    var sliderDisplayValue = ObservableField(
        viewMapper.getSliderValues((sliderValue * SLIDER_MULTIPLIER_VALUE + getSliderMinimumValue()).toString())
    )
    var sliderState = ObservableField(true)

    /**
     * This is called while properties are being initialized. It depends only on the constructor
     * parameter isStartSoc, so it is already set.
     */
    private fun getSliderMinimumValue() = if (isStartSoc) 20 else 10

    /**
     * For example, releasing at 2 with isStartSoc gives 2 * 5 + 20 = 30 for the label.
     */
    val onSliderRelease: (Int) -> Unit = {
        sliderValue = it
        sliderDisplayValue.set(viewMapper.getSliderValues((it * SLIDER_MULTIPLIER_VALUE + getSliderMinimumValue()).toString()))
    }

    override val layoutRes: Int get() = R.layout.settings_slider
    override val modelId: Int get() = BR.item
    override fun saveToPreference() {
        // Saves the step index, not the displayed value.
        settingsPreferences.saveInt(key, sliderValue)
    }

    companion object {
        private const val SLIDER_MULTIPLIER_VALUE = 5
    }

}
