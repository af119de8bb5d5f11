/*
 * Holds the data for one list row showing a single global entry, with delete and info callbacks,
 * and LeaGlobalViewBinder draws it. The entry is a plain property that is read only when the row
 * is bound. The blocking flag is kept in live data, so a bound row can react when update changes
 * it.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.items.leaglobalentry

import androidx.annotation.LayoutRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.ProfileEntry
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

class LeaGlobalEntryItem(
    profileEntry: ProfileEntry?,
    val onDeleteGlobalLea: (ProfileEntry) -> Unit,
    val onInfoLea: () -> Unit,
    isBlocking: Boolean = false,
) : DynamicRecyclerItem() {

    /**
     * Null is allowed. The binder then binds nothing for this row.
     */
    var profileEntry: ProfileEntry? = profileEntry
        private set

    val isBlocking = NonNullableLiveData(isBlocking)

    fun update(profile: ProfileEntry, isBlocking: Boolean) {
        // Stores a copy rather than the caller's instance.
        this.profileEntry = profile.copy()
        this.isBlocking.value = isBlocking
    }

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.item_departure_time_lea_global

    override fun createViewBinder() = LeaGlobalViewBinder()
}
