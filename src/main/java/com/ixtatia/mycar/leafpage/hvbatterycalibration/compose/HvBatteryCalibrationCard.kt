/*
 * Draws a clickable status card for the high-voltage battery state-of-charge calibration: a fixed
 * title, then an icon and a message that both depend on the given CardState. The caller owns the
 * click handling and the outer modifier, and the card only reads CardState. A preview composable
 * renders the card in its CalibrationInvalid state inside AppTheme.
 */
package com.ixtatia.mycar.leafpage.hvbatterycalibration.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.hvbatterycalibration.CardState
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Each `when` below is an expression with no else branch, so the compiler requires the three `is`
 * branches to cover every CardState. Adding a new state means updating all three.
 */
@Composable
fun CalibrationStatusCard(
    modifier: Modifier,
    cardState: CardState,
    onClick: () -> Unit
) {
    // The padding comes before fillMaxSize, so it acts as outer spacing within the space the
    // caller offers. The card colors copy the defaults and replace only the container color.
    Card(
        onClick = onClick,
        modifier = modifier
            .padding(AppTheme.dimensions.paddingSmall)
            .fillMaxSize(),
        shape = AppTheme.shapes.roundedCornerMediumRadius,
        colors = CardDefaults.cardColors().copy(containerColor = AppTheme.colors.surface2),
        elevation = CardDefaults.cardElevation(defaultElevation = AppTheme.dimensions.elevation2)
    ) {
        // The column centres itself in the card, and each child also centres itself, so shorter
        // lines of text stay in the middle.
        Column(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            // The title has no bottom padding, and the body text has no top padding, so the icon's
            // padding alone separates the three rows.
            Subtitle2(
                modifier = Modifier
                    .padding(
                        top = AppTheme.dimensions.paddingDefault,
                        start = AppTheme.dimensions.paddingDefault,
                        end = AppTheme.dimensions.paddingDefault
                    )
                    .align(Alignment.CenterHorizontally),
                text = stringResource(
                    id = R.string.mystar_leafpage_high_voltage_battery_calibration_soc_card_title
                ),
                textAlign = TextAlign.Center
            )
            // SoCCalibrationRequired and CalibrationInvalid share the warning drawable and differ
            // only by tint (statusMedium versus grey3). The content description is null, so the
            // icon is decorative and the text below carries the state.
            Image(
                modifier = Modifier
                    .padding(AppTheme.dimensions.paddingMedium)
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(
                    when (cardState) {
                        is CardState.SoCCalibrationRequired -> R.drawable.ic_soft_warning
                        is CardState.SoCGood -> R.drawable.ic_checkmark_green
                        is CardState.CalibrationInvalid -> R.drawable.ic_soft_warning
                    }
                ),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    when (cardState) {
                        is CardState.SoCCalibrationRequired -> AppTheme.colors.statusMedium
                        is CardState.SoCGood -> AppTheme.colors.statusSuccess
                        is CardState.CalibrationInvalid -> AppTheme.colors.grey3
                    }
                )
            )
            // The text resource is chosen per state, in the same branch order as the icon, and
            // centred to match the title.
            Body1(
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimensions.paddingDefault,
                        end = AppTheme.dimensions.paddingDefault,
                        bottom = AppTheme.dimensions.paddingDefault
                    )
                    .align(Alignment.CenterHorizontally),
                text = stringResource(when (cardState) {
                    is CardState.SoCCalibrationRequired ->
                        R.string.mystar_leafpage_high_voltage_battery_calibration_soc_card_state_error
                    is CardState.SoCGood ->
                        R.string.mystar_leafpage_high_voltage_battery_calibration_soc_card_state_good
                    is CardState.CalibrationInvalid ->
                        R.string.mystar_leafpage_svh_confirmation_step_3_input_license_plate_placeholder
                }),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The preview shows only the CalibrationInvalid branch, with a no-op click handler.
 */
@MyStarPreview
@Composable
private fun CalibrationStatusCardPreview() {
    AppTheme {
        CalibrationStatusCard(
            modifier = Modifier.wrapContentSize(),
            cardState = CardState.CalibrationInvalid,
            onClick = {}
        )
    }
}
