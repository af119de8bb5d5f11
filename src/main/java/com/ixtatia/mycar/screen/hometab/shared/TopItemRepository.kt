/*
 * Supplies a top item's display state as MutableLiveData that holders can both observe and post
 * to.
 */
package com.ixtatia.mycar.screen.hometab.shared

import androidx.lifecycle.MutableLiveData

interface TopItemRepository {
    val itemState: MutableLiveData<TopItemState>
}
