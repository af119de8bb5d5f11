/*
 * Models payment assets as one sealed hierarchy: fieldless singletons for methods that need no
 * saved record, and data classes for stored assets that carry an id and account details. Every
 * asset is Parcelable and Comparable. `compareTo` orders by `AssetType` first, then by default
 * flag, card verification and creation time. The companion's extension functions pick an icon
 * resource and brand text, asking `CardBrand` for cards and `AssetType` for everything else. Each
 * class writes its fields to a `Parcel` in a fixed order, and its `CREATOR` must read them back in
 * exactly that order, with a 0/1 presence int in front of each nullable primitive.
 */
package com.drasazo.android.data.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Locale

/**
 * Being sealed, every `when` over the subtypes below is exhaustive without an `else`, so adding a
 * subtype forces each `type` getter here and in `Local`/`Stored` to be updated before the code
 * compiles.
 */
public sealed interface Asset : Parcelable, Comparable<Asset> {

    // general properties
    public val type: AssetType
        get() = when (this) {
            // The singletons are matched by equality rather than `is`, since each data object has
            // exactly one instance; the data classes below need `is` checks.
            ApplePay -> AssetType.ApplePay
            Bancontact -> AssetType.Bancontact
            GooglePay -> AssetType.GooglePay
            IDeal -> AssetType.IDeal
            PayPal -> AssetType.PayPal
            is CreditCard -> AssetType.CreditCard
            is PayPalBillingAgreement -> AssetType.PayPalBillingAgreement
            is SepaMandate -> AssetType.SepaMandate
        }

    // orders by type; within a type, default assets, verified cards and newer assets come first
    override fun compareTo(other: Asset): Int {
        // Different types are ordered purely by `AssetType`'s natural order, so the finer rules
        // below only ever compare two assets of the same type.
        if (type != other.type) return compareValues(type, other.type)
        // `storedA` and `storedB` are either both non-null or both null: each is kept only when
        // the other side is also `Stored`, so the default and date checks never compare a stored
        // asset with a local one.
        val storedA = (this as? Stored)?.takeIf { other is Stored }
        val storedB = (other as? Stored)?.takeIf { storedA != null }
        if (storedA != null && storedB != null && storedA.isDefault != storedB.isDefault) {
            // Arguments are swapped so `true` sorts first: A default and B not gives
            // compareValues(false, true), which is negative, putting A ahead.
            return compareValues(storedB.isDefault, storedA.isDefault)
        }
        // Built the same pair-or-nothing way as the stored pair, so verification is compared only
        // between two credit cards.
        val creditCardA = (this as? CreditCard)?.takeIf { other is CreditCard }
        val creditCardB = (other as? CreditCard)?.takeIf { creditCardA != null }
        if (creditCardA != null && creditCardB != null && creditCardA.verified != creditCardB.verified) {
            return compareValues(creditCardB.verified, creditCardA.verified)
        } else if (storedA?.createdAt != storedB?.createdAt) {
            // `compareValues` ranks null below any value, so with the swapped arguments newer
            // timestamps come first and assets without `createdAt` go last: A=200, B=100 gives
            // compareValues(100, 200) < 0, so A sorts first.
            return compareValues(storedB?.createdAt, storedA?.createdAt)
        }
        // Ties on every rule, including two local assets of the same type, compare as equal.
        return 0
    }

    public companion object {

        // icon and brand
        public fun Asset.getIcon(isLightMode: Boolean = false, locale: Locale = Locale.ENGLISH): Int {
            // Cards take their icon from their own `CardBrand`, so two cards of different brands
            // get different icons even though their `AssetType` is the same.
            return if (this is CreditCard) {
                // `with(CardBrand)` brings the `getIcon` extension declared in `CardBrand`'s scope
                // into reach; `locale` is passed on only on this branch.
                with(CardBrand) { brand.getIcon(isLightMode, locale) }
            } else {
                // Non-card assets ignore `locale` entirely; the icon depends only on the type and
                // the light-mode flag.
                type.getIcon(isLightMode)
            }
        }

        /**
         * Mirrors `getIcon`: a card's brand text comes from its `CardBrand` using `locale`, while
         * any other asset uses its type's brand text.
         */
        public fun Asset.getBrand(locale: Locale = Locale.ENGLISH): String {
            return if (this is CreditCard) {
                with(CardBrand) { brand.getBrand(locale) }
            } else {
                // `brand` is an extension property resolvable only inside `AssetType`'s scope,
                // which is why the `with` block is needed.
                with(AssetType) { type.brand }
            }
        }

        /** The forms of [getIcon] and [getBrand] that callers use with the asset as argument. */
        @JvmName("iconOf")
        public fun getIcon(asset: Asset, isPayIntegrated: Boolean = false, locale: Locale = Locale.ENGLISH): Int =
            asset.getIcon(isPayIntegrated, locale)

        /**
         * The named `isLightMode` argument picks the two-parameter overload above with the English
         * locale, so `invertIcon` simply becomes the light-mode flag.
         */
        public fun Asset.getIcon(invertIcon: Boolean): Int = getIcon(isLightMode = invertIcon)

        /**
         * An extension function compiles to a JVM method that takes its receiver as the first
         * parameter, so `getBrand(asset, locale)` would clash with `Asset.getBrand(locale)`
         * without a separate JVM name, just as `iconOf` does for `getIcon`.
         */
        @JvmName("brandOf")
        public fun getBrand(asset: Asset, locale: Locale = Locale.ENGLISH): String = asset.getBrand(locale)
    }

    // separate interfaces
    public sealed interface Local : Asset {

        /**
         * Narrows the return type, so code holding a `Local` gets an `AssetType.Local` without
         * casting.
         */
        override val type: AssetType.Local
            get() = when (this) {
                is ApplePay -> AssetType.ApplePay
                is Bancontact -> AssetType.Bancontact
                is GooglePay -> AssetType.GooglePay
                is IDeal -> AssetType.IDeal
                is PayPal -> AssetType.PayPal
            }
    }

    public sealed interface Stored : Asset {

        /**
         * Typed non-null, which is why every `createFromParcel` below can apply `!!` to the first
         * string it reads.
         */
        public val id: String
        /**
         * Nullable; `compareTo` puts assets without a timestamp after those with one.
         */
        public val createdAt: Long?
        public val recurring: Boolean
        public val consentGiven: Boolean
        public val invalid: Boolean
        /**
         * Decides the order among stored assets of the same type before any other rule does.
         */
        public val isDefault: Boolean

        /**
         * Narrows the return type the same way `Local` does, to `AssetType.Stored`.
         */
        override val type: AssetType.Stored
            get() = when (this) {
                is CreditCard -> AssetType.CreditCard
                is PayPalBillingAgreement -> AssetType.PayPalBillingAgreement
                is SepaMandate -> AssetType.SepaMandate
            }
    }

    // objects with fields
    public data class CreditCard(
        override val id: String,
        override val createdAt: Long?,
        override val recurring: Boolean,
        override val consentGiven: Boolean,
        override val invalid: Boolean,
        override val isDefault: Boolean,
        val verified: Boolean,
        val brand: CardBrand,
        val firstDigits: String?,
        val lastDigits: String?,
        val expiryMonth: Int?,
        val expiryYear: Int?,
        val holder: String?,
        val expiredBackendFlag: Boolean?,
        val qualified: Boolean?,
        val issuingCountryCode: String?,
        val useLocalBrand: Boolean?
    ) : Stored, Parcelable {

        /**
         * With both expiry parts present, the card stays valid through the last day of its expiry
         * month: for month 2 of a leap year that is the 29th, and the card counts as expired only
         * from the 1st of the following month. `LocalDate.of` throws `DateTimeException` for a
         * month outside 1..12.
         */
        public fun getIsExpired(currentDate: LocalDate): Boolean {
            return if (expiryMonth != null && expiryYear != null) {
                val endOfExpirationMonth = LocalDate.of(expiryYear, expiryMonth, 1)
                    .with(TemporalAdjusters.lastDayOfMonth())
                currentDate.isAfter(endOfExpirationMonth)
            } else {
                // If either part of the expiry is missing, the backend flag decides, and if that
                // is missing too the card is treated as expired.
                expiredBackendFlag ?: true
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            // `Parcel` has no nullable primitive writers, so a 0/1 marker goes first and the value
            // is written only when present; `createFromParcel` reads the marker to decide whether
            // to read the long.
            dest.writeInt(if (createdAt == null) 0 else 1)
            if (createdAt != null) {
                dest.writeLong(createdAt)
            }
            dest.writeInt(if (recurring) 1 else 0)
            dest.writeInt(if (consentGiven) 1 else 0)
            dest.writeInt(if (invalid) 1 else 0)
            dest.writeInt(if (isDefault) 1 else 0)
            dest.writeInt(if (verified) 1 else 0)
            // Written as the enum constant's name and restored with `valueOf`, which throws
            // `IllegalArgumentException` if a constant was renamed or removed between writing and
            // reading.
            dest.writeString(brand.name)
            // `writeString` accepts null and `readString` returns it, so nullable strings need no
            // presence marker.
            dest.writeString(firstDigits)
            dest.writeString(lastDigits)
            dest.writeInt(if (expiryMonth == null) 0 else 1)
            if (expiryMonth != null) {
                dest.writeInt(expiryMonth)
            }
            dest.writeInt(if (expiryYear == null) 0 else 1)
            if (expiryYear != null) {
                dest.writeInt(expiryYear)
            }
            dest.writeString(holder)
            // Nullable booleans take two ints: a presence marker, then 1 or 0 for the value
            // itself.
            dest.writeInt(if (expiredBackendFlag == null) 0 else 1)
            if (expiredBackendFlag != null) {
                dest.writeInt(if (expiredBackendFlag) 1 else 0)
            }
            dest.writeInt(if (qualified == null) 0 else 1)
            if (qualified != null) {
                dest.writeInt(if (qualified) 1 else 0)
            }
            dest.writeString(issuingCountryCode)
            dest.writeInt(if (useLocalBrand == null) 0 else 1)
            if (useLocalBrand != null) {
                dest.writeInt(if (useLocalBrand) 1 else 0)
            }
        }

        /**
         * A companion object named `CREATOR` compiles to a static field of that name, which is
         * what Android's `Parcelable` lookup requires.
         */
        public companion object CREATOR : Parcelable.Creator<CreditCard> {
            /**
             * Every read here must match `writeToParcel` step by step; reordering, adding or
             * dropping a field on one side only shifts every later read onto the wrong bytes.
             */
            override fun createFromParcel(parcel: Parcel) = CreditCard(
                id = parcel.readString()!!,
                createdAt = if (parcel.readInt() == 0) null else parcel.readLong(),
                recurring = parcel.readInt() != 0,
                consentGiven = parcel.readInt() != 0,
                invalid = parcel.readInt() != 0,
                isDefault = parcel.readInt() != 0,
                verified = parcel.readInt() != 0,
                brand = CardBrand.valueOf(parcel.readString()!!),
                firstDigits = parcel.readString(),
                lastDigits = parcel.readString(),
                expiryMonth = if (parcel.readInt() == 0) null else parcel.readInt(),
                expiryYear = if (parcel.readInt() == 0) null else parcel.readInt(),
                holder = parcel.readString(),
                expiredBackendFlag = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                qualified = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                issuingCountryCode = parcel.readString(),
                useLocalBrand = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            /**
             * Used by the framework when unparcelling arrays; slots start null and are filled
             * afterwards.
             */
            override fun newArray(size: Int): Array<CreditCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    public data class PayPalBillingAgreement(
        override val id: String,
        override val createdAt: Long?,
        override val recurring: Boolean,
        override val consentGiven: Boolean,
        override val invalid: Boolean,
        override val isDefault: Boolean,
        val brand: String,
        val billingAgreementId: String?,
        val billingAgreementToken: String?,
        val customerAccountId: String?,
        val ownerMerchantId: String?
    ) : Stored, Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Same layout rules as the card: the shared `Stored` fields first, in the same order, then
         * the agreement-specific strings.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(if (createdAt == null) 0 else 1)
            if (createdAt != null) {
                dest.writeLong(createdAt)
            }
            dest.writeInt(if (recurring) 1 else 0)
            dest.writeInt(if (consentGiven) 1 else 0)
            dest.writeInt(if (invalid) 1 else 0)
            dest.writeInt(if (isDefault) 1 else 0)
            dest.writeString(brand)
            dest.writeString(billingAgreementId)
            dest.writeString(billingAgreementToken)
            dest.writeString(customerAccountId)
            dest.writeString(ownerMerchantId)
        }

        companion object CREATOR : Parcelable.Creator<PayPalBillingAgreement> {
            override fun createFromParcel(parcel: Parcel) = PayPalBillingAgreement(
                id = parcel.readString()!!,
                createdAt = if (parcel.readInt() == 0) null else parcel.readLong(),
                recurring = parcel.readInt() != 0,
                consentGiven = parcel.readInt() != 0,
                invalid = parcel.readInt() != 0,
                isDefault = parcel.readInt() != 0,
                brand = parcel.readString()!!,
                billingAgreementId = parcel.readString(),
                billingAgreementToken = parcel.readString(),
                customerAccountId = parcel.readString(),
                ownerMerchantId = parcel.readString()
            )

            override fun newArray(size: Int): Array<PayPalBillingAgreement?> {
                return arrayOfNulls(size)
            }
        }
    }

    public data class SepaMandate(
        override val id: String,
        override val createdAt: Long?,
        override val recurring: Boolean,
        override val consentGiven: Boolean,
        override val invalid: Boolean,
        override val isDefault: Boolean,
        val iban: String?,
        val merchantId: String?,
        val accountHolder: String?,
        val mandateReference: String?,
        val status: String?,
        val dateUpdated: Int?,
        val mandateURL: String?,
        val creditor: Creditor?,
    ) : Stored, Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(if (createdAt == null) 0 else 1)
            if (createdAt != null) {
                dest.writeLong(createdAt)
            }
            dest.writeInt(if (recurring) 1 else 0)
            dest.writeInt(if (consentGiven) 1 else 0)
            dest.writeInt(if (invalid) 1 else 0)
            dest.writeInt(if (isDefault) 1 else 0)
            dest.writeString(iban)
            dest.writeString(merchantId)
            dest.writeString(accountHolder)
            dest.writeString(mandateReference)
            dest.writeString(status)
            dest.writeInt(if (dateUpdated == null) 0 else 1)
            if (dateUpdated != null) {
                dest.writeInt(dateUpdated)
            }
            dest.writeString(mandateURL)
            dest.writeInt(if (creditor == null) 0 else 1)
            if (creditor != null) {
                // The creditor writes its own fields inline in the same parcel, after its presence
                // marker, so it must be read with `Creditor.CREATOR` at exactly this position.
                creditor.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<SepaMandate> {
            override fun createFromParcel(parcel: Parcel) = SepaMandate(
                id = parcel.readString()!!,
                createdAt = if (parcel.readInt() == 0) null else parcel.readLong(),
                recurring = parcel.readInt() != 0,
                consentGiven = parcel.readInt() != 0,
                invalid = parcel.readInt() != 0,
                isDefault = parcel.readInt() != 0,
                iban = parcel.readString(),
                merchantId = parcel.readString(),
                accountHolder = parcel.readString(),
                mandateReference = parcel.readString(),
                status = parcel.readString(),
                dateUpdated = if (parcel.readInt() == 0) null else parcel.readInt(),
                mandateURL = parcel.readString(),
                creditor = if (parcel.readInt() == 0) null else Creditor.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<SepaMandate?> {
                return arrayOfNulls(size)
            }
        }
    }

    // objects without fields
    public data object ApplePay : Local {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1) // placeholder, read back and ignored by CREATOR
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<ApplePay> = object : Parcelable.Creator<ApplePay> {
            override fun createFromParcel(source: Parcel): ApplePay {
                // The value is discarded but must be consumed, so the parcel's read position stays
                // aligned with the single int `writeToParcel` put there.
                source.readInt()
                return ApplePay
            }

            override fun newArray(size: Int): Array<ApplePay?> {
                return arrayOfNulls(size)
            }
        }
    }

    public data object Bancontact : Local {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Same single-int layout as `ApplePay`; `CREATOR` must keep reading exactly one int.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1) // placeholder, read back and ignored by CREATOR
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<Bancontact> = object : Parcelable.Creator<Bancontact> {
            override fun createFromParcel(source: Parcel): Bancontact {
                // Consumed only to keep later reads aligned; the singleton itself is returned.
                source.readInt()
                return Bancontact
            }

            override fun newArray(size: Int): Array<Bancontact?> {
                return arrayOfNulls(size)
            }
        }
    }

    public data object GooglePay : Local {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Same layout as the other singletons: one int written, one int read back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1) // placeholder, read back and ignored by CREATOR
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<GooglePay> = object : Parcelable.Creator<GooglePay> {
            override fun createFromParcel(source: Parcel): GooglePay {
                // Returning the shared instance keeps the equality matching in `Asset.type` valid
                // after a round trip.
                source.readInt()
                return GooglePay
            }

            override fun newArray(size: Int): Array<GooglePay?> {
                return arrayOfNulls(size)
            }
        }
    }

    public data object IDeal : Local {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Same single-int layout; changing it means changing `createFromParcel` below in step.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1) // placeholder, read back and ignored by CREATOR
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<IDeal> = object : Parcelable.Creator<IDeal> {
            override fun createFromParcel(source: Parcel): IDeal {
                // Consumes the placeholder before returning the singleton.
                source.readInt()
                return IDeal
            }

            override fun newArray(size: Int): Array<IDeal?> {
                return arrayOfNulls(size)
            }
        }
    }

    public data object PayPal : Local {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Same single-int layout as the other local assets.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1) // placeholder, read back and ignored by CREATOR
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<PayPal> = object : Parcelable.Creator<PayPal> {
            override fun createFromParcel(source: Parcel): PayPal {
                // Consumes the placeholder so any data written after this asset in the same parcel
                // is read from the right position.
                source.readInt()
                return PayPal
            }

            override fun newArray(size: Int): Array<PayPal?> {
                return arrayOfNulls(size)
            }
        }
    }
}
