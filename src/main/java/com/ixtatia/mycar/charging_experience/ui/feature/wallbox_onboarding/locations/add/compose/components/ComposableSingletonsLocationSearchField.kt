/*
 * Stores a composable lambda that renders LocationSearchField enabled, with an empty value and
 * callbacks that do nothing.
 */
@file:Suppress("ktlint:standard:filename")

package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components

import androidx.compose.runtime.Composable

internal val locationSearchFieldPreviewContent: @Composable () -> Unit =
    @Composable {
        LocationSearchField(
            value = "",
            enabled = true,
            onValueChange = {},
            onFocusChange = { _: Boolean -> },
            onSearch = {},
            onClear = {},
        )
    }
