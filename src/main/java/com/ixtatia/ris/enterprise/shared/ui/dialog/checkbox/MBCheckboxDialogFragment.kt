/*
 * Shows a generic dialog with an extra checkbox part and passes the checkbox state to whichever
 * button is pressed. The Builder writes the title, message, buttons, checkbox text and optional
 * spannable content into the fragment's arguments, and createViewModel reads them back through a
 * factory. Once the part below the message is inflated, each checkbox toggle goes into the view
 * model's checked LiveData. onButtonClicked later hands the current value of checked to the
 * clicked button's action.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog.checkbox

import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mycar.core.ui.contract.BR
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.contract.databinding.ViewPartCheckboxDialogBinding
import com.ixtatia.ris.enterprise.shared.ui.textOrGone
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * A dialog with title, note, buttons and a line to check / uncheck
 *
 */
class MBCheckboxDialogFragment : MBGenericDialogFragment<MBCheckBoxDialogViewModel>() {

    /**
     * Builder.build writes these keys and createViewModel reads them, so both sides must use the
     * same keys.
     */
    private companion object {
        private const val ARG_CHECKBOX_TEXT = "arg.checkbox.dialog.checkboxtext"
        private const val ARG_SPANNABLE_TEXT = "arg.checkbox.dialog.spannabletext"
        val TAG: String = MBCheckboxDialogFragment::class.java.simpleName
    }

    /**
     * The factory is used only when this fragment has no view model yet, so after a configuration
     * change the retained instance comes back with its checked state. A missing checkbox text
     * becomes an empty string, while missing spannable text stays null.
     */
    override fun createViewModel(): MBCheckBoxDialogViewModel {
        return ViewModelProvider(
            this,
            MBCheckBoxDialogViewModelFactory(
                title = title,
                msg = msg,
                checkboxText = arguments?.getString(ARG_CHECKBOX_TEXT) ?: "",
                spannableText = arguments?.getCharSequence(ARG_SPANNABLE_TEXT, null)
            )
        ).get(MBCheckBoxDialogViewModel::class.java)
    }

    override fun onInflateBelowMessage(root: ViewGroup) {
        super.onInflateBelowMessage(root)

        // attachToRoot is true, so the inflated checkbox part is added to root here and needs no
        // separate add.
        val binding = DataBindingUtil.inflate<ViewPartCheckboxDialogBinding>(
            layoutInflater, R.layout.view_part_checkbox_dialog, root, true
        )
        // The binding needs a lifecycle owner to observe LiveData such as checked.
        binding.lifecycleOwner = this
        binding.setVariable(BR.model, viewModel)
        // Because the view model uses postValue, several quick toggles made before the main thread
        // runs may collapse into the last value.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onCheckBoxClicked(isChecked)
        }
        binding.txtContent.textOrGone(viewModel.spannableText)
    }

    /**
     * All three purposes pass the current checked value to the button's action. T is Boolean for
     * buttons made by Builder, so the cast holds for them, and a null clickAction does nothing
     * here.
     */
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        when (button.purpose) {
            ClickablePurpose.POSITIVE -> button.clickAction?.invoke(viewModel.checked.value as T)
            ClickablePurpose.NEGATIVE -> button.clickAction?.invoke(viewModel.checked.value as T)
            ClickablePurpose.NEUTRAL -> button.clickAction?.invoke(viewModel.checked.value as T)
        }
    }

    /**
     * Safe method for displaying the dialog.
     *
     * @param manager - fragment manager
     * @param tag - tag
     */
    fun saveShow(manager: FragmentManager, tag: String?) {
        // DialogFragment.show can throw, for example an IllegalStateException after the host has
        // saved its state. The error is logged instead of crashing the app.
        try {
            show(manager, tag)
        } catch (e: Exception) {
            MyStarLogger.e("not able to show Dialog: ", TAG, e)
        }
    }

    /**
     * Both type arguments are Boolean because every click action receives the checkbox state.
     */
    class Builder : BaseDialogBuilder<Boolean, Boolean>() {

        private var spannableContent: SpannableStringBuilder? = null
        private var checkboxText = ""

        fun withTitle(title: String?) = apply { this.setTitle(title) }
        fun withMessage(message: String?) = apply { this.setMessage(message) }
        fun withSpannableContent(spannableContent: SpannableStringBuilder) {
            this.spannableContent = spannableContent
        }

        fun withCheckboxText(checkboxText: String) = apply {
            this.checkboxText = checkboxText
        }

        /**
         * Neutral buttons are added to a list, so several can be added. Positive and negative
         * buttons go through single setters in the base builder.
         */
        fun addNeutralButton(
            title: String,
            style: DialogButtonStyle = DialogButtonStyle.SECONDARY,
            dismissOnClick: Boolean = true,
            id: Int? = null,
            clickAction: ((Boolean) -> Unit)? = null
        ) = apply {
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

        /**
         * Delegates with a null id. The id overload always uses PRIMARY style and dismisses the
         * dialog on click.
         */
        fun withPositiveButton(title: String, clickAction: ((Boolean) -> Unit)? = null) = apply {
            withPositiveButton(title, null, clickAction)
        }

        fun withPositiveButton(title: String, id: Int?, clickAction: ((Boolean) -> Unit)? = null) =
            apply {
                super.setPositiveButton(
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

        fun withNegativeButton(title: String, clickAction: ((Boolean) -> Unit)? = null) = apply {
            withNegativeButton(title, null, clickAction)
        }

        fun withNegativeButton(title: String, id: Int?, clickAction: ((Boolean) -> Unit)? = null) =
            apply {
                super.setNegativeButton(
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
            val f = MBCheckboxDialogFragment()
            // This call must run before the puts below, because they write into the arguments
            // bundle. If it leaves arguments null, the ?. calls skip both values, and
            // createViewModel then falls back to an empty checkbox text and null content.
            applyBundleToFragment(f)
            f.arguments?.putString(ARG_CHECKBOX_TEXT, checkboxText)
            f.arguments?.putCharSequence(ARG_SPANNABLE_TEXT, spannableContent)
            applyButtonsToFragment(f)
            return f
        }
    }
}
