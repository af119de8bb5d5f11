/*
 * Carries the success screen's required UserAuthVariation into and out of a Bundle and a
 * SavedStateHandle under the key "variation". The two writers choose putParcelable or
 * putSerializable by testing the class at run time. The two readers accept either form, check that
 * the value is present and non-null, and build the args object. A type that is neither Parcelable
 * nor Serializable makes every method throw UnsupportedOperationException. A missing or null value
 * makes both readers throw IllegalArgumentException.
 */
package com.ixtatia.mbappfamily.devicelogin.success

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixtatia.mbmobilesdk.interactor.devicelogin.model.UserAuthVariation
import java.io.Serializable

/**
 * The arguments of the device login success screen: the kind of device that was authorized, required,
 * in the form of the generated navigation arguments.
 */
data class DeviceLoginSuccessFragmentArgs(
    val variation: UserAuthVariation
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserAuthVariation::class.java)) {
            result.putParcelable("variation", this.variation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserAuthVariation::class.java)) {
            result.putSerializable("variation", this.variation as Serializable)
        } else {
            throw UnsupportedOperationException(UserAuthVariation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UserAuthVariation::class.java)) {
            result.set("variation", this.variation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserAuthVariation::class.java)) {
            result.set("variation", this.variation as Serializable)
        } else {
            throw UnsupportedOperationException(UserAuthVariation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceLoginSuccessFragmentArgs {
            // Setting the class loader lets a parcelled variation be rebuilt with the app's
            // classes when get unmarshals the bundle.
            bundle.classLoader = DeviceLoginSuccessFragmentArgs::class.java.classLoader
            val __variation : UserAuthVariation?
            if (bundle.containsKey("variation")) {
                if (Parcelable::class.java.isAssignableFrom(UserAuthVariation::class.java) ||
                            Serializable::class.java.isAssignableFrom(UserAuthVariation::class.java)) {
                    // Casting to the nullable type lets a stored null reach the explicit check
                    // below instead of failing here with a less clear error.
                    __variation = bundle.get("variation") as UserAuthVariation?
                } else {
                    throw UnsupportedOperationException(UserAuthVariation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__variation == null) {
                    throw IllegalArgumentException("Argument \"variation\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists for this argument, so leaving the key out is always an error
                // rather than a fallback value.
                throw IllegalArgumentException("Required argument \"variation\" is missing and does not have an android:defaultValue")
            }
            return DeviceLoginSuccessFragmentArgs(__variation)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviceLoginSuccessFragmentArgs {
            val __variation : UserAuthVariation?
            if (savedStateHandle.contains("variation")) {
                // Only the class is tested here; the stored value is not looked at until it is
                // read into the variable.
                if (Parcelable::class.java.isAssignableFrom(UserAuthVariation::class.java) ||
                            Serializable::class.java.isAssignableFrom(UserAuthVariation::class.java)) {
                    __variation = savedStateHandle["variation"]
                } else {
                    throw UnsupportedOperationException(UserAuthVariation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__variation == null) {
                    // A null is refused because the args constructor takes a non-null
                    // UserAuthVariation.
                    throw IllegalArgumentException("Argument \"variation\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"variation\" is missing and does not have an android:defaultValue")
            }
            return DeviceLoginSuccessFragmentArgs(__variation)
        }
    }
}
