/*
 * Moves the PIN screen's two required arguments, under the keys "pinCategory" and "startMode",
 * between a typed object and a navigation Bundle or a SavedStateHandle. The write methods store
 * pinCategory as Serializable and pick the stored form of startMode from the declared type of
 * AssignmentMode. The read methods check pinCategory first, then startMode, and throw
 * IllegalArgumentException for a missing key or a null value, and UnsupportedOperationException
 * when AssignmentMode is neither Parcelable nor Serializable.
 */
package com.ixtatia.mbappfamily.pin

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode

/**
 * The arguments of the user PIN screen (UserPinFragment): the PIN category and the assignment mode
 * it runs in, both required, in the form of the generated navigation arguments.
 */
data class UserPinFragmentArgs(
    val pinCategory: PinCategory,
    val startMode: AssignmentMode
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("pinCategory", this.pinCategory as Serializable)
        // The test is on the declared type, not the value, so every call takes the same branch;
        // Parcelable is tried first, so a type that is both is written as Parcelable, and an enum
        // that is only Serializable takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
            result.putParcelable("startMode", this.startMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
            result.putSerializable("startMode", this.startMode as Serializable)
        } else {
            throw UnsupportedOperationException(AssignmentMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Keeps the same branch order as toBundle, so startMode has the same stored form in a handle
     * as in a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("pinCategory", this.pinCategory as Serializable)
        if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
            result.set("startMode", this.startMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
            result.set("startMode", this.startMode as Serializable)
        } else {
            throw UnsupportedOperationException(AssignmentMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserPinFragmentArgs {
            // Set before any read so that the argument classes are resolved with this module's
            // class loader when the Bundle unpacks.
            bundle.classLoader = UserPinFragmentArgs::class.java.classLoader
            val __pinCategory : PinCategory?
            if (bundle.containsKey("pinCategory")) {
                __pinCategory = bundle.get("pinCategory") as PinCategory?
                if (__pinCategory == null) {
                    throw IllegalArgumentException("Argument \"pinCategory\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pinCategory\" is missing and does not have an android:defaultValue")
            }
            val __startMode : AssignmentMode?
            if (bundle.containsKey("startMode")) {
                // One get serves both stored forms, since Bundle.get returns the object whether it
                // was put as Parcelable or as Serializable; this test only rejects a type that
                // toBundle could not have written either.
                if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java) ||
                            Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
                    __startMode = bundle.get("startMode") as AssignmentMode?
                } else {
                    throw UnsupportedOperationException(AssignmentMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if(__startMode == null) {
                    throw IllegalArgumentException("Argument \"startMode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startMode\" is missing and does not have an android:defaultValue")
            }
            // Reaching this line means both keys were present and non-null; a bundle missing both
            // reports pinCategory, since it is checked first.
            return UserPinFragmentArgs(__pinCategory, __startMode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserPinFragmentArgs {
            val __pinCategory : PinCategory?
            if (savedStateHandle.contains("pinCategory")) {
                __pinCategory = savedStateHandle["pinCategory"]
                if (__pinCategory == null) {
                    throw IllegalArgumentException("Argument \"pinCategory\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pinCategory\" is missing and does not have an android:defaultValue")
            }
            val __startMode : AssignmentMode?
            if (savedStateHandle.contains("startMode")) {
                if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java) ||
                            Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
                    // The handle keeps the object itself, so the same read serves both forms; the
                    // type test mirrors the one in fromBundle.
                    __startMode = savedStateHandle["startMode"]
                } else {
                    throw UnsupportedOperationException(AssignmentMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if(__startMode == null) {
                    throw IllegalArgumentException("Argument \"startMode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startMode\" is missing and does not have an android:defaultValue")
            }
            return UserPinFragmentArgs(__pinCategory, __startMode)
        }
    }
}
