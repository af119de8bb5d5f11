/*
 * Holds one composable lambda wrapping FilterBottomSheetPreviewContent.INSTANCE, built once on the
 * object's first access and reused afterwards.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.ui.bottomSheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import lanlalor.bottomsheet.FilterBottomSheetPreviewContent

object FilterBottomSheetScreenLambdas {
    val `lambda`: @Composable () -> Unit =
        composableLambdaInstance(-551480749, false, FilterBottomSheetPreviewContent.INSTANCE) as @Composable () -> Unit
}
