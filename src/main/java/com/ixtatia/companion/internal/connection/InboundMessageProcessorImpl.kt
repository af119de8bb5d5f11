/*
 * Reads bytes from an input stream on an executor thread, buffers them, cuts complete frames off
 * the front of the buffer and hands each decoded message to a listener. start stores the listener
 * and loops asyncRead until running is cleared. Each read appends to incomingBytes, and
 * processIncomingBytes then asks tryParseFrame for a frame at the head of the buffer, over and
 * over. A read error or the end of the stream notifies the listener and then calls stop. stop
 * clears the flag, drops the listener and empties the buffer, so the loop ends after the current
 * pass.
 */
package com.ixtatia.companion.internal.connection

import com.ixtatia.companion.internal.connection.model.MessageFrameModel
import com.ixtatia.companion.internal.logging.MbLog
import java.io.InputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

internal class InboundMessageProcessorImpl(
        val executorService: ExecutorService,
        val messageFrame: MessageFrame,
        private val inputStreamHelper: InputStreamHelper
) : InboundMessageProcessor {

    companion object {
        private const val TAG = "InboundMessageProcessorImpl"
    }

    @JvmField
    val running = AtomicBoolean(false)
    /**
     * Unconsumed bytes in arrival order, so a partial frame stays here between reads. asyncRead
     * and stop both guard it with its own monitor.
     */
    val incomingBytes = ArrayList<Byte>()
    @JvmField
    val listenerReference = AtomicReference<InboundMessageProcessorListener>()

    /**
     * The listener and the flag are set before the task is submitted, so the loop sees running as
     * true on its first check.
     */
    override fun start(inputStream: InputStream, listener: InboundMessageProcessorListener) {
        MbLog.d(TAG, "Start")
        running.set(true)
        listenerReference.set(listener)

        executorService.execute {
            MbLog.v(TAG, "Connection Thread started. Waiting for head unit send messages and start auth process.")

            while (running.get()) {
                asyncRead(inputStream)
            }
            MbLog.v(TAG, "Stopping connection thread service. Out of while loop.")
        }
    }

    override fun stop() {
        running.set(false)
        listenerReference.set(null)
        synchronized(incomingBytes) {
            incomingBytes.clear()
        }
    }

    /**
     * Locks this and then incomingBytes around one read and its handling. stop takes only the
     * incomingBytes lock, so it can clear the buffer only between handling passes. Any exception,
     * including one thrown by a listener callback during delivery, reaches the catch, which
     * reports it and stops.
     */
    fun asyncRead(inputStream: InputStream) {
        try {
            MbLog.v(TAG, "Waiting for incoming bytes.")
            synchronized(this) {
                val readResult: InputReadResult = inputStreamHelper.read(inputStream)
                synchronized(incomingBytes) {
                    handleReadResult(readResult)
                }
            }
        } catch (e: Exception) {
            MbLog.e(TAG, "An error occurred while reading input. $e", e)
            // The listener is read before stop clears the reference; in the other order
            // onReadFailed would never be called.
            listenerReference.get()?.onReadFailed(e)
            stop()
        }
    }

    /**
     * Consumes as many whole frames as the buffer holds. With an 18-byte frame at the head of 25
     * buffered bytes, 18 bytes are removed and the 7 that remain are parsed again. This ends with
     * InsufficientSize, an invalid start or an empty buffer.
     */
    private fun processIncomingBytes() {
        val tryResult: IncomingBytesProcessResult = tryParseFrame(incomingBytes)

        when (tryResult) {
            is IncomingBytesProcessResult.ProcessingSuccess -> {
                // Removes bytes from the head, one per byte that was copied into the frame.
                for (i in 0 until tryResult.bytesProcessed) {
                    incomingBytes.removeAt(0)
                }
                if (!incomingBytes.isEmpty()) {
                    // Process any remaining bytes
                    processIncomingBytes()
                }
            }

            is IncomingBytesProcessResult.InsufficientSize -> {
                MbLog.d(TAG, "Waiting for the rest of the message data to be written")
            }

            is IncomingBytesProcessResult.InvalidStartOfFrame -> {
                MbLog.e(TAG, "Clearing incoming bytes to restore sync between phone and HU. Reason: Invalid start of frame")
                // We clear the incomingBytes to sync back with the HU. This might cause the phone to lose a message.
                incomingBytes.clear()
            }
        }
    }

    /**
     * Only the first count bytes of data are valid, and only those are appended. End of stream
     * leads to stop instead of parsing.
     */
    private fun handleReadResult(readResult: InputReadResult) {
        when (readResult) {
            is InputReadResult.ReadSuccess -> {
                for (i in 0 until readResult.count) {
                    incomingBytes.add(readResult.data[i])
                }
                MbLog.v(TAG, "Read bytes:" + readResult.count)
                processIncomingBytes()
            }
            is InputReadResult.EndOfInputStreamReached -> handleEndOfStream()
        }
    }

    private fun handleEndOfStream() {
        MbLog.w(TAG, "End of stream reached")
        // The listener is notified before stop, because stop clears the reference.
        listenerReference.get()?.onReachEndOfStream()
        stop()
    }


    /**
     * Runs under the lock on this, which asyncRead already holds. JVM monitors are reentrant, so
     * taking it again does not block.
     */
    @Synchronized
    private fun tryParseFrame(incomingChunkBytes: MutableList<Byte>): IncomingBytesProcessResult {
        val theMessageFrameDetails = messageFrame.getTheMessageFrameDetails(incomingChunkBytes)

        if (isValidStartOfFrame(theMessageFrameDetails)) {
            // The frame length is the reported data length plus 8. A data length of 10 needs 18
            // buffered bytes; with only 12 the bytes are kept and InsufficientSize is returned.
            val messageFrameSize: Int = theMessageFrameDetails!!.incomingDatalen + 8
            if (incomingChunkBytes.size >= messageFrameSize) {
                // Copies only this frame's bytes, so anything after them stays for the next pass.
                val messageFrameData = ByteArray(messageFrameSize) { incomingChunkBytes[it] }
                deliverMessage(
                        messageFrame.processIncomingMessage(messageFrameData)
                )
                // The bytes count as consumed even when deliverMessage drops the message, so the
                // buffer still advances.
                return IncomingBytesProcessResult.ProcessingSuccess(messageFrameSize)
            } else {
                MbLog.d(TAG, "Not able to complete the message frame. Reason: Insufficient chunk size. Current bytes:" + incomingChunkBytes.size + ", actual data size: " + theMessageFrameDetails.incomingDatalen)
                // Request more bytes from the input stream. The current bytes are kept.
                return IncomingBytesProcessResult.InsufficientSize
            }
        } else {
            return IncomingBytesProcessResult.InvalidStartOfFrame
        }
    }

    private fun deliverMessage(inboundMessage: InboundMessage?) {
        val listener = listenerReference.get()

        // Drops the message, with a log entry, if decoding gave null or no listener is set.
        if (inboundMessage == null || listener == null) {
            MbLog.d(TAG, "Not able to deliver new message:$inboundMessage, listener:$listenerReference")
            return
        }
        listener.onNewMessage(inboundMessage)
    }

    /**
     * A null model, or a start marker other than the two accepted strings, makes
     * processIncomingBytes discard the whole buffer.
     */
    private fun isValidStartOfFrame(messageFrameModel: MessageFrameModel?): Boolean {
        return messageFrameModel != null &&
                (messageFrameModel.incomingStartOfFrame == "0xFF05" ||
                        messageFrameModel.incomingStartOfFrame == "0x0006")
    }
}
