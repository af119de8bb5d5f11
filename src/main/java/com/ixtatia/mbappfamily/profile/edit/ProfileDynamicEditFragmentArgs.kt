/*
 * Packs and unpacks the edit screen's arguments. toBundle and toSavedStateHandle write the same
 * seven keys, and fromBundle reads them back. It rejects a missing user, locale option or edit
 * type, while the four texts may be absent. The key strings are the contract between writer and
 * reader, so renaming one on only one side breaks fromBundle.
 */
package com.ixtatia.mbappfamily.profile.edit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import java.io.Serializable
import mercedesbenz.feature.common.business.logic.LocaleOption
import mercedesbenz.feature.common.profile.edit.ProfileEditModeType

/**
 * The arguments of the dynamic profile edit screen (ProfileDynamicEditFragment): the user, the
 * locale option, the edit mode flattened into its texts and type, in the form of the generated
 * navigation arguments.
 */
data class ProfileDynamicEditFragmentArgs(
    val user: User,
    val localeOption: LocaleOption,
    val title: String? = null,
    val description: String? = null,
    val hint: String? = null,
    val buttonText: String? = null,
    val editType: ProfileEditModeType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("user", this.user)
        // LocaleOption and ProfileEditModeType are stored as Serializable. The cast throws
        // ClassCastException if a value does not implement it.
        result.putSerializable("localeOption", this.localeOption as Serializable)
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("hint", this.hint)
        result.putString("buttonText", this.buttonText)
        result.putSerializable("editType", this.editType as Serializable)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same keys as toBundle, so a reader of the handle finds each value under the
        // name the bundle uses.
        result.set("user", this.user)
        result.set("localeOption", this.localeOption as Serializable)
        result.set("title", this.title)
        result.set("description", this.description)
        result.set("hint", this.hint)
        result.set("buttonText", this.buttonText)
        result.set("editType", this.editType as Serializable)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ProfileDynamicEditFragmentArgs {
            // Set so the Parcelable User is unmarshalled with this class's loader.
            bundle.classLoader = ProfileDynamicEditFragmentArgs::class.java.classLoader
            val __user: User? = if (bundle.containsKey("user")) bundle.getParcelable("user") else
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            // A present key holding null fails with its own message, apart from a missing key.
            if (__user == null) {
                throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
            }
            // Unlike user, these two treat missing and null as one error. The deprecated
            // Bundle.get is why DEPRECATION is suppressed.
            val __localeOption = bundle.get("localeOption") as LocaleOption?
                ?: throw IllegalArgumentException("Required argument \"localeOption\" is missing or null.")
            val __editType = bundle.get("editType") as ProfileEditModeType?
                ?: throw IllegalArgumentException("Required argument \"editType\" is missing or null.")
            return ProfileDynamicEditFragmentArgs(
                __user,
                __localeOption,
                bundle.getString("title"),
                bundle.getString("description"),
                bundle.getString("hint"),
                bundle.getString("buttonText"),
                __editType
            )
        }
    }
}
