/*
 * Turns gravity (or accelerometer) and magnetic-field readings into a compass heading in whole
 * degrees from 0 to 359 and passes each value to the listener. start registers the sensors once,
 * and stop unregisters them so that start can run again. Each reading is low-pass filtered into
 * one of two shared vectors. After every gravity or magnetic update, the rotation matrix is
 * rebuilt, remapped for a face-up or face-down device, and reduced to an azimuth.
 */
package com.ixtatia.ris.enterprise.mymap.data.local

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Class which represents user direction detector.
 */
class HeadingCalculator(
    context: Context,
    private val listener: HeadingListener,
    private val sensorEventExtractor: SensorEventExtractor = SensorEventExtractor()
) {
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Both vectors hold three values and start at zero, so the filtered values climb gradually
     * from zero instead of starting at the first reading.
     */
    private var gravityVector = createEmpty3DVector()
    @Suppress("DEPRECATION")
    private var magneticVector = createEmpty3DVector()
    /**
     * The rotation matrix and orientation buffers are reused across events.
     */
    val sensorEventListener: SensorEventListener = object: SensorEventListener {
        var matrixR: FloatArray = createEmpty3DTransformMatrix()
        var orientation = createEmpty3DVector()

        override fun onSensorChanged(event: SensorEvent) {
            when(event.sensor.type) {
                // Gravity (or the accelerometer, registered when there is none) and the magnetic field are
                // smoothed separately. Other sensor types return before any heading is computed.
                @Suppress("DEPRECATION")
                Sensor.TYPE_GRAVITY, Sensor.TYPE_ACCELEROMETER -> gravityVector = lowPass(sensorEventExtractor.extractValues(event), gravityVector)
                @Suppress("DEPRECATION")
                Sensor.TYPE_MAGNETIC_FIELD -> magneticVector = lowPass(sensorEventExtractor.extractValues(event), magneticVector)
                else -> return
            }
            // getRotationMatrix returns false when it cannot compute a matrix from the current
            // vectors. In that case no heading is reported for this event, and the inclination
            // matrix is discarded.
            if (SensorManager.getRotationMatrix(matrixR, createEmpty3DTransformMatrix(), gravityVector, magneticVector)) {
                // 0x80 marks the negated axis (AXIS_X | 0x80 is AXIS_MINUS_X). A negative
                // gravity z flips both axes for a face-down device.
                val defaultCoordinateSystem = flipHighBitBy(SensorManager.AXIS_X, gravityVector[2] < 0) // flip the high bit if z < 0
                val remappedCoordinateSystem = flipHighBitBy(SensorManager.AXIS_Z, gravityVector[2] < 0) // flip the high bit if z < 0
                val faceUpOutR = FloatArray(9)
                SensorManager.remapCoordinateSystem(matrixR, defaultCoordinateSystem, remappedCoordinateSystem, faceUpOutR)
                this.orientation = SensorManager.getOrientation(faceUpOutR, orientation)
                // Adding 360 before the modulo maps negative azimuths into range. For example,
                // -90.7° becomes 269.3, which truncates to 269, and 45° becomes 405, which gives
                // 45.
                listener.onHeadingChanged((Math.toDegrees(this.orientation[0].toDouble()) + 360).toInt() % 360)
            }
        }
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    /**
     * This flag prevents start from registering the listener twice.
     */
    private var started = false

    fun start() {
        if (started) return
        started = true
        val gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)
        // registerListener returns false when the gravity sensor is missing, and only then is the
        // accelerometer used. The magnetic sensor is registered in both cases.
        if (!sensorManager.registerListener(sensorEventListener, gravitySensor, SensorManager.SENSOR_DELAY_GAME)) {
            @Suppress("DEPRECATION")
            val accelerometer= sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            sensorManager.registerListener(sensorEventListener, accelerometer, SensorManager.SENSOR_DELAY_GAME)
        }
        @Suppress("DEPRECATION")
        sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME)
    }
    
    /**
     * The filtered vectors keep their last values, so a later start continues smoothing from them.
     */
    fun stop() {
       sensorManager.unregisterListener(sensorEventListener)
       started = false
    }

    private companion object {
        /**
         * Each reading moves the filtered value a quarter of the way toward itself. From 0 with
         * input 8, the value becomes 2, and a second 8 makes it 3.5.
         */
        const val ALPHA = 0.25f

        private fun lowPass(input: FloatArray, output: FloatArray?): FloatArray {
            if (output == null) return input
            for (i in 0 until input.size) {
                output[i] = output[i] + ALPHA * (input[i] - output[i])
            }
            return output
        }

        @Suppress("DEPRECATION")
        private fun createEmpty3DVector() = FloatArray(SensorManager.AXIS_Z - SensorManager.AXIS_X + 1)

        private fun createEmpty3DTransformMatrix() = FloatArray(9)

        private fun flipHighBitBy(flags: Int, shouldFlip: Boolean) = if (shouldFlip) flags or 0x80 else flags
    }

    interface HeadingListener {
        fun onHeadingChanged(azimuth: Int)
    }

    class SensorEventExtractor {
        /**
         * A copy is returned so the filter never writes into the event's own array.
         */
        fun extractValues(sensorEvent: SensorEvent): FloatArray {
            return sensorEvent.values.clone()
        }
    }
}
