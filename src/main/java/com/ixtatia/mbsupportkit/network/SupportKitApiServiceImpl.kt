/*
 * Implements the support, bot, production-log and dynamic-FAQ network services over four Retrofit
 * interfaces. Each interface is built lazily on first use with its own OkHttp client, connectivity
 * interceptor, 15-second timeouts and Gson conversion. Every public method wraps one API call in a
 * newly created executor and switches on the RequestResult it returns. It then hands one field of
 * the success body, or the responseError, to the caller's NetworkApiCallback; sendConfirmation has
 * no callback and only logs. Most support and bot methods read the MIC backend feature flag on
 * each call to choose a V2 endpoint or a legacy one that also sends the stage.
 */
package com.ixtatia.mbsupportkit.network

import android.content.Context
import android.net.ConnectivityManager
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.common.CompassDto
import com.ixtatia.mbsupportkit.common.FeedbackDto
import com.ixtatia.mbsupportkit.common.MessageQuestion
import com.ixtatia.mbsupportkit.constants.SupportStageRegion
import com.ixtatia.mbsupportkit.network.error.EmptyBodyResponseError
import com.ixtatia.mbsupportkit.network.executor.BotRequestExecutor
import com.ixtatia.mbsupportkit.network.executor.CacCallDataExecutor
import com.ixtatia.mbsupportkit.network.executor.CategoryListingRequestExecutor
import com.ixtatia.mbsupportkit.network.executor.ConfirmationRequestExecutor
import com.ixtatia.mbsupportkit.network.executor.DynamicFaqRequestExecutor
import com.ixtatia.mbsupportkit.network.executor.EmailRequestExecutor
import com.ixtatia.mbsupportkit.network.executor.FaqDetailsRequestExecutor
import com.ixtatia.mbsupportkit.network.executor.FeedbackRequestExecutor
import com.ixtatia.mbsupportkit.network.executor.LogFileRequestExecutor
import com.ixtatia.mbsupportkit.network.executor.PhoneRequestExecutor
import com.ixtatia.mbsupportkit.network.executor.ProdLogFileUploadRequestExecutor
import com.ixtatia.mbsupportkit.network.executor.RequestResult
import com.ixtatia.mbsupportkit.network.executor.WidgetKeyRequestExecutor
import com.ixtatia.mbsupportkit.network.interceptor.ConnectivityInterceptor
import com.ixtatia.mbsupportkit.network.model.BotFeedbackRequestV2
import com.ixtatia.mbsupportkit.network.model.BotRequest
import com.ixtatia.mbsupportkit.network.model.BotRequestV2
import com.ixtatia.mbsupportkit.network.model.CategoryFaqDetailResponse
import com.ixtatia.mbsupportkit.network.model.CategoryListResponse
import com.ixtatia.mbsupportkit.network.model.PopularFaqResponse
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * One instance serves all four service interfaces. The context is used only inside the lazy
 * initializers, to obtain the ConnectivityManager, and stage is sent to the server only on the
 * legacy (flag off) branches.
 */
internal class SupportKitApiServiceImpl constructor(
    context: Context,
    private val stage: String,
    private val supportStageRegion: SupportStageRegion
) : SupportApiService, BotService, ProductionLogService, DynamicFaqService {

    private companion object {
        /**
         * Seconds, applied separately to connect, read and write. No overall call timeout is set,
         * so one request can take longer than 15 seconds in total, for example up to 15 s to
         * connect plus up to 15 s for each stalled read.
         */
        private const val TIMEOUT_DURATION: Long = 15
    }

    /**
     * Built once, on first access. Kotlin's default synchronized lazy means concurrent first
     * callers share one instance. Each method below rereads the flag on every call to pick a V2 or
     * legacy endpoint on this same instance, independent of the flag value seen here.
     */
    private val supportApi: SupportApi by lazy {
        // The Retrofit instance keeps the URL it read here.
        val baseUrl = getBaseUrl()
        // Logged only once per API, when the lazy initializer runs.
        MBLoggerKit.d("BaseUrl Used for Support API's : $baseUrl", tag = "rssm")
        // Each API gets a separate OkHttpClient, so the four share no connection pool or
        // dispatcher. A change to timeouts, converters or interceptors has to be made in all four
        // builders to stay consistent.
        Retrofit.Builder().client(
            OkHttpClient.Builder()
                .addInterceptor(ConnectivityInterceptor(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager))
                .connectTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                .build()
        )
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(SupportApi::class.java)
    }

    /**
     * Uses the same flag-dependent base URL as supportApi but reads it on its own first access, so
     * the two can be built on different URLs if the flag changes between their first uses.
     */
    private val botApi: BotApi by lazy {
        val baseUrl = getBaseUrl()
        MBLoggerKit.d("BaseUrl Used for Intelligent Filter : $baseUrl", tag = "rssm")
        Retrofit.Builder().client(
            OkHttpClient.Builder()
                .addInterceptor(ConnectivityInterceptor(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager))
                .connectTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                .build()
        )
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(BotApi::class.java)
    }

    /**
     * Always on baseUrlV2, whatever the feature flag says, because this initializer does not go
     * through getBaseUrl.
     */
    private val productionLogApi: ProductionLogApi by lazy {
        val baseUrl = supportStageRegion.baseUrlV2
        MBLoggerKit.d("BaseUrl Used for Production Logging : $baseUrl", tag = "rssm")
        Retrofit.Builder().client(
            OkHttpClient.Builder()
                .addInterceptor(ConnectivityInterceptor(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager))
                .connectTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                .build()
        )
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(ProductionLogApi::class.java)
    }

    /**
     * Also fixed to baseUrlV2. The popular-FAQ, category and FAQ-detail requests all go through
     * this one instance.
     */
    private val dynamicFaqApi: DynamicFaqApi by lazy {
        val baseUrl = supportStageRegion.baseUrlV2
        MBLoggerKit.d("BaseUrl Used for Strapi Dynamic FAQ : $baseUrl", tag = "rssm")
        Retrofit.Builder().client(
            OkHttpClient.Builder()
                .addInterceptor(ConnectivityInterceptor(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager))
                .connectTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_DURATION, TimeUnit.SECONDS)
                .build()
        )
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(DynamicFaqApi::class.java)
    }

    /**
     * Reads the feature flag at the moment it is called: enabled gives baseUrlV2, disabled gives
     * baseUrl. Only the supportApi and botApi initializers call it, so its result is fixed for
     * each of those APIs after their first use.
     */
    private fun getBaseUrl() =
        if(MBSupportKit.featureProvider().isMicBackendServiceEnabled())
            supportStageRegion.baseUrlV2
        else
            supportStageRegion.baseUrl

    /**
     * Delivers only the phoneNumber field of the response. With the flag on, only locale is sent
     * and appKey is not used. With it off, stage, locale and appKey are all sent.
     */
    override suspend fun fetchPhoneNumbers(
        locale: String,
        appKey: String,
        callback: NetworkApiCallback<String>
    ) {
        // The lambda runs inside the executor, which turns the response into Success or Error. The
        // flag is therefore read when the request is made, and each branch below ends in one
        // callback call.
        when (val result = PhoneRequestExecutor().call {
            MBLoggerKit.d("MIC Enabled : ${MBSupportKit.featureProvider().isMicBackendServiceEnabled()}",tag = "rssm")
            if(MBSupportKit.featureProvider().isMicBackendServiceEnabled()) {
                MBLoggerKit.d("Request Body: Fetch Phone Number : locale- $locale", tag = "rssm")
                supportApi.fetchPhoneNumbersV2(
                    locale,
                )
            }else{
                MBLoggerKit.d("Request Body: Fetch Phone Number : locale- $locale, appKey- $appKey", tag = "rssm")
                supportApi.fetchPhoneNumbers(
                    stage = stage,
                    locale,
                    appKey
                )
            }
        }) {
            is RequestResult.Success -> {
                // The callback is invoked directly after the request finishes, inside this suspend
                // function, so a slow callback delays its return.
                callback.onDataLoaded(result.body.phoneNumber)
                MBLoggerKit.i("Fetch Phone Number Success", tag = "rssm")
            }
            is RequestResult.Error -> {
                MBLoggerKit.e("Fetch Phone Number Error - ${result.responseError}", tag = "rssm")
                callback.onDataFailed(result.responseError)
            }
        }
    }

    /**
     * Takes both request shapes so the flag can decide at call time. botRequestV2 goes to the V2
     * endpoint without stage, botRequest goes to the legacy one with stage, and the other object
     * is not sent. Only the answer field reaches the callback, and neither outcome is logged.
     */
    override suspend fun fetchBotAnswer(
        jwtToken: String,
        botRequest: BotRequest,
        botRequestV2: BotRequestV2,
        callback: NetworkApiCallback<String>
    ) {
        when (val result = BotRequestExecutor().call {
            MBLoggerKit.d("MIC Enabled : ${MBSupportKit.featureProvider().isMicBackendServiceEnabled()}",tag = "rssm")
            if(MBSupportKit.featureProvider().isMicBackendServiceEnabled()) {
                MBLoggerKit.d("Request Body: Fetch Bot Answer : $botRequestV2", tag = "rssm")
                botApi.fetchBotAnswerV2(
                    jwtToken.tokenToBearer(),
                    botRequestV2
                )
            }else {
                MBLoggerKit.d("Request Body: Fetch Bot Answer : $botRequest, stage-$stage", tag = "rssm")
                botApi.fetchBotAnswer(
                    jwtToken.tokenToBearer(),
                    stage,
                    botRequest
                )
            }
        }) {
            is RequestResult.Success -> callback.onDataLoaded(result.body.answer)
            is RequestResult.Error -> callback.onDataFailed(result.responseError)
        }
    }

    /**
     * Has no callback, so the caller gets no outcome. state and market are sent only on the legacy
     * path; on the V2 path they appear only in the log messages, and the server receives
     * botFeedbackRequest instead.
     */
    override suspend fun sendConfirmation(
        jwtToken: String,
        state: String,
        market: String,
        botFeedbackRequest: BotFeedbackRequestV2
    ) {
        when (val result = ConfirmationRequestExecutor().call {
            MBLoggerKit.d("MIC Enabled : ${MBSupportKit.featureProvider().isMicBackendServiceEnabled()}",tag = "rssm")
            if(MBSupportKit.featureProvider().isMicBackendServiceEnabled()){
                MBLoggerKit.d("Request Body: Send Confirmation : $botFeedbackRequest", tag = "rssm")
                botApi.sendConfirmationV2(
                    jwtToken.tokenToBearer(),
                    botFeedbackRequest
                )
            }else {
                MBLoggerKit.d(
                    "Request Body: Send Confirmation : stage-$stage, state-$state, market-$market",
                    tag = "rssm"
                )
                botApi.sendConfirmation(
                    jwtToken.tokenToBearer(),
                    stage,
                    state,
                    market
                )
            }
        }) {
            is RequestResult.Success -> MBLoggerKit.i("Confirmation sent successfully", tag = "rssm")
            is RequestResult.Error -> {
                // An EmptyBodyResponseError is logged at debug level as a success with no content,
                // so a response without a body counts as a delivered confirmation. Any other error
                // is logged at error level. Neither case is reported further.
                if (result.responseError is EmptyBodyResponseError) MBLoggerKit.d(
                    "Confirmation sent successfully with no content. State: $state, Market: $market", tag = "rssm"
                )
                else MBLoggerKit.e(
                    "Error sending confirmation request: ${result.responseError}",
                    tag = "rssm"
                )
            }
        }
    }

    /**
     * Has no flag branch. The widget key always comes from botApi.fetchWidgetKey, on whichever
     * base URL botApi was built with.
     */
    override suspend fun fetchWidgetKey(
        jwtToken: String,
        callback: NetworkApiCallback<String>
    ) {
        when (val result = WidgetKeyRequestExecutor().call {
            MBLoggerKit.i("Fetching Widget Key", tag = "rssm")
            botApi.fetchWidgetKey(
                jwtToken.tokenToBearer()
            )
        }) {
            is RequestResult.Success -> {
                MBLoggerKit.i("Fetch Widget Key Success", tag = "rssm")
                callback.onDataLoaded(result.body.widgetKey)
            }
            is RequestResult.Error -> {
                MBLoggerKit.e("Error Fetching Widget key : ${result.responseError}", tag = "rssm")
                callback.onDataFailed(result.responseError)
            }
        }
    }

    /**
     * Unlike the other branching methods, the request body is logged before the branch, with the
     * same message for both paths. The callback receives the wasSent flag from the response body.
     */
    override suspend fun sendSupportMail(
        jwtToken: String,
        messageQuestion: MessageQuestion,
        callback: NetworkApiCallback<Boolean>
    ) {
        when (val result = EmailRequestExecutor().call {
            MBLoggerKit.d("MIC Enabled : ${MBSupportKit.featureProvider().isMicBackendServiceEnabled()}",tag = "rssm")
            MBLoggerKit.d("Request Body: Send SupportMail : $messageQuestion", tag = "rssm")
            // Flag on: V2 endpoint with only the token and message. Flag off: legacy endpoint that
            // also carries stage.
            if(MBSupportKit.featureProvider().isMicBackendServiceEnabled())
                supportApi.sendSupportMailV2(
                    jwtToken.tokenToBearer(),
                    messageQuestion
                )
            else
                supportApi.sendSupportMail(
                    jwtToken.tokenToBearer(),
                    stage,
                    messageQuestion
                )
        }) {
            is RequestResult.Success -> {
                MBLoggerKit.i("Send Support Mail Success", tag = "rssm")
                callback.onDataLoaded(result.body.wasSent)
            }
            is RequestResult.Error -> {
                MBLoggerKit.e("Error Sending Support Mail : ${result.responseError}", tag = "rssm")
                callback.onDataFailed(result.responseError)
            }
        }
    }

    /**
     * Follows the same pattern as sendFeedback. compassDto goes to the V2 or legacy endpoint
     * according to the current flag, and the callback gets wasSent.
     */
    override suspend fun sendCACCallData(
        jwtToken: String,
        compassDto: CompassDto,
        callback: NetworkApiCallback<Boolean>
    ) {
        when (val result = CacCallDataExecutor().call {
            MBLoggerKit.d("MIC Enabled : ${MBSupportKit.featureProvider().isMicBackendServiceEnabled()}",tag = "rssm")
            if(MBSupportKit.featureProvider().isMicBackendServiceEnabled()) {
                MBLoggerKit.d("Request Body: Send CAC In-App Call : $compassDto", tag = "rssm")
                supportApi.sendCACCallDataV2(
                    jwtToken.tokenToBearer(),
                    compassDto
                )
            }else {
                MBLoggerKit.d("Request Body: Send CAC In-App Call : $compassDto stage-$stage", tag = "rssm")
                supportApi.sendCACCallData(
                    jwtToken.tokenToBearer(),
                    stage,
                    compassDto
                )
            }
        }) {
            is RequestResult.Success -> {
                MBLoggerKit.i("Sending CAC In-App Call Success", tag = "rssm")
                callback.onDataLoaded(result.body.wasSent)
            }
            is RequestResult.Error -> {
                MBLoggerKit.e(
                    "Error Sending CAC In-App Call : ${result.responseError}",
                    tag = "rssm"
                )
                callback.onDataFailed(result.responseError)
            }
        }
    }

    /**
     * Only the endpoint depends on the flag; the same feedbackDto is sent either way, plus stage
     * on the legacy path. wasSent is passed on.
     */
    override suspend fun sendFeedback(
        jwtToken: String,
        feedbackDto: FeedbackDto,
        callback: NetworkApiCallback<Boolean>
    ) {
        when (val result = FeedbackRequestExecutor().call {
            MBLoggerKit.d("MIC Enabled : ${MBSupportKit.featureProvider().isMicBackendServiceEnabled()}",tag = "rssm")
            if(MBSupportKit.featureProvider().isMicBackendServiceEnabled()) {
                MBLoggerKit.d("Request Body: Send Feedback : $feedbackDto", tag = "rssm")
                supportApi.sendFeedbackV2(
                    jwtToken.tokenToBearer(),
                    feedbackDto
                )
            }
            else {
                MBLoggerKit.d("Request Body: Send Feedback : $feedbackDto, stage-$stage", tag = "rssm")
                supportApi.sendFeedback(
                    jwtToken.tokenToBearer(),
                    stage,
                    feedbackDto
                )
            }
        }) {
            is RequestResult.Success -> {
                MBLoggerKit.i("Sending Feedback Success", tag = "rssm")
                callback.onDataLoaded(result.body.wasSent)
            }
            is RequestResult.Error -> {
                MBLoggerKit.e("Error Sending Feedback : ${result.responseError}", tag = "rssm")
                callback.onDataFailed(result.responseError)
            }
        }
    }

    /**
     * Goes to productionLogApi, which is always on baseUrlV2 and has no flag branch. The callback
     * receives the message field of the response as a String.
     */
    override suspend fun fetchProdLogPreSignedUrl(
        jwtToken: String,
        appName: String,
        callback: NetworkApiCallback<String>
    ) {
        when (val result = LogFileRequestExecutor().call {
            productionLogApi.fetchProdLogPreSignedUrl(
                jwtToken.tokenToBearer(),
                appName
            )
        }) {
            is RequestResult.Success -> {
                MBLoggerKit.i("Fetching Pre-Signed Url Success", tag = "rssm")
                callback.onDataLoaded(result.body.message)
            }
            is RequestResult.Error -> {
                MBLoggerKit.e("Error Fetching Pre-Signed Url : ${result.responseError}", tag = "rssm")
                callback.onDataFailed(result.responseError)
            }
        }
    }

    /**
     * The callback receives the faqs field rather than the whole response body. categories and
     * faqDetail are unwrapped the same way in the two methods below.
     */
    override suspend fun fetchPopularFaqs(
        jwtToken: String,
        locale: String,
        callback: NetworkApiCallback<PopularFaqResponse>
    ) {
        when (val result = DynamicFaqRequestExecutor().call {
            dynamicFaqApi.fetchPopularFaqs(
                jwtToken.tokenToBearer(),
                locale
            )
        }) {
            is RequestResult.Success -> {
                // Logs the full faqs content at debug level on success, not just a count.
                MBLoggerKit.d("Fetching Popular FAQs Success ${result.body.faqs}", tag = "rssm")
                callback.onDataLoaded(result.body.faqs)
            }
            is RequestResult.Error -> {
                MBLoggerKit.e("Error Fetching Popular FAQs : ${result.responseError}", tag = "rssm")
                callback.onDataFailed(result.responseError)
            }
        }
    }

    /**
     * Sends categorySlug along with locale and the bearer token. The callback receives the
     * categories list from the response body.
     */
    override suspend fun fetchCategories(
        jwtToken: String,
        locale: String,
        categorySlug: String,
        callback: NetworkApiCallback<List<CategoryListResponse>>
    ) {
        when (val result = CategoryListingRequestExecutor().call {
            dynamicFaqApi.fetchCategories(
                jwtToken.tokenToBearer(),
                locale,
                categorySlug
            )
        }) {
            is RequestResult.Success -> {
                MBLoggerKit.d("Fetching Strapi Category Success ${result.body.categories}", tag = "rssm")
                callback.onDataLoaded(result.body.categories)
            }
            is RequestResult.Error -> {
                MBLoggerKit.e("Error Fetching Strapi Category : ${result.responseError}", tag = "rssm")
                callback.onDataFailed(result.responseError)
            }
        }
    }

    /**
     * Sends faqSlug along with locale and the bearer token. The callback receives faqDetail, typed
     * as CategoryFaqDetailResponse.
     */
    override suspend fun fetchFaqDetails(
        jwtToken: String,
        locale: String,
        faqSlug: String,
        callback: NetworkApiCallback<CategoryFaqDetailResponse>
    ) {
        when (val result = FaqDetailsRequestExecutor().call {
            dynamicFaqApi.fetchFaqDetails(
                jwtToken.tokenToBearer(),
                locale,
                faqSlug
            )
        }) {
            is RequestResult.Success -> {
                MBLoggerKit.d("Fetching Strapi Faq Success ${result.body.faqDetail}", tag = "rssm")
                callback.onDataLoaded(result.body.faqDetail)
            }
            is RequestResult.Error -> {
                MBLoggerKit.e("Error Fetching Strapi Faq : ${result.responseError}", tag = "rssm")
                callback.onDataFailed(result.responseError)
            }
        }
    }

    /**
     * No token is passed for this upload, unlike every other call here. url and file go to
     * productionLogApi as given, and the callback receives the success field of the response.
     */
    override suspend fun sendProdLogFile(
        url: String,
        file: RequestBody,
        callback: NetworkApiCallback<Boolean>
    ) {
        when (val result = ProdLogFileUploadRequestExecutor().call {
            productionLogApi.uploadProdLogFile(
                url,
                file
            )
        }) {
            is RequestResult.Success -> {
                MBLoggerKit.i("Sending Prod Log File Success", tag = "rssm")
                callback.onDataLoaded(result.body.success)
            }
            is RequestResult.Error -> {
                MBLoggerKit.e("Error Sending Prod Log File : ${result.responseError}", tag = "rssm")
                callback.onDataFailed(result.responseError)
            }
        }
    }

    /**
     * Prefixes the raw token, for example "abc" becomes "Bearer abc". A token that already carries
     * the prefix would become "Bearer Bearer abc", so callers must pass the bare token.
     */
    private fun String.tokenToBearer() = "Bearer $this"
}
