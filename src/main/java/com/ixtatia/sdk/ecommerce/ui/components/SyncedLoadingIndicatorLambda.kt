/*
 * Renders SyncedLoadingSpinner with no arguments, so only its defaults apply.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.runtime.Composable

public val SyncedLoadingIndicatorLambda: @Composable () -> Unit = { SyncedLoadingSpinner() }
