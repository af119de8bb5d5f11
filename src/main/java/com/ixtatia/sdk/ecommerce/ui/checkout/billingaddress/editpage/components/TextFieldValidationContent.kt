/*
 * Composes the content of a ConstraintLayout that forms a validated text field: a border, the text
 * input, a floating label, an error icon with its dialog anchor, and a picker box, all placed by
 * references from one scope. Each pass first marks content emission through contentTracker and
 * compositionSource, then resets the scope and builds the children inside a replace group. After
 * composition, a side effect runs a remembered ConstraintSetCapture. That capture seeds the shared
 * start and end constraint states once and later sends new sets to the channel.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.input.KeyboardType
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

@Suppress("LongMethod")
class TextFieldValidationContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val textInputState: MutableState<TextInputState>,
    private val input: String,
    private val intSource: MutableInteractionSource,
    private val keyboardType: KeyboardType,
    private val onValueChange: (String) -> Unit,
    private val errorText: String,
    private val isEnabled: Boolean,
    private val labelOffsetY: Animatable<Float, AnimationVector1D>,
    private val labelScale: Animatable<Float, AnimationVector1D>,
    private val coroutineScope: CoroutineScope,
    private val label: String,
    private val showDialog: MutableState<Boolean>,
    private val showDatePicker: (Any?) -> Unit
) : @Composable ((Composer, Int) -> Unit) {

    // non public function
    @Composable
    private fun emitContent(content: @Composable () -> Unit) {
        contentTracker.value = Unit
        // compositionSource changes only from Unknown to Content; any other value already set is
        // left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        content()
    }

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Same skip rule as in TextFieldInputContent: the body runs unless the low two bits of
        // changed equal 0b0010 while the composer is skipping.
        if (changed and 0b0011 != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -74958949,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> " +
                        "(ConstraintLayout.kt:371)"
                )
            }
            this.emitContent {
                // The scope is reset before createRefs, so the six references below are created
                // again on each run of this block.
                scope.reset()
                // Must be closed by endReplaceGroup after the last child, before the SideEffect is
                // registered.
                composer.startReplaceGroup(414393705)
                val (inputRef, labelRef, borderRef, endPickerIconRef, endErrorIconRef, endDialogRef) = scope.createRefs()
                TextFieldBorder(textInputState.value, borderRef, scope)
                TextFieldInput(
                    textInputState = textInputState.value,
                    input = input,
                    intSource = intSource,
                    keyboardType = keyboardType,
                    onValueChange = onValueChange,
                    handleValueChange =
                    remember(input, errorText, isEnabled, labelOffsetY, labelScale, coroutineScope) {
                        // Rebuilt only when one of the remember keys changes. textInputState is
                        // not a key, but it is passed as the MutableState itself, so every rebuilt
                        // handler shares the same state object.
                        TextFieldValidationInputHandler(
                            textInputState = textInputState,
                            input = input,
                            errorText = errorText,
                            isEnabled = isEnabled,
                            labelOffsetY = labelOffsetY,
                            labelScale = labelScale,
                            scope = coroutineScope
                        )
                    },
                    constraintLayoutReference = inputRef,
                    scope = scope
                )
                TextFieldLabel(
                    textInputState = textInputState.value,
                    label = label,
                    labelOffsetY = labelOffsetY,
                    labelScale = labelScale,
                    constraintLayoutReference = labelRef,
                    scope = scope
                )
                // Takes two references, one for the icon and one for its dialog.
                ErrorIcon(
                    textInputState = textInputState.value,
                    showDialog = showDialog,
                    endErrorIconRef = endErrorIconRef,
                    endDialogRef = endDialogRef,
                    scope = scope
                )
                PickerBox(
                    state = textInputState.value,
                    showDatePicker = showDatePicker,
                    endPickerIconRef = endPickerIconRef,
                    scope = scope,
                )

                composer.endReplaceGroup()

                // SideEffect runs the capture after each successful composition of this block.
                // Keying remember on scope and channel keeps one capture object, holding start and
                // end, until either of them changes. Its first run fills both states with the same
                // set; later runs only send to the channel.
                SideEffect(
                    remember(scope, channel) {
                        ConstraintSetCapture(
                            scope,
                            start,
                            end,
                            channel
                        )
                    }
                )
                // The trace end sits inside the emitContent lambda; the trace start sits outside
                // it, so the pair holds only because emitContent always calls its content.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
