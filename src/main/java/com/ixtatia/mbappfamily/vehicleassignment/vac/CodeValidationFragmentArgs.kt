/*
 * Carries the two navigation arguments of the code validation screen, a finOrVin string and an
 * AssignmentMode, and converts them to and from a Bundle or a SavedStateHandle. The writers store
 * the values under the keys "finOrVin" and "startMode", and the readers look up exactly those
 * keys, so the key strings must stay identical on both sides. Reading never supplies defaults: a
 * missing key or a null value throws IllegalArgumentException. AssignmentMode must be Parcelable
 * or Serializable, or every conversion throws UnsupportedOperationException.
 */
package com.ixtatia.mbappfamily.vehicleassignment.vac

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode

data class CodeValidationFragmentArgs(
    val finOrVin: String,
    val startMode: AssignmentMode
) : NavArgs {
    /**
     * Parcelable is checked before Serializable, so a type that implements both is written with
     * putParcelable. An enum type falls into the Serializable branch because every Kotlin enum
     * extends java.lang.Enum, which implements Serializable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("finOrVin", this.finOrVin)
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
     * Mirrors toBundle key for key, but writes into a new SavedStateHandle instead of a Bundle;
     * fromSavedStateHandle reads the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("finOrVin", this.finOrVin)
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
        fun fromBundle(bundle: Bundle): CodeValidationFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel this app's
            // Parcelable or Serializable classes, such as AssignmentMode, instead of relying on
            // the framework's default loader.
            bundle.classLoader = CodeValidationFragmentArgs::class.java.classLoader
            val __finOrVin : String?
            if (bundle.containsKey("finOrVin")) {
                __finOrVin = bundle.getString("finOrVin")
                // Absent and null are separate failures with different messages. For example, a
                // bundle that maps "finOrVin" to null passes the containsKey check and then fails
                // here.
                if (__finOrVin == null) {
                    throw IllegalArgumentException("Argument \"finOrVin\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"finOrVin\" is missing and does not have an android:defaultValue")
            }
            val __startMode : AssignmentMode?
            if (bundle.containsKey("startMode")) {
                if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java) ||
                            Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
                    // The untyped get returns whatever object is stored under the key. The cast
                    // accepts it only if it is an AssignmentMode or null; any other stored type
                    // throws ClassCastException here.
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
            // This line is reached only after both values have passed their checks, so the
            // smart-cast non-null values fit the non-null constructor parameters.
            return CodeValidationFragmentArgs(__finOrVin, __startMode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CodeValidationFragmentArgs {
            // Unlike fromBundle, this method has no class-loader step, because SavedStateHandle
            // keeps its values in an in-memory map and returns them as objects.
            val __finOrVin : String?
            if (savedStateHandle.contains("finOrVin")) {
                __finOrVin = savedStateHandle["finOrVin"]
                if (__finOrVin == null) {
                    throw IllegalArgumentException("Argument \"finOrVin\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"finOrVin\" is missing and does not have an android:defaultValue")
            }
            val __startMode : AssignmentMode?
            if (savedStateHandle.contains("startMode")) {
                if (Parcelable::class.java.isAssignableFrom(AssignmentMode::class.java) ||
                            Serializable::class.java.isAssignableFrom(AssignmentMode::class.java)) {
                    // The indexed get takes its type, AssignmentMode?, from the declared variable,
                    // so no explicit cast appears here.
                    __startMode = savedStateHandle["startMode"]
                } else {
                    throw UnsupportedOperationException(AssignmentMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected the same way as in fromBundle, so both
                // readers return only fully non-null arguments.
                if(__startMode == null) {
                    throw IllegalArgumentException("Argument \"startMode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startMode\" is missing and does not have an android:defaultValue")
            }
            return CodeValidationFragmentArgs(__finOrVin, __startMode)
        }
    }
}
