/*
 * Carries one ambient light effect and whether it is switched on. It implements Parcelable so it
 * can be written to and rebuilt from an Android Parcel.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightEffectsType

data class AmbientLightEffectItem(val effectType: AmbientLightEffectsType, var enabled: Boolean) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AmbientLightEffectItem> {
        override fun createFromParcel(parcel: Parcel): AmbientLightEffectItem {
            // Reads fields in the order writeToParcel writes them: the enum name, then an int.
            // valueOf throws if the name matches no AmbientLightEffectsType constant, and any
            // nonzero int counts as enabled.
            return AmbientLightEffectItem(AmbientLightEffectsType.valueOf(parcel.readString()!!), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AmbientLightEffectItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(effectType.name)
        parcel.writeInt(if (enabled) 1 else 0)
    }
}
