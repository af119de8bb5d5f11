/*
 * Routes every profile-management call to one of two backends, chosen anew on each call. When the
 * helper reports mocking enabled, calls go to an in-app mock; otherwise they go to a Retrofit
 * client built against the evaluated environment URL. Both backends are created lazily on first
 * selection, so the HTTP stack and its interceptors are built only if a real call is made. The
 * four overrides pass their arguments on unchanged and return the selected backend's result as is.
 */
package com.ixtatia.ris.enterprise.profilemanagement

import android.content.Context
import android.net.ConnectivityManager
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbmobilesdk.network.rest.ConnectivityInterceptor
import com.ixtatia.mbmobilesdk.network.rest.createHttpLoggingInterceptor
import com.ixtatia.ris.enterprise.Iso8601Helper
import com.ixtatia.ris.enterprise.profilemanagement.mock.MockProfileManagement
import com.ixtatia.ris.enterprise.profilemanagement.model.ConnectProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation
import com.ixtatia.ris.enterprise.profilemanagement.network.ProfileManagementApi
import com.ixtatia.ris.enterprise.profilemanagement.network.RetrofitProfileManagement
import com.ixtatia.ris.enterprise.profilemanagement.network.adapter.LastSyncAdapter
import com.ixtatia.ris.enterprise.profilemanagement.network.mapping.ProfileEntityMapperImpl
import com.ixtatia.ris.enterprise.profilemanagement.network.model.ApiLastSync
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResultRelax
import com.ixtatia.ris.enterprise.shared.utils.SimpleMHelper
import com.ixtatia.ris.enterprise.shared.utils.chucker.ChuckerHandler
import com.google.gson.GsonBuilder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ProfileManagementProxy(
    context: Context,
    private val simpleMHelper: SimpleMHelper
) : ProfileManagement, KoinComponent {

    private val chuckerHandler: ChuckerHandler by inject()

    private val environmentEvaluator = ProfileManagementEnvironmentEvaluator()

    /**
     * This is a getter rather than a stored value, so changing the mock flag at runtime switches
     * backends on the next call without rebuilding either one.
     */
    private val personalizationService: ProfileManagement
        get() = if (simpleMHelper.isMockEnabled()) mockProfileManagement else retrofitProfileManagement

    private val mockProfileManagement: MockProfileManagement by lazy {
        MockProfileManagement(context)
    }

    /**
     * The base URL is read once, on first use, so a later change of environment does not reach a
     * client that is already built.
     */
    private val retrofitProfileManagement: RetrofitProfileManagement by lazy {
        RetrofitProfileManagement(
            buildRetrofitProfileAssignmentService(context, environmentEvaluator.evaluateUrl()),
            ProfileEntityMapperImpl(),
            Dispatchers.IO
        )
    }

    private fun buildRetrofitProfileAssignmentService(context: Context, baseUrl: String): ProfileManagementApi {
        // Only ApiLastSync gets a custom adapter, which parses timestamps through Iso8601Helper;
        // every other type uses Gson's default reflective mapping.
        val gson = GsonBuilder()
            .registerTypeAdapter(ApiLastSync::class.java, LastSyncAdapter(Iso8601Helper())).create()

        val retrofit = Retrofit.Builder()
            .client(getHttpClient(context))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl)
            .build()

        return retrofit.create(ProfileManagementApi::class.java)
    }

    /**
     * Interceptors run in the order they are added. The connectivity check runs first, so it sees
     * each request before Chucker or logging do; logging is added last, so it sees the request as
     * the earlier interceptors pass it on.
     */
    private fun getHttpClient(context: Context): OkHttpClient {
        // HEADERS level logs request and response lines and headers, but not bodies.
        val loggingInterceptor = createHttpLoggingInterceptor(HttpLoggingInterceptor.Level.HEADERS, Priority.INFO)

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivityInterceptor = ConnectivityInterceptor(connectivityManager)

        val builder = OkHttpClient.Builder().addInterceptor(connectivityInterceptor)
        // chuckerHandler is injected lazily through Koin, so Koin must be started before the first
        // real request builds this client.
        if (chuckerHandler.shouldEnableChucker()) {
            builder.addInterceptor(ChuckerInterceptor.Builder(context).build())
        }
        return builder.addInterceptor(loggingInterceptor).build()
    }

    override suspend fun connectProfileToUser(
        token: String,
        finOrVin: String,
        profileGuid: String,
        market: String,
        ciamId: String,
        profile: ConnectProfileInformation
    ): MBResultRelax<ByteArray> {
        return personalizationService.connectProfileToUser(token, finOrVin, profileGuid, market, ciamId, profile)
    }

    override suspend fun getProfileInformation(
        token: String,
        finOrVin: String,
        ciamId: String
    ): MBResult<List<VehicleProfileInformation>> {
        return personalizationService.getProfileInformation(token, finOrVin, ciamId)
    }

    override suspend fun isConnectedToVehicleProfile(
        token: String,
        finOrVin: String,
        ciamId: String
    ): MBResult<Boolean> {
        return personalizationService.isConnectedToVehicleProfile(token, finOrVin, ciamId)
    }

    override suspend fun getLastSynchronizationDate(token: String, finOrVin: String): MBResultRelax<Calendar?> {
        return personalizationService.getLastSynchronizationDate(token, finOrVin)
    }
}
