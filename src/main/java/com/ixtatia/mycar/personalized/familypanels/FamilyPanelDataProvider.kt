package com.ixtatia.mycar.personalized.familypanels

import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLink
import com.ixtatia.mycar.personalized.familypanels.model.FamilyPanel
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The source of one family app's panels on the home tab: it fetches them from its app's backend
 * ([retrofitBaseUrl], connected by [init]) and links them to its app's deep links.
 */
abstract class FamilyPanelDataProvider(
    private val id: FamilyPanelProvider,
    private val retrofitFactory: RetrofitFactory = RetrofitFactory()
) {

    abstract var retrofitBaseUrl: String

    /** The family app whose deep links the panels open. */
    abstract val appId: String

    val applicationId: String?
        get() = appId

    lateinit var retrofitConnection: Retrofit
        private set

    /** The deep links of the app as last loaded by [getAppDeepLinks]. */
    var appDeepLinks: List<DeepLink>? = null
        private set

    /** Told of every failure of a panel fetch; logs it unless set otherwise. */
    var failureCallback: (Throwable) -> Unit = { MyStarLogger.e("family panels of $id failed", throwable = it) }

    fun getId(): FamilyPanelProvider = id

    /**
     * Connects the provider to its backend; call once before the first fetch.
     */
    open fun init(): FamilyPanelDataProvider {
        retrofitConnection = retrofitFactory.create(retrofitBaseUrl)
        return this
    }

    /**
     * Loads the app's deep links, waiting for them; null when they could not be loaded.
     */
    @JvmName("loadAppDeepLinks")
    fun getAppDeepLinks(): List<DeepLink>? =
        runCatching { runBlocking(Dispatchers.IO) { AppFamilyRepo.getDeepLinksForApp(appId) } }
            .onFailure { MyStarLogger.e("deep links of $appId failed", throwable = it) }
            .getOrNull()
            .also { appDeepLinks = it }

    fun getBearerToken(token: String): String = "Bearer $token"

    /**
     * Fetches the panels for the user's [locale] (and the device's [currentLocale]) and the vehicle;
     * [onSuccessCallback] gets them.
     */
    abstract fun getPanelsForLocaleAndVin(
        token: String,
        vin: String?,
        currentLocale: String,
        locale: String,
        dealerId: String?,
        onSuccessCallback: (List<FamilyPanel>) -> Unit
    )

    /** Makes the Retrofit connection of a provider (JSON by Gson). */
    open class RetrofitFactory {
        open fun create(baseUrl: String): Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
