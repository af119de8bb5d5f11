/*
 * Koin definitions for the health-data and energizing features. Long-lived services are single
 * instances: the worker starter, preference storage, health data manager, visibility check,
 * permission helper, REST API and repository. The sleep and exercise interactors and the
 * HealthConnectClient are factories, so they are built anew on each lookup. Koin resolves each
 * get() when a definition is first needed, so the order of declarations here does not matter.
 * Every definition that calls androidContext() needs the Android context registered when Koin
 * starts.
 */
package com.ixtatia.mycar.di

import androidx.health.connect.client.HealthConnectClient
import androidx.work.WorkManager
import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatusManager
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.core.contract.health.HealthDataPermissionHelper
import com.ixtatia.mycar.core.contract.health.HealthDataServiceManager
import com.ixtatia.mycar.core.contract.health.cache.HealthDataPreferenceStorageReader
import com.ixtatia.mycar.core.contract.health.cache.HealthDataPreferenceStorageWriter
import com.ixtatia.mycar.energizingcoach.EnergizingRepository
import com.ixtatia.mycar.energizingcoach.HealthDataPermissionHelperImpl
import com.ixtatia.mycar.energizingcoach.HealthDataServiceManagerImpl
import com.ixtatia.mycar.energizingcoach.HealthDataServiceVisibility
import com.ixtatia.mycar.energizingcoach.HealthDataServiceVisibilityImpl
import com.ixtatia.mycar.energizingcoach.cache.HealthDataCacheWorkHandlerImpl
import com.ixtatia.mycar.energizingcoach.cache.HealthDataPreferenceStorageImpl
import com.ixtatia.mycar.energizingcoach.physicalexercise.PhysicalExerciseDataInteractor
import com.ixtatia.mycar.energizingcoach.physicalexercise.PhysicalExerciseDataService
import com.ixtatia.mycar.energizingcoach.receiver.UploadHealthWorkerStarter
import com.ixtatia.mycar.energizingcoach.rest.EnergizingApi
import com.ixtatia.mycar.energizingcoach.rest.EnergizingApiCreator
import com.ixtatia.mycar.energizingcoach.sleep.SleepDataInteractor
import com.ixtatia.mycar.energizingcoach.sleep.SleepDataService
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.chucker.ChuckerHandler
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.binds
import org.koin.dsl.module

val energizingCoachModule = module {

    // WorkManager comes from the application context, and the starter shares the
    // HealthDataServiceVisibility single with the health data manager.
    single {
        UploadHealthWorkerStarter( WorkManager.getInstance(androidContext()), get<HealthDataServiceVisibility>())
    }

    // One storage object is bound to both the writer and the reader interface, so
    // get<HealthDataPreferenceStorageWriter>() and get<HealthDataPreferenceStorageReader>() return
    // the same instance.
    single { HealthDataPreferenceStorageImpl(androidContext()) } binds arrayOf(
        HealthDataPreferenceStorageWriter::class, HealthDataPreferenceStorageReader::class)

    single<HealthDataServiceManager> {
        HealthDataServiceManagerImpl(
            getOrNull<HealthConnectClient>() != null,
            get<SleepDataInteractor>(),
            get<PhysicalExerciseDataInteractor>(),
            get<HealthDataServiceVisibility>(),
            get<HealthDataPreferenceStorageWriter>(),
            get<HealthDataPreferenceStorageReader>(),
            HealthDataCacheWorkHandlerImpl(WorkManager.getInstance(androidContext()), get<HealthDataServiceVisibility>())
        )
    }

    single<HealthDataServiceVisibility> {
        HealthDataServiceVisibilityImpl(
            get<ActiveFeatureFlagsManager>(),
            get<ServiceIdStatusManager>()
        )
    }

    single<HealthDataPermissionHelper> {
        HealthDataPermissionHelperImpl(
            androidContext()
        )
    }

    single<EnergizingApi> {
        EnergizingApiCreator(
            androidContext(),
            get<FormatTimeUtils>(),
            get<ChuckerHandler>()
        ).createApi(EnergizingApi::class.java)
    }

    single {
        EnergizingRepository(
            get<HealthDataServiceManager>(),
            get<EnergizingApi>()
        )
    }


    // Each lookup builds a new interactor and a new SleepDataService and resolves the client
    // again, which may be null.
    factory {
        SleepDataInteractor(getOrNull<HealthConnectClient>(), SleepDataService())
    }

    factory {
        PhysicalExerciseDataInteractor( getOrNull<HealthConnectClient>(), PhysicalExerciseDataService() )
    }


    // The nullable type lets a failed getOrCreate return null instead of throwing, so getOrNull
    // callers receive null and the app keeps running without Health Connect.
    factory<HealthConnectClient?> {
        try {
            HealthConnectClient.getOrCreate(androidContext())
        } catch (e: Exception) {
            MyStarLogger.d("Can not create HealthConnectClient", "HealthDataServiceManager")
            null
        }
    }
}
