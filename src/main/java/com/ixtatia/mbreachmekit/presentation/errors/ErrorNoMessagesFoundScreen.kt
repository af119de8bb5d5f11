/*
 * Shows the empty-inbox state as a centred column with an illustration, a serif headline and a
 * body paragraph, and adds a design-time preview. The screen takes no parameters and gets all its
 * text from string resources, so only the resources change what it shows.
 */
package com.ixtatia.mbreachmekit.presentation.errors

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Preview entry point that wraps the screen in MBUiDesignTheme, so the MBThemeProvider colours
 * read by both texts come from a theme in the preview.
 */
@MBZalriDexPreview
@Composable
fun ErrorNoMessagesFoundScreenPreview(){
    MBUiDesignTheme{
        ErrorNoMessagesFoundScreen()
    }
}

@Composable
fun ErrorNoMessagesFoundScreen() {
    // Height wraps the content and only 16dp of horizontal padding is set on the column. The
    // vertical gaps come from each child's top padding (16, 16 and 24 dp), stacked from the top.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The accessibility description uses the same string as the body text below, so a screen
        // reader announces that sentence for the image as well.
        Image(
            painter = painterResource(id = R.drawable.ic_no_messages),
            contentDescription = stringResource(R.string.empty_states__inbox_empty_description_mobile),
            modifier = Modifier.padding(top = 16.dp)
        )

        // Headline and body share the primary text colour and centred alignment; they differ only
        // in style and top spacing.
        MBText(
            text = stringResource(R.string.empty_states__no_new_messages),
            style = MBTextStyle.HEADLINE5SERIF,
            modifier = Modifier.padding(top = 16.dp),
            color = MBThemeProvider.colorScheme.textPrimary,
            textAlign = TextAlign.Center
        )

        MBText(
            text = stringResource(R.string.empty_states__inbox_empty_description_mobile),
            style = MBTextStyle.BODY,
            modifier = Modifier.padding(top = 24.dp),
            color = MBThemeProvider.colorScheme.textPrimary,
            textAlign = TextAlign.Center
        )
    }
}
