/*
 * Converts a raw string with createBoldString, using a base colour and a bold colour, and renders
 * the result in a Material 3 Text. Font, size and line height are set directly rather than through
 * a design-kit text style.
 */
package mercedes.privacycenter.ui.common.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview

import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4sp
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5sp

import mercedes.privacycenter.R
import mercedes.privacycenter.ui.helper.createBoldString

@Composable
fun MBHtmlBodyTextView(
    text: String,
    color: Color = colorResource(R.color.description_gray),
    boldTextColor: Color = Color.White,
) {
    // The two colours reach only createBoldString, since Text is given no color argument. They
    // default to the description_gray resource and to white.
    val htmlText = text
        .createBoldString(color, boldTextColor)


    // Size and line height are the design kit's x4 and x5 sp units, and the regular font comes
    // from the design kit's resources.
    Text(
        text = htmlText,
        fontSize = MBUnit_x4sp,
        fontFamily = FontFamily(Font(com.branovex.mbuidesignkit.R.font.daimler_cs_regular)),
        lineHeight = MBUnit_x5sp
    )
}


@Preview
@Composable
fun MBHtmlBodyTextViewPreview() {
    MBHtmlBodyTextView("This is a <b>bold</b> text")
}
