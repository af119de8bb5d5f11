/*
 * Composes the product detail sheet inside a constraint layout scope as a header, divider, list,
 * inner shadow and bottom bar, each pinned with constraints. Each composition resets the scope and
 * rebuilds these constraints. A side effect then snapshots them as a raw constraint set that
 * either seeds the start and end states or is passed on through the channel.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageHeader
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageItemDivider
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@Composable
internal fun ProductDetailContentLayout(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    modalTitle: String, onCancel: () -> Unit,
    title: String, price: String, description: String,
    optionalItems: List<OptionalActionUi>,
    toggleOptionalActionSelection: (OptionalActionUi) -> Unit,
    onShowMoreClick: (OptionalActionUi) -> Unit,
    onSave: () -> Unit
) = with(scope) {
    // Writes the shared tracker state each time this content composes; the value itself carries no
    // data.
    contentTracker.value = Unit
    // Only an unset source is switched to Content, so a source already set elsewhere is kept.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clears the previous pass's constraints so the refs and links below are built fresh on every
    // composition.
    reset()
    val coroutineScope = rememberCoroutineScope()
    val (headerRef, itemDividerRef, list, boxShadow, bottomRef) = createRefs()
    // The close click calls onCancel in a coroutine tied to this composition.
    LeafPageHeader(
        title = modalTitle, modifier = Modifier.constrainAs(headerRef) {
            this.start.linkTo(parent.start)
            this.end.linkTo(parent.end)
            top.linkTo(parent.top)
            width = Dimension.matchParent
            height = Dimension.wrapContent
        }, false, true, onCloseClick = { coroutineScope.launch { onCancel() } }
    )
    LeafPageItemDivider(modifier = Modifier.constrainAs(itemDividerRef) {
        this.start.linkTo(parent.start)
        this.end.linkTo(parent.end)
        top.linkTo(headerRef.bottom)
        width = Dimension.wrapContent
        height = Dimension.wrapContent
    })
    // Top on the divider, bottom on the bar and fillToConstraints stretch the list to the gap
    // between them. For example, with a 60-high header, a 1-high divider and the bar's top at 720,
    // the list is 720 - 61 = 659 high.
    ProductDetailContentList(modifier = Modifier.constrainAs(list) {
        this.start.linkTo(parent.start)
        this.end.linkTo(parent.end)
        top.linkTo(itemDividerRef.bottom)
        bottom.linkTo(bottomRef.top)
        width = Dimension.matchParent
        height = Dimension.fillToConstraints
    }, title, price, description, optionalItems, toggleOptionalActionSelection, onShowMoreClick)
    // The constraint block is built from the bottom bar's ref, so the shadow is placed relative to
    // that bar.
    BoxInnerShadow(
        modifier = Modifier.constrainAs(
            ref = boxShadow, constrainBlock =
            ProductDetailContentBoxShadowConstraints(bottomBar = bottomRef)
        )
    )
    BottomBar(
        modifier = Modifier.constrainAs(
            ref = bottomRef,
            constrainBlock = ProductDetailContentBottomBarConstraints
        ), onSave = onSave
    )
    // The first constraint set seeds both states; later ones are sent through the channel.
    SideEffect {
        // Cloning snapshots the current constraints, so a later reset of the container does not
        // alter a set already stored or sent.
        val constraintSet = RawConstraintSet(containerObject.clone())
        // Once both states hold a set, new snapshots go to the channel; trySend does not suspend,
        // so the side effect never waits for a receiver.
        if (start.value != null && end.value != null) {
            channel.trySend(constraintSet)
            return@SideEffect
        }
        // On the first pass both states get the same set, so start and end stay identical until a
        // later set arrives.
        start.value = constraintSet
        end.value = start.value
    }
}
