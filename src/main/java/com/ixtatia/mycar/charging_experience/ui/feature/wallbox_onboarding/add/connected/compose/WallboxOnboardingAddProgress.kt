/*
 * Draws the header for one onboarding step: a themed, padded panel with a title and a secondary
 * line built from currentStep and totalSteps, then a full-width step progress bar below it. Both
 * numbers are only displayed and never checked, so the caller must keep them consistent on every
 * recomposition.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.ui.compose.progress.StepsProgressIndicator

@Composable
fun WallboxOnboardingAddProgress(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    currentStep: Int,
    totalSteps: Int
) {
    // Read during composition and used to format the step text with its two integer arguments.
    val context = LocalContext.current
    Column {
        // The caller's modifier is applied only to this inner panel, so padding or sizing passed
        // in does not reach the progress bar below.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface0)
                .padding(
                    all = AppTheme.dimensions.paddingDefault
                ),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall)
        ) {
            Subtitle1(
                text = stringResource(titleRes),
                color = AppTheme.colors.textPrimary
            )
            Body1(
                text = context.getString(
                    R.string.mystar_leafpage_mbcx_onboarding_wallbox_step_progress,
                    currentStep,
                    totalSteps
                ),
                color = AppTheme.colors.textSecondary
            )
        }
        // The bar gets a fresh Modifier rather than the caller's. Its fill comes from float
        // division, so step 2 of 4 gives 0.5 and step 4 of 4 gives 1.0. A totalSteps of 0 does not
        // throw but gives Infinity, or NaN when currentStep is also 0.
        StepsProgressIndicator(
            modifier = Modifier.fillMaxWidth(),
            targetProgress = currentStep.toFloat() / totalSteps
        )
    }
}

@MyStarPreview
@Composable
fun WallboxOnboardingAddProgressPreview() {
    AppTheme {

    }
}
