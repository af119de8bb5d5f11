/*
 * Holds two shared composable lambda instances, each created once through composableLambdaInstance
 * under its own numeric key and reused wherever it is referenced. Neither lambda emits any
 * content; each one only calls skipToGroupEnd when the low two bits of changed equal 2 and the
 * composer reports that it may skip.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$LanlaLorFragmentKt` {
    internal val `lambda$684491848`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            684491848,
            false,
            { composer: Composer, changed: Int ->
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
        ) as Function2<Composer, Int, Unit>

    internal val `lambda$_295316844`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -295316844,
            false,
            { composer: Composer, changed: Int ->
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
        ) as Function2<Composer, Int, Unit>
}
