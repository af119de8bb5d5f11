/*
 * Renders one selectable carrier option as a card that can expand to show an HTML hint and, when
 * the option needs it, a text input. EguiCarrierOption picks the shape and border from the
 * caller's expanded flag and wraps EguiCarrierOptionContent. That content always shows the label,
 * and shows the hint and EguiCarrierOptionInput only while expanded. Every user action leaves
 * through the single onEvent callback: a card tap as OptionSelectedEvent, typing as
 * InputValueChangedEvent and the keyboard Done key as Done. The input keeps its own
 * TextFieldValue, seeded once from the ui state, so the field does not re-read the state's input
 * on each recomposition.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.egui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.components.HtmlText
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.cards.DesignKitCard
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.ecomColors
import com.ixtatia.sdk.ecommerce.ui.theme.cardActive
import com.ixtatia.sdk.ecommerce.ui.theme.cardInActive
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.withInheritTextDirection
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import kotlinx.coroutines.launch

/**
 * The card never tracks expansion itself; the caller decides it. A tap sends the option key, or an
 * empty string when key is null, even if the card is already expanded.
 */
@Composable
internal fun EguiCarrierOption(
    eguiOptionUiState: EguiOptionUiState,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    onEvent: (UiEvent) -> Unit
) {
    val shape = if (expanded) {
        EcomThemeProvider.shape.cardActive
    } else {
        EcomThemeProvider.shape.cardInActive
    }
    val borderStroke = if (expanded) {
        val color = EcomThemeProvider.colorScheme.accentPrimary
        // Both gradient stops use the same color, so the 3 dp border is drawn in one solid accent
        // color through the brush overload.
        BorderStroke(width = 3.dp, brush = Brush.verticalGradient(
            0f to color,
            1f to color
        ))
    } else {
        BorderStroke(width = 1.dp, color = EcomThemeProvider.colorScheme.grey3)
    }
    // Because the hint and input appear or vanish with expanded, animateContentSize smooths the
    // height change over 150 ms.
    DesignKitCard(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(
                animationSpec = tween(
                    durationMillis = 150,
                    easing = EcomThemeProvider.easings.easeOut
                )
            ),
        shape = shape,
        border = borderStroke,
        onClick = remember(eguiOptionUiState, onEvent) {
            { onEvent(UiEvent.OptionSelectedEvent(eguiOptionUiState.key ?: "")) }
        }
    ) {
        EguiCarrierOptionContent(
            eguiOptionUiState = eguiOptionUiState,
            expanded = expanded,
            onEvent = onEvent,
            modifier = Modifier.padding(16.dp)
        )
    }
}

@Composable
internal fun EguiCarrierOptionContent(
    eguiOptionUiState: EguiOptionUiState,
    expanded: Boolean,
    onEvent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        DesignKitText(
            text = eguiOptionUiState.label ?: "",
            style = MBTextStyle.SUBTITLE2
        )
        // When collapsed, the input leaves composition, which discards its local text, its focus
        // flag and its coroutine scope.
        if (expanded) {
            HtmlText(
                htmlString = eguiOptionUiState.hintText ?: "",
                modifier = Modifier.padding(top = 8.dp),
                textStyle = EcomThemeProvider.typography.mbBody2Text
            )
            if (eguiOptionUiState.requiresInput) {
                EguiCarrierOptionInput(
                    eguiOptionUiState = eguiOptionUiState,
                    onEvent = onEvent
                )
            }
        }
    }
}

@Composable
private fun EguiCarrierOptionInput(
    eguiOptionUiState: EguiOptionUiState,
    onEvent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val manager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    // Starts false on each fresh entry into composition, so re-expanding an option asks for focus
    // again.
    var hadInitialFocus by remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Has no remember keys, so text and selection are read once. Later changes to
        // eguiOptionUiState.input are ignored while the field stays composed. With no saved
        // selection the caret goes to the end; for input "AB12" that is TextRange(4).
        var inputValue by remember {
            mutableStateOf(
                TextFieldValue(
                    text = eguiOptionUiState.input,
                    selection = eguiOptionUiState.inputSelection ?: TextRange(eguiOptionUiState.input.length)
                )
            )
        }
        // Local state is updated before the event, so the keystroke shows at once. The whole
        // TextFieldValue is forwarded, selection included.
        OutlinedTextField(
            value = inputValue,
            onValueChange = { newState ->
                inputValue = newState
                onEvent(
                    UiEvent.InputValueChangedEvent(newState)
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .focusRequester(focusRequester),
            placeholder = {
                DesignKitText(
                    text = eguiOptionUiState.placeholder ?: "",
                    style = MBTextStyle.BODY,
                    color = EcomThemeProvider.colorScheme.grey2_Alpha
                )
            },
            colors = TextFieldDefaults.ecomColors(),
            textStyle = EcomThemeProvider.typography.mbBodyText.withInheritTextDirection(),
            isError = eguiOptionUiState.showValidationError,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = {
                    onEvent(UiEvent.Done)
                    coroutineScope.launch {
                        manager.clearFocus()
                        softwareKeyboardController?.hide()
                    }
                }
            ),
        )
    }
    // Request focus only once, when the input is first shown
    LaunchedEffect(hadInitialFocus) {
        // Setting the flag to true restarts the effect because it is the key, but this check stops
        // a second focus request.
        if(!hadInitialFocus){
            hadInitialFocus = true
            focusRequester.requestFocus()
        }
    }
    // Driven by the same showValidationError flag as isError, so the red field state and the
    // warning caption appear and disappear together. The caption is emitted after the field's
    // Column, outside its padding.
    AnimatedVisibility(visible = eguiOptionUiState.showValidationError) {
        DesignKitText(
            text = eguiOptionUiState.validationErrorMessage ?: "",
            style = MBTextStyle.CAPTION,
            color = EcomThemeProvider.colorScheme.statusWarning,
            modifier = Modifier
                .padding(top = 8.dp)
        )
    }
}

/**
 * Shows the expanded state with an empty input, the caret at the start and a no-op event handler,
 * so taps and typing have no effect beyond the field's own text.
 */
@Composable
private fun EguiCarrierOptionPreview() {
    EcomPreview(
        backgroundColor = { EcomThemeProvider.colorScheme.surface1 }
    ) {
        EguiCarrierOption(
            expanded = true,
            eguiOptionUiState = EguiOptionUiState(
                label = "Parcel",
                key = "394:1244:12",
                input = "",
                inputSelection = TextRange.Zero,
                hintText = "lorem ipsum dolor set",
                placeholder = "Enter something nice",
                validationErrorMessage = "Invalid price",
            ),
            onEvent = {}
        )
    }
}
