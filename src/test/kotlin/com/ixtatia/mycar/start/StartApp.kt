package com.ixtatia.mycar.start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.CalendarContract
import android.provider.Settings
import android.text.Html
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.EditText
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.InitializationProvider
import mercedesbenz.data.common.configuration.EndpointUrlOverride
import mercedesbenz.data.common.configuration.EndpointUrlProvider
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.screen.vehicle.WidgetAdapter
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.ixtatia.mbidentityproviderkit.di.IdentityProviderKitServiceLocator
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitEndpoint
import com.ixtatia.mycar.app.MPayProviderImpl
import com.ixtatia.mycar.aftersales.data.network.AftersalesStageConfig
import com.ixtatia.mycar.usfeature.history.networking.VehicleServiceRetrofitImpl
import com.ixtatia.mycar.usfeature.routines.data.networking.RoutinesRetrofitClient
import com.ixtatia.mycar.usfeature.routines.data.networking.RoutinesSkillsRetrofitClient
import com.ixtatia.mystar.chargingstationsapi.domain.BaseUrlMapper
import com.ixtatia.mycar.wallbox.network.wallboxBaseUrlOverride
import com.ixtatia.mycar.energizingcoach.rest.energizingCoachBaseUrlOverride
import com.ixtatia.mystar.chargingstationsapi.ChargingTariffBaseUrlMapper
import com.ixtatia.payment.berthapaysdk.fueling.threeds.AndroidThreeDSExecutor
import com.ixtatia.mbsupportkit.constants.SupportStageRegion
import com.ixtatia.payment.berthapaysdk.di.FuelApiBaseUrl
import com.ixtatia.payment.berthapaysdk.payment.RealAssetFetcher
import com.ixtatia.sdk.ecommerce.businesslogic.payment.MPayUrlProviderImpl
import com.ixtatia.sdk.ecommerce.network.ServiceLayerStage
import com.ixtatia.stubs.backend.LocalBackend
import com.ixtatia.stubs.device.CalendarProviderStandIn
import com.ixtatia.stubs.device.DigitalKeyServiceStandIn
import com.ixtatia.stubs.device.HeadUnitLeStandIn
import com.ixtatia.stubs.device.HeadUnitStandIn
import com.ixtatia.stubs.device.LocationServiceStandIn
import com.ixtatia.companion.bluetooth.framework.ConnectionService
import com.ixtatia.companion.bluetooth.framework.MbConnectionManager
import org.robolectric.shadow.api.Shadow
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.UUID
import java.util.WeakHashMap
import kotlin.concurrent.thread
import com.ixtatia.mmparkinglib.shared.utils.ParkingKitManager
import com.rallerio.mmcharge.backend.EQBackendManagerFactory
import com.ixtatia.ris.enterprise.mymap.washandpay.network.environment.WashAndPayBaseUrlProviderImpl
import com.ixtatia.ris.enterprise.profilemanagement.ProfileManagementEnvironmentEvaluator
import com.ixtatia.ris.enterprise.rcp.networking.utils.settingsBaseUrlOverride
import com.ixtatia.mycar.leafpage.newsflash.repository.remote.url.newsFlashBaseUrlOverride
import com.ixtatia.mycar.leafpage.featurehighlights.backend.FeatureHighlightsApiCreator
import com.ixtatia.mycar.screen.leafpage.betaprogram.networking.BetaProgramRetrofitClient
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest.ServicePromotionEndpoint
import com.ixtatia.mycar.personalized.familypanels.providers.ecocoach.EcoCoachDataProvider
import com.ixtatia.mycar.screen.leafpage.siriusxm.networking.siriusXmBaseUrlOverride
import com.ixtatia.mycar.shared.network.DefaultRetrofitClientProvider
import com.ixtatia.ris.enterprise.mymap.eqroute.utils.rangeAssistBaseUrlOverride
import com.ixtatia.ris.enterprise.mymap.eqroute.utils.routingAdapterBaseUrlOverride
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.SvhEndpoint
import mercedes.privacycenter.config.ApiStage
import mercedesbenz.feature.common.featuretoggling.LaunchDarklyFeatureService
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import com.ixtatia.mycar.app.App
import java.io.File
import java.time.Duration
import com.ixtatia.mbmobilesdk.kit.MBMobileSDK
import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatusManager
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.ContinuationInterceptor
import org.koin.core.context.GlobalContext
import org.koin.core.Koin
import org.koin.core.instance.SingleInstanceFactory
import com.ixtatia.payment.berthapaysdk.di.FuelNPayIsolatedKoinContext
import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.jvm.jvmErasure
import org.json.JSONObject

/**
 * The start command (README): starts the stubs/ backends (LocalBackend) with the accounts and vehicles of the data
 * file given as -Dstart.data=... (tools/start-data.json) and points the app's base-URL settings at them before the app
 * is created; then App (the manifest's Application) and its launcher activity, or the activity class or deep link
 * given as -Dstart=..., lets the main looper run, follows the activities that each one starts and goes on as a user
 * would (the user -Dstart.user=... and the TAN -Dstart.password=... where the login asks), prints the texts on the
 * screen (views and Compose semantics) and saves a PNG of each screen under app/target/start/.
 * Its name keeps it out of the test run; tools/start.sh runs it. AppStartTest starts the app the same way.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", application = App::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartApp {

    private val backend = LocalBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun start() {
        val data = System.getProperty("start.data")?.takeIf { it.isNotBlank() }?.let(::File)
        pointAt(backend, data)
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("== Application: ${app.javaClass.name}")
        prepareDevice(app, data)
        val user = System.getProperty("start.user").orEmpty()
        val password = System.getProperty("start.password").orEmpty()
        data?.let { pairHeadUnits(app, it, user) }
        val target = System.getProperty("start").orEmpty().trim()
        val intent = when {
            target.isEmpty() -> app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity: give one with -Dstart=<activity class or deep link>")
            target.contains(":") -> Intent(Intent.ACTION_VIEW, Uri.parse(target)).setPackage(app.packageName)
            else -> Intent().setClassName(app, target)
        }
        val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
        val seconds = System.getProperty("start.wait", "3").toLong()
        // a place shared from another app (a geo: link) comes to the app that the user has signed in to: the launcher first
        if (target.startsWith("geo:") && user.isNotEmpty()) follow(app.packageManager.getLaunchIntentForPackage(app.packageName),
            user, password, seconds, onAct = { println("-- the user: $it") })
        follow(intent, user, password, seconds,
            onScreen = { activity, hop, step ->
                if (step == 1) println("== Activity: ${activity.javaClass.name} (${activity.intent})")
                show(activity, File(out, "$hop-${activity.javaClass.simpleName}-$step.png"))
            },
            onAct = { println("-- the user: $it") })
    }

    private fun show(activity: Activity, png: File) {
        val roots = rootViews(activity)
        roots.forEach { root ->
            println("-- window: ${root.javaClass.simpleName}")
            texts(root).forEach { println("   $it") }
        }
        save(roots.last(), png)
        println("   (picture: ${png.absolutePath})")
    }

    companion object {
        /**
         * Starts the stubs/ backends with the accounts and vehicles of [data] and points the app's base-URL settings at
         * them: before the app starts (App.onCreate sets the SDKs up with these URLs).
         */
        fun pointAt(backend: LocalBackend, data: File?) {
            retrofitCallsBackOnTheMainLooper()
            composeFramesAgain()
            forgetTheLastApp()
            backend.start()
            data?.let { println("== Data: $it (accounts ${backend.load(it).size})") }
            EndpointUrlOverride.urls = object : EndpointUrlProvider {
                override fun getBffUrl() = backend.url("/bff/")
                override fun getWidgetUrl() = backend.url("/widget/")
                override fun getSocketUrl() = backend.socketUrl()
                override fun isProductiveEnvironment() = false
                override fun authUrl() = backend.url("/ciam/")
            }
            ApiStage.entries.forEach { ApiStage.baseUrlOverrides[it] = backend.url("/privacy/${it.name.lowercase()}/") }
            MBZalriDexKitEndpoint.baseUrlOverride = backend.url("/reach-me/v1/")
            SupportStageRegion.baseUrlOverride = backend.url("/")
            FuelApiBaseUrl.override = backend.url("/")
            WashAndPayBaseUrlProviderImpl.baseUrlOverride = backend.url("/wnp/app-bff/v1/")
            RealAssetFetcher.baseUriOverride = backend.url("/mpay/")
            ServiceLayerStage.baseUrlOverride = backend.url("/ecom/")
            MPayUrlProviderImpl.baseUriOverride = backend.url("/mpay/")
            MPayProviderImpl.baseUriOverride = backend.url("/mpay/")
            IdentityProviderKitServiceLocator.backendUrl = backend.url("/jumio/v1.0/")
            EQBackendManagerFactory.baseUrlOverride = backend.url("/charging/")
            BaseUrlMapper.baseUrlOverride = backend.url("/charging-stations/")
            LaunchDarklyFeatureService.baseUrl = backend.url("/featureflags/")
            AftersalesStageConfig.baseUrlOverride = backend.url("/")
            VehicleServiceRetrofitImpl.baseUrlOverride = backend.url("/")
            ParkingKitManager.onStreetServiceUrl = backend.url("/")
            ParkingKitManager.onStreetPaymentServiceUrl = backend.url("/")
            ParkingKitManager.offStreetServiceUrl = backend.url("/")
            ParkingKitManager.realTimeServiceUrl = backend.url("/")
            ParkingKitManager.onBoardingServiceUrl = backend.url("/")
            ChargingTariffBaseUrlMapper.baseUrlOverride = backend.url("/tariffs/")
            AndroidThreeDSExecutor.baseUriOverride = backend.url("/mpay/")
            settingsBaseUrlOverride = backend.url("/rcp/")
            ProfileManagementEnvironmentEvaluator.baseUrlOverride = backend.url("/profiles/")
            newsFlashBaseUrlOverride = backend.url("/newsflash/")
            FeatureHighlightsApiCreator.baseUrlOverride = backend.url("/marketing/v2/")
            siriusXmBaseUrlOverride = backend.url("/bff/")
            DefaultRetrofitClientProvider.baseUrlOverride = backend.url("/mobileapp/")
            routingAdapterBaseUrlOverride = backend.url("/routing/")
            rangeAssistBaseUrlOverride = backend.url("/range-assist/")
            BetaProgramRetrofitClient.baseUrlOverride = backend.url("/beta-program/")
            SvhEndpoint.baseUrlOverride = backend.url("/svh/")
            wallboxBaseUrlOverride = backend.url("/wallbox/")
            energizingCoachBaseUrlOverride = backend.url("/")
            ServicePromotionEndpoint.baseUrlOverride = backend.url("/promotions/")
            EcoCoachDataProvider.baseUrlOverride = backend.url("/ecocoach/")
            RoutinesRetrofitClient.baseUrlOverride = backend.url("/myai/")
            RoutinesSkillsRetrofitClient.baseUrlOverride = backend.url("/myai/")
        }

        /**
         * Retrofit calls an enqueued call's callback back on the main looper on a device, on its HTTP thread elsewhere: it
         * tells a device by the VM's name, once, as its Platform class loads. That class is loaded here as on a device
         * (the name given back at once), before the app builds a Retrofit; the app's LiveData set in such callbacks
         * need the main thread. A JVM whose earlier test loaded it keeps what that one got.
         */
        private fun retrofitCallsBackOnTheMainLooper() {
            val vm = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            try { Class.forName("retrofit2.Platform", true, StartApp::class.java.classLoader) } finally { System.setProperty("java.vm.name", vm) }
        }

        /**
         * Objects of the app live as long as the JVM, a phone's as long as the app's process: what they took from an
         * earlier app start in this JVM (its Koin's instances, its backend's port, its encrypted preferences, whose key went
         * with its test's key store) this start would use. They are given none, as in a new process: the fuel SDK's own
         * Koin (FuelNPayIsolatedKoinContext) drops its singletons (its storage kept the first app's EncryptedRepository:
         * BAD_DECRYPT, then the fuel search's tempunavailable), SDKProvider and PumpngoApiProvider inject again and the
         * payment method manager is built again; the map's search categories (Categories: each keeps the config it built
         * first, the fuel stations' with the first app's fuel SDK) build theirs again with their own initializer, kept
         * from the JVM's first start. The parking's config is an object (ParkingSearchConfig): it keeps what it injected.
         */
        private fun forgetTheLastApp() {
            FuelNPayIsolatedKoinContext.koin.instanceRegistry.instances.values.filterIsInstance<SingleInstanceFactory<*>>().forEach { it.dropAll() }
            listOf(SDKProvider, Class.forName("com.ixtatia.payment.berthapaysdk.di.PumpngoApiProvider").kotlin.objectInstance!!)
                .forEach { injectAgain(it) { FuelNPayIsolatedKoinContext.koin } }
            SDKProvider::class.java.getDeclaredField("_paymentMethodManager").apply { isAccessible = true }.set(SDKProvider, null)
            Categories.entries.forEach { category -> categoryConfigs[category]?.let { again(categoryConfig.get(category), it) } }
        }

        private val categoryConfig = Categories::class.java.getDeclaredField("categorySearchConfig\$delegate").apply { isAccessible = true }

        /** Each search category's config initializer as the JVM's first start finds it (none where an earlier test built one). */
        private val categoryConfigs: Map<Categories, () -> Any?> by lazy {
            @Suppress("UNCHECKED_CAST")
            Categories.entries.mapNotNull { c -> (categoryConfig.get(c).let { lazyField(it, "initializer").get(it) } as? () -> Any?)?.let { c to it } }.toMap()
        }

        /** Gives the Koin-injected properties of the object [holder] (inject(): resolved once) their value again from [koin], once asked. */
        private fun injectAgain(holder: Any, koin: () -> Koin) {
            generateSequence<Class<*>>(holder.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .filter { it.name.endsWith("\$delegate") && Lazy::class.java.isAssignableFrom(it.type) }.forEach { field ->
                    val type = field.declaringClass.kotlin.declaredMemberProperties.single { it.name == field.name.removeSuffix("\$delegate") }.returnType.jvmErasure
                    again(field.apply { isAccessible = true }.get(holder)) { koin().get<Any>(type) }
                }
        }

        /** Makes [lazy] (Kotlin's lazy, which Koin's inject() is) compute its value again, with [initializer]. */
        private fun again(lazy: Any, initializer: () -> Any?) {
            lazyField(lazy, "initializer").set(lazy, initializer)
            lazyField(lazy, "_value").set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
        }

        private fun lazyField(lazy: Any, name: String) = lazy.javaClass.getDeclaredField(name).apply { isAccessible = true }

        /**
         * Compose's main dispatcher is one for the JVM; it asks the choreographer for a frame once and waits for it. A
         * frame still asked for when an earlier test ended was dropped with that test's main looper, so no screen of
         * this start would recompose (a text typed in stays unseen): its frame callback is posted again.
         */
        private fun composeFramesAgain() {
            val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(main)
            main.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        }

        /**
         * Starts the app from its launcher against [backend] with tools/start-data.json ([prepare] given its user ids
         * first) on a prepared device, the data file's driver (or its account [user]) signing in through the app's
         * screens; returns the activity it ends on.
         */
        fun startSignedIn(backend: LocalBackend, user: String = "driver@example.com", password: String = "482913", prepare: (List<String>) -> Unit = {}): Activity {
            pointAt(backend, null)
            prepare(backend.load(File("../tools/start-data.json")))
            val app = ApplicationProvider.getApplicationContext<Application>()
            prepareDevice(app, File("../tools/start-data.json"))
            pairHeadUnits(app, File("../tools/start-data.json"), user)
            val main = follow(app.packageManager.getLaunchIntentForPackage(app.packageName), user, password)
                .last { !it.isFinishing }
            refreshWhileServicesMissing(3)
            return main
        }

        /**
         * The car's services (which the vehicle tab's widgets and the pages check) are fetched when the app's caches
         * refresh, and only once the user has loaded: on a busy machine the start's refresh may come first and fetch none,
         * and they come with the next, when the app comes to the front again. While the car has none, each 10 s of the
         * looper's time (at most [times]) the caches refresh as then; nothing is waited for.
         */
        private fun refreshWhileServicesMissing(times: Int) {
            if (times == 0) return
            android.os.Handler(Looper.getMainLooper()).postDelayed({
                val services = runCatching { GlobalContext.get().get<ServiceIdStatusManager>().serviceStatusFlow.value }
                if (services.isSuccess && services.getOrNull()?.activatedServiceIds.isNullOrEmpty()) {
                    runBlocking { MBMobileSDK.refreshCaches() }
                    refreshWhileServicesMissing(times - 1)
                }
            }, 10_000)
        }

        /**
         * A device with its id, the app's start-up provider run, internet, notifications allowed, the manifest's normal permissions granted, animations off, frames that
         * come with the clock, Google Play services with its digital key service ([digitalKeyService]) and the app allowed
         * to scan and connect over Bluetooth; with [data]'s "device" "location" ({"latitude", "longitude"}), its fused
         * location service there ([locationService]), which the app reads once the user allows it the location; with its
         * "calendar", the phone's calendar provider (CalendarProviderStandIn) with its events; web views that run their
         * pages' calls to the app ([runWebPages]).
         */
        fun prepareDevice(app: Application, data: File? = null) {
            // The manifest's start-up provider (WorkManager), which a device runs as the app starts: Robolectric
            // installs no content provider of its own accord.
            // A device's app runs in the process its package names (Robolectric leaves the name out: WorkManager then
            // takes the app for a secondary process and runs no work).
            app.applicationInfo.processName = app.packageName
            Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
            // The phone's network as the platform reports a working one: on the internet, validated, unrestricted,
            // trusted, no VPN (WorkManager's network constraint waits for a validated network).
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            val network = ShadowNetworkCapabilities.newInstance()
            listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
                NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN).forEach { shadowOf(network).addCapability(it) }
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, network)
            // The manifest's normal permissions, which installing the app grants (its runtime ones wait for the user).
            val normal = setOf(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.BLUETOOTH,
                Manifest.permission.HIDE_OVERLAY_WINDOWS)
            shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty().filter { it in normal }.toTypedArray())
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            // the device's id, as every device has one (Robolectric's settings have none)
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5d0c3e1f7a9b2468")
            // The splash screen redraws until the app moves on: frames only as the clock advances.
            ShadowChoreographer.setPaused(true)
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
            // Google Play services and its store, signed as Google signs them (the first certificate the client
            // library knows), as on a device: the maps client loads its renderer (the stand-in in stubs/) from there.
            val google = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza").apply { isAccessible = true }.get(null) as Array<*>
            val certificate = Class.forName("com.google.android.gms.common.zzl").getDeclaredMethod("zzf").apply { isAccessible = true }.invoke(google[0]) as ByteArray
            listOf("com.google.android.gms", "com.android.vending").forEach { name ->
                shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                    packageName = name
                    longVersionCode = 250_000_000
                    signatures = arrayOf(Signature(certificate))
                    applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
                })
            }
            digitalKeyService = DigitalKeyServiceStandIn(true, 0, setOf("MBAG", "0003"), listOf(0, 2))
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent("com.google.android.gms.dck.service.START")
                .setPackage("com.google.android.gms"), ComponentName("com.google.android.gms", "DigitalKeyService"), digitalKeyService.broker())
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            locationService = data?.let { JSONObject(it.readText()).optJSONObject("device")?.optJSONObject("location") }?.let { at ->
                LocationServiceStandIn(at.getDouble("latitude"), at.getDouble("longitude")).also {
                    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent("com.google.android.location.internal.GoogleLocationManagerService.START")
                        .setPackage("com.google.android.gms"), ComponentName("com.google.android.gms", "GoogleLocationManagerService"), it.broker())
                }
            }
            // The phone's calendar with the events of the data's "device" "calendar" ({"account", "events": [{"title",
            // "location", "startsInHours", "hours"}]}, from now), which its user allowed the app to read.
            data?.let { JSONObject(it.readText()).optJSONObject("device")?.optJSONObject("calendar") }?.let { calendar ->
                val provider = Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
                provider.ownerAccount = calendar.getString("account")
                // the wall clock's now, which the app's calendar reads take (Date(); Robolectric's clock starts at 0)
                val now = Date().time
                val events = calendar.getJSONArray("events")
                (0 until events.length()).map { events.getJSONObject(it) }.forEach { event ->
                    val begin = now + (event.getDouble("startsInHours") * 3_600_000).toLong()
                    provider.addEvent(event.getString("title"), event.optString("location").ifEmpty { null }, begin,
                        begin + (event.getDouble("hours") * 3_600_000).toLong())
                }
                shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
            }
            runWebPages()
        }

        /**
         * A phone's web view runs the scripts of the page that it loads; Robolectric's runs none. As the phone's script
         * engine, each second a page newly loaded (loadDataWithBaseURL) into a web view of a window has its script's calls
         * to the app's script interfaces made (`name.method('text')`: a method that the app marks @JavascriptInterface), on
         * a thread of their own as on a phone; the rest of its script is not run.
         */
        private fun runWebPages() {
            val ran = WeakHashMap<WebView, Any>()
            fun webViews(view: View): List<WebView> = (view as? WebView)?.let { listOf(it) }
                ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } }.orEmpty()
            val main = android.os.Handler(Looper.getMainLooper())
            main.post(object : Runnable {
                override fun run() {
                    windows().flatMap(::webViews).forEach { view ->
                        val page = shadowOf(view).lastLoadDataWithBaseURL ?: return@forEach
                        if (ran.put(view, page) === page) return@forEach
                        Regex("""(\w+)\.(\w+)\('([^']*)'\)""").findAll(page.data.substringAfter("<script>", "")).forEach { call ->
                            val (name, method, text) = call.destructured
                            val bridge = shadowOf(view).getJavascriptInterface(name) ?: return@forEach
                            bridge.javaClass.methods.firstOrNull { it.name == method && it.isAnnotationPresent(JavascriptInterface::class.java) }
                                ?.let { thread { it.invoke(bridge, text) } }
                        }
                    }
                    main.postDelayed(this, 1000)
                }
            })
        }

        /** Google's fused location service on the phone (prepareDevice), where the data file puts the phone; null without. */
        var locationService: LocationServiceStandIn? = null

        /** Google's digital key service on the phone (prepareDevice): the phone supports digital keys, the maker's among them. */
        lateinit var digitalKeyService: DigitalKeyServiceStandIn

        /** The car's Bluetooth classic head unit that the start connected (pairHeadUnits), if the account's car has one. */
        var headUnit: HeadUnitStandIn? = null

        /**
         * The head units that [user]'s cars in [data] have paired with the phone (a car's "pairedHeadUnit": its Bluetooth
         * name and address), near it: the phone's Bluetooth on (prepareDevice allowed the app to connect); a unit on Low Energy (the
         * car's GEN20x head unit: HeadUnitLeStandIn, with the car's VIN) bonded and in range; one on Bluetooth classic
         * ("classic": true, the car's NTG7 head unit) connected as the phone's headset, HeadUnitStandIn at the companion
         * link's socket ([headUnit], with the car's VIN), and the link's service bound as the system binds it.
         */
        fun pairHeadUnits(app: Application, data: File, user: String) {
            headUnit = null
            val accounts = JSONObject(data.readText()).getJSONArray("accounts")
            val cars = (0 until accounts.length()).map { accounts.getJSONObject(it) }.filter { it.getString("user") == user }
                .flatMap { account -> account.optJSONArray("vehicles")?.let { list -> (0 until list.length()).map { list.getJSONObject(it) } }.orEmpty() }
                .filter { it.has("pairedHeadUnit") }
            if (cars.isEmpty()) return
            val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
            shadowOf(adapter).setEnabled(true)
            val (classic, le) = cars.partition { it.getJSONObject("pairedHeadUnit").optBoolean("classic") }
            shadowOf(adapter).setBondedDevices(le.map { car ->
                val unit = car.getJSONObject("pairedHeadUnit")
                HeadUnitLeStandIn(unit.getString("address"), unit.getString("name"), car.optString("vin").ifEmpty { car.getString("fin") }).inRange()
                adapter.getRemoteDevice(unit.getString("address")).also { shadowOf(it).setName(unit.getString("name")) }
            }.toSet())
            classic.forEach { car ->
                val unit = car.getJSONObject("pairedHeadUnit")
                val device = adapter.getRemoteDevice(unit.getString("address")).also { shadowOf(it).setName(unit.getString("name")) }
                val headset = Shadow.newInstanceOf(BluetoothHeadset::class.java)
                shadowOf(headset).addConnectedDevice(device)
                shadowOf(adapter).setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED)
                shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset)
                // The system gives a headset proxy at each request; Robolectric forgets the one that an app closes.
                adapter.getProfileProxy(app, object : BluetoothProfile.ServiceListener {
                    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) = Unit
                    override fun onServiceDisconnected(profile: Int) {
                        shadowOf(adapter).setProfileProxy(profile, headset)
                        adapter.getProfileProxy(app, this, profile)
                    }
                }, BluetoothProfile.HEADSET)
                val socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID())
                headUnit = HeadUnitStandIn(shadowOf(socket).outputStreamSink, shadowOf(socket).inputStreamFeeder, unit.getString("address"), "NTG7E",
                    car.optString("vin").ifEmpty { car.getString("fin") }).apply { start() }
                bindCompanionService(app)
            }
        }

        /**
         * Robolectric binds no service of its own accord: as a device's system, a while after the app asks for the
         * companion link's service (once the link's look for the head unit is over: on a device the binding comes well
         * after it), the service is created and the app's connection to it called; looked for each second.
         */
        private fun bindCompanionService(app: Application) {
            val service by lazy { Robolectric.setupService(ConnectionService::class.java).onBind(Intent()) }
            val bound = mutableSetOf<ServiceConnection>()
            val main = android.os.Handler(Looper.getMainLooper())
            main.post(object : Runnable {
                override fun run() {
                    if (!MbConnectionManager.getInstance().isInProcessToConnectToHU) shadowOf(app).boundServiceConnections
                        .filter { it.javaClass.name.startsWith(MbConnectionManager::class.java.name) && bound.add(it) }
                        .forEach { it.onServiceConnected(ComponentName(app, ConnectionService::class.java), service) }
                    main.postDelayed(this, 1000)
                }
            })
        }

        /**
         * Starts [start]'s activity and follows the app's activities that each one starts, acting as the user on each
         * screen ([actAsUser]); [onScreen] sees each screen (the activity, its number and the step on it), [onAct] what
         * the user did. Returns the activities in the order they came; finished ones are destroyed.
         */
        fun follow(
            start: Intent?, user: String, password: String, seconds: Long = 3,
            onScreen: (Activity, Int, Int) -> Unit = { _, _, _ -> },
            onAct: (String) -> Unit = {},
        ): List<Activity> {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val activities = mutableListOf<Activity>()
            var intent = start
            while (intent != null && activities.size < 8) {
                val component = intent.component
                    ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.let { android.content.ComponentName(it.packageName, it.name) }
                    ?: error("no activity of the manifest takes $intent")
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(component.className) as Class<out Activity>
                val controller = Robolectric.buildActivity(cls, intent).setup()
                val activity = controller.get().also { activities.add(it) }
                var step = 0
                do {
                    idle(seconds)
                    onScreen(activity, activities.size, ++step)
                    val acted = if (shadowOf(activity).peekNextStartedActivity() == null && !activity.isFinishing && step < 12)
                        actAsUser(activity, user, password) else null
                    acted?.let(onAct)
                } while (acted != null)
                var next = shadowOf(activity).nextStartedActivity
                // The system hands an intent for a singleTop activity to it while it is on top (onNewIntent)
                while (next != null && !activity.isFinishing && next.component?.className == activity.javaClass.name &&
                    app.packageManager.getActivityInfo(next.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
                    controller.newIntent(next)
                    idle(seconds)
                    next = shadowOf(activity).nextStartedActivity
                }
                intent = next?.takeIf { it.component?.packageName == app.packageName || it.`package` == app.packageName }
                if (next != null && intent == null) println("== it starts an outside activity: $next")
                if (activity.isFinishing) controller.pause().stop().destroy()
            }
            return activities
        }

        /** Lets the main looper and the app's background work run for a while. */
        fun idle(seconds: Long = 3) {
            repeat((seconds * 10).toInt()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }

        /**
         * What a user does on the screen to go on: the welcome screen and the onboarding pages go on with "continue";
         * the login takes the user's name on its credentials screen and the password where it asks for the TAN.
         * Returns what was done, or null when the screen asks for nothing that the start knows.
         */
        fun actAsUser(activity: Activity, user: String, password: String): String? {
            // The login's question about usage analysis: the start does not allow it.
            val decline = activity.getString(activity.resources.getIdentifier("registration_user_consent_decline", "string", activity.packageName))
            if (press(decline)) return decline
            // Another question or message above the screen: the start has no answer for it.
            if (windows().size > 1) return null
            visible(activity, "edit_tan")?.takeIf { password.isNotEmpty() }?.let { field ->
                if (enter(field, password)) return "TAN entered"
                visible(activity, "btn_continue")?.let { click(it); return "continue" }
            }
            visible(activity, "edit_user")?.takeIf { user.isNotEmpty() }?.let { field ->
                if (enter(field, user)) return "user name entered"
                visible(activity, "btn_next")?.let { click(it); return "next" }
            }
            if (activity.javaClass.simpleName in listOf("WelcomeActivity", "OnBoardingActivity")) {
                visible(activity, "btn_continue")?.let { click(it); return "continue" }
            }
            return null
        }

        private fun visible(activity: Activity, idName: String): View? {
            val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
            fun find(view: View): View? {
                if (!view.isShown) return null
                if (view.id == id) return view
                return (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            }
            return if (id == 0) null else find(activity.window.decorView)
        }

        /** Types [text] into the field (a view's EditText, or the Compose text field inside it); false if it holds it already. */
        private fun enter(field: View, text: String): Boolean {
            editText(field)?.let { if (it.text.toString() == text) return false; it.setText(text); return true }
            val nodes = composeNodes(field) { SemanticsActions.SetText in it.config }
            // A code field of one character a box (the TAN) takes the code box by box.
            val parts = if (nodes.size > 1 && nodes.size == text.length) text.map { it.toString() } else listOf(text)
            if (nodes.isEmpty() || nodes.map { it.config.getOrNull(SemanticsProperties.EditableText)?.text }.take(parts.size) == parts) return false
            parts.forEachIndexed { i, part -> nodes[i].config[SemanticsActions.SetText].action?.invoke(AnnotatedString(part)) }
            return true
        }

        /** Presses the button labelled [label] in any window on screen; false if none shows it. */
        fun press(label: String): Boolean {
            for (root in windows().reversed()) {
                composeNode(root) { node -> SemanticsActions.OnClick in node.config && hasText(node, label) }?.let {
                    it.config[SemanticsActions.OnClick].action?.invoke(); return true
                }
                labelled(root, label)?.let { it.performClick(); return true }
            }
            return false
        }

        /**
         * Presses the vehicle tab's tile [label] as a user does: the tab tapped, its list scrolled down (at its foot back to
         * its top) until the tile shows; the tiles come with the car's services, at their own pace.
         */
        fun pressVehicleTile(label: String) {
            val app = ApplicationProvider.getApplicationContext<Application>()
            windows().firstNotNullOf { it.findViewById<View>(app.resources.getIdentifier("id_vehicle_services_tab", "id", app.packageName)) }.performClick()
            fun tiles(view: View): RecyclerView? = (view as? RecyclerView)?.takeIf { it.adapter is WidgetAdapter }
                ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tiles(g.getChildAt(it)) } }
            await {
                press(label) || false.also {
                    windows().firstNotNullOfOrNull { tiles(it) }?.run { if (canScrollVertically(1)) scrollBy(0, 800) else scrollToPosition(0) }
                }
            }
        }

        /**
         * Shows [day]'s month in the app's calendar on screen (MyStarCalendar: its month and year as its title, the next
         * month's arrow, unlabelled, right of it) as a user does: the calendar opens on the month of the first free day,
         * and the arrow is pressed while the month before [day]'s shows.
         */
        fun calendarAt(day: LocalDate) {
            val month = DateTimeFormatter.ofPattern("MMMM yyyy").format(day)
            val before = DateTimeFormatter.ofPattern("MMMM yyyy").format(day.minusMonths(1))
            awaitTexts { month in it || before in it }
            val window = windows().firstOrNull { drawnTexts(it).let { texts -> before in texts && month !in texts } } ?: return
            val title = composeNodes(window) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == before } == true }.first().boundsInWindow
            composeNodes(window) { SemanticsActions.OnClick in it.config }.map { it to it.boundsInWindow }
                .filter { (_, at) -> at.left >= title.right && at.top < title.bottom && at.bottom > title.top }.minBy { (_, at) -> at.left }
                .first.config[SemanticsActions.OnClick].action?.invoke()
            awaitTexts { month in it }
        }

        private fun hasText(node: SemanticsNode, label: String): Boolean =
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true || node.children.any { hasText(it, label) }

        private fun labelled(view: View, label: String): View? {
            if (!view.isShown) return null
            // a text view of the kit draws its text with Compose, in a node that is not clickable itself
            val text = view is TextView && view.text.toString() == label || view is ViewRootForTest && composeNode(view) { hasText(it, label) } != null
            if (text) return generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable } ?: under(view)
            return (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { labelled(g.getChildAt(it), label) } }
        }

        /** The clickable view under the middle of [label] (a label drawn over its button), in its nearest group that has one. */
        private fun under(label: View): View? {
            val at = IntArray(2).also { label.getLocationOnScreen(it) }.let { it[0] + label.width / 2 to it[1] + label.height / 2 }
            fun hit(view: View): View? {
                val place = IntArray(2).also { view.getLocationOnScreen(it) }
                if (!view.isShown || at.first - place[0] !in 0 until view.width || at.second - place[1] !in 0 until view.height) return null
                (view as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { hit(g.getChildAt(it)) }?.let { return it } }
                return view.takeIf { it.isClickable }
            }
            return generateSequence(label.parent as? View) { it.parent as? View }.firstNotNullOfOrNull { hit(it) }
        }

        /** The windows on screen, as WindowManagerGlobal holds them (activities, dialogs, pop-ups). */
        fun windows(): List<View> = runCatching {
            val global = Class.forName("android.view.WindowManagerGlobal")
            val instance = global.getMethod("getInstance").invoke(null)
            val field = global.getDeclaredField("mViews").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            (field.get(instance) as List<View>).toList()
        }.getOrDefault(emptyList())

        /** Taps [view] as a user does: its Compose content's first clickable node, or the view. */
        fun click(view: View) {
            composeNode(view) { SemanticsActions.OnClick in it.config }?.let { it.config[SemanticsActions.OnClick].action?.invoke(); return }
            view.performClick()
        }

        private fun editText(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

        private fun composeNode(view: View, match: (SemanticsNode) -> Boolean): SemanticsNode? = composeNodes(view, match).firstOrNull()

        private fun composeNodes(view: View, match: (SemanticsNode) -> Boolean): List<SemanticsNode> {
            if (view is ViewRootForTest) {
                fun find(node: SemanticsNode): List<SemanticsNode> = if (match(node)) listOf(node) else node.children.flatMap { find(it) }
                return find(view.semanticsOwner.unmergedRootSemanticsNode)
            }
            return (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeNodes(g.getChildAt(it), match) } }.orEmpty()
        }

        /** Lets the main looper run until [condition] holds, for at most 20 seconds. */
        fun await(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 60_000
            while (!condition()) {
                check(System.currentTimeMillis() < deadline) { "timed out" }
                idle(1)
            }
        }

        /**
         * Lets the main looper run until the texts of every window, drawn, are [shown]: 20 seconds of the looper's time,
         * then on a slow machine (the app's own threads still at work) its time at half the clock's for up to a minute.
         */
        fun awaitTexts(shown: (List<String>) -> Boolean) {
            val texts = { windows().flatMap { drawnTexts(it) } }
            val deadline = System.currentTimeMillis() + 60_000
            repeat(20) { if (shown(texts())) return; idle(1) }
            while (System.currentTimeMillis() < deadline) {
                if (shown(texts())) return
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(100)
            }
            if (!shown(texts())) throw AssertionError("not on screen: ${texts()}")
        }

        /** The texts that [view] shows once drawn as a device draws it (Compose lists compose their rows as they are drawn). */
        fun drawnTexts(view: View): List<String> {
            if (view.width > 0 && view.height > 0) view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
            return texts(view)
        }

        /** The texts that [view] shows: views' texts and descriptions, and the Compose semantics inside it. */
        fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
            if (view.visibility != View.VISIBLE) return out
            if (view is TextView && !view.text.isNullOrBlank()) out.add(view.text.toString())
            // a web view's page as a phone shows it: its text, without its script
            else if (view is WebView) shadowOf(view).lastLoadDataWithBaseURL?.let { out.add(Html.fromHtml(it.data.replace(Regex("<script.*?</script>"), ""), 0).toString().trim()) }
            else if (view.contentDescription != null && view !is ViewGroup) out.add("[${view.contentDescription}]")
            if (view is ViewRootForTest) semantics(view.semanticsOwner.unmergedRootSemanticsNode, out)
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
            return out
        }

        private fun semantics(node: SemanticsNode, out: MutableList<String>) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out.add("[field] $it") }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out.add("[$it]") }
            node.children.forEach { semantics(it, out) }
        }
    }

    /** The activity's window and the windows above it (dialogs, pop-ups). */
    private fun rootViews(activity: Activity): List<View> = windows().ifEmpty { listOf(activity.window.decorView) }

    private fun save(view: View, file: File) {
        if (view.width <= 0 || view.height <= 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
