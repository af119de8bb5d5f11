/*
 * The splash view model drives the start through three one-shot events, and the activity only
 * reacts to them by navigating. Continuing the start may pass through the agreements screen, whose
 * result then decides between opening the initial activity and closing the splash. A forced update
 * and the initial activity both finish the splash, so Back does not return to it. The licenses
 * screen opens on top of the splash.
 */
package com.ixtatia.mbappfamily.splash

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.branovex.mbuidesignkit.interoperability.components.activities.MBBaseViewModelActivity
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.forceupdate.ForceUpdateActivity
import com.ixtatia.mbappfamily.databinding.ActivitySplashBinding
import com.ixtatia.mbappfamily.splash.consent.RequiredAgreementsActivity
import mercedesbenz.feature.legal.legal.license.LicensesActivity

/**
 * The app family's start screen: checks for a forced update (or, offline, whether the user was
 * signed in before), asks for the required agreements when they are pending, and then opens the
 * initial activity of the app family configuration.
 */
abstract class MBSplashActivity : MBBaseViewModelActivity<ActivitySplashBinding, ViewModel>() {

    /**
     * The launcher is registered in a field initializer so that it exists before the activity is
     * started, as the Activity Result API requires. Any result other than RESULT_OK closes the
     * splash, including RESULT_CANCELED from Back.
     */
    private val agreementsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) startInitialActivity() else finish()
        }

    override fun getLayoutRes(): Int = R.layout.activity_splash

    override fun getModelId(): Int = BR.model

    override fun createViewModel(): ViewModel =
        ViewModelProvider(this, SplashViewModelFactory()).get(SplashViewModel::class.java)

    override fun onBindingCreated(binding: ActivitySplashBinding) {
        super.onBindingCreated(binding)
        // The cast holds because createViewModel returns a SplashViewModel.
        val model = viewModel as SplashViewModel
        model.continueAppStartEvent.observe(this, LiveEventObserver { continueAppStart(model) })
        model.showForceUpdateEvent.observe(this, LiveEventObserver { storeUrl ->
            startActivity(ForceUpdateActivity.getStartIntent(this, storeUrl))
            finish()
        })
        model.showFossEvent.observe(this, LiveEventObserver {
            startActivity(LicensesActivity.getStartIntent(this))
        })
        // The observers are attached and the launch intent is handed over before init() starts the
        // view model.
        model.scanIntentForUniversalDeepLink(intent)
        model.init()
    }

    private fun continueAppStart(model: SplashViewModel) {
        if (model.requiresAgreements()) {
            agreementsLauncher.launch(RequiredAgreementsActivity.getStartIntent(this))
        } else {
            startInitialActivity()
        }
    }

    private fun startInitialActivity() {
        // When no initial activity is configured, the splash only finishes. finish() returns Unit,
        // so this return type-checks.
        val initialActivity = MBAppFamily.initialActivity() ?: return finish()
        // The launch intent's data, such as a deep link URI, is passed on to the initial activity.
        // Null data leaves it unset.
        startActivity(Intent(this, initialActivity).apply { data = intent?.data })
        finish()
    }
}
