/*
 * Renders CredentialsCard in the Compose preview with the password visible and no-op callbacks.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.password

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
fun CredentialsCardPreview() {
    // CredentialsCard takes its focus manager as an argument, so the preview passes the
    // composition's current one.
    val focusManager = LocalFocusManager.current
    CredentialsCard(
        focusManager = focusManager,
        onEvent = {},
        isPasswordVisible = true,
        onShowInfoPopUp = {}
    )
}
