/*
 * Builds a comma-separated key=value string for a User-Agent header, with accents removed. Calls
 * to addParameter fill an insertion-ordered map, and build renders it. defaultClient seeds the
 * shared client keys.
 */
package com.ixtatia.payment.berthapaysdk.di

import java.text.Normalizer
import java.util.Locale

class UserAgentBuilder {
    private val parameters: MutableMap<String, String> = mutableMapOf()

    /**
     * Blank values are skipped and never replace an earlier value. A non-blank value for a
     * repeated key keeps the key in its first position.
     */
    fun addParameter(key: String, value: String): UserAgentBuilder {
        if (value.isNotBlank()) {
            this.parameters[key] = value
        }
        return this
    }

    fun build(): String {
        // Strips the combining marks that NFD splits off accented characters
        val unwanted = Regex("\\p{InCombiningDiacriticalMarks}+")
        // Pairs are joined in insertion order. NFD then splits accented letters so the marks can
        // be stripped, so café becomes cafe.
        return Normalizer
            .normalize(parameters.entries.joinToString(",") { "${it.key}=${it.value}" }, Normalizer.Form.NFD)
            .replace(unwanted, "")
    }

    companion object {
        private const val PLATFORM = "android"

        fun defaultClient(
            client: Client,
            model: String = "",
            segment: String = "",
            userCountry: String = "",
            environment: Environment = Environment.Prod
        ): UserAgentBuilder {
            // Locale.ROOT makes lowercasing give the same result whatever the device locale is.
            val locale: Locale = Locale.ROOT
            return UserAgentBuilder()
                .addParameter("country", userCountry.lowercase(locale))
                .addParameter("platform", PLATFORM)
                .addParameter("client_app", client.name.lowercase(locale))
                .addParameter("client_version", client.version.lowercase(locale))
                .addParameter("client_environment", environment.toClientEnvironment())
                .addParameter("client_build", client.build.lowercase(locale))
                .addParameter("vehicle_model", model)
                .addParameter("vehicle_segment", segment)
        }
    }
}
