/*
 * Sealed base for main-screen news flash rows, where the single subtype carries title texts, an
 * icon URL and a placeholder.
 */
package com.ixtatia.mycar.leafpage.newsflash.ui.main

sealed class NewsFlashItem(open val id: String) {

  data class ActivatedResourceItem(
    override val id: String,
    val title: String,
    val subTitle: String,
    val iconUrl: String,
    val iconPlaceHolder: Int
  ) : NewsFlashItem(id)
}
