/*
 * Builds a select box: a text field shows the current choice, and its trailing icon opens or
 * closes a dropdown list of strings placed near the field's right edge. SelectBoxDropdownPicker
 * owns the open flag, the shown choice and the field's measured width. It passes the open flag and
 * an offset derived from that width to Menu. When a row is picked, Menu calls onSelect, which
 * updates the shown text and forwards the choice to onSelectionChange, and then calls dismiss to
 * close the list. DropdownItem draws each row and highlights the one matching the choice, and
 * Divider separates neighbouring rows.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.usfeature.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x42
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x50
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x9
import com.branovex.mbuidesignkit.utils.Drawable
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.formelements.IconType
import com.branovex.mbuidesignkit.widgets.formelements.MBTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.branovex.mbuidesignkit.widgets.textView.MBTextView

/**
 * The enabled flag only sets whether the menu starts open; the field itself is always passed
 * isEnabled = true.
 */
@Suppress("LongParameterList")
@Composable
fun SelectBoxDropdownPicker(
    modifier: Modifier = Modifier,
    dropDownOptions: List<String>,
    selectedText: String? = null,
    enabled: Boolean = false,
    onSelectionChange: (String) -> Unit
) {

    val focusCloseRequester = remember { FocusRequester() }
    // Seeded from enabled, so enabled = true shows the list on the first composition.
    var expanded by remember { mutableStateOf(enabled) }
    // remember has no key, so selectedText is read only on the first composition; later caller
    // values do not replace the shown text.
    var selectedToDisplay by remember { mutableStateOf(selectedText) }
    // Field width in pixels, updated after each layout; it stays 0 until the first layout pass.
    var textFieldWidth by remember { mutableIntStateOf(0) }
    val localDensity = LocalDensity.current
    // Typed input is ignored and does not reach onSelectionChange, so only a menu choice changes
    // the shown value.
    MBTextField(
        text = selectedToDisplay.orEmpty(),
        onValueChange = {},
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusCloseRequester)
            .onGloballyPositioned { coordinates ->
                textFieldWidth = coordinates.size.width
            },
        isEnabled = true,
        showTrailingIcon = true,
        behavior = MBTextFieldDefaults.textFieldBehavior(readOnly = false),
        iconProperties = MBTextFieldDefaults.iconProperties(
            trailingIconType = IconType.CUSTOM,
            trailingIcon = (if (expanded) getCloseIcon() else getDropDownIcon()),
            trailingIconClick = {
                expanded = !expanded
                if (expanded) {
                    // Focus is requested only when opening, never when closing.
                    focusCloseRequester.requestFocus()
                }
            }
        )
    )

    // The pixel width is converted with the current density, so the offset below is in dp like the
    // menu sizes.
    val textFieldWidthDp = with(localDensity) { textFieldWidth.toDp()}
    // Each menu row is MBUnit_x50 wide, so an x offset of field width minus MBUnit_x50 lines the
    // menu's right side up with the field's right side; the menu is also lifted by MBUnit_x3.
    // Before the first layout the width is 0, which makes the x offset negative.
    val measuredOffset = DpOffset(textFieldWidthDp - MBUnit_x50, -MBUnit_x3)

    Menu(
        dropDownOptions = dropDownOptions,
        expanded = expanded,
        selectedText = selectedToDisplay,
        offset = measuredOffset,
        onSelect = {
            selectedToDisplay = it
            onSelectionChange(it)
        },
        dismiss = {
            expanded = false
        }
    )
}

/**
 * Stateless popup list: it shows nothing while expanded is false and reports picks and closes only
 * through its two callbacks.
 */
@Suppress("LongParameterList")
@Composable
private fun Menu(
    modifier: Modifier = Modifier,
    dropDownOptions: List<String>,
    expanded: Boolean,
    selectedText: String?,
    offset: DpOffset,
    onSelect: (String) -> Unit,
    dismiss: () -> Unit
) {
    // A back press or an outside tap closes the popup through onDismissRequest, which is the same
    // dismiss the caller passes in.
    val properties = PopupProperties(
        focusable = true,
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
    )

    DropdownMenu(
        modifier = modifier.heightIn(min = MBUnit_x9)
            .background(MBThemeProvider.colorScheme.surface2),
        expanded = expanded,
        onDismissRequest = dismiss,
        offset = offset,
        shape = RoundedCornerShape(MBUnit_x2_5),
        properties = properties
    ) {

        dropDownOptions.forEachIndexed { index, selection ->
            val isSelected = selection == selectedText
            // A click first reports the choice and then closes the menu.
            DropdownItem(
                item = selection,
                isSelected = isSelected,
                onClick = {
                    onSelect(selection)
                    dismiss()
                }
            )
            // Dividers go only between rows: four options give three dividers, and a single option
            // gets none.
            if (index < dropDownOptions.size - 1) {
                Divider()
            }


        }
    }
}

@Composable
private fun DropdownItem(item: String, isSelected: Boolean, onClick: () -> Unit) {
    // Every row has the same fixed width and height, and only horizontal padding; the offset math
    // in SelectBoxDropdownPicker relies on this width.
    DropdownMenuItem(
        text = {
            MBTextView(
                text = item,
                style = MBTextStyle.BODY,
                color = if (isSelected) MBThemeProvider.colorScheme.accentPrimary else MBThemeProvider.colorScheme.textPrimary
            )
        },
        onClick = onClick,
        modifier = Modifier
            .width(MBUnit_x50)
            .height(MBUnit_x9),
        contentPadding = PaddingValues(horizontal = MBUnit_x4, vertical = MBUnit_x0)
    )
}

@Composable
private fun ColumnScope.Divider() {
    // The divider is narrower than a row (MBUnit_x42 against MBUnit_x50) and centred, so it does
    // not reach the menu's edges.
    MBDivider(
        modifier = Modifier
            .width(MBUnit_x42)
            .align(Alignment.CenterHorizontally)
    )
}

/**
 * Composable because stringResource reads the string for the content description from the current
 * resources.
 */
@Composable
private fun getCloseIcon(): Drawable {
    return MBIconDefaults.iconResource(
        id = R.drawable.ic_close_filled,
        contentDescription = stringResource(R.string.close_icon)
    )
}

@Composable
private fun getDropDownIcon(): Drawable {
    return MBIconDefaults.iconResource(
        id = R.drawable.ic_arrow_drop_down,
        contentDescription = stringResource(R.string.arrow_drop_down)
    )
}

@Preview
@Composable
private fun MenuPreview() {
    val dropDownOptions = listOf("One", "Two", "Three", "Four")
    // Starts at 1x1 and is replaced by the menu's measured size once it has been laid out, which
    // then moves the preview menu by its own width and height.
    var coordinates by remember {
        mutableStateOf<IntSize>(IntSize(1,1))
    }
    AppTheme {
        Menu(
            modifier = Modifier
                .onGloballyPositioned {
                    coordinates = it.size
                },
            dropDownOptions = dropDownOptions,
            expanded = true,
            selectedText = "Two",
            offset = DpOffset(coordinates.width.dp, coordinates.height.dp),
            onSelect = {},
            dismiss = {}
        )
    }

}

@Preview
@Composable
private fun SelectBoxDropdownPickerPreview() {
    val dropDownOptions = listOf("Any service advisor", "One", "Two", "Three", "Four")
    val selectedText = "Any service advisor"
    AppTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // With no selectedText the field starts empty and the menu starts closed.
            SelectBoxDropdownPicker(dropDownOptions = dropDownOptions) { _ -> }

            SelectBoxDropdownPicker(
                dropDownOptions = dropDownOptions,
                selectedText = selectedText,
            ) { _ -> }

            SelectBoxDropdownPicker(
                dropDownOptions = dropDownOptions,
                selectedText = selectedText,
            ) { _ -> }

            // enabled = true makes this picker's menu start open, so the preview shows the list.
            SelectBoxDropdownPicker(
                dropDownOptions = dropDownOptions,
                selectedText = selectedText,
                enabled = true,
            ) { _ -> }
        }
    }


}
