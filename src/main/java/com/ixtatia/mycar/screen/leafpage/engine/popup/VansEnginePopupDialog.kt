package com.ixtatia.mycar.screen.leafpage.engine.popup

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.utils.mirrorOnRtlLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class VansEnginePopupDialog : MBGenericDialogFragment<VansEnginePopupDialogViewModel>() {

    /**
     * Keys carry the package prefix so they stay distinct from other entries in the same arguments
     * Bundle.
     */
    private companion object {
        @Deprecated("The recommended way to launch this dialog is the builder class")
        const val PACKAGE = "com.ixtatia.mycar.screen.leafpage.engine.popup"

        @Deprecated("The recommended way to launch this dialog is the builder class")
        const val TITLE = "$PACKAGE.title"

        @Deprecated("The recommended way to launch this dialog is the builder class")
        const val MESSAGE = "$PACKAGE.message"

        @Deprecated("The recommended way to launch this dialog is the builder class")
        const val INFO_TEXT = "$PACKAGE.info_text"
    }

    var infoEvent: ((Unit) -> Unit)? = null

    override fun createViewModel(): VansEnginePopupDialogViewModel {
        // With no arguments, all three values are null. parametersOf is positional, so the order
        // title, message, info must match the view model's constructor.
        val title = arguments?.getString(TITLE)
        val message = arguments?.getString(MESSAGE)
        val info = arguments?.getString(INFO_TEXT)
        return getViewModel { parametersOf(title, message, info) }
    }

    @Composable
    private fun GetContent(state: State<VansEnginePopupViewState>) {
        AppTheme {
            Column(
                modifier = Modifier.fillMaxWidth().background(Color.Transparent),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.height(AppTheme.dimensions.paddingTiny))
                state.value.msg?.let { Body1(it, textAlign = TextAlign.Center) }
                state.value.info?.let {
                    Row(
                        modifier = Modifier.padding(top = 30.dp, bottom = 14.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Icon(painterResource(R.drawable.ic_info_darkgrey_16dp),
                            contentDescription = null,
                            modifier = Modifier.run {
                                // The end padding is applied before size, so it sits outside the
                                // sized box. The 1.dp inset and the click area fall inside that
                                // box.
                                this.align(Alignment.CenterVertically)
                                    .padding(end = AppTheme.dimensions.paddingMedium)
                                    .size(AppTheme.dimensions.paddingDefault)
                                    .padding(1.dp)
                                    .mirrorOnRtlLayout()
                                    .clickable {
                                        // The info event goes to the view model before dismiss()
                                        // runs, so infoClicked is emitted while the dialog still
                                        // exists.
                                        viewModel.onInfoClicked()
                                        dismiss()
                                    }
                            },
                            tint = AppTheme.colors.accentPrimary
                        )
                        // The text repeats the icon's click handling, so a tap on either one has
                        // the same effect.
                        Body2(it, modifier = Modifier.clickable {
                            viewModel.onInfoClicked()
                            dismiss()
                        }, color = AppTheme.colors.accentPrimary)
                    }
                }
            }
        }
    }

    override fun onInflateBelowMessage(root: ViewGroup) {
        val content = ComposeView(root.context).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached from the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // GetContent reads state.value, so a new view state recomposes only the content
                // that uses it.
                val state = viewModel.viewState.collectAsState()
                GetContent(remember { state })
            }
        }
        // The content is added below the message area that the base dialog provides.
        root.addView(content)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The observer is bound to the fragment itself, not to viewLifecycleOwner. Each info
            // click from the view model calls infoEvent, which does nothing when no action was
            // set.
            viewModel.infoClicked.observe(this@VansEnginePopupDialog) {
                infoEvent?.invoke(Unit)
            }
        }
    }

    class Builder : MBGenericDialogFragment.BaseDialogBuilder<Unit, Unit>() {
        private var dialogTitle: String? = null
        private var dialogMessage: String? = null
        private var infoClickAction: ((Unit) -> Unit)? = null
        /**
         * Without withInfoButton, an empty string rather than null is stored under INFO_TEXT.
         */
        private var infoText = ""

        /**
         * Sets the title of this dialog
         *
         * @param title the title text
         * @return this builder object
         */
        fun withTitle(title: String?): Builder {
            dialogTitle = title
            return this
        }

        /**
         * Sets the main message of the dialog
         *
         * @param message the message text
         * @return this builder object
         */
        fun withMessage(message: String?): Builder {
            dialogMessage = message
            return this
        }

        /**
         * Sets the text and click action of the positive dialog button
         *
         * @param title       the title of the button
         * @param clickAction the callback which gets performed when the button is clicked
         * @return this builder object
         */
        fun withPositiveButton(
            title: String,
            clickAction: ((Unit) -> Unit)? = null
        ): Builder = withPositiveButton(title, id = null, clickAction)

        /**
         * Sets the text, id and click action of the positive dialog button
         *
         * @param title       the title of the button
         * @param id          the optional id handed to the button
         * @param clickAction the callback which gets performed when the button is clicked
         * @return this builder object
         */
        fun withPositiveButton(
            title: String,
            id: Int?,
            clickAction: ((Unit) -> Unit)? = null
        ): Builder {
            // Both buttons close the dialog after their action, because endsDialog is true.
            setPositiveButton(
                TypedDialogButton(
                    title = title,
                    purpose = ClickablePurpose.POSITIVE,
                    buttonStyle = DialogButtonStyle.PRIMARY,
                    autoDismissDialog = true,
                    clickAction = clickAction,
                    id = id,
                )
            )
            return this
        }

        /**
         * Sets the text and click action of the negative dialog button
         *
         * @param title       the title of the button
         * @param clickAction the callback which gets performed when the button is clicked
         * @return this builder object
         */
        fun withNegativeButton(
            title: String,
            clickAction: ((Unit) -> Unit)? = null,
        ): Builder = withNegativeButton(title, id = null, clickAction)

        /**
         * Sets the text, id and click action of the negative dialog button
         *
         * @param title       the title of the button
         * @param id          the optional id handed to the button
         * @param clickAction the callback which gets performed when the button is clicked
         * @return this builder object
         */
        fun withNegativeButton(
            title: String,
            id: Int?,
            clickAction: ((Unit) -> Unit)? = null
        ): Builder {
            setNegativeButton(
                TypedDialogButton(
                    title = title,
                    purpose = ClickablePurpose.NEGATIVE,
                    buttonStyle = DialogButtonStyle.SECONDARY,
                    autoDismissDialog = true,
                    clickAction = clickAction,
                    id = id,
                )
            )
            return this
        }

        /**
         * Sets the text and click action of the info link, which is displayed below the message
         *
         * @param title       the title of the info link
         * @param clickAction the callback which gets performed when the info link is clicked
         * @return this builder object
         */
        fun withInfoButton(title: String, clickAction: ((Unit) -> Unit)? = null):
                Builder {
            this.infoClickAction = clickAction
            this.infoText = title
            return this
        }

        /**
         * Finally creates the dialog object with the previously stored parameters and returns it
         * Dialog will not be shown yet, use dialog.show() to show it
         *
         * @return the dialog object
         */
        fun build(): VansEnginePopupDialog {
            val dialog = VansEnginePopupDialog()
            applyBundleToFragment(dialog)
            // These puts only land if arguments is non-null after applyBundleToFragment; otherwise
            // they are skipped and the view model gets null title, message and info. That call has
            // to stay before them.
            dialog.arguments?.putString(INFO_TEXT, infoText)
            dialog.arguments?.putString(TITLE, dialogTitle)
            dialog.arguments?.putString(MESSAGE, dialogMessage)
            // The info callback lives only on this instance, not in the arguments Bundle, so only
            // this dialog object delivers it.
            dialog.infoEvent = infoClickAction
            applyButtonsToFragment(dialog)
            return dialog
        }
    }

    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        // Builder fixes both type parameters to Unit, so every click action stored here takes
        // Unit. The cast is unchecked and is not verified at runtime.
        val param = Unit as T
        button.clickAction?.invoke(param)
    }
}
