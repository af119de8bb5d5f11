/*
 * Supplies Hybris authentication tokens for ecommerce requests and caches the last one. The init
 * block watches stage, environment and user data, and on each change builds a new auth API (a
 * no-op API for the NO_OP stage) and clears the cache. getHybrisToken lets one caller at a time
 * through a mutex, returns the cached token while it is unexpired, and otherwise calls
 * fetchHybrisToken. That fetch gets a family SDK token, needs the user's locale, calls the API and
 * turns errors into failures. A reset counter stops a fetch that overlaps a reset from caching its
 * result.
 */
package com.ixtatia.sdk.ecommerce.network.auth

import android.util.Log

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.models.authentication.Authentication
import com.ixtatia.sdk.ecommerce.network.ClientAppHeaderInterceptor
import com.ixtatia.sdk.ecommerce.network.environment.EnvironmentSelector
import com.ixtatia.sdk.ecommerce.network.exceptions.HybrisTokenException
import com.ixtatia.sdk.ecommerce.network.exceptions.MaintenanceException
import com.ixtatia.sdk.ecommerce.network.exceptions.NoTokenException
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.network.stage.EcomStage
import com.ixtatia.sdk.ecommerce.network.stage.NoOpServiceLayerAuthApi
import com.ixtatia.sdk.ecommerce.network.stage.StageSelector
import com.ixtatia.sdk.ecommerce.utils.MoshiBuilder
import com.ixtatia.sdk.ecommerce.utils.logToCrashlytics
import com.ixtatia.sdk.ecommerce.utils.toFailureOther

import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import okhttp3.OkHttpClient

import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

import kotlin.coroutines.CoroutineContext

/**
 * Family SDK token calls are delegated to the injected familySdkTokenProvider, so
 * getFamilySdkToken comes from that object.
 */
internal class AuthenticationProviderImpl(
        private val userDataProvider: UserDataProvider,
        private val familySdkTokenProvider: FamilySdkTokenProvider,
        private val okHttpClient: OkHttpClient,
        private val clientAppHeaderInterceptor: ClientAppHeaderInterceptor,
        private val ioScope: CoroutineScope,
        stageSelector: StageSelector,
        environmentSelector: EnvironmentSelector
) : AuthenticationProvider, FamilySdkTokenProvider by familySdkTokenProvider, IsolatedKoinComponent,
        CoroutineScope {


    init {
        // combine emits only after all three flows have emitted once, then again on any change.
        // User data is ignored here, but a change to it still rebuilds the API and resets the
        // cache.
        combine(stageSelector.stageFlow, environmentSelector.environmentFlow, userDataProvider.userData) { stage, environment, _ ->
            api = when (stage.stage) {
                EcomStage.NO_OP -> NoOpServiceLayerAuthApi()
                else -> Retrofit.Builder()
                        .client(okHttpClient
                                .newBuilder()
                                .addInterceptor(clientAppHeaderInterceptor)
                                .build())
                        .addConverterFactory(MoshiConverterFactory.create(MoshiBuilder.moshi))
                        .baseUrl(stage.url(environment))
                        .build()
                        .create(ServiceLayerAuthApi::class.java)
            }
            // Resetting after the API is swapped keeps a token from the previous stage or
            // environment from being reused.
            reset()
        }.launchIn(ioScope)
    }

    private lateinit var api: ServiceLayerAuthApi

    /**
     * Volatile because reset() writes this from the collector coroutine without taking tokenMutex.
     */
    @Volatile
    private var cachedAuthentication: Authentication? = null
    /**
     * Counts resets so a fetch can tell whether one happened while it was running.
     */
    private val resetCount = AtomicInteger(0)
    override fun reset() {
        resetCount.incrementAndGet()
        cachedAuthentication = null
    }

    private suspend fun fetchHybrisToken(): Either<Authentication, EcomClientFailure.Other> {
        // Read before any suspension. For example, the count is 3 at the start and a reset during
        // the network call makes it 4. The caller still gets the result, but it is not left
        // cached.
        val resetCountAtStart = resetCount.get()
        val familySdkToken = try {
            getFamilySdkToken()
        } catch (ex: NoTokenException) {
            logToCrashlytics(ex)
            return getFailure(ex)
        }

        // If there is no user data or no forced locale, this fails with HybrisTokenException
        // without calling the API.
        val userLocale = userDataProvider.userData.value?.mbForcedLtrLocale?.locale
                ?: return getFailure(HybrisTokenException())

        return try {
            val result = api.loadCiamHybrisAuthTokenAsync(
                    country = userLocale.country,
                    language = userLocale.language,
                    familySdkToken = familySdkToken
            )
            // Only a successful fetch updates the cache. A failure leaves the previous value in
            // place. A reset() during the fetch keeps the result out of the cache.
            cachedAuthentication = result
            if (resetCount.get() != resetCountAtStart) {
                cachedAuthentication = null
            }
            Either.Left(result)
        } catch (ex: HttpException) {
            logToCrashlytics(ex)
            // A 503 is reported as a MaintenanceException failure. Other codes, such as 401, go
            // through getFailure as token errors.
            if (ex.code() == MAINTENANCE_ERROR_CODE) {
                toFailureOther(MaintenanceException())
            } else {
                getFailure(ex)
            }
        } catch (ex: Exception) {
            logToCrashlytics(ex)
            getFailure(ex)
        }
    }

    private val tokenMutex = Mutex()

    override suspend fun getHybrisToken(forceFetch: Boolean): Either<Authentication, EcomClientFailure.Other> {
        // Holding the lock across the fetch makes concurrent callers wait. A waiting caller then
        // finds the fresh token in the cache. forceFetch skips only the cache, not the lock.
        tokenMutex.withLock {
            if (!forceFetch) {
                val cachedToken = cachedAuthentication
                // If the expiry date is after now, return the cached value.
                if (cachedToken != null && cachedToken.expirationDate.isAfter(LocalDateTime.now())) {
                    return Either.Left(cachedToken)
                }
            }

            // Otherwise, fetch the token from the server.
            return fetchHybrisToken()
        }
    }

    companion object {
        /**
         * Logs the error and wraps it. A null message becomes an empty HybrisTokenException
         * message.
         */
        private fun getFailure(ex: Exception): Either.Right<EcomClientFailure.Other> {
            Log.e(
                    "requesting_token_error",
                    ex.message ?: "Error while requesting ciamHybrisAuthToken")
            return toFailureOther(HybrisTokenException(ex.message ?: ""))
        }
    }

    /**
     * Coroutines launched on this object run in ioScope's context and end with it.
     */
    override val coroutineContext: CoroutineContext
        get() = ioScope.coroutineContext
}
