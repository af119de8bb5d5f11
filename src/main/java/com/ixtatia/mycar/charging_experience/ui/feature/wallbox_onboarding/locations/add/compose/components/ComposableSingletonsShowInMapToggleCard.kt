/*
 * Stores a composable lambda that renders ShowInMapToggleCard in its checked state.
 */
@file:Suppress("ktlint:standard:filename")

package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components

import androidx.compose.runtime.Composable

internal val showInMapToggleCardPreviewContent: @Composable () -> Unit =
    @Composable {
        ShowInMapToggleCard(
            checked = true,
            onCheckedChange = {},
        )
    }
