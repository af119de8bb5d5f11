/*
 * Supplies the mobile phone texts for the deletion screen. Each IdentifierDeletionStringProvider
 * method reads one fixed string resource from the given StringProvider.
 */
package com.ixtatia.mbappfamily.profile.edit

import com.ixtatia.mbappfamily.R
import mercedesbenz.feature.common.business.provider.StringProvider

class MobilePhoneIdentifierDeletionStringProvider(
    private val stringProvider: StringProvider
) : IdentifierDeletionStringProvider {

    /**
     * Unlike the email variant, the headline and the button title come from separate resources.
     */
    override fun getDeleteHeadlineText(): String {
        return stringProvider.getString(R.string.profile_phone_delete_headline)
    }

    override fun getDeleteDescriptionText(): String {
        return stringProvider.getString(R.string.profile_phone_delete_description)
    }

    override fun getDeleteButtonText(): String {
        return stringProvider.getString(R.string.profile_phone_delete_button_title)
    }

    override fun getDeletePromptMessage(): String {
        return stringProvider.getString(R.string.profile_phone_delete_alert_message)
    }

    override fun getDependingContactChannelSetMessage(): String {
        return stringProvider.getString(
            R.string.profile_phone_delete_communication_channel_popup
        )
    }

    /**
     * DeleteIdentifierViewModel formats this with the identifier left on the user, which is the
     * email whenever that is not blank.
     */
    override fun getIdentifierDeletedMessage(): String {
        return stringProvider.getString(R.string.profile_mobile_phone_deletion_successful)
    }
}
