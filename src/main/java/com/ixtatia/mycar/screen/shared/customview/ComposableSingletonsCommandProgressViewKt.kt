/*
 * Preview-only content that renders CommandProgressComposable at three progress fractions (0.15,
 * 0.55, 0.95), so one preview shows low, mid and near-complete states side by side.
 */
package com.ixtatia.mycar.screen.shared.customview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme

/**
 * Composable content that displays multiple CommandProgressComposable components
 * with different progress values and messages. The progress composables are arranged
 * vertically with the theme's default padding between them.
 */
internal val commandProgressPreviewContent: @Composable () -> Unit =
    @Composable {
        // Children stack top to bottom in declaration order, so the progress values read in
        // ascending order.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The leading spacer keeps the first item off the top edge.
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))
        
          // Arguments are positional, so reordering them changes which parameter each value
          // reaches.
          CommandProgressComposable(
                "Pending",
                0.15f,
                1000,
                null,
                {},
                16.dp
            )
            
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))
            
            // Only the message and progress differ from the first item; the other arguments are
            // shared.
            CommandProgressComposable(
                "Executing command",
                0.55f,
                1000,
                null,
                {},
                16.dp
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))
            // At 0.95, this item shows the nearly full state.
            CommandProgressComposable(
                "Finalizing",
                0.95f,
                1000,
                null,
                {},
                16.dp
            )
        }
    }
