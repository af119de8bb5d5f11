/*
 * Shows an error dialog whose view model is built from the fragment's title and message. Above the
 * message it inflates an extra section that is bound to the same view model and has an icon tinted
 * with the warning colour. Clicks on positive, negative and neutral buttons all run the button's
 * action with Unit. The nested Builder collects title, message, button orientation and buttons.
 * build() then creates the fragment and applies the bundle and buttons to it.
 */
package com.branovex.mbuidesignkit.interoperability.components.dialogfragments

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.branovex.mbuidesignkit.BR
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.components.dialogs.ClickablePurpose
import com.branovex.mbuidesignkit.components.dialogs.DialogButtonStyle
import com.branovex.mbuidesignkit.databinding.ViewPartErrorDialogV2Binding
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.buttons.DialogButtonOrientation
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.buttons.DialogClickable
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.buttons.TypedDialogButton
import com.branovex.mbuidesignkit.interoperability.components.viewmodels.MBErrorDialogViewModel
import com.branovex.mbuidesignkit.interoperability.components.viewmodels.MBErrorDialogViewModelFactory

class MBErrorDialogFragment : MBGenericDialogFragment<MBErrorDialogViewModel>() {

    /**
     * ViewModelProvider scopes the model to this fragment. The factory is only used when no
     * instance exists yet, so the title and message are read once per model lifetime.
     */
    override fun createViewModel(): MBErrorDialogViewModel {
        val viewModelFactory = MBErrorDialogViewModelFactory(getTitle(), getMsg())
        return ViewModelProvider(this, viewModelFactory)[MBErrorDialogViewModel::class.java]
    }

    /**
     * The section is inflated with attachToParent true, so it is added to root directly without a
     * separate addView.
     */
    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        val binding = DataBindingUtil.inflate<ViewPartErrorDialogV2Binding>(
            layoutInflater, R.layout.view_part_error_dialog_v2, root, true
        )
        binding.run {
            // Uses the fragment itself as the lifecycle owner, the same owner
            // provideLifecycleOwner supplies for the main binding.
            lifecycleOwner = this@MBErrorDialogFragment
            // Binds the same viewModel instance as the main layout, so both parts show the same
            // title and message state.
            setVariable(BR.model, viewModel)
            ivDialogErrorIcon.setColorFilter(ContextCompat.getColor(root.context, R.color.status_warning))
        }
    }

    /**
     * Every purpose is handled the same way: the action is invoked with Unit cast to T, and a null
     * clickAction makes the click do nothing here. The cast is unchecked because the Builder
     * declares its buttons with Unit as their type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        when (button.purpose) {
            ClickablePurpose.POSITIVE -> button.clickAction?.invoke(Unit as T)
            ClickablePurpose.NEGATIVE -> button.clickAction?.invoke(Unit as T)
            ClickablePurpose.NEUTRAL -> button.clickAction?.invoke(Unit as T)
        }
    }

    /**
     * Both type arguments are Unit because the buttons carry no value; their actions use Unit as
     * the receiver.
     */
    class Builder : BaseDialogBuilder<Unit, Unit>() {

        fun withTitle(title: String?): Builder = also {
            setTitle(title)
        }

        fun withMessage(message: String?): Builder = also {
            setMessage(message)
        }

        fun withOrientation(orientation: DialogButtonOrientation): Builder = also {
            setOrientation(orientation)
        }

        /**
         * Defaults to the SECONDARY style and R.id.neutral_button, and each call adds one more
         * neutral button.
         */
        fun addNeutralButton(
            title: String,
            style: DialogButtonStyle = DialogButtonStyle.SECONDARY,
            buttonId: Int = R.id.neutral_button,
            clickAction: (Unit.() -> Unit)? = null,
        ): Builder = neutralButton(
            title, buttonId, style, clickAction
        )

        fun withPositiveButton(
            title: String,
            style: DialogButtonStyle = DialogButtonStyle.PRIMARY,
            buttonId: Int = R.id.positive_button,
            clickAction: (Unit.() -> Unit)? = null,
        ): Builder = addPositiveButton(
            title, buttonId, style, clickAction
        )

        fun withNegativeButton(
            title: String,
            style: DialogButtonStyle = DialogButtonStyle.SECONDARY,
            buttonId: Int = R.id.negative_button,
            clickAction: (Unit.() -> Unit)? = null,
        ): Builder = addNegativeButton(
            title, buttonId, style, clickAction
        )

        private fun neutralButton(
            title: String,
            buttonId: Int,
            style: DialogButtonStyle = DialogButtonStyle.SECONDARY,
            clickAction: (Unit.() -> Unit)? = null
        ) = also {
            // Neutral buttons are appended to a list, so repeated calls add several.
            neutralButtons.add(
                TypedDialogButton(
                    title,
                    ClickablePurpose.NEUTRAL,
                    style,
                    true,
                    clickAction,
                    id = buttonId,
                ),
            )
        }

        private fun addPositiveButton(
            title: String,
            buttonId: Int,
            style: DialogButtonStyle = DialogButtonStyle.PRIMARY,
            clickAction: (Unit.() -> Unit)? = null
        ) = also {
            // Positive buttons are also appended to a list, so several can be added.
            positiveButtonList.add(
                TypedDialogButton(
                    title,
                    ClickablePurpose.POSITIVE,
                    style,
                    true,
                    clickAction,
                    id = buttonId,
                ),
            )
        }

        private fun addNegativeButton(
            title: String,
            buttonId: Int,
            style: DialogButtonStyle = DialogButtonStyle.SECONDARY,
            clickAction: (Unit.() -> Unit)? = null
        ) = also {
            // Unlike the other two kinds, the negative button goes through a setter rather than a
            // list. The cast matches the DialogClickable<Unit> type that setter takes.
            @Suppress("UNCHECKED_CAST")
            setNegativeButton(
                TypedDialogButton(
                    title,
                    ClickablePurpose.NEGATIVE,
                    style,
                    true,
                    clickAction,
                    id = buttonId,
                ) as DialogClickable<Unit>,
            )
        }

        /**
         * Each call creates a new fragment. The bundle is applied before the buttons.
         */
        fun build(): MBErrorDialogFragment = MBErrorDialogFragment().also { fragment ->
            applyBundleToFragment(fragment)
            applyButtonsToFragment(fragment)
        }
    }
}
