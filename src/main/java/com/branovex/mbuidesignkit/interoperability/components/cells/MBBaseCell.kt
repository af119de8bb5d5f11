/*
 * Shared base for View-wrapped cells, holding the properties that subclasses pass to their
 * composables. The init block reads icon resource ids and the cell type from XML, and
 * setOneLineCellInfo assigns properties from code. The protected icon getters decide which source
 * wins: a non-zero XML resource id takes precedence over an MBIcon set in code.
 */
package com.branovex.mbuidesignkit.interoperability.components.cells

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.components.cells.CellType
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.utils.ActionText
import com.branovex.mbuidesignkit.utils.InfoText
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBIconDefaults

/**
 * Base abstract class for cell components.
 * Extends MBBaseAbstractComposeView and provides common cell-specific properties and functionality.
 */
abstract class MBBaseCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MBBaseAbstractComposeView(context, attrs, defStyle) {

    /**
     * Set from XML in init. getResourceId yields 0 when the attribute is absent, and 0 means there
     * is no XML icon.
     */
    @DrawableRes
    private var endIconResId: Int? = null

    @DrawableRes
    private var leadingIconResId: Int? = null

    var endIcon: MBIcon? = null
    var leadingIcon: MBIcon? = null
    var infoText: InfoText? = null
    var actionText: ActionText? = null
    var onCellClick: (() -> Unit)? = null
    var cellType: CellType = CellType.DEFAULT

    // Toggle-related properties
    var checked: MutableState<Boolean> = mutableStateOf(false)
    var onCheckedChange: ((Boolean) -> Unit) = {}

    init {
        // Read XML attributes first (highest priority)
        val cellTypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MBCell, 0, 0)
        try {
            endIconResId = cellTypedArray.getResourceId(R.styleable.MBCell_endIcon, 0)
            // The integer indexes CellType.entries, so XML values must match the enum's
            // declaration order, and an absent attribute means index 0.
            cellType = CellType.entries[cellTypedArray.getInteger(R.styleable.MBCell_cellType, 0)]
        } finally {
            cellTypedArray.recycle()
        }

        // read leadingIcon from BaseAbstractComposeView attrs
        val composeTypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MBBaseAbstractComposeView,
            0,
            0,
        )
        try {
            leadingIconResId =
                composeTypedArray.getResourceId(R.styleable.MBBaseAbstractComposeView_leadingIcon, 0)
        } finally {
            composeTypedArray.recycle()
        }
    }

    /**
     * Set one-line cell info using predefined data
     * This method allows setting all common cell properties at once
     */
    fun setOneLineCellInfo(data: MBOneLineCellInfo) {
        // infoText and the XML icon ids are left untouched, so an icon set in XML still overrides
        // the icons passed in data.
        text = data.text
        cellType = data.cellType
        leadingIcon = data.leadingIcon
        endIcon = data.endIcon
        actionText = data.actionText
        displaySize = data.displaySize
        onCellClick = data.onCellClick
        // This replaces the MutableState object itself, so the cell and the caller share one
        // toggle state instance.
        checked = data.checked
        onCheckedChange = data.onCheckedChange
    }

    /**
     * If leadingIcon is set to a drawable in XML, a resource icon built with contentDesc is
     * returned and the leadingIcon property is ignored. With no XML value (id 0), the property is
     * returned, possibly null.
     */
    protected fun getLeadingIconForCell(): MBIcon? {
        return if (leadingIconResId != null && leadingIconResId != 0) {
            MBIconDefaults.iconResource(leadingIconResId!!, contentDesc)
        } else {
            leadingIcon
        }
    }

    /**
     * Uses the same precedence as the leading icon, based on the MBCell endIcon attribute.
     */
    protected fun getTrailingIconForCell(): MBIcon? {
        return if (endIconResId != null && endIconResId != 0) {
            MBIconDefaults.iconResource(endIconResId!!, contentDesc)
        } else {
            endIcon
        }
    }
}
