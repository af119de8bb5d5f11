package com.branovex.mbuidesignkit.widgets.formelements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.window.PopupProperties

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x42
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x50
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x9
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Composable function for displaying a drop-down select box.
 *
 * @param dropDownOptions The list of options to display in the drop-down.
 * @param onValueChange Callback to handle value selection from the drop-down.
 * @param modifier The [Modifier] for the drop-down box.
 * @param isReadOnly Flag to indicate whether the text field is read-only. Default is set to true.
 * @param selectedText The currently selected text.
 * @param isEnabled Flag to indicate whether the select box is enabled for interaction.
 */
@Composable
fun MBSelectBox(
    dropDownOptions: List<String>,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isReadOnly: Boolean = true,
    selectedText: String? = null,
    isEnabled: Boolean = true
) {
    // The negative yOffset pulls the menu up by MBUnit_x3 so it overlaps the field's lower edge.
    MBBaseSelectBox(
        dropDownOptions = dropDownOptions,
        onValueChange = onValueChange,
        modifier = modifier,
        isReadOnly = isReadOnly,
        selectedText = selectedText,
        isEnabled = isEnabled,
        yOffset = (-MBUnit_x3)
    )
}

/**
 * Composable function for displaying a base select box.
 *
 * @param dropDownOptions The list of options to display in the drop-down.
 * @param onValueChange Callback to handle value selection from the drop-down.
 * @param modifier The [Modifier] for the drop-down box.
 * @param isReadOnly Flag to indicate whether the text field is read-only.
 * @param selectedText The currently selected text.
 * @param isEnabled Flag to indicate whether the select box is enabled for interaction.
 * @param yOffset The vertical offset of the drop-down menu.
 */
@Composable
internal fun MBBaseSelectBox(
    dropDownOptions: List<String>,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isReadOnly: Boolean = true,
    selectedText: String? = null,
    isEnabled: Boolean = true,
    yOffset: Dp = (-MBUnit_x3)
) {
    // A disabled select box still renders the field, greyed out, and keeps its state; the
    // disabled field and icon take no input, so the menu does not open.
    val requester = remember { FocusRequester() }
    var expanded by remember { mutableStateOf(false) }
    // This starts empty and changes only when an option is picked. selectedText is used only as
    // the placeholder, so it shows until the first pick.
    var selectedValue by remember { mutableStateOf("") }
    // This is in pixels, not dp. It is rewritten on every layout pass and read when computing the
    // menu offset.
    var textFieldWidth by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current

    // Define the TextFieldProperties with placeholder text
    val textFieldProperties = MBTextFieldDefaults.textProperties(
        labelText = selectedText
    )

    // Define the Icon Properties with custom dropDown/close icon and onClick behaviour
    val iconProperties = MBTextFieldDefaults.iconProperties(
        trailingIconType = IconType.CUSTOM,
        trailingIcon = if (expanded) getCloseIcon() else getDropDownIcon(),
        trailingIconClick = {
            expanded = !expanded
            if (expanded) {
                // Focus is requested only when the menu opens, not when it closes.
                requester.requestFocus()
            }
        }
    )


    MBTextField(
        text = selectedValue,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(requester)
            .onGloballyPositioned { coordinates ->
                textFieldWidth = coordinates.size.width
            },
        isEnabled = isEnabled,
        properties = textFieldProperties,
        iconProperties = iconProperties,
        behavior = MBTextFieldDefaults.textFieldBehavior(readOnly = isReadOnly)
    )

    // The menu is composed only while expanded, so dismissing it removes it from composition
    // rather than just hiding it.
    if (expanded) {
        Box(contentAlignment = Alignment.TopStart) {
            // This theme override applies only to this subtree. DropdownMenu takes its container
            // shape from shapes.extraSmall, so this rounds the menu corners by MBUnit_x2_5 without
            // changing shapes elsewhere.
            MaterialTheme(
                shapes = MaterialTheme.shapes.copy(
                    extraSmall = RoundedCornerShape(MBUnit_x2_5)
                )
            ) {
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    modifier = Modifier
                        .heightIn(min = MBUnit_x9)
                        .background(MBThemeProvider.colorScheme.surface2),
                    offset = DpOffset(x = with(density) { textFieldWidth.toDp() - MBUnit_x50 }, y = yOffset),
                    properties = PopupProperties(
                        focusable = true,
                        dismissOnClickOutside = true,
                        dismissOnBackPress = true,
                    )
                ) {
                    dropDownOptions.forEachIndexed { index, item ->
                        DropdownMenuItem(
                            text = {
                                MBText(
                                    text = item, style = MBTextStyle.BODY,
                                    color = if (item == selectedValue) {
                                        MBThemeProvider.colorScheme.accentPrimary
                                    } else {
                                        MBThemeProvider.colorScheme.textPrimary
                                    }
                                )
                            },
                            onClick = {
                                selectedValue = item
                                onValueChange(selectedValue)
                                expanded = false
                            },
                            modifier = Modifier
                                .width(MBUnit_x50)
                                .height(MBUnit_x9),
                            contentPadding = PaddingValues(horizontal = MBUnit_x4, vertical = MBUnit_x0)
                        )
                        // Dividers go only between items, none after the last. One option gives no
                        // divider, and an empty list gives an empty menu.
                        if (index != dropDownOptions.size - 1) {
                            MBDivider(
                                modifier = Modifier
                                    .width(MBUnit_x42)
                                    .align(Alignment.CenterHorizontally)
                            )

                        }
                    }
                }
            }
        }
    }
}

/**
 * This icon is shown while the menu is open, and the drop-down arrow is shown while it is closed.
 */
@Composable
private fun getCloseIcon() =
    MBIconDefaults
        .iconResource(
            id = R.drawable.ic_close_filled,
            contentDescription = stringResource(id = R.string.close_icon)
        )

@Composable
private fun getDropDownIcon() =
    MBIconDefaults
        .iconResource(
            id = R.drawable.ic_arrow_drop_down,
            contentDescription = stringResource(id = R.string.arrow_drop_down)
        )
