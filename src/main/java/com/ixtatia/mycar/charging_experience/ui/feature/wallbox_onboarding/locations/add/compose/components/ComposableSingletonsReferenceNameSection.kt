/*
 * Stores a composable lambda that renders ReferenceNameSection with a fixed sample name and no-op
 * change and clear callbacks.
 */
@file:Suppress("ktlint:standard:filename")

package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components

import androidx.compose.runtime.Composable

internal val referenceNameSectionPreviewContent: @Composable () -> Unit =
    @Composable {
        ReferenceNameSection(
            name = "Test Reference Name",
            onNameChange = {},
            onClear = {},
        )
    }
