/*
 * Draws one information row with a leading icon, a title and an optional description, plus an
 * optional thin divider underneath. DetailsSection passes the icon, title and description of a
 * DetailsSectionData straight through to DetailsSectionItem, which does all the layout. The
 * preview shows both entry points stacked.
 */
package com.ixtatia.mycar.aftersales.ui.screens.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Only used when showDivider is true, to set the divider's thickness.
 */
private val dividerDefaultHeight = 0.5.dp

@Composable
fun DetailsSection(detailsSectionData: DetailsSectionData, showDivider: Boolean = false) {
    DetailsSectionItem(
        iconRes = detailsSectionData.icon,
        titleRes = detailsSectionData.title,
        descriptionRes = detailsSectionData.description,
        showDivider = showDivider
    )
}

@Composable
fun DetailsSectionItem(@DrawableRes iconRes: Int, @StringRes titleRes: Int, @StringRes descriptionRes: Int? = null, showDivider: Boolean = false) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface1)
                .padding(all = AppTheme.dimensions.paddingMedium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A null contentDescription marks the icon as decorative for accessibility.
            // align(Alignment.Top) overrides the row's vertical centring, so the icon stays beside
            // the title when a description makes the text column taller.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = AppTheme.dimensions.paddingSmall)
                    .align(Alignment.Top),
                tint = AppTheme.colors.contrast
            )
            Column {
                Subtitle2(text = stringResource(id = titleRes), color = AppTheme.colors.textPrimary)
                if (descriptionRes != null) {
                    // The tiny top padding keeps the description from touching the title.
                    Body1(
                        text = stringResource(id = descriptionRes),
                        modifier = Modifier.padding(top = AppTheme.dimensions.paddingTiny),
                        color = AppTheme.colors.textSecondary
                    )
                }
            }
        }

        // The divider sits in the outer Column, outside the Row, so it does not get the row's
        // surface1 background or its inner padding.
        if (showDivider) {
            // Padding comes before background, so the grey3 fill covers only the inset width, not
            // the full row.
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimensions.paddingDefault)
                    .background(AppTheme.colors.grey3)
                    .height(dividerDefaultHeight)
            )
        }
    }
}

@MyStarPreview
@Composable
fun DetailsSectionPreview() {
    AppTheme {
        Column() {
            // The first item draws a divider. The second leaves out showDivider, so its default of
            // false applies.
            DetailsSectionItem(
                iconRes = R.drawable.mic_alarm_off,
                titleRes = R.string.getString_b2c_repair_multiple_time,
                descriptionRes = R.string.getString_b2c_repair_multiple_time,
                showDivider = true
            )

            DetailsSection(
                DetailsSectionData(
                    icon = R.drawable.mic_play,
                    title = R.string.getString_b2c_repair_multiple_time,
                    description = R.string.getString_b2c_repair_multiple_time
                )
            )
        }
    }
}
