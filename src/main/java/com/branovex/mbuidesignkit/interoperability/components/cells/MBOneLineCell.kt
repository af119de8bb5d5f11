/*
 * Connects a one-line cell view to Compose. Content wraps the rendering in the design-kit theme
 * and picks one of three one-line composables from the inherited cellType, passing along text,
 * icons, size and click handler. For switch and radio-button cells, toggling first writes the new
 * value into the shared checked state and then calls onCheckedChange. This keeps the rendered
 * toggle and the callback in step.
 */
package com.branovex.mbuidesignkit.interoperability.components.cells

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.components.cells.CellType
import com.branovex.mbuidesignkit.components.cells.MBOneLineCell
import com.branovex.mbuidesignkit.components.cells.MBOneLineRadioButtonCell
import com.branovex.mbuidesignkit.components.cells.MBOneLineSwitchCell
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.MBToggleProperties

class MBOneLineCell@JvmOverloads internal constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MBBaseCell(
    context, attrs, defStyle
) {

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // SWITCH and RADIO_BUTTON get toggle variants. Every other CellType, including
            // DEFAULT, falls through to the plain cell, which is the only branch that passes
            // actionText.
            when (cellType) {
                // In each branch a null text renders as an empty string.
                CellType.SWITCH -> MBOneLineSwitchCell(
                    modifier = getLayoutParamModifier(Modifier),
                    text = text.orEmpty(),
                    trailingIcon = getTrailingIconForCell(),
                    leadingIcon = getLeadingIconForCell(),
                    switch = MBToggleProperties(
                        isChecked = checked.value,
                        onCheckedChange = { isChecked ->
                            checked.value = isChecked
                            onCheckedChange(isChecked)
                        }
                    ),
                    size = displaySize,
                    onClick = onCellClick

                )

                // The radio-button variant receives no leading or trailing icon, so any icons set
                // on the view are not shown for this type.
                CellType.RADIO_BUTTON -> MBOneLineRadioButtonCell(
                    modifier = getLayoutParamModifier(Modifier),
                    text = text.orEmpty(),
                    radioButton = MBToggleProperties(
                        isChecked = checked.value,
                        onCheckedChange = { isChecked ->
                            checked.value = isChecked
                            onCheckedChange(isChecked)
                        }
                    ),
                    size = displaySize,
                    onClick = onCellClick
                )

                else -> MBOneLineCell(
                    modifier = getLayoutParamModifier(Modifier),
                    text = text ?: "",
                    trailingIcon = getTrailingIconForCell(),
                    leadingIcon = getLeadingIconForCell(),
                    actionText = actionText,
                    size = displaySize,
                    onClick = onCellClick
                )
            }
        }
    }
}
