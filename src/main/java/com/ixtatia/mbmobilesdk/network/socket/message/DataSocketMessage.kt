/*
 * Models a binary socket payload as one case of a sealed message family, carrying a timestamp and
 * an optional command request id, with equality based on array content rather than array identity.
 */
package com.ixtatia.mbmobilesdk.network.socket.message

/**
 * Data message sent/received on the socket.
 *
 * @property commandRequestId optional commandRequest id.
 */
sealed class DataSocketMessage(open val commandRequestId: String?) : SocketMessage {

    data class ByteSocketMessage(
        override val timestamp: Long,
        val bytes: ByteArray,
        override val commandRequestId: String? = null
    ) : DataSocketMessage(commandRequestId) {
        /**
         * Compares the bytes by content, plus the timestamp, and ignores commandRequestId, so
         * messages differing only in that id are equal; hashCode uses the same two values.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ByteSocketMessage

            if (!bytes.contentEquals(other.bytes)) return false
            if (timestamp != other.timestamp) return false

            return true
        }

        override fun hashCode(): Int {
            var result = bytes.contentHashCode()
            result = 31 * result + timestamp.hashCode()
            return result
        }

        override fun toString() = "${bytes.size} Bytes"
    }
}
