package com.ixtatia.mbappfamily.profile.fields

import com.ixtatia.mbappfamily.profile.UserCreator
import com.ixtatia.mbappfamily.profile.items.ProfileFieldCheckBoxSettableItem
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldType
import mercedesbenz.feature.common.business.provider.StringProvider

/**
 * Creates the row of a contact channel (a checkbox with its contact value) for a profile field type, or null for a
 * type that is no contact channel.
 */
interface ProfileFieldCheckBoxSettableItemFactory {
    fun createFromProfileFieldType(
        stringProvider: StringProvider,
        fieldType: ProfileFieldType,
        userCreator: UserCreator
    ): ProfileFieldCheckBoxSettableItem?
}
