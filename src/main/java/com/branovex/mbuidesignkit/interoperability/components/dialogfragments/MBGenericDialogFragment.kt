package com.branovex.mbuidesignkit.interoperability.components.dialogfragments

import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.branovex.mbuidesignkit.BR
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.databinding.FragmentMbDialogV2Binding
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.buttons.DialogButtonOrientation
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.buttons.DialogClickable
import com.branovex.mbuidesignkit.interoperability.components.viewmodels.MBGenericDialogViewModel
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

/**
 * A dialog of the kit's dialog layout (fragment_mb_dialog_v2): the title and message of its
 * arguments, the buttons that its builder hands on, and room above the message for a part of the
 * subclass ([onInflateAboveMessage]). A tap on a button closes the dialog when the button says so,
 * then goes to [onButtonClicked].
 */
abstract class MBGenericDialogFragment<Model : MBGenericDialogViewModel> :
    MBBaseDialogFragment<FragmentMbDialogV2Binding, Model>() {

    private var buttons: List<DialogClickable<*>> = emptyList()

    override fun getLayoutRes(): Int = R.layout.fragment_mb_dialog_v2

    override fun getModelId(): Int = BR.model

    fun getTitle(): String = arguments?.getString(ARG_TITLE).orEmpty()

    fun getMsg(): CharSequence = arguments?.getCharSequence(ARG_MESSAGE) ?: ""

    override fun onBindingCreated(binding: FragmentMbDialogV2Binding) {
        super.onBindingCreated(binding)
        viewModel.buttonOrientation.value =
            arguments?.getString(ARG_ORIENTATION)?.let { DialogButtonOrientation.valueOf(it) } ?: DialogButtonOrientation.HORIZONTAL
        viewModel.buttons.value = ArrayList(buttons)
        viewModel.clickedButton.observe(viewLifecycleOwner, LiveEventObserver { button ->
            if (button.dismissOnClick) dismiss()
            onButtonClicked(button)
        })
        binding.mbDialogScrollview.viewTreeObserver.addOnGlobalLayoutListener {
            val scrollView = binding.mbDialogScrollview
            val scrollable = scrollView.canScrollVertically(1) || scrollView.canScrollVertically(-1)
            if (viewModel.isScrollable.value != scrollable) viewModel.isScrollable.value = scrollable
        }
        onInflateAboveMessage(binding.viewContainerTopV2)
    }

    /**
     * Adds a part of the subclass above the message.
     */
    open fun onInflateAboveMessage(root: ViewGroup) {
    }

    abstract fun <T> onButtonClicked(button: DialogClickable<T>)

    /**
     * What the builders of the kit's dialog fragments share: title, message, button orientation
     * and the buttons, positive ones ([T]) first, then the negative one ([N]), then the neutral
     * ones, each in the order added.
     */
    abstract class BaseDialogBuilder<T, N> {

        private var title: String? = null
        private var message: CharSequence? = null
        private var orientation = DialogButtonOrientation.HORIZONTAL
        private var negativeButton: DialogClickable<N>? = null

        protected val positiveButtonList = mutableListOf<DialogClickable<T>>()

        protected val neutralButtons = mutableListOf<DialogClickable<T>>()

        protected fun setTitle(title: String?) {
            this.title = title
        }

        protected fun setMessage(message: CharSequence?) {
            this.message = message
        }

        protected fun setOrientation(orientation: DialogButtonOrientation) {
            this.orientation = orientation
        }

        protected fun setNegativeButton(button: DialogClickable<N>) {
            negativeButton = button
        }

        protected fun applyBundleToFragment(fragment: MBGenericDialogFragment<*>) {
            fragment.arguments = bundleOf(ARG_TITLE to title, ARG_MESSAGE to message, ARG_ORIENTATION to orientation.name)
        }

        protected fun applyButtonsToFragment(fragment: MBGenericDialogFragment<*>) {
            fragment.buttons = positiveButtonList + listOfNotNull(negativeButton) + neutralButtons
        }
    }

    private companion object {
        const val ARG_TITLE = "arg.dialog.title"
        const val ARG_MESSAGE = "arg.dialog.message"
        const val ARG_ORIENTATION = "arg.dialog.orientation"
    }
}
