/*
 * Content lambda for a constraint-based search field with a floating label. If the field is
 * unfocused and empty, only the hint is shown in body style. Otherwise, the hint becomes an
 * accent-coloured caption constrained against the input box, which hosts innerTextField. After
 * laying out its children, each composition registers a ConstraintEffect with the scope, start,
 * end and channel.
 */
package com.ixtatia.ris.enterprise.shared.ui.compose.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Caption
import kotlinx.coroutines.channels.Channel

class SearchWidgetConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val hint: String,
    private val isFocused: State<Boolean>,
    private val searchInput: MutableState<String>,
    private val innerTextField: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // This writes the tracker that ConstraintMeasurePolicy reads, so each recomposition of
        // this content invalidates the layout's measurement.
        contentTracker.value = Unit
        // The source is set only while it is still Unknown, so later compositions never overwrite
        // it.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        with(scope) {
            // This clears the references left from the previous composition before createRefs
            // hands out the two new ones.
            reset()
            val paddingDefault = AppTheme.dimensions.paddingDefault
            val paddingSmall = AppTheme.dimensions.paddingSmall
            val (hintRef, inputRef) = scope.createRefs()
            // Example: unfocused with empty input shows the hint alone. Focusing the field, or
            // typing "a", switches to the caption plus the input box.
            if (!isFocused.value && searchInput.value.isEmpty()) {
                if (searchInput.value.isEmpty()) {
                    Body1(
                        hint,
                        Modifier.constrainAs(hintRef, remember(paddingDefault) { HintConstraint(paddingDefault) })
                            .fillMaxWidth(),
                        color = AppTheme.colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                } else {
                    Box(
                        Modifier.constrainAs(hintRef, remember { NoConstraint })
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) { innerTextField() }
                }
            } else {
                // The caption's constraint is keyed on inputRef as well as the padding, so it is
                // rebuilt whenever that reference changes.
                Caption(
                    hint,
                    Modifier.constrainAs(
                        hintRef,
                        remember(paddingSmall, inputRef) { CaptionConstraint(paddingSmall, inputRef) }
                    )
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max),
                    color = AppTheme.colors.accentPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Box(
                    Modifier.constrainAs(inputRef, remember(paddingSmall) { FieldConstraint(paddingSmall) })
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) { innerTextField() }
            }
            // The effect is keyed only on scope and channel. Start and end are passed as state
            // holders rather than read values.
            SideEffect(effect = remember(scope, channel) { ConstraintEffect(scope, start, end, channel) })
        }
    }
}
