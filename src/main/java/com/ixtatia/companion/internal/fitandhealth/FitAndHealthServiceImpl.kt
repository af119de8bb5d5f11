/*
 * Sends fitness and heart rate requests to the vehicle as serialized XML through the message
 * writer and routes the replies back to the callers' listeners. Each request type has its own
 * queue. A request adds its listener at the tail and the matching dispatch method polls the head,
 * so replies are paired with calls in the order they were sent. Before sending, activation and
 * heart rate requests read the telematics and roles from the connected vehicle state and throw
 * when the vehicle or the role does not permit the request. An IOException while serializing or
 * writing is logged. For activation and heart rate, it also takes the listener back out of its
 * queue and gives it a failure response.
 */
package com.ixtatia.companion.internal.fitandhealth

import com.ixtatia.companion.api.connection.model.PhoneRole
import com.ixtatia.companion.api.connection.model.Telematics
import com.ixtatia.companion.api.fitandhealth.FitAndHealthService
import com.ixtatia.companion.api.fitandhealth.FitnessActivationListener
import com.ixtatia.companion.api.fitandhealth.FitnessDeviceListener
import com.ixtatia.companion.api.fitandhealth.FitnessNotSupportedException
import com.ixtatia.companion.api.fitandhealth.HeartRateResultListener
import com.ixtatia.companion.api.fitandhealth.NotPrimaryDeviceException
import com.ixtatia.companion.api.fitandhealth.model.ActivationMessage
import com.ixtatia.companion.api.fitandhealth.model.DeviceActivationChangeMessage
import com.ixtatia.companion.api.fitandhealth.model.EnergizingCoachRole
import com.ixtatia.companion.api.fitandhealth.model.FitnessActivationAck
import com.ixtatia.companion.api.fitandhealth.model.FitnessActivationAckError
import com.ixtatia.companion.api.fitandhealth.model.FitnessDeviceResponse
import com.ixtatia.companion.api.fitandhealth.model.HeartRateError
import com.ixtatia.companion.api.fitandhealth.model.HeartRateMessage
import com.ixtatia.companion.api.fitandhealth.model.HeartRateResult
import com.ixtatia.companion.internal.connection.MessageWriter
import com.ixtatia.companion.internal.connection.id.IdRepository
import com.ixtatia.companion.internal.fitandhealth.model.ActivationMessageData
import com.ixtatia.companion.internal.fitandhealth.model.DeviceActivationChangeMessageData
import com.ixtatia.companion.internal.fitandhealth.model.FitnessActivationAckData
import com.ixtatia.companion.internal.fitandhealth.model.HeartRateMessageData
import com.ixtatia.companion.internal.logging.MbLog
import com.ixtatia.companion.internal.util.serializer.XMLSerializer
import com.ixtatia.companion.internal.vehicledata.ConnectedVehicleState
import java.io.IOException
import java.util.Calendar
import java.util.Queue

internal class FitAndHealthServiceImpl(
        private val fitnessDeviceListenerQueue: Queue<FitnessDeviceListener>,
        private val fitnessActivationListenerQueue: Queue<FitnessActivationListener>,
        private val heartRateResultListenerQueue: Queue<HeartRateResultListener>,
        private val deviceActivationChangeMessageSerializer: XMLSerializer<DeviceActivationChangeMessage>,
        private val connectedFitnessDeviceRequestSerializer: XMLSerializer<Void>,
        private val heartRateMessageSerializer: XMLSerializer<HeartRateMessage>,
        private val connectedVehicleState: ConnectedVehicleState,
        private val messageWriter: MessageWriter,
        private val activationMessageSerializer: XMLSerializer<ActivationMessage>,
        private val idRepository: IdRepository
): FitAndHealthService, FitAndHealthEventDispatcher {
    /**
     * The listener is queued after the checks. Only IOException is caught here. Anything else
     * thrown propagates to the caller.
     */
    override fun activateFitness(userIdentifier: String, fitnessActivationListener: FitnessActivationListener?) {
        try {
            val connectedTelematics = connectedVehicleState.telematics ?: run {
                throw RuntimeException("Not able to activate fitness. Reason: Connected telematics is null")
            }

            checkPrimaryRoleForFitness(connectedTelematics)
            if (fitnessActivationListener != null) {
                fitnessActivationListenerQueue.add(fitnessActivationListener)
            }

            // Both activation messages carry the unformatted device id from idRepository.
            val unformattedDeviceId = idRepository.unformattedDeviceId
            val data = ActivationMessageData(
                userIdentifier,
                unformattedDeviceId
            )
            val xml = activationMessageSerializer.serialize(data)
            // Activation sends two messages in order: first the activation message with the user
            // and device ids, then a device activation change with connected set to true.
            messageWriter.write(xml.toByteArray())
            sendFitnessActivation()
        } catch (e: IOException) {
            MbLog.e(TAG, "activateFitness: error while creating message", e)
            // The failure ack goes to this call's listener, which is taken out of the queue.
            if (fitnessActivationListener != null) {
                fitnessActivationListenerQueue.remove(fitnessActivationListener)
                fitnessActivationListener.onResponse(FitnessActivationAckData(false, FitnessActivationAckError.UNKNOWN))
            }
        }
    }
    /**
     * Sends the activation change with connected set to false. No listener is involved, so a write
     * failure is only logged.
     */
    override fun deactivateFitnessDevice() {
        try {
            sendDeviceActivationChange(idRepository.unformattedDeviceId, false)
        } catch (e: IOException) {
            MbLog.e(TAG, "deactivateFitnessDevice: Error while creating message", e)
        }
    }

    override fun dispatchFitnessActivation(fitnessActivationAck: FitnessActivationAck?) {
        // Hands the ack to the oldest waiting activateFitness listener. If none is queued, the ack
        // is dropped.
        val listener = fitnessActivationListenerQueue.poll()
        if (listener != null) {
            listener.onResponse(fitnessActivationAck!!)
        } else {
            MbLog.d(TAG, "Ignoring fitness activation message. No listener to deliver.")
        }
    }

    override fun dispatchFitnessDeviceConnected(fitnessDeviceResponse: FitnessDeviceResponse?) {
        // Replies are matched to requestConnectedFitnessDevice calls in the order of those calls.
        val listener = fitnessDeviceListenerQueue.poll()
        if (listener != null) {
            listener.onResponse(fitnessDeviceResponse!!)
        } else {
            MbLog.d(TAG, "Ignoring fitness device message. No listener to deliver.")
        }
    }

    override fun dispatchHeartRateAck(heartRateResult: HeartRateResult) {
        // Heart rate acks are matched to sendHeartRate calls in order, oldest listener first.
        val listener = heartRateResultListenerQueue.poll()
        if (listener != null) {
            listener.onResponse(heartRateResult)
        } else {
            MbLog.d(TAG, "Ignoring heart rate confirmation message. No listener to deliver.")
        }
    }

    /**
     * The listener is queued before the write so that the reply finds it. On IOException it is
     * removed again and gets no callback. The request has no payload, so the serializer is given
     * null.
     */
    override fun requestConnectedFitnessDevice(fitnessDeviceListener: FitnessDeviceListener) {
        try {
            addFitnessDeviceListener(fitnessDeviceListener)
            messageWriter.write(connectedFitnessDeviceRequestSerializer.serialize(null).toByteArray())
        } catch (e: IOException) {
            MbLog.e(TAG, "requestConnectedFitnessDevice: Error while creating message", e)
            removeFitnessDeviceListener(fitnessDeviceListener)
        }
    }

    override fun sendHeartRate(heartRateInBpm: Int, date: Calendar, listener: HeartRateResultListener?) {
        try {
            // A null telematics throws a RuntimeException, which is not caught and reaches the
            // caller before anything is queued.
            val connectedTelematics = connectedVehicleState.telematics ?: run {
                throw RuntimeException("Not able to to send heart rate. Reason: Connected telematics is null")
            }

            // Validation throws before the listener is queued, so a rejected call leaves nothing
            // in the heart rate queue.
            validateHeartRateSend(connectedTelematics)
            if (listener != null) {
                // The listener is queued after validation. Only IOException is caught, and it yields a
                // failure ack to this call's listener.
                heartRateResultListenerQueue.add(listener)
            }

            // Carries the unformatted device id, the bpm value and the date exactly as given.
            val data = HeartRateMessageData(idRepository.unformattedDeviceId, heartRateInBpm, date)
            val xml = heartRateMessageSerializer.serialize(data)
            messageWriter.write(xml.toByteArray())
        } catch (e: IOException) {
            MbLog.e(TAG, "Error while create HeartRateMessage", e)
            // The failure goes to this call's listener, which is taken out of the queue.
            if (listener != null) {
                heartRateResultListenerQueue.remove(listener)
                listener.onResponse(HeartRateResult.Failure(HeartRateError.UNKNOWN))
            }
        }
    }

    private fun addFitnessDeviceListener(fitnessDeviceListener: FitnessDeviceListener?) {
        if (fitnessDeviceListener != null) {
            fitnessDeviceListenerQueue.add(fitnessDeviceListener)
        }
    }

    private fun removeFitnessDeviceListener(fitnessDeviceListener: FitnessDeviceListener?) {
        if (fitnessDeviceListener != null) {
            fitnessDeviceListenerQueue.remove(fitnessDeviceListener)
        }
    }

    /**
     * Builds and writes a device activation change and leaves any IOException to the caller.
     */
    @Throws(IOException::class)
    private fun sendDeviceActivationChange(deviceId: String, connected: Boolean) {
        val data = DeviceActivationChangeMessageData(
            deviceId,
            connected
        )
        messageWriter.write(deviceActivationChangeMessageSerializer.serialize(data).toByteArray())
    }

    /**
     * Checks support first, then the phone role. PRIMARY passes and a null role always throws. Any
     * other role throws only if the telematics requires the primary role for activation.
     */
    private fun checkPrimaryRoleForFitness(connectedTelematics: Telematics) {
        checkFitnessSupported(connectedTelematics)

        val phoneRole = connectedVehicleState.phoneRole
        if (phoneRole != PhoneRole.PRIMARY && (phoneRole == null || connectedTelematics.requiresPrimaryRoleForFitnessActivation())) {
            // phone is not primary, but some devices still support activation even if phone role is not primary.
            throw NotPrimaryDeviceException("Fitness activation not supported if phone role is not primary.")
        }
    }

    /**
     * Which role is tested depends on the telematics. If it requires the energizing coach role,
     * only EnergizingCoachRole.PRIMARY passes and the phone role is ignored; otherwise only
     * PhoneRole.PRIMARY passes.
     */
    private fun checkPrimaryRoleForHeartRate(connectedTelematics: Telematics) {
        if (connectedTelematics.requiresPrimaryEnergizingCoachRoleForSendHeartRate()) {
            if (connectedVehicleState.energizingCoachRole != EnergizingCoachRole.PRIMARY) {
                throw NotPrimaryDeviceException("Send heart not supported if energizing coach role is not primary. " +
                        "This needs to be done manually in the head unit")
            }
        } else {
            if (connectedVehicleState.phoneRole != PhoneRole.PRIMARY) {
                throw NotPrimaryDeviceException("Send heart not supported if phone role is not primary. " +
                        "This needs to be done manually in the head unit")
            }
        }
    }

    /**
     * Accepts a nullable value, so null is rejected here as well, and the exception text then ends
     * in "null".
     */
    private fun checkFitnessSupported(connectedTelematics: Telematics?) {
        if (connectedTelematics == null || !connectedTelematics.isFitnessSupported) {
            throw FitnessNotSupportedException("Fitness not supported on " + connectedTelematics)
        }
    }

    /**
     * Support is checked before roles, so an unsupported vehicle reports
     * FitnessNotSupportedException even when the role is also wrong.
     */
    private fun validateHeartRateSend(connectedTelematics: Telematics) {
        checkFitnessSupported(connectedTelematics)
        checkPrimaryRoleForHeartRate(connectedTelematics)
    }

    // Sends device activation message
    private fun sendFitnessActivation() {
        // Catches its own IOException, so activateFitness neither sends a failure ack nor removes
        // the listener when this second write fails.
        try {
            sendDeviceActivationChange(idRepository.unformattedDeviceId, true)
        } catch (e: IOException) {
            MbLog.e(TAG, "activateFitnessDevice: error while creating message. " + e.message, e)
        }
    }

    companion object {
        private const val TAG = "FitAndHealthServiceImpl"
    }
}
