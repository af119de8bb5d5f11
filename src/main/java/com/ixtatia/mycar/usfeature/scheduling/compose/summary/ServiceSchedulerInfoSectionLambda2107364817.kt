/*
 * Wraps Information in a no-argument composable lambda that is created once.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

import androidx.compose.runtime.Composable

internal val `lambda$2107364817`: @Composable () -> Unit = {
  Information()
}
