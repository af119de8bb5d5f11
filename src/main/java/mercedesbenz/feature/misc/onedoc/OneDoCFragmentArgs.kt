/*
 * Writes the single URL argument to a Bundle or SavedStateHandle under the key "linkoutUrl" and
 * reads it back with fromBundle. fromBundle throws IllegalArgumentException when the key is absent
 * or maps to null, so a built instance always carries a URL.
 */
package mercedesbenz.feature.misc.onedoc

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The OneDoC page's argument (navigation args, in the form of their generated siblings): the URL it shows, required.
 */
data class OneDoCFragmentArgs(
    val linkoutUrl: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("linkoutUrl", this.linkoutUrl)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("linkoutUrl", this.linkoutUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OneDoCFragmentArgs {
            // The class loader is set before reading, so the bundle can unparcel its contents with
            // this module's classes.
            bundle.classLoader = OneDoCFragmentArgs::class.java.classLoader
            val __linkoutUrl : String?
            if (bundle.containsKey("linkoutUrl")) {
                __linkoutUrl = bundle.getString("linkoutUrl")
                // A key that is present but holds null fails here, while an absent key fails in
                // the else branch below.
                if (__linkoutUrl == null) {
                    throw IllegalArgumentException("Argument \"linkoutUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"linkoutUrl\" is missing and does not have an android:defaultValue")
            }
            return OneDoCFragmentArgs(__linkoutUrl)
        }
    }
}
