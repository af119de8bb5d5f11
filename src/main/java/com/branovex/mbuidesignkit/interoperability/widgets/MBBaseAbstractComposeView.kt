/*
 * Bridges XML-inflated views and Compose content. At construction it reads framework attributes
 * and library styleable attributes into properties, most of them Compose state, so later setter
 * calls from view code recompose the subclass's content. TextView-style setters let Java and XML
 * callers set text and colour. Both kinds of click listener are collapsed into one lambda. The XML
 * layout width and height become fill modifiers for the wrapped composable.
 */
package com.branovex.mbuidesignkit.interoperability.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSpannableString
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.utils.Tone

abstract class MBBaseAbstractComposeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle), AbstractComposeViewListeners {
    /**
     * Both setOnClickListener overloads write here, so whichever was called last wins.
     */
    override var clickListener: (() -> Unit)? = null

    /**
     * Stays null until setTextColor or a subclass assigns it; unlike text, it is not Compose
     * state.
     */
    open var textColor: Int? = null

    /** The text colour as a colour int, in the form of a TextView's setter. */
    fun setTextColor(color: Int) {
        textColor = color
    }

    /**
     * Set only in init from XML and read only by getLayoutParamModifier, so later LayoutParams
     * changes do not alter the fill.
     */
    private var layoutWidth: Int = LayoutParams.WRAP_CONTENT
    private var layoutHeight: Int = LayoutParams.WRAP_CONTENT

    override var text by mutableStateOf<String?>(null)

    /** A string resource as the text, in the form of a TextView's setter. */
    fun setText(@androidx.annotation.StringRes resId: Int) {
        text = context.getString(resId)
    }

    /** The text in the form of a TextView's setter (as plain text, without spans). */
    fun setText(text: CharSequence?) {
        // toString drops any spans, and a null argument clears the text to null.
        this.text = text?.toString()
    }

    fun setText(text: CharSequence?, type: android.widget.TextView.BufferType) {
        // The buffer type is ignored, so this behaves exactly like setText(text).
        setText(text)
    }

    var spannableString by mutableStateOf<MBSpannableString?>(null)
    var isProcessing by mutableStateOf(false)
    var selectedIndex by mutableIntStateOf(0)
    var displaySize by mutableStateOf(DisplaySize.DEFAULT)
    var statusType: StatusType by mutableStateOf(StatusType.DEFAULT)
    var tone: Tone by mutableStateOf(Tone.DEFAULT)
    open var orientation: Orientation = Orientation.HORIZONTAL
    var isWidget by mutableStateOf(false)

    // Observable copy of the enabled flag so Compose content recomposes on change
    protected var _enabled: Boolean by mutableStateOf(true)

    /**
     * Reads the Compose-state copy, so callers see the same value the Compose content renders
     * with.
     */
    override fun isEnabled(): Boolean = _enabled

    override fun setEnabled(enabled: Boolean) {
        _enabled = enabled
        // Called after the state write so that the View's own enabled flag changes too.
        super.setEnabled(enabled)
    }

    protected var contentDesc: String = ""

    override fun setContentDescription(contentDescription: CharSequence?) {
        // Null becomes an empty string, so contentDesc is never null, while the superclass still
        // receives the original value.
        contentDesc = contentDescription?.toString() ?: ""
        super.setContentDescription(contentDescription)
    }

    fun setOnClickListener(onClick: () -> Unit) {
        clickListener = onClick
    }

    /**
     * Wraps the Java listener in a lambda that passes this view as the clicked view; null clears
     * any handler, including one set through the lambda overload.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = when (listener) {
            null -> null
            else -> {
                { listener.onClick(this) }
            }
        }
    }

    /**
     * Each TypedArray is recycled in a finally block, so a failed read, such as an out-of-range
     * enum index, still releases it.
     */
    init {
        val enabledAttrs =
            intArrayOf(android.R.attr.enabled, android.R.attr.text, android.R.attr.contentDescription)
        val orientationAttrs =
            intArrayOf(android.R.attr.orientation)
        val widthHeightAttrs =
            intArrayOf(android.R.attr.layout_width, android.R.attr.layout_height)
        val enabledArray = context.obtainStyledAttributes(attrs, enabledAttrs)
        try {
            // Indexes 0, 1 and 2 follow the order of enabledAttrs; a missing text gives null and a
            // missing description gives an empty string.
            _enabled = enabledArray.getBoolean(0, true)
            text = enabledArray.getString(1)
            contentDesc = enabledArray.getString(2) ?: ""
        } finally {
            enabledArray.recycle()
        }
        val orientationArray = context.obtainStyledAttributes(attrs, orientationAttrs)
        try {
            // The XML integer is used as an index into Orientation.entries: 0 picks the first
            // entry, and a value past the end throws.
            orientation = Orientation.entries[orientationArray.getInteger(0, 0)]
        } finally {
            orientationArray.recycle()
        }
        val widthHeightArray = context.obtainStyledAttributes(attrs, widthHeightAttrs)
        try {
            // Yields the MATCH_PARENT or WRAP_CONTENT constant or a pixel size, with WRAP_CONTENT
            // when the attribute is absent.
            layoutWidth = widthHeightArray.getLayoutDimension(0, LayoutParams.WRAP_CONTENT)
            layoutHeight = widthHeightArray.getLayoutDimension(1, LayoutParams.WRAP_CONTENT)
        } finally {
            widthHeightArray.recycle()
        }
        val styledAttributes =
            context.theme.obtainStyledAttributes(
                attrs, R.styleable.MBBaseAbstractComposeView, 0, 0
            )
        try {
            this.isProcessing =
                styledAttributes.getBoolean(R.styleable.MBBaseAbstractComposeView_isProcessing, false)

            // The display size, status type and tone use the same scheme: the styleable integer
            // selects an enum entry by ordinal, defaulting to 0.
            this.displaySize =
                DisplaySize.entries[styledAttributes.getInteger(
                    R.styleable.MBBaseAbstractComposeView_displaySize, 0
                )]

            this.statusType =
                StatusType.entries[styledAttributes.getInteger(
                    R.styleable.MBBaseAbstractComposeView_statusType, 0
                )]

            this.tone = Tone.entries[styledAttributes.getInteger(
                R.styleable.MBBaseAbstractComposeView_tone, 0
            )]

            // Stored as read, with no range check here.
            this.selectedIndex =
                styledAttributes.getInteger(R.styleable.MBBaseAbstractComposeView_selectedIndex, 0)

            this.isWidget =
                styledAttributes.getBoolean(R.styleable.MBBaseAbstractComposeView_isWidget, false)
        } finally {
            styledAttributes.recycle()
        }
    }

    /**
     * The form that the wrappers call: [modifier] with the fill of the XML layout params.
     */
    @JvmName("layoutParamModifierOf")
    internal fun getLayoutParamModifier(modifier: Modifier): Modifier = modifier.getLayoutParamModifier()

    // Maps MATCH_PARENT layout params from XML onto the matching fill modifiers
    internal fun Modifier.getLayoutParamModifier(): Modifier {
        return when {
            // Example: a MATCH_PARENT width with a WRAP_CONTENT height takes the second branch and
            // yields fillMaxWidth. A fixed pixel size on both leaves the modifier unchanged.
            layoutWidth == LayoutParams.MATCH_PARENT && layoutHeight == LayoutParams.MATCH_PARENT -> fillMaxSize()

            layoutWidth == LayoutParams.MATCH_PARENT && layoutHeight != LayoutParams.MATCH_PARENT -> fillMaxWidth()

            layoutWidth != LayoutParams.MATCH_PARENT && layoutHeight == LayoutParams.MATCH_PARENT -> fillMaxHeight()

            else -> this
        }
    }
}
