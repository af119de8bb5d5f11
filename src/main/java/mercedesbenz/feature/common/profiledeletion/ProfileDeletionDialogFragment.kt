package mercedesbenz.feature.common.profiledeletion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.livedata.observeAsState
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

import mercedesbenz.feature.common.BR
import mercedesbenz.feature.common.R
import mercedesbenz.feature.common.databinding.DialogProfileDeletionBinding

/**
 * A dialog that runs its positive action only after the user entered one of the given user ids.
 */
class ProfileDeletionDialogFragment : MBGenericDialogFragment<ProfileDeletionDialogViewModel>() {

    /**
     * Set only in onInflateBelowMessage when an activity is attached; reading it earlier, or after
     * a null activity, throws UninitializedPropertyAccessException.
     */
    lateinit var layoutBinding: DialogProfileDeletionBinding

    /**
     * Bundle keys: build writes the hint and user ids, and createViewModel reads all four from the
     * same arguments.
     */
    companion object {
        const val ARG_TITLE: String = "arg.dialog.title"
        const val ARG_MESSAGE: String = "arg.dialog.message"
        const val ARGUMENT_HINT: String = "arg.dialog.hint"
        const val ARGUMENT_USER_IDS: String = "arg.user.ids"
    }

    /**
     * A builder to create a [ProfileDeletionDialogFragment] and return it.
     */
    class Builder :
        MBGenericDialogFragment.BaseDialogBuilder<Unit, Unit>() {

        private var hint: String? = null
        private var userIds: List<String>? = null

        fun withUserIds(userIds: List<String>): Builder = apply {
            this.userIds = userIds
        }

        /**
         * Set the title of the dialog.
         *
         * @param title The title of the dialog.
         */
        fun withTitle(title: String?): Builder = apply { setTitle(title) }

        /**
         * Set the message of the dialog.
         *
         * @param message Message of the dialog.
         */
        fun withMessage(message: CharSequence?): Builder = apply { setMessage(message) }

        /**
         * Set the hint of the dialog.
         *
         * @param hint Hint of the dialog.
         */
        fun withHint(hint: String?): Builder = apply {
            this.hint = hint
        }

        /**
         * Set the positive button of the dialog.
         *
         * @param title The title of the button.
         */
        fun withPositiveButton(
            title: String,
            clickAction: (
                (Unit) -> Unit
            )? = null
        ): Builder = apply {
            // The positive button does not dismiss the dialog by itself, so a non-matching input
            // keeps the dialog open; onButtonClicked runs the action only after validation passes.
            setPositiveButton(
                TypedDialogButton(
                    title = title,
                    purpose = ClickablePurpose.POSITIVE,
                    buttonStyle = DialogButtonStyle.PRIMARY_RED,
                    autoDismissDialog = false,
                    clickAction = clickAction,
                    _isRightToLeft = true
                )
            )
        }

        /**
         * Set the negative button of the dialog.
         *
         * @param title The title of the button.
         */
        fun withNegativeButton(
            title: String
        ): Builder = apply {
            // The negative button dismisses the dialog without any validation.
            setNegativeButton(
                TypedDialogButton(
                    title = title,
                    purpose = ClickablePurpose.NEGATIVE,
                    buttonStyle = DialogButtonStyle.SECONDARY,
                    clickAction = null,
                    autoDismissDialog = true,
                    _isRightToLeft = true
                )
            )
        }

        /**
         * Builds the dialog.
         * @return Created [ProfileDeletionDialogFragment] dialog.
         */
        fun build(): ProfileDeletionDialogFragment {
            setOrientation(orientation = DialogButtonOrientation.HORIZONTAL)
            val mDialog = ProfileDeletionDialogFragment()
            applyBundleToFragment(mDialog)
            applyButtonsToFragment(mDialog)

            // This must come after applyBundleToFragment; if arguments are still null, the hint
            // and user ids are silently dropped.
            mDialog.arguments?.putString(ARGUMENT_HINT, hint)
            // Copied into an ArrayList because putStringArrayList requires one. Without ids, the
            // view model gets null and no input can ever be valid.
            this.userIds?.also { userIdList ->
                mDialog.arguments?.putStringArrayList(ARGUMENT_USER_IDS, ArrayList(userIdList))
            }
            return mDialog
        }
    }

    override fun createViewModel(): ProfileDeletionDialogViewModel {
        val viewModelFactory = ProfileDeletionDialogViewModelFactory(
            arguments?.getString(ARG_TITLE),
            arguments?.getCharSequence(ARG_MESSAGE),
            arguments?.getString(ARGUMENT_HINT),
            arguments?.getStringArrayList(ARGUMENT_USER_IDS)
        )
        // Scoped to this fragment, so the factory only runs when no view model exists yet; an
        // existing one survives configuration changes.
        return ViewModelProvider(this, viewModelFactory).get(
            ProfileDeletionDialogViewModel::class.java
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on layoutBinding already being inflated by onInflateBelowMessage.
        layoutBinding.emailInputEditText.setContent {
            val textInput =
                viewModel.textInput.observeAsState(initial = "")
            val hasInvalidEmail =
                viewModel.hasError.observeAsState(initial = false)
            val dialogHint = viewModel.dialogHint
            MBUiDesignTheme {
                com.mercedesbenz.feature.common.presentation.common.compose.EditEmailInputField(
                    label = dialogHint,
                    placeholder = null,
                    enabled = true,
                    maxLines = 1,
                    value = textInput.value ?: "",
                    onNext = {
                        viewModel.onHasEnteredValidText()
                    },
                    isError = hasInvalidEmail.value,
                    onTextChanged = { text ->
                        viewModel.textInput.value = text
                        viewModel.onResetEnteredTextErrorState()
                    },
                    onTextFieldFocusChanged = {
                        viewModel.onResetEnteredTextErrorState()
                    }
                )
            }
        }
    }

    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        when (button.purpose) {
            // If user clicks on Okay/Positive, if the text is wrong, no error is thrown but user is
            // forced to enter correct value.
            ClickablePurpose.POSITIVE -> {
                // Focus is cleared before validating, so a focus-change reset cannot wipe the
                // error set by the check below.
                layoutBinding.emailInputEditText.clearFocus()
                if (viewModel.onHasEnteredValidText()) {
                    // The unchecked cast holds because the Builder types its buttons with Unit.
                    button.clickAction?.invoke(Unit as T)
                }
            }
            // For other buttons
            else -> {
                // Other buttons run their action without any input check.
                button.clickAction?.invoke(Unit as T)
            }
        }
    }

    override fun onInflateBelowMessage(root: ViewGroup) {
        super.onInflateBelowMessage(root)
        // Without an activity, nothing is inflated and layoutBinding stays uninitialised.
        activity?.let {
            // inflate the input layout and add it to the root view group
            layoutBinding = DataBindingUtil.inflate(
                LayoutInflater.from(it),
                R.layout.dialog_profile_deletion,
                null,
                false
            )
            // Needed so the LiveData bound in the layout updates with this fragment's lifecycle.
            layoutBinding.lifecycleOwner = this
            layoutBinding.setVariable(BR.model, viewModel)
            // Inflated without a parent, so it has to be added here by hand.
            root.addView(layoutBinding.root)
        }
    }
}
