/*
 * Models each row of the news flash customization list as one sealed type, and every row exposes
 * an id.
 */
package com.ixtatia.mycar.leafpage.newsflash.ui.customization

sealed class NewsFlashCustomizationItem(open val id: String) {

    /**
     * The divider always has the fixed id "id", so several dividers in one list share that id.
     */
    data object DividerItem : NewsFlashCustomizationItem("id")

    /**
     * Header and note rows use their text as the id, so two rows with equal text get equal ids.
     */
    data class HeaderItem(val text: String) : NewsFlashCustomizationItem(text)

    data class ImportantNoteItem(val text: String) : NewsFlashCustomizationItem(text)

    data class ResourceItem(
        override val id: String,
        val title: String,
        val subTitle: String,
        val checked: Boolean,
        val enabled: Boolean,
        val iconUrl: String,
        val iconPlaceHolder: Int
    ) : NewsFlashCustomizationItem(id)
}
