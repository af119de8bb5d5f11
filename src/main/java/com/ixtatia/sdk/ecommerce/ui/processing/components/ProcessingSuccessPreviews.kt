/*
 * Previews the success view inside the background box, using mock completed-order state and a
 * no-op callback.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.components

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.ProcessingState

val processingSuccessPreview: @Composable () -> Unit = {
   ProcessingBackgroundBox {
      // These arguments are passed by position, so their order must match the parameter list of
      // ProcessingSuccess.
      ProcessingSuccess(
         ProcessingState.mockOrderCompleted,
         "",
         "John",
         {}
      )
   }
}
