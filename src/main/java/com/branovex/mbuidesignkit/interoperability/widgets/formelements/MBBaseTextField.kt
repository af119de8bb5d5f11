/*
 * An abstract Android view holds a text field's settings as Compose-observable state and fills
 * them from XML attributes at construction. The init block reads three attribute sets in turn: the
 * platform maxLines and maxLength, the MBBaseTextField styleable, then leadingIcon from the
 * MBBaseAbstractComposeView styleable. The protected helpers turn this state into Compose
 * KeyboardOptions and IconProperties. visualTransformation is only current after
 * mapAttributesToKeyboardOptions has run, since that call resets and sets it. Two top-level
 * functions turn a hint visibility into a hint string and build the trailing icon drawable.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.formelements

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.core.content.ContextCompat
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.utils.Drawable
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.formelements.IconProperties
import com.branovex.mbuidesignkit.widgets.formelements.IconType
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults

abstract class MBBaseTextField @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBBaseAbstractComposeView(context, attrs, defStyle) {

    var leadingIconTint: Color? = null
    var trailingIconTint: Color? = null

    var valueChangeListener: ValueChangedListener? = null

    internal var onValueChange: (String) -> Unit = {}

    /**
     * Backed by mutableStateOf, so a Compose read of this property recomposes when it is set from
     * view code.
     */
    var hint: String? by mutableStateOf(null)

    var hintVisibility by mutableStateOf(MBHintVisibility.VISIBLE)

    var infoText by mutableStateOf<String?>(null)

    var supportingText by mutableStateOf<String?>(null)

    var isMandatory by mutableStateOf(false)

    /**
     * The init block stores -1, not null, when the layout has no android:maxLength, so null only
     * appears if code sets it later.
     */
    var maxLength: Int? by mutableStateOf<Int?>(null)

    var trailingIconType: IconType by mutableStateOf(IconType.NONE)

    /**
     * A value of 0 means no trailing icon resource; getTrailingIcon treats it that way.
     */
    var trailingIconResId: Int = 0
    /**
     * getResourceId in init stores 0 rather than null when the attribute is missing.
     */
    internal var trailingIconTintResId: Int? = null

    var setError by mutableStateOf(false)

    var maxLines by mutableIntStateOf(1)

    var readOnly by mutableStateOf(false)

    var singleLine by mutableStateOf(true)
    /**
     * A plain field, not Compose state, so changing it does not trigger recomposition by itself.
     */
    protected var visualTransformation = VisualTransformation.None

    var autoCorrect by mutableStateOf(true)

    var capitalize: MBCapitalize by mutableStateOf(MBCapitalize.None)

    var textInputType: MBTextInputType by mutableStateOf(MBTextInputType.Text)

    var imeOptions: MBImeOptions by mutableStateOf(MBImeOptions.Default)

    var leadingIconResId: Int = 0
    internal var leadingIconTintResId: Int? = null


    fun interface ValueChangedListener {
        fun onValueChanged(editable: String?)
    }


    init {
        val styleAttrs = intArrayOf(
            android.R.attr.maxLines,
            android.R.attr.maxLength
        )
        // styleAttrs.indexOf gives each attribute's position in this array, which is the index the
        // TypedArray is read with.
        val ta = context.obtainStyledAttributes(attrs, styleAttrs)
        try {
            maxLength = ta.getInt(styleAttrs.indexOf(android.R.attr.maxLength), -1)
            maxLines = ta.getInt(styleAttrs.indexOf(android.R.attr.maxLines), 1)
        } finally {
            // Each TypedArray is recycled in a finally block so it is released even if a read
            // throws.
            ta.recycle()
        }

        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MBBaseTextField, 0, 0
        )
        try {
            hint = a.getString(R.styleable.MBBaseTextField_hint)
            // The attribute's integer is used as an ordinal into entries; a value outside the
            // enum's range throws IndexOutOfBoundsException.
            hintVisibility = MBHintVisibility.entries[a.getInt(
                R.styleable.MBBaseTextField_hintVisibility, 0
            )]

            infoText = a.getString(R.styleable.MBBaseTextField_infoText)
            supportingText = a.getString(R.styleable.MBBaseTextField_supportingText)

            trailingIconType = IconType.entries[a.getInt(
                R.styleable.MBBaseTextField_trailingIconType, IconType.NONE.ordinal
            )]

            trailingIconResId = a.getResourceId(R.styleable.MBBaseTextField_trailingIcon, 0)

            trailingIconTintResId = a.getResourceId(R.styleable.MBBaseTextField_trailingIconTint, 0)

            leadingIconTintResId = a.getResourceId(R.styleable.MBBaseTextField_leadingIconTint, 0)

            setError = a.getBoolean(R.styleable.MBBaseTextField_setError, false)

            singleLine = a.getBoolean(R.styleable.MBBaseTextField_singleLine, true)
            readOnly = a.getBoolean(R.styleable.MBBaseTextField_readOnly, false)
            autoCorrect = a.getBoolean(R.styleable.MBBaseTextField_autoCorrect, true)

            textInputType = MBTextInputType.entries[a.getInt(
                R.styleable.MBBaseTextField_textInputType, MBTextInputType.Text.ordinal
            )]

            imeOptions = MBImeOptions.entries[a.getInt(
                R.styleable.MBBaseTextField_imeOptions, MBImeOptions.Default.ordinal
            )]

            capitalize = MBCapitalize.entries[a.getInt(
                R.styleable.MBBaseTextField_capitalize, MBCapitalize.None.ordinal
            )]

        } finally {
            a.recycle()
        }

        // leadingIcon is declared on the parent view's styleable, so it needs its own lookup after
        // the MBBaseTextField attributes.
        val composeA = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MBBaseAbstractComposeView, 0, 0
        )
        try {
            leadingIconResId = composeA.getResourceId(
                R.styleable.MBBaseAbstractComposeView_leadingIcon,
                0
            )
        } finally {
            composeA.recycle()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Keep scrolling parents from taking over the gesture once it starts in the field
        if (ev.action == MotionEvent.ACTION_DOWN) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Sets the same field as the public valueChangeListener property, for callers inside the
     * module.
     */
    internal fun setValueChangeListener(listener: ValueChangedListener) {
        valueChangeListener = listener
    }

    private var onTrailingIconClicked: (() -> Unit)? = null
    private var onLeadingIconClicked: (() -> Unit)? = null

    /**
     * Replaces any earlier lambda; only one value-change callback is held at a time.
     */
    fun setOnValueChangeListener(valueChange: ((String) -> Unit)) {
        onValueChange = valueChange
    }

    fun setOnTrailingIconClicked(onClicked: (() -> Unit)) {
        onTrailingIconClicked = onClicked
    }

    fun setOnLeadingIconClicked(onClicked: (() -> Unit)) {
        onLeadingIconClicked = onClicked
    }

    /**
     * A getter rather than a stored value, so each read rebuilds the properties from the current
     * icon ids, tints and click lambdas. The leading icon is null when leadingIconResId is 0.
     */
    protected val iconProperties: IconProperties
        get() = MBTextFieldDefaults.iconProperties(
            trailingIconType = trailingIconType,
            trailingIcon = getTrailingIcon(
                trailingIconResId,
                trailingIconType,
                trailingIconTint
            ),
            trailingIconClick = onTrailingIconClicked,
            leadingIcon = if (leadingIconResId != 0) MBIconDefaults.iconResource(
                id = leadingIconResId,
                tint = leadingIconTint
            ) else null,
            leadingIconClick = onLeadingIconClicked,
        )

    /**
     * Resets the transformation first so a later switch from Password back to Text stops masking.
     * For example, textInputType Password gives KeyboardType.Password plus
     * PasswordVisualTransformation, while Email gives KeyboardType.Email and
     * VisualTransformation.None.
     */
    protected fun mapAttributesToKeyboardOptions(): KeyboardOptions {
        visualTransformation = VisualTransformation.None
        val capitalization = when (this.capitalize) {
            MBCapitalize.None -> KeyboardCapitalization.None
            MBCapitalize.Characters -> KeyboardCapitalization.Characters
            MBCapitalize.Words -> KeyboardCapitalization.Words
            MBCapitalize.Sentences -> KeyboardCapitalization.Sentences
        }

        val keyboardType = when (textInputType) {
            MBTextInputType.Text -> KeyboardType.Text
            MBTextInputType.Ascii -> KeyboardType.Ascii
            MBTextInputType.Number -> KeyboardType.Number
            MBTextInputType.Phone -> KeyboardType.Phone
            MBTextInputType.Uri -> KeyboardType.Uri
            MBTextInputType.Email -> KeyboardType.Email
            MBTextInputType.Password -> {
                visualTransformation = PasswordVisualTransformation()
                KeyboardType.Password
            }

            MBTextInputType.NumberPassword -> {
                visualTransformation = PasswordVisualTransformation()
                KeyboardType.NumberPassword
            }

            MBTextInputType.Decimal -> KeyboardType.Decimal
        }

        val imeAction = when (imeOptions) {
            MBImeOptions.None -> ImeAction.None
            MBImeOptions.Default -> ImeAction.Default
            MBImeOptions.Go -> ImeAction.Go
            MBImeOptions.Search -> ImeAction.Search
            MBImeOptions.Send -> ImeAction.Send
            MBImeOptions.Previous -> ImeAction.Previous
            MBImeOptions.Next -> ImeAction.Next
            MBImeOptions.Done -> ImeAction.Done
        }
        // Positional arguments, in order: capitalization, autoCorrect, keyboardType, imeAction.
        return KeyboardOptions(capitalization, autoCorrect, keyboardType, imeAction)
    }

    /**
     * Uses textColor from the parent view when set; otherwise it resolves R.color.text_primary for
     * the current context.
     */
    protected fun resolvedTextColor(): Int =
        textColor ?: ContextCompat.getColor(context, R.color.text_primary)
}

/**
 * A null text gives null whatever the visibility. Otherwise VISIBLE returns the text, INVISIBLE
 * returns an empty string, and GONE returns null. For example, "Name" with INVISIBLE gives "".
 */
@Composable
fun getHintVisibility(
    hintVisibilityState: MBHintVisibility,
    text: String?
): String? {
    return text?.let {
        when (hintVisibilityState) {
            MBHintVisibility.VISIBLE -> text
            MBHintVisibility.INVISIBLE -> ""
            MBHintVisibility.GONE -> null
        }
    }
}


fun getTrailingIcon(
    trailingIconResId: Int,
    trailingIconType: IconType,
    trailingIconTint: Color?
): Drawable? {
    // Returns null only when both there is no resource id and the type is NONE. A type other than
    // NONE with id 0 still reaches iconResource with id 0.
    if (trailingIconResId == 0 && trailingIconType == IconType.NONE) {
        return null
    }
    return MBIconDefaults.iconResource(id = trailingIconResId, tint = trailingIconTint)
}
