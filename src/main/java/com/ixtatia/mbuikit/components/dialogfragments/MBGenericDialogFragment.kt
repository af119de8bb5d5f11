package com.ixtatia.mbuikit.components.dialogfragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.ixtatia.mbuikit.BR
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.mbuikit.databinding.FragmentMbDialogBinding

/**
 * A dialog of the kit's dialog layout (fragment_mb_dialog): the title and message of its
 * arguments, the buttons that its builder hands on, and room above and below the message for a
 * part of the subclass. A tap on a button closes the dialog when the button says so, then goes to
 * [onButtonClicked].
 *
 * The buttons' actions do not survive a recreation of the dialog (e.g. after the process was
 * restored): such a dialog closes itself and asks its host, a [DialogRestorer], to show it again.
 */
abstract class MBGenericDialogFragment<Model : MBGenericDialogViewModel> : DialogFragment() {

    protected lateinit var binding: FragmentMbDialogBinding
        private set

    lateinit var viewModel: Model
        private set

    private var buttons: List<DialogClickable<*>>? = null

    /** The title and message that the builder put in the arguments, for the subclasses' view models. */
    protected val title: String? get() = arguments?.getString(ARG_TITLE)
    protected val msg: CharSequence? get() = arguments?.getCharSequence(ARG_MESSAGE)

    abstract fun createViewModel(): Model

    /** Sets the dialog's buttons directly, for dialogs made without a builder; call it before the view is created. */
    protected fun setDialogButtons(buttons: List<DialogClickable<*>>) {
        this.buttons = buttons
    }

    abstract fun <T> onButtonClicked(button: DialogClickable<T>)

    /** Called once the dialog's binding is made, before the subclass's parts are added. */
    protected open fun onBindingCreated(binding: FragmentMbDialogBinding) {
    }

    /** Enables or disables the dialog's buttons of [purpose]; the buttons start enabled. */
    protected fun updateButtonEnabledState(purpose: ClickablePurpose, enabled: Boolean) {
        viewModel.buttons.value.forEachIndexed { index, button ->
            if (button.purpose == purpose) binding.viewButtons.getChildAt(index)?.isEnabled = enabled
        }
    }

    /**
     * Adds a part of the subclass above the message.
     */
    open fun onInflateAboveMessage(root: ViewGroup) {
    }

    /**
     * Adds a part of the subclass below the message.
     */
    open fun onInflateBelowMessage(root: ViewGroup) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null && buttons == null) {
            // Recreated by the fragment manager: the buttons and their actions are gone.
            dismissAllowingStateLoss()
            tag?.let { tag -> (parentFragment as? DialogRestorer ?: activity as? DialogRestorer)?.restoreDialog(tag) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = createViewModel()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mb_dialog, container, false)
        binding.setVariable(BR.model, viewModel)
        binding.lifecycleOwner = this
        viewModel.buttonOrientation.value =
            arguments?.getString(ARG_ORIENTATION)?.let { DialogButtonOrientation.valueOf(it) } ?: DialogButtonOrientation.HORIZONTAL
        viewModel.buttons.value = ArrayList(buttons.orEmpty())
        viewModel.clickedButton.observe(this) { button ->
            if (button.dismissOnClick) dismiss()
            onButtonClicked(button)
        }
        binding.mbDialogScrollview.viewTreeObserver.addOnGlobalLayoutListener {
            val scrollView = binding.mbDialogScrollview
            val scrollable = scrollView.canScrollVertically(1) || scrollView.canScrollVertically(-1)
            if (viewModel.isScrollable.value != scrollable) viewModel.isScrollable.value = scrollable
        }
        if (arguments?.getBoolean(ARG_MESSAGE_CENTERED) == true) binding.tvMessage.gravity = Gravity.CENTER_HORIZONTAL
        onBindingCreated(binding)
        onInflateAboveMessage(binding.viewContainerTop)
        onInflateBelowMessage(binding.viewContainerBottom)
        return binding.root
    }

    /**
     * What the builders of the kit's dialog fragments share: title, message, button orientation
     * and the buttons, positive ones ([T]) first, then the negative one ([N]), then the neutral
     * ones, each in the order added.
     */
    abstract class BaseDialogBuilder<T, N> {

        private var title: String? = null
        private var message: CharSequence? = null
        private var buttonOrientation = DialogButtonOrientation.HORIZONTAL
        private var negativeButton: DialogClickable<N>? = null

        /** Whether the message is centered (else it starts at the dialog's start edge). */
        protected var messageCentered = false

        protected val positiveButtonList = mutableListOf<DialogClickable<T>>()

        protected val neutralButtons = mutableListOf<DialogClickable<T>>()

        protected fun setTitle(title: String?) {
            this.title = title
        }

        protected fun setMessage(message: CharSequence?) {
            this.message = message
        }

        protected fun setOrientation(orientation: DialogButtonOrientation) {
            buttonOrientation = orientation
        }

        protected fun setPositiveButton(button: DialogClickable<T>) {
            positiveButtonList.add(button)
        }

        protected fun setNegativeButton(button: DialogClickable<N>) {
            negativeButton = button
        }

        protected fun applyBundleToFragment(fragment: MBGenericDialogFragment<*>) {
            fragment.arguments = bundleOf(
                ARG_TITLE to title,
                ARG_MESSAGE to message,
                ARG_ORIENTATION to buttonOrientation.name,
                ARG_MESSAGE_CENTERED to messageCentered
            )
        }

        protected fun applyButtonsToFragment(fragment: MBGenericDialogFragment<*>) {
            fragment.buttons = positiveButtonList + listOfNotNull(negativeButton) + neutralButtons
        }
    }

    companion object {
        const val ARG_TITLE = "arg.dialog.title"
        const val ARG_MESSAGE = "arg.dialog.message"
        private const val ARG_ORIENTATION = "arg.dialog.orientation"
        private const val ARG_MESSAGE_CENTERED = "arg.dialog.message.centered"
    }
}
