package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.DisplayStyleSettingType
import java.util.Calendar

/**
 * The display style leaf page: the chosen style among those offered, and whether the ambient
 * lighting follows it.
 */
data class DisplayStyleSetting(
    var selectedOption: DisplayStyleSettingType?,
    val availableOptions: List<DisplayStyleSettingType>?,
    var matchAmbientLighting: Boolean?,
    override val lastModified: Calendar?,
) : LeafPageSetting<DisplayStyleSetting>() {
    override fun copy(): DisplayStyleSetting = copy(selectedOption = selectedOption)
}
