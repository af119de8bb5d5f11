package com.ixtatia.mbbluetoothkit.sendtocar

import android.os.Handler
import android.os.Looper

import com.ixtatia.companion.bluetooth.framework.MbConnectionManager
import com.ixtatia.mbbluetoothkit.sendtocar.extensions.toPoi
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarWaypoint
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

/**
 * SendToCar service for Bluetooth
 */
internal class SendToCarBluetoothService {

    /**
     * Sends POI (point of interest) to particular car. In Bluetooth communication Poi have
     * some more elements than just waypoint like category, it is not possible to setup that values
     * from here, so default values are used.
     *
     * @param [vin] id of target car
     * @param [destination] Poi to send to car
     * @param [enqueueDestination] true if the destination should be enqueued; in that case success is reported
     * without waiting for the head unit's result
     * @param [isConnectedToHeadUnit] flag stating if we are connected to the head unit
     * @return success or failure of operation
     */
    fun sendPoi(vin: String, destination: SendToCarWaypoint, enqueueDestination: Boolean, isConnectedToHeadUnit: Boolean): FutureTask<Unit, ResponseError<out RequestError>> {
        // Without a head unit connection nothing is sent and the caller always gets a failure; the
        // VIN is only used for logging.
        if (!isConnectedToHeadUnit) {
            MBLoggerKit.d("SendPoi failed, because HeadUnit with VIN: $vin is not connected.")
            return failureResponse()
        }
        val poi = destination.toPoi()

        return if (enqueueDestination) {
            MbConnectionManager.getInstance().sendPoi(poi, MbConnectionManager.getInstance().basicInfoConnectedVehicle?.huIdentifier, enqueueDestination, MbConnectionManager.PoiResultListener { success ->
                MBLoggerKit.d("SendPoi to HeadUnit with VIN: $vin finished, success: $success")
            })
            // Success is reported right away whatever the head unit answers; the listener above
            // only logs the outcome.
            successResponse()
        } else {
            val sendPoiTaskObject = TaskObject<Unit, ResponseError<out RequestError>>()
            // The future's result follows the head unit's answer; a null identifier is passed
            // through as is.
            MbConnectionManager.getInstance().sendPoi(poi, MbConnectionManager.getInstance().basicInfoConnectedVehicle?.huIdentifier, enqueueDestination, MbConnectionManager.PoiResultListener { success ->
                MBLoggerKit.d("SendPoi to HeadUnit with VIN: $vin finished, success: $success")
                if (success) {
                    sendPoiTaskObject.complete(Unit)
                } else {
                    // No error object is available from the listener, so the failure carries null.
                    sendPoiTaskObject.fail(null)
                }
            })
            sendPoiTaskObject
        }
    }

    /**
     * Completion is posted to the main looper rather than done inline, so the future is returned
     * first and a caller on the main thread attaches its callbacks before the result arrives.
     */
    private fun failureResponse() : FutureTask<Unit, ResponseError<out RequestError>> {
        val sendPoiTaskObject = TaskObject<Unit, ResponseError<out RequestError>>()
        val futureTask = sendPoiTaskObject.futureTask()
        val handler = Handler(Looper.getMainLooper())
        handler.post { sendPoiTaskObject.fail(null) }
        return futureTask
    }

    private fun successResponse() : FutureTask<Unit, ResponseError<out RequestError>> {
        val sendPoiTaskObject = TaskObject<Unit, ResponseError<out RequestError>>()
        val futureTask = sendPoiTaskObject.futureTask()
        val handler = Handler(Looper.getMainLooper())
        handler.post { sendPoiTaskObject.complete(Unit) }
        return futureTask
    }
}
