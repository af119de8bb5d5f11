/*
 * Builds the composable content of a text view inside a ConstraintLayout scope, stacking an
 * optional top icon, a row of text and side icons, and an optional bottom icon. The text comes
 * from the view's annotated string, its spannable string, or plain text, and is upper-cased when
 * textAllCaps is set. Each composition marks the content tracker and composition source, resets
 * the scope and recreates the references. A SideEffect then hands the collected constraints on
 * through the scope together with the start and end states and the channel.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.branovex.mbuidesignkit.widgets.textView.MBIndexAnnotatedString
import com.branovex.mbuidesignkit.widgets.textView.MBTagAnnotatedString
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import kotlinx.coroutines.channels.Channel

/**
 * Implements a composable function type so an instance can be passed directly as layout content;
 * all state it touches is held by the caller and shared through these fields.
 */
internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Unit>,
    private val end: MutableState<Unit>,
    private val textView: MBTextView,
    private val layoutDirection: LayoutDirection,
    private val style: MBTextStyle
) : @Composable () -> Unit {

    /**
     * Running inside with(textView) lets the drawable, text and styling properties below resolve
     * against the view.
     */
    @Composable override fun invoke() = with(textView) {
        // Writing the tracker on every content composition makes its readers recompose with the content.
        contentTracker.value = Unit
        // The source is set only while it is still Unknown, so a source recorded earlier is never
        // overwritten here.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Clears what the scope held from the previous composition so createRefs starts again and
        // references do not accumulate across recompositions.
        this@ConstraintLayoutContent.scope.reset()
        with(this@ConstraintLayoutContent.scope) {
            // The lead reference is used only by the top icon and the trail reference only by the
            // bottom icon.
            val (textLeadAnchor, textContentAnchor, textTrailAnchor) = createRefs()

            drawableTop?.let { drawableIcon ->
                AddDrawableIcon(
                    drawable = drawableIcon,
                    modifier = Modifier.constrainAs(ref = textLeadAnchor) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                )
            }

            // The content row is centred horizontally in the parent and sits either below the top
            // icon or at the parent's top.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .constrainAs(ref = textContentAnchor) {
                        if (textView.drawableTop != null) {
                            top.linkTo(textLeadAnchor.bottom)
                        } else {
                            top.linkTo(parent.top)
                        }
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Left and right are physical sides while start and end follow direction: in RTL
                // the row starts from the right, so drawableRight goes first to land on the right
                // edge.
                if (layoutDirection == LayoutDirection.Ltr) {
                    drawableLeft?.let {
                        AddDrawableIcon(
                            drawable = it
                        )
                    }
                } else {
                    drawableRight?.let {
                        AddDrawableIcon(
                            drawable = it
                        )
                    }
                }
                drawableStart?.let {
                    AddDrawableIcon(
                        drawable = it
                    )
                }
                // If textAllCaps is false, takeIf yields null and the elvis falls back to the
                // original string, so "abc" becomes "ABC" only when caps are on; span styling is
                // kept either way.
                annotatedString?.let { annotatedString ->
                    val text = annotatedString
                        .takeIf { textAllCaps }
                        ?.toUpperCase()
                        ?: annotatedString
                    text?.let {
                        MBText(
                            text = text,
                            style = style,
                            modifier = getLayoutParamModifier(Modifier),
                            color = Color(textColor),
                            isEnabled = isEnabled,
                            textAlign = textAlignment,
                            decoration = textDecoration,
                            softWrap = softWrap,
                            overflow = textOverflow,
                            maxLines = maxLines,
                            inlineContent = inlineContent
                        )
                    }
                }
                val annotatedStringItem = spannableString?.let {
                    val annotatedString = it.getAnnotatedString(style = style)
                    when (annotatedString) {
                        is AnnotatedString -> {
                            MBText(
                                text = if (textAllCaps) annotatedString.toUpperCase() else annotatedString,
                                style = style,
                                modifier = getLayoutParamModifier(Modifier),
                                color = Color(textColor),
                                isEnabled = isEnabled,
                                textAlign = textAlignment,
                                decoration = textDecoration,
                                softWrap = softWrap,
                                overflow = textOverflow,
                                maxLines = maxLines
                            )
                        }

                        is MBTagAnnotatedString -> {
                            MBText(
                                text = if (textAllCaps) {
                                    // Only the text is replaced by the copy, so the other fields
                                    // of the tagged string are kept, and uppercase uses the
                                    // invariant locale.
                                    annotatedString.copy(text = annotatedString.text.uppercase())
                                } else {
                                    annotatedString
                                },
                                style = style,
                                modifier = getLayoutParamModifier(Modifier),
                                color = Color(textColor),
                                isEnabled = isEnabled,
                                textAlign = textAlignment,
                                decoration = textDecoration,
                                softWrap = softWrap,
                                overflow = textOverflow,
                                maxLines = maxLines
                            )
                        }

                        is MBIndexAnnotatedString -> {
                            MBText(
                                text = if (textAllCaps) {
                                    annotatedString.copy(text = annotatedString.text.uppercase())
                                } else {
                                    annotatedString
                                },
                                style = style,
                                modifier = getLayoutParamModifier(Modifier),
                                color = Color(textColor),
                                isEnabled = isEnabled,
                                textAlign = textAlignment,
                                decoration = textDecoration,
                                softWrap = softWrap,
                                overflow = textOverflow,
                                maxLines = maxLines
                            )
                        }

                        else -> {
                            // Any other result type from getAnnotatedString falls back to plain
                            // text.
                            AddPlainText(style = style)
                        }
                    }
                }
                if (annotatedStringItem == null) {
                    AddPlainText(style = style)
                }
                drawableEnd?.let {
                    AddDrawableIcon(
                        drawable = it
                    )
                }
                // Mirrors the leading block so the opposite physical icon closes the row in either
                // direction.
                if (layoutDirection == LayoutDirection.Ltr) {
                    drawableRight?.let {
                        AddDrawableIcon(
                            drawable = it
                        )
                    }
                } else {
                    drawableLeft?.let {
                        AddDrawableIcon(
                            drawable = it
                        )
                    }
                }
            }

            // The bottom icon is chained under the content row, not under the top icon.
            drawableBottom?.let {
                AddDrawableIcon(
                    drawable = it,
                    modifier = Modifier.constrainAs(ref = textTrailAnchor) {
                        top.linkTo(textContentAnchor.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                )
            }

            // SideEffect runs only after a composition succeeds, so the constraints are passed on
            // once every constrainAs above has been recorded.
            SideEffect {
                with(scope) {
                    constrain(start.value, end.value, channel)
                }
            }
        }
    }
}
