/*
 * Connects the host app to the e-commerce SDK and creates its views. initEComProvider stores the
 * context and builds the SDK client, passing providers that are created lazily on first use. It
 * must run before getClient and before the HTTP client, navigation callbacks or connectivity check
 * are used, since all of them read the stored context. updateUser refreshes the user and pushes a
 * new stage and region into a state flow shared with the stage selector. Until that first call,
 * the stage selector sees NO_OP.
 */
package com.ixtatia.mycar.app.ecom

import android.app.Activity
import android.content.Context
import android.view.View
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.ixtatia.mycar.app.ecom.provider.ExternalNavProviderImpl
import com.ixtatia.mycar.app.ecom.provider.FamilySdkTokenProviderImpl
import com.ixtatia.mycar.app.ecom.provider.LoggingProviderImpl
import com.ixtatia.mycar.app.ecom.provider.StageSelectorImpl
import com.ixtatia.mycar.app.ecom.provider.UserInfoProviderImpl
import com.ixtatia.mycar.app.ecom.ui.EComDetailActivity
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.ris.enterprise.shared.extension.isConnectedToInternet
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.utils.chucker.ChuckerHandler
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.sdk.ecommerce.businesslogic.navigation.ExternalNavProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.di.EComUiConfig
import com.ixtatia.sdk.ecommerce.di.EcomClient
import com.ixtatia.sdk.ecommerce.models.availability.AvailabilityStatus
import com.ixtatia.sdk.ecommerce.navigation.EntryPoint
import com.ixtatia.sdk.ecommerce.network.ServiceLayerStage
import com.ixtatia.sdk.ecommerce.network.auth.FamilySdkTokenProvider
import com.ixtatia.sdk.ecommerce.network.environment.EnvironmentSelector
import com.ixtatia.sdk.ecommerce.network.environment.EnvironmentSelectorImpl
import com.ixtatia.sdk.ecommerce.network.stage.EcomRegion
import com.ixtatia.sdk.ecommerce.network.stage.EcomStage
import com.ixtatia.sdk.ecommerce.network.stage.StageSelector
import com.ixtatia.sdk.ecommerce.network.tracking.FirebaseAnalyticsProvider
import com.ixtatia.sdk.ecommerce.ui.createEComUiView
import com.ixtatia.sdk.ecommerce.ui.utils.getActivity
import kotlinx.coroutines.flow.MutableStateFlow
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.UUID

class EComProviderImpl : EComProvider, KoinComponent {

    companion object {
        private const val HTTP_LOG_TAG = "EComHttpLoggingInterceptor"
    }

    /**
     * Set only by initEComProvider; calling getClient earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var client: EcomClient

    /**
     * Read later by the OkHttp builder, the navigation callbacks and the connectivity lambda, so
     * it must be set before any of them runs.
     */
    private lateinit var context: Context

    private val chuckerHandler: ChuckerHandler by inject()

    // Optional: may not be registered in Koin
    private val firebaseAnalyticsProvider: FirebaseAnalyticsProvider? by lazy {
        getKoin().getOrNull<FirebaseAnalyticsProvider>()
    }

    private val vehicleInfoProvider: VehicleInfoProvider by inject()

    private val familySdkTokenProvider: FamilySdkTokenProvider by lazy {
        FamilySdkTokenProviderImpl()
    }

    private val userInfoProviderImpl: UserInfoProviderImpl by lazy {
        UserInfoProviderImpl()
    }

    private val eComLoggingProvider: LoggingProviderImpl by lazy {
        LoggingProviderImpl()
    }

    /**
     * Built on first access, which happens inside initEComProvider after the context is stored,
     * because the Chucker interceptor needs that context. Chucker is added before the logging
     * interceptor, so it sits earlier in the interceptor chain.
     */
    private val okHttpClient: OkHttpClient by lazy {
        val httpBuilder = OkHttpClient.Builder()
        if (chuckerHandler.shouldEnableChucker()) {
            val chuckerInterceptor = ChuckerInterceptor.Builder(context).build()
            httpBuilder.addInterceptor(chuckerInterceptor)
        }
        val httpLoggingInterceptor: HttpLoggingInterceptor =
            HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
                MyStarLogger.i(message, tag = HTTP_LOG_TAG)
            })
        // Full body logging only happens when Chucker is enabled. Otherwise BASIC logs only the
        // request and response lines.
        httpLoggingInterceptor.level =
            if (chuckerHandler.shouldEnableChucker()) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.BASIC
            }
        // These headers are masked in any logged header output, so tokens and cookies stay out of
        // the logs at levels that print headers.
        httpLoggingInterceptor.redactHeader("Authorization")
        httpLoggingInterceptor.redactHeader("Cookie")
        httpLoggingInterceptor.redactHeader("Set-Cookie")
        httpBuilder.addInterceptor(httpLoggingInterceptor)

        httpBuilder.build()
    }

    /**
     * Starts as NO_OP and is the same flow instance handed to StageSelectorImpl, so each emit in
     * updateUser reaches the selector.
     */
    private val stage: MutableStateFlow<ServiceLayerStage> =
        MutableStateFlow(ServiceLayerStage.NO_OP)

    private val stageSelector: StageSelector by lazy {
        StageSelectorImpl(stage)
    }
    private val environmentSelector: EnvironmentSelector by lazy {
        EnvironmentSelectorImpl()
                   }
    private val externalNavProvider: ExternalNavProvider by lazy {
        // Both callbacks look up the activity from the stored context when they are called; if
        // none is found, the safe calls do nothing.
        ExternalNavProviderImpl(navigateBack = {
            context.getActivity()?.onBackPressedDispatcher?.onBackPressed()
        },
            switchToStoreTab = {
                context.getActivity()?.let { activity ->
                    if (activity is MainActivity) {
                        activity.openStoreTab()
                   }
                }
            })
    }

    override fun initEComProvider(context: Context) {
        this.context = context

        client = EComUiConfig.setupEComUi(
            context = context,
            clientAppVersion = "1.62.0",
            clientApp = "mystar-android",
            okHttpClient = okHttpClient,
            // Delegates to the injected provider, falling back to defaults when absent
            firebaseAnalyticsProvider = object : FirebaseAnalyticsProvider {
                // Evaluated once, when this object is built during initEComProvider, so a missing
                // provider gives one random UUID that stays fixed for this client.
                override val entryEventUUID: UUID =
                    firebaseAnalyticsProvider?.entryEventUUID ?: UUID.randomUUID()

                override suspend fun getAppInstanceId(): String {
                    // With no registered provider, the SDK gets an empty instance id.
                    return firebaseAnalyticsProvider?.getAppInstanceId() ?: ""
                }

                override suspend fun isTrackingEnabled(): Boolean {
                    // With no registered provider, tracking is reported as disabled.
                    return firebaseAnalyticsProvider?.isTrackingEnabled() ?: false
                }
            },
            userInfoProvider = userInfoProviderImpl,
            vehicleInfoProvider = vehicleInfoProvider,
            stageSelector = stageSelector,
            environmentSelector = environmentSelector,
            loggingProvider = eComLoggingProvider,
            familySdkTokenProvider = familySdkTokenProvider,
            connectivityProvider = { context.isConnectedToInternet() },
            externalNavProvider = externalNavProvider,
        )
    }

    /**
     * The activity serves as the view's context, and onNavigateBackToHost runs when the SDK
     * signals that detail navigation has finished.
     */
    override fun createEComDetailUiView(
        activity: Activity,
        productID: String,
        onNavigateBackToHost: () -> Unit,
    ): View = createEComUiView(
        context = activity,
        entryPoint = EntryPoint.DetailPage(
            id = productID,
            onNavigationFinished = onNavigateBackToHost
        )
    )

    override fun createEComMySubscriptionUiView(
        activity: Activity,
        onNavigateBackToHost: () -> Unit,
    ): View =
        createEComUiView(
            context = activity,
            entryPoint = EntryPoint.ActiveSubscriptions(onNavigateBackToHost)
        )

    override fun createEComStoreTabUiView(context: Context): View =
        createEComUiView(
            context = context,
            entryPoint = EntryPoint.StoreTab {
                // Each time the store tab requests a detail screen, a new EComDetailActivity is
                // built from the store-tab context and the value the SDK supplies.
                EComDetailActivity(context, it)
            }
        )

    /**
     * The stage pair comes from the app-family selections, not from the user. For example,
     * NON_PROD with AMAP emits ServiceLayerStage(INT, AMAP).
     */
    override suspend fun updateUser(user: User) {
        userInfoProviderImpl.refreshUser(user)
        stage.emit(ServiceLayerStage(getEComStage(), getEComRegion()))
    }

    override fun getTrackingUUID(): String {
        // Reads the registered provider directly, so with none registered the safe call gives null
        // and toString returns the text "null", which is unrelated to the fallback UUID given to
        // the SDK.
        return firebaseAnalyticsProvider?.entryEventUUID.toString()
    }

    override suspend fun getAvailabilityStatus(finOrVin: String): AvailabilityStatus {
        // Returns AVAILABLE for every finOrVin without any lookup.
        return AvailabilityStatus.AVAILABLE
    }

    override fun getClient(): EcomClient = client

    private fun getEComStage(): EcomStage = when (AppFamilyRepo.selectedStage()) {
        // LOCAL and NON_PROD both map to the INT stage.
        Stage.LOCAL, Stage.NON_PROD -> EcomStage.INT
        Stage.PROD -> EcomStage.PROD
    }

    private fun getEComRegion(): EcomRegion = when (AppFamilyRepo.selectedRegion()) {
        Region.ECE -> EcomRegion.ECE
        Region.AMAP -> EcomRegion.AMAP
        // CN maps to NO_OP, so a CN selection gives the SDK no e-commerce region.
        Region.CN -> EcomRegion.NO_OP
    }
}
