/*
 * Moves the map of values to pick from, under the key "values", between a typed object and a
 * navigation Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write the map as it is;
 * fromBundle and fromSavedStateHandle read it back and throw IllegalArgumentException when the key
 * is absent or holds null, so writers and readers must use the same key string.
 */
package com.ixtatia.mbappfamily.picker

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.HashMap

/**
 * The arguments of the search and pick screen (SearchAndPickFragment): the values to pick from by their keys,
 * required, in the form of the generated navigation arguments.
 */
data class SearchAndPickFragmentArgs(
    val values: HashMap<*, *>
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The cast always holds because java.util.HashMap is Serializable; writing the Bundle out
        // still needs every key and value in the map to be serializable.
        result.putSerializable("values", this.values as Serializable)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("values", this.values as Serializable)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchAndPickFragmentArgs {
            // Set before the read so that classes inside the map are resolved with this module's
            // class loader when the Bundle unpacks.
            bundle.classLoader = SearchAndPickFragmentArgs::class.java.classLoader
            val __values : HashMap<*, *>?
            if (bundle.containsKey("values")) {
                __values = bundle.get("values") as HashMap<*, *>?
                if (__values == null) {
                    throw IllegalArgumentException("Argument \"values\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"values\" is missing and does not have an android:defaultValue")
            }
            return SearchAndPickFragmentArgs(__values)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchAndPickFragmentArgs {
            val __values : HashMap<*, *>?
            if (savedStateHandle.contains("values")) {
                __values = savedStateHandle["values"]
                if (__values == null) {
                    throw IllegalArgumentException("Argument \"values\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"values\" is missing and does not have an android:defaultValue")
            }
            return SearchAndPickFragmentArgs(__values)
        }
    }
}
