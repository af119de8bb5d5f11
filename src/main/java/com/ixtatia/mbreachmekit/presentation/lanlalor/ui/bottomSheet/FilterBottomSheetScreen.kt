/*
 * Shows a filter sheet with two on/off options, favorites and with-attachments, and reports the
 * chosen pair only when Apply is tapped. The incoming flags seed two remembered states, and
 * tapping a row flips its state and redraws that row's checkmark. Both rows and the Apply action
 * read the same two states. Toggling a row never calls back on its own, so the caller gets the
 * edited values only through Apply.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.ui.bottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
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
 * The default callback ignores both values, so a caller that passes no callback gets a sheet whose
 * Apply tap has no effect.
 */
@Composable
fun FilterBottomSheetScreen(
    isFavorite: Boolean,
    hasAttachments: Boolean,
    onFilterChanged: (isFavorite: Boolean, hasAttachments: Boolean) -> Unit = { _, _ -> }
) {
    // remember has no keys, so isFavorite is read only on first composition. A different value
    // passed later does not reset the state while this composable stays in the composition.
    val favorites = remember { mutableStateOf(isFavorite) }
    val attachments = remember { mutableStateOf(hasAttachments) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MBThemeProvider.colorScheme.surfaceBackground)
            .clip(RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // title
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(MBThemeProvider.colorScheme.surface1),
            contentAlignment = Alignment.TopStart
        ) {
            // Spans the full width and is centered, so the title stays centered in the 56dp bar no
            // matter how wide the Apply label is.
            MBText(
                text = stringResource(R.string.filters__title),
                style = MBTextStyle.BODY,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                textAlign = TextAlign.Center
            )
            // Aligned to the end of the same Box, this label sits on top of the full-width title
            // row instead of pushing it aside.
            MBText(
                text = stringResource(R.string.actions__apply),
                style = MBTextStyle.BODY,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp)
                    .clickable {
                        // Sends the current local values, not the parameters. Example: opened with
                        // (false, false), tapping the favorites row once and then Apply sends
                        // (true, false).
                        onFilterChanged(favorites.value, attachments.value)
                    },
                color = MBThemeProvider.colorScheme.textAccentPrimary
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        MBText(
            text = stringResource(R.string.inbox_filter__subtitle),
            style = MBTextStyle.BODY,
            modifier = Modifier.padding(start = 16.dp),
            color = Color.Gray
        )

        Spacer(modifier = Modifier.height(16.dp))

        // list of each filter option
        Column(
            modifier = Modifier
                .padding(8.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(MBThemeProvider.colorScheme.surface1),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each tap inverts the favorites state, so two taps return it to where it started.
            // Nothing is sent until Apply.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clickable { favorites.value = favorites.value.not() },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Icon(
                    painter = painterResource(id = com.branovex.mbuidesignkit.R.drawable.ic_favorite_filled),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = MBThemeProvider.colorScheme.textPrimary
                )
                Spacer(modifier = Modifier.width(16.dp))
                // The weight fills the space left after the icon and spacer, which pushes the
                // optional checkmark to the row's end.
                MBText(
                    text = stringResource(R.string.filters__options__favorites),
                    style = MBTextStyle.BODY,
                    modifier = Modifier.weight(1f)
                )
                // The checkmark is drawn only while the state is true. When it is false, no icon
                // is composed at all.
                if (favorites.value) {
                    Icon(
                        painter = painterResource(id = com.branovex.mbuidesignkit.R.drawable.ic_checkmark),
                        contentDescription = "",
                        tint = MBThemeProvider.colorScheme.accentPrimary
                    )
                }
            }
            // Separates the two option rows inside the shared rounded card, inset 8dp on each
            // side.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 8.dp)
            )
            // Works like the favorites row but flips only the attachments state, so the two
            // filters can be combined freely.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clickable { attachments.value = attachments.value.not() },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // This icon comes from this module's resources, while the other icons come from
                // the design kit's resources.
                Icon(
                    painter = painterResource(id = R.drawable.ic_attachment),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = MBThemeProvider.colorScheme.textPrimary
                )
                Spacer(modifier = Modifier.width(16.dp))
                MBText(
                    text = stringResource(R.string.filters__options__with_attachments),
                    style = MBTextStyle.BODY,
                    modifier = Modifier.weight(1f)
                )
                // Shows the checkmark only while the attachments state is true, the same way as
                // the favorites row.
                if (attachments.value) {
                    Icon(
                        painter = painterResource(id = com.branovex.mbuidesignkit.R.drawable.ic_checkmark),
                        contentDescription = "",
                        tint = MBThemeProvider.colorScheme.accentPrimary
                    )
                }
            }
        }



    }
}

/**
 * Previews the sheet with both filters off, so no checkmark shows. It relies on the default
 * callback, so Apply does nothing here.
 */
@MBZalriDexPreview
@Composable
fun FilterBottomSheetScreenPreview() {
    // Wraps the screen in the design kit theme, which supplies the colors read through
    // MBThemeProvider.
    MBUiDesignTheme {
        FilterBottomSheetScreen(
            isFavorite = false,
            hasAttachments = false
        )
    }
}
