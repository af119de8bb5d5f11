/*
 * Builds the support kit's runtime configuration. Construction checks the stage and region setup,
 * creates two API service instances and builds the message, phone and production-log repositories
 * on them. It then tries to open the database and initializes encrypted preferences. A failed
 * stage or region check throws IllegalArgumentException, which aborts construction. Preferences
 * start private and can be switched to shared through enableSso. The phone and message services
 * can be replaced with custom implementations after construction.
 */
package com.ixtatia.mbsupportkit

import android.content.Context

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.constants.SupportStageRegion
import com.ixtatia.mbsupportkit.network.SupportKitApiServiceImpl
import com.ixtatia.mbsupportkit.preference.BaseSupportPreferences
import com.ixtatia.mbsupportkit.preference.EncryptedPrefsManager
import com.ixtatia.mbsupportkit.preference.PrivateSupportPreferences
import com.ixtatia.mbsupportkit.preference.SharedSupportPreferences
import com.ixtatia.mbsupportkit.productionlogger.DatabaseUtil
import com.ixtatia.mbsupportkit.productionlogger.strategy.db.Database
import com.ixtatia.mbsupportkit.provider.SupportStringProvider
import com.ixtatia.mbsupportkit.provider.SupportTokenProvider
import com.ixtatia.mbsupportkit.provider.UserInformationProvider
import com.ixtatia.mbsupportkit.repository.CacMessageRepository
import com.ixtatia.mbsupportkit.repository.CacMessageService
import com.ixtatia.mbsupportkit.repository.CacPhoneRepository
import com.ixtatia.mbsupportkit.repository.CacPhoneService
import com.ixtatia.mbsupportkit.repository.CacProductionLogsRepository

class SupportServiceConfig(
    internal val context: Context,
    internal val supportStageRegion: SupportStageRegion,
    internal val tokenProvider: SupportTokenProvider,
    internal val userInformationProvider: UserInformationProvider,
    internal val stringProvider: SupportStringProvider,
    internal val sessionId: String
) {
    /**
     * Set before the init block runs, and replaced by enableSso only while it is still a
     * PrivateSupportPreferences.
     */
    internal var sharedPreferences: BaseSupportPreferences = PrivateSupportPreferences(context)
    /**
     * Assigned inside initializeRetrofitServices during init, and it is the instance handed to the
     * production-log repository.
     */
    internal lateinit var supportKitApiRepository: SupportKitApiServiceImpl

    internal var cacMessageRepository: CacMessageService
    internal var cacPhoneRepository: CacPhoneService
    internal var cacProductionLogsRepository: CacProductionLogsRepository
    /**
     * Stays null when database creation throws, so code that reads it must handle a missing
     * database.
     */
    internal var dbService: Database? = null

    init {
        // Runs first because the repositories below are built from its services, and a throw here
        // means no repository is created.
        val pair = initializeRetrofitServices()
        cacMessageRepository = CacMessageRepository(pair.first, pair.first)
        cacPhoneRepository = CacPhoneRepository(pair.first, context)
        cacProductionLogsRepository = CacProductionLogsRepository(pair.second)

        // A database failure is logged and swallowed, so construction still completes with
        // dbService left null.
        try {
            dbService = DatabaseUtil.createAndCheckDatabase(context, Database::class.java)
        } catch (e: Exception) {
            MBLoggerKit.e("Error creating database ${e.message}")
        }

        EncryptedPrefsManager.init(context)
    }


    private fun initializeRetrofitServices(): Pair<SupportKitApiServiceImpl, SupportKitApiServiceImpl> {
        // Both checks run before any service is built, with the combined stage-and-region check
        // first.
        if (!supportStageRegion.isStageRegionProperlySetup()) {
            throw IllegalArgumentException("Support stage and region must be set up properly.")
        }
        if (!supportStageRegion.isRegionProperlySetup()) {
            throw IllegalArgumentException("Support region must be set up properly.")
        }

        val retrofitService = SupportKitApiServiceImpl(
            context,
            supportStageRegion.appStage,
            supportStageRegion
        )

        supportKitApiRepository = SupportKitApiServiceImpl(
            context,
            supportStageRegion.appStage,
            supportStageRegion
        )

        // first: message and phone services, second: production log service
        return Pair(retrofitService, supportKitApiRepository)
    }

    /**
     * Does nothing unless the current store is a PrivateSupportPreferences, and otherwise switches
     * to shared preferences keyed by sharedUserId.
     */
    fun enableSso(sharedUserId: String) {
        if (sharedPreferences is PrivateSupportPreferences) {
            sharedPreferences = SharedSupportPreferences(context, sharedUserId)
        }
    }

    /**
     * Optional, it replace cac phone service implementation with custom implementation.
     */
    fun useCacPhoneService(cacPhoneRepository: CacPhoneService) {
        // Replaces the repository built in init, while any caller that already read the old
        // reference keeps using it.
        this.cacPhoneRepository = cacPhoneRepository
    }

    /**
     * Optional, it replace cac message service implementation with custom implementation.
     */
    fun useCacMessageService(cacMessageRepository: CacMessageService) {
        this.cacMessageRepository = cacMessageRepository
    }
}
