/*
 * Caches three composable lambdas in an object, so each is built only once.
 * composableLambdaInstance wraps each body with tracking turned off. The cast exposes each lambda
 * as a Function2 that takes the Composer and the change flags.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by ValidatedEditText, keyed by their composition keys.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$ValidatedEditTextKt` {

  internal val `lambda$631846895`: Function2<Composer, Int, Unit> = composableLambdaInstance(631846895, false, @Composable {
    NotifyPromptTextField()
  }) as Function2<Composer, Int, Unit>

  internal val `lambda$1168828518`: Function2<Composer, Int, Unit> = composableLambdaInstance(1168828518, false, @Composable {
    ValidatedPreviewValidatorEditText()
  }) as Function2<Composer, Int, Unit>

  /**
   * The body ignores its Int argument and calls the preview with no parameters, like the two
   * lambdas above.
   */
  internal val `lambda$1217651693`: Function2<Composer, Int, Unit> = composableLambdaInstance(1217651693, false, @Composable {
    PreviewValidatedEditText()
  }) as Function2<Composer, Int, Unit>
}
