/*
 * Defines the fixed set of profile edit screens, each tied to one ProfileEditModeType, so a mode
 * can be passed between Android components as a Parcelable and then decide which profile fields
 * take part in the edit. A caller hands a mode a resolution builder through includeFields, and the
 * mode adds the Class objects of its ProfileField subtypes to that builder's inclusions. Modes
 * without text write one placeholder int to the parcel and read it back. Nickname, Phone and Mail
 * carry optional display strings that are written and read back by position, so their write order
 * and read order must stay identical.
 */
package com.ixtatia.mbappfamily.profile.edit

import android.os.Parcel
import android.os.Parcelable

import com.ixtatia.mbappfamily.profile.fields.ProfileField
import com.ixtatia.mbappfamily.profile.fields.ResolutionOnlyBuilder
import com.ixtatia.mbappfamily.profile.fields.ResolutionStrategyBuilder

import mercedesbenz.feature.common.profile.edit.ProfileEditModeType

/**
 * The four text properties default to null and are open so that subclasses can supply them through
 * their own constructors, while editType is fixed by each subclass and is never written to the
 * parcel, because the matching Creator rebuilds it by calling that subclass's constructor.
 */
sealed class ProfileEditMode(
    open val title: String? = null,
    open val description: String? = null,
    open val hint: String? = null,
    open val buttonText: String? = null,
    val editType: ProfileEditModeType
) : Parcelable {

    /**
     * Although the parameter is typed as ResolutionOnlyBuilder, every implementation here casts it
     * to ResolutionStrategyBuilder, so passing any other builder fails with a ClassCastException
     * before a field is added.
     */
    abstract fun includeFields(builder: ResolutionOnlyBuilder)

    /**
     * Has no constructor arguments, so all four text properties stay null and the parcel only
     * needs to mark that an instance was written.
     */
    class Name : ProfileEditMode(editType = ProfileEditModeType.NAME) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value is only a placeholder: createFromParcel reads one int and discards it,
            // which keeps both sides consuming the same number of bytes.
            dest.writeInt(1)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field on the Java class, which is where the
             * Android Parcelable machinery looks for it when unparcelling.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Name> = Creator()
        }

        // Adds seven name-related field types to the builder's inclusions.
        override fun includeFields(builder: ResolutionOnlyBuilder) {
            // The cast is unchecked by design: a builder of any other type throws here rather than
            // being ignored.
            val strategyBuilder = builder as ResolutionStrategyBuilder
            with(strategyBuilder) {
                // Inside the inner with, this is the Class object, while inclusions resolves
                // through the outer receiver to the strategy builder, so each line adds one field
                // class to the builder.
                with(ProfileField.Salutation::class.java) { inclusions.add(this) }
                with(ProfileField.Title::class.java) { inclusions.add(this) }
                with(ProfileField.FirstName::class.java) { inclusions.add(this) }
                with(ProfileField.LastName::class.java) { inclusions.add(this) }
                with(ProfileField.LastName2::class.java) { inclusions.add(this) }
                with(ProfileField.MiddleName::class.java) { inclusions.add(this) }
                with(ProfileField.NamePrefix::class.java) { inclusions.add(this) }
            }
        }
        // Restores a Name without using any parceled data; it needs to read exactly what
        // writeToParcel wrote, which is one int.
        class Creator : Parcelable.Creator<Name> {
            override fun createFromParcel(parcel: Parcel): Name {
                // The result is dropped on purpose; skipping this read would leave the parcel
                // position one int behind for anything that follows.
                parcel.readInt()
                return Name()
            }

            /**
             * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
             * contract allows; a size of zero yields an empty array.
             */
            override fun newArray(size: Int): Array<Name?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Like Name, it has no text and marshals as a single placeholder int.
     */
    class Address : ProfileEditMode(editType = ProfileEditModeType.ADDRESS) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Address> = Creator()
        }

        /**
         * Includes fifteen address field types, covering country code, street parts, house, floor
         * and door, region, zip code, city, three address lines and the post office box.
         */
        override fun includeFields(builder: ResolutionOnlyBuilder) {
            val strategyBuilder = builder as ResolutionStrategyBuilder
            with(strategyBuilder) {
                with(ProfileField.AddressCountryCode::class.java) { inclusions.add(this) }
                with(ProfileField.AddressStreet::class.java) { inclusions.add(this) }
                with(ProfileField.AddressStreetType::class.java) { inclusions.add(this) }
                with(ProfileField.AddressHouseName::class.java) { inclusions.add(this) }
                with(ProfileField.AddressState::class.java) { inclusions.add(this) }
                with(ProfileField.AddressProvince::class.java) { inclusions.add(this) }
                with(ProfileField.AddressFloorNumber::class.java) { inclusions.add(this) }
                with(ProfileField.AddressDoorNumber::class.java) { inclusions.add(this) }
                with(ProfileField.AddressHouseNumber::class.java) { inclusions.add(this) }
                with(ProfileField.AddressZipCode::class.java) { inclusions.add(this) }
                with(ProfileField.AddressCity::class.java) { inclusions.add(this) }
                with(ProfileField.AddressLine1::class.java) { inclusions.add(this) }
                with(ProfileField.AddressLine2::class.java) { inclusions.add(this) }
                with(ProfileField.AddressLine3::class.java) { inclusions.add(this) }
                with(ProfileField.AddressPostOfficeBox::class.java) { inclusions.add(this) }
            }
        }
        class Creator : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel): Address {
                parcel.readInt()
                return Address()
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Selects only the landline phone field and carries no display text.
     */
    class LandlinePhone : ProfileEditMode(editType = ProfileEditModeType.LANDLINE_PHONE) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LandlinePhone> = Creator()
        }

        /**
         * Adds the single field type ProfileField.LandlinePhone, which is a different class from
         * this mode even though the simple names match.
         */
        override fun includeFields(builder: ResolutionOnlyBuilder) {
            val strategyBuilder = builder as ResolutionStrategyBuilder
            with(strategyBuilder) {
                with(ProfileField.LandlinePhone::class.java) { inclusions.add(this) }
            }
        }
        class Creator : Parcelable.Creator<LandlinePhone> {
            override fun createFromParcel(parcel: Parcel): LandlinePhone {
                parcel.readInt()
                return LandlinePhone()
            }

            override fun newArray(size: Int): Array<LandlinePhone?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Groups the contact-channel fields and, like the other text-free modes, parcels as one
     * ignored int.
     */
    class Communication : ProfileEditMode(editType = ProfileEditModeType.COMMUNICATION) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Communication> = Creator()
        }

        /**
         * Adds four field types for contact by mail, phone, SMS and letter.
         */
        override fun includeFields(builder: ResolutionOnlyBuilder) {
            val strategyBuilder = builder as ResolutionStrategyBuilder
            with(strategyBuilder) {
                with(ProfileField.ContactPerMail::class.java) { inclusions.add(this) }
                with(ProfileField.ContactPerPhone::class.java) { inclusions.add(this) }
                with(ProfileField.ContactPerSms::class.java) { inclusions.add(this) }
                with(ProfileField.ContactPerLetter::class.java) { inclusions.add(this) }
            }
        }
        class Creator : Parcelable.Creator<Communication> {
            override fun createFromParcel(parcel: Parcel): Communication {
                parcel.readInt()
                return Communication()
            }

            override fun newArray(size: Int): Array<Communication?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Selects only ProfileField.TaxNumber; the nested class name is reused there as a field type,
     * so the qualified reference is what keeps the two apart.
     */
    class TaxNumber : ProfileEditMode(editType = ProfileEditModeType.TAX_NUMBER) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TaxNumber> = Creator()
        }

        override fun includeFields(builder: ResolutionOnlyBuilder) {
            val strategyBuilder = builder as ResolutionStrategyBuilder
            with(strategyBuilder) {
                with(ProfileField.TaxNumber::class.java) { inclusions.add(this) }
            }
        }
        class Creator : Parcelable.Creator<TaxNumber> {
            override fun createFromParcel(parcel: Parcel): TaxNumber {
                parcel.readInt()
                return TaxNumber()
            }

            override fun newArray(size: Int): Array<TaxNumber?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Overrides only title and hint, so description and buttonText keep the base default of null
     * and are not parceled.
     */
    class Nickname(
        override val title: String? = null,
        override val hint: String? = null,
    ) : ProfileEditMode(editType = ProfileEditModeType.NICKNAME) {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * No placeholder int is written here; the parcel holds exactly two nullable strings, and
         * the Creator must read the same two in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeString accepts null, so a missing title or hint survives the round trip as
            // null.
            dest.writeString(title)
            dest.writeString(hint)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Nickname> = Creator()
        }

        override fun includeFields(builder: ResolutionOnlyBuilder) {
            val strategyBuilder = builder as ResolutionStrategyBuilder
            with(strategyBuilder) {
                with(ProfileField.NickName::class.java) { inclusions.add(this) }
            }
        }

        class Creator : Parcelable.Creator<Nickname> {
            /**
             * Arguments are evaluated left to right, so the first readString becomes title and the
             * second becomes hint, matching the write order.
             */
            override fun createFromParcel(parcel: Parcel) = Nickname(parcel.readString(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<Nickname>(size)
        }
    }

    /**
     * All four text properties are overridden and parceled, so a restored Phone keeps whatever
     * title, description, hint and button text it was created with.
     */
    class Phone(
        override val title: String? = null,
        override val description: String? = null,
        override val hint: String? = null,
        override val buttonText: String? = null
    ) : ProfileEditMode(editType = ProfileEditModeType.PHONE) {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order title, description, hint, buttonText forms the parcel layout; changing it here
         * without changing createFromParcel would silently swap the values.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(description)
            dest.writeString(hint)
            dest.writeString(buttonText)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Phone> = Creator()
        }

        override fun includeFields(builder: ResolutionOnlyBuilder) {
            val strategyBuilder = builder as ResolutionStrategyBuilder
            with(strategyBuilder) {
                with(ProfileField.MobilePhone::class.java) { inclusions.add(this) }
            }
        }

        class Creator : Parcelable.Creator<Phone> {
            /**
             * Each readString fills the next constructor parameter by position, so this works only
             * while the parameter order matches the write order above.
             */
            override fun createFromParcel(parcel: Parcel) = Phone(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<Phone>(size)
        }
    }

    /**
     * Has the same four-string layout as Phone but includes the email field instead of the mobile
     * phone field.
     */
    class Mail(
        override val title: String? = null,
        override val description: String? = null,
        override val hint: String? = null,
        override val buttonText: String? = null
    ) : ProfileEditMode(editType = ProfileEditModeType.MAIL) {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Uses the same positional layout as Phone: four nullable strings, read back in the same
         * order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(description)
            dest.writeString(hint)
            dest.writeString(buttonText)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Mail> = Creator()
        }

        override fun includeFields(builder: ResolutionOnlyBuilder) {
            val strategyBuilder = builder as ResolutionStrategyBuilder
            with(strategyBuilder) {
                with(ProfileField.Email::class.java) { inclusions.add(this) }
            }
        }

        class Creator : Parcelable.Creator<Mail> {
            /**
             * Rebuilds the Mail from four strings read in the order they were written; reading
             * fewer would leave the parcel position misaligned.
             */
            override fun createFromParcel(parcel: Parcel) = Mail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<Mail>(size)
        }
    }

    /**
     * Selects only the alias field and carries no text, so it parcels as a single placeholder int.
     */
    class Alias : ProfileEditMode(editType = ProfileEditModeType.ALIAS) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Alias> = Creator()
        }

        /**
         * Adds exactly one field type, ProfileField.Alias.
         */
        override fun includeFields(builder: ResolutionOnlyBuilder) {
            val strategyBuilder = builder as ResolutionStrategyBuilder
            with(strategyBuilder) {
                with(ProfileField.Alias::class.java) { inclusions.add(this) }
            }
        }
        class Creator : Parcelable.Creator<Alias> {
            override fun createFromParcel(parcel: Parcel): Alias {
                parcel.readInt()
                return Alias()
            }

            override fun newArray(size: Int): Array<Alias?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Covers body height and pre-adjustment, the only mode here whose field set is of that kind,
     * and carries no display text.
     */
    class AdaptionValues : ProfileEditMode(editType = ProfileEditModeType.ADAPTION_VALUES) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AdaptionValues> = Creator()
        }

        /**
         * Adds two field types; as in the other modes, the outer with supplies inclusions and the
         * inner with supplies each Class object.
         */
        override fun includeFields(builder: ResolutionOnlyBuilder) {
            val strategyBuilder = builder as ResolutionStrategyBuilder
            with(strategyBuilder) {
                with(ProfileField.BodyHeight::class.java) { inclusions.add(this) }
                with(ProfileField.PreAdjustment::class.java) { inclusions.add(this) }
            }
        }
        class Creator : Parcelable.Creator<AdaptionValues> {
            /**
             * Reads and discards the placeholder int before returning a new instance, so editType
             * comes from the constructor rather than the parcel.
             */
            override fun createFromParcel(parcel: Parcel): AdaptionValues {
                parcel.readInt()
                return AdaptionValues()
            }

            override fun newArray(size: Int): Array<AdaptionValues?> {
                return arrayOfNulls(size)
            }
        }

    }
}
