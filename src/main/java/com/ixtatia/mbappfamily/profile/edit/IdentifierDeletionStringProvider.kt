package com.ixtatia.mbappfamily.profile.edit

/** The texts of the delete screen for one kind of identifier (email or mobile phone). */
interface IdentifierDeletionStringProvider {
    fun getDeleteHeadlineText(): String
    fun getDeleteDescriptionText(): String
    fun getDeleteButtonText(): String
    fun getDeletePromptMessage(): String
    fun getDependingContactChannelSetMessage(): String
    fun getIdentifierDeletedMessage(): String
}
