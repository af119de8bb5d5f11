/*
 * Hosts a Compose autocomplete dropdown field inside a classic View that can be declared in XML.
 * The constructor reads the filter mode from XML attributes, and callers then supply suggestions
 * and a selection callback through setters. Content passes that state, together with hint and
 * supporting text held by MBBaseTextField, to MBBaseAutocompleteDropdownField inside
 * MBUiDesignTheme.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.formelements

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.formelements.FilterMode
import com.branovex.mbuidesignkit.widgets.formelements.MBBaseAutocompleteDropdownField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults

class MBAutocompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBBaseTextField(context, attrs, defStyle) {

    /**
     * onItemSelected is a plain field, not Compose state: setting it does not itself trigger
     * recomposition, and Content picks it up on its next run. suggestionList is backed by
     * mutableStateOf, so assigning new suggestions recomposes Content.
     */
    private var suggestionList: List<String> by mutableStateOf<List<String>>(emptyList())
    private var onItemSelected: (String) -> Unit = {}
    /**
     * Public and backed by Compose state, so changing it at runtime recomposes Content with the
     * new mode; init overwrites the PREFIX default with the XML value.
     */
    var filterMode: FilterMode by mutableStateOf(FilterMode.PREFIX)

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MBAutocompleteTextView,
            0, 0
        )
        // The finally block recycles the TypedArray even if reading the attribute throws.
        try {
            // PREFIX's ordinal is the fallback when the attribute is absent; the stored integer is
            // used directly as an index into FilterMode.entries, so XML values must match the
            // enum's declaration order, e.g. 1 selects entries[1].
            val modeOrdinal = typedArray.getInt(
                R.styleable.MBAutocompleteTextView_filterMode,
                FilterMode.PREFIX.ordinal
            )
            filterMode = FilterMode.entries[modeOrdinal]
        } finally {
            typedArray.recycle()
        }
    }

    fun setSuggestionsList(suggestions: List<String>) {
        suggestionList = suggestions
    }

    fun setOnItemSelected(callback: (String) -> Unit) {
        onItemSelected = callback
    }

    /**
     * Reads suggestionList and filterMode, so assigning either state property reruns this;
     * onItemSelected is captured at whatever value it holds during that run.
     */
    @Composable
    override fun Content() {
        MBUiDesignTheme {
            MBBaseAutocompleteDropdownField(
                modifier = getLayoutParamModifier(Modifier),
                suggestions = suggestionList,
                mode = filterMode,
                onItemSelected = onItemSelected,
                properties = MBTextFieldDefaults.textProperties(
                    labelText = getHintVisibility(hintVisibility, hint),
                    supportingText = supportingText
                )
            )
        }
    }
}
