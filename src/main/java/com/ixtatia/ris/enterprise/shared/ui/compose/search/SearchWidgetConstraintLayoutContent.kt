/*
 * Builds the body of a search field that sits inside a ConstraintLayout. Each recomposition clears
 * the layout scope and places the hint label and the caller's text field according to focus and
 * input. While the field is focused or holds text, the hint shrinks to a caption above the field;
 * otherwise a full-size hint sits centred vertically. A hash of the scope's helpers, taken before
 * and after the build, decides whether the onHelpersChanged callback runs.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Caption

/**
 * Passed as the ConstraintLayout content lambda; invoke rebuilds every constraint from the current
 * focus and input state each time it runs.
 */
internal class SearchWidgetConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val hint: String,
    private val isFocused: State<Boolean>,
    private val searchInput: MutableState<String>,
    private val innerTextField: @Composable () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Marks the layout content as recomposed.
        contentTracker.value = Unit

        // The hash is read before reset so it holds the previous pass's constraints; the
        // comparison at the end needs both values.
        val previousHash = scope.helpersHashCode
        // Clears the previous pass's references and constraints so createRefs and constrainAs
        // start from scratch instead of adding to old declarations.
        scope.reset()

        val paddingDefault = AppTheme.dimensions.paddingDefault
        val paddingSmall = AppTheme.dimensions.paddingSmall

        // hintRef is attached to a different composable in each branch, so the layout keeps one
        // slot that changes content with state.
        val (hintRef, trailingRef) = scope.createRefs()

        with(scope) {
            // When focused or holding text, the hint shrinks to a caption above the text field
            // and takes the accent colour.
            if (isFocused.value || searchInput.value.isNotEmpty()) {
                Caption(
                    text = hint,
                    modifier = Modifier
                        .constrainAs(hintRef) {
                            // The caption's bottom is linked to the text field box's top, which
                            // places the caption above the box.
                            top.linkTo(parent.top, paddingSmall)
                            start.linkTo(parent.start, paddingSmall)
                            end.linkTo(parent.end)
                            bottom.linkTo(trailingRef.top)
                        }
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max),
                    color = AppTheme.colors.accentPrimary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                Box(
                    modifier = Modifier
                        .constrainAs(trailingRef) {
                            // The box's top is linked to the parent's top with the same small
                            // inset as the caption, not to the caption's bottom. fillToConstraints
                            // sizes its width to the space between the start and end links.
                            top.linkTo(parent.top, paddingSmall)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                            width = Dimension.fillToConstraints
                        }
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    innerTextField()
                }
            } else {
                if (searchInput.value.isEmpty()) {
                    Body1(
                        text = hint,
                        modifier = Modifier
                            .constrainAs(hintRef) {
                                // In the resting state the hint is centred vertically with the
                                // default start inset. Its width fills the space up to the
                                // parent's end, and long hints are cut with an ellipsis.
                                centerVerticallyTo(parent)
                                start.linkTo(parent.start, paddingDefault)
                                end.linkTo(parent.end)
                                width = Dimension.fillToConstraints
                            }
                            .fillMaxWidth(),
                        color = AppTheme.colors.textSecondary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

                } else {
                    Box(
                        Modifier
                            .constrainAs(hintRef) {
                                centerVerticallyTo(parent)
                                centerHorizontallyTo(parent)
                                width = Dimension.fillToConstraints
                            }
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        innerTextField()
                    }
                }
            }
        }

        // The hashes differ only when this pass produced a different set of constraints.
        // SideEffect runs the callback after the composition is applied, not while it is still
        // running.
        if (scope.helpersHashCode != previousHash) {
            SideEffect(onHelpersChanged)
        }
    }
}
