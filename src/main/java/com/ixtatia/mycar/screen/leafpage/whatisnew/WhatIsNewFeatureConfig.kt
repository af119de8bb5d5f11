/*
 * Describes one "What is new" feature screen and copies it to and from a Parcel by hand, with
 * createFromParcel mirroring writeToParcel field for field. Each nullable value is preceded by an
 * int flag, 0 for null and 1 for present, and the bullet points are written inline as a count
 * followed by each point's own fields, so both methods must change together.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.WhatIsNewFeature
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.WhatIsNewGoToAction
import kotlinx.parcelize.parcelableCreator

/**
 * Configuration of a "What is new" feature.
 */
data class WhatIsNewFeatureConfig(
    val feature: WhatIsNewFeature,
    val titleRes: Int,
    val descriptionRes: Int,
    val headerPicture: Int?,
    val thumbnailPicture: Int?,
    val bulletPoints: List<WhatIsNewBulletPoint>,
    val buttonAction: WhatIsNewGoToAction? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<WhatIsNewFeatureConfig> {
        override fun createFromParcel(parcel: Parcel): WhatIsNewFeatureConfig {
            return WhatIsNewFeatureConfig(
                parcel.readParcelable(WhatIsNewFeatureConfig::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                buildList {
                    val size = parcel.readInt()
                    repeat(size) {
                        // The points were written with writeToParcel rather than writeParcelable,
                        // so no class name precedes them and the creator is called directly.
                        add(WhatIsNewBulletPoint.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else parcelableCreator<WhatIsNewGoToAction>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<WhatIsNewFeatureConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(feature, flags)
        dest.writeInt(titleRes)
        dest.writeInt(descriptionRes)
        if (headerPicture == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(headerPicture)
        }
        if (thumbnailPicture == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(thumbnailPicture)
        }
        // The count tells the reader how many points follow, and an empty list writes just 0.
        dest.writeInt(bulletPoints.size)
        bulletPoints.forEach {
            it.writeToParcel(dest, flags)
        }
        if (buttonAction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            buttonAction.writeToParcel(dest, flags)
        }
    }
}
