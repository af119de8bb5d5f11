/*
 * Renders a selector row that shows the currently chosen option. When showDropdownOption is true,
 * the row also opens an exposed dropdown menu listing every option. The selection is held in local
 * Compose state, seeded from the caller's index. Picking a menu item collapses the menu, updates
 * that state and reports the index through onOptionSelected. Menu rows come from a private item
 * composable, and two previews show the selector with and without the menu.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.composeable

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import com.ixtatia.mbidentityproviderkit.theme.MBIdentityKitTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x12
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Spinner(
    options: List<String>,
    selectedIndex: Int,
    onOptionSelected: (Int) -> Unit,
    showDropdownOption: Boolean,
    modifier: Modifier = Modifier,
) {
    // The parameter only seeds the initial selection; later changes are kept locally.
    var selectedIndex by remember { mutableIntStateOf(selectedIndex) }
    // isExpanded drives both the trailing arrow and the menu's visibility; the box's
    // onExpandedChange toggles it on taps.
    var isExpanded by remember { mutableStateOf(false) }
    // Only the surface colour is overridden, so surfaces drawn inside this scope take surface2
    // while every other colour comes from the enclosing theme.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(
            surface = MBIdentityKitTheme.colors.surface2
        )
    ) {
        ExposedDropdownMenuBox(
            expanded = isExpanded,
            onExpandedChange = {
                isExpanded = it
            },
            modifier = modifier,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // options must be non-empty and selectedIndex must lie in 0 until options.size, or
                // this indexing throws; for example, the previews pass index 1 of three items and
                // show "Item 2".
                Text(
                    text = options[selectedIndex],
                    modifier = Modifier
                        .padding(
                            vertical = MBUnit_x4
                        )
                        .weight(1f),
                    color = MBIdentityKitTheme.colors.textPrimary,
                    style = MBIdentityKitTheme.typography.mbBodyText
                )
                // The arrow is drawn only when the menu can open, and it flips with isExpanded.
                if (showDropdownOption) {
                    IconButton(onClick = { },
                        content = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = isExpanded) })
                }
            }
            if (showDropdownOption) {
                // A tap outside the menu triggers onDismissRequest, which collapses it without
                // changing the selection.
                ExposedDropdownMenu(expanded = isExpanded,
                    onDismissRequest = { isExpanded = false }) {
                    // Each row's index equals its position in options; a click collapses the menu,
                    // stores the index locally and then notifies the caller.
                    options.forEachIndexed { index, item ->
                        CustomSpinnerItem(text = item, onClick = {
                            isExpanded = false
                            selectedIndex = index
                            onOptionSelected(index)
                        })
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CustomSpinnerItem(text: String, onClick: () -> Unit) {
    // The Surface's onClick makes the whole full-width row clickable, and its colour matches the
    // menu background.
    Surface(onClick = onClick, modifier = Modifier.fillMaxWidth(),
        color = MBIdentityKitTheme.colors.surface2) {
        Row(
            modifier = Modifier
                .padding(horizontal = MBUnit_x2)
                .height(MBUnit_x12),
            verticalAlignment = Alignment.CenterVertically) {
            // The text size comes from the theme's spinnerTextSize rather than the body style used
            // for the selected label.
            Text(text = text, color = MBIdentityKitTheme.colors.textPrimary, style = TextStyle(fontSize = MBIdentityKitTheme.fontSize.spinnerTextSize))
        }
    }
}

/**
 * With the menu enabled, the preview shows "Item 2" with the arrow.
 */
@Preview
@Composable
private fun SpinnerWithDropdownPreview() {
    MBIdentityKitTheme {
        Spinner(
            options = listOf("Item 1", "Item 2", "Item 3"),
            selectedIndex = 1,
            onOptionSelected = {},
            showDropdownOption = true,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * With the menu disabled, only the "Item 2" label is shown, with no arrow or menu.
 */
@Preview
@Composable
private fun SpinnerWithoutDropdownPreview() {
    MBIdentityKitTheme {
        Spinner(
            options = listOf("Item 1", "Item 2", "Item 3"),
            selectedIndex = 1,
            onOptionSelected = {},
            showDropdownOption = false,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
