/*
 * Holds the chosen custom projection and the list it is chosen from, and turns both into an
 * Android Parcel and back. writeToParcel writes the selected item, then the list size, then each
 * list item, and the Creator reads them back in that same order, so the two sides must change
 * together.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import android.os.Parcel
import android.os.Parcelable

/**
 * Setting model for custom projection selection.
 *
 * @param selectedCustomProjection selected custom projection.
 * @param availableCustomProjections all available custom projections.
 */
data class CustomProjectionSelectionSetting(var selectedCustomProjection: ProjectionItem,
                                            val availableCustomProjections: List<ProjectionItem>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        selectedCustomProjection.writeToParcel(dest, flags)
        // The size goes ahead of the items so the reader knows how many to read; an empty list
        // writes only 0.
        dest.writeInt(availableCustomProjections.size)
        availableCustomProjections.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<CustomProjectionSelectionSetting> {
        override fun createFromParcel(source: Parcel): CustomProjectionSelectionSetting =
                CustomProjectionSelectionSetting(
                        ProjectionItem.CREATOR.createFromParcel(source),
                        ArrayList<ProjectionItem>().apply {
                            // The count is read first, and then that many items are read, so a
                            // stored 2 yields two items.
                            repeat(source.readInt()) { add(ProjectionItem.CREATOR.createFromParcel(source)) }
                        }
                )

        override fun newArray(size: Int): Array<CustomProjectionSelectionSetting?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is how the Parcelable mechanism
         * finds it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CustomProjectionSelectionSetting> = Creator()
    }
}
