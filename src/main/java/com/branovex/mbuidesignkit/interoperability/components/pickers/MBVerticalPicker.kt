/*
 * Wraps the Compose vertical picker in an Android View so XML layouts can host it. Callers pass
 * items through setupPicker and a selection callback through setOnItemSelectedListener, and
 * Content hands both to the themed composable along with a remembered picker state.
 */
package com.branovex.mbuidesignkit.interoperability.components.pickers

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.wear.compose.material.rememberPickerState
import com.branovex.mbuidesignkit.components.pickers.MBVerticalPicker
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

@Deprecated("This component will be supported only for Design 1.0, and is deprecated under 2.0 theming and design.")
class MBVerticalPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MBBaseAbstractComposeView(context, attrs, defStyle) {

    /**
     * Starting option count for the picker state. rememberPickerState keeps that state across
     * recompositions, so this value only counts when the state is first created.
     */
    private val pickerInitialNumberOfOptions = 2
    private var pickerItemsList: List<Any> = listOf()
    private var onItemSelected: ((Any) -> Unit) = {
    }

    fun setOnItemSelectedListener(valueChange: ((Any) -> Unit)) {
        onItemSelected = valueChange
    }

    fun setupPicker(itemList: List<Any>) {
        // This is a plain property rather than Compose state. Content reads the list when it
        // composes, and changing it afterwards does not by itself cause a recomposition.
        pickerItemsList = itemList
    }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            MBVerticalPicker(
                modifier = getLayoutParamModifier(Modifier),
                options = pickerItemsList,
                pickerState = rememberPickerState(
                    initialNumberOfOptions = pickerInitialNumberOfOptions,
                    repeatItems = false
                ),
                selectedIndex = selectedIndex,
                onItemSelected = onItemSelected
            )
        }
    }
}
