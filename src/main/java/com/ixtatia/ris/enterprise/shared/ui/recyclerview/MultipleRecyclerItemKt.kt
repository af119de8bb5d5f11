@file:JvmName("MultipleRecyclerItemKt")

package com.ixtatia.ris.enterprise.shared.ui.recyclerview

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList

/**
 * extension method on the recyclerItems liveData
 * to be able to get a filtered list depending on item visibility
 */
fun MutableLiveArrayList<MultipleRecyclerItem>.getVisibleList() : List<MultipleRecyclerItem> = value.filter { recyclerItem ->
    recyclerItem.isItemVisible
}
