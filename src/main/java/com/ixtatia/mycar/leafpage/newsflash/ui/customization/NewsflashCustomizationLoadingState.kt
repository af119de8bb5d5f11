/*
 * Two-state model for the customization screen's loading status line.
 */
package com.ixtatia.mycar.leafpage.newsflash.ui.customization

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig

sealed class NewsflashCustomizationLoadingState {
  data object Hidden : NewsflashCustomizationLoadingState()
  /**
   * Its config is non-null, unlike the main screen's loading state.
   */
  data class Visible(
    val statusLineConfig: StatusLineConfig
  ) : NewsflashCustomizationLoadingState()
}
