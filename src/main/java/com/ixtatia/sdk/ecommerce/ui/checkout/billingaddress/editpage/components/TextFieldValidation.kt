/*
 * Renders a labelled billing-address input field as a ConstraintLayout that stacks, in order, a
 * border image, a BasicTextField, a small label, error icon controls and, for the date overload
 * only, an invisible tap overlay that opens a picker. Two overloads unpack a DatePickerState or a
 * TextInputState and forward to the base overload. The base overload holds the shared state: a
 * TextInputState rebuilt from enabled, errorText and focus, one MutableInteractionSource used by
 * both the container and the text field, and a flag that asks for an error toast. Every child
 * reads that one TextInputState for border, colour, alpha, margins and enabled flag, and focus
 * events from the text field write back into it. Tapping the error icon sets the toast flag, and
 * the next composition shows errorText as a Toast and clears the flag.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import coil3.compose.rememberAsyncImagePainter
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.AddressInputUIState
import com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.AddressInputUIState.DatePickerState
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.ixtatia.sdk.ecommerce.ui.utils.contentFirstItemFocus
import com.ixtatia.sdk.ecommerce.ui.utils.getFocusBorder
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardFocusable
import unnamed.DisableSoftKeyboard

/**
 * Adapts a DatePickerState. The field is enabled only when both state.isEnabled and enabled are
 * true. Passing showDatePicker makes the base overload add the overlay that calls it.
 */
@Composable
fun TextFieldValidation(
    state: DatePickerState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isFirstItem: Boolean = false,
    setFirstFocusItem: (FocusRequester?) -> Unit,
    showDatePicker: (Boolean) -> Unit
) {
    TextFieldValidation(
        label = state.label,
        errorText = state.errorText,
        keyboardType = state.keyboardType,
        input = state.input,
        enabled = state.isEnabled && enabled,
        onValueChange = state.onValueChange,
        showDatePicker = showDatePicker,
        isFirstItem = isFirstItem,
        setFirstFocusItem = setFirstFocusItem,
        modifier = modifier
    )
}

/**
 * Adapts a TextInputState in the same way but passes no showDatePicker, so PickerBox draws nothing
 * and taps reach the text field directly.
 */
@Composable
fun TextFieldValidation(
    state: AddressInputUIState.TextInputState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    setFirstFocusItem: (FocusRequester?) -> Unit,
    isFirstItem: Boolean = false
) {
    TextFieldValidation(
        label = state.label,
        errorText = state.errorText,
        keyboardType = state.keyboardType,
        input = state.input,
        onValueChange = state.onValueChange,
        modifier = modifier,
        enabled = state.isEnabled && enabled,
        isFirstItem = isFirstItem,
        setFirstFocusItem = setFirstFocusItem
    )
}

/**
 * Draws the field from plain values. The caller owns input and gets edits back only through
 * onValueChange. Focus, toast and label scale and offset state live here across recompositions.
 */
@Composable
fun TextFieldValidation(
    label: String,
    errorText: String,
    input: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
    showDatePicker: ((Boolean) -> Unit)? = null,
    enabled: Boolean = true,
    isFirstItem: Boolean = false,
    setFirstFocusItem: (FocusRequester?) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }
    // Label font scale and vertical offset. At their start values of 1f and 0f, the label is drawn
    // at 12sp with no shift.
    val scale = remember { Animatable(1f) }
    val translationY = remember { Animatable(0f) }
    // Starts as NoFocusNoError until the first focus event arrives.
    val textFieldInputState = remember { mutableStateOf<TextInputState>(TextInputState.NoFocusNoError) }
    // Set to true by the error icon's click and reset to false by ShowErrorToastIfNeeded once the
    // toast is shown.
    val showErrorToast = remember { mutableStateOf(false) }
    // Rebuilt on every composition so a new enabled or errorText from the caller shows at once.
    // Only the focus flag is carried over from the previous value, because focus is known only
    // from focus events.
    textFieldInputState.value = TextInputState(
        isEnabled = enabled,
        errorText = errorText,
        isFocused = textFieldInputState.value.isFocused
    )
    // Reads focus from the same interaction source that keyboardFocusable and the BasicTextField
    // use, and feeds it to getFocusBorder on the container.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Runs before the layout, so a toast request set by a tap on ErrorIcon is handled on the next
    // composition.
    ShowErrorToastIfNeeded(showErrorToast = showErrorToast, errorText = errorText)

    // Padding comes before background, so the 8dp vertical gap stays outside the rounded grey5
    // fill. Both the fill and the whole layout take the alpha of the current state.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        EcomThemeProvider.colorScheme.grey5,
                        EcomThemeProvider.colorScheme.grey5,
                    )
                ),
                shape = RoundedCornerShape(5.dp),
                alpha = textFieldInputState.value.alpha
            )
            .alpha(textFieldInputState.value.alpha)
            .then(
                if (isFirstItem) {
                    // Only a field marked isFirstItem gets contentFirstItemFocus with
                    // setFirstFocusItem. Every other field adds an empty Modifier here.
                    Modifier.contentFirstItemFocus(setFirstFocusItem)
                } else Modifier
            )
            .keyboardFocusable(interactionSource = interactionSource)
            .getFocusBorder(isFocused)
    ) {
        // Six references, one per child. pickerButton goes unused when showDatePicker is null,
        // because PickerBox then composes nothing.
        val (textInput, inputLabel, background, pickerButton, errorOverlay, errorIcon) = createRefs()
        // Composed first, so the border image sits behind every other child.
        TextFieldBorder(
            state = textFieldInputState.value,
            reference = background,
            scope = this
        )

        // The keys rebuild the lambda when enabled or errorText change, so a focus event never
        // writes back stale values. Each event keeps the caller's enabled and errorText and takes
        // only isFocused from the FocusState.
        val focusHandler: (FocusState) -> Unit = remember(
            input, errorText, enabled,
            translationY, scale, coroutineScope
        ) {
            { focusState ->
                textFieldInputState.value = TextInputState(
                    isEnabled = enabled,
                    errorText = errorText,
                    isFocused = focusState.isFocused
                )
            }
        }
        TextFieldInput(
            state = textFieldInputState.value,
            input = input,
            interactionSource = interactionSource,
            keyboardType = keyboardType,
            onValueChange = onValueChange,
            onFocus = focusHandler,
            reference = textInput,
            scope = this
        )
        // Composed after the input, so the label draws above the text area.
        TextFieldLabel(
            state = textFieldInputState.value,
            label = label,
            labelOffsetY = translationY,
            labelScale = scale,
            reference = inputLabel,
            scope = this
        )
        ErrorIcon(
            state = textFieldInputState.value,
            showErrorToast = showErrorToast,
            reference = errorOverlay,
            reference1 = errorIcon,
            scope = this
        )
        // Composed last, so the transparent overlay sits above the text field and receives taps
        // before it.
        PickerBox(
            state = textFieldInputState.value,
            function = showDatePicker,
            reference = pickerButton,
            scope = this
        )
    }
}

/**
 * Shows errorText as a short Toast once per request. Clearing the flag right after show() keeps
 * later recompositions from repeating it until the icon is tapped again.
 */
@Composable
private fun ShowErrorToastIfNeeded(showErrorToast: MutableState<Boolean>, errorText: String) {
    if (showErrorToast.value) {
        Toast.makeText(
            LocalContext.current,
            errorText,
            Toast.LENGTH_SHORT
        )
            .show()
        showErrorToast.value = false
    }
}

/**
 * Places the label 6dp below the top and 16dp from the start, in state.labelColor. Its size is
 * 12sp times labelScale. It moves down by labelOffsetY pixels truncated to an Int, so 10.7f shifts
 * it by 10px.
 */
@Composable
internal fun TextFieldLabel(
    state: TextInputState,
    label: String,
    labelOffsetY: Animatable<Float, AnimationVector1D>,
    labelScale: Animatable<Float, AnimationVector1D>,
    reference: ConstrainedLayoutReference,
    scope: ConstraintLayoutScope
) {
    Text(
        text = label,
        color = state.labelColor,
        fontSize = (12 * labelScale.value).sp,
        style = EcomThemeProvider.typography.mbCaptionText,
        modifier = with(scope) {
            Modifier
                .constrainAs(reference) {
                    top.linkTo(parent.top, margin = 6.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                }
        }
            .offset { IntOffset(0, labelOffsetY.value.toInt()) }
            .addIdForUiTests("billing_address_text_field_label")
    )
}

/**
 * Keeps its own TextFieldValue so cursor and selection survive edits, but reports only the text to
 * onValueChange. Its end margin depends on whether the state has an error.
 */
@Composable
private fun TextFieldInput(
    state: TextInputState,
    input: String,
    interactionSource: MutableInteractionSource,
    keyboardType: KeyboardType,
    onValueChange: (String) -> Unit,
    onFocus: (FocusState) -> Unit,
    reference: ConstrainedLayoutReference,
    scope: ConstraintLayoutScope
) {
    // 48dp leaves room at the end for the error icon while the state has an error; otherwise 16dp.
    val endMargin = if (state.hasError) 48.dp else 16.dp
    // Seeded from input on first composition and updated when the caller changes input. Holding
    // a TextFieldValue keeps cursor and selection across edits.
    var textFieldValue by remember {
        mutableStateOf(TextFieldValue(text = input))
    }
    // Typed edits already match input after the caller echoes them back, so the check stops them
    // from resetting the value. copy keeps the current selection when the caller replaces the text
    // from outside.
    LaunchedEffect(input) {
        if (textFieldValue.text != input) textFieldValue = textFieldValue.copy(text = input)
    }

    val density = LocalDensity.current
    // 16sp is converted through pixels, so it grows with the font scale. It gives 16dp at scale
    // 1.0 and 20.8dp at 1.3, which makes start margins of 22dp and 26.8dp.
    val baseStartPadding = with(density) { 16.sp.toPx().toDp() }
    // Start margin of the text: 16sp in dp plus 6dp
    val toEndPadding = baseStartPadding + 6.dp

    DisableSoftKeyboard {
        // The new value is stored locally before onValueChange runs, so the cursor position holds
        // although the caller sees only text. The field is disabled only when the state equals
        // TextInputState.Disabled.
        BasicTextField(
            value = textFieldValue,
            onValueChange = {
                textFieldValue = it
                onValueChange(it.text)
            },
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            enabled = state != TextInputState.Disabled,
            interactionSource = interactionSource,
            modifier = with(scope) {
                Modifier.constrainAs(reference) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, margin = toEndPadding)
                    end.linkTo(parent.end, margin = endMargin)
                    // Fills the width between the start margin and endMargin, so text stops before
                    // the error icon area.
                    width = Dimension.fillToConstraints
                }
            }.onFocusChanged(onFocus)
        )
    }
}

/**
 * Stretches the image for state.borderRes over the whole layout with FillBounds. The image is
 * loaded through Coil's async painter, so the border drawn is whatever borderRes the current
 * TextInputState gives.
 */
@Composable
internal fun TextFieldBorder(
    state: TextInputState,
    reference: ConstrainedLayoutReference,
    scope: ConstraintLayoutScope
) {
    Image(
        painter = rememberAsyncImagePainter(model = state.borderRes),
        contentDescription = "background_image_border",
        contentScale = ContentScale.FillBounds,
        modifier = with(scope) {
            Modifier
                .constrainAs(reference) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
        }
    )
}

/**
 * Adds nothing when function is null. Otherwise it lays a fully transparent clickable Box over the
 * field, ending endMargin from the end, so a tap calls function(true) instead of focusing the
 * text. With an error, the 48dp margin leaves the error icon uncovered and tappable. Clicks are
 * off while the state is Disabled.
 */
@Composable
internal fun PickerBox(
    state: TextInputState,
    function: ((Boolean) -> Unit)? = null,
    reference: ConstrainedLayoutReference,
    scope: ConstraintLayoutScope
) {
    function?.let {
        val endMargin = if (state.hasError) 48.dp else 16.dp
        Box(modifier = with(scope) {
            Modifier
                .constrainAs(reference) {
                    top.linkTo(parent.top, margin = 0.dp)
                    bottom.linkTo(parent.bottom, margin = 0.dp)
                    start.linkTo(parent.start, margin = 0.dp)
                    end.linkTo(parent.end, margin = endMargin)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
        }
            .alpha(0f)
            .clickable(
                enabled = state != TextInputState.Disabled,
                onClick = {
                    function(true)
                }
            )
            .addIdForUiTests("billing_address_date_picker")
        )
    }
}

/**
 * While state.hasError, fades in two boxes. The first is a tap target 12dp in from the top, bottom
 * and end; its height fills that space and aspectRatio(1f) makes it square, and its click sets
 * showErrorToast. The second box is placed just before the first.
 */
@Composable
internal fun ErrorIcon(
    state: TextInputState,
    showErrorToast: MutableState<Boolean>,
    reference: ConstrainedLayoutReference,
    reference1: ConstrainedLayoutReference,
    scope: ConstraintLayoutScope
) {
    with(scope) {
        AnimatedVisibility(
            visible = state.hasError,
            enter = fadeIn(),
            exit = fadeOut(),
            modifier = Modifier
                .constrainAs(reference1) {
                    top.linkTo(parent.top, margin = 12.dp)
                    bottom.linkTo(parent.bottom, margin = 12.dp)
                    end.linkTo(parent.end, margin = 12.dp)
                    height = Dimension.fillToConstraints
                }
        ) {
            // Tapping the icon shows the error text as a toast
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .clickable { showErrorToast.value = true }
            )
        }

        AnimatedVisibility(
            visible = state.hasError,
            enter = fadeIn(),
            exit = fadeOut(),
            modifier = Modifier
                .constrainAs(reference) {
                    top.linkTo(parent.top, margin = 12.dp)
                    bottom.linkTo(parent.bottom, margin = 12.dp)
                    // Anchored 12dp before reference1, so this box moves with the tap target. It
                    // has no content and no click handler.
                    end.linkTo(reference1.start, margin = 12.dp)
                    height = Dimension.fillToConstraints
                }
        ) {
            Box(modifier = Modifier.fillMaxHeight())
        }
    }
}
