/*
 * Registers a Koin binding for the predictive navigation cluster provider and stores vehicle
 * positions in a Realm database. saveVehiclePosition opens a RealmUtil, writes one
 * VehicleDestination record holding the given latitude, longitude and current time inside a single
 * transaction, then closes the RealmUtil.
 */
package com.ixtatia.ris.enterprise.mymap.predictive

import android.content.Context
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.features.FeatureModule
import com.ixtatia.ris.enterprise.mymap.features.predictive.PredictiveNavigationClusterProvider
import com.ixtatia.ris.enterprise.mymap.features.predictive.PredictiveNavigationFeature
import com.ixtatia.ris.enterprise.mymap.predictive.db.RealmUtil
import com.ixtatia.ris.enterprise.mymap.predictive.db.VehicleDestination
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.dsl.module

class PredictiveNavigationModule : FeatureModule(), PredictiveNavigationFeature,
    KoinComponent {

    private val TAG = this::class.java.name

    /**
     * KOIN DEPENDENCY INJECTION
     */

    override val dependencyInjectionModule get() = module {

        // single keeps one shared instance per Koin container, and both constructor arguments are
        // resolved through get() from other registered definitions.
        single<PredictiveNavigationClusterProvider> { PredictiveNavigationClusterProviderImpl(get(), get()) }

    }

    override fun saveVehiclePosition(context:Context, geoLat: Double, geoLong: Double) {

        MBLoggerKit.d("Save vehicle position for $geoLat and $geoLong", TAG)

        // db related
        val realmUtil = RealmUtil(context)
        // Realm only allows createObject inside a write transaction, and executeTransaction
        // commits it when the block ends.
        realmUtil.defaultInstance.executeTransaction {
            val vehicleDestination = it.createObject(VehicleDestination::class.java)
            vehicleDestination.latitude = geoLat
            vehicleDestination.longitude = geoLong
            // Date().time is milliseconds since the epoch, taken at the moment of writing.
            vehicleDestination.date = Date().time
        }
        MBLoggerKit.d("Successfully stored vehicle location", TAG)
        realmUtil.close()
    }
}
