/*
 * Holds one prerequisite's type, status, texts, links and nested lists, and turns it into a Parcel
 * and back. A Parcel holds no field names, so writeToParcel and the CREATOR's createFromParcel
 * must handle the fields in the same order. The nullable enums carry a presence int and strings
 * are written as they are. Each of the two object lists is written as a count followed by its
 * elements, and the reader uses that count to rebuild an ArrayList.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null or an empty list, so callers can give any subset by name. The
 * generated equals and hashCode cover all seventeen properties.
 */
data class Prerequisite(
    val missingDataType: MissingDataType? = null,
    val status: PrerequisiteStatus? = null,
    val title: String? = null,
    val serviceDetailsTitle: String? = null,
    val description: String? = null,
    val serviceDetailsDescription: String? = null,
    val serviceDetailsBannerUrl: String? = null,
    val serviceDetailsDarkModeBannerUrl: String? = null,
    val legalTitle: String? = null,
    val legalText: String? = null,
    val linkoutUrl: String? = null,
    val videoUrl: String? = null,
    val checkboxText: String? = null,
    val paymentId: String? = null,
    val categories: List<String> = emptyList(),
    val options: List<PrerequisiteOption> = emptyList(),
    val checkboxes: List<Checkbox> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable enums are written as a presence flag followed by their value
        if (missingDataType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum's own writer puts the constant's name after the 1 flag, and
            // MissingDataType.CREATOR reads exactly that string back.
            missingDataType.writeToParcel(parcel, flags)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
        // Strings need no presence flag, because writeString records null itself and readString
        // returns it as null.
        parcel.writeString(title)
        parcel.writeString(serviceDetailsTitle)
        parcel.writeString(description)
        parcel.writeString(serviceDetailsDescription)
        parcel.writeString(serviceDetailsBannerUrl)
        parcel.writeString(serviceDetailsDarkModeBannerUrl)
        parcel.writeString(legalTitle)
        parcel.writeString(legalText)
        parcel.writeString(linkoutUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(checkboxText)
        parcel.writeString(paymentId)
        // categories uses the platform's length-prefixed string list, which createStringArrayList
        // reads on the other side.
        parcel.writeStringList(categories)
        // The count goes before the elements so the reader knows how many records to read. For
        // example, two options are written as 2 followed by both records in list order.
        parcel.writeInt(options.size)
        options.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(checkboxes.size)
        checkboxes.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Prerequisite> = object : Parcelable.Creator<Prerequisite> {
            override fun createFromParcel(parcel: Parcel): Prerequisite {
                // A 0 flag means no value follows and nothing is skipped. A 1 flag means the name
                // string comes next.
                val missingDataType = if (parcel.readInt() == 0) null else MissingDataType.CREATOR.createFromParcel(parcel)
                // This line tests the flag the other way round from the line above, but the
                // meaning is the same: any nonzero flag means a status follows.
                val status = if (parcel.readInt() != 0) PrerequisiteStatus.CREATOR.createFromParcel(parcel) else null
                val title = parcel.readString()
                val serviceDetailsTitle = parcel.readString()
                val description = parcel.readString()
                val serviceDetailsDescription = parcel.readString()
                val serviceDetailsBannerUrl = parcel.readString()
                val serviceDetailsDarkModeBannerUrl = parcel.readString()
                val legalTitle = parcel.readString()
                val legalText = parcel.readString()
                val linkoutUrl = parcel.readString()
                val videoUrl = parcel.readString()
                val checkboxText = parcel.readString()
                val paymentId = parcel.readString()
                val categories = parcel.createStringArrayList()
                val optionCount = parcel.readInt()
                // The list is presized to the count just read. A count of 0 gives an empty list
                // and no element reads.
                val options = ArrayList<PrerequisiteOption>(optionCount)
                for (i in 0 until optionCount) {
                    options.add(PrerequisiteOption.CREATOR.createFromParcel(parcel))
                }
                val checkboxCount = parcel.readInt()
                val checkboxes = ArrayList<Checkbox>(checkboxCount)
                for (i in 0 until checkboxCount) {
                    checkboxes.add(Checkbox.CREATOR.createFromParcel(parcel))
                }
                // The arguments are positional, so their order must match the constructor's
                // parameter order.
                return Prerequisite(
                    missingDataType,
                    status,
                    title,
                    serviceDetailsTitle,
                    description,
                    serviceDetailsDescription,
                    serviceDetailsBannerUrl,
                    serviceDetailsDarkModeBannerUrl,
                    legalTitle,
                    legalText,
                    linkoutUrl,
                    videoUrl,
                    checkboxText,
                    paymentId,
                    categories,
                    options,
                    checkboxes
                )
            }

            override fun newArray(size: Int): Array<out Prerequisite?> {
                return arrayOfNulls(size)
            }
        }
    }
}
