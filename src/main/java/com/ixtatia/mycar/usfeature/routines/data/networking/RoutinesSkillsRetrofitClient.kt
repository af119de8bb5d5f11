/*
 * Creates, lazily and once per instance, the Retrofit service for the skills and template library
 * endpoints. A Gson instance without HTML escaping backs the converter. The base URL is picked
 * from the selected region and stage unless an override is set. The JWT client, with header
 * logging added, carries the requests. routinesSkillService returns the single proxy built from
 * that chain.
 */
package com.ixtatia.mycar.usfeature.routines.data.networking

import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbmobilesdk.network.rest.createHttpLoggingInterceptor
import com.ixtatia.mycar.usfeature.routines.data.networking.models.MyAiEnvironmentUrl
import com.ixtatia.mycar.usfeature.routines.data.networking.models.baseUrlMap
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.HeaderInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RoutinesSkillsRetrofitClient(private val headerInterceptor: HeaderInterceptor) :
    KoinComponent {
    private val gson: Gson by lazy {
        GsonBuilder()
            .disableHtmlEscaping()
            .create()
    }

    private val retrofitBuilderRoutinesSkills by lazy {
        Retrofit.Builder()
            .baseUrl(getSkillsBaseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
    }

    private val loggingInterceptor by lazy {
        createHttpLoggingInterceptor(HttpLoggingInterceptor.Level.HEADERS, Priority.INFO)
    }

    private val retrofitSkillsRoutines by lazy {
        retrofitBuilderRoutinesSkills
            .client(
                headerInterceptor.getJWTHttpClient().newBuilder()
                    .addInterceptor(loggingInterceptor)
                    .build()
            ).build()
    }
    private val routinesSkillsService by lazy {
        retrofitSkillsRoutines.create(RoutinesSkillsServiceApi::class.java)
    }

    fun routinesSkillService(): RoutinesSkillsServiceApi {
        return routinesSkillsService
    }

    private fun getSkillsBaseUrl(): String {
        // The override wins before any region or stage lookup. Like the rest of the chain, it is
        // read only once, when the builder is first built.
        baseUrlOverride?.let { return it }
        // Look up the base URL for the selected region and stage, falling back to non-prod.
        val url =
            MyAiEnvironmentUrl(AppFamilyRepo.selectedRegion(), AppFamilyRepo.selectedStage())
        return baseUrlMap[url] ?: "https://assistant-test.backend.example/"
    }

    companion object {
        /** When set, the skills and templates requests go to this base URL (e.g. a backend on this machine). */
        var baseUrlOverride: String? = null
    }
}
