package com.branovex.mbuidesignkit.interoperability.components.cells

import com.branovex.mbuidesignkit.components.cells.ThreeLineCellType
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties

/**
 * What [MBBaseMultiLineCell.setThreeLineCellInfo] puts into a three-line cell at once.
 */
data class MBThreeLineCellInfo(
    val title: String,
    val subtitle1: String? = null,
    val subtitle2: String? = null,
    val leadingIcon: MBIcon? = null,
    val onCellClick: (() -> Unit)? = null,
    val actionIcons: List<MBIconButtonProperties> = emptyList(),
    val cellType: ThreeLineCellType = ThreeLineCellType.FEATURE,
)
