/*
 * Renders the high-voltage battery calibration page from one HvBatteryCalibrationViewState, which
 * drives the status line, the header info icon, up to two status cards and an optional quick
 * calibration step guide. The caller owns all state, and this code only maps view state fields
 * onto LeafPageWithStatusView arguments and passes taps back through the supplied callbacks. A
 * null card or step state leaves that element out. The private previews build sample states for a
 * good, a calibration-required and an invalid reading.
 */
package com.ixtatia.mycar.leafpage.hvbatterycalibration.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.hvbatterycalibration.CardState
import com.ixtatia.mycar.leafpage.hvbatterycalibration.HvBatteryCalibrationViewState
import com.ixtatia.mycar.leafpage.hvbatterycalibration.QuickCalibrationStepState
import com.ixtatia.mycar.screen.leafpage.shared.components.EndActionIcon
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageWithStatusView
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * isLoading hides the whole page body through showContent. Every callback defaults to a no-op, so
 * the previews can leave them out.
 */
@Composable
internal fun HvBatteryCalibrationContent(
    isLoading: Boolean,
    onBackClick: () -> Unit = {},
    onSetSocClicked: () -> Unit = {},
    hvBatteryCalibrationViewState: HvBatteryCalibrationViewState,
    onShowSoCInfoPopupClicked: () -> Unit = {},
    onErrorInfoClicked: () -> Unit = {}
) {
    // Callbacks remembered once so that the content keeps stable lambdas across recompositions
    val rememberedOnBackClick = remember { { onBackClick() } }
    val rememberedOnShowSoCInfoPopupClicked = remember { { onShowSoCInfoPopupClicked() } }
    val rememberedOnSetSocClicked = remember { { onSetSocClicked() } }
    // The header info icon depends on the status. On error it opens the error info, otherwise the
    // SoC info popup. The status line's spinner follows isPendingCommand, separate from the
    // page-level isLoading.
    LeafPageWithStatusView(
        screenTitle = stringResource(R.string.mystar_leafpage_high_voltage_battery_calibration_title),
        showTopBar = true,
        showContent = !isLoading,
        statusTitle = stringResource(hvBatteryCalibrationViewState.statusTitle),
        statusDescription = hvBatteryCalibrationViewState.statusDescription,
        isStatusDescriptionRed = hvBatteryCalibrationViewState.isStatusError,
        onCloseClick = rememberedOnBackClick,
        endActionIcon = EndActionIcon(
            icon = R.drawable.ic_info_blue_20dp,
            onIconClick = if (hvBatteryCalibrationViewState.isStatusError) onErrorInfoClicked else onShowSoCInfoPopupClicked
        ),
        isLoadingOnPull = hvBatteryCalibrationViewState.isPendingCommand
    ) {
        // The Column fills the available height, so the surface visual area background reaches the
        // bottom even when the cards and guide are short.
        Column(
            modifier = Modifier
                .background(AppTheme.colors.surfaceVisualArea)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // IntrinsicSize.Max sizes the Row from its children's largest intrinsic height, so
            // both cards share one height bound.
            Row(
                modifier = Modifier
                    .padding(AppTheme.dimensions.paddingSmall)
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Remaining width is split by each child's weight over the total weight. With both
                // cards present, each gets 0.5 / 1.0, which is half the width. If only this card
                // is non-null, 0.5 / 0.5 gives it the full width. Tapping it opens the SoC info
                // popup.
                hvBatteryCalibrationViewState.stateOfCalibrationCardState?.run {
                    CalibrationStatusCard(
                        modifier = Modifier.weight(0.5f),
                        cardState = this,
                        onClick = rememberedOnShowSoCInfoPopupClicked
                    )
                }
                // The state-of-health card has an empty click handler, so taps on it do nothing.
                // When sohCardState is null, the state-of-calibration card takes the whole row.
                hvBatteryCalibrationViewState.sohCardState?.run {
                    CalibrationStatusCard(
                        modifier = Modifier.weight(0.5f),
                        cardState = this,
                        onClick = {}
                    )
                }
            }
            // The guide appears below the cards only when a quick calibration step is set. Its tap
            // goes to onSetSocClicked.
            hvBatteryCalibrationViewState.quickCalibrationStepState?.run {
                QuickCalibrationStepGuide(
                    hvBatteryCalibrationViewState.quickCalibrationStepState,
                    onClick = rememberedOnSetSocClicked
                )
            }
        }
    }
}

/**
 * Good SoC with no step state, so only the state-of-calibration card is shown and there is no
 * guide. statusTitle keeps its default from the view state.
 */
@MyStarPreview
@Composable
private fun HvBatteryCalibrationGoodPreview() {
    AppTheme {
        HvBatteryCalibrationContent(
            isLoading = false,
            hvBatteryCalibrationViewState = hvBatteryCalibrationViewStateGoodSoCPreview(R.string.mystar_leafpage_high_voltage_battery_calibration_cta_calibration_not_possible)
        )
    }
}

/**
 * Calibration required at step SetMaxSoC, which adds the quick calibration guide under the card.
 */
@MyStarPreview
@Composable
private fun HvBatteryCalibrationBadPreview() {
    AppTheme {
        HvBatteryCalibrationContent(
            isLoading = false,
            hvBatteryCalibrationViewState = hvBatteryCalibrationViewStateBadSoCPreview(R.string.mystar_leafpage_high_voltage_battery_calibration_cta_calibration_not_possible)
        )
    }
}

/**
 * isStatusError is true here, so the status description is drawn red and the info icon calls
 * onErrorInfoClicked, which is the default no-op in this preview.
 */
@MyStarPreview
@Composable
private fun HvBatteryCalibrationInvalidPreview() {
    AppTheme {
        HvBatteryCalibrationContent(
            isLoading = false,
            hvBatteryCalibrationViewState = inValidCalibrationStatusPreview()
        )
    }
}

/** The preview states: a good state of charge, one that needs calibration (at the quick calibration's first step), and an invalid one. */
@Composable
private fun hvBatteryCalibrationViewStateGoodSoCPreview(@StringRes statusDescription: Int) = HvBatteryCalibrationViewState(
    stateOfCalibrationCardState = CardState.SoCGood,
    statusDescription = stringResource(statusDescription)
)

@Composable
private fun hvBatteryCalibrationViewStateBadSoCPreview(@StringRes statusDescription: Int) = HvBatteryCalibrationViewState(
    stateOfCalibrationCardState = CardState.SoCCalibrationRequired,
    quickCalibrationStepState = QuickCalibrationStepState.SetMaxSoC,
    statusTitle = R.string.mystar_leafpage_high_voltage_battery_calibration_statusline_need_calibration,
    statusDescription = stringResource(statusDescription)
)

private fun inValidCalibrationStatusPreview() = HvBatteryCalibrationViewState(
    stateOfCalibrationCardState = CardState.CalibrationInvalid,
    statusTitle = R.string.mystar_leafpage_high_voltage_battery_calibration_statusline_battery_invalid,
    isStatusError = true
)
