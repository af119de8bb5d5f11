/*
 * Wraps the design kit's autocomplete text field and adds a sample preview. The wrapper takes the
 * field's text settings as separate parameters and packs them back into one properties object for
 * the kit. Each text parameter's default is read from MBTextFieldDefaults.textProperties(), so any
 * value the caller omits is the kit's own default.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.forminputs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.ui.theme.MBTheme
import com.branovex.mbuidesignkit.widgets.formelements.FilterMode
import com.branovex.mbuidesignkit.widgets.formelements.MBAutocompleteTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults

/**
 * Thin wrapper over MBAutocompleteTextField. filterMode defaults to PREFIX and may be null (then
 * PREFIX); suggestions and onItemSelected are passed through unchanged. The kit's field has no
 * disabled state, so isEnabled is not passed on.
 */
@Composable
fun DesignKitAutocompleteTextField(
    suggestions: List<String>,
    modifier: Modifier = Modifier,
    filterMode: FilterMode? = FilterMode.PREFIX,
    onItemSelected: (String) -> Unit,
    infoText: String? = MBTextFieldDefaults.textProperties().infoText,
    labelText: String? = MBTextFieldDefaults.textProperties().labelText,
    isMandatory: Boolean = MBTextFieldDefaults.textProperties().isMandatory,
    supportingText: String? = MBTextFieldDefaults.textProperties().supportingText,
    isEnabled: Boolean = true,
) {
    // The properties object is rebuilt from the four text values on every recomposition.
    MBAutocompleteTextField(
        modifier = modifier,
        suggestions = suggestions,
        mode = filterMode ?: FilterMode.PREFIX,
        onItemSelected = onItemSelected,
        properties = MBTextFieldDefaults.textProperties(
            infoText = infoText,
            labelText = labelText,
            isMandatory = isMandatory,
            supportingText = supportingText
        )
    )
}

/**
 * Shows the field in an EcomPreview that is 300 dp tall, fills the width and uses the CLASSIC
 * theme, with sample values for every text property.
 */
@Composable
fun DesignKitAutocompleteTextFieldPreview() {
    // remember keeps the same list instance across recompositions instead of building a new one
    // each time.
    val suggestions = remember { listOf("First", "Second", "Third", "Fourth") }
    EcomPreview(
        modifier = Modifier
            .height(300.dp)
            .fillMaxWidth(),
        theme = MBTheme.CLASSIC
    ) {
        // filterMode is omitted here, so suggestions are filtered with the PREFIX default.
        DesignKitAutocompleteTextField(
            modifier = Modifier.padding(8.dp),
            suggestions = suggestions,
            onItemSelected = {},
            infoText = "info",
            labelText = "label",
            isMandatory = true,
            supportingText = "supporting"
        )
    }
}
