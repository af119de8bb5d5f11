/*
 * Shows a user's body height in the unit from their length preference, styles it differently when
 * no height is set, and confirms a successful save with a dialog. The activity reads a User from
 * its start intent and builds the view model with that user's length unit. Once the content
 * binding exists, it observes height, save and error streams. A saved event opens a tagged dialog
 * whose OK button sets RESULT_OK with the saved user. After recreation, restoreDialog rebuilds
 * that dialog from the event's last content.
 */
package com.ixtatia.mbappfamily.profile.bodyheight

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityBodyHeightBinding
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbuikit.R as MBDrawableR
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.interoperability.utils.extensions.getThemeColor
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBTextFontStyle
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.utils.extensions.getParcelableExtraSafe
import mercedesbenz.feature.common.utils.extensions.simpleTextObserver
import mercedesbenz.feature.common.utils.extensions.toLocaleLiteral
import mercedesbenz.feature.legal.legal.LegalActivity

class BodyHeightActivity : MBToolbarActivity<ActivityBodyHeightBinding, BodyHeightViewModel>(),
    DialogRestorer {

    companion object {
        const val ARG_USER = "arg.body.height.user"
        private const val DIALOG_TAG_SAVED = "dialog.tag.saved"

        /**
         * createViewModel requires the User stored under ARG_USER, so starting the activity
         * without this intent makes it throw.
         */
        fun getStartIntent(context: Context, user: User) =
            Intent(context, BodyHeightActivity::class.java).apply {
                putExtra(ARG_USER, user)
            }
    }

    override fun getToolbarTitle(): String = getString(R.string.profile_body_height_title)
    override fun createViewModel(): BodyHeightViewModel {
        // requireNotNull throws IllegalArgumentException when the extra is missing or cannot be
        // read as a User.
        val user = requireNotNull(intent.getParcelableExtraSafe(ARG_USER, User::class.java))
        val factory =
            BodyHeightViewModelFactory(this, user.unitPreferences.unitOfLength)
        // ViewModelProvider reuses an existing instance across configuration changes, so the
        // factory and its unit only matter on first creation.
        return ViewModelProvider(this, factory)[BodyHeightViewModel::class.java]
    }

    override fun getContentLayoutRes(): Int = R.layout.activity_body_height
    override fun getContentModelId(): Int = BR.model

    override fun getInitialStartButtonType(): MBToolbarActivity.ButtonType = MBToolbarActivity.ButtonType.BACK

    override fun getInitialEndButtonIconRes(): Int? = MBDrawableR.drawable.ic_legal_toolbar

    override fun onEndButtonClicked() {
        LegalActivity.start(this)
    }

    override fun onContentBindingCreated(binding: ActivityBodyHeightBinding) {
        super.onContentBindingCreated(binding)
        with(viewModel) {

            // Each emission sets the text, colour and weight together, so a height that goes back
            // to null also gets the normal styling again.
            currentHeight.observe(this@BodyHeightActivity, Observer { bodyHeight ->
                binding.tvValue.text = createBodyHeightValueString(bodyHeight)
                if (bodyHeight.height != null) { // style value depending on not null or set
                    binding.tvValue.setTextColor(getThemeColor(R.attr.mbTextAccentPrimaryColor))
                    binding.tvValue.textStyle = MBTextFontStyle.Bold
                } else {
                    binding.tvValue.setTextColor(getColor(R.color.text_secondary))
                    binding.tvValue.textStyle = MBTextFontStyle.Normal
                }
            })
            savedEvent.observe(this@BodyHeightActivity, onSavedEvent())

            errorEvent.observe(this@BodyHeightActivity, onErrorEvent())
        }
    }

    override fun restoreDialog(dialogTag: String): Boolean =
        when (dialogTag) {
            DIALOG_TAG_SAVED -> {
                // This reads the latest saved event's content directly instead of going through
                // the LiveEventObserver used for live events.
                viewModel.savedEvent.value?.peekContent()?.let {
                    showSavedDialog(it)
                }
                // True is returned for the saved tag even when there is no event value and no
                // dialog is shown; any other tag returns false.
                true
            }
            else -> false
        }

    /**
     * Both branches pass their value into the same unit-specific format string. For example, 180
     * in CM puts the locale literal of 180 into the cm string, while a null height puts the
     * placeholder text there instead.
     */
    private fun createBodyHeightValueString(bodyHeight: BodyHeightViewModel.BodyHeight): String {
        return if (bodyHeight.height != null) {
            // As an expression, this when must cover every LengthUnit value, so adding a unit
            // makes it fail to compile until a branch is added.
            when (bodyHeight.unit) {
                UnitPreferences.LengthUnit.CM -> {
                    getString(R.string.profile_bodyheight_unit_cm, bodyHeight.height.toLocaleLiteral())
                }
                UnitPreferences.LengthUnit.INCH -> {
                    getString(R.string.profile_bodyheight_unit_in, bodyHeight.height.toLocaleLiteral())
                }
            }
        } else {
            when (bodyHeight.unit) {
                UnitPreferences.LengthUnit.CM -> {
                    getString(
                        R.string.profile_bodyheight_unit_cm,
                        getString(R.string.profile_body_height_no_value_placeholder)
                    )
                }
                UnitPreferences.LengthUnit.INCH -> {
                    getString(
                        R.string.profile_bodyheight_unit_in,
                        getString(R.string.profile_body_height_no_value_placeholder)
                    )
                }
            }
        }
    }

    private fun onSavedEvent(): LiveEventObserver<User> =
        LiveEventObserver { user -> showSavedDialog(user) }

    /**
     * The dialog is shown under DIALOG_TAG_SAVED so that restoreDialog can recognise it after
     * recreation.
     */
    private fun showSavedDialog(user: User) {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.general_hint))
            .withMessage(getString(R.string.profile_save_success))
            .withPositiveButton(getString(R.string.general_ok)) {
                // The result is set only when OK is pressed. The intent carries the user from the
                // save event under ARG_USER, the same key the caller used to start this activity.
                val intent = Intent()
                intent.putExtra(ARG_USER, user)
                setResult(Activity.RESULT_OK, intent)
            }
            .build()
            .show(supportFragmentManager, DIALOG_TAG_SAVED)
    }

    private fun onErrorEvent(): LiveEventObserver<String> = simpleTextObserver()
}
