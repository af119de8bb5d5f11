/*
 * Builds a Glance click modifier that starts the app's own launcher activity in a new task. The
 * intent carries the optional deep link as its data and an optional WidgetControl as a
 * serializable extra under "WidgetControl". On API 33 and above it asks for the icon splash style.
 */
package com.ixtatia.ris.enterprise.shared.appwidget.service

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.window.SplashScreen
import androidx.compose.runtime.Composable
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import com.ixtatia.ris.enterprise.shared.appwidget.api.WidgetControl
import com.ixtatia.ris.enterprise.shared.utils.toUriOrNull
import kotlin.random.Random

@OptIn(ExperimentalGlanceApi::class)
@Composable
internal fun GlanceModifier.clickableAppOpener(deepLink: String? = null, control: WidgetControl? = null): GlanceModifier {
    val context = LocalContext.current
    val timestamp: Int = Random.nextInt()
    val intent = Intent().apply {
        // Stays null when the package has no launch intent.
        component = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component
        data = "$deepLink#$timestamp".toUriOrNull()
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        control?.let {
            val bundle = Bundle()
            bundle.putSerializable("WidgetControl", control)
            putExtras(bundle)
        }
    }

    val activityOptions = ActivityOptions.makeBasic()
    if (Build.VERSION.SDK_INT >= 33) {
        activityOptions.splashScreenStyle = SplashScreen.SPLASH_SCREEN_STYLE_ICON
    }

    return clickable(actionStartActivity(intent = intent, activityOptions = activityOptions.toBundle()))
}
