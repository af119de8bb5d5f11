/*
 * Holds two composable lambdas, each created once and reused: one draws the billing address icon,
 * and the other renders an AddressSectionRow with mock address data, no highlight and callbacks
 * that do nothing.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.checkout.components.CheckoutIcon
import com.ixtatia.sdk.ecommerce.ui.components.HighlightState
import com.ixtatia.sdk.ecommerce.ui.components.toState
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests

internal object ComposableSingletonsAddressSectionRowKt {
  /**
   * The first argument of composableLambdaInstance is the key the runtime stores this lambda
   * under, and false marks the lambda as untracked.
   */
  internal val lambda2106498513: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          2106498513,
          false,
          @Composable {
            // The test id lets UI tests find this icon.
            CheckoutIcon(
                R.drawable.ic_billing_address_32,
                "personal data teaser image",
                Modifier.addIdForUiTests("checkout_address_section_icon"),
                32.dp,
                8.dp
            )
          },
      ) as Function2<Composer, Int, Unit>
  internal val lambda1806033016: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
          1806033016,
          false,
          @Composable {
            // The two empty lambdas satisfy the callback parameters, so any interaction with this
            // row has no effect.
            AddressSectionRow(
                CheckoutAddressUIState.MOCK.toState(),
                HighlightState.None.toState(),
                {  },
                {  }
            )
          },
      ) as Function2<Composer, Int, Unit>
}
