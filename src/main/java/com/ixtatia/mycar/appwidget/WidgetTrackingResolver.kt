package com.ixtatia.mycar.appwidget

import android.content.Intent
import android.os.Build
import com.ixtatia.ris.enterprise.shared.appwidget.api.WidgetControl
import com.ixtatia.ris.enterprise.shared.appwidget.tracking.WidgetEvent

/**
 * Tracks the click on a home screen widget's control that started the app (the widget puts the
 * control into the launch intent under [EXTRA_WIDGET_CONTROL]).
 */
object WidgetTrackingResolver {
    private const val EXTRA_WIDGET_CONTROL = "WidgetControl"

    fun trackEventIfPossible(intent: Intent?) {
        val control = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra(EXTRA_WIDGET_CONTROL, WidgetControl::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(EXTRA_WIDGET_CONTROL) as? WidgetControl
        }
        control?.let { WidgetEvent.WidgetRemoteControlsClickEvent(it).trackEvent() }
    }
}
