/*
 * Describes a one-line cell, with defaults for everything except the text.
 */
package com.branovex.mbuidesignkit.interoperability.components.cells

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.branovex.mbuidesignkit.components.cells.CellType
import com.branovex.mbuidesignkit.utils.ActionText
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.MBIcon

/**
 * Each instance built without a checked argument gets its own fresh MutableState. A copy made with
 * copy shares the same state object.
 */
data class MBOneLineCellInfo(
    val text: String,
    val endIcon: MBIcon? = null,
    val leadingIcon: MBIcon? = null,
    val actionText: ActionText? = null,
    val displaySize: DisplaySize = DisplaySize.DEFAULT,
    val onCellClick: (() -> Unit)? = null,
    val cellType: CellType = CellType.DEFAULT,
    var checked: MutableState<Boolean>  = mutableStateOf(false),
    var onCheckedChange: (Boolean) -> Unit= {}
)
