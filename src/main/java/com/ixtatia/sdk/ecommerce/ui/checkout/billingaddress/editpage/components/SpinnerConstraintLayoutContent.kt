/*
 * Builds the content of a constraint-layout spinner field. Each run marks the composition source
 * as content if it is still unknown, resets the layout scope and places a border, label, expand
 * icon and dropdown against fresh references. The selected position lives in a shared int state
 * that the dropdown writes through a remembered callback, while text changes go to the caller's
 * onValueChange. After composition, the scope is either stored as both start and end or sent down
 * the channel.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel

class SpinnerConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val spinnerState: MutableState<SpinnerState>,
    private val label: String,
    private val options: Map<String, String>,
    private val isEnabled: Boolean,
    private val onValueChange: (String) -> Unit,
    private val selectedOptionPositionState: MutableIntState,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting before createRefs keeps references and constraints from the previous
        // composition from carrying over into this one.
        scope.reset()
        val (border, dropdown, labelRef, expandIcon) = scope.createRefs()
        SpinnerBorder(spinnerState.value, border, scope)
        TextFieldLabel(spinnerState.value, label, labelRef, scope)
        ExpandIcon(spinnerState, expandIcon, scope)
        // Reading intValue here subscribes this composition to the selected position, so a new
        // selection recomposes the content.
        val value = selectedOptionPositionState.intValue
        DropdownBox(
            spinnerState,
            options,
            isEnabled,
            value,
            remember { { position: Int -> selectedOptionPositionState.intValue = position } },
            onValueChange,
            dropdown,
            scope
        )
        // Hands the freshly built constraints over once the composition has been applied
        SideEffect {
            // If either slot is empty, both take the scope and nothing is sent. For example, when
            // start and end are both null, they both receive the scope, and the channel only gets
            // scopes from later runs. trySend does not suspend, and a scope the channel cannot
            // take is dropped.
            if (start.value == null || end.value == null) {
                start.value = scope
                end.value = scope
            } else {
                channel.trySend(scope)
            }
        }
    }
}
