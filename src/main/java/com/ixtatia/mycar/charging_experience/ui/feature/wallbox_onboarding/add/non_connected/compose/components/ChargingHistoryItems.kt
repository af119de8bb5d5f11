/*
 * Draws a section with a header that has an info action, a divider, and then one row with a
 * vehicle icon and label at the start and a toggle at the end. The section title and the row label
 * are both uppercased before display, so callers can pass text in any case. The only event passed
 * back out is the info tap, through onShowInfo.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.common.compose.ToggleComposable
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.CustomText
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun ChargingHistoryItems(
    modifier: Modifier = Modifier,
    title: String,
    itemTitle: String,
    onShowInfo: () -> Unit
) {
    Column(
        modifier = modifier
    ) {
        // The lambda passes each tap on the header's info action on to onShowInfo.
        RowHeaderWithInfo(
            title = title.uppercase(), onShowInfo = { onShowInfo() }
        )
        HorizontalDivider()
        // SpaceBetween on a full-width row pushes the icon-and-label group to the start and the
        // toggle to the end. Only end padding is set here because the inner row pads its own
        // sides.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = AppTheme.dimensions.paddingDefault),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.padding(AppTheme.dimensions.paddingDefault),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null contentDescription marks the icon as decorative, so the label text
                // describes the row. The tint gives the icon the same textPrimary colour as the
                // label.
                Image(
                    painter = painterResource(id = R.drawable.ic_vehicle),
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp)
                        .align(Alignment.CenterVertically),
                    colorFilter = ColorFilter.tint(color = AppTheme.colors.textPrimary),
                )
                CustomText(
                    text = itemTitle.uppercase(),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    letterSpacing = 0.13.sp,
                    lineHeight = 20.sp,
                )
            }
            ToggleComposable(
                checked = false, onCheckedChange = { },
            )
        }
    }
}

/**
 * The sample title is already uppercase, so uppercase() leaves it unchanged. The sample label
 * keeps its digits, spaces and brackets, because uppercase() changes only letters.
 */
@MyStarPreview
@Composable
fun ChargingHistoryItemsPreview() {

    ChargingHistoryItems(
        title = "MY CHARGING HISTORY", itemTitle = "EQS 450 (M-1969-CD)", onShowInfo = { })

}
