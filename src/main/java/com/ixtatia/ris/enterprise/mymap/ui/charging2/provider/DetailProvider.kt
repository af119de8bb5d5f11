package com.ixtatia.ris.enterprise.mymap.ui.charging2.provider

import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * One section of a charging point's details: adds its items to the list and hands it on along the chain.
 */
interface DetailProvider {
    fun provide(list: MutableList<MultipleRecyclerItem>): MutableList<MultipleRecyclerItem>
}
