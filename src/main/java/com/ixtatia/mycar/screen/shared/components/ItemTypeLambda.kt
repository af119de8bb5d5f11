package com.ixtatia.mycar.screen.shared.components

internal class ItemTypeLambda(
    private val items: List<SectionItem>
) : (Int) -> Any? {

    // No content type is used; the item is only looked up to check the index.
    override fun invoke(index: Int): Any? {
        // An index outside items throws IndexOutOfBoundsException here instead of returning null.
        items[index]
        return null
    }

}
