/*
 * Holds ready-made composable lambdas in one object, so each is created once and can be called as
 * fixed UI content.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.price

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.components.InfoBox
import com.ixtatia.sdk.ecommerce.ui.components.InfoBoxState

internal object CheckoutNoticeLeafPageSingletons {
  /**
   * Sets the free-trial info box 16 dp below whatever sits above it.
   */
  internal val freeTrialNotice: @Composable () -> Unit = {
    InfoBox(infoBoxState = InfoBoxState.FreeTrialInfo, modifier = Modifier.padding(top = 16.dp))
  }

  /**
   * Passes two sample product names and an empty trailing lambda, so the page renders but does
   * nothing when that lambda is invoked.
   */
  internal val leafPageContent: @Composable () -> Unit = {
    CheckoutNoticeLeafPage(grantedCreditProductNames = listOf("Remote package", "Navigation Package")) {}
  }
}
