/*
 * Holds a composable sample of WallboxOnboardingAddProgress labelled with the connect-button
 * string resource.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose

import androidx.compose.runtime.Composable
import com.ixtatia.mycar.charging_experience.R

private val wallboxOnboardingAddProgressLambda = @Composable {
    // Step and total are fixed sample values, here step 1 of 2.
    WallboxOnboardingAddProgress(
        addButtonText = R.string.mystar_leafpage_global_wallbox_add_button_connect,
        currentStep = 1,
        totalStepsCount = 2,
    )
}
