package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.foundation.ScrollState

/**
 * Returns whether this [ScrollState] represents a scrollable area, or the [initial] value if the
 * maximum scroll value is unbounded.
 *
 * @param initial  value to return if [ScrollState.maxValue] returns [Int.MAX_VALUE]
 *
 * @return is content scrollable in any way, or [initial] if cannot be determined
 */
fun ScrollState.isScrollable(initial: Boolean): Boolean =
  if (maxValue == Int.MAX_VALUE) initial
  else canScrollBackward || canScrollForward
