/*
 * Shows a dialog with a title, a message, optional styled text and a checkbox, and hands the
 * checkbox state to whichever button is clicked. The nested Builder collects the texts and
 * buttons, and build writes the checkbox text and styled text into the fragment's arguments. When
 * the fragment is created, createViewModel reads those arguments back and passes them, together
 * with title and msg, to a view model factory. onInflateBelowMessage then binds the checkbox
 * layout to that view model, and onButtonClicked reads the checked state from it. If the arguments
 * are absent, the checkbox text falls back to empty and the styled text to null.
 */
package com.ixtatia.mycar.shared.popup.checkbox

import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mycar.core.ui.contract.BR
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.contract.databinding.ViewPartCheckboxDialogBinding
import com.ixtatia.ris.enterprise.shared.ui.dialog.checkbox.MBCheckBoxDialogViewModel
import com.ixtatia.ris.enterprise.shared.ui.dialog.checkbox.MBCheckBoxDialogViewModelFactory

class MBCheckboxDialogFragment : MBGenericDialogFragment<MBCheckBoxDialogViewModel>() {

    /**
     * Bundle keys that build writes and createViewModel reads, so the two sides must use the same
     * constants.
     */
    private companion object {
        const val ARG_CHECKBOX_TEXT = "arg.checkbox.dialog.checkboxtext"
        const val ARG_SPANNABLE_TEXT = "arg.checkbox.dialog.spannabletext"
    }

    override fun createViewModel(): MBCheckBoxDialogViewModel {
        // A missing bundle or key gives an empty checkbox text, while the styled text stays null.
        val checkBoxText = arguments?.getString(ARG_CHECKBOX_TEXT) ?: ""
        val spannableText = arguments?.getCharSequence(ARG_SPANNABLE_TEXT, null)
        val dialogViewModelFactory = MBCheckBoxDialogViewModelFactory(
            title, msg, checkBoxText, spannableText
        )
        // The provider is scoped to this fragment, so the factory is used only when no matching
        // view model exists yet for that scope.
        return ViewModelProvider(this, dialogViewModelFactory).get(MBCheckBoxDialogViewModel::class.java)
    }

    override fun onInflateBelowMessage(root: ViewGroup) {
        super.onInflateBelowMessage(root)
        val binding = DataBindingUtil.inflate<ViewPartCheckboxDialogBinding>(
            layoutInflater, R.layout.view_part_checkbox_dialog, root, true
        ).apply {
            // Making the fragment the lifecycle owner lets the binding react to observable values
            // of the view model.
            lifecycleOwner = this@MBCheckboxDialogFragment
            setVariable(BR.model, viewModel)
            // Each toggle is forwarded to the view model, which is where onButtonClicked later
            // reads the checked state.
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onCheckBoxClicked(isChecked)
            }
        }

        with(binding.txtContent) {
            // The styled text is assigned in code rather than through the binding; a null value
            // leaves the text view empty.
            text = viewModel.spannableText
        }
    }

    /**
     * The cast is unchecked because T is erased at runtime, so it holds only for buttons whose
     * action takes a Boolean, as Builder produces. All three purposes pass the same checked value,
     * possibly null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        when (button.purpose) {
            ClickablePurpose.POSITIVE -> {
                button.clickAction?.invoke(viewModel.checked.value as T)
            }
            ClickablePurpose.NEGATIVE -> {
                button.clickAction?.invoke(viewModel.checked.value as T)
            }
            ClickablePurpose.NEUTRAL -> {
                button.clickAction?.invoke(viewModel.checked.value as T)
            }
        }
    }

    internal class Builder : BaseDialogBuilder<Boolean, Boolean>() {
        private var checkboxText: String = ""
        private var spannableContent: SpannableStringBuilder? = null

        fun withTitle(title: String): Builder = apply {
            setTitle(title)
        }

        fun withMessage(message: String): Builder = apply {
            setMessage(message)
        }

        /**
         * Unlike the other setters this returns Unit, so it cannot be chained and must be called
         * as a separate statement.
         */
        fun withSpannableContent(spannableContent: SpannableStringBuilder) {
            this.spannableContent = spannableContent
        }

        fun withCheckboxText(checkboxText: String): Builder = apply {
            this.checkboxText = checkboxText
        }

        fun addNeutralButton(
            title: String,
            style: DialogButtonStyle = DialogButtonStyle.SECONDARY,
            dismissOnClick: Boolean = true,
            id: Int? = null,
            clickAction: ((isChecked: Boolean) -> Unit)? = null,
        ) = apply {
            // Neutral buttons go into a list, so several can be added, while positive and negative
            // buttons each go through a single setter.
            neutralButtons.add(
                TypedDialogButton(
                    title = title,
                    purpose = ClickablePurpose.NEUTRAL,
                    buttonStyle = style,
                    autoDismissDialog = dismissOnClick,
                    clickAction = clickAction,
                    id = id
                )
            )
        }

        fun withPositiveButton(
            title: String,
            id: Int?,
            clickAction: ((isChecked: Boolean) -> Unit)? = null
        ) = apply {
            // Positive buttons always use the primary style and always dismiss the dialog on
            // click.
            setPositiveButton(
                TypedDialogButton(
                    title = title,
                    purpose = ClickablePurpose.POSITIVE,
                    buttonStyle = DialogButtonStyle.PRIMARY,
                    autoDismissDialog = true,
                    clickAction = clickAction,
                    id = id
                )
            )
        }

        fun withNegativeButton(
            title: String,
            id: Int?,
            clickAction: ((isChecked: Boolean) -> Unit)? = null
        ) = apply {
            setNegativeButton(
                TypedDialogButton(
                    title = title,
                    purpose = ClickablePurpose.NEGATIVE,
                    buttonStyle = DialogButtonStyle.SECONDARY,
                    autoDismissDialog = true,
                    clickAction = clickAction,
                    id = id
                )
            )
        }

        fun build(): MBCheckboxDialogFragment {
            return MBCheckboxDialogFragment().also {
                applyBundleToFragment(it)
                // These puts use arguments?, so they take effect only if applyBundleToFragment has
                // given the fragment a bundle; otherwise both values are dropped.
                it.arguments?.putString(ARG_CHECKBOX_TEXT, checkboxText)
                it.arguments?.putCharSequence(ARG_SPANNABLE_TEXT, spannableContent)
                applyButtonsToFragment(it)
            }
        }
    }
}
