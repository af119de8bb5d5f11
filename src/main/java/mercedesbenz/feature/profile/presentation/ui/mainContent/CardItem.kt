/*
 * Draws one grid card of the profile screen inside the design kit's basic card. The Android
 * drawable is turned into a bitmap painter and tinted with the theme's contrast colour. A count is
 * shown beside the icon only when it is above zero. The label sits underneath, limited to two
 * lines. The whole inner column is the tap target.
 */
package mercedesbenz.feature.profile.presentation.ui.mainContent

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.graphics.drawable.toBitmap
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.profile.R

/**
 * One card of the profile screen's grid: the entry's icon and text, and its badge count when it has
 * one. A tap runs [onClick].
 */
@Composable
internal fun CardItem(
    modifier: Modifier,
    drawable: Drawable,
    text: String,
    badgeCount: Int?,
    onClick: () -> Unit,
) {
    // Only start and top padding go on the caller's modifier, so cards placed side by side or
    // stacked get a gap before each one; spacing at the end and bottom edges is left to the
    // caller.
    MBBasicCard(modifier = modifier.padding(start = MBUnit_x3, top = MBUnit_x3)) {
        // clickable comes before padding in the chain, so the touch area includes the MBUnit_x4
        // inset; putting padding first would shrink the tappable area to the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(MBUnit_x4)
        ) {
            // The icon and the optional count share one row, so the count sits to the right of the
            // icon rather than below it.
            Row {
                // The drawable is rasterised with toBitmap at its default size on each composition
                // and then drawn into an MBUnit_x6 square. The tint replaces the drawable's own
                // colours, so the icon follows the theme.
                Image(
                    painter = BitmapPainter(drawable.toBitmap().asImageBitmap()),
                    contentDescription = stringResource(R.string.profile_page_content_description_menu_icon),
                    modifier = Modifier.size(MBUnit_x6),
                    colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.contrast)
                )
                // Null, zero and negative counts draw nothing. For example, 3 shows "3", while 0
                // or null leave the icon alone in the row.
                badgeCount?.takeIf { it > 0 }?.let {
                    MBText(
                        text = it.toString(),
                        style = MBTextStyle.BODY,
                        modifier = Modifier.padding(start = MBUnit_x3),
                        color = MBThemeProvider.colorScheme.textPrimary
                    )
                }
            }
            // A longer label is cut after two lines with an ellipsis, which keeps the card height
            // bounded whatever the text.
            MBText(
                text = text,
                style = MBTextStyle.BODY,
                modifier = Modifier.padding(top = MBUnit_x3),
                color = MBThemeProvider.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}
