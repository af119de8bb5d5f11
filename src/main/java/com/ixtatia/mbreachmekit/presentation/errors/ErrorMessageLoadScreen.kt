/*
 * Shows a full-width, horizontally centered error panel saying a message could not be loaded: an
 * image, a headline, an explanatory line and a reload button stacked from the top. Pressing the
 * button calls the caller's reloadAction, and a preview renders the panel inside the design-kit
 * theme.
 */
package com.ixtatia.mbreachmekit.presentation.errors

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtatia.mbreachmekit.R
import com.ixtatia.mbreachmekit.core.utils.MBZalriDexPreview
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryButton
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * reloadAction defaults to an empty lambda, so the screen can be shown without a handler, as the
 * preview does, and the button then does nothing.
 */
@Composable
fun ErrorMessageLoadScreen(
    reloadAction: () -> Unit = {}
) {
    // Height wraps the content, so the panel is only as tall as its four children plus their top
    // paddings of 16, 24, 16 and 32 dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The contentDescription reuses the headline string, so screen readers announce the same
        // text the headline shows.
        Image(
            painter = painterResource(R.drawable.ic_message_not_loaded),
            contentDescription = stringResource(R.string.error_messages__message_not_loading),
            modifier = Modifier.padding(
                top = 16.dp
            )
        )

        MBText(
            text = stringResource(R.string.error_messages__message_not_loading),
            style = MBTextStyle.HEADLINE5SERIF,
            modifier = Modifier.padding(
                top = 24.dp
            ),
            textAlign = TextAlign.Center
        )

        MBText(
            text = stringResource(R.string.error_messages__reload_message),
            style = MBTextStyle.BODY,
            modifier = Modifier.padding(top = 16.dp),
            textAlign = TextAlign.Center
        )

        // The button keeps a fixed 320 dp width even though the column fills the available width.
        MBSecondaryButton(
            modifier = Modifier
                .padding(top = 32.dp)
                .width(320.dp),
            text = stringResource(R.string.actions__reload_message),
            onClick = { reloadAction() }
        )
    }
}

@MBZalriDexPreview
@Composable
fun ErrorMessageLoadScreenPreview() {
    // No reloadAction is passed here, so the previewed button is inert.
    MBUiDesignTheme {
        ErrorMessageLoadScreen()
    }
}
