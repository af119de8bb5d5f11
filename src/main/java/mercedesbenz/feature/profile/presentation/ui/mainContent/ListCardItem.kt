/*
 * Renders a list of profile menu entries inside one card. Each row shows a tinted icon, a one-line
 * label and a trailing arrow, with dividers between rows. The composable reads the navigator and
 * context from composition locals and passes both to an item's onClick when its row is tapped. The
 * preview builds two sample items that share one drawable, so that the ellipsis on long labels can
 * be checked.
 */
package mercedesbenz.feature.profile.presentation.ui.mainContent

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x13
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.profile.R
import mercedesbenz.feature.profile.presentation.data.CardItemContentData
import mercedesbenz.feature.profile.presentation.navigation.LocalNavigation

@Composable
internal fun ListCardItem(cardItems: List<CardItemContentData>) {
    // Read once per composition and captured by every row's click lambda, so all rows navigate
    // through the same profile navigator.
    val navigator = LocalNavigation.current.profileNavigator
    // The context is needed both by each item's click handler and by the resource-name lookup that
    // produces the row's test tag.
    val context = LocalContext.current
    MBBasicCard(modifier = Modifier
        .padding(start = MBUnit_x4, top = MBUnit_x3, end = MBUnit_x4, bottom = MBUnit_x4)
        .fillMaxWidth()
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Rows are emitted in list order, and positionIndex and badgeCount are not read here.
            // An empty list yields an empty card with no rows and no dividers.
            cardItems.forEachIndexed { index, data ->
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                            // The row only forwards the context and navigator. Whatever happens on
                            // a tap is decided entirely by the lambda stored in each item.
                            data.onClick(context, navigator)
                    }
                    .padding(horizontal = MBUnit_x4)
                    .height(MBUnit_x13)
                    .semantics {
                        // The resource entry name of the item id serves as the UI test tag
                        testTag = context.resources.getResourceEntryName(data.id)
                    }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
                ) {
                    // The drawable is converted to a bitmap on each recomposition of the row. The
                    // contrast tint replaces the drawable's own colours, so every icon takes the
                    // theme colour.
                    Image(
                        painter = BitmapPainter(data.drawable.toBitmap().asImageBitmap()),
                        contentDescription = stringResource(mercedesbenz.feature.profile.R.string.profile_page_content_description_menu_icon),
                        modifier = Modifier.size(MBUnit_x6),
                        colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.contrast)
                    )
                    // weight(1F) gives the label all the width left between the two fixed-size
                    // icons, which keeps the arrow pinned to the end. A label too long for that
                    // space is cut to one line ending in an ellipsis.
                    MBText(
                        text = data.text,
                        style = MBTextStyle.BODY,
                        modifier = Modifier
                            .padding(start = MBUnit_x3)
                            .weight(1F),
                        color = MBThemeProvider.colorScheme.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The auto-mirrored arrow flips to point the other way in right-to-left
                    // layouts.
                    Image(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = stringResource(mercedesbenz.feature.profile.R.string.profile_page_content_description_arrow_icon),
                        modifier = Modifier.size(MBUnit_x6),
                        colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.contrast)
                    )
                }
                // A divider is drawn only between rows. With three items, indices 0 and 1 get a
                // divider and index 2 does not. With one item, lastIndex is 0, so no divider is
                // drawn.
                if (index < cardItems.lastIndex) {
                    MBDivider(
                        modifier = Modifier.padding(
                            horizontal = MBUnit_x4,
                        ), color = MBThemeProvider.colorScheme.surfaceBackground
                    )
                }
            }
        }
    }
}

/**
 * Shows the card inside a layer_2 background so it can be compared against the surrounding surface
 * in each previewed theme.
 */
@ThemePreviews
@Composable
fun ListCardItemPreview() {
    val context = LocalContext.current
    // getDrawable returns a nullable result. The cast makes it non-null and fails if the resource
    // cannot be loaded.
    val drawable = ResourcesCompat.getDrawable(
        context.resources, R.drawable.ic_android_head, context.theme
    ) as Drawable
    MBUiDesignTheme {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.layer_2)),
            contentAlignment = Alignment.TopStart
        ) {
            // The first label is longer than a row can hold, which exercises the ellipsis. The
            // second label fits. Both items carry the same positionIndex and badgeCount, which the
            // list ignores.
            ListCardItem(
                listOf(
                    CardItemContentData(
                        "It is a really long sentence to test the ellipsis logic", drawable,
                        positionIndex = 1F, onClick = { _, _ -> }, badgeCount = 5
                    ),
                    CardItemContentData(
                        "It is a not so long sentence", drawable,
                        positionIndex = 1F, onClick = { _, _ -> }, badgeCount = 5
                    ),
                    )
            )
        }
    }
}
