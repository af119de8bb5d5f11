/*
 * Holds one composable lambda wrapping TopBarPreviewLambda.INSTANCE, created once when the object
 * is first accessed.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.preview.TopBarPreviewLambda

object TopBarViewLambdas {
    val `lambda`: @Composable () -> Unit =
        composableLambdaInstance(-685389868, false, TopBarPreviewLambda.INSTANCE) as @Composable () -> Unit
}
