package com.ixtatia.mbappfamily.identityprovider.api.consent

/** The consent an identity check asks for: its text with clickable tags, and whether the user gave it. */
interface MBIdentityConsentProvider {
    fun isAccepted(): Boolean
    fun setAccepted(accepted: Boolean)
    fun getDescription(): String
    fun getDescriptionClickableTags(): List<TaggedLink>
}
