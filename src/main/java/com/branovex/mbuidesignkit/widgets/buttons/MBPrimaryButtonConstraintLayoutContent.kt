/*
 * Builds the constraint-layout content of the primary button on each composition pass. It creates
 * two references and places the button body under a provider that sets the ripple configuration to
 * NoRippleConfiguration. It then adds a gradient background Box whose constraints depend on the
 * body's reference. All button inputs pass unchanged into MBPrimaryButtonPlacementSource, while
 * enabledState and buttonStyle also pick the background color and shape. After composition, a
 * remembered side effect wraps the scope's container in a RawConstraintSet. The first set fills
 * the shared start and end states, and later sets go to the channel.
 */
package com.branovex.mbuidesignkit.widgets.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyleSDK
import kotlinx.coroutines.channels.Channel

/**
 * invoke reads only these captured fields, so new button inputs reach the content only through a
 * new instance.
 */
class MBPrimaryButtonConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val focusRequester: FocusRequester,
    private val enabledState: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val buttonStyle: MBCommonButtonStyleSDK,
    private val displaySize: DisplaySize,
    private val onClick: () -> Unit,
    private val isFocusedDelegate: State<Boolean>,
    private val text: String,
    private val icon: MBIcon,
    private val isProcessing: Boolean,
    private val showTextWithLoader: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        sourceInformation(p1, "C381@17480L14,383@17562L681,383@17551L692:ConstraintLayout.kt#fysre8")
        // Bits 0 and 1 of p2 equal to 2 with a skipping composer mean nothing changed, so the
        // group is skipped. For example, p2 = 2 gives 2 and skips, while p2 = 3 gives 3 and runs.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -74958949,
                p2,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
        }
        // Writes the shared tracker on every pass that is not skipped, so its readers can observe
        // that the content ran.
        contentTracker.value = Unit
        // Records Content only when no source is known yet; a source already set is left
        // unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the scope before references are created, so this pass defines its references and
        // constraints afresh rather than adding to the previous pass's.
        scope.reset()
        val scope = scope
        p1.startReplaceGroup(549047533)
        sourceInformation(
            p1,
            "C170@7024L2057,170@6942L2139,213@9166L333,211@9090L725:MBPrimaryButton.kt#kutgig"
        )
        // The first reference is the button body and the second is its background, whose
        // constraints are derived from the first.
        val createRefs = scope.createRefs()
        val component1 = createRefs.component1()
        val background = createRefs.component2()
        // The ripple override wraps only the button body lambda; the background Box below is
        // composed outside it.
        CompositionLocalProvider(
            LocalRippleConfiguration.provides(NoRippleConfiguration),
            rememberComposableLambda(
                343659951,
                true,
                MBPrimaryButtonPlacementSource(
                    scope,
                    component1,
                    focusRequester,
                    enabledState,
                    interactionSource,
                    buttonStyle,
                    displaySize,
                    onClick,
                    isFocusedDelegate,
                    text,
                    icon,
                    isProcessing,
                    showTextWithLoader
                ),
                p1,
                54
            ) as Function2<Composer, Int, Unit>,
            p1,
            ProvidedValue.`$stable` or 0x30
        )
        val modifier = Modifier
        p1.startReplaceGroup(5004770)
        sourceInformation(p1, "CC(remember):MBPrimaryButton.kt#9igjgp")
        // The constraint lambda is remembered and rebuilt only when component1 changes or nothing
        // is stored yet, so constrainAs receives the same instance across passes.
        val constrainAs = p1.changed(component1).let { changed ->
            val rememberedValue = p1.rememberedValue()
            if (changed || rememberedValue == Composer.Companion.Empty) {
                val value = MBPrimaryButtonBackgroundConstraints(component1)
                p1.updateRememberedValue(value)
                value
            } else {
                rememberedValue
            }
        } as Function1<*, *>
        p1.endReplaceGroup()
        // Attaches the background reference and its constraints to a plain Modifier, which becomes
        // the Box's modifier.
        val constrainAs2 = scope.constrainAs(modifier, background, constrainAs as Function1<ConstrainScope, Unit>)
        sourceInformationMarkerStart(p1, 733328855, "CC(Box)P(2,1,3)72@3384L130:Box.kt#2w3rfo")
        // Uses a top-start, non-propagating box policy for the single gradient child.
        val maybeCachedBoxMeasurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(
            Alignment.Companion.TopStart,
            false
        )
        sourceInformationMarkerStart(p1, -1323940314, "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh")
        val currentCompositeKeyHash = androidx.compose.runtime.currentCompositeKeyHash(
            p1, 0
        )
        val currentCompositionLocalMap =
            p1.currentCompositionLocalMap
        val materializeModifier =
            androidx.compose.ui.materializeModifier(
                p1,
                constrainAs2
            )
        val constructor = ComposeUiNode.Companion.Constructor
        sourceInformationMarkerStart(p1, -692256719, "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp")
        if (p1.applier !is Applier<*>) {
            invalidApplier()
        }
        p1.startReusableNode()
        // A new layout node is created on first insertion; later passes reuse the existing node
        // and only update its properties.
        if (p1.inserting) {
            p1.createNode(constructor)
        } else {
            p1.useNode()
        }
        val updater = Updater<ComposeUiNode>(p1)
        updater.set(
            maybeCachedBoxMeasurePolicy,
            ComposeUiNode.Companion.SetMeasurePolicy
        )
        updater.set(
            currentCompositionLocalMap,
            ComposeUiNode.Companion.SetResolvedCompositionLocals
        )
        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        // The key hash is applied only on insertion or when it differs from the stored value,
        // which avoids redundant writes to the node.
        if (p1.inserting || p1.rememberedValue() != Integer.valueOf(
                currentCompositeKeyHash
            )
        ) {
            p1.updateRememberedValue(currentCompositeKeyHash)
            p1.apply(currentCompositeKeyHash, setCompositeKeyHash)
        }
        updater.set(
            materializeModifier,
            ComposeUiNode.Companion.SetModifier
        )
        sourceInformationMarkerStart(p1, -2146769399, "C73@3429L9:Box.kt#2w3rfo")
        val boxScope = BoxScopeInstance as BoxScope
        sourceInformationMarkerStart(p1, -1941897675, "C222@9524L281:MBPrimaryButton.kt#kutgig")
        // enabledState selects the default or the disabled container color from buttonStyle, and
        // the gradient takes the style's shape.
        PrimaryButtonGradient_DxzAY5Q(if (enabledState) buttonStyle.containerColor.getDefault_0d7_KjU() else buttonStyle.containerColor.getDisabled_0d7_KjU(), buttonStyle.shape as Shape, 0.0f, p1, 0, 4)
        sourceInformationMarkerEnd(p1)
        sourceInformationMarkerEnd(p1)
        p1.endNode()
        sourceInformationMarkerEnd(p1)
        sourceInformationMarkerEnd(p1)
        sourceInformationMarkerEnd(p1)
        p1.endReplaceGroup()
        sourceInformationMarkerStart(p1, -1730039667, "CC(remember):ConstraintLayout.kt#9igjgp")
        // The side-effect lambda captures both the scope and the channel, so it is rebuilt
        // whenever either instance changes.
        val changed = p1.changedInstance(scope) or p1.changedInstance(channel)
        val sideEffect = p1.rememberedValue().let {
            if (changed || it == Composer.Companion.Empty) {
                // The first pass seeds start and end; later passes send the new set to the channel.
                val value = object : Function0<Unit> {
                    override fun invoke() {
                        val constraintSet = scope.containerObject.clone()
                        val first = RawConstraintSet(constraintSet)
                        // Once both states hold a set, every later set is offered with trySend,
                        // which does not suspend, and its result is not checked.
                        if (start.value != null && end.value != null) {
                            channel.trySend(first)
                            return
                        }
                        // On the first run both states get the same instance: start is set first,
                        // then end takes start's value.
                        start.value = first
                        end.value = start.value
                    }
                }
                p1.updateRememberedValue(value)
                value
            } else {
                it
            }
        } as Function0<Unit>
        sourceInformationMarkerEnd(p1)
        // SideEffect runs the lambda after this composition is applied, so the container includes
        // the constraints registered by the content above.
        SideEffect(sideEffect, p1, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
