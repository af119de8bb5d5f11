/*
 * Lays out the read-more modal inside a ConstraintLayout. The header is at the top with a divider
 * below it. The description fills the space between the divider and a 56dp bottom bar pinned to
 * the bottom, and a 16dp shadow strip sits just above that bar. Each child gets a remembered
 * constraint block, applied through constrainAs on the one shared ConstraintLayoutScope. After
 * each composition, a SideEffect runs ReadMoreConstraintSetAction. That action copies the scope's
 * constraints into start and end on the first run, and sends later copies through channel.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageHeader
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageItemDivider
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

// Content of the read-more ConstraintLayout: header, divider, description, shadow and bottom bar.
internal class ReadMoreConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val constraintLayoutScope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val modalTitle: String,
    private val isSubLeafPage: Boolean,
    private val onCancel: () -> Unit,
    val description: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The whole group is skipped only when the low changed bits equal 0b10 and the composer
        // allows skipping; any other combination recomposes the content.
        if ((changed and 0b0011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace start and end are paired, and each runs only while a trace is in progress.
            if (isTraceInProgress()) {
                traceEventStart(
                    -74958949,
                    changed,
                    -0x1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            contentTracker.value = Unit
            // The source is set to Content only while it is still Unknown, so a value set earlier
            // is never overwritten here.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // Resetting before createRefs means refs and constraints are rebuilt from scratch on
            // each pass instead of adding to those from the previous pass.
            constraintLayoutScope.reset()
            val scope = constraintLayoutScope
            val coroutineScope = rememberCoroutineScope()
            // The five refs are taken in a fixed order: header, divider, body, shadow, footer.
            val (headerRef, dividerRef, bodyRef, shadowRef, footerRef) = constraintLayoutScope.createRefs()
            val modifier = Modifier
            // This block has no keys, so it is built once: the header is pinned to the top and
            // matches the parent's width.
            val constraints = remember<ConstrainScope.() -> Unit> {
                {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    width = Dimension.matchParent
                    height = Dimension.wrapContent
                }
            }
            // The header's cancel launches onCancel on the composition's coroutine scope and is
            // rebuilt only when that scope or onCancel changes. The bottom bar gets onCancel
            // directly.
            val onHeaderCancel = remember<() -> Unit>(coroutineScope, onCancel) {
                { coroutineScope.launch { onCancel() } }
            }
            LeafPageHeader(modalTitle,
                with(scope) { modifier.constrainAs(headerRef, constraints) },
                isSubLeafPage = isSubLeafPage,
                autoClose = true,
                onCancel = onHeaderCancel)
            val modifier1 = Modifier
            val constraints1 = remember<ConstrainScope.() -> Unit>(headerRef) {
                {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(headerRef.bottom)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                }
            }
            LeafPageItemDivider(with(scope) { modifier1.constrainAs(dividerRef, constraints1) })
            val modifier2 = Modifier
            // The body is anchored between the divider's bottom and the footer's top. With
            // preferredWrapContent, it wraps its text but is held within those two anchors, so a
            // long description cannot grow past the bar.
            val constraints2 = remember<ConstrainScope.() -> Unit>(dividerRef, footerRef) {
                {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(dividerRef.bottom)
                    bottom.linkTo(footerRef.top)
                    width = Dimension.matchParent
                    height = Dimension.preferredWrapContent
                }
            }
            ReadMoreContentDetail(
                with(scope) { modifier2.constrainAs(bodyRef, constraints2) },
                description = description,
                isSubLeafPage = isSubLeafPage
            )
            val modifier3 = Modifier
            // Only the bottom is linked, to the footer's top, so the 16dp strip sits directly
            // above the bar.
            val constraints3 = remember<ConstrainScope.() -> Unit>(footerRef) {
                {
                    bottom.linkTo(footerRef.top)
                    width = Dimension.matchParent
                    height = Dimension.value(16.dp)
                }
            }
            BoxInnerShadow(
                with(scope) { modifier3.constrainAs(shadowRef, constraints3) },
            )
            val modifier4 = Modifier
            // The footer is pinned to the parent's bottom at a fixed 56dp. The body's bottom
            // anchor depends on this position.
            val constraints4 = remember<ConstrainScope.() -> Unit>(isSubLeafPage) {
                {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.wrapContent
                    height = Dimension.value(56.dp)
                }
            }
            BottomBar(
                with(scope) {
                    modifier4.constrainAs(
                        footerRef,
                        constraints4
                    )
                },
                stringResource(id = R.string.mystar_leafpage_oab_service_description_modal_close_label),
                onCancel = onCancel
            )
            // The action is remembered per scope and channel. SideEffect runs it only after the
            // composition succeeds, so it copies constraints after every constrainAs call above
            // has run.
            val set = remember(scope, channel) {
                ReadMoreConstraintSetAction(scope, start, end, channel)
            }
            SideEffect(set)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
