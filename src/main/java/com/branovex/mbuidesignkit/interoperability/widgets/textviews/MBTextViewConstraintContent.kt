/*
 * Lays out an MBTextView's drawables and text inside a ConstraintLayout: an optional top icon, a
 * Row holding the side icons and the text, and an optional bottom icon. Each invocation writes the
 * content tracker, resets the scope and creates three references, constraining the Row against the
 * top icon and the bottom icon against the Row. The Row places left/start icons, then the text,
 * then end/right icons, swapping left and right by layout direction. If the scope's helpers hash
 * differs after composing, onHelpersChanged runs from a SideEffect.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.branovex.mbuidesignkit.widgets.textView.MBIndexAnnotatedString
import com.branovex.mbuidesignkit.widgets.textView.MBTagAnnotatedString
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

internal class MBTextViewConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val view: MBTextView,
    private val layoutDirection: LayoutDirection,
    private val style: MBTextStyle
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Mark the content as read and start from a clean scope before creating the references.
        contentTracker.value = Unit
        // Captured before reset so that the comparison at the end can tell whether this
        // composition changed the scope's helpers.
        val startHelpers = scope.helpersHashCode
        scope.reset()

        // All three references are created even when drawableTop or drawableBottom is null; the
        // unused ones are simply never constrained.
        val (topIcon, content, bottomIcon) = scope.createRefs()

        // The top icon's constraint block is remembered without keys, so it is built once and
        // reused on later recompositions.
        view.drawableTop?.let {
            view.AddDrawableIcon(
                drawable = it,
                scope.constrainAs(
                    modifier = Modifier,
                    ref = topIcon,
                    constrainBlock = remember { TopIconConstraint() }
                )
            )
        }

       Row(
           modifier = scope.constrainAs(
               modifier = Modifier.wrapContentWidth(),
               ref = content,
               constrainBlock = remember(topIcon, view) {
                   // Keyed on topIcon and view, so a new constraint block is built only when
                   // either of them changes.
                   AnchorIconConstraint(topIcon, view)
               }
           ),
           horizontalArrangement = Arrangement.Start,
           verticalAlignment = Alignment.CenterVertically
       ){
           rowContent()
       }

        view.drawableBottom?.let {
            view.AddDrawableIcon(
                drawable = it,
                scope.constrainAs(
                    modifier = Modifier,
                    ref = bottomIcon,
                    constrainBlock = remember(content) { BottomIconConstraint(content) }
                )
            )
        }

        if (startHelpers != scope.helpersHashCode) {
            // Deferred to SideEffect so the callback runs only after this composition is applied,
            // not while composing.
            SideEffect {
                onHelpersChanged()
            }
        }
    }

    @Composable
    private fun RowScope.rowContent() {
        // Row uses Arrangement.Start, so in RTL the first child sits on the physical right;
        // leading with drawableRight there keeps left/right icons on their physical sides.
        if (layoutDirection == LayoutDirection.Ltr) {
            view.drawableLeft?.let {
                view.AddDrawableIcon(it)
            }
        } else {
            view.drawableRight?.let {
                view.AddDrawableIcon(it)
            }
        }

        view.drawableStart?.let {
            view.AddDrawableIcon(it)
        }

        val compoundAnnotatedString = view.annotatedString
        if (compoundAnnotatedString != null) {
            // textAllCaps is applied with AnnotatedString.toUpperCase, which keeps the existing
            // spans.
            val string =
                if (view.textAllCaps) view.annotatedString?.toUpperCase()
                else view.annotatedString
            if (string != null) {
                // Only this branch passes inlineContent to MBText.
                MBText(string, style, view.getLayoutParamModifier(Modifier), Color(view.textColor), view.isEnabled,
                    textAlign = view.textAlignment, decoration = view.textDecoration, softWrap = view.softWrap, maxLines = view.maxLines, overflow = view.textOverflow, inlineContent = view.inlineContent)
            }
        }

        // When both annotatedString and spannableString are set, two MBText elements are composed
        // in the Row. A null spannableString, or a result of none of the three matched types,
        // falls back to AddPlainText.
        view.spannableString?.let { spannableString ->
            when (val spannableAnnotatedString = spannableString.getAnnotatedString(style)) {
                is AnnotatedString -> {
                    val string =
                        if (view.textAllCaps) spannableAnnotatedString.toUpperCase()
                        else spannableAnnotatedString
                    MBText(string, style, view.getLayoutParamModifier(Modifier), Color(view.textColor), view.isEnabled,
                        textAlign = view.textAlignment, decoration = view.textDecoration, softWrap = view.softWrap, maxLines = view.maxLines, overflow = view.textOverflow)
                }
                is MBTagAnnotatedString -> {
                    // For tag and index strings, all caps is applied by copying with only the text
                    // uppercased; the other fields are carried over unchanged.
                    val string =
                        if (view.textAllCaps) spannableAnnotatedString.copy(text = spannableAnnotatedString.text.uppercase())
                        else spannableAnnotatedString
                    MBText(string, style, view.getLayoutParamModifier(Modifier), Color(view.textColor), view.isEnabled,
                        textAlign = view.textAlignment, decoration = view.textDecoration, softWrap = view.softWrap, maxLines = view.maxLines, overflow = view.textOverflow)
                }
                is MBIndexAnnotatedString -> {
                    // Same all-caps handling as the tag variant, applied to the index-based
                    // string.
                    val string =
                        if (view.textAllCaps) spannableAnnotatedString.copy(text = spannableAnnotatedString.text.uppercase())
                        else spannableAnnotatedString
                    MBText(string, style, view.getLayoutParamModifier(Modifier), Color(view.textColor), view.isEnabled,
                        textAlign = view.textAlignment, decoration = view.textDecoration, softWrap = view.softWrap, maxLines = view.maxLines, overflow = view.textOverflow)
                }
                else -> view.AddPlainText(style)
            }
        } ?: view.AddPlainText(style)

        view.drawableEnd?.let {
            view.AddDrawableIcon(it)
        }
        // Mirrors the leading side: in LTR drawableRight closes the Row, in RTL drawableLeft does.
        if (layoutDirection == LayoutDirection.Ltr){
            view.drawableRight?.let {
                view.AddDrawableIcon(it)
            }
        } else {
            view.drawableLeft?.let {
                view.AddDrawableIcon(it)
            }
        }
    }
}
