/*
 * Builds checkbox-plus-value profile rows for the four communication channels, reading the current
 * user once from the UserCreator and wiring each row's callbacks back into that same UserCreator.
 * The text value and the checked flag come from the user snapshot, and user edits flow back
 * through the update methods. Field types outside the four channels yield no row.
 */
package com.ixtatia.mbappfamily.profile.fields

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.profile.UserCreator
import com.ixtatia.mbappfamily.profile.items.CheckboxValueCallback
import com.ixtatia.mbappfamily.profile.items.ProfileFieldCheckBoxSettableItem
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldType
import mercedesbenz.feature.common.business.provider.StringProvider

/**
 * ProfileFieldCheckBoxSettableItemFactory implementation
 */
class ProfileFieldCheckBoxSettableItemFactoryImpl : ProfileFieldCheckBoxSettableItemFactory {

    /**
     * Returns a row only for phone, email, SMS and letter; callers must handle null for every
     * other ProfileFieldType.
     */
    override fun createFromProfileFieldType(
        stringProvider: StringProvider,
        fieldType: ProfileFieldType,
        userCreator: UserCreator
    ): ProfileFieldCheckBoxSettableItem? {

        // Initial texts and checked states are read from this single snapshot when each row is
        // built.
        val user = userCreator.user()

        return when (fieldType) {
            // Worked example: mobilePhone "" and landlinePhone "555" shows "555", while both null
            // shows "". Whichever number is shown, text edits are written through
            // updateMobilePhone.
            ProfileFieldType.COMMUNICATION_PHONE -> {
                ProfileFieldCheckBoxSettableItem(
                    stringProvider.getString(R.string.communication_channel_phone),
                    stringProvider.getString(R.string.communication_channel_phone_hint),
                    // mobile number if present, otherwise the landline number
                    user.mobilePhone.orEmpty().takeIf { it.isNotEmpty() }
                        ?: user.landlinePhone ?: "",
                    user.communicationPreference.contactByPhone
                ).run {
                    applyCallback(object : ProfileValueCallback {
                        override fun onValueChanged(value: String?) {
                            userCreator.updateMobilePhone(value)
                        }
                    })
                    applyCheckboxCallback(object : CheckboxValueCallback {
                        override fun onCheckedChanged(checked: Boolean) {
                            userCreator.updateContactByPhone(checked)
                        }
                    })
                    // This return exits createFromProfileFieldType itself, because run is inline,
                    // so the configured item is the function's result for this branch.
                    return this
                }
            }
            ProfileFieldType.COMMUNICATION_EMAIL -> {
                ProfileFieldCheckBoxSettableItem(
                    stringProvider.getString(R.string.communication_channel_email),
                    stringProvider.getString(R.string.communication_channel_email_hint),
                    user.email ?: "",
                    user.communicationPreference.contactByMail
                ).run {
                    applyCallback(object : ProfileValueCallback {
                        override fun onValueChanged(value: String?) {
                            userCreator.updateEmail(value)
                        }
                    })
                    applyCheckboxCallback(object : CheckboxValueCallback {
                        override fun onCheckedChanged(checked: Boolean) {
                            userCreator.updateContactByMail(checked)
                        }
                    })
                    return this
                }
            }
            // SMS reuses the phone hint and, like the phone row, writes edits through
            // updateMobilePhone, so both rows change the same mobile number.
            ProfileFieldType.COMMUNICATION_SMS -> {
                ProfileFieldCheckBoxSettableItem(
                    stringProvider.getString(R.string.communication_channel_sms),
                    stringProvider.getString(R.string.communication_channel_phone_hint),
                    user.mobilePhone ?: "",
                    user.communicationPreference.contactBySms
                ).run {
                    applyCallback(object : ProfileValueCallback {
                        override fun onValueChanged(value: String?) {
                            userCreator.updateMobilePhone(value)
                        }
                    })
                    applyCheckboxCallback(object : CheckboxValueCallback {
                        override fun onCheckedChanged(checked: Boolean) {
                            userCreator.updateContactBySms(checked)
                        }
                    })
                    return this
                }
            }
            // The title string serves as both label and hint, and the value is the fixed
            // ADDRESS_DUMMY text.
            ProfileFieldType.COMMUNICATION_LETTER -> {
                ProfileFieldCheckBoxSettableItem(
                    stringProvider.getString(R.string.communication_channel_post),
                    stringProvider.getString(R.string.communication_channel_post),
                    ADDRESS_DUMMY,
                    user.communicationPreference.contactByLetter
                ).run {
                    // Only the checkbox callback is registered here, so the letter row has no path
                    // that writes a text value back to the user.
                    applyCheckboxCallback(object : CheckboxValueCallback {
                        override fun onCheckedChanged(checked: Boolean) {
                            userCreator.updateContactByLetter(checked)
                        }
                    })
                    return this
                }
            }
            else -> {
                // Unsupported types return null instead of throwing.
                return null
            }
        }
    }

    /**
     * ADDRESS_DUMMY is a public compile-time constant, so code outside this class can compare a
     * row's value against it.
     */
    companion object {

        // Placeholder value used for the letter channel in place of the postal address.
        const val ADDRESS_DUMMY = "ADDRESS"
    }
}
