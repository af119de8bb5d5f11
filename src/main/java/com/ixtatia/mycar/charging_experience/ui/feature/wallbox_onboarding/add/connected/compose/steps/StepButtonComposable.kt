/*
 * Draws the action row at the bottom of the connected wallbox onboarding step. It shows an
 * optional secondary scan-QR button next to a primary add button, and each button forwards its
 * click to a callback from the caller. The row takes its height from the minimum intrinsic height
 * of its children, so both buttons end up the same height. The two previews show the row with and
 * without the QR button.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.components.MyStarSecondaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryButton
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyle

@Composable
fun StepButtonComposable(
    enabled: Boolean,
    onAddButtonClicked: () -> Unit,
    onScanQrClicked: () -> Unit,
    modifier: Modifier = Modifier,
    showScanQrButton: Boolean,
    isLoading: Boolean
) {
    // IntrinsicSize.Min together with fillMaxHeight on each button keeps the buttons level: if one
    // label wraps onto two lines, the other button stretches to the same height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(
                horizontal = AppTheme.dimensions.paddingDefault,
                vertical = AppTheme.dimensions.paddingBig
            ),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
        verticalAlignment = Alignment.Top
    ) {

        // When the scan button is shown, each button has weight 1f, so they split the width evenly
        // after the paddingSmall gap. When it is hidden, the add button fills the whole row. The
        // scan button is given neither enabled nor isLoading.
        if(showScanQrButton){
            MyStarSecondaryButton(
                text = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_scan_qr),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                icon = R.drawable.ic_show_qr,
                onClick = {
                    onScanQrClicked()
                }
            )
        }

        // enabled and isLoading are passed as separate flags, and MBPrimaryButton decides how
        // isProcessing affects it.
        MBPrimaryButton(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            text = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_add),
            enabled = enabled,
            buttonStyle = MBCommonButtonStyle(),
            isProcessing = isLoading,
            onClick = {
                onAddButtonClicked()
            }
        )


    }
}

@MyStarPreview
@Composable
fun StepButtonComposableWithQRPreview() {
    // AppTheme is needed here because StepButtonComposable reads AppTheme.dimensions for its
    // padding and spacing.
    AppTheme {
        StepButtonComposable(
            showScanQrButton = true,
            enabled = true,
            onAddButtonClicked = {

            },
            onScanQrClicked ={

            },
            isLoading = false
        )
    }

}

@MyStarPreview
@Composable
fun StepButtonComposableWithoutQRPreview() {
    // This preview is the same as the one above, except that showScanQrButton is false, so the add
    // button is shown alone at full width.
    AppTheme {
        StepButtonComposable(
            showScanQrButton = false,
            enabled = true,
            onAddButtonClicked = {

            },
            onScanQrClicked ={

            },
            isLoading = false
        )
    }

}
