/*
 * Converts the vehicle authorization screen's required DeviceLoginData to and from a Bundle and a
 * SavedStateHandle, always under "deviceLoginData". The writers store it through putParcelable or
 * set after a run-time test of its class. Because DeviceLoginData is Parcelable, that first branch
 * is the one taken. The readers check that the key exists and that the value is not null before
 * building the object. They throw IllegalArgumentException when either check fails and
 * UnsupportedOperationException for a type that is neither Parcelable nor Serializable. Writing
 * with toBundle and reading with fromBundle gives back an equal object, since the data class
 * compares by its one property.
 */
package com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixtatia.mbappfamily.devicelogin.model.DeviceLoginData
import java.io.Serializable

/**
 * The arguments of the vehicle authorization screen of the device login: the device's sign-in data,
 * required, in the form of the generated navigation arguments (the key the generic screen reads too).
 */
data class DeviceLoginVehicleAuthorizationFragmentArgs(
    val deviceLoginData: DeviceLoginData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins when a type is both; the readers never test which form was used, so
        // either form reads back the same way.
        if (Parcelable::class.java.isAssignableFrom(DeviceLoginData::class.java)) {
            result.putParcelable("deviceLoginData", this.deviceLoginData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceLoginData::class.java)) {
            result.putSerializable("deviceLoginData", this.deviceLoginData as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceLoginData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DeviceLoginData::class.java)) {
            result.set("deviceLoginData", this.deviceLoginData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceLoginData::class.java)) {
            result.set("deviceLoginData", this.deviceLoginData as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceLoginData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceLoginVehicleAuthorizationFragmentArgs {
            // The bundle may reach this point from another component; giving it this class's
            // loader lets the DeviceLoginData parcel be unmarshalled when get runs.
            bundle.classLoader = DeviceLoginVehicleAuthorizationFragmentArgs::class.java.classLoader
            val __deviceLoginData : DeviceLoginData?
            if (bundle.containsKey("deviceLoginData")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceLoginData::class.java) ||
                            Serializable::class.java.isAssignableFrom(DeviceLoginData::class.java)) {
                    // Casting to DeviceLoginData? lets a stored null through to the explicit
                    // check, while a value of the wrong type throws ClassCastException here.
                    __deviceLoginData = bundle.get("deviceLoginData") as DeviceLoginData?
                } else {
                    throw UnsupportedOperationException(DeviceLoginData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deviceLoginData == null) {
                    throw IllegalArgumentException("Argument \"deviceLoginData\" is marked as non-null but was passed a null value.")
                }
            } else {
                // With no default value, an absent key has no fallback and always stops the
                // screen's argument parsing.
                throw IllegalArgumentException("Required argument \"deviceLoginData\" is missing and does not have an android:defaultValue")
            }
            return DeviceLoginVehicleAuthorizationFragmentArgs(__deviceLoginData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviceLoginVehicleAuthorizationFragmentArgs {
            val __deviceLoginData : DeviceLoginData?
            if (savedStateHandle.contains("deviceLoginData")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceLoginData::class.java) ||
                            Serializable::class.java.isAssignableFrom(DeviceLoginData::class.java)) {
                    // SavedStateHandle holds the value as it was set, so the same key and type
                    // test as the Bundle path apply.
                    __deviceLoginData = savedStateHandle["deviceLoginData"]
                } else {
                    throw UnsupportedOperationException(DeviceLoginData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deviceLoginData == null) {
                    // The message matches fromBundle's apart from the trailing period, so both
                    // paths report the same null case.
                    throw IllegalArgumentException("Argument \"deviceLoginData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceLoginData\" is missing and does not have an android:defaultValue")
            }
            return DeviceLoginVehicleAuthorizationFragmentArgs(__deviceLoginData)
        }
    }
}
