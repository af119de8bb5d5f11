/*
 * Compose modifier extensions for test tags, colored shadows, a gradient highlight on invalid
 * fields, a shift during full loading, clicks without a ripple, and visibility tracking. In
 * visibility tracking, onGloballyPositioned stores the window bounds of the node and of its root
 * in remembered state. A LaunchedEffect keyed on those bounds turns them into a visible fraction
 * through calculateVisiblePercentage and calls back only when the result flips. A DisposableEffect
 * sends a final false when the node leaves composition while last reported visible.
 */
package com.ixtatia.sdk.ecommerce.ui.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.accentPrimaryTransparent

/**
 * For example, "title" becomes "com.ixtatia.ecom.sample:id/title".
 */
public fun Modifier.addIdForUiTests(
  testTag: String,
): Modifier = this.testTag(tag = "com.ixtatia.ecom.sample:id/$testTag")

/**
 * Paints a rounded rectangle behind the content with a blurred shadow layer centred on it, since
 * both shadow offsets are zero.
 */
public fun Modifier.coloredShadow(
  color: Color,
  alpha: Float = 0.20f,
  borderRadius: Dp = 0.dp,
  shadowRadius: Dp = 20.dp,
): Modifier = composed {
  val shadowColor = color.copy(alpha = alpha).toArgb()
  val backgroundColor = color.copy(alpha = 0f).toArgb()
  this.drawBehind {
    this.drawIntoCanvas {
      val paint = Paint()
      val frameworkPaint = paint.asFrameworkPaint()
      // A fully transparent fill hides the rectangle itself, so only the blurred shadow layer
      // shows around the content.
      frameworkPaint.color = backgroundColor

      frameworkPaint.setShadowLayer(
        shadowRadius.toPx(),
        0.dp.toPx(),
        0.dp.toPx(),
        shadowColor,
      )

      it.drawRoundRect(
        0f,
        0f,
        this.size.width,
        this.size.height,
        borderRadius.toPx(),
        borderRadius.toPx(),
        paint,
      )
    }
  }
}

/**
 * Reads theme colors, so the getter must be called during composition, as highlight does inside
 * composed.
 */
private val highlightBrush: Brush
  @Composable get() = Brush.verticalGradient(
    colors = listOf(
      EcomThemeProvider.colorScheme.accentPrimaryTransparent,
      EcomThemeProvider.colorScheme.accentPrimary,
    ),
  )

public fun Modifier.highlight(
  valid: Boolean,
  setOffsetCorrection: Boolean = false,
  alpha: Float,
): Modifier = composed {
  // The gradient is drawn only when valid is false; a valid field gets the modifier back
  // unchanged.
  if (!valid) {
    val backgroundBrush = highlightBrush
    val verticalPadding = EcomThemeProvider.dimensions.highlightVerticalPadding
    val offset = if (setOffsetCorrection) EcomThemeProvider.dimensions.globalPadding else 0.dp

    return@composed this.then(
      Modifier.drawWithContent {
        drawContent()
        // Drawn after the content, so the gradient lies over it at the given alpha. For example,
        // offset 16dp, vertical padding 4dp and a 100x40dp node give a rectangle starting at (-16,
        // 4) that is 132 wide and 32 high.
        drawRect(
          brush = backgroundBrush,
          topLeft = Offset(
            -offset.toPx(),
            verticalPadding.toPx(),
          ),
          size = size.copy(
            width = (offset * 2).toPx() + size.width,
            height = size.height - (verticalPadding * 2).toPx(),
          ),
          alpha = alpha,
        )
      },
    )
  } else {
    return@composed this.then(Modifier)
  }
}

/**
 * Moves the node up by 48dp by default, and only while the page state is FullLoading.
 */
public fun Modifier.loadingOffset(
  pageUiState: PageUiState<*>,
  offset: Dp = -48.dp,
): Modifier =
  if (pageUiState is PageUiState.FullLoading) this.then(Modifier.offset(y = offset))
  else this.then(Modifier)

/**
 * The default interaction source is remembered at the call site, and a null indication removes the
 * ripple.
 */
@Composable
public fun Modifier.noRippleClickable(
  enabled: Boolean = true,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  onClick: () -> Unit,
): Modifier = composed {
  clickable(
    interactionSource = interactionSource,
    indication = null,
    enabled = enabled,
    onClick = onClick,
  )
}

/**
 * Calls [onVisibilityChanged] whenever the visible [percentage][Float] of the view, measured
 * against the bounds of its root, crosses the [visibleThreshold].
 *
 * @param visibleThreshold Percentage of visibility to be used as threshold,
 * if the percentage [Float] of the root's bounds intersection
 * with this view is >= to the [visibleThreshold], then flip the boolean parameter
 * [onVisibilityChanged] to true, otherwise false.
 * @param onVisibilityChanged Called with true when the visible percentage of this view is
 * greater than or equal to the [visibleThreshold], and false otherwise.
 */
public fun Modifier.trackVisibility(
  visibleThreshold: Float = 1F,
  onVisibilityChanged: (Boolean) -> Unit,
): Modifier = composed {
  var contentBound by remember { mutableStateOf<Rect?>(null) }
  var rootBound by remember { mutableStateOf<Rect?>(null) }
  var currentPercent by remember { mutableFloatStateOf(0F) }
  var isCurrentlyVisible: Boolean? by remember { mutableStateOf(null) }

  // Reruns whenever either bound changes. Because isCurrentlyVisible starts as null, the first
  // computation always reports a value.
  LaunchedEffect(key1 = contentBound, key2 = rootBound) {
    currentPercent = calculateVisiblePercentage(contentBound, rootBound)

    // For example, with a threshold of 0.5 and a fraction of 0.6, the node counts as visible.
    val newIsVisible = currentPercent >= visibleThreshold
    if (isCurrentlyVisible != newIsVisible) {
      isCurrentlyVisible = newIsVisible
      onVisibilityChanged(newIsVisible)
    }
  }

  // Fires a last false only if the latest report was true, so a caller is not left with a stale
  // visible state.
  DisposableEffect(Unit) {
    onDispose {
      if (isCurrentlyVisible == true) {
        contentBound = null
        rootBound = null
        isCurrentlyVisible = null
        onVisibilityChanged(false)
      }
    }
  }

  // Both rectangles are taken in window coordinates, so they can be compared directly.
  return@composed onGloballyPositioned { coordinates ->
    contentBound = coordinates.toRectInWindow()
    rootBound = coordinates.findRootCoordinates().toRectInWindow()
  }
}

/**
 * Share of the area of [contentBound] that lies inside [rootBound], or 0 when either is
 * missing or the content has no area.
 */
private fun calculateVisiblePercentage(contentBound: Rect?, rootBound: Rect?): Float {
  // An empty content rectangle returns 0 before the division, which avoids dividing by a zero
  // area.
  if (contentBound == null || rootBound == null || contentBound.isEmpty) {
    return 0F
  }
  val intersect = contentBound.intersect(rootBound)
  if (intersect.isEmpty) return 0F
  // For example, a 100x100 content rectangle at (0, 0) and a root starting at y = 50 intersect in
  // 100x50, which gives 0.5.
  return (intersect.width * intersect.height) / (contentBound.width * contentBound.height)
}

private fun LayoutCoordinates.toRectInWindow(): Rect = Rect(positionInWindow(), size.toSize())
