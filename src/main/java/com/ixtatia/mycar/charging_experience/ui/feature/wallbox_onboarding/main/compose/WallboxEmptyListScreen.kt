/*
 * Shows a centred column with a tinted warning icon above centred text saying the wallbox list is
 * empty. The gap between icon and text comes from the theme's big padding. The icon's top inset
 * and the text's side insets come from the theme's default padding.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.main.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun WallboxEmptyListScreen(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingBig)
    ) {
        // The icon is decorative, so it has no content description. Because fillMaxWidth comes
        // before size, the width stays at the column's full width and only the height becomes
        // 72dp. The drawable is then fitted and centred inside that box.
        Image(
            painter = painterResource(id = R.drawable.ic_warning),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimensions.paddingDefault)
                .size(72.dp),
            colorFilter = ColorFilter.tint(
                color = AppTheme.colors.grey2_5
            )
        )
        // Horizontal padding keeps wrapped lines away from the screen edges, and TextAlign.Center
        // centres each line under the icon.
        Body2(
            text = stringResource(id = R.string.mystar_leafpage_mbcx_onboarding_wallbox_empty_list),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimensions.paddingDefault),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center
        )
    }
}

@MyStarPreview
@Composable
fun WallboxEmptyListScreenPreview() {
    AppTheme {
        WallboxEmptyListScreen()
    }
}
