/*
 * Draws the charging location row of the wallbox form as a column: a header with an info action,
 * then full-width accent-colored text that acts as the add-location button. The composable holds
 * no state, so both taps go straight to the caller's lambdas. A preview renders it with empty
 * handlers.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.CustomText
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * The charging location row of the wallbox form: a header with an info icon (showInfoPopUp) and
 * the button that opens the location assignment (onClick).
 */
@Composable
fun LocationItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    showInfoPopUp: () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        RowHeaderWithInfo(
            title = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_assign_location_button_text),
            onShowInfo = showInfoPopUp
        )
        // clickable comes before padding in the modifier chain, so the whole padded area responds
        // to taps, not just the text.
        CustomText(
            text = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_assign_add_location_button_text),
            color = AppTheme.colors.accentPrimary,
            style = AppTheme.typography.body1,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(all = AppTheme.dimensions.paddingDefault)
        )
    }
}

@Composable
@MyStarPreview
fun LocationItemPreview() {
    LocationItem(onClick = {}, showInfoPopUp = {})
}
