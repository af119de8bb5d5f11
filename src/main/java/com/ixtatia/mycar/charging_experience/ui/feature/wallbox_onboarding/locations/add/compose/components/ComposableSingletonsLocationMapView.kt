/*
 * Keeps one reusable composable lambda that calls LocationMapView with no arguments, so every
 * parameter keeps its default.
 */
@file:Suppress("ktlint:standard:filename")

package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components

import androidx.compose.runtime.Composable

internal val locationMapViewPreviewContent: @Composable () -> Unit =
    @Composable {
        LocationMapView()
    }
