/*
 * Starts the app's SDKs in a fixed order from one call to execute: push and Firebase, app family
 * logging and setup, the identity provider kit, Zalri Dex, parking, fuel, privacy center,
 * Bluetooth and e-commerce. Two HTTP interceptors are built once, when the object is constructed.
 * The Chucker one is shared by the parking library and the fuel SDK, and the header logger is used
 * only by parking. The identity kit is set up only if the app family reports itself initialized at
 * the moment of the check, which comes after appFamilyInitializer.execute().
 */
package com.ixtatia.mycar.app

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbidentityproviderkit.featuretoggling.IdentityFeatureFlagResolver
import com.ixtatia.mbidentityproviderkit.kit.IdentityDataProvider
import com.ixtatia.mbidentityproviderkit.kit.IdentityProviderConfig
import com.ixtatia.mbidentityproviderkit.kit.IdentityProviderCoordinator
import com.ixtatia.mbidentityproviderkit.kit.MBIdentityProviderKit
import com.ixtatia.mbidentityproviderkit.tracking.IdentityTrackingProvider
import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbmobilesdk.network.rest.createHttpLoggingInterceptor
import com.ixtatia.mm.bluetooth.MBBluetoothManagerAbstraction
import com.ixtatia.mmparkinglib.ParkingConfig
import com.ixtatia.mmparkinglib.ParkingLib
import com.ixtatia.mycar.app.ecom.EComProvider
import com.ixtatia.mycar.app.fuel.provider.FuelSdkInitializer
import com.ixtatia.mycar.firebase.PushSettingsManager
import com.ixtatia.mycar.identity.JumioIdentityDataProvider
import com.ixtatia.mycar.identity.JumioIdentityFeatureFlagResolver
import com.ixtatia.mycar.identity.JumioIdentityProviderCoordinator
import com.ixtatia.mycar.identity.JumioTrackingProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.firebase.FirebaseApp
import mercedes.privacycenter.PrivacyCenter
import mercedes.privacycenter.config.RisSdkProvider
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

class SDKInitializer(
    val app: App,
    private val appFamilyInitializer: AppFamilyInitializer,
    private val bluetoothManager: MBBluetoothManagerAbstraction,
    private val eComProvider: EComProvider,
    fuelSdkInitializer: FuelSdkInitializer,
    private val privacyCenterProvider: RisSdkProvider,
    context: Context,
) {

    companion object {
        const val TAG = "SDKInitializer"
    }

    /**
     * Logs request and response headers, not bodies, at INFO priority.
     */
    private val loggingInterceptor =
        createHttpLoggingInterceptor(HttpLoggingInterceptor.Level.HEADERS, Priority.INFO)
    /**
     * Built from the constructor context rather than from app, and reused by every SDK it is
     * passed to.
     */
    private val chuckerInterceptor = ChuckerInterceptor.Builder(context).build()

    private val fuelSdkInitializer = fuelSdkInitializer

    /**
     * Suppresses lint's missing-permission check for the whole method, including the Bluetooth
     * branch, which is gated only on the hardware feature.
     */
    @SuppressLint("MissingPermission")
    fun execute() {
        PushSettingsManager.initFirebasePush(app)
        FirebaseApp.initializeApp(app)
        // Logging is set up before appFamilyInitializer.execute(), so the app family setup already
        // runs with it.
        appFamilyInitializer.setupLogging()
        appFamilyInitializer.execute()
        initIdentityProvider()
        // Runs after initIdentityProvider, so it comes after any identity kit setup.
        appFamilyInitializer.initZalriDexIntegrator()

        // The interceptors run in list order, Chucker first and then the header logger.
        ParkingLib.init(
            ParkingConfig(
                app,
                false,
                listOf<Interceptor>(chuckerInterceptor, loggingInterceptor)
            )
        )

        fuelSdkInitializer.init(chuckerInterceptor)

        // The privacy center stage is derived from the currently selected app family stage through
        // the mapping extension in PrivacyCenterProviderImpl's scope, so both follow the same
        // environment.
        PrivacyCenter.init(
            app,
            privacyCenterProvider,
            with(PrivacyCenterProviderImpl) { AppFamilyRepo.selectedStage().mapToPrivacyCenterStage() }
        )

        // On devices that do not declare FEATURE_BLUETOOTH, the manager is never initialized and
        // only a debug message is logged.
        if (app.context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
            initBluetooth()
            MyStarLogger.d(
                "BluetoothFacade instance initialized",
                "SDKInitializer"
            )
        } else {
            MyStarLogger.d(
                "BluetoothFacade instance could not be initialized because feature lacks 'FEATURE_BLUETOOTH'.",
                "SDKInitializer"
            )
        }
        // E-commerce is initialized last, after every other SDK.
        eComProvider.initEComProvider(app)
    }

    private fun initIdentityProvider() {
        // Comparing with true means a null value counts as not initialized, and the kit is then
        // skipped without any log.
        if (MBAppFamily.isMBAppFamilyInitialized().value == true) {
            // Each app family provider is wrapped in its Jumio adapter and cast to the interface
            // the kit's config expects.
            MBIdentityProviderKit.init(
                IdentityProviderConfig(
                    app,
                    JumioIdentityProviderCoordinator(
                        MBAppFamily.identityProviderCoordinator()
                    ) as IdentityProviderCoordinator,
                    JumioIdentityDataProvider(MBAppFamily.identityDataProvider()) as IdentityDataProvider,
                    JumioTrackingProvider() as IdentityTrackingProvider,
                    JumioIdentityFeatureFlagResolver(
                        MBFeatureToggling.featureToggleService()
                    ) as IdentityFeatureFlagResolver
                )
            )
        }
    }

    private fun initBluetooth() {
        bluetoothManager.init()
    }
}
