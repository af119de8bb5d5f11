package com.ixtatia.mbappfamily.profile.fields

import com.ixtatia.mbappfamily.profile.ProfileVisitor

/**
 * The fields of the user's profile that the profile's screens show and edit, one class each; a profile edit mode
 * names the fields it edits by their classes. [values] are the choices a field offers (salutations, countries),
 * [mandatory] whether the country's profile definition asks for it.
 */
sealed class ProfileField {
    var values: ProfileSelectableValues = ProfileSelectableValues()
    var mandatory: Boolean = false

    open fun <P, R> accept(visitor: ProfileVisitor<P, R>, params: P): R = visitor.visit(this, params)

    class Salutation : ProfileField()
    class Title : ProfileField()
    class FirstName : ProfileField()
    class LastName : ProfileField()
    class LastName2 : ProfileField()
    class MiddleName : ProfileField()
    class NamePrefix : ProfileField()
    class NickName : ProfileField()
    class Email : ProfileField()
    class MobilePhone : ProfileField()
    class LandlinePhone : ProfileField()
    class TaxNumber : ProfileField()
    class ContactPerMail : ProfileField()
    class ContactPerPhone : ProfileField()
    class ContactPerSms : ProfileField()
    class ContactPerLetter : ProfileField()
    class AddressCountryCode : ProfileField() {
        override fun <P, R> accept(visitor: ProfileVisitor<P, R>, params: P): R = visitor.visit(this, params)
    }
    class AddressState : ProfileField()
    class AddressProvince : ProfileField()
    class AddressCity : ProfileField()
    class AddressZipCode : ProfileField()
    class AddressStreet : ProfileField()
    class AddressStreetType : ProfileField()
    class AddressHouseNumber : ProfileField()
    class AddressHouseName : ProfileField()
    class AddressFloorNumber : ProfileField()
    class AddressDoorNumber : ProfileField()
    class AddressLine1 : ProfileField()
    class AddressLine2 : ProfileField()
    class AddressLine3 : ProfileField()
    class AddressLevel1 : ProfileField()
    class AddressLevel2 : ProfileField()
    class AddressPostOfficeBox : ProfileField()
    class BodyHeight : ProfileField()
    class PreAdjustment : ProfileField()
    class Alias : ProfileField()
}
