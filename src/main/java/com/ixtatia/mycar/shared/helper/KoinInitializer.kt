/*
 * Builds and starts the app's single Koin container in one pass. initKoin binds the Android
 * context and Koin's fragment factory, then gathers into one mutable list the fixed app and
 * feature modules, the modules from getSharedModule joined with additionalSharedModuleConfig, and
 * the modules each feature in featureManager supplies. A module from FeatureModuleConfig is
 * appended last when there is one, and the whole list is loaded in a single modules call. Koin's
 * startKoin fails if a global context is already running, so this must run once per process.
 */
package com.ixtatia.mycar.shared.helper

import android.content.Context
import com.ixtatia.mycar.aftersales.di.aftersalesModule
import com.ixtatia.mycar.appwidget.appWidgetApiModule
import com.ixtatia.mycar.carstatus.di.carStatusModule
import com.ixtatia.mycar.charging_experience.di.chargingMainModule
import com.ixtatia.mycar.di.FeatureModuleConfig
import com.ixtatia.mycar.di.appModule
import com.ixtatia.mycar.di.mapModule
import com.ixtatia.mycar.usfeature.di.usFeatureModule
import com.ixtatia.mycar.wallbox.di.wallboxModule
import com.ixtatia.ris.enterprise.mymap.di.coreModule
import com.ixtatia.ris.enterprise.mymap.di.getSharedModule
import com.ixtatia.ris.enterprise.mymap.di.additionalSharedModuleConfig
import com.ixtatia.ris.enterprise.mymap.extensions.plus
import com.ixtatia.ris.enterprise.mymap.features.MyMapFeatureManager
import com.ixtatia.ris.enterprise.shared.sharedModule
import com.ixtatia.ris.enterprise.shared.appwidget.di.appWidgetModule
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.fragment.koin.fragmentFactory
import org.koin.core.context.startKoin
import org.koin.core.module.Module

object KoinInitializer {

    /**
     * Starts Koin with the application modules, the shared modules and the modules of all features.
     */
    fun initKoin(context: Context, featureManager: MyMapFeatureManager) {
        startKoin {
            androidContext(context)
            fragmentFactory()

            // module list
            val moduleList: MutableList<Module> =
                mutableListOf(
                    appModule,
                    coreModule,
                    mapModule,
                    sharedModule,
                    carStatusModule,
                    chargingMainModule,
                    wallboxModule,
                    appWidgetModule,
                    appWidgetApiModule,
                    aftersalesModule,
                    usFeatureModule,
                    *(getSharedModule(
                        context,
                        featureManager
                    ) + additionalSharedModuleConfig).toTypedArray(),
                    *featureManager.getAll().map {
                        // Each feature gives its own module joined with its extra config, and
                        // flatten merges these per-feature collections. For example, two features
                        // with one extra module each add four modules.
                        it.dependencyInjectionModule + it.additionalModuleConfig
                    }.flatten().toTypedArray()
                )

            // module is nullable. The let with a method reference adds it only when present, and
            // then after every other module.
            FeatureModuleConfig().module?.let(moduleList::add)

            modules(moduleList)
        }
    }
}
