package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.getFocusBorder
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardFocusable
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * The options' Int keys are never read. Only the iteration order of the values decides what is
 * shown and what is reported.
 */
@Composable
internal fun Spinner(
    options: Map<Int, String>,
    setValue: (Int) -> Unit,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    selectedOptionPosition: Int = 0
) {
    // rememberSaveable keeps the open or closed state across recreation, not just recomposition.
    val spinnerState = rememberSaveable {
        mutableStateOf(SpinnerState.CLOSE)
    }

    ConstraintLayout(modifier = modifier) {
        val expandIconRef = createRef()

        DropdownBox(spinnerState, options, selectedOptionPosition, setValue, onValueChange)
        // The icon sits on top of the box at the end edge, vertically centred, and only reflects
        // the state.
        ExpandIcon(
            spinnerState,
            Modifier.constrainAs(expandIconRef) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DropdownBox(
    spinnerState: MutableState<SpinnerState>,
    options: Map<Int, String>,
    selectedOptionPosition: Int,
    setValue: (Int) -> Unit,
    onValueChange: (Int) -> Unit
) {
    // Both an anchor tap and a dismiss flip the state rather than set it, so every path must start
    // from the state actually shown.
    ExposedDropdownMenuBox(
        expanded = spinnerState.value.isOpen(),
        onExpandedChange = {
            SpinnerHelper.toggleSpinnerState(spinnerState)
        },
        content = {
            ContentHolder(
                spinnerState,
                options,
                selectedOptionPosition,
                setValue,
                onValueChange
            )
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ExposedDropdownMenuBoxScope.ContentHolder(
    spinnerState: MutableState<SpinnerState>,
    options: Map<Int, String>,
    selectedOptionPosition: Int,
    setValue: (Int) -> Unit,
    onValueChange: (Int) -> Unit
) {
    val optionsString = options.values
    // A position outside 0..size-1, including the default 0 with an empty map, shows an empty
    // string instead of throwing.
    val item = optionsString.elementAtOrElse(selectedOptionPosition) { "" }
    TextFieldInput(
        text = item,
        modifier = Modifier.menuAnchor(
            type = MenuAnchorType.PrimaryEditable
        )
    )
    // The medium shape is 10dp only inside this block; the anchor field keeps the outer theme.
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(10.dp))
    ) {
        DropdownMenuInBox(spinnerState, this, options, setValue, onValueChange)
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DropdownMenuInBox(
    spinnerState: MutableState<SpinnerState>,
    scope: ExposedDropdownMenuBoxScope,
    options: Map<Int, String>,
    setValue: (Int) -> Unit,
    onValueChange: (Int) -> Unit
) {
    scope.ExposedDropdownMenu(
        expanded = spinnerState.value.isOpen(),
        onDismissRequest = {
            SpinnerHelper.toggleSpinnerState(spinnerState)
        },
        modifier = Modifier
            .background(EcomThemeProvider.colorScheme.surface1),
        content = {
            DropdownItems(spinnerState, options, setValue, onValueChange)
        }
    )
}

@Composable
private fun DropdownItems(
    spinnerState: MutableState<SpinnerState>,
    options: Map<Int, String>,
    setValue: (Int) -> Unit,
    onValueChange: (Int) -> Unit
) {
    LazyColumn {
        items(options.values.toTypedArray()) { item ->
            DropdownItemContent(item, options, setValue, onValueChange, spinnerState)
        }
    }
}

@Composable
private fun LazyItemScope.DropdownItemContent(
    item: String,
    options: Map<Int, String>,
    setValue: (Int) -> Unit,
    onValueChange: (Int) -> Unit,
    spinnerState: MutableState<SpinnerState>
) {
    // Positions come from indexOf on the values, so if two options share a label, every copy
    // resolves to the first one's position.
    val itemIndex = options.values.indexOf(item)

    // One interaction source is shared by focus handling and the click, so keyboard focus drives
    // the border drawn below.
    val focusRequester = remember { MutableInteractionSource() }
    val isFocused by focusRequester.collectIsFocusedAsState()

    DesignKitText(
        text = item,
        style = MBTextStyle.BODY,
        color = EcomThemeProvider.colorScheme.textPrimary,
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = SpinnerHelper.getItemTopPadding(itemIndex),
                end = 16.dp,
                bottom = SpinnerHelper.getItemBottomPadding(itemIndex, options.size)
            )
            .fillMaxWidth()
            .keyboardFocusable(interactionSource = focusRequester)
            .getFocusBorder(focusedState = isFocused)
            .clickable(
                interactionSource = focusRequester,
                indication = null
            ) {
                // The callbacks get the zero-based position in the values' iteration order, not
                // the map key. For {5:"A", 9:"B"}, picking "B" passes 1, not 9.
                val selectedOptionPosition = options.values.indexOf(item)
                // Both callbacks receive the same position; setValue always runs first.
                setValue(selectedOptionPosition)
                onValueChange(selectedOptionPosition)
                // An item can only be clicked while the menu is open, so this toggle closes it.
                SpinnerHelper.toggleSpinnerState(spinnerState)
            }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ExpandIcon(spinnerState: MutableState<SpinnerState>, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = spinnerState.value.isOpen())
    }
}
