/*
 * Carries beta program sundown details through a Parcel, with every field a nullable string.
 * writeToParcel writes the eight fields in constructor order and CREATOR reads them back in that
 * same order, so the two lists must always change together.
 */
package com.ixtatia.mycar.leafpage.betaprogram.model

import android.os.Parcel
import android.os.Parcelable

data class BetaProgramSundown(
    val date: String? = null, val description: String? = null,
    val feedbackURL: String? = null, val surveyURL: String? = null, val title: String? = null, var imageUrl: String? = null,
    val surveyCompletedDate: String? = null,
    val surveyHash: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(date)
        writeString(description)
        writeString(feedbackURL)
        writeString(surveyURL)
        writeString(title)
        writeString(imageUrl)
        writeString(surveyCompletedDate)
        writeString(surveyHash)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BetaProgramSundown> =
            object : Parcelable.Creator<BetaProgramSundown> {
                // Reads are positional: the nth readString fills the nth constructor parameter, so
                // a null written for a field comes back as null in that same slot.
                override fun createFromParcel(source: Parcel): BetaProgramSundown = BetaProgramSundown(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
                override fun newArray(size: Int): Array<BetaProgramSundown?> = arrayOfNulls(size)
            }
    }
}
