/*
 * Keeps the latest status for six kinds of aftersales data in memory, with one nullable field per
 * kind. Each update method stores the whole status object through updateCachedData, and each
 * getter unwraps it through getCachedData, so callers see only the payload. clear resets every
 * field to null. When the aftersales backend feature is enabled at construction, a process
 * lifecycle observer calls clear on each onStop, so cached values last only while the app stays in
 * the foreground.
 */
package com.ixtatia.mycar.aftersales.data.domain.cache

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.ixtatia.mycar.aftersales.data.domain.cache.model.AftersalesServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChange
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.VehicleData
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextGeneralInspection
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextService
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Mobilo
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Warranty
import com.ixtatia.mycar.aftersales.data.utils.isAftersalesBackendEnabled
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

internal class AftersalesCacheRepository(
    private val featureChecker: FeatureVisibilityCheckerAbstraction
) : AftersalesCache {
    /**
     * Null means nothing is cached yet or the cache was cleared. These fields keep the status
     * wrapper, not the payload, so the status variant is retained even though the getters expose
     * only the value.
     */
    private var nextGeneralInspection: AftersalesServiceStatus<NextGeneralInspection>? = null
    private var tyreChange: AftersalesServiceStatus<TyreChange>? = null
    private var nextService: AftersalesServiceStatus<NextService>? = null
    private var vehicleData: AftersalesServiceStatus<VehicleData>? = null
    private var mobilo: AftersalesServiceStatus<Mobilo>? = null
    private var warranty: AftersalesServiceStatus<Warranty>? = null

    // Clears the in-memory cache when the app process goes to the background
    private val appProcessLifeCycleObserver: DefaultLifecycleObserver by lazy {
        // Because the property is lazy, this object is created only once
        // subscribeProcessLifecycleState runs.
        object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                clear()
            }
        }
    }

    /**
     * The feature flag is read once, here. If it is disabled at construction, nothing clears the
     * cache automatically, even if the flag changes later.
     */
    init {
        if (featureChecker.isAftersalesBackendEnabled()) {
            subscribeProcessLifecycleState()
        }
    }

    /**
     * Returns null both when nothing is cached and when the cached status is neither Success nor
     * Unavailable.
     */
    override fun getNextGeneralInspection(): NextGeneralInspection? = getCachedData(nextGeneralInspection)

    override fun updateNextGeneralInspection(nextGeneralInspection: AftersalesServiceStatus<NextGeneralInspection>) {
        updateCachedData({ this.nextGeneralInspection = it }, nextGeneralInspection)
    }

    override fun getTyreChange(): TyreChange? = getCachedData(tyreChange)

    /**
     * Passing null empties only this slot, unlike clear, which empties every slot.
     */
    override fun updateTyreChange(tyreChange: AftersalesServiceStatus<TyreChange>?) {
        updateCachedData({ this.tyreChange = it }, tyreChange)
    }

    override fun getNextService(): NextService? = getCachedData(nextService)

    override fun updateNextService(nextService: AftersalesServiceStatus<NextService>?) {
        updateCachedData({ this.nextService = it }, nextService)
    }

    override fun getVehicleData(): VehicleData? = getCachedData(vehicleData)

    override fun updateVehicleData(vehicleData: AftersalesServiceStatus<VehicleData>?) {
        updateCachedData({ this.vehicleData = it }, vehicleData)
    }

    override fun getMobilo(): Mobilo? = getCachedData(mobilo)

    override fun updateMobilo(mobilo: AftersalesServiceStatus<Mobilo>?) {
        updateCachedData({ this.mobilo = it }, mobilo)
    }

    override fun getWarranty(): Warranty? = getCachedData(warranty)

    override fun updateWarranty(warranty: AftersalesServiceStatus<Warranty>?) {
        updateCachedData({ this.warranty = it }, warranty)
    }

    /**
     * Until the next update call, every getter returns null.
     */
    override fun clear() {
        MyStarLogger.d("AftersalesFeatures::${javaClass.name}:: in-memory cache cleared!", "AftersalesFeatures")
        nextGeneralInspection = null
        tyreChange = null
        nextService = null
        vehicleData = null
        mobilo = null
        warranty = null
    }

    private fun subscribeProcessLifecycleState() {
        // ProcessLifecycleOwner's lifecycle requires observers to be added on the main thread, so
        // with the feature enabled this class must be constructed there.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appProcessLifeCycleObserver)
    }

    /**
     * For example, a cached Unavailable status that carries a value yields that value, the same as
     * Success. Only these two variants reach their payload.
     */
    private fun <T> getCachedData(data: AftersalesServiceStatus<T>?): T? {
        return when (data) {
            is AftersalesServiceStatus.Success -> data.value
            is AftersalesServiceStatus.Unavailable -> data.value
            else -> null
        }
    }

    /**
     * Assigns through the setter lambda without validation or merging, so the newest status always
     * replaces the old one.
     */
    private fun <T> updateCachedData(cache: (AftersalesServiceStatus<T>?) -> Unit, newValue: AftersalesServiceStatus<T>?) {
        cache(newValue)
    }
}
