package com.ixtatia.mbsupportkit.ui.models

/**
 * The FAQ that the kit shows without the FAQ backend, and the item selected for the detail view.
 */
interface FaqListProvider {
    fun retrieveFaqList(): List<FaqItem>

    fun updateSelectedIndex(index: Int)

    fun fetchCurrentFaqItem(): FaqItem
}
