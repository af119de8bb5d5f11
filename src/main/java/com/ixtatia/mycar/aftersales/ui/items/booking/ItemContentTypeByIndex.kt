/*
 * Adapts a per-item content-type function into an index lookup over items; an out-of-range index
 * throws.
 */
package com.ixtatia.mycar.aftersales.ui.items.booking

internal class ItemContentTypeByIndex(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
