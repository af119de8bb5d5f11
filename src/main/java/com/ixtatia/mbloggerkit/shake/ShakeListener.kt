/*
 * Detects shakes for the activity in front. onActivityResumed registers a new accelerometer
 * listener tied to that activity and keeps it in the listener field. onActivityPaused unregisters
 * the listener held there and clears the field. A detected shake opens LogOverlay's chooser on
 * that activity in the configured order.
 */
package com.ixtatia.mbloggerkit.shake

import android.app.Activity
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import kotlin.math.sqrt

/**
 * Listens to the accelerometer while an activity is resumed; a shake opens [LogOverlay]'s chooser on it.
 */
internal class ShakeListener(private val order: LogOverlay.Order) : Application.ActivityLifecycleCallbacks {

    private var listener: SensorEventListener? = null

    override fun onActivityResumed(activity: Activity) {
        // Without a sensor manager or an accelerometer, nothing is registered and the field is
        // left as it was.
        val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        // lastShake is set up again on each resume, so the pause between shakes starts over
        // whenever the activity returns.
        var lastShake = 0L
        listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                val (x, y, z) = event.values
                // Magnitude of the acceleration in units of gravity. A device at rest reads about
                // 9.81 m/s², which gives about 1.0.
                val gForce = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
                val now = System.currentTimeMillis()
                // Readings above 2.7 g at 10,000 ms and 10,600 ms open one chooser. A third at
                // 11,100 ms opens another, since 1,100 ms have then passed.
                if (gForce > SHAKE_THRESHOLD_G && now - lastShake > SHAKE_PAUSE_MS) {
                    lastShake = now
                    LogOverlay.showChooser(activity, order)
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
        }.also { sensorManager.registerListener(it, accelerometer, SensorManager.SENSOR_DELAY_UI) }
    }

    override fun onActivityPaused(activity: Activity) {
        // The sensor manager is fetched again from the pausing activity. The field is cleared even
        // when no manager is found.
        listener?.let { (activity.getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.unregisterListener(it) }
        listener = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit

    private companion object {
        const val SHAKE_THRESHOLD_G = 2.7f
        const val SHAKE_PAUSE_MS = 1000L
    }
}
