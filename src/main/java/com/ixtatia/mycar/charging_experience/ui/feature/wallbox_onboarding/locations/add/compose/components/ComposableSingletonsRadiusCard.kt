/*
 * Stores a composable lambda that renders RadiusCard with a click handler that does nothing.
 */
@file:Suppress("ktlint:standard:filename")

package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components

import androidx.compose.runtime.Composable

internal val radiusCardPreviewContent: @Composable () -> Unit =
    @Composable {
        // Only onClick is passed, so any other parameter keeps its default.
        RadiusCard(
            onClick = {},
        )
    }
