package com.ixtatia.mbappfamily.profile.fields

import com.ixtatia.mbappfamily.profile.items.BaseProfileRecyclerItem

/**
 * Interface for profile items supporting [RecyclerView].
 */
interface ProfileRecyclerViewable : ProfileViewable {

    /**
     * Fetches item.
     */
    fun item(): BaseProfileRecyclerItem

    /**
     * Releases the item.
     */
    fun destroy()
}
