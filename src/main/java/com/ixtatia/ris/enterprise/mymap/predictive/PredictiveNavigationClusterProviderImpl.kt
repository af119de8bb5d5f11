/*
 * Builds predictive navigation suggestions from vehicle destinations stored in Realm during the
 * last 30 days: it loads them, groups them into clusters, reverse-geocodes every cluster center in
 * parallel and completes a task with the resulting POIs in cluster order. Parallel callbacks write
 * into a preallocated list by index, which keeps that order; slots for clusters without a center
 * or address stay null and are dropped. Deletion recomputes the same clusters, finds the one whose
 * center equals the given POI's coordinate, and removes matching stored destinations inside one
 * Realm transaction.
 */
package com.ixtatia.ris.enterprise.mymap.predictive

import android.content.Context

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.ris.enterprise.mymap.domain.Address
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.predictive.PredictiveNavigationClusterProvider
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.geocoder.Geocoder
import com.ixtatia.ris.enterprise.mymap.predictive.cluster.Cluster
import com.ixtatia.ris.enterprise.mymap.predictive.cluster.PoiClusterCalculator
import com.ixtatia.ris.enterprise.mymap.predictive.db.RealmUtil
import com.ixtatia.ris.enterprise.mymap.predictive.db.VehicleDestination
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.extension.minusDays

import java.util.Date
import java.util.concurrent.ConcurrentLinkedQueue

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class PredictiveNavigationClusterProviderImpl(
    private val context: Context,
    private val geocoder: Geocoder,
) : PredictiveNavigationClusterProvider {

    /**
     * The task is returned at once and completed later from a coroutine, so callers must wait on
     * it rather than read a result synchronously.
     */
    override fun getNavigationDestinations(): FutureTask<List<PoiDetail>, Any> {
        val resultTask = TaskObject<List<PoiDetail>, Any>()
        GlobalScope.launch {
            val retrieveFromDb = retrieveFromDb()
                MBLoggerKit.d("Found ${retrieveFromDb.size} stored destinations for predictive")
                val clusterPois = PoiClusterCalculator.clusterPois(retrieveFromDb)
                MBLoggerKit.d("Aggregated ${clusterPois.size} relevant clusters for predictive")
                buildPoiList(resultTask, clusterPois)
        }
        return resultTask
    }

    override fun deleteData(poiDetail: PoiDetail) {
        val realmUtil = RealmUtil(context)
        val realm = realmUtil.getDefaultInstance()
        realm.executeTransaction {
            val retrieveFromDb = retrieveFromDb()
            val clusterPois = PoiClusterCalculator.clusterPois(retrieveFromDb)
            // Coordinates are compared with exact Double equality, so a match needs the unmodified
            // center from the same clustering of the same data; with no match nothing is deleted.
            val specificCluster = clusterPois.find {
                it.clusterCenterLocation?.latitude == poiDetail.coordinate.latitude && it.clusterCenterLocation?.longitude == poiDetail.coordinate.longitude
            }
            // For each position only the first destination with identical latitude and longitude
            // is removed, so other rows at that exact point remain.
            specificCluster?.positions?.forEach { geoCoordinate ->
                val vehicleDestinationCluster = it.where(VehicleDestination::class.java)
                    .equalTo("latitude", geoCoordinate.latitude)
                    .equalTo("longitude", geoCoordinate.longitude)
                    .findFirst()
                vehicleDestinationCluster?.deleteFromRealm()
            }
        }
        // Closed only after the transaction block has returned.
        realm.close()
    }

    private suspend fun buildPoiList(resultTask: TaskObject<List<PoiDetail>, Any>, clusters: List<Cluster>) {
        // With no clusters the task completes with an empty list and no geocoding starts.
        if (clusters.isEmpty()) {
            resultTask.complete(listOf())
            return
        }
        // One slot per cluster; each async job writes only its own index, e.g. the cluster at
        // position 2 fills slot 2.
        val poiDetailsList = MutableList<PoiDetail?>(clusters.size) { null }
        ConcurrentLinkedQueue<Deferred<Unit>>().apply {
            clusters.forEachIndexed { orderedPosition, cluster ->
                add(GlobalScope.async { getLocationInformation(cluster, poiDetailsList, orderedPosition) })
            }
        }.awaitAll()
            .also {
                MBLoggerKit.d("Return ${poiDetailsList.filterNotNull()} POIs containing a valid address")
            }.also {
                // Nulls are removed, so three clusters with one failed lookup yield two POIs,
                // still in cluster order.
                resultTask.complete(poiDetailsList.filterNotNull())
            }
    }

    /**
     * copyFromRealm returns unmanaged copies, so the set stays readable after the Realm instance
     * is closed below.
     */
    private fun retrieveFromDb(): Set<VehicleDestination> {
        val realmUtil = RealmUtil(context)
        return realmUtil.getDefaultInstance().let { realm ->
            realm.copyFromRealm(
                realm.where(VehicleDestination::class.java)
                    .greaterThanOrEqualTo("date", Date().minusDays(30).time)
                    .findAll()
            ).toSet().also {
                realm.close()
            }
        }
    }

    private suspend fun getLocationInformation(cluster: Cluster, poiDetailsList: MutableList<PoiDetail?>, orderedPosition: Int) {
        // Suspends until the geocoder callback resumes; a cluster without a center resumes
        // immediately and leaves its slot null.
        suspendCoroutine { continuation ->
            cluster.clusterCenterLocation?.let {
                geocoder.reverseGeocode(
                    GeoCoordinate(it.latitude, it.longitude),
                    handleReverseGeocodeResult(cluster, poiDetailsList, orderedPosition, continuation)
                )
            }  ?: continuation.resume(Unit)
        }
    }

    /**
     * Returns the geocoder callback; any non-Address result leaves the slot null but still
     * resumes, so awaitAll can finish.
     */
    private fun handleReverseGeocodeResult(cluster: Cluster, poiDetailsList: MutableList<PoiDetail?>, orderedPosition: Int, it: Continuation<Unit>) = { address: Any? ->
        if (address is Address) {
            val poiDetail: PoiDetail? = cluster.convertToPoiDetail(getPoiName(), address.getFormatted())
            poiDetail?.let { poiDetailsList[orderedPosition] = it }
        }
        it.resume(Unit)
    }

    private fun getPoiName(): String {
        // Every suggestion gets this same localized name; only the formatted address differs.
        return context.getString(R.string.mystar_predictive_navigation_suggestion_text)
    }
}
