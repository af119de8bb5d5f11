/*
 * Supplies an identity consent whose description comes from a string resource and whose accepted
 * state stays false.
 */
package com.ixtatia.mbappfamily.identityprovider.dealersearch

import android.content.Context

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.identityprovider.api.consent.MBIdentityConsentProvider
import com.ixtatia.mbappfamily.identityprovider.api.consent.TaggedLink

/**
 * Default implementation of MBIdentityConsentProvider that is never accepted
 * and links only the data protection tag.
 */
internal class FallbackConsentProvider(
        private val context: Context
) : MBIdentityConsentProvider {

    override fun isAccepted(): Boolean = false

    /**
     * The given value is dropped, so a later isAccepted call still returns false.
     */
    override fun setAccepted(accepted: Boolean) = Unit

    override fun getDescription(): String = context.getString(R.string.verification_terms_popup_chekbox_title)

    /**
     * Returns exactly one tag, and its link is null.
     */
    override fun getDescriptionClickableTags(): List<TaggedLink> {
        // Silences the deprecation warning raised inside this returned expression.
        @Suppress("DEPRECATION")
        return listOf(
                TaggedLink(
                        FALLBACK_TAG_DATA_PROTECTION,
                        null
                )
        )
    }

    companion object {
        /**
         * Tag name carried by the only clickable link.
         */
        private const val FALLBACK_TAG_DATA_PROTECTION = "DATA_PROTECTION"
    }
}
