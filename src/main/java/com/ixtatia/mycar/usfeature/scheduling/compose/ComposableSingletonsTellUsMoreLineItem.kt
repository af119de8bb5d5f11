/*
 * Stores a composable lambda that stacks three TellUsMoreLineItem variants in a padded column on
 * the theme's surface1 background, so empty, short and long text can be compared together.
 */
@file:Suppress("ktlint:standard:filename")

package com.ixtatia.mycar.usfeature.scheduling.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme

/**
 * Background comes before padding, so the color also fills the 16dp inset; spacedBy leaves 10dp
 * between items.
 */
internal val tellUsMoreLineItemPreview: @Composable () -> Unit =
    {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.surface1)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Without a text argument the item falls back on its parameter default; each trailing
            // lambda is a no-op.
            TellUsMoreLineItem {}
            TellUsMoreLineItem("sometext") {}
            // Five copies of a 50-character phrase give 250 characters, with no space where the
            // copies join.
            TellUsMoreLineItem(
                "this is two hundred fifty characters worth of text" +
                    "this is two hundred fifty characters worth of text" +
                    "this is two hundred fifty characters worth of text" +
                    "this is two hundred fifty characters worth of text" +
                    "this is two hundred fifty characters worth of text",
            ) {}
        }
    }
