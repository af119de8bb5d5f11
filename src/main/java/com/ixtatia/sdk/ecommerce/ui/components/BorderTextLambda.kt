/*
 * Renders BorderText with the fixed sample text "verified".
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.runtime.Composable

public val BorderTextLambda: @Composable () -> Unit = { BorderText(text = "verified") }
