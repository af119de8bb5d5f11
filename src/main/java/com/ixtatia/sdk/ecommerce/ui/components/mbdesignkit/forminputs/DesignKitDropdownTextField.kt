package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.forminputs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.ui.theme.MBTheme
import com.branovex.mbuidesignkit.widgets.formelements.MBSelectBox

/**
 * A Dropdown text field.
 *
 * @param dropDownOptions list of items that should appear in the Dropdown.
 * @param onValueChange processes the string changes.
 * @param modifier modifies the view.
 * @param isEnabled disabled state when false.
 * @param label optional label text.
 * @param isExpandable passed on to the select box.
 */
@Composable
fun DesignKitDropdownTextField(
    dropDownOptions: List<String>,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    label: String? = null,
    isExpandable: Boolean = true
) {
    // onValueChange is wired to the select box's item selection, so it is called with the chosen
    // option. The kit's select box takes no label and is always expandable.
    MBSelectBox(
        modifier = modifier,
        dropDownOptions = dropDownOptions,
        onValueChange = onValueChange,
        isEnabled = isEnabled
    )
}

@Composable
fun DesignKitDropdownTextFieldPreview() {
    // remember keeps one list instance across recompositions of the preview.
    val options = remember { listOf("First", "Second", "Third", "Fourth") }
    EcomPreview(
        modifier = Modifier
            .height(300.dp)
            .fillMaxWidth(),
        theme = MBTheme.CLASSIC
    ) {
        DesignKitDropdownTextField(
            dropDownOptions = options,
            onValueChange = {}
        )
    }
}
