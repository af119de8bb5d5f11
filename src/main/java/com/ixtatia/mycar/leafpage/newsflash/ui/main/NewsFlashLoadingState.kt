/*
 * Loading status for the main news flash screen, where the visible case may hold a null status
 * line config.
 */
package com.ixtatia.mycar.leafpage.newsflash.ui.main

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig

sealed class NewsFlashLoadingState {
  data object Hidden : NewsFlashLoadingState()
  data class Visible(
    val statusLineConfig: StatusLineConfig?
  ) : NewsFlashLoadingState()
}
