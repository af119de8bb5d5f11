/*
 * DataStore serializer that stores a WebToken as Gson JSON, encrypted through Crypto under one
 * fixed key alias. On read it decrypts and parses the bytes. Any failure there yields an empty
 * WebToken instead of an exception.
 */
package com.ixtatia.mbmobilesdk.service.login.persistence

import androidx.datastore.core.Serializer
import com.google.gson.Gson
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.security.Crypto
import com.ixtatia.mbmobilesdk.service.login.business.WebToken
import java.io.InputStream
import java.io.OutputStream

/**
 * Stores the web token encrypted; unreadable data reads as an empty token.
 */
class WebTokenSerializer(private val crypto: Crypto) : Serializer<WebToken> {

    override val defaultValue: WebToken
        get() = WebToken()

    override suspend fun readFrom(input: InputStream): WebToken = try {
        val bytes = input.readBytes()
        // An empty stream means nothing was stored yet, so decryption is skipped.
        if (bytes.isEmpty()) defaultValue
        else Gson().fromJson(String(crypto.decrypt(ALIAS, bytes), Charsets.UTF_8), WebToken::class.java) ?: defaultValue
    } catch (e: Exception) {
        MBLoggerKit.e("Read from web token data store failed with: $e")
        defaultValue
    }

    override suspend fun writeTo(t: WebToken, output: OutputStream) {
        // Failures here are not caught, unlike on read.
        output.write(crypto.encrypt(ALIAS, Gson().toJson(t).toByteArray(Charsets.UTF_8)))
    }

    private companion object {
        /**
         * The same alias encrypts and decrypts. Data written under another alias reads as an empty
         * token.
         */
        const val ALIAS = "web_token_data_store_alias"
    }
}
