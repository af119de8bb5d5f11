/*
 * Draws one attachment as a fixed-width, rounded, bordered card that responds to clicks. It shows
 * an icon on the left, with a one-line title and a one-line subtitle stacked beside it. The icon
 * falls back to a generic design-kit document drawable when none is given, and the click handler
 * defaults to a no-op.
 */
package com.ixtatia.mbreachmekit.presentation.messagedetail.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
fun AttachmentItemComponent(
    @DrawableRes icon: Int? = null,
    title: String,
    subtitle: String,
    onClick: () -> Unit = ::doNothing,
) {

    // Clip comes before background and clickable so that the fill and the click ripple stay inside
    // the rounded corners. Padding comes after width, so the 200dp includes the 8dp inset.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(MBThemeProvider.colorScheme.surface1)
            .border(1.dp, MBThemeProvider.colorScheme.grey3, RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .width(200.dp)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = icon ?: R.drawable.ic_documents),
            contentDescription = stringResource(id = com.ixtatia.mbreachmekit.R.string.app_name),
            modifier = Modifier.size(24.dp),
            tint = MBThemeProvider.colorScheme.textPrimary
        )

        Spacer(modifier = Modifier.width(8.dp))

        // The weight gives the text column the width left over after the icon and spacer, so long
        // text ellipsizes instead of pushing past the card.
        Column(modifier = Modifier.weight(1f)) {
            MBText(
                text = title,
                style = MBTextStyle.BODY,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(4.dp))
            MBText(
                text = subtitle,
                style = MBTextStyle.BODY,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

    }

}

/**
 * Default for onClick, so the card stays clickable but does nothing when no handler is passed.
 */
private fun doNothing() {

}
