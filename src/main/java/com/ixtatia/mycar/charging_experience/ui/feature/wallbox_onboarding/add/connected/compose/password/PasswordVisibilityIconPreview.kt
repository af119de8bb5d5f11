/*
 * Two Compose previews render PasswordVisibilityIcon in each state, with taps doing nothing.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.password

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
fun PasswordVisibilityIconVisiblePreview() {
    PasswordVisibilityIcon(visible = true, onVisibilityChange = {})
}

/**
 * Counterpart to the visible preview, covering the hidden icon state.
 */
@Composable
@Preview
fun PasswordVisibilityIconHiddenPreview() {
    PasswordVisibilityIcon(visible = false, onVisibilityChange = {})
}
