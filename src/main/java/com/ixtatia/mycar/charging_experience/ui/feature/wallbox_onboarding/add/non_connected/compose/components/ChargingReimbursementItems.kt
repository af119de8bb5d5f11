/*
 * Builds a settings-style section for charging reimbursements: an uppercased header with an info
 * action, a divider, then one full-width row with a vehicle icon and uppercased item title on the
 * left and a toggle on the right. The caller supplies only the texts and the info callback, and a
 * preview renders it with sample values.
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

/**
 * Both strings are uppercased here, so callers pass them in normal case. The modifier argument
 * applies only to the outer column, not to the inner rows.
 */
@Composable
fun ChargingReimbursementItems(
    modifier: Modifier = Modifier,
    title: String,
    itemTitle: String,
    onShowInfo: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        // Passes a lambda that forwards to onShowInfo, so the header calls the caller's callback
        // whenever its info action fires.
        RowHeaderWithInfo(
            title = title.uppercase(), onShowInfo = { onShowInfo() }
        )
        HorizontalDivider()
        // SpaceBetween pushes the icon and title group to the start and the toggle to the end. The
        // end padding keeps the toggle off the right edge, while the inner row pads its own
        // content on every side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = AppTheme.dimensions.paddingDefault),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.padding(AppTheme.dimensions.paddingDefault),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null contentDescription makes accessibility services skip the icon. The tint
                // gives it the same textPrimary color as the title next to it.
                Image(
                    painter = painterResource(R.drawable.ic_vehicle),
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp)
                        .align(Alignment.CenterVertically),
                    colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary)
                )
                CustomText(
                    text = itemTitle.uppercase(),
                    color = AppTheme.colors.textPrimary,
                    fontWeight = FontWeight.W400,
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    letterSpacing = 0.13.sp
                )
            }
            ToggleComposable(true, {})
        }

    }
}

/**
 * With the sample values, the header renders as "HOME CHARGING REIMBURSEMENTS" after uppercasing.
 */
@MyStarPreview
@Composable
fun ChargingReimbursementItemsPreview() {
        ChargingReimbursementItems(
            title = "Home Charging Reimbursements",
            itemTitle = "EQS 350 (M-1989-JM)",
            onShowInfo = {})

}
