package com.ixtatia.mycar.app.wearables

import com.ixtatia.ris.enterprise.shared.wearables.WearableInfo

/** The watches connected to the phone, and the tracking of which there are. */
interface WearableManager {

    /** The connected wearables; null when they could not be looked up. */
    suspend fun getConnectedWearables(): List<WearableInfo>?

    /** Tracks the connected wearables, at most once in [trackingIntervalInDays] days. */
    fun trackConnectedWearables(trackingIntervalInDays: Int)
}
