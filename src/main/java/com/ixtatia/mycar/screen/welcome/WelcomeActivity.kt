/*
 * Shows the welcome screen with a video played by LoginMediaPlayer, or goes straight to login when
 * the view model says onboarding is skipped. Dismiss and skip events from the view model each open
 * the next screen. The player is resumed, paused and released in step with the activity lifecycle.
 */
package com.ixtatia.mycar.screen.welcome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ixtatia.mbuikit.components.activities.MBBaseViewModelActivity
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ActivityWelcomeBinding
import com.ixtatia.mycar.screen.login.LoginActivity
import com.ixtatia.mycar.screen.onboarding.OnBoardingActivity
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.login.LoginMediaPlayer
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class WelcomeActivity : MBBaseViewModelActivity<ActivityWelcomeBinding, WelcomeViewModel>() {
    private var player: LoginMediaPlayer? = null

    @Suppress("DEPRECATION")
    override fun createViewModel(): WelcomeViewModel = resolveViewModel(
        WelcomeViewModel::class,
        viewModelStore,
        null,
        defaultViewModelCreationExtras,
        null,
        getKoinScope(),
        null
    )

    override fun getLayoutRes() = R.layout.activity_welcome

    override fun getModelId() = 14

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here happens before the player is created and before the observers are set.
        // The player stays null, so the resume, pause and destroy calls below do nothing.
        if (viewModel.isSkipOnBoarding) {
            openActivity(LoginActivity::class.java)
            return
        }

        player = LoginMediaPlayer(this, binding.videoWelcome)

        viewModel.onDismissClickedEvent.observe(
            this,
            LiveEventObserver {
                openActivity(OnBoardingActivity::class.java)
            }
        )

        viewModel.onSkipClickedEvent.observe(
            this,
            LiveEventObserver {
                openActivity(LoginActivity::class.java)
            }
        )
    }

    /**
     * Starts the target with a fade transition and finishes this activity, so back navigation does
     * not return to the welcome screen.
     */
    private fun openActivity(clazz: Class<out Activity>) {
        startActivity(Intent(this@WelcomeActivity, clazz))
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        finish()
    }

    override fun onResume() {
        super.onResume()
        player?.resume()
    }

    override fun onPause() {
        player?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        // Clearing the reference after release keeps the null-safe calls from reaching a released
        // player.
        player?.releasePlayer()
        player = null
        super.onDestroy()
    }
}
