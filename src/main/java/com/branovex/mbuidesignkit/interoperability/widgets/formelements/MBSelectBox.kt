package com.branovex.mbuidesignkit.interoperability.widgets.formelements

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.formelements.MBBaseSelectBox

/**
 * SelectBox is a view that displays a list of options and allows the user to select one of them.
 * It supports setting items and receiving a callback when an item is selected.
 * */
class MBSelectBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBBaseTextField(context, attrs, defStyle) {
    /**
     * Starts empty, so the box shows no options until setupItems is called.
     */
    private var dropDownOptionsList = listOf<String>()

    /**
     * Replaces the whole option list with the given one rather than adding to it.
     */
    fun setupItems(dropDownOptions: List<String>) {
        this.dropDownOptionsList = dropDownOptions
    }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // The chosen option is written to text before onValueChange runs, so the field already
            // holds it when callers are notified.
            MBBaseSelectBox(
                modifier = getLayoutParamModifier(Modifier),
                dropDownOptions = dropDownOptionsList,
                isEnabled = isEnabled,
                selectedText = getHintVisibility(hintVisibility, hint),
                onValueChange = {
                    text = it
                    onValueChange(it)
                },
            )
        }
    }
}
