/*
 * Holds the shared state for cells with more than one line of text. The constructor reads the
 * starting values from two styleable attribute sets. Two setters copy fields from two-line or
 * three-line info objects onto this view and onto the inherited cell properties. Only the title
 * style is kept in Compose state.
 */
package com.branovex.mbuidesignkit.interoperability.components.cells

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.mutableStateOf
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.components.cells.CellTitleStyle
import com.branovex.mbuidesignkit.components.cells.ThreeLineCellType
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties

abstract class MBBaseMultiLineCell @JvmOverloads internal constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MBBaseCell(
    context, attrs, defStyle
) {

    var threeLineCellType: ThreeLineCellType = ThreeLineCellType.FEATURE
    var actionIcons = emptyList<MBIconButtonProperties>()
    /**
     * Held in Compose state, so composables that read titleStyle during composition recompose when
     * it changes. The other fields here are plain vars.
     */
    private val titleStyleState = mutableStateOf(CellTitleStyle.HEADLINE)
    var subtitle: String? = null
    var subtitle2: String? = null
    var subLabel: String? = null
    var swapEmphasisColors = false

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.MBMultiLineCell, 0, 0
        )
        val threeLineAttributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.MBThreeLineCell, 0, 0
        )
        // Both typed arrays must be recycled. The finally block does this even if reading an
        // attribute throws.
        try {
            subtitle = attributes.getString(R.styleable.MBMultiLineCell_subtitle)
            subtitle2 = attributes.getString(R.styleable.MBMultiLineCell_subtitle2)
            subLabel = attributes.getString(R.styleable.MBMultiLineCell_subLabel)
            swapEmphasisColors =
                attributes.getBoolean(R.styleable.MBMultiLineCell_swapEmphasisColors, false)
            // The integer is used as an index into ThreeLineCellType.entries, so the default 0
            // selects the first entry. A value outside the entries' range throws.
            threeLineCellType = ThreeLineCellType.entries.get(
                threeLineAttributes.getInteger(
                    R.styleable.MBThreeLineCell_threeLineCellType,
                    0
                )
            )

        } finally {
            attributes.recycle()
            threeLineAttributes.recycle()
        }

    }

    var titleStyle: CellTitleStyle
        get() = titleStyleState.value
        set(value) {
            titleStyleState.value = value
        }


    /**
     * Copies the two-line fields onto this cell. subtitle2, actionIcons and threeLineCellType keep
     * their previous values.
     */
    fun setTwoLineCellInfo(data: MBTwoLineCellInfo) {
        text = data.title
        titleStyle = data.titleStyle
        subtitle = data.subtitle
        subLabel = data.subLabel
        swapEmphasisColors = data.swapEmphasisColors
        cellType = data.cellType
        leadingIcon = data.leadingIcon
        endIcon = data.endIcon
        infoText = data.infoText
        actionText = data.actionText
        onCellClick = data.onCellClick
        checked = data.checked
        onCheckedChange = data.onCheckedChange
        isWidget = data.isWidget
    }

    /**
     * Sets only the three-line fields. titleStyle, subLabel, swapEmphasisColors and the inherited
     * cellType, endIcon, info text, action text and toggle state keep their previous values.
     */
    fun setThreeLineCellInfo(data: MBThreeLineCellInfo) {
        text = data.title
        subtitle = data.subtitle1
        subtitle2 = data.subtitle2
        leadingIcon = data.leadingIcon
        onCellClick = data.onCellClick
        actionIcons = data.actionIcons
        threeLineCellType = data.cellType


    }

}
