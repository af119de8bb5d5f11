/*
 * Adapts a per-item key function into an index lookup, passing items[index] to key.
 */
package com.ixtatia.mycar.aftersales.ui.items.booking

internal class ItemKeyByIndex(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
