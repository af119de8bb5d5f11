/*
 * Turns a list of profile fields into list rows by visiting each field that the resolution
 * strategy keeps. For each field, visit looks up the title, asks the formatter visitor for the
 * value as text, picks the kind of row, tags the row with its field and then lets the resolver
 * visitor attach it. The class is open, so a subclass can override a field's own visit overload
 * and build its rows with infoTextView and orProfileDefault.
 */
package com.ixtatia.mbappfamily.profile.creator

import android.text.InputType
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.profile.ProfileVisitor
import com.ixtatia.mbappfamily.profile.fields.ProfileField
import com.ixtatia.mbappfamily.profile.fields.ProfileFieldResolutionStrategy
import com.ixtatia.mbappfamily.profile.fields.ProfileRecyclerViewable
import com.ixtatia.mbappfamily.profile.fields.ProfileViewable
import com.ixtatia.mbappfamily.profile.items.ProfileEditTextItem
import com.ixtatia.mbappfamily.profile.items.ProfileFieldSwitchItem
import com.ixtatia.mbappfamily.profile.items.ProfileItemViewable
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import mercedesbenz.feature.common.business.provider.StringProvider

/**
 * Creates the rows of a dynamic profile form: for each field that [resolutionStrategy] takes, a switch (yes-or-no
 * fields), a row that opens a picker (fields with selectable values) or a text field ([editable]), showing the value
 * [formatter] gives; [resolver] then joins the field to its row.
 */
open class DynamicProfileItemsCreator(
    protected val resolver: ProfileVisitor<ProfileViewable, Unit>,
    protected val user: User?,
    private val resolutionStrategy: ProfileFieldResolutionStrategy,
    private val formatter: ProfileVisitor<Unit, String>,
    private val editable: Boolean,
    private val stringProvider: StringProvider
) : ProfileVisitor<Unit, ProfileViewable> {

    /**
     * Filters first, then visits each kept field through accept so that a field's own overload,
     * such as AddressCountryCode, is chosen; the cast throws ClassCastException if a visit answers
     * some other ProfileViewable.
     */
    fun createItems(fields: List<ProfileField>): List<ProfileRecyclerViewable> =
        fields.filter { isIncluded(it) }.map { it.accept(this, Unit) as ProfileRecyclerViewable }

    /**
     * The general case, which the AddressCountryCode overload also falls back to unless a subclass
     * overrides it.
     */
    override fun visit(profileField: ProfileField, params: Unit): ProfileViewable {
        val title = stringProvider.getString(titleRes(profileField))
        // The formatter answers the field's value as text; a switch is on only for "true", and an
        // empty text means no value.
        val value = profileField.accept(formatter, Unit)
        val item = when {
            // Switches are checked first, so a yes-or-no field becomes a switch even when it has
            // selectable values or the form isn't editable.
            profileField.isSwitch() -> ProfileItemViewable(ProfileFieldSwitchItem(title, value.toBoolean()))
            // A field with selectable values, or any field when editable is false, becomes a
            // tap-to-pick row, and an empty value shows the no-value text; every other field
            // becomes an editable text row carrying the field's mandatory flag.
            profileField.values.selectableValues.isNotEmpty() || !editable -> infoTextView(title, value.ifEmpty { null }.orProfileDefault())
            else -> ProfileItemViewable(ProfileEditTextItem(value, title, true, ProfileEditTextItem.Mode.TEXT, InputType.TYPE_CLASS_TEXT, profileField.mandatory))
        }
        // The row is tagged with its field before the resolver is handed the row.
        item.applyAssociatedField(profileField)
        profileField.accept(resolver, item)
        return item
    }

    /** A row that shows [value] under [title] and asks for a new one elsewhere (a picker) when tapped. */
    protected fun infoTextView(title: String, value: String): ProfileRecyclerViewable =
        ProfileItemViewable(ProfileEditTextItem(value, title, false, ProfileEditTextItem.Mode.CLICK, InputType.TYPE_NULL, false))

    /**
     * Null becomes the localized no-value text, but an empty string is kept as it is, so visit
     * turns an empty value into null first.
     */
    protected fun String?.orProfileDefault(): String = this ?: stringProvider.getString(R.string.profile_no_value)

    /**
     * All keeps every field except the excluded classes. Mandatory keeps fields that are mandatory
     * or included, unless they are excluded, so exclusions win: a non-mandatory Email listed in
     * both is dropped. Only keeps just the included classes. Matching uses isInstance, so a listed
     * class also matches its subclasses.
     */
    private fun isIncluded(field: ProfileField): Boolean = when (val strategy = resolutionStrategy) {
        is ProfileFieldResolutionStrategy.All -> strategy.exclusions.none { it.isInstance(field) }
        is ProfileFieldResolutionStrategy.Mandatory ->
            (field.mandatory || strategy.inclusions.any { it.isInstance(field) }) && strategy.exclusions.none { it.isInstance(field) }
        is ProfileFieldResolutionStrategy.Only -> strategy.inclusions.any { it.isInstance(field) }
    }

    /**
     * These five are the yes-or-no fields, the same ones that UserCreator reads and writes as
     * "true" or "false".
     */
    private fun ProfileField.isSwitch(): Boolean = this is ProfileField.ContactPerMail || this is ProfileField.ContactPerPhone ||
        this is ProfileField.ContactPerSms || this is ProfileField.ContactPerLetter || this is ProfileField.PreAdjustment

    /**
     * AddressLevel1 and AddressLevel2 reuse the province and city titles. As a when used as a
     * value without else, it must name every ProfileField subtype, so a new field needs a title
     * here.
     */
    private fun titleRes(field: ProfileField): Int = when (field) {
        is ProfileField.Salutation -> R.string.profile_salutation
        is ProfileField.Title -> R.string.profile_name_title
        is ProfileField.FirstName -> R.string.profile_forename
        is ProfileField.LastName -> R.string.profile_surname
        is ProfileField.LastName2 -> R.string.profile_surname2
        is ProfileField.MiddleName -> R.string.profile_middle_initial
        is ProfileField.NamePrefix -> R.string.profile_name_prefix
        is ProfileField.NickName -> R.string.profile_nickname
        is ProfileField.Email -> R.string.profile_mail
        is ProfileField.MobilePhone -> R.string.profile_mobile_phone
        is ProfileField.LandlinePhone -> R.string.profile_landline_phone
        is ProfileField.TaxNumber -> R.string.profile_tax_number
        is ProfileField.ContactPerMail -> R.string.profile_is_contacted_by_email
        is ProfileField.ContactPerPhone -> R.string.profile_is_contacted_by_phone
        is ProfileField.ContactPerSms -> R.string.profile_is_contacted_by_sms
        is ProfileField.ContactPerLetter -> R.string.profile_is_contacted_by_letter
        is ProfileField.AddressCountryCode -> R.string.profile_country
        is ProfileField.AddressState -> R.string.profile_state
        is ProfileField.AddressProvince -> R.string.profile_province
        is ProfileField.AddressCity -> R.string.profile_city
        is ProfileField.AddressZipCode -> R.string.profile_postcode
        is ProfileField.AddressStreet -> R.string.profile_street_address
        is ProfileField.AddressStreetType -> R.string.profile_street_type
        is ProfileField.AddressHouseNumber -> R.string.profile_house_no
        is ProfileField.AddressHouseName -> R.string.profile_house_name
        is ProfileField.AddressFloorNumber -> R.string.profile_floor_number
        is ProfileField.AddressDoorNumber -> R.string.profile_door_number
        is ProfileField.AddressLine1 -> R.string.profile_address_additional
        is ProfileField.AddressLine2 -> R.string.profile_address_line2
        is ProfileField.AddressLine3 -> R.string.profile_address_line3
        is ProfileField.AddressLevel1 -> R.string.profile_province
        is ProfileField.AddressLevel2 -> R.string.profile_city
        is ProfileField.AddressPostOfficeBox -> R.string.profile_post_office_box
        is ProfileField.BodyHeight -> R.string.profile_body_height
        is ProfileField.PreAdjustment -> R.string.profile_pre_adjustment
        is ProfileField.Alias -> R.string.profile_alias
    }
}
