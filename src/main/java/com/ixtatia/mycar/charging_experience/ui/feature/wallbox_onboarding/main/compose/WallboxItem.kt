/*
 * Renders one tappable wallbox entry for the onboarding list: a card with a 60 dp icon on the left
 * and, beside it, a title above a one-line subtitle. The icon comes from a local drawable when one
 * is passed. Otherwise it is loaded from a URL, with a fallback drawable shown while loading and
 * on error. Spacing, shape, colors and elevation all come from the app theme, and a preview
 * composable renders a sample entry.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.main.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Headline5Serif
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun WallboxItem(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String,
    onClick: () -> Unit,
    iconUrl: String,
    othersIcon: Int? = null,
) {
    val dims = AppTheme.dimensions
    val colors = AppTheme.colors

    // Both paddings are applied before clickable, so the horizontal and bottom gaps around the
    // card are not part of the tap target. The bottom gap separates stacked items. The corner
    // radius reuses paddingMedium rather than a separate shape value.
    Card(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = dims.paddingDefault)
                .padding(bottom = dims.paddingMedium)
                .clickable(onClick = onClick),
        shape = RoundedCornerShape(dims.paddingMedium),
        colors = CardDefaults.cardColors(containerColor = colors.surface2),
        elevation = CardDefaults.cardElevation(defaultElevation = dims.elevation2),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dims.paddingDefault),
            horizontalArrangement = Arrangement.spacedBy(dims.paddingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A local drawable wins over the remote icon URL
            val painter =
                othersIcon?.let { painterResource(it) }
                    ?: rememberAsyncImagePainter(
                        iconUrl,
                        placeholder = painterResource(R.drawable.ic_fallback_wallbox),
                        error = painterResource(R.drawable.ic_fallback_wallbox),
                    )

            // align(Alignment.Top) overrides the row's center alignment, so the icon stays at the
            // top when the text column is taller. The end padding adds to the row's spacedBy gap,
            // and ContentScale.Fit scales the image to fit within 60 dp without cropping.
            Image(
                painter = painter,
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(end = dims.paddingMedium)
                        .align(Alignment.Top)
                        .size(60.dp),
                contentScale = ContentScale.Fit,
            )

            // weight(1f) gives the text column the width left over after the icon and gaps, and
            // the subtitle is cut to one line with an ellipsis.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f),
                verticalArrangement = Arrangement.spacedBy(dims.paddingSmall),
            ) {
                Headline5Serif(title)
                Body1(
                    text = subTitle,
                    color = colors.textSecondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

@MyStarPreview
@Composable
fun WallboxItemPreview() {
    AppTheme {
        // othersIcon is left null, so the preview goes through the URL-loading branch with its
        // fallback drawables.
        WallboxItem(
            title = "Wallbox Manufacturer 1",
            subTitle = "Sample Street 1, 12345 Sample City",
            onClick = {},
            iconUrl =
                "https://assets.example/v3/service_documents/" +
                    "62c92e37-d1ea-4235-a2d2-3fa7f8a7e02c.jpg",
        )
    }
}
