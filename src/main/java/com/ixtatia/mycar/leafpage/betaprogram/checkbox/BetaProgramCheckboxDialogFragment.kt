/*
 * Shows a generic dialog with a spannable text and an optional checkbox below its message, and
 * hands the checkbox state to the clicked button's action. The Builder collects the title,
 * message, buttons and the two extra texts, and writes those texts into the fragment arguments
 * under the companion keys. createViewModel reads the arguments back through the factory.
 * onInflateBelowMessage binds them to the inflated layout and routes checkbox changes into the
 * view model, and onButtonClicked reads the view model's checked value.
 */
package com.ixtatia.mycar.leafpage.betaprogram.checkbox

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mycar.app.leafpages.databinding.DialogBetaProgramCheckboxContentBinding
import com.ixtatia.ris.enterprise.shared.ui.textOrGone

/**
 * This dialogFragment shows a dialog with a checkbox and a spannable text view.
 */
open class BetaProgramCheckboxDialogFragment :
    MBGenericDialogFragment<BetaProgramCheckBoxDialogViewModel>() {

    /**
     * Creates the [BetaProgramCheckBoxDialogViewModel] from the title, the message
     * and the checkbox and spannable texts in the arguments.
     */
    override fun createViewModel(): BetaProgramCheckBoxDialogViewModel {
        // A missing argument becomes an empty string, which later hides the checkbox and its
        // divider.
        val text = arguments?.getString(ARG_CHECKBOX_TEXT) ?: ""
        // Scoped to this fragment, so the factory only runs when the fragment's store holds no
        // such view model yet; an existing one keeps its checked state.
        return ViewModelProvider(this,
                                 BetaProgramCheckBoxDialogViewModelFactory(title.orEmpty(),
                                                                           msg ?: "",
                                                                           text,
                                                                           arguments?.getCharSequence(
                                                                               ARG_SPANNABLE_TEXT,
                                                                               null)
                                 )).get(BetaProgramCheckBoxDialogViewModel::class.java)
    }

    /**
     * Set in onInflateBelowMessage; reading it before then throws.
     */
    lateinit var checkboxBinding: DialogBetaProgramCheckboxContentBinding

    /**
     * Inflates the dialog_beta_program_checkbox_content layout
     */
    override fun onInflateBelowMessage(root: ViewGroup) {
        super.onInflateBelowMessage(root)
        // The inflated content is attached into root directly.
        checkboxBinding = DialogBetaProgramCheckboxContentBinding.inflate(layoutInflater,
                                                                          root,
                                                                          true)
        // A blank text, such as "" or "  ", hides both the divider and the checkbox, while the
        // spannable text is shown or hidden on its own.
        val isGone = viewModel.checkboxText.isBlank()
        checkboxBinding.txtContent.textOrGone(viewModel.spannableText)
        checkboxBinding.dividerBody.visibility = if (isGone) View.GONE else View.VISIBLE
        checkboxBinding.checkbox.visibility = if (isGone) View.GONE else View.VISIBLE
        checkboxBinding.checkbox.text = viewModel.checkboxText
        // Attached after the text is set; each toggle then tracks an event and posts the new state
        // to the view model.
        checkboxBinding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onCheckBoxClicked(isChecked)
        }
    }

    /**
     * Passes the checkbox state to the click action of the clicked button
     */
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        // All three purposes do the same: pass the last checked value, false until toggled, to the
        // button's action if it has one. The Builder types its buttons as Boolean, so the erased
        // cast to T holds for them.
        when (button.purpose) {
            ClickablePurpose.POSITIVE -> {
                @Suppress("UNCHECKED_CAST")
                button.clickAction?.invoke(viewModel.checked.value as T)
            }
            ClickablePurpose.NEGATIVE -> {
                @Suppress("UNCHECKED_CAST")
                button.clickAction?.invoke(viewModel.checked.value as T)
            }
            ClickablePurpose.NEUTRAL -> {
                @Suppress("UNCHECKED_CAST")
                button.clickAction?.invoke(viewModel.checked.value as T)
            }
        }
    }

    /**
     * A [MBGenericDialogFragment.BaseDialogBuilder] instance that keeps the dialog's title, message,
     * checkbox text, spannable content and buttons.
     */
    class Builder : MBGenericDialogFragment.BaseDialogBuilder<Boolean, Boolean>() {

        /**
         * Empty by default, so the checkbox stays hidden unless withCheckboxText is called.
         */
        private var checkboxText: String = ""

        /**
         * Null unless set, in which case createViewModel gets null for the spannable text.
         */
        private var spannableContent: SpannableStringBuilder? = null

        fun withTitle(title: String?): Builder {
            super.setTitle(title)
            return this
        }

        fun withMessage(message: String?): Builder {
            super.setMessage(message)
            return this
        }

        fun withSpannableContent(spannableContent: SpannableStringBuilder) {
            this.spannableContent = spannableContent
        }

        fun withCheckboxText(checkboxText: String): Builder {
            this.checkboxText = checkboxText
            return this
        }

        /**
         * Each call appends another button to neutralButtons; it is secondary and dismisses the
         * dialog unless the caller says otherwise.
         */
        fun addNeutralButton(title: String,
                             style: DialogButtonStyle = DialogButtonStyle.SECONDARY,
                             dismissOnClick: Boolean = true,
                             id: Int? = null,
                             clickAction: ((Boolean) -> Unit)? = null): Builder {

            super.neutralButtons.add(TypedDialogButton(title = title,
                                                            purpose = ClickablePurpose.NEUTRAL,
                                                            buttonStyle = style,
                                                            id = id,
                                                            clickAction = clickAction,
                                                            autoDismissDialog = dismissOnClick))
            return this
        }

        fun withPositiveButton(title: String,
                               clickAction: ((Boolean) -> Unit)? = null): Builder {
            // Delegates to the overload below with no id.
            withPositiveButton(title, null, clickAction)
            return this
        }

        fun withPositiveButton(title: String,
                               id: Int?,
                               clickAction: ((Boolean) -> Unit)? = null): Builder {
            // Positive buttons are always primary and always dismiss the dialog.
            super.setPositiveButton(TypedDialogButton(title = title,
                                                      purpose = ClickablePurpose.POSITIVE,
                                                      buttonStyle = DialogButtonStyle.PRIMARY,
                                                      autoDismissDialog = true,
                                                      clickAction = clickAction,
                                                      id = id))
            return this
        }

        fun withNegativeButton(title: String,
                               clickAction: ((Boolean) -> Unit)? = null): Builder {
            // Delegates to the overload below with a null id.
            withNegativeButton(title, null, clickAction)
            return this
        }

        fun withNegativeButton(title: String,
                               id: Int?,
                               clickAction: ((Boolean) -> Unit)? = null): Builder {
            // Negative buttons are always secondary and always dismiss the dialog.
            super.setNegativeButton(TypedDialogButton(title = title,
                                                      purpose = ClickablePurpose.NEGATIVE,
                                                      buttonStyle = DialogButtonStyle.SECONDARY,
                                                      autoDismissDialog = true,
                                                      clickAction = clickAction,
                                                      id = id))
            return this
        }

        /**
         * applyBundleToFragment runs first so that the two extra keys land in the bundle it
         * leaves; the ?. calls write nothing if the fragment has no arguments. Buttons are applied
         * last.
         */
        fun build(): BetaProgramCheckboxDialogFragment {
            val dialog = BetaProgramCheckboxDialogFragment()
            applyBundleToFragment(dialog)
            dialog.arguments?.putString(ARG_CHECKBOX_TEXT, checkboxText)
            dialog.arguments?.putCharSequence(ARG_SPANNABLE_TEXT, spannableContent)
            applyButtonsToFragment(dialog)
            return dialog
        }
    }

    companion object {
        /**
         * The Builder writes these keys and createViewModel reads them, so both sides must use the
         * same constants.
         */
        const val ARG_CHECKBOX_TEXT = "arg.checkbox.dialog.checkboxtext"
        const val ARG_SPANNABLE_TEXT = "arg.checkbox.dialog.spannabletext"
    }
}
