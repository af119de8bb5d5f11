/*
 * Renders a full-width header row with a title at the start and a tappable info icon at the end.
 * Tapping the icon only calls the caller's onShowInfo callback, so the row keeps no state of its
 * own.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.CustomText
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun RowHeaderWithInfo(
    modifier: Modifier = Modifier,
    title: String,
    onShowInfo: () -> Unit,
) {
    // SpaceBetween pushes the title and the icon to opposite ends. The caller's modifier comes
    // first, so the default padding is added on top of any padding the caller passes.
    Row(
        modifier = modifier
            .padding(all = AppTheme.dimensions.paddingDefault)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically

    ) {
        CustomText(
            text = title,
            color = AppTheme.colors.textSecondary,
            fontWeight = FontWeight(600),
            letterSpacing = 0.13.sp,
            style = AppTheme.typography.body2
        )

        // The clickable modifier comes before padding and size, so the tap area covers the start
        // padding as well as the 24 dp icon.
        Image(
            painter = painterResource(R.drawable.ic_info_vector),
            contentDescription = null,
            modifier = Modifier
                .clickable { onShowInfo() }
                .padding(start = AppTheme.dimensions.paddingDefault)
                .size(24.dp).align(Alignment.CenterVertically)
        )
    }
}

/**
 * The empty lambda means tapping the icon in the preview does nothing.
 */
@Composable
@MyStarPreview
fun RowHeaderWithInfoPreview() {
    RowHeaderWithInfo(title = "My charging history", onShowInfo = {})
}
