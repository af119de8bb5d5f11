/*
 * Builds the editable profile row for the address country field. It overrides the base creator's
 * case for that field so the row shows the readable description of the user's country code, or of
 * the field's default key when the user has none.
 */
package com.ixtatia.mbappfamily.profile.edit

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.profile.ProfileVisitor
import com.ixtatia.mbappfamily.profile.creator.DynamicProfileItemsCreator
import com.ixtatia.mbappfamily.profile.fields.ProfileField
import com.ixtatia.mbappfamily.profile.fields.ProfileFieldResolutionStrategy
import com.ixtatia.mbappfamily.profile.fields.ProfileViewable
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import mercedesbenz.feature.common.business.provider.StringProvider

class ProfileDynamicEditItemsCreator(
        resolver: ProfileVisitor<ProfileViewable, Unit>,
        user: User?,
        resolutionStrategy: ProfileFieldResolutionStrategy,
        formatter: ProfileVisitor<Unit, String>,
        private val stringProvider: StringProvider
) : DynamicProfileItemsCreator(resolver, user, resolutionStrategy, formatter, true,
        stringProvider) {

    override fun visit(profileField: ProfileField.AddressCountryCode, params: Unit): ProfileViewable {
        // Falls back to the field's default key when the user, the address or the code is null.
        // For example, a null user with default key "DE" looks up "DE".
        val countryCode = user?.address?.countryCode ?: profileField.values.defaultSelectableValueKey
        // Value stays null if there is no key at all or the key matches no selectable value. The
        // shown text then comes from orProfileDefault.
        val value = if (countryCode == null) null else {
            profileField.values.selectableValues.find { it.key == countryCode }?.description
        }

        val profileInfoItem = infoTextView(stringProvider.getString(R.string.profile_country), value.orProfileDefault())
        // The item is linked to its field before the resolver visits it, so the resolver always
        // receives the already-associated item.
        profileInfoItem.applyAssociatedField(profileField)
        profileField.accept(resolver, profileInfoItem)
        return profileInfoItem
    }
}
