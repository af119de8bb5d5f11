/*
 * Wraps the Compose accordion cell as an Android View that keeps the expanded flag itself. Nothing
 * is drawn until configureAccordionCell supplies a model. After that, each toggle from the
 * composable writes isExpanded and then calls the listener set through setOnStateChangeListener.
 */
package com.branovex.mbuidesignkit.interoperability.components.cells

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.components.cells.AccordionModel
import com.branovex.mbuidesignkit.components.cells.MBAccordionCell
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

class MBAccordionCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBBaseAbstractComposeView(context, attrs, defStyle) {

    private var accordionModel by mutableStateOf<AccordionModel?>(null)
    /**
     * This is a plain field rather than state, so replacing the listener does not recompose. The
     * remembered lambda reads the field at call time, so it always uses the latest callback.
     */
    private var onStateChanged: (Boolean) -> Unit = {}
    var isExpanded by mutableStateOf(false)

    /**
     * Must call [configureAccordionCell] to show the component.
     * */
    fun configureAccordionCell(
        accordionModel: AccordionModel
    ) {
        this.accordionModel = accordionModel
    }

    fun setOnStateChangeListener(callback: (Boolean) -> Unit) {
        onStateChanged = callback
    }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // With no model, the theme block returns early and the view stays empty.
            val model = accordionModel ?: return@MBUiDesignTheme
            MBAccordionCell(
                modifier = getLayoutParamModifier(Modifier),
                model = model,
                isEnabled = isEnabled,
                isExpanded = isExpanded,
                onStateChanged = remember(this) {
                    { expand ->
                        isExpanded = expand
                        // isExpanded is assigned first, so the listener receives the new value and
                        // sees it on the view.
                        onStateChanged(isExpanded)
                    }
                }
            )
        }
    }
}
