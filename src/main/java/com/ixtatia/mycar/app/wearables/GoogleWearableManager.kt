/*
 * Tracks, no more often than a given number of days, which Wear OS nodes are connected to this
 * device. trackConnectedWearables reads the last tracked time from SharedPreferences and returns
 * early if the interval has not passed. Otherwise, on the background scope, it queries the node
 * client through getConnectedWearables. It then tracks one discovered event per node, or a single
 * no-wearables event, and saves the current time, which gates the next call.
 */
package com.ixtatia.mycar.app.wearables

import android.content.Context
import android.content.SharedPreferences
import com.ixtatia.ris.enterprise.shared.tracking.wearable.WearableEvent.ConnectedWearableDiscovered
import com.ixtatia.ris.enterprise.shared.tracking.wearable.WearableEvent.NoConnectedWearablesFound
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.wearables.WearableInfo
import com.ixtatia.ris.enterprise.shared.wearables.WearableOsType
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class GoogleWearableManager(
    val context: Context,
    private val wearableNameHelper: WearableNameHelper,
    private val backgroundScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
    private val sharedPrefs: SharedPreferences
) : WearableManager {

    /**
     * Blocks on the Play services task with Tasks.await; trackConnectedWearables calls it on its
     * IO scope. Any failure, including an interrupted await, is logged and returned as null
     * instead of thrown.
     */
    override suspend fun getConnectedWearables(): List<WearableInfo>? {
        return try {
            val nodes: Collection<Node> = Tasks.await(Wearable.getNodeClient(context).getConnectedNodes())
            val wearables = nodes.map { node ->
                val nodeId = node.id
                val nodeDisplayName = node.displayName
                val cleanedNodeName = wearableNameHelper.trimWearableName(nodeDisplayName)
                // Every node is reported as Wear OS, keeping only its display name as trimmed by
                // the helper; the node id is not carried into the result.
                WearableInfo(cleanedNodeName, WearableOsType.WEAR_OS)
            }
            wearables
        } catch (e: Exception) {
            MyStarLogger.e("Can't find wearables: ${e.message}", TAG)
            null
        }
    }

    override fun trackConnectedWearables(trackingIntervalInDays: Int) {
        if (!shouldTrackWearableEvents(trackingIntervalInDays)) {
            return
        }

        backgroundScope.launch {
            val connectedWearables = getConnectedWearables()
            // A null result from a failed query also takes the else branch, so a lookup error is
            // tracked as no wearables found and still restarts the interval.
            if (!connectedWearables.isNullOrEmpty()) {
                connectedWearables.forEach { wearableInfo ->
                    ConnectedWearableDiscovered(wearableInfo).trackEvent()
                    saveLastTrackedAtTime()
                    MyStarLogger.d("Tracked event: tag=wearable_discovered, values=${wearableInfo}", TAG)
                }
            } else {
                NoConnectedWearablesFound.trackEvent()
                saveLastTrackedAtTime()
                MyStarLogger.d("Tracked event: tag=no_wearables_found", TAG)
            }
        }
    }

    private fun saveLastTrackedAtTime() {
        sharedPrefs.edit()
            .putLong(LAST_TRACKED_AT_KEY, Instant.now().toEpochMilli())
            .apply()
    }

    private fun shouldTrackWearableEvents(trackingIntervalInDays: Int): Boolean {
        // With no stored value the epoch is used, so the first call sees decades elapsed and
        // tracks.
        val lastTracked = Instant.ofEpochMilli(sharedPrefs.getLong(LAST_TRACKED_AT_KEY, NO_TRACKING_TIMESTAMP_YET))
        // toDays truncates: 6 days 23 hours since the last save counts as 6, so with an interval
        // of 7 this returns false and logs 1 more day.
        val daysSinceLastTracking = Duration.between(lastTracked, Instant.now()).toDays()
        val shouldTrack = daysSinceLastTracking >= trackingIntervalInDays
        if (shouldTrack.not()) {
            MyStarLogger.d(
                "Tracked event: NONE, reason=tracking from this device is paused for ${(trackingIntervalInDays - daysSinceLastTracking)} more day(s)",
                TAG
            )
        }
        return shouldTrack
    }

    companion object {
        private const val LAST_TRACKED_AT_KEY = "wearable_connection_last_tracked_at"

        // Arbitrary old timestamp to kick things off if no value exists yet.
        private const val NO_TRACKING_TIMESTAMP_YET = 0L
        private const val TAG = "GoogleWearableManager"
    }
}
