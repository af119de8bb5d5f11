/*
 * Builds dropdown pickers from a map of options, where the picked value is reported as its
 * position among the map's values. The first public-facing path (Spinner with Int keys) wraps
 * ExposedDropdownMenuBox and overlays a trailing icon. The second path (Spinner with label and
 * String keys) stacks a border image, a caption label, an icon and the dropdown box in one
 * ConstraintLayout. A wrapper taking AddressInputUIState.SpinnerState feeds that second path and
 * adds first-focus handling and an animated error caption. In both paths a single
 * MutableState<SpinnerState> is shared by every piece: menus and icons read isOpen() from it, and
 * item clicks report the index through callbacks before handing the same state to
 * SpinnerHelper.toggleSpinnerState. The visible text is a read-only field, so the selection
 * changes only through these callbacks.
 */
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
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil3.compose.rememberAsyncImagePainter
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.AddressInputUIState
import com.ixtatia.sdk.ecommerce.ui.utils.contentFirstItemFocus
import unnamed.DisableSoftKeyboard

/**
 * Reports the index through both setValue and onValueChange, and shows the value at
 * selectedOptionPosition. Options are shown in the iteration order of options.values.
 */
@Composable
internal fun Spinner(
    options: Map<Int, String>,
    setValue: (Int) -> Unit,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    selectedOptionPosition: Int = 0
) {
    // Starts as ClosedNoError. The same state object goes to both DropdownBox and ExpandIcon, so
    // the icon's expanded arrow follows whatever the menu writes.
    val spinnerState = rememberSaveable {
        mutableStateOf<SpinnerState>(SpinnerState.ClosedNoError)
    }

    ConstraintLayout(modifier = modifier) {
        val expandIconRef = createRef()

        // DropdownBox gets no constraints, so it keeps the layout's default top-start placement.
        // ExpandIcon is pinned to the end edge and centred vertically over it.
        DropdownBox(spinnerState, options, selectedOptionPosition, setValue, onValueChange)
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
    // Both the box's own expand request and the menu's dismiss request go through the same
    // SpinnerHelper.toggleSpinnerState call, so opening and closing depend entirely on that
    // helper.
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
    // Uses a position among the map's values, not a map key. Example: values ["A","B","C"] with
    // selectedOptionPosition 1 shows "B", while position 5 falls back to an empty string.
    val optionsString = options.values
    val item = optionsString.elementAtOrElse(selectedOptionPosition) { "" }
    TextFieldInput(
        text = item,
        modifier = Modifier.menuAnchor(
            type = MenuAnchorType.PrimaryEditable
        )
    )
    // Overrides the medium shape with a 10 dp corner radius, only for content composed inside this
    // block.
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(10.dp))
    ) {
        // Here `this` is the ExposedDropdownMenuBoxScope receiver of ContentHolder. It is passed
        // down because ExposedDropdownMenu can only be called within that scope.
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
        // Builds one lazy row per value, in the map's iteration order.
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
    // Recovers the row's position by searching for its text. If two options have the same text,
    // both rows get the first one's index, which also affects the padding chosen below.
    val itemIndex = options.values.indexOf(item)

    // A single interaction source serves both keyboardFocusable and clickable. This lets the focus
    // state collected on the next line drive the focus border for both mouse and keyboard input.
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
            .getFocusBorder(isFocused = isFocused)
            .clickable(
                interactionSource = focusRequester,
                indication = null
            ) {
                // The callbacks run in this order with the same index: setValue, then
                // onValueChange, then the menu state is toggled through SpinnerHelper.
                val selectedOptionPosition = options.values.indexOf(item)
                setValue(selectedOptionPosition)
                onValueChange(selectedOptionPosition)
                SpinnerHelper.toggleSpinnerState(spinnerState)
            }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ExpandIcon(spinnerState: MutableState<SpinnerState>, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        // The arrow direction comes only from isOpen(). The Box itself handles no clicks.
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = spinnerState.value.isOpen())
    }
}
/**
 * An overload used by the labeled spinner. It is placed through constrainAs on the given anchor,
 * and the caller supplies its ConstraintLayoutScope.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("LongMethod")
private fun DropdownBox(
    spinnerState: MutableState<SpinnerState>,
    getItems: Map<String, String>,
    valid: Boolean,
    selectedIndex: Int,
    setSelectedIndex: (Int) -> Unit,
    setSpinnerOpen: (Int) -> Unit,
    anchor: ConstrainedLayoutReference,
    scope: ConstraintLayoutScope,
) {
    with(scope) {
        val interactionSource = remember { MutableInteractionSource() }
        val interactionState by interactionSource.collectIsFocusedAsState()

        // onExpandedChange is empty, so the box never toggles itself. Opening happens only through
        // the clickable below, and closing through dismiss or an item click.
        ExposedDropdownMenuBox(
            modifier = Modifier
                .constrainAs(
                    ref = anchor,
                ) {
                    top.linkTo(
                        anchor = parent.top,
                        margin = 0.dp,
                    )
                    bottom.linkTo(
                        anchor = parent.bottom,
                        margin = 0.dp,
                    )
                    start.linkTo(
                        anchor = parent.start,
                        margin = 0.dp,
                    )
                    end.linkTo(
                        anchor = parent.end,
                        margin = 0.dp,
                    )
                    width = Dimension.fillToConstraints
                }
                .keyboardFocusable(
                    interactionSource = interactionSource,
                )
                .getFocusBorder(
                    isFocused = interactionState,
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) {
                    // When valid is false, a tap forces isOpen to false instead of toggling, so a
                    // disabled spinner never opens.
                    if (valid) {
                        SpinnerHelper.toggleSpinnerState(spinnerState)
                    } else {
                        spinnerState.value = spinnerState.value.update(
                            isOpen = false,
                        )
                    }
                },
            expanded = spinnerState.value.isOpen(),
            onExpandedChange = {},
        ) {
            TextFieldInput(
                text = getItems.values.elementAtOrNull(selectedIndex) ?: "",
                modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable),
            )

            // matchTextFieldWidth is false because DropdownItems sets its own width from the
            // screen size.
            ExposedDropdownMenu(
                expanded = spinnerState.value.isOpen(),
                matchTextFieldWidth = false,
                onDismissRequest = {
                    spinnerState.value = spinnerState.value.update(
                        isOpen = false,
                    )
                },
            ) {
                DropdownItems(
                    spinnerState = spinnerState,
                    getItems = getItems,
                    setSelectedIndex = setSelectedIndex,
                    setSpinnerOpen = setSpinnerOpen,
                )
            }
        }
    }
}

@Composable
@JvmName("AddressDropdownItems")
private fun DropdownItems(
    spinnerState: MutableState<SpinnerState>,
    getItems: Map<String, String>,
    setSelectedIndex: (Int) -> Unit,
    setSpinnerOpen: (Int) -> Unit,
) {
    val density = LocalDensity.current
    // The list height comes from SpinnerHelper.getHackySize, using the option count, the user's
    // font scale and the screen height in dp.
    val hackyFontScaleSize = SpinnerHelper.getHackySize(
        count = getItems.size,
        fontScale = density.fontScale,
        maxHeight = LocalConfiguration.current.screenHeightDp.dp,
    )
    LazyColumn(
        modifier = Modifier
            .height(hackyFontScaleSize)
            .width((LocalConfiguration.current.screenWidthDp - 48).dp),
    ) {
        val items = getItems.values.toTypedArray()
        items(items) { text ->
            val itemInteractionSource = remember { MutableInteractionSource() }
            val isFocused by itemInteractionSource.collectIsFocusedAsState()
            DropdownMenuItem(
                modifier = Modifier
                    .getFocusBorder(
                        isFocused = isFocused,
                    ),
                text = {
                    Text(
                        text = text,
                    )
                },
                interactionSource = itemInteractionSource,
                onClick = {
                    val index = items.indexOf(text)
                    setSelectedIndex(index)
                    setSpinnerOpen(index)
                    SpinnerHelper.toggleSpinnerState(spinnerState)
                },
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ExpandIcon(
    spinnerState: MutableState<SpinnerState>,
    anchor: ConstrainedLayoutReference,
    scope: ConstraintLayoutScope,
) {
    with(scope) {
        Box(
            modifier = Modifier
                .constrainAs(
                    ref = anchor,
                ) {
                    end.linkTo(
                        anchor = parent.end,
                        margin = 8.dp,
                    )
                    top.linkTo(
                        anchor = parent.top,
                        margin = 8.dp,
                    )
                    bottom.linkTo(
                        anchor = parent.bottom,
                        margin = 8.dp,
                    )
                }
                .height(24.dp)
                .width(24.dp)
                .clickable(
                    enabled = false,
                    onClick = {},
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Tints the trailing arrow with the theme's contrast colour by overriding
            // LocalContentColor just for this icon.
            CompositionLocalProvider(LocalContentColor provides EcomThemeProvider.colorScheme.contrast) {
                ExposedDropdownMenuDefaults.TrailingIcon(
                    expanded = spinnerState.value.isOpen(),
                )
            }
        }
    }
}

@Composable
private fun SpinnerBorder(
    spinnerState: SpinnerState,
    anchor: ConstrainedLayoutReference,
    scope: ConstraintLayoutScope,
) {
    with(scope) {
        // The image resource is chosen by SpinnerState.getBorderRes(). It is stretched with
        // FillBounds to cover the whole layout, because both dimensions fill to constraints.
        Image(
            painter = rememberAsyncImagePainter(spinnerState.getBorderRes()),
            contentDescription = "background_image_border",
            modifier = Modifier
                .constrainAs(
                    ref = anchor,
                ) {
                    start.linkTo(
                        anchor = parent.start,
                        margin = 0.dp,
                    )
                    end.linkTo(
                        anchor = parent.end,
                        margin = 0.dp,
                    )
                    top.linkTo(
                        anchor = parent.top,
                        margin = 0.dp,
                    )
                    bottom.linkTo(
                        anchor = parent.bottom,
                        margin = 0.dp,
                    )
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
            contentScale = ContentScale.FillBounds,
        )
    }
}

@Composable
private fun TextFieldLabel(
    spinnerState: SpinnerState,
    label: String,
    anchor: ConstrainedLayoutReference,
    scope: ConstraintLayoutScope,
) {
    with(scope) {
        // Placed 6 dp from the top and 16 dp from the start. The label colour comes from the
        // current SpinnerState.
        DesignKitText(
            label,
            Modifier
                .constrainAs(
                    ref = anchor,
                ) {
                    top.linkTo(
                        anchor = parent.top,
                        margin = 6.dp,
                    )
                    start.linkTo(
                        anchor = parent.start,
                        margin = 16.dp,
                    )
                },
            MBTextStyle.CAPTION,
            spinnerState.getLabelColor(),
        )
    }
}

@Composable
private fun TextFieldInput(
    text: String,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    // Height of one 16sp text line plus the top offset of the label.
    val inputHeight = 6.dp + with(density) { 16.sp.toPx().toDp() }
    DisableSoftKeyboard {
        // The field is read-only and ignores edits, so its text changes only when the caller
        // passes a new value.
        BasicTextField(
            value = text,
            onValueChange = {},
            modifier = modifier.height(inputHeight),
            readOnly = true,
        )
    }
}

/**
 * Unpacks the UI state into the labeled Spinner. showSuccess becomes isEnabled, which controls
 * both opening and the dimmed appearance.
 */
@Composable
fun Spinner(
    state: AddressInputUIState.SpinnerState,
    modifier: Modifier = Modifier,
    showSuccess: Boolean = true,
    isThisFirstFocus: Boolean = false,
    setFirstFocusItem: (FocusRequester) -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val interactionState by interactionSource.collectIsFocusedAsState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Inside this block, label, options, position, onValueChange and errorText all come from
        // state.
        with(state) {
            Spinner(
                label = label,
                options = options,
                selectedIndex = position,
                onValueChange = onValueChange,
                modifier = modifier
                    .then(
                        if (isThisFirstFocus) {
                            // Only the spinner marked as first focus registers itself through
                            // setFirstFocusItem. Other spinners add nothing here.
                            Modifier.contentFirstItemFocus(setFirstFocusItem)
                        } else {
                            Modifier
                        },
                    )
                    .keyboardFocusable(
                        interactionSource = interactionSource,
                    )
                    .getFocusBorder(
                        isFocused = interactionState,
                    ),
                isEnabled = showSuccess,
                errorText = errorText,
            )

            // The error caption is driven by state.valid, independently of whether the spinner is
            // enabled.
            AnimatedVisibility(
                visible = !state.valid,
            ) {
                DesignKitText(
                    state.errorText,
                    Modifier,
                    MBTextStyle.CAPTION,
                    EcomThemeProvider.colorScheme.contrast,
                )
            }
        }
    }
}

@Composable
@Suppress("LongMethod")
fun Spinner(
    label: String,
    options: Map<String, String>,
    selectedIndex: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    errorText: String = "",
) {
    // An empty map renders nothing, and this return happens before any state is remembered.
    if (options.isEmpty()) {
        return
    }
    // Seeded once from selectedIndex. Later selections change it only through setSelectedIndex,
    // because remember has no key to reset it.
    var selectedOptionPosition by remember { mutableIntStateOf(selectedIndex) }
    // Built once from the initial isEnabled and errorText. After that, only errorText is
    // refreshed, at the line that updates it on each recomposition.
    val spinnerState = remember {
        mutableStateOf(
            SpinnerState(
                isEnabled,
                errorText,
                false,
            ),
        )
    }
    val lifeCycleOwner = LocalLifecycleOwner.current
    // Refreshes the spinner state when the screen is paused or stopped.
    val lifeCycleObserver = remember {
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE ||
                event == Lifecycle.Event.ON_STOP
            ) {
                spinnerState.value = spinnerState.value.update(
                    errorText = errorText,
                )
            }
        }
    }
    // Keyed on the lifecycle owner, so a new owner gets the observer re-added. onDispose removes
    // it when the spinner leaves composition.
    DisposableEffect(lifeCycleOwner) {
        lifeCycleOwner.lifecycle.addObserver(lifeCycleObserver)
        onDispose {
            lifeCycleOwner.lifecycle.removeObserver(lifeCycleObserver)
        }
    }
    // Runs on every recomposition, so the shared state always carries the latest errorText
    // parameter.
    spinnerState.value = spinnerState.value.update(errorText = errorText)
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = 8.dp,
            )
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        EcomThemeProvider.colorScheme.grey5,
                        EcomThemeProvider.colorScheme.grey5,
                    ),
                ),
                shape = RoundedCornerShape(
                    size = 5.dp,
                ),
                alpha = if (isEnabled) {
                    1f
                } else {
                    0.4f
                },
            )
            .alpha(
                alpha = if (isEnabled) {
                    1f
                } else {
                    0.4f
                },
            ),
    ) {
        // The border, label, icon and dropdown box are composed in that order, so the dropdown box
        // is laid over the others and its border image spans the whole layout.
        val (
            border,
            dropdownBox,
            textLabel,
            dropdownBoxIcon,
        ) = createRefs()

        SpinnerBorder(
            spinnerState = spinnerState.value,
            anchor = border,
            scope = this,
        )

        TextFieldLabel(
            spinnerState = spinnerState.value,
            label = label,
            anchor = textLabel,
            scope = this,
        )

        ExpandIcon(
            spinnerState = spinnerState,
            anchor = dropdownBoxIcon,
            scope = this,
        )

        // The dropdown's selection feeds the local position, which the box displays. onValueChange
        // receives the same index through setSpinnerOpen.
        DropdownBox(
            spinnerState = spinnerState,
            getItems = options,
            valid = isEnabled,
            selectedIndex = selectedOptionPosition,
            setSelectedIndex = {
                selectedOptionPosition = it
            },
            setSpinnerOpen = onValueChange,
            anchor = dropdownBox,
            scope = this,
        )
    }
}
