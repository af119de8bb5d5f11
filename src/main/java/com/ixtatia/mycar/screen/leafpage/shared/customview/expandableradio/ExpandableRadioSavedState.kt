package com.ixtatia.mycar.screen.leafpage.shared.customview.expandableradio

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

/**
 * The saved state of an expandable radio button with the states of its children, keyed by their ids.
 */
class ExpandableRadioSavedState : View.BaseSavedState {

    var childrenStates: SparseArray<Parcelable>? = null

    constructor(superState: Parcelable?) : super(superState)

    private constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        childrenStates = source.readSparseArray(loader) as SparseArray<Parcelable>?
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        @Suppress("UNCHECKED_CAST")
        out.writeSparseArray(childrenStates as SparseArray<Any>?)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<ExpandableRadioSavedState> =
            object : Parcelable.ClassLoaderCreator<ExpandableRadioSavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader?) = ExpandableRadioSavedState(source, loader)
                override fun createFromParcel(source: Parcel) = ExpandableRadioSavedState(source, null)
                override fun newArray(size: Int) = arrayOfNulls<ExpandableRadioSavedState>(size)
            }
    }
}
