/*
 * Puts four Compose two-line cells behind one class that extends MBBaseMultiLineCell. Content
 * wraps everything in MBUiDesignTheme and picks one composable by cellType. Each branch passes the
 * same layout modifier and onCellClick for taps, and a null text becomes an empty title. The three
 * toggle branches share one pattern: checked.value feeds isChecked, and the change callback writes
 * the new value back before calling onCheckedChange. Because of that order, a listener that reads
 * checked already sees the new value, and the next Content call passes the toggled state rather
 * than the old one.
 */
package com.branovex.mbuidesignkit.interoperability.components.cells

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.components.cells.CellType
import com.branovex.mbuidesignkit.components.cells.MBTwoLineCell
import com.branovex.mbuidesignkit.components.cells.MBTwoLineCheckBoxCell
import com.branovex.mbuidesignkit.components.cells.MBTwoLineRadioButtonCell
import com.branovex.mbuidesignkit.components.cells.MBTwoLineSwitchCell
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.MBToggleProperties

/**
 * This component allows user to define two line cell. It can behave as a normal two line label cell,
 * two line checkbox, toggle.
 */
class MBTwoLineCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MBBaseMultiLineCell(context, attrs, defStyle) {
    /**
     * Content reads cellType and the cell's fields on every call, so changing cellType switches
     * the rendered composable the next time Content runs.
     */
    @Composable
    override fun Content() {
        MBUiDesignTheme {
            when (cellType) {
                // This is the only branch that passes infoText and actionText together with both
                // the leading and the trailing icon, and it reads no toggle state.
                CellType.DEFAULT -> {
                    MBTwoLineCell(
                        getLayoutParamModifier(Modifier),
                        text ?: "",
                        titleStyle,
                        subtitle,
                        subLabel,
                        swapEmphasisColors,
                        infoText,
                        actionText,
                        getLeadingIconForCell(),
                        getTrailingIconForCell(),
                        isWidget,
                        onClick = onCellClick
                    )
                }
                // The switch passes its toggle and icons by name and leaves out infoText,
                // actionText and isWidget, so values set for those fields do not show in this
                // mode.
                CellType.SWITCH -> {
                    MBTwoLineSwitchCell(
                        getLayoutParamModifier(Modifier),
                        text ?: "",
                        titleStyle,
                        subtitle,
                        subLabel,
                        swapEmphasisColors,
                        switch = MBToggleProperties(
                            isChecked = checked.value,
                            onCheckedChange = {
                                checked.value = it
                                onCheckedChange.invoke(it)
                            }
                        ),
                        icon = getLeadingIconForCell(),
                        trailingIcon = getTrailingIconForCell(),
                        onClick = onCellClick
                    )
                }
                // The radio and checkbox cells take the toggle positionally, right after
                // swapEmphasisColors, and get only the trailing icon, so a leading icon set on the
                // cell is not shown here.
                CellType.RADIO_BUTTON -> {
                    MBTwoLineRadioButtonCell(
                        getLayoutParamModifier(Modifier),
                        text ?: "",
                        titleStyle,
                        subtitle,
                        subLabel,
                        swapEmphasisColors,
                        MBToggleProperties(
                            isChecked = checked.value,
                            onCheckedChange = {
                                checked.value = it
                                onCheckedChange.invoke(it)
                            }
                        ),
                        infoText,
                        actionText,
                        getTrailingIconForCell(),
                        onClick = onCellClick
                    )
                }
                // This branch matches the radio branch except that it also passes isWidget.
                CellType.CHECKBOX -> {
                    MBTwoLineCheckBoxCell(
                        getLayoutParamModifier(Modifier),
                        text ?: "",
                        titleStyle,
                        subtitle,
                        subLabel,
                        swapEmphasisColors,
                        MBToggleProperties(
                            isChecked = checked.value,
                            onCheckedChange = {
                                checked.value = it
                                onCheckedChange.invoke(it)
                            }
                        ),
                        infoText,
                        actionText,
                        getTrailingIconForCell(),
                        isWidget,
                        onClick = onCellClick
                    )
                }
            }
        }
    }

}
