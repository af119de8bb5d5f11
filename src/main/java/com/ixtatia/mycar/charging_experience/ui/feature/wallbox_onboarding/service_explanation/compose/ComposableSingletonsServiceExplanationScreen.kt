/*
 * Holds one shared composable lambda that renders ServiceExplanationScreen with empty callbacks
 * and the flag false.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.service_explanation.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsServiceExplanationScreen {
  val previewContent: @Composable () -> Unit = {
    ServiceExplanationScreen({ }, false, { })
  }
}
