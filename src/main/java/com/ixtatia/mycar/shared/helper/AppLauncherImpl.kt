/*
 * Implements AppLauncher by starting the splash activity from the given context.
 */
package com.ixtatia.mycar.shared.helper

import android.content.Context
import android.content.Intent

import com.ixtatia.mycar.screen.splash.SplashActivity
import com.ixtatia.ris.enterprise.mymap.features.senttocar.AppLauncher

class AppLauncherImpl(private val context: Context) : AppLauncher {

    override fun launchMercedesMeApp() {
        context.startActivity(Intent(context, SplashActivity::class.java).apply {
            // Starting an activity from a non-Activity context requires a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }
}
