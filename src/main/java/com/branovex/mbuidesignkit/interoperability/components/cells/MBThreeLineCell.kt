/*
 * Renders a three-line cell in Compose by overriding Content from MBBaseMultiLineCell. It wraps
 * the output in MBUiDesignTheme and picks a composable by threeLineCellType. Text, subtitles,
 * icons, the click handler and the modifier and icon helpers all come from the base class. A value
 * changed there shows up the next time Content runs, and a null text becomes an empty title.
 */
package com.branovex.mbuidesignkit.interoperability.components.cells

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.components.cells.MBThreeLineDealerCell
import com.branovex.mbuidesignkit.components.cells.MBThreeLineFeatureCell
import com.branovex.mbuidesignkit.components.cells.ThreeLineCellType
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

@Deprecated("This component will be supported only for Design 1.0, and is deprecated under 2.0 theming and design.")
class MBThreeLineCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MBBaseMultiLineCell(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            when (threeLineCellType) {
                ThreeLineCellType.DEALER -> {
                    MBThreeLineDealerCell(
                        getLayoutParamModifier(Modifier),
                        text ?: "",
                        subtitle,
                        subtitle2,
                        actionIcons,
                        onCellClick
                    )
                }
                // FEATURE shows only the title, the subtitle and the leading icon, so subtitle2
                // and actionIcons have no effect in this branch.
                ThreeLineCellType.FEATURE -> {
                    MBThreeLineFeatureCell(
                        getLayoutParamModifier(Modifier),
                        text ?: "",
                        subtitle,
                        icon = getLeadingIconForCell(),
                        onClick = onCellClick
                    )
                }
            }
        }
    }

}
