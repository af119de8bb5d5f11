/*
 * Builds the constraint layout for a text info item: an optional prefix row pinned to the parent's
 * top start, the item text placed after the prefix, and an optional clickable info icon placed at
 * the text's top end. Each invocation first updates the shared tracking state. It then resets the
 * scope and creates new refs, so only this pass's constraints remain. After the children are
 * declared, it remembers a ConstraintLayoutSideEffect built from the scope, the start and end
 * states and the channel, and registers it with SideEffect.
 */
package com.ixtatia.mycar.screen.shared.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Int>,
    private val end: MutableState<Int>,
    private val itemPrefix: String?,
    private val infoIconAction: ((scope: CoroutineScope, item: SectionItem.TextInfoDialog) -> Unit)?,
    private val item: SectionItem.TextInfoDialog,
    private val coroutineScope: CoroutineScope
) {
    @Suppress("DestructuringDeclarationWithTooManyEntries")
    @Composable
    operator fun invoke() {
        // Writes contentTracker on every composition of this content.
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source already set elsewhere is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the refs and constraints from the previous composition before new refs are
        // created, so ids and links never pile up across recompositions.
        scope.reset()
        // All three refs are created even when the prefix or icon is left out, because the text
        // always links its start to prefixRef.end.
        val (prefixRef, iconRef, textRef) = scope.createRefs()
        if (itemPrefix != null) {
            Row(
                modifier = with(scope) {
                    Modifier.constrainAs(prefixRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Body1(text = itemPrefix)
                Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingTiny))
            }
        }
        if (infoIconAction != null) {
            Box(
                modifier = with(scope) {
                    Modifier.constrainAs(iconRef) {
                        // The icon follows the text's end edge and shares its top, so a longer
                        // text pushes the icon further right.
                        top.linkTo(textRef.top)
                        start.linkTo(textRef.end)
                    }
                },
                contentAlignment = Alignment.TopStart
            ) {
                // A click passes the constructor's coroutineScope and this same item to the
                // action.
                Icon(
                    modifier = Modifier.clickable { infoIconAction.invoke(coroutineScope, item) },
                    painter = painterResource(id = R.drawable.ic_info_blue_20dp),
                    contentDescription = null,
                    tint = AppTheme.colors.accentPrimary
                )
            }
        }
        // The end padding sits inside the constrained bounds, so the icon attached to textRef.end
        // starts after that padding.
        Body1(
            text = item.value,
            modifier = with(scope) {
                Modifier
                    .padding(end = AppTheme.dimensions.paddingDefault)
                    .constrainAs(textRef) {
                        start.linkTo(prefixRef.end)
                        top.linkTo(parent.top)
                    }
            }
        )
        // Keyed on scope and channel only, so the same instance survives recompositions until one
        // of them changes, and new start or end state objects alone do not rebuild it.
        val sideEffectState =
            remember(scope, channel) {
                ConstraintLayoutSideEffect(scope, start, end, channel)
            }
        // SideEffect runs the remembered instance after every successful composition.
        SideEffect(sideEffectState)
    }
}
