/*
 * Relays a finished news flash customization to collectors through a shared flow that is exposed
 * read-only.
 */
package com.ixtatia.mycar.leafpage.newsflash.ui.main

import com.ixtatia.mycar.leafpage.newsflash.repository.model.NewsFlash
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class NewsFlashCustomizationSession(
  private val newsFlashMutableFlow: MutableSharedFlow<NewsFlash> = MutableSharedFlow()
) {
  val newsFlashFlow: Flow<NewsFlash> = newsFlashMutableFlow

  suspend fun onFinishNewsFlashCustomization(newsFlash: NewsFlash) {
    // With the default shared flow, which has no replay or buffer, emit suspends until every
    // current subscriber takes the value, and the value is dropped when there are none.
    newsFlashMutableFlow.emit(newsFlash)
  }
}
