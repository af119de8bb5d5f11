/*
 * Stacks two EcomPrimaryLoadingTextButton samples in one Column, with the same text and no-op
 * click, differing only in isLoading.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

public val EcomPrimaryLoadingTextButtonLambda: @Composable () -> Unit = {
    Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This sample passes isLoading false.
            EcomPrimaryLoadingTextButton(
                text = "Refresh",
                onClick = {},
                isLoading = false
            )
            // A fixed 20 dp vertical gap separates the two buttons in the Column.
            Spacer(modifier = Modifier.height(20.dp))
            // Has the same arguments as above except isLoading true, so any visible difference
            // comes from the loading flag alone.
            EcomPrimaryLoadingTextButton(
                text = "Refresh",
                onClick = {},
                isLoading = true
            )
        }
}
