/*
 * Stores a composable lambda that shows WrongLocationDialog with a dismiss callback that does
 * nothing.
 */
@file:Suppress("ktlint:standard:filename")

package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components

import androidx.compose.runtime.Composable

internal val wrongLocationDialogPreviewContent: @Composable () -> Unit =
    @Composable {
        WrongLocationDialog(onDismiss = {})
    }
