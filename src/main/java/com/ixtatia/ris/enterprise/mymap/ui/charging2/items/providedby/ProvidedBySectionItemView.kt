/*
 * Renders the provided-by section in Compose from a ProvidedByViewState passed in, keeping no
 * state of its own. It draws an optional shadow image across the display width. Below it comes a
 * surface-colored column with a title, a thin divider, the origin line, and one secondary-colored
 * line per list entry. The preview calls the same function with sample values.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items.providedby

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.ixtatia.mbuikit.utils.dpToPx
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Overline
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun ProvidedBySectionItemContent(viewState: ProvidedByViewState) {
    AppTheme {
        val context = LocalContext.current
        val resources = context.resources

        Column {
            // The shadow is a bitmap rasterised at the full display width and a height from
            // dpToPx(resources, 11), not at the parent's width. If the drawable lookup returns
            // null, the shadow is skipped and the section starts with the title column.
            val dividerDrawable = ContextCompat.getDrawable(LocalContext.current, R.drawable.divider_shadow)
            if (dividerDrawable != null) {
                val screenWidthPx = resources.displayMetrics.widthPixels
                val dividerHeightPx = dpToPx(resources, 11)
                val dividerBitmap = dividerDrawable.toBitmap(screenWidthPx, dividerHeightPx)

                Image(
                    bitmap = dividerBitmap.asImageBitmap(),
                    contentDescription = "Divider"
                )
            }

            // The padding sets no bottom value. The gap below the last line comes from the final
            // Spacer inside this column, so the surface background also covers that gap.
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.surface1)
                    .padding(
                        start = AppTheme.dimensions.paddingDefault,
                        top = AppTheme.dimensions.paddingBig,
                        end = AppTheme.dimensions.paddingDefault
                    )
            ) {
                Overline(
                    text = stringResource(id = R.string.mystar_charging_point_provided_by_title),
                    modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingDefault),
                    color = AppTheme.colors.textSecondary
                )

                HorizontalDivider(color = AppTheme.colors.grey3)
                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))

                Body1(text = viewState.originProvidedBy)

                // Each entry is preceded by a small spacer, so spacing falls between lines and not
                // after the last one. With an empty list only the origin line is shown; three
                // entries give three spacer-and-line pairs.
                viewState.providedByList.forEach { item ->
                    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))
                    Body1(text = item, color = AppTheme.colors.textSecondary)
                }

                Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingBig))
            }
        }
    }
}

@MyStarPreview
@Composable
fun ProvidedBySectionItemPreview() {
    // The first positional string fills originProvidedBy, shown in primary text, and the list
    // fills providedByList, shown in the secondary color.
    ProvidedBySectionItemContent(
        viewState = ProvidedByViewState(
            "Example Energy Provider",
            listOf(
                "Images provided by CompanyA",
                "Opening times provided by CompanyB",
                "Availability provided by CompanyC"
            )
        )
    )
}
