/*
 * Holds composable lambdas with a LazyItemScope receiver, so a lazy list can pass them straight in
 * as item content. Each is a property of a singleton object, so it is created once and the same
 * instance is reused on every recomposition.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.BoxOuterShadow
import com.ixtatia.mycar.screen.mystarview.MyStarSpacer

@Suppress("ktlint")
internal object ComposableSingletonsMobilityOptionsScreen {
  internal val boxOuterShadow: @Composable LazyItemScope.() -> Unit =
      {
          BoxOuterShadow()
      }

  /**
   * Full-width band as tall as the theme's default padding, filled with the visual-area surface
   * color.
   */
  internal val visualAreaDivider: @Composable LazyItemScope.() -> Unit =
      {
          Spacer(Modifier.fillMaxWidth().height(AppTheme.dimensions.paddingDefault).background(AppTheme.colors.surfaceVisualArea))
      }

  /**
   * Uses the same visual-area color as visualAreaDivider, but draws it through MyStarSpacer
   * instead of a plain Spacer.
   */
  internal val visualAreaSpacer: @Composable LazyItemScope.() -> Unit =
      {
          MyStarSpacer(color = AppTheme.colors.surfaceVisualArea)
      }

  /**
   * Full-width band of medium-padding height in surface1; lowerSurfaceSpacer draws the identical
   * band.
   */
  internal val upperSurfaceSpacer: @Composable LazyItemScope.() -> Unit =
      {
          Spacer(Modifier.fillMaxWidth().height(AppTheme.dimensions.paddingMedium).background(AppTheme.colors.surface1))
      }

  internal val lowerSurfaceSpacer: @Composable LazyItemScope.() -> Unit =
      {
          Spacer(Modifier.fillMaxWidth().height(AppTheme.dimensions.paddingMedium).background(AppTheme.colors.surface1))
      }
}
