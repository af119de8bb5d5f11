/*
 * Draws a warning-styled error box whose message comes from a UrlWithText turned into an annotated
 * string with clickable links. A null text composes nothing. A tinted warning icon sits beside the
 * message in a row on a rounded, lightly tinted background. Link clicks go to onUrlClick through a
 * lambda remembered per callback. If no annotated string can be built, the error is logged and a
 * generic localized message is shown instead. Two previews render the view inside MBUiDesignTheme.
 */
package mercedes.privacycenter.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.common_data.UrlWithText
import mercedes.privacycenter.ui.common.text.MBBodyTextView
import mercedes.privacycenter.ui.helper.buildMBIndexAnnotatedString

/**
 * Tag handed to Logger so failures to build the message can be traced to this view.
 */
private const val LOG_CLASS_NAME = "ErrorMessageView"

@Composable
fun ErrorMessageView(
    modifier: Modifier = Modifier,
    text: UrlWithText? = null,
    onUrlClick: (String) -> Unit = {},
) {

    // With a null text no layout is emitted, so the caller's modifier applies to nothing.
    text?.let {
        // Clip comes before background so the 8 percent warning tint stays inside the rounded
        // corners.
        Box(
            modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(MBUnit_x2))
                .background(MBThemeProvider.colorScheme.statusWarning.copy(alpha = 0.08f)),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = MBUnit_x3, horizontal = MBUnit_x4),
                horizontalArrangement = Arrangement.spacedBy(MBUnit_x2_5, Alignment.Start),
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_warning),
                    contentDescription = "Error icon",
                    colorFilter = ColorFilter.tint(color = MBThemeProvider.colorScheme.statusWarning),
                )
                // Keyed on onUrlClick, so the same lambda instance survives recompositions until
                // the caller passes a different callback.
                val onClick = remember(onUrlClick) {
                    { url: String ->
                        onUrlClick(url)
                    }
                }
                // buildMBIndexAnnotatedString may return null; a non-null result is shown with its
                // link handling, and a null result runs the fallback branch below.
                it.buildMBIndexAnnotatedString(onClick)?.let { annotatedString ->
                    MBBodyTextView(
                        modifier = Modifier.padding(top = MBUnit_x1),
                        text = annotatedString,
                        color = MBThemeProvider.colorScheme.textPrimary,
                    )
                } ?: run {
                    Logger.e(
                        message = "Couldn't show correct error message", tag = LOG_CLASS_NAME
                    )
                    // The fallback loads general_error_msg from the app's own R, not from the
                    // design kit R imported above.
                    MBBodyTextView(
                        modifier = Modifier.padding(top = MBUnit_x1),
                        text = stringResource(mercedes.privacycenter.R.string.general_error_msg),
                        color = MBThemeProvider.colorScheme.textPrimary,
                    )
                }
            }
        }
    }

}


@Composable
@Preview
fun ErrorMessageViewPreview() {
    MBUiDesignTheme {

        ErrorMessageView(
            text = UrlWithText(
                text = "bla <strong>blub",

                )
        )

    }
}

@Composable
@Preview()
fun ErrorMessagePreviewSmall() {
    MBUiDesignTheme {

        ErrorMessageView(
            text = UrlWithText(
                text = "bla <strong>blub",

                )
        )

    }
}
