/*
 * Contract for a home-tab top item that handles clicks and closing and exposes its display state
 * as mutable LiveData.
 */
package com.ixtatia.mycar.screen.hometab.shared

import android.content.Context
import androidx.lifecycle.MutableLiveData

interface TopItem {
    fun onItemClicked(context: Context)
    fun onItemClosed()
    val itemState: MutableLiveData<TopItemState>
}
