/*
 * Exposes a plain composable lambda that calls EditBarPreviews.renderPreviews, used as the body of
 * PreviewEditBarView.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.preview.EditBarPreviews

object EditBarViewLambdas {
    val `lambda`: @Composable () -> Unit =
        { EditBarPreviews.renderPreviews() }
}
