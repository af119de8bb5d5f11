/*
 * Builds one Retrofit instance per base URI and exposes the payment service's interfaces on it.
 * Answers are parsed with Gson, and every request passes through the reporting header interceptor
 * on its OkHttp client. Each interface is created on first use and then reused for this client.
 */
package com.drasazo.android.data.repository

import com.drasazo.android.data.service.AssetService
import com.drasazo.android.data.service.BinLookupService
import com.drasazo.android.data.service.CiamService
import com.drasazo.android.data.service.IntegrationService
import com.drasazo.android.data.service.PayPalBAService
import com.drasazo.android.data.service.PayPalService
import com.drasazo.android.data.service.SepaService
import com.drasazo.android.data.service.TransactionStatusService
import com.drasazo.android.data.service.TranslationService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The payment service's Retrofit interfaces on one base URI; every request carries the running SDK
 * flow in its reporting header.
 */
internal class RetrofitClient(baseUri: String) {

    /**
     * Retrofit refuses a base URL without a trailing slash, so one is added. A base ending in /api
     * becomes /api/, and a path like bins/{bin} then resolves below api.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(if (baseUri.endsWith("/")) baseUri else "$baseUri/")
        .client(OkHttpClient.Builder().addInterceptor(ReportingHeaderInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Lazy, so a repository that needs one interface builds only that one.
     */
    val assetService: AssetService by lazy { retrofit.create(AssetService::class.java) }
    val integrationService: IntegrationService by lazy { retrofit.create(IntegrationService::class.java) }
    val transactionStatusService: TransactionStatusService by lazy { retrofit.create(TransactionStatusService::class.java) }
    val translationService: TranslationService by lazy { retrofit.create(TranslationService::class.java) }
    val payPalService: PayPalService by lazy { retrofit.create(PayPalService::class.java) }
    val payPalBaService: PayPalBAService by lazy { retrofit.create(PayPalBAService::class.java) }
    val sepaApiService: SepaService by lazy { retrofit.create(SepaService::class.java) }
    val ciamService: CiamService by lazy { retrofit.create(CiamService::class.java) }
    val binLookupService: BinLookupService by lazy { retrofit.create(BinLookupService::class.java) }
}
