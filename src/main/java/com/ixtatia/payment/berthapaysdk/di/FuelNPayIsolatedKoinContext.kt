/*
 * Sets up a private Koin container that wires the host-supplied SDK objects, the HTTP client, the
 * JSON serializer and Retrofit alongside the fuelling and POI modules. The container is built with
 * koinApplication rather than started globally, so its definitions are reached through
 * FuelNPayIsolatedKoinContext.koin. Retrofit resolves the Moshi instance and the OkHttpClient by
 * type, and the OkHttpClient in turn resolves the SDK singletons that its interceptors take.
 */
package com.ixtatia.payment.berthapaysdk.di

import com.ixtatia.payment.berthapaysdk.poi.api.BigDecimalAdapter
import com.ixtatia.payment.berthapaysdk.fuelling.api.adapter.DateTimeAdapter
import com.ixtatia.payment.berthapaysdk.poi.api.ExpensivenessAdapter
import com.ixtatia.payment.berthapaysdk.fuelling.api.adapter.FuelingStatusJsonAdapter
import com.ixtatia.payment.berthapaysdk.fuelling.api.adapter.LocalTimeAdapter
import com.ixtatia.payment.berthapaysdk.fuelling.api.adapter.OffsetDateTimeAdapter
import com.ixtatia.payment.berthapaysdk.fuelling.api.interceptor.ApiContentTypeInterceptor
import com.ixtatia.payment.berthapaysdk.fuelling.api.interceptor.AuthInterceptor
import com.ixtatia.payment.berthapaysdk.fuelling.api.interceptor.LocaleInterceptor
import com.ixtatia.payment.berthapaysdk.fuelling.api.interceptor.UserAgentInterceptor
import com.ixtatia.payment.berthapaysdk.fuelling.api.interceptor.VehicleInterceptor
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.PumpStatus
import com.ixtatia.payment.berthapaysdk.fuelling.api.model.PumpnGoState
import com.ixtatia.payment.berthapaysdk.fuelling.fuelNPayModule
import com.ixtatia.payment.berthapaysdk.fuelling.raw.FuelingActionRaw
import com.ixtatia.payment.berthapaysdk.logger.Logger
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAssetRaw
import com.ixtatia.payment.berthapaysdk.poi.model.ApiService
import com.ixtatia.payment.berthapaysdk.poi.poisBerthaModule
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.ixtatia.payment.berthapaysdk.poi.model.PaymentMethodType
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object FuelNPayIsolatedKoinContext {
    /**
     * The container is created once, when this object is first accessed, and all four modules
     * share it.
     */
    private val koinApp: KoinApplication = koinApplication {
        modules(
            sdkModule,
            networkModule,
            poisBerthaModule,
            fuelNPayModule
        )
    }

    val koin: Koin = koinApp.koin
}

/**
 * Each single reads its SDKProvider property on first request and keeps that value for the
 * container's lifetime. The factory re-reads fuelDebugSettings on every request, so later changes
 * to the debug settings are picked up.
 */
val sdkModule = module {
    single { SDKProvider.client }
    single { SDKProvider.ciamTokenProvider }
    single { SDKProvider.userInfoProvider }
    single { SDKProvider.vehicleProvider }
    factory { SDKProvider.fuelDebugSettings }
}

val networkModule = module {
    single<OkHttpClient> {
        // Application interceptors run in the order they are added. Auth, locale, user-agent and
        // vehicle therefore change the request before the logging interceptor, which is added
        // last, sees it. The two network interceptors run after that, so their changes do not
        // appear in the log.
        val builder = OkHttpClient.Builder()
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor(get(), get()))
            .addInterceptor(LocaleInterceptor(get()))
            .addInterceptor(UserAgentInterceptor(get(), get(), get(), get()))
            .addInterceptor(VehicleInterceptor(get<Client>().b2bApiSecret, get()))
            .addNetworkInterceptor(ApiContentTypeInterceptor())

        // Optional extra network interceptor supplied by the host client
        val interceptor = get<Client>().interceptor
        // The host's interceptor is added after ApiContentTypeInterceptor, so it runs after it on
        // each network request.
        if (interceptor != null) {
            builder.addNetworkInterceptor(interceptor)
        }

        val logging = HttpLoggingInterceptor { message -> Logger.i(message) }
        // BODY level sends headers and full request and response bodies to Logger.i on every call.
        logging.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(logging)
        return@single builder.build()
    }

    single {
        // Enums registered with withUnknownFallback decode unrecognised strings to their UNDEFINED
        // or unknown constant instead of throwing. PumpnGoState is also wrapped in nullSafe, so a
        // JSON null reads as null. The polymorphic factories pick the subclass from the label in
        // the "action" or "paymentasset" field, and a label not registered here makes decoding
        // fail.
        Moshi.Builder()
            .add(
                ApiService::class.java,
                EnumJsonAdapter.create(ApiService::class.java).withUnknownFallback(ApiService.UNDEFINED)
            )
            .add(
                PaymentMethodType::class.java,
                EnumJsonAdapter.create(PaymentMethodType::class.java).withUnknownFallback(PaymentMethodType.UNDEFINED)
            )
            .add(
                PumpStatus::class.java,
                EnumJsonAdapter.create(PumpStatus::class.java).withUnknownFallback(PumpStatus.UNDEFINED)
            )
            .add(
                PumpnGoState::class.java,
                EnumJsonAdapter.create(PumpnGoState::class.java).withUnknownFallback(PumpnGoState.unknown).nullSafe()
            )
            .add(BigDecimalAdapter)
            .add(FuelingStatusJsonAdapter)
            .add(ExpensivenessAdapter())
            .add(DateTimeAdapter())
            .add(OffsetDateTimeAdapter())
            .add(LocalTimeAdapter())
            .add(
                PolymorphicJsonAdapterFactory.of(FuelingActionRaw::class.java, "action")
                    .withSubtype(FuelingActionRaw.TransactionCreatedInternal::class.java, "TransactionCreatedInternalRaw")
                    .withSubtype(FuelingActionRaw.PostCommitContinuePumping::class.java, "PostCommitContinuePumpingRaw")
                    .withSubtype(FuelingActionRaw.PostCommitPumpingFinishedInternal::class.java, "PostCommitPumpingFinishedInternalRaw")
                    .withSubtype(FuelingActionRaw.PostCommitConfirmPayment::class.java, "PostCommitConfirmPayment")
                    .withSubtype(FuelingActionRaw.ThreeDSSuccessInternal::class.java, "ThreeDSSuccessInternal")
                    .withSubtype(FuelingActionRaw.PrePaymentSuccessInternal::class.java, "PrePaymentSuccessInternal")
                    .withSubtype(FuelingActionRaw.PreCommitDonePumping::class.java, "PreCommitDonePumping")
            )
            .add(
                PolymorphicJsonAdapterFactory.of(PaymentAssetRaw::class.java, "paymentasset")
                    .withSubtype(PaymentAssetRaw.CreditCardRaw::class.java, "CreditCard")
                    .withSubtype(PaymentAssetRaw.CorpFleetRaw::class.java, "CorpFleet")
                    .withSubtype(PaymentAssetRaw.SepaRaw::class.java, "Sepa")
            )
            .build()
    }
    // The environment's base URL is read once, when Retrofit is first resolved, and Retrofit
    // rejects a base URL that does not end in "/". The converter and the client come from the
    // Moshi and OkHttpClient singles above.
    single {
        val fuelConfigProvider = SDKProvider.fuelConfigProvider

        val environment = fuelConfigProvider.environment
        Retrofit.Builder()
            .baseUrl(environment.apiEnvironment())
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .client(get())
            .build()
    }
}
