/*
 * Stores a composable lambda that renders RadiusChip with a fixed sample label as its text.
 */
@file:Suppress("ktlint:standard:filename")

package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components

import androidx.compose.runtime.Composable

internal val radiusChipPreviewContent: @Composable () -> Unit =
    @Composable {
        RadiusChip(text = "Radius 100 m")
    }
