/*
 * DataStore serializer that writes a string as its raw UTF-8 bytes, with no length or framing. It
 * reads the whole stream back as one string.
 */
package com.ixtatia.mbmobilesdk.service.login.persistence

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream

/**
 * Stores one string as UTF-8.
 */
class StringSerializer : Serializer<String> {
    /**
     * An empty string stands for nothing stored.
     */
    override val defaultValue: String
        get() = ""

    override suspend fun readFrom(input: InputStream): String = String(input.readBytes(), Charsets.UTF_8)

    override suspend fun writeTo(t: String, output: OutputStream) {
        output.write(t.toByteArray(Charsets.UTF_8))
    }
}
