package com.branovex.mbuidesignkit.widgets.progressindicator

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.mbdesigntheme.color.Black_Alpha04
import com.branovex.mbuidesignkit.mbdesigntheme.color.BlackAlpha200
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.utils.adjustAlpha

const val ANIMATION_DURATION = 10000

/**
 * Returns a [Brush] (vertical gradient) for track color for Horizontal Linear Progress.
 *
 * @param color The base color used for the gradient.
 * @return A [Brush] representing the vertical gradient for the track..
 **/
@Composable
internal fun getLinearTrackGradient(color: Color): Brush{
  return if (MBUIDesignKit.isDefaultTheme() || isSystemInDarkTheme()) {
    Brush.verticalGradient(listOf(color, color, color))
  } else {
    // blackAlpha200 at the top blends into color by 70% of the height, and the rest is solid
    // color.
    Brush.verticalGradient(0f to BlackAlpha200, 0.7f to color, 1f to color)
  }
}

/**
 * Returns a [Brush] (horizontal gradient) for vertical progress indicator track.
 *
 * @param color The base color used for the gradient.
 * @return A [Brush] representing the horizontal gradient for the vertical progress indicator track.
 */
@Composable
internal fun getVerticalProgressTrackGradient(color: Color): Brush {
  return if (MBUIDesignKit.isDefaultTheme() || isSystemInDarkTheme()) {
    // Three equal stops give a solid fill, so the gradient's direction makes no difference here.
    Brush.verticalGradient(listOf(color, color, color))
  } else {
    // The edges use blackAlpha200 after adjustAlpha with 0.75, and the centre uses the plain
    // color. Outside 0.1 and 0.9 the edge color holds.
    Brush.horizontalGradient(
      0.1f to BlackAlpha200.adjustAlpha(0.75f),
      0.5f to color,
      0.9f to BlackAlpha200.adjustAlpha(0.75f)
    )
  }
}

/**
 * Returns a [Brush] (radial gradient) for circular progress track.
 *
 * @param trackColor The base color used for the gradient.
 * @return A [Brush] representing the radial gradient for the track.
 */
internal fun getCircularTrackGradient(trackColor: Color): Brush {
  // This function is not @Composable, so it cannot call isSystemInDarkTheme; unlike the linear
  // tracks, the shaded ring also shows in dark theme.
  if (MBUIDesignKit.isDefaultTheme()) return Brush.radialGradient(listOf(trackColor, trackColor, trackColor))
  // compositeOver lays the translucent black over trackColor, giving an opaque darker shade. The
  // ring is darker at 80% and 100% of the radius and plain at 90%; anything inside 80% takes the
  // first stop's color.
  return Brush.radialGradient(
    0.8f to Black_Alpha04.compositeOver(trackColor),
    0.9f to trackColor,
    1f to Black_Alpha04.compositeOver(trackColor)
  )
}

/**
 * Determines whether the progress should be animated.
 *
 * @param showAnimation Whether the animation is requested.
 * @return `false` for default theme, otherwise returns the provided [showAnimation].
 */
internal fun animateProgress(showAnimation: Boolean): Boolean {
  // The default theme never animates, whatever the caller asks for.
  if (MBUIDesignKit.isDefaultTheme()) return false
  return showAnimation
}

/**
 * Returns the appropriate color for the progress indicator based on its status.
 *
 * @param statusType The current [StatusType] representing the progress state.
 * @return The [Color] corresponding to the given status based on the design system.
 */
@Composable
internal fun getProgressIndicatorColor(statusType: StatusType): Color {
  return if (MBUIDesignKit.isDefaultTheme()) {
    getIndicatorColorForV1(statusType)
  } else {
    getIndicatorColorForV2(statusType)
  }
}

/**
 * Returns the color for progress indicator based on the given status type for V1 design system.
 *
 * @param type The progress status (e.g., DEFAULT, SUCCESS, WARNING, CRITICAL, ACCENT).
 * @return The corresponding [Color] based on the design theme.
 */

@Composable
private fun getIndicatorColorForV1(type: StatusType): Color {
  // There is no else branch, so a new StatusType value must be mapped here and in the V2 function.
  return when (type) {
    StatusType.DEFAULT -> MBThemeProvider.colorScheme.grey2_5
    StatusType.SUCCESS -> MBThemeProvider.colorScheme.statusSuccess
    StatusType.WARNING -> MBThemeProvider.colorScheme.statusMedium
    // In V1, CRITICAL maps to statusWarning and WARNING maps to statusMedium.
    StatusType.CRITICAL -> MBThemeProvider.colorScheme.statusWarning
    StatusType.ACCENT -> MBThemeProvider.colorScheme.accentPrimary
  }
}

/**
 * Returns the color for progress indicator based on the given status type for V2 design system.
 *
 * @param type The progress status (e.g., DEFAULT, SUCCESS, WARNING, CRITICAL, ACCENT).
 * @return The corresponding [Color] based on the design theme.
 */

@Composable
private fun getIndicatorColorForV2(type: StatusType): Color {
  return when (type) {
    StatusType.DEFAULT -> MBThemeProvider.colorScheme.bgFillDefaultSelected
    StatusType.SUCCESS -> MBThemeProvider.colorScheme.bgFillSuccessStrong
    StatusType.WARNING -> MBThemeProvider.colorScheme.bgFillWarningStrong
    StatusType.CRITICAL -> MBThemeProvider.colorScheme.bgFillCriticalStrong
    StatusType.ACCENT -> MBThemeProvider.colorScheme.bgFillAccentStrong
  }
}
