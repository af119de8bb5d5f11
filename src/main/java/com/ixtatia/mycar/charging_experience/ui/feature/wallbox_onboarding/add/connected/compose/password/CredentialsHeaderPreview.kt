/*
 * Shows CredentialsHeader in the Compose preview, with back clicks ignored through an empty
 * lambda.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.password

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
fun CredentialsHeaderPreview() {
    CredentialsHeader(
        onBackClicked = {}
    )
}
