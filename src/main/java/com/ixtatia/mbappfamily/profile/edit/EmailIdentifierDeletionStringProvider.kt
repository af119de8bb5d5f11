/*
 * Supplies the email texts for the deletion screen. Each IdentifierDeletionStringProvider method
 * looks up one fixed string resource through the given StringProvider.
 */
package com.ixtatia.mbappfamily.profile.edit

import com.ixtatia.mbappfamily.R
import mercedesbenz.feature.common.business.provider.StringProvider

class EmailIdentifierDeletionStringProvider(
    private val stringProvider: StringProvider
) : IdentifierDeletionStringProvider {

    override fun getDeleteHeadlineText(): String {
        return stringProvider.getString(R.string.profile_email_delete_button_title)
    }

    override fun getDeleteDescriptionText(): String {
        return stringProvider.getString(R.string.profile_email_delete_description)
    }

    override fun getDeleteButtonText(): String {
        // Uses the same resource as the headline, so the title and the button read alike.
        return stringProvider.getString(R.string.profile_email_delete_button_title)
    }

    override fun getDeletePromptMessage(): String {
        return stringProvider.getString(R.string.profile_email_delete_alert_message)
    }

    override fun getDependingContactChannelSetMessage(): String {
        return stringProvider.getString(
            R.string.profile_email_delete_communication_channel_popup
        )
    }

    /**
     * DeleteIdentifierViewModel fills this text with the remaining identifier through
     * String.format, so its placeholder has to fit that call.
     */
    override fun getIdentifierDeletedMessage(): String {
        return stringProvider.getString(R.string.profile_email_deletion_successful)
    }
}
