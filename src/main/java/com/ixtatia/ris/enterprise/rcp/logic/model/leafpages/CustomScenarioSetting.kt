/*
 * Holds the chosen scenario image and the list of images to choose from. It writes both into a
 * Parcel by delegating each image to CustomScenarioImage's own parcel code.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import android.os.Parcel
import android.os.Parcelable

data class CustomScenarioSetting(var selectedImage: CustomScenarioImage,
                                 val availableImages : List<CustomScenarioImage>) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        selectedImage.writeToParcel(parcel, 0)
        // The count is written before the images so createFromParcel knows how many to read back;
        // two available images produce the selected image, then 2, then two image records.
        parcel.writeInt(availableImages.size)
        availableImages.forEach { it.writeToParcel(parcel, 0) }
    }

    companion object CREATOR : Parcelable.Creator<CustomScenarioSetting> {
        override fun createFromParcel(parcelIn: Parcel): CustomScenarioSetting {
            val image = CustomScenarioImage.CREATOR.createFromParcel(parcelIn)
            val size = parcelIn.readInt()
            val tmpList = mutableListOf<CustomScenarioImage>()
            // Counting down from size to 1 only repeats the read size times, so images are still
            // appended in the order written. A size of zero or less reads none.
            for(i in size downTo 1)
                tmpList.add(CustomScenarioImage.CREATOR.createFromParcel(parcelIn))
            return CustomScenarioSetting(image, tmpList)
        }

        override fun newArray(size: Int): Array<CustomScenarioSetting?> {
            return arrayOfNulls(size)
        }
    }
}
