/*
 * Sets up a RecyclerView as a vertical list that shows the observed items through a
 * DynamicRecyclerListAdapter tied to the given lifecycle owner.
 */
@file:JvmName("DynamicRecyclerListAdapterKt")

package com.ixtatia.mycar.screen.shared.recyclerview

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList

fun <T: DynamicRecyclerItem> RecyclerView.attachDynamicListAdapterForVerticalLayout(
        owner: LifecycleOwner,
        items: MutableLiveArrayList<T>
) {
    layoutManager = LinearLayoutManager(context)
    adapter = DynamicRecyclerListAdapter(owner, items)
}
