/*
 * Turns an (index, item) key function into an index-only one by looking the item up in items.
 */
package com.ixtatia.mycar.screen.shared.components

internal class ItemKeyLambda(
    private val key: (Int, SectionItem) -> Any,
    private val items: List<SectionItem>
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])

}
