/*
 * Wraps the design-kit spinner so callers show loading with only an optional modifier.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinner

@Composable
fun DesignKitLoadingIndicator(modifier: Modifier = Modifier) = MBSpinner(modifier = modifier)
