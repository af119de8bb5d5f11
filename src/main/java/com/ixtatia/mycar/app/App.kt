/*
 * Sets up the application at process start. It swaps in a base context that follows the dark-mode
 * rule, stores itself as the static instance, registers the map feature modules, starts Koin, and
 * then calls AppLifeCycleManager. execute() runs a second round of setup that resolves objects
 * from Koin, so it only works after onCreate has started Koin. The class also serves layout
 * inflaters, preferring the one taken from the last activity passed to setThemeLayoutInflater.
 */
package com.ixtatia.mycar.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.LayoutInflater

import androidx.lifecycle.ProcessLifecycleOwner

import com.ixtatia.companion.api.ApplicationContextProvider
import com.ixtatia.mycar.rating.InAppRatingCommandStateListener
import com.ixtatia.mycar.rating.InAppRatingHelper
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehiclePopupPinProvider
import com.ixtatia.mycar.screen.main.inbox.InboxMessageProvider
import com.ixtatia.mycar.shared.helper.KoinInitializer
import com.ixtatia.mbbluetoothkit.MBBluetoothKit
import com.ixtatia.mycar.notification.bluetooth.BluetoothReceiverHandler
import com.ixtatia.mycar.screen.splash.SplashActivity
import com.ixtatia.ris.enterprise.mymap.PoiDetailsModule
import com.ixtatia.ris.enterprise.mymap.RouteModule
import com.ixtatia.ris.enterprise.mymap.SendToCarModule
import com.ixtatia.ris.enterprise.mymap.categorysearch.CategorySearchModule
import com.ixtatia.ris.enterprise.mymap.features.MyMapFeatureManager
import com.ixtatia.ris.enterprise.mymap.features.PoiDetails
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchFeature
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingFeature
import com.ixtatia.ris.enterprise.mymap.features.route.RouteFeature
import com.ixtatia.ris.enterprise.mymap.features.search.Search
import com.ixtatia.ris.enterprise.mymap.features.settings.Settings
import com.ixtatia.ris.enterprise.mymap.fueling.di.FuelingFeature
import com.ixtatia.ris.enterprise.mymap.fueling.di.FuelingFlowFeatureModule
import com.ixtatia.ris.enterprise.mymap.geofencing.GeofencingModule
import com.ixtatia.ris.enterprise.mymap.predictive.PredictiveNavigationModule
import com.ixtatia.ris.enterprise.mymap.search.SearchModule
import com.ixtatia.ris.enterprise.mymap.settings.SettingsModule
import com.ixtatia.ris.enterprise.shared.appwidget.manager.WidgetManagerLifecycleObserver
import com.ixtatia.ris.enterprise.shared.utils.ThemeLayoutInflater
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import io.reactivex.plugins.RxJavaPlugins

import java.lang.ref.WeakReference

import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin

open class App : Application(), ApplicationContextProvider, ThemeLayoutInflater {
    override val context: Context
        get() {
            return this
        }

    private val darkModeInitializer = DarkModeInitializer()
    private val widgetInitializer = WidgetInitializer()

    /**
     * Held weakly so the application, which outlives every activity, does not keep that activity
     * alive. Once the activity is collected, getLayoutInflater falls back to the application's own
     * inflater.
     */
    private var themeLayoutInflater: WeakReference<LayoutInflater>? = null

    companion object {
        /**
         * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App
        /**
         * One manager exists for the whole process. It is filled in setupMyMapFeatures and then
         * handed to both KoinInitializer and the Bluetooth receiver handler, so they share the
         * same registered modules.
         */
        val myMapFeatureManager = MyMapFeatureManager()
    }

    override fun attachBaseContext(baseContext: Context) {
        // Runs before onCreate. When the build region disables dark mode, every resource the
        // application loads therefore comes from a context forced to day mode.
        super.attachBaseContext(darkModeInitializer.getBaseContext(baseContext))
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        darkModeInitializer.setUpDelegate()
        // The feature map is filled before the manager reaches initKoin, so whatever Koin builds
        // from it already sees every module.
        setupMyMapFeatures(myMapFeatureManager)

        KoinInitializer.initKoin(this, myMapFeatureManager)
        // get resolves from the Koin instance started one line above; calling it before initKoin
        // throws.
        get<AppLifeCycleManager>().onCreate()
    }

    fun execute() {
        get<InboxMessageProvider>().init()
        // getOrNull skips both rating steps when no definition is registered, whereas get, as in
        // the line above, throws.
        getKoin().getOrNull<InAppRatingCommandStateListener>()?.initialize()
        getKoin().getOrNull<InAppRatingHelper>()?.incrementSessions()
        // Sends errors that reach RxJava's global handler, such as ones raised after a subscriber
        // was disposed, to the log instead of to the default handler, which would crash the
        // process.
        RxJavaPlugins.setErrorHandler { MyStarLogger.e("RX CRASH", throwable = it) }
        StolenVehiclePopupPinProvider.init(this)
        // The car's ignition events (predictive and last-mile navigation); their notification opens the app's start.
        BluetoothReceiverHandler(this, MBBluetoothKit(this), SplashActivity::class.java, myMapFeatureManager)
            .registerBluetoothReceiver()

        // Widgets observe the process-wide lifecycle rather than the lifecycle of any single
        // activity.
        widgetInitializer.initWidgets(ProcessLifecycleOwner.get().lifecycle, get<WidgetManagerLifecycleObserver>())
    }

    /**
     * Uses an inflater built on the application context when no activity has been set yet or its
     * inflater has been collected.
     */
    override fun getLayoutInflater(): LayoutInflater = themeLayoutInflater?.get()
        ?: LayoutInflater.from(this)

    fun setThemeLayoutInflater(activity: Activity) {
        themeLayoutInflater = WeakReference(LayoutInflater.from(activity))
    }

    /**
     * Each module is keyed by a feature class, and writing an existing key again replaces the
     * earlier module.
     */
    private fun setupMyMapFeatures(featureManager: MyMapFeatureManager) {
        featureManager.map[Search::class] = SearchModule()
        featureManager.map[PoiDetails::class] = PoiDetailsModule()
        featureManager.map[Settings::class] = SettingsModule()
        featureManager.map[Unit::class] = SendToCarModule()
        featureManager.map[RouteFeature::class] = RouteModule()
        featureManager.map[GeofencingFeature::class] = GeofencingModule()
        featureManager.map[CategorySearchFeature::class] = CategorySearchModule()
        featureManager.map[FuelingFeature::class] = FuelingFlowFeatureModule()
        featureManager.map[PredictiveNavigationModule::class] = PredictiveNavigationModule()
    }
}
