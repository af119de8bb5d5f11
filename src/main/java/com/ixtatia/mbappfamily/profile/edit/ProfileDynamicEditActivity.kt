/*
 * Runs the profile edit flow in one activity. The start intent carries the user, the edit mode and
 * whether verification may be dismissed. The edit fragment calls back through
 * ProfileDynamicEditActivityCallback. A picker request swaps the container to a
 * SearchAndPickFragment on the back stack, and the chosen item pops it and routes the value by
 * field type. A new identifier goes to VerificationActivity, whose OK result ends the activity
 * just like a direct save.
 */
package com.ixtatia.mbappfamily.profile.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityProfileDynamicEditBinding
import com.ixtatia.mbappfamily.picker.SearchAndPickCallback
import com.ixtatia.mbappfamily.picker.SearchAndPickFragment
import com.ixtatia.mbappfamily.profile.fields.ProfileField
import com.ixtatia.mbappfamily.profile.fields.ProfileSelectableValue
import com.ixtatia.mbappfamily.profile.verification.VerificationActivity
import com.ixtatia.mbappfamily.profile.verification.VerificationUser
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import mercedesbenz.feature.common.utils.extensions.getParcelableExtraSafe
import mercedesbenz.feature.common.utils.extensions.showOkayDialog

/**
 * Hosts [ProfileDynamicEditFragment] for the user and edit mode it is started with: shows its pickers
 * ([SearchAndPickFragment]) and the verification of a new e-mail address or phone number. The saved (or verified)
 * user is the result ([ARG_USER_UPDATED], RESULT_OK).
 */
class ProfileDynamicEditActivity : AppCompatActivity(), ProfileDynamicEditActivityCallback, SearchAndPickCallback {

    companion object {
        private const val ARG_USER = "arg.profile.edit.user"
        private const val ARG_EDIT_MODE = "arg.profile.edit.mode"
        private const val ARG_ALLOW_DISMISS = "arg.profile.edit.allow.dismiss"
        const val ARG_USER_UPDATED = "arg.profile.edit.user.updated"
        private const val ARG_VERIFIED_USER = "arg.verification.user.updated"

        /** [allowDismiss]: whether the verification of a new user name may be left without verifying it. */
        fun getStartIntent(context: Context, user: User, editMode: ProfileEditMode, allowDismiss: Boolean): Intent =
            Intent(context, ProfileDynamicEditActivity::class.java)
                .putExtra(ARG_USER, user)
                .putExtra(ARG_EDIT_MODE, editMode)
                .putExtra(ARG_ALLOW_DISMISS, allowDismiss)
    }

    private lateinit var binding: ActivityProfileDynamicEditBinding

    /**
     * Looked up on each access. While a picker fills the container, the cast yields null, so
     * callers must handle null.
     */
    private val fragment: ProfileDynamicEditFragment?
        get() = supportFragmentManager.findFragmentById(R.id.profile_edit_container) as? ProfileDynamicEditFragment

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    private val verificationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val user = result.data?.getParcelableExtraSafe(ARG_VERIFIED_USER, User::class.java)
        // A cancelled or dismissed verification, or a result without a user, leaves the form open.
        if (result.resultCode == Activity.RESULT_OK && user != null) onUserUpdated(user)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_dynamic_edit)
        // On recreation the fragment manager restores the fragment itself. Replacing it again
        // would discard the restored fragment and the values entered in it.
        if (savedInstanceState == null) {
            // Both extras are required: an intent not built by getStartIntent fails here with
            // IllegalArgumentException.
            val user = requireNotNull(intent.getParcelableExtraSafe(ARG_USER, User::class.java))
            val editMode = requireNotNull(intent.getParcelableExtraSafe(ARG_EDIT_MODE, ProfileEditMode::class.java))
            supportFragmentManager.beginTransaction()
                .replace(R.id.profile_edit_container, ProfileDynamicEditFragment.newInstance(user, editMode))
                .commit()
        }
    }

    override fun onUserUpdated(user: User) {
        // A direct save from the fragment and a verified identifier both end here.
        setResult(Activity.RESULT_OK, Intent().putExtra(ARG_USER_UPDATED, user))
        finish()
    }

    /** The field whose picker is open. */
    private var pickedField: ProfileField? = null

    override fun onShowValuePicker(options: ProfilePickerOptions) {
        // Held only in memory, so after recreation it is null and a later pick is not applied.
        pickedField = options.field
        supportFragmentManager.beginTransaction()
            .replace(R.id.profile_edit_container, SearchAndPickFragment.newInstance(options.values.associate { it.key to it.description }))
            .addToBackStack(null)
            .commit()
    }

    override fun onItemSelected(keyAndValue: Pair<String, String>) {
        // The pop must be immediate so the edit fragment is back in the container before
        // onValuePicked looks it up. A deferred pop would leave fragment null and drop the value.
        supportFragmentManager.popBackStackImmediate()
        pickedField?.let { onValuePicked(it, ProfileSelectableValue(keyAndValue.first, keyAndValue.second)) }
        pickedField = null
    }

    override fun onShowCountryDisabled() {
        showOkayDialog(getString(R.string.profile_country_change_not_possible))
    }

    override fun onShowVerificationScreen(email: VerificationUser) {
        // Dismissal counts as allowed when the start intent lacks the flag.
        verificationLauncher.launch(
            VerificationActivity.getStartIntent(this, email.subject, email.isMail, intent.getBooleanExtra(ARG_ALLOW_DISMISS, true))
        )
    }

    /** The fields whose pick changes the form go through the fragment; the others straight to its model. */
    private fun onValuePicked(field: ProfileField, value: ProfileSelectableValue) {
        val fragment = fragment ?: return
        // Example: a picked AddressCity with key k and description d calls addressCitySet(k, d).
        // Any other field is passed by its Java class to the view model, which finds the row by
        // that class.
        when (field) {
            is ProfileField.AddressState -> fragment.addressStateSet(value.key, value.description)
            is ProfileField.AddressProvince -> fragment.addressProvinceSet(value.key, value.description)
            is ProfileField.AddressCity -> fragment.addressCitySet(value.key, value.description)
            is ProfileField.AddressStreetType -> fragment.addressStreetTypeSet(value.key, value.description)
            is ProfileField.AddressLine2 -> fragment.addressLine2Set(value.key, value.description)
            is ProfileField.AddressLine3 -> fragment.addressLine3Set(value.key, value.description)
            else -> fragment.viewModel.onValuePicked(field.javaClass, value.key, value.description)
        }
    }
}
