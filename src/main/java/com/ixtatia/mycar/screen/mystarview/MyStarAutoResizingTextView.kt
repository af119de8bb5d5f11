package com.ixtatia.mycar.screen.mystarview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Each overflowing layout shrinks the font by 5%, e.g. 20 sp becomes 19 sp, then 18.05 sp.
 */
private const val DEFAULT_RESIZE_FACTOR = 0.95f

/**
 * A single line Text view which decreases the font size until the text fits the view horizontally.
 * The text is only drawn once it fits.
 *
 * @param text Text to render.
 * @param color Color of the text.
 * @param textStyle Style configuration for the text such as color, font, line height etc.
 * @param fontSize Font size to start from if [textStyle] has none.
 * @param modifier Modifier for styling.
 */
@Composable
fun MyStarAutoResizingTextView(
    text: String,
    color: Color,
    textStyle: TextStyle,
    fontSize: TextUnit,
    modifier: Modifier = Modifier,
) {
    //If a composable depends on it, updating this state will trigger recomposition.
    val internalTextStyle = remember {
        // Held without a key, so the shrunk size survives recompositions instead of resetting to
        // textStyle.
        mutableStateOf(textStyle)
    }
    //Show text only at final value to avoid flashing.
    val shouldRenderText = remember { mutableStateOf(false) }

    //Drawing can be turned on or off.
    val internalModifier = modifier.drawWithContent {
        // The flag is switched on at end of resize, only then it is allowed to draw the modified text
        if (shouldRenderText.value) drawContent()
    }

    //The callback is only recreated if the style or the font size change.
    val updateTextLayout = remember(textStyle, fontSize) {
        { textLayoutResult: TextLayoutResult ->
            if (textLayoutResult.didOverflowWidth) {
                //Fall back to the given font size once if the style has none.
                if (internalTextStyle.value.fontSize.isUnspecified) {
                    // Gives the first shrink a concrete size to start from when the style has
                    // none.
                    internalTextStyle.value =
                        internalTextStyle.value.copy(fontSize = fontSize)
                }
                // Writing the state triggers recomposition and a new layout, which calls back here
                // until the text fits.
                internalTextStyle.value = internalTextStyle.value.copy(
                    fontSize = internalTextStyle.value.fontSize * DEFAULT_RESIZE_FACTOR
                )
            } else {
                // The guard skips needless state writes; the flag is never reset, so later shrinks
                // happen while visible.
                if (!shouldRenderText.value) shouldRenderText.value = true
            }
        }
    }
    // softWrap off and one line make too-long text report didOverflowWidth instead of wrapping.
    Text(
        text = text,
        modifier = internalModifier,
        color = color,
        softWrap = false,
        maxLines = 1,
        onTextLayout = updateTextLayout,
        style = internalTextStyle.value,
    )
}

@MyStarPreview
@Composable
fun MyStarAutoResizingTextViewPreview() {
    AppTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black),
            contentAlignment = Alignment.Center
        ) {
            MyStarAutoResizingTextView(
                text = "15.0",
                modifier = Modifier.fillMaxWidth(0.5f),
                fontSize = 20.sp,
                color = Color.White,
                textStyle = TextStyle(fontSize = 20.sp)
            )
        }
    }

}
