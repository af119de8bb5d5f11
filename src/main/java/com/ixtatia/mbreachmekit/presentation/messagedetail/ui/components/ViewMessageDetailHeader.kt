/*
 * Draws the header of a message detail screen: a right-aligned row of optional 24dp action icons
 * above a block with the sender, date and title. Each icon appears only when its show flag is
 * true, and tapping it calls the matching callback. Every callback defaults to a no-op and every
 * flag to false, so a caller that passes only the three strings gets text with no icons.
 */
package com.ixtatia.mbreachmekit.presentation.messagedetail.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
fun ViewDetailHeader(
    sender: String,
    date: String,
    title: String,
    showBack: Boolean = false,
    showFavorite: Boolean = false,
    showDelete: Boolean = false,
    isFavorite: Boolean = false,
    onBack: () -> Unit = {},
    onFavorite: () -> Unit = {},
    onDelete: () -> Unit = {}
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(16.dp), horizontalAlignment = Alignment.Start
    ) {
        // Arrangement.End packs the visible icons against the right edge. If all three flags are
        // false, the row has no children, but the 8dp spacer below still adds its gap.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // The icons appear left to right as back, favorite, delete, with no spacing between
            // them. The back icon's accessibility label comes from the recover-messages string.
            if (showBack) {
                Icon(
                    painterResource(R.drawable.ic_back),
                    contentDescription = stringResource(com.ixtatia.mbreachmekit.R.string.actions__recover_messages),
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onBack() },
                    tint = MBThemeProvider.colorScheme.textPrimary
                )
            }
            if (showFavorite) {
                // The component keeps no state of its own. For example, isFavorite true shows
                // ic_favorite_filled, and the icon changes only when the caller recomposes with a
                // new isFavorite after onFavorite runs.
                Icon(
                    painterResource(
                        if (isFavorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_empty
                    ),
                    contentDescription = stringResource(com.ixtatia.mbreachmekit.R.string.actions__favorite),
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onFavorite() },
                    tint = MBThemeProvider.colorScheme.textPrimary,
                )
            }
            if (showDelete) {
                Icon(
                    painterResource(R.drawable.ic_subscription_delete),
                    contentDescription = stringResource(com.ixtatia.mbreachmekit.R.string.actions__delete_permanently),
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onDelete() },
                    tint = MBThemeProvider.colorScheme.textPrimary,
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // From, Date, Title
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The localized label and the sender are joined with no separator added here, so any
            // space or colon must already be in the string resource. The date line below works the
            // same way.
            MBText(
                text = stringResource(com.ixtatia.mbreachmekit.R.string.message_headers__from) + sender,
                style = MBTextStyle.BODY
            )
            MBText(
                text = stringResource(com.ixtatia.mbreachmekit.R.string.message_headers__date) + date,
                style = MBTextStyle.BODY
            )
            // This wider gap sets the headline-styled title apart from the sender and date lines
            // above it.
            Spacer(modifier = Modifier.height(16.dp))
            MBText(
                text = title,
                style = MBTextStyle.HEADLINE5SERIF
            )
        }
    }
}
