/*
 * Splash screen that holds the system splash until the view model reports the offline warning,
 * while it passes the launch intent to the interceptor, tracking and deep-link resolution and
 * refreshes vehicle data. Every startActivity(Intent) call on this activity goes through the
 * override. When the user is logged in, the intent is replaced by one for the initial activity,
 * which carries the launch URI if there was one. Otherwise the requested intent is kept.
 * Subclasses can change the target by overriding getInitialActivity.
 */
package com.ixtatia.mycar.screen.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.ixtatia.mbappfamily.databinding.ActivitySplashBinding
import com.ixtatia.mbappfamily.splash.MBSplashActivity
import com.ixtatia.mbappfamily.splash.SplashViewModel
import com.ixtatia.mycar.R
import com.ixtatia.mycar.appwidget.WidgetTrackingResolver
import com.ixtatia.mycar.screen.login.LoginActivity
import com.ixtatia.mycar.screen.main.HomeVehicleInfoLoader
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.core.contract.deeplink.DeepLinkRawResolver
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import org.koin.android.ext.android.inject

open class SplashActivity : MBSplashActivity() {
    private val vehicleLoader: HomeVehicleInfoLoader by inject()
    private val deepLinkResolver: DeepLinkRawResolver by inject()
    private val launchIntentInterceptor by inject<LaunchIntentInterceptor>()

    /**
     * Captured in onCreate and read in startActivity to decide whether to forward the launch URI.
     */
    private var hasData = false
    private var showSplashScreen = true

    open fun getInitialActivity(): Class<out Activity> = LoginActivity::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // check if there was data in the intent
        hasData = intent?.data != null
        launchIntentInterceptor.onIntent(intent)
        // The keep condition is checked repeatedly, so the splash stays until onBindingCreated
        // sets showSplashScreen to false. It is installed before super.onCreate, as the splash
        // screen API requires.
        installSplashScreen().setKeepOnScreenCondition { showSplashScreen }
        super.onCreate(savedInstanceState)

        WidgetTrackingResolver.trackEventIfPossible(intent)
        deepLinkResolver.resolveDeepLinkIfPossible(intent.data)
        vehicleLoader.updateCached()
        vehicleLoader.updateRcp()
    }

    override fun onBindingCreated(binding: ActivitySplashBinding) {
        (viewModel as SplashViewModel).showOfflineWarningEvent.observeFilterNotNull(this) { accessErrorShown ->
            if (accessErrorShown) {
                // stop holding the splash screen once the offline warning is shown
                showSplashScreen = false
            }
        }
        super.onBindingCreated(binding)
    }

    override fun startActivity(intent: Intent?) {
        val intentToStart = if (IngressRepository.isLoggedIn()) {
            // logged-in users go to the initial activity, keeping the link data if the app was opened with one
            Intent(this, getInitialActivity()).also { newIntent ->
                if (hasData) newIntent.data = this@SplashActivity.intent?.data
            }
        } else {
            // When not logged in, the requested intent passes through unchanged, even if it is
            // null.
            intent
        }
        super.startActivity(intentToStart)
        // The fade transition is applied after every start, whichever intent was chosen.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
    }
}
