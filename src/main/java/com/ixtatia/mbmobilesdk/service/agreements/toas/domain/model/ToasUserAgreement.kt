/*
 * Models a terms-of-service user agreement whose fields default to empty strings, null or the TOAS
 * and UNKNOWN enum values, and makes it Parcelable by hand. writeToParcel writes the eleven fields
 * in constructor order, and Creator.createFromParcel reads them back in that same order, so the
 * two methods must change together. Enum fields are carried in the parcel as their constant names.
 */
package com.ixtatia.mbmobilesdk.service.agreements.toas.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementsSubsystem
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementContentType

data class ToasUserAgreement(
    override val documentId: String = "",
    override val originalUrl: String = "",
    override val documentVersion: String? = null,
    override val displayName: String? = null,
    override val subsystem: AgreementsSubsystem = AgreementsSubsystem.TOAS,
    override val contentType: UserAgreementContentType = UserAgreementContentType.UNKNOWN,
    override val documentLocale: String = "",
    override val countryCode: String = "",
    override val acceptedByUser: AgreementAcceptanceState = AgreementAcceptanceState.UNKNOWN,
    override var filePath: String? = null,
    override var fileContent: ByteArray? = null
) : UserAgreement(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToasUserAgreement> = Creator()
    }

    class Creator : Parcelable.Creator<ToasUserAgreement> {
        /**
         * Reads by position: the arguments follow the constructor order and the write order. Each
         * !! read throws if a null string was written, and valueOf throws IllegalArgumentException
         * when a stored name matches no constant, for example after a constant is renamed.
         */
        override fun createFromParcel(parcel: Parcel) = ToasUserAgreement(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            AgreementsSubsystem.valueOf(parcel.readString()!!),
            UserAgreementContentType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            AgreementAcceptanceState.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.createByteArray()
        )

        override fun newArray(size: Int): Array<ToasUserAgreement?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(documentId)
        dest.writeString(originalUrl)
        dest.writeString(documentVersion)
        dest.writeString(displayName)
        dest.writeString(subsystem.name)
        dest.writeString(contentType.name)
        dest.writeString(documentLocale)
        dest.writeString(countryCode)
        dest.writeString(acceptedByUser.name)
        dest.writeString(filePath)
        // A null fileContent is written as a length of -1, which createByteArray turns back into
        // null.
        dest.writeByteArray(fileContent)
    }
}
