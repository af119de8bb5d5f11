/*
 * Bridges XML-inflated text views to Compose: the constructor reads framework text attributes and
 * MBText attributes into mutable properties, and subclasses render them by calling AddTextView
 * with an MBTextStyle. AddTextView wraps everything in MBUiDesignTheme and a ConstraintLayout,
 * places up to four drawable icons around a Box, and fills that Box through AddPlainText.
 * AddPlainText combines the style with this view's caps, font style, color, shadow, alignment and
 * overflow, then draws through MBBaseText. The text, textColor, clickListener, contentDesc and
 * isEnabled values read here live in the base class. Properties changed after construction take
 * effect when the composition next reads them.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.textviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintLayout

import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.pixelsToDp
import com.branovex.mbuidesignkit.widgets.textView.MBBaseText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.branovex.mbuidesignkit.widgets.textView.getDisplayText
import com.branovex.mbuidesignkit.widgets.textView.getMBTextViewStyle

import androidx.core.content.ContextCompat

/**
 * Subclasses supply only the MBTextStyle. Every other rendering choice comes from the properties
 * below, which the constructor fills from XML and callers may reassign afterwards.
 */
abstract class MBTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBBaseAbstractComposeView(context, attrs, defStyle) {

    var annotatedString: AnnotatedString? = null
    var textAlignment: TextAlign = TextAlign.Center
    var maxLines: Int = Int.MAX_VALUE
    var textAllCaps: Boolean = false
    /**
     * DEFAULT_VALUE (-1) marks an unset tint. Since -1 is also the packed int of opaque white, a
     * white tint is handled the same as no tint.
     */
    var drawableTint: Int = DEFAULT_VALUE

    /**
     * Has no initializer, so the init block must assign it before construction finishes.
     * textOverflow below works the same way.
     */
    var textStyle: MBTextFontStyle
    /**
     * This false is always replaced in init, where the XML default for softWrap is true.
     */
    var softWrap: Boolean = false
    var inlineContent: Map<String, InlineTextContent> = emptyMap()

    var shadowDx: Float = 0f
    var shadowDy: Float = 0f
    var shadowRadius: Float = 0f
    var shadowColor: Int? = null

    var textOverflow: TextOverflow
    var drawablePadding: Float = 0f
    var drawableStart: Drawable? = null
    var drawableEnd: Drawable? = null
    var drawableRight: Drawable? = null
    var drawableLeft: Drawable? = null
    var drawableTop: Drawable? = null
    var drawableBottom: Drawable? = null

    var textDecoration: TextDecoration? = null

    companion object {
        const val DEFAULT_VALUE = -1
        const val DEFAULT_TEXT_ALIGN = 2
    }

    init {
        // Each entry's position in this array is the index passed to the typedArray getters below,
        // so reordering entries means renumbering those reads.
        val textStyles = intArrayOf(
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.maxLines,
            android.R.attr.textAllCaps,
            android.R.attr.textAlignment,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            android.R.attr.shadowColor
        )
        val typedArray = context.obtainStyledAttributes(attrs, textStyles)
        try {
            // The raw integer is used directly as an ordinal of MBTextFontStyle, so a value
            // outside its entries throws during construction.
            textStyle = typedArray.getInteger(0, 0).let { MBTextFontStyle.entries[it] }

            val defaultColor = ContextCompat.getColor(context, R.color.text_primary)
            val color = typedArray.getColor(1, defaultColor)
            // Assigns the base-class textColor either the XML color or the text_primary color
            // resource.
            textColor = color

            maxLines = typedArray.getInteger(2, Int.MAX_VALUE)
            textAllCaps = typedArray.getBoolean(3, false)
            // The XML value, or the default 2, is treated as an ordinal of MBTextViewTextAlign.
            // The TextAlign.Center initializer above is therefore always overwritten.
            textAlignment =
                toTextAlign(typedArray.getInteger(4, DEFAULT_TEXT_ALIGN))
            shadowDx = typedArray.getFloat(5, 0f)
            shadowDy = typedArray.getFloat(6, 0f)
            shadowRadius = typedArray.getFloat(7, 0f)
            // The default 0 is the value getTextShadow treats as having no shadow.
            shadowColor = typedArray.getColor(8, 0)
        } finally {
            // Recycling inside finally releases the array even when an ordinal lookup throws. The
            // second array below is handled the same way.
            typedArray.recycle()
        }
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.MBText)
        try {
            drawableTint = attrArray.getColor(R.styleable.MBText_drawableTint, DEFAULT_VALUE)
            // Stored in pixels; AddDrawableIcon converts it to dp when it pads each icon.
            drawablePadding =
                attrArray.getDimensionPixelSize(R.styleable.MBText_drawablePadding, 0).toFloat()
            drawableStart = getDrawableResource(attrArray, R.styleable.MBText_drawableStart)
            drawableEnd = getDrawableResource(attrArray, R.styleable.MBText_drawableEnd)
            drawableRight = getDrawableResource(attrArray, R.styleable.MBText_drawableRight)
            drawableLeft = getDrawableResource(attrArray, R.styleable.MBText_drawableLeft)
            drawableTop = getDrawableResource(attrArray, R.styleable.MBText_drawableTop)
            drawableBottom = getDrawableResource(attrArray, R.styleable.MBText_drawableBottom)
            textOverflow = toTextOverflow(
                attrArray.getInteger(
                    R.styleable.MBText_textOverflow,
                    0
                )
            )
            softWrap = attrArray.getBoolean(R.styleable.MBText_softWrap, true)
            textDecoration = toTextDecoration(
                attrArray.getInteger(
                    R.styleable.MBText_textDecoration,
                    0
                )
            )
        } finally {
            attrArray.recycle()
        }
    }


    /*************   Compose functionality  ******************/

    private fun Modifier.setClickable(): Modifier {
        // Starts from the receiver, so with no listener the modifier passes through unchanged.
        var finalModifier = this
        clickListener?.let {
            // Passing null for both interactionSource and indication gives a click handler with no
            // ripple. enabled follows isEnabled at composition time.
            finalModifier = finalModifier.clickable(
                interactionSource = null,
                indication = null,
                enabled = isEnabled,
                onClick = it
            )
        }
        return finalModifier
    }

    internal fun getResolvedTextColor(): Int {
        // Falls back to the text_primary color resource whenever the base-class textColor is null.
        return textColor ?: ContextCompat.getColor(context, R.color.text_primary)
    }

    @Composable
    internal fun AddDrawableIcon(
        drawable: Drawable,
        modifier: Modifier = Modifier,
    ) {
        val icon = rememberDrawablePainter(drawable)
        // An unset tint becomes Color.Unspecified, which leaves the drawable's own colors. Any
        // other value wraps the stored ARGB int as a Compose color.
        val drawableTint = if (this.drawableTint == DEFAULT_VALUE) {
            Color.Unspecified
        } else {
            Color(this.drawableTint)
        }
        // The same padding goes on all four sides of every icon. For example, drawablePadding of
        // 24 px becomes pixelsToDp(24) on each side, so icons and text end up twice that far
        // apart.
        Icon(
            painter = icon,
            contentDescription = contentDesc,
            modifier = modifier.padding(pixelsToDp(drawablePadding.toInt())),
            tint = drawableTint
        )
    }

    @Composable
    internal fun AddPlainText(style: MBTextStyle) {
        // Copying the base-class text into a local lets the null check smart-cast it. With null
        // text nothing is emitted, though icons in AddTextView still are.
        val text = text
        if (text != null) {
            // Upper-casing happens before getDisplayText, so that function always receives the
            // already transformed string.
            val transformedText = if (textAllCaps) text.uppercase() else text
            val displayText = getDisplayText(
                transformedText,
                style
            )
            // The text gets the layout-param modifier too. It becomes clickable only when a
            // listener is set.
            val modifier = Modifier.getLayoutParamModifier().setClickable()

            // Only weight and style come from this view's textStyle; everything else comes from
            // the MBTextStyle passed in. For example, BoldItalic yields FontWeight.Bold with
            // FontStyle.Italic.
            val textStyle = getMBTextViewStyle(style).copy(
                fontWeight = getTextFontStyle(this.textStyle).fontWeight,
                fontStyle = getTextFontStyle(this.textStyle).fontStyle
            )

            MBBaseText(
                displayText,
                textStyle,
                modifier,
                Color(getResolvedTextColor()),
                enabled = isEnabled,
                textAlign = textAlignment,
                textDecoration = textDecoration,
                shadow = getTextShadow(),
                overflow = textOverflow,
                softWrap = softWrap,
                maxLines = maxLines
            )
        }
    }

    @Composable
    fun AddTextView(style: MBTextStyle) {
        MBUiDesignTheme {
            val direction = LocalLayoutDirection.current

            ConstraintLayout(
                modifier = Modifier.getLayoutParamModifier()
            ) {
                // Refs exist for all four icon slots even when a drawable is absent. A missing
                // icon's ref is never attached to any composable, and the text constraints then
                // fall back to parent edges.
                val (textRef, startRef, endRef, topRef, bottomRef) = createRefs()

                // Left/right drawables stand in for start/end ones depending on the layout direction
                val isLtr = direction == LayoutDirection.Ltr
                // An explicit start or end drawable wins over left or right. For example, in RTL
                // with only drawableLeft set, startIcon is null and endIcon is drawableLeft, so
                // the left drawable is drawn at the end side.
                val startIcon = drawableStart ?: if (isLtr) drawableLeft else drawableRight
                val endIcon = drawableEnd ?: if (isLtr) drawableRight else drawableLeft

                startIcon?.let { icon ->
                    AddDrawableIcon(
                        drawable = icon,
                        modifier = Modifier.constrainAs(startRef) {
                            start.linkTo(parent.start)
                            // Side icons centre on the text box rather than the parent, so they
                            // stay level with the text when top or bottom icons shift it
                            // vertically.
                            centerVerticallyTo(textRef)
                        }
                    )
                }
                endIcon?.let { icon ->
                    AddDrawableIcon(
                        drawable = icon,
                        modifier = Modifier.constrainAs(endRef) {
                            end.linkTo(parent.end)
                            centerVerticallyTo(textRef)
                        }
                    )
                }
                drawableTop?.let { icon ->
                    AddDrawableIcon(
                        drawable = icon,
                        modifier = Modifier.constrainAs(topRef) {
                            top.linkTo(parent.top)
                            // Top and bottom icons centre horizontally on the text box, so they
                            // follow its bias instead of the parent's centre.
                            centerHorizontallyTo(textRef)
                        }
                    )
                }
                drawableBottom?.let { icon ->
                    AddDrawableIcon(
                        drawable = icon,
                        modifier = Modifier.constrainAs(bottomRef) {
                            bottom.linkTo(parent.bottom)
                            centerHorizontallyTo(textRef)
                        }
                    )
                }

                Box(
                    modifier = Modifier.constrainAs(textRef) {
                        // The text is constrained between whichever side icons exist, or the
                        // parent edges, and toBias positions it inside that gap. For example,
                        // Center gives 0.5 and End gives 1.0.
                        linkTo(
                            start = if (startIcon != null) startRef.end else parent.start,
                            end = if (endIcon != null) endRef.start else parent.end,
                            bias = toBias(textAlignment)
                        )
                        // With no bias given, the text is centred vertically between the top icon
                        // or parent top and the bottom icon or parent bottom.
                        linkTo(
                            top = if (drawableTop != null) topRef.bottom else parent.top,
                            bottom = if (drawableBottom != null) bottomRef.top else parent.bottom
                        )
                    }
                ) {
                    AddPlainText(style)
                }
            }
        }
    }

    private fun toTextAlign(value: Int): TextAlign =
        when (MBTextViewTextAlign.entries[value]) {
            MBTextViewTextAlign.Inherit -> TextAlign.Unspecified
            MBTextViewTextAlign.Gravity -> TextAlign.Left
            MBTextViewTextAlign.TextStart -> TextAlign.Start
            MBTextViewTextAlign.TextEnd -> TextAlign.End
            MBTextViewTextAlign.Center -> TextAlign.Center
            MBTextViewTextAlign.ViewStart -> TextAlign.Start
            MBTextViewTextAlign.ViewEnd -> TextAlign.End
        }

    /**
     * Only Right, End and Center move the text off the start side of its gap. Start, Left, Justify
     * and Unspecified all give bias 0.
     */
    internal fun toBias(value: TextAlign) =
        when (value) {
            TextAlign.Right -> 1.0f
            TextAlign.End -> 1.0f
            TextAlign.Center -> 0.5f
            else -> 0.0f
        }

    private fun toTextOverflow(value: Int): TextOverflow =
        when (MBTextViewTextOverflow.entries[value]) {
            MBTextViewTextOverflow.Clip -> TextOverflow.Clip
            MBTextViewTextOverflow.Ellipsis -> TextOverflow.Ellipsis
            MBTextViewTextOverflow.Visible -> TextOverflow.Visible
        }

    /**
     * Called twice per AddPlainText composition, once each for fontWeight and fontStyle; both
     * calls return equal values for the same style.
     */
    private fun getTextFontStyle(style: MBTextFontStyle) =
        when(style) {
            MBTextFontStyle.Normal -> TextFontStyle(FontStyle.Normal, FontWeight.Normal, null)
            MBTextFontStyle.Bold -> TextFontStyle(FontStyle.Normal, FontWeight.Bold, null)
            MBTextFontStyle.Italic -> TextFontStyle(FontStyle.Italic, FontWeight.Normal, null)
            MBTextFontStyle.BoldItalic -> TextFontStyle(FontStyle.Italic, FontWeight.Bold, null)
        }

    private fun toTextDecoration(value: Int) =
        when (MBTextViewTextDecoration.entries[value]) {
            MBTextViewTextDecoration.None -> TextDecoration.None
            MBTextViewTextDecoration.Underline -> TextDecoration.Underline
            MBTextViewTextDecoration.LineThrough -> TextDecoration.LineThrough
        }

    private fun getDrawableResource(typedArray: TypedArray, styleableIndex: Int): Drawable? {
        // getResourceId returns the -1 default when the attribute is missing or is not a resource
        // reference. That yields a null drawable, which suppresses that icon slot.
        val resourceId = typedArray.getResourceId(styleableIndex, -1)
        return if (resourceId != -1) {
            AppCompatResources.getDrawable(context, resourceId)
        } else {
            null
        }
    }

    private fun getTextShadow(): Shadow? {
        // A zero color counts as no shadow, and so does null if shadowColor is cleared after
        // construction. init never leaves it null.
        val colorShadow = shadowColor?.let { if (it != 0) it else null }
        return if (colorShadow != null) {
            // The radius must be positive; the offsets may be zero or negative, so dx=2, dy=2,
            // radius=0 gives no shadow at all.
            if (shadowRadius > 0) {
                Shadow(
                    color = Color(colorShadow),
                    offset = Offset(shadowDx.toFloat(), shadowDy.toFloat()),
                    blurRadius = shadowRadius.toFloat()
                )
            } else {
                null
            }
        } else {
            null
        }
    }
}
