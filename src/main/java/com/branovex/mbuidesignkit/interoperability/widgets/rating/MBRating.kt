/*
 * Hosts the Compose rating widget inside a classic View so it can be placed in XML layouts. Rating
 * and label texts live in Compose state objects, so values set from code or from XML in init
 * recompose Content. A tap stores the new rating in that state before the registered listener is
 * called.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.rating

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.utils.extensions.getString
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.rating.MBRating

class MBRating @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBBaseAbstractComposeView(context, attrs, defStyle) {

    private var onRatingChange: (Int) -> Unit = {}
    /**
     * Reading this state inside Content subscribes the composition, so any later assignment to
     * rating redraws the widget.
     */
    private val ratingState = mutableIntStateOf(0)
    private val leadingTextState = mutableStateOf("")
    private val trailingTextState = mutableStateOf<String?>(null)

    var rating: Int
        get() = ratingState.intValue
        set(value) {
            ratingState.intValue = value
        }

    var leadingText: String
        get() = leadingTextState.value
        set(value) {
            leadingTextState.value = value
        }

    var trailingText: String?
        get() = trailingTextState.value
        set(value) {
            trailingTextState.value = value
        }

    init {
        // Attributes missing from the XML fall back to rating 0, empty leading text and null
        // trailing text.
        context.theme.obtainStyledAttributes(attrs, R.styleable.MBRating, 0, 0).apply {
            try {
                rating = getInt(R.styleable.MBRating_rating, 0)
                leadingText = getString(R.styleable.MBRating_leadingText).orEmpty()
                trailingText = getString(R.styleable.MBRating_trailingText, null)
            } finally {
                // Running recycle in finally returns the TypedArray even when reading an attribute
                // throws.
                recycle()
            }
        }
    }

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    fun setOnRatingChangeListener(ratingChange: (Int) -> Unit) {
        onRatingChange = ratingChange
    }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // The remembered lambda reads onRatingChange when it is called, so a listener
            // registered after the first composition is still used.
            MBRating(
                modifier = getLayoutParamModifier(Modifier),
                rating = rating,
                onRatingChange = remember(this) {
                    { newRating: Int ->
                        rating = newRating
                        // The listener runs after the rating is stored, so reading rating inside
                        // it already returns newRating.
                        onRatingChange(newRating)
                    }
                },
                leadingText = leadingText,
                trailingText = trailingText,
                size = displaySize,
                isEnabled = isEnabled
            )
        }
    }
}
