/*
 * Renders a row of one-character boxes for entering a PIN whose length comes from inputLength,
 * with optional info text above and supporting text below. A remembered list holds one string per
 * box and is the shared source that each box's own char state copies from. inputCount tracks how
 * many boxes are filled and decides when onPinEntered fires. Focus moves forward after a typed
 * digit and back on Backspace through one FocusRequester per box, while focusedIndex drives border
 * colour and placeholders. The pinValue and clearText effects overwrite the list from outside, and
 * most edits report the joined PIN through onTextChangeListener.
 */
package com.branovex.mbuidesignkit.widgets.formelements

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBPinInputLength
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x9
import com.branovex.mbuidesignkit.utils.applyOpacity
import com.branovex.mbuidesignkit.utils.isNotNullOrBlank
import com.branovex.mbuidesignkit.widgets.formelements.styles.getTextFieldBorderColor

private const val PIN_ZEROTH_INDEX = 0
private const val PIN_ONE_OFFSET = 1
private const val PIN_MARGIN_COUNT = 2
/**
 * Each box holds one character; this size is used both to split pinValue into slots and to sort
 * onValueChange input into single, overlong and empty cases.
 */
private const val PIN_MAX_CHAR = 1
private const val INPUT_COUNT_ZERO = 0
/**
 * Length in milliseconds of the linear border colour transition when focus or error state changes.
 */
private const val BORDER_ANIMATION_DURATION = 300

@Composable
fun MBPinTextField(
    pinValue: String,
    inputLength: MBPinInputLength,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    enabled: Boolean = true,
    onPinEntered: ((String) -> Unit)? = null,
    onLastPinEntered: (() -> Unit)? = null,
    onTextChangeListener: ((String) -> Unit)? = null,
    deletePressedWhileEmptyListener: (() -> Unit)? = null,
    focusFirstOnStart: Boolean = false,
    focusLastOnStart: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    clearText: Boolean = false,
    properties: TextProperties = MBTextFieldDefaults.textProperties(),
    isError: Boolean = false,
    onPinTextCleared: (() -> Unit)? = null
) {

    // Returning before any remember call means no state survives while hidden; when shown again
    // the slots start empty until the pinValue effect refills them.
    if (!visible) return

    val textFieldCount = inputLength.value
    // A plain list, not snapshot state, so writing to it does not by itself cause recomposition.
    // It is sized once from the first inputLength because remember has no key.
    val pinValues = remember {
        MutableList(textFieldCount) { "" }
    }
    // Count of filled boxes as kept by the handlers below; it rises on a typed digit and falls on
    // a cleared one, and reaching textFieldCount triggers onPinEntered.
    var inputCount by remember { mutableIntStateOf(INPUT_COUNT_ZERO) }
    val elevation = MBUnit_x9
    val padding = MBUnit_x2
    val focusRequesters = remember {
        List(textFieldCount) { FocusRequester() }
    }
    // -1 means no box has gained focus yet, so no border is highlighted and every box shows its
    // placeholder.
    var focusedIndex by remember { mutableIntStateOf(-1) }

    // Pads the split value with empty slots up to the box count, e.g. with 4 boxes and pinValue
    // "12" the list becomes ["1","2","",""] and inputCount becomes 2.
    LaunchedEffect(pinValue) {
        val newPinValues = pinValue.chunked(PIN_MAX_CHAR) + List(textFieldCount - pinValue.chunked(
            PIN_MAX_CHAR
        ).size) { "" }
        pinValues.clear()
        pinValues.addAll(newPinValues)
        inputCount = pinValue.chunked(PIN_MAX_CHAR).size
    }

    // Runs again whenever clearText changes, but only a true value empties the boxes, resets the
    // count, puts focus on the first box and reports an empty PIN.
    LaunchedEffect(clearText) {
        if (clearText) {
            pinValues.fill("")
            inputCount = INPUT_COUNT_ZERO
            focusedIndex = PIN_ZEROTH_INDEX
            focusRequesters[PIN_ZEROTH_INDEX].requestFocus()
            onTextChangeListener?.invoke("")
            onPinTextCleared?.invoke()
        }
    }

    // The LaunchedEffect keyed on Unit runs once while this branch stays in composition, so focus
    // is requested only on first appearance.
    if (focusFirstOnStart) {
        LaunchedEffect(Unit) {
            focusRequesters[PIN_ZEROTH_INDEX].requestFocus()
        }
    }

    if (focusLastOnStart) {
        LaunchedEffect(Unit) {
            focusRequesters[inputLength.value - PIN_ONE_OFFSET].requestFocus()
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ShowInfoText(
            properties.infoText,
            isMandatory = properties.isMandatory,
        )
        Row(
            modifier = Modifier
                .widthIn(max = (elevation + padding * PIN_MARGIN_COUNT) * textFieldCount)
                .height(MBThemeProvider.shape.pinTextFieldHeight)
                .applyOpacity(enabled),
            horizontalArrangement = Arrangement.spacedBy(padding),
            verticalAlignment = Alignment.Top,
        ) {
            for (index in 0 until textFieldCount) {
                // The last box has no successor, so nextIndex stays on itself and focus does not
                // move past the end; prevIndex likewise stays on the first box.
                val nextIndex = if (index == textFieldCount - PIN_ONE_OFFSET) index else index + PIN_ONE_OFFSET
                val prevIndex = if (index == PIN_ZEROTH_INDEX) PIN_ZEROTH_INDEX else index - PIN_ONE_OFFSET
                val textValue = pinValues[index]
                // Each box keeps its own text state, seeded from its slot; the effect below copies
                // the slot back in when it differs on a later recomposition, such as after the
                // pinValue or clearText effects.
                var char by remember { mutableStateOf(textValue) }
                val focusColor: Color by animateColorAsState(targetValue = getTextFieldBorderColor(index == focusedIndex, isError), animationSpec = tween(
                    durationMillis = BORDER_ANIMATION_DURATION,
                    easing = LinearEasing
                ))
                LaunchedEffect(pinValues[index]) {
                    char = pinValues[index]
                }
                val pinTextFieldBaseModifier = Modifier
                    .width(MBThemeProvider.shape.pinTextFieldWidth)
                    .height(MBThemeProvider.shape.pinTextFieldHeight)
                    .clip(MBThemeProvider.shape.textFieldShape)
                    .background(MBThemeProvider.colorScheme.textFieldBackground, MBThemeProvider.shape.textFieldShape)
                    .focusRequester(focusRequesters[index])
                    .border(
                        width = MBThemeProvider.shape.textFieldBorderWidth,
                        color = if (MBUIDesignKit.isDefaultTheme()) getBorderColor(focusedIndex == index) else focusColor,
                        shape = MBThemeProvider.shape.textFieldShape
                    )
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // Only gaining focus is recorded; losing it leaves the index as is
                            // until another box takes focus.
                            focusedIndex = index
                        }
                    }
                    .onKeyEvent { event ->
                        if (event.key == Key.Backspace) {
                            // Focus moves back first, then this box is cleared, so one Backspace
                            // both empties the current box and steps to the previous one.
                            focusRequesters[prevIndex].requestFocus()
                            // A cleared digit leaves the count, so the next digit typed is counted
                            // and reported again.
                            if (pinValues[index].isNotEmpty()) inputCount--
                            pinValues[index] = ""
                            char = ""
                            // Call the deletePressedWhileEmptyListener when backspace is pressed on the first character box
                            if (char.isEmpty() && index == PIN_ZEROTH_INDEX) {
                                deletePressedWhileEmptyListener?.invoke()
                            }
                            // Returning true marks the Backspace as handled; all other keys return
                            // false and pass on.
                            true
                        } else {
                            false
                        }
                    }

                BasicTextField(
                    visualTransformation = visualTransformation,
                    value = char,
                    onValueChange = { value ->
                        if (value.length <= PIN_MAX_CHAR && value.isNotEmpty()) {
                            char = value
                            pinValues[index] = value
                            // Once every box counts as filled, further single-character input
                            // still updates the box but returns early, skipping the counters,
                            // focus move and onTextChangeListener.
                            if (inputCount < textFieldCount) {
                                inputCount++
                                focusRequesters[nextIndex].requestFocus()
                                if (inputCount == textFieldCount) {
                                    // With 4 boxes and 3 already filled, typing the fourth digit
                                    // raises inputCount to 4 and sends the joined PIN, e.g.
                                    // "1234".
                                    onPinEntered?.invoke(getEnteredPin(pinValues))
                                }
                                // onLastPinEntered fires only when the digit lands in the last box
                                // and the earlier boxes hold at least one non-blank character
                                // together.
                                if (index == textFieldCount - PIN_ONE_OFFSET && getEnteredPin(
                                        pinValues.dropLast(PIN_ONE_OFFSET).toMutableList()
                                    ).isNotNullOrBlank()
                                ) {
                                    onLastPinEntered?.invoke()
                                }
                            } else {
                                return@BasicTextField
                            }
                        } else if (value.length > PIN_MAX_CHAR) {
                            // A box that already holds a character receives its old text plus the
                            // new key, in either order; the new character is taken from whichever
                            // side is not the old one.
                            val connectedCharacter = value.last().toString()
                            val duplicatedCharacter = char

                            // E.g. old "5" and value "75": the last character matches the old one,
                            // so the first, "7", is kept; for value "57" the old "5" is removed,
                            // leaving "7". The box stays filled, so inputCount is unchanged.
                            val mutatedStringValue = if (connectedCharacter == duplicatedCharacter) {
                                value.first().toString()
                            } else {
                                value.replace(duplicatedCharacter, "")
                            }
                            char = mutatedStringValue
                            pinValues[index] = mutatedStringValue
                            focusRequesters[nextIndex].requestFocus()
                        } else if (value.isEmpty() && index < textFieldCount) {
                            // Deleting through the text field itself empties the slot and lowers
                            // the count so the next typed digit counts again.
                            char = value
                            pinValues[index] = value
                            inputCount--
                        }
                        onTextChangeListener?.invoke(getEnteredPin(pinValues))
                    },
                    modifier = pinTextFieldBaseModifier,
                    enabled = enabled,
                    textStyle = getPinFieldTextStyle(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = if (index == textFieldCount - PIN_ONE_OFFSET) ImeAction.Done else ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions.Default,
                    cursorBrush = SolidColor(MBThemeProvider.colorScheme.accentPrimary),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        TextFieldDefaults.DecorationBox(
                            value = char,
                            innerTextField = innerTextField,
                            enabled = enabled,
                            singleLine = true,
                            visualTransformation = VisualTransformation.None,
                            interactionSource = remember { MutableInteractionSource() },
                            isError = false,
                            placeholder = {
                                if (focusedIndex != index) {
                                    // PIN placeholder
                                    PinPlaceholder()
                                }
                            },
                            colors = getPinTextFieldColors(),
                            contentPadding = getPinTextFieldPadding(),
                        )
                    },
                )
            }
        }
        // Supporting text is passed through getSupportingText, which drops it in the default
        // theme, while isError is still forwarded.
        ShowSupportingText(getSupportingText(supportingText = properties.supportingText), setError = isError)
    }
}

/**
 * Empty slots add nothing, so ["1","","3"] joins to "13"; callers cannot tell gaps from a shorter
 * PIN.
 */
private fun getEnteredPin(pinValues: List<String>): String {
    return pinValues.joinToString("")
}

private fun getSupportingText(supportingText: String?): String? {
    // In the default theme supporting text is always suppressed, whatever the caller passed.
    return if (MBUIDesignKit.isDefaultTheme()) null else supportingText
}

@Composable
private fun getBorderColor(focused: Boolean): Color {
    return if (focused) {
        MBThemeProvider.colorScheme.accentPrimary
    } else {
        MBThemeProvider.colorScheme.inputFieldBorderColor
    }
}

@Composable
private fun getPinTextFieldPadding(): PaddingValues {
    // Inner padding for the Material decoration box around each single character.
    return PaddingValues(
        horizontal = MBUnit_x1,
        vertical = MBUnit_x1_5
    )
}
