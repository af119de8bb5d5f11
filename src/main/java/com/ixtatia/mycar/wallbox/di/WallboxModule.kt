/*
 * Registers the wallbox object graph with Koin. Helpers, the URL mapper and the API creators are
 * singletons. The MBCX mappers and the OTA updates helper are factories. Build-type specific
 * declarations are added last. declareBackendDependencies binds each manager interface to its
 * backend implementation, and each implementation's API is built from the MBCX base URL and the
 * application context. The OTA manager also takes a USCS texts API. Every manager is a single per
 * qualifier, so declaring it under two qualifiers yields two independent instances.
 * androidContext() must be set on the Koin application before any definition that uses it is
 * resolved.
 */
package com.ixtatia.mycar.wallbox.di

import com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates.WallBoxOtaUpdatesHelper
import com.ixtatia.mycar.screen.leafpage.wallbox.global.repository.WallBoxSettingsRepository
import com.ixtatia.mycar.wallbox.domain.location.BackendWallboxLocationManagerMbcx
import com.ixtatia.mycar.wallbox.domain.location.WallboxLocationManager
import com.ixtatia.mycar.wallbox.domain.ota.BackendWallboxOtaManagerMbcx
import com.ixtatia.mycar.wallbox.domain.ota.WallboxOtaManager
import com.ixtatia.mycar.wallbox.domain.rfid.BackendWallboxRfidManagerMbcx
import com.ixtatia.mycar.wallbox.domain.rfid.WallboxRfidManager
import com.ixtatia.mycar.wallbox.domain.schedule.BackendWallboxScheduleManagerMbcx
import com.ixtatia.mycar.wallbox.domain.schedule.WallboxScheduleManager
import com.ixtatia.mycar.wallbox.domain.session.BackendWallboxSessionManagerMbcx
import com.ixtatia.mycar.wallbox.domain.session.WallboxSessionManager
import com.ixtatia.mycar.wallbox.domain.usermanagement.BackendWallboxUserManager
import com.ixtatia.mycar.wallbox.domain.usermanagement.WallboxUserManager
import com.ixtatia.mycar.wallbox.domain.wallbox.BackendWallboxManagerMbcx
import com.ixtatia.mycar.wallbox.domain.wallbox.WallboxManager
import com.ixtatia.mycar.wallbox.helper.WallboxTokenHelper
import com.ixtatia.mycar.wallbox.network.BackendApi
import com.ixtatia.mycar.wallbox.network.BaseUrlMapper
import com.ixtatia.mycar.wallbox.network.mbcx.MbcxApiCreator
import com.ixtatia.mycar.wallbox.network.mbcx.mapper.WallboxLocationMapperMbcx
import com.ixtatia.mycar.wallbox.network.mbcx.mapper.WallboxMapperMbcx
import com.ixtatia.mycar.wallbox.network.mbcx.mapper.WallboxOtaMapperMbcx
import com.ixtatia.mycar.wallbox.network.mbcx.mapper.WallboxRfidMapperMbcx
import com.ixtatia.mycar.wallbox.network.mbcx.mapper.WallboxScheduleMapperMbcx
import com.ixtatia.mycar.wallbox.network.mbcx.mapper.WallboxSessionMapperMbcx
import com.ixtatia.mycar.wallbox.network.uscs.network.UscsApiCreator
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.dsl.module

/**
 * The wallbox managers that the wallbox leaf pages and the charging experience's onboarding take
 * by constructor, and what they are built from. All managers talk to the MBCX backend (the CSCS
 * managers' APIs are not in the tree); release notes come from USCS.
 */
val wallboxModule: Module = module {
    // A single token helper, shared by every manager that resolves it.
    single { WallboxTokenHelper() }
    single { BaseUrlMapper() }
    single { MbcxApiCreator() }
    // The USCS creator's constructor argument is resolved from this same graph by type.
    single { UscsApiCreator(get()) }
    // Mappers are factories, so each manager that asks for one gets its own new instance instead
    // of a shared one.
    factory { WallboxMapperMbcx() }
    factory { WallboxLocationMapperMbcx() }
    factory { WallboxOtaMapperMbcx() }
    factory { WallboxRfidMapperMbcx() }
    factory { WallboxScheduleMapperMbcx() }
    factory { WallboxSessionMapperMbcx() }
    // One settings repository over the Android context for as long as the Koin container lives.
    single { WallBoxSettingsRepository(androidContext()) }
    // A new OTA updates helper on every injection, with its single argument resolved from the
    // graph by type.
    factory { WallBoxOtaUpdatesHelper(get()) }

    /**
     * Declares the dependencies specific to the build type
     */
    declareBuildTypeDependencies()
}

/**
 * The managers, bound to their interfaces under [qualifier] (none by default).
 */
internal fun Module.declareBackendDependencies(qualifier: Qualifier? = null) {
    // The API is created once, the first time this single is resolved, from the MBCX base URL and
    // the context. tokenHelper and mapper are resolved by the constructor's parameter types.
    single<WallboxManager>(qualifier = qualifier) {
        BackendWallboxManagerMbcx(
            chargingStationApi = get<MbcxApiCreator>().createWallboxApiMbcx(mbcxBaseUrl(), androidContext()),
            tokenHelper = get(),
            mapper = get(),
        )
    }
    // Follows the same pattern as the wallbox manager, with the charging parks API from the MBCX
    // creator.
    single<WallboxLocationManager>(qualifier = qualifier) {
        BackendWallboxLocationManagerMbcx(
            chargingParksApi = get<MbcxApiCreator>().createLocationsApiMbcx(mbcxBaseUrl(), androidContext()),
            tokenHelper = get(),
            mapper = get(),
        )
    }
    // Draws on two backends: firmware calls go to MBCX, while the texts API comes from the USCS
    // creator, which needs only the context and no base URL.
    single<WallboxOtaManager>(qualifier = qualifier) {
        BackendWallboxOtaManagerMbcx(
            mapper = get(),
            firmwareApi = get<MbcxApiCreator>().createOtaApiMbcx(mbcxBaseUrl(), androidContext()),
            textsApi = get<UscsApiCreator>().createSessionsApiUscs(androidContext()),
            tokenHelper = get(),
        )
    }
    // RFID tokens go through the MBCX token API.
    single<WallboxRfidManager>(qualifier = qualifier) {
        BackendWallboxRfidManagerMbcx(
            mapper = get(),
            tokenApi = get<MbcxApiCreator>().createTokenApiMbcx(mbcxBaseUrl(), androidContext()),
            tokenHelper = get(),
        )
    }
    // Charging schedules go through the MBCX preset API.
    single<WallboxScheduleManager>(qualifier = qualifier) {
        BackendWallboxScheduleManagerMbcx(
            mapper = get(),
            presetApi = get<MbcxApiCreator>().createPresetApiMbcx(mbcxBaseUrl(), androidContext()),
            tokenHelper = get(),
        )
    }
    // Charging sessions go through the MBCX sessions API.
    single<WallboxSessionManager>(qualifier = qualifier) {
        BackendWallboxSessionManagerMbcx(
            mapper = get(),
            sessionsApi = get<MbcxApiCreator>().createSessionsApiMbcx(mbcxBaseUrl(), androidContext()),
            tokenHelper = get(),
        )
    }
    // The user manager is built with no injected dependencies.
    single<WallboxUserManager>(qualifier = qualifier) { BackendWallboxUserManager() }
}

/**
 * An extension on Scope so definition lambdas can call it directly. It looks up the MBCX base URL
 * through BaseUrlMapper each time a manager is first built.
 */
private fun org.koin.core.scope.Scope.mbcxBaseUrl(): String = get<BaseUrlMapper>().getBaseUrl(BackendApi.MBCX)
