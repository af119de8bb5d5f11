/*
 * Bundles the text, icons, style flags and callbacks for a two-line cell into one data class; only
 * the title is required, and every other field has a default.
 */
package com.branovex.mbuidesignkit.interoperability.components.cells

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.branovex.mbuidesignkit.components.cells.CellTitleStyle
import com.branovex.mbuidesignkit.components.cells.CellType
import com.branovex.mbuidesignkit.utils.ActionText
import com.branovex.mbuidesignkit.utils.InfoText
import com.branovex.mbuidesignkit.utils.MBIcon

/**
 * Each instance gets its own mutableStateOf(false) for checked, so Compose code reading
 * checked.value recomposes when it changes; checked and onCheckedChange are var, so they can be
 * replaced after construction.
 */
data class MBTwoLineCellInfo(
    val title: String,
    val titleStyle: CellTitleStyle = CellTitleStyle.HEADLINE,
    val subtitle: String? = null,
    val subLabel: String? = null,
    val swapEmphasisColors: Boolean = false,
    val endIcon: MBIcon? = null,
    val leadingIcon: MBIcon? = null,
    val infoText: InfoText? = null,
    val actionText: ActionText? = null,
    val onCellClick: (() -> Unit)? = null,
    val cellType: CellType = CellType.DEFAULT,
    var checked: MutableState<Boolean> = mutableStateOf(false),
    val isWidget: Boolean = false,
    var onCheckedChange: (Boolean) -> Unit = {},
)
