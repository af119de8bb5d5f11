/*
 * Shows a full-width, centered panel with a camera icon, a title, a message and a button, for when
 * the QR scanner has no camera access. The button does nothing itself; it only calls the
 * onOpenSettingsClicked lambda from the caller.
 */
package com.ixtatia.mycar.leafpage.qrscanner.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Headline6Grotesque
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * With ContentScale.None the drawable keeps its own size and is centered in this box rather than
 * scaled to fit it.
 */
private val cameraImageSize = 64.dp

@Composable
fun QrScannerNoCameraAccess(modifier: Modifier = Modifier, onOpenSettingsClicked: () -> Unit) {
    // The caller's modifier comes first in the chain, so whatever it sets is applied before the
    // full-width fill and the surface background.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surfaceVisualArea),
    ) {
        // The padding and the gap between items both use paddingDefault, so the edges and the
        // spacing stay equal.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimensions.paddingDefault),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingDefault),
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.ico_camera),
                contentDescription = null,
                modifier = Modifier.size(cameraImageSize),
                contentScale = ContentScale.None,
            )
            Headline6Grotesque(
                text = stringResource(id = R.string.mystar_leafpage_camera_permission_disabled_title),
                color = AppTheme.colors.textPrimary,

            )
            Body2(
                text = stringResource(id = R.string.mystar_leafpage_camera_permission_battery_disabled_message),
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center
            )
            // wrapContentSize keeps the button at its content width, so the column's horizontal
            // alignment centers it.
            MyStarPrimaryButton(
                stringResource(id = R.string.mystar_leafpage_camera_permission_button_title),
                modifier = Modifier.wrapContentSize(),
                icon = R.drawable.ic_open_external,
                onClick = onOpenSettingsClicked,
            )
        }
    }
}


/**
 * The preview is wrapped in AppTheme because the panel reads its colors and dimensions from the
 * theme.
 */
@MyStarPreview
@Composable
fun NoCameraAccessPreview() {
    AppTheme {
        QrScannerNoCameraAccess(onOpenSettingsClicked = {})
    }
}
