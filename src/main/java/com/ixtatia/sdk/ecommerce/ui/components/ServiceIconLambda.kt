/*
 * Renders ServiceIcon with no arguments, so only its defaults apply.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.runtime.Composable

public val ServiceIconLambda: @Composable () -> Unit = { ServiceIcon() }
