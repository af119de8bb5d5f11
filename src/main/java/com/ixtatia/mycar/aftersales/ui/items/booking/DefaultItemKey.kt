/*
 * A function object that maps every item to null, usable wherever a key function is required.
 */
package com.ixtatia.mycar.aftersales.ui.items.booking

internal object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
