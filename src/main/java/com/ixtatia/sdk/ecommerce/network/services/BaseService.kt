/*
 * Runs network requests for services after checking that an account locale exists, that a vehicle
 * identifier exists when one is needed, and that no rate-limit window is open. It then wraps the
 * outcome in an Either, with data on the Left and an EcomClientFailure on the Right. Implementers
 * supply the provider and the two mutable rate-limit fields: triggerRateLimit writes those fields
 * and the checks read them. Exceptions from a request are logged and returned as failures, not
 * thrown. Providers come from the implementer's own Koin scope when it has one, otherwise from the
 * root scope.
 */
package com.ixtatia.sdk.ecommerce.network.services

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import com.ixtatia.sdk.ecommerce.network.exceptions.RateLimitException
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.network.toEcomClientResult
import com.ixtatia.sdk.ecommerce.utils.logToCrashlytics
import com.ixtatia.sdk.ecommerce.utils.toFailureOther
import java.time.Duration
import java.time.LocalDateTime
import org.koin.core.component.KoinScopeComponent
import retrofit2.Response

internal interface BaseService : IsolatedKoinComponent {
    companion object {
        /**
         * Measured in seconds; triggerRateLimit adds it to the current time.
         */
        const val RATE_LIMIT_WAIT_DURATION = 29L
    }

    val serviceLayerProvider: ServiceLayerProvider

    val api: ModularServiceLayerApi get() {
        // Reads the provider's current api value on every access, so a replaced api is used by the
        // next request.
        return serviceLayerProvider.apiFlow.value as ModularServiceLayerApi
    }

    /**
     * Null or a past time means no limit is active; triggerRateLimit sets both this and the
     * redirect URL.
     */
    var rateLimitTimeout: LocalDateTime?
    var rateLimitRedirectUrl: String?

    fun getUserDataProvider(): UserDataProvider {
        // A scoped component resolves from its own scope so it gets that scope's provider
        // instance.
        return if (this is KoinScopeComponent) {
            scope.get()
        } else {
            getKoin().scopeRegistry.rootScope.get()
        }
    }

    fun getVehicleInfoProvider(): VehicleInfoProvider {
        return if (this is KoinScopeComponent) {
            scope.get()
        } else {
            getKoin().scopeRegistry.rootScope.get()
        }
    }

    fun isRateLimitActive(): Boolean {
        // Only a timeout strictly in the future counts, so the limit lifts by itself without any
        // reset.
        return rateLimitTimeout?.isAfter(LocalDateTime.now()) ?: false
    }

    suspend fun getAccountLocale(): String? {
        // Cached user data is used first; refreshUserData is called only when the cache is null.
        val userData = getUserDataProvider().userData.value
        if (userData != null) {
            return userData.mbForcedLtrLocale.languageCode
        }
        return getUserDataProvider().refreshUserData()?.mbForcedLtrLocale?.languageCode
    }

    /**
     * Checks run in order: locale, then vehicle only when vinRequired, then rate limit. The first
     * match wins, and null means the request may proceed.
     */
    private suspend fun <T> getError(vinRequired: Boolean): Either<T, EcomClientFailure>? {
        return when {
            getAccountLocale() == null -> {
                Either.Right(EcomClientFailure.NoAccountLocale)
            }

            vinRequired && getVehicleInfoProvider().getFinOrVin() == null -> {
                Either.Right(EcomClientFailure.NoVehicle)
            }

            isRateLimitActive() -> {
                // The remaining time runs from now to the timeout; a limit triggered 10 seconds
                // ago reports about 19 seconds.
                RateLimitException(
                    rateLimitRedirectUrl,
                    Duration.between(
                        LocalDateTime.now(),
                        rateLimitTimeout
                    ) ?: Duration.ofSeconds(0)
                ).toFailureOther()
            }

            else -> {
                null
            }
        }
    }

    private suspend fun <T> loadDataInternal(
        vinRequired: Boolean = false,
        load: suspend (String, String) -> Response<T>
    ): Either<T, EcomClientFailure> {
        // When vinRequired is false, a missing identifier is passed to load as an empty string.
        return getError<T>(vinRequired) ?: try {
            // Passing triggerRateLimit lets the response conversion open the wait window.
            load(
                getAccountLocale() ?: "",
                getVehicleInfoProvider().getFinOrVin() ?: ""
            ).toEcomClientResult(this::triggerRateLimit)
        } catch (e: Exception) {
            // Covers failures from both the call and the conversion.
            e.logToCrashlytics()
            e.toFailureOther()
        }
    }

    suspend fun <T> loadData(
        vinRequired: Boolean = false,
        load: suspend (String, String) -> Response<T>
    ): Either<T, EcomClientFailure> = loadDataInternal(vinRequired, load)

    suspend fun <T> loadDataWithFollowUp(
        load: suspend (String) -> Response<Unit>,
        followUp: suspend (Response<Unit>) -> Either<T, EcomClientFailure>
    ): Either<T, EcomClientFailure> {
        // No vehicle check is made. followUp builds the final result from the raw response, and
        // its exceptions are caught here too.
        return getError<T>(false) ?: try {
            load(getAccountLocale() ?: "").let { response ->
                followUp(response)
            }
        } catch (e: Exception) {
            e.logToCrashlytics()
            e.toFailureOther()
        }
    }

    // Checks locale and rate limit only; no vehicle is required here
    suspend fun <T> loadSimpleData(
        load: suspend () -> T
    ): Either<T, EcomClientFailure> {
        return when {
            getAccountLocale() == null -> {
                Either.Right(EcomClientFailure.NoAccountLocale)
            }

            isRateLimitActive() -> {
                RateLimitException(
                    rateLimitRedirectUrl,
                    Duration.between(
                        LocalDateTime.now(),
                        rateLimitTimeout
                    ) ?: Duration.ofSeconds(0)
                ).toFailureOther()
            }

            else -> try {
                // The value is wrapped directly, with no response conversion, so this path never
                // calls triggerRateLimit.
                Either.Left(load())
            } catch (e: Exception) {
                e.logToCrashlytics()
                e.toFailureOther()
            }
        }
    }

    // Blocks further requests for RATE_LIMIT_WAIT_DURATION seconds and returns the remaining wait time
    fun triggerRateLimit(redirectUrl: String): Duration {
        rateLimitTimeout = LocalDateTime.now().plusSeconds(RATE_LIMIT_WAIT_DURATION)
        rateLimitRedirectUrl = redirectUrl
        // The current time is read again here, so the result is slightly under 29 seconds.
        return Duration.between(LocalDateTime.now(), rateLimitTimeout) ?: Duration.ofSeconds(0)
    }
}
