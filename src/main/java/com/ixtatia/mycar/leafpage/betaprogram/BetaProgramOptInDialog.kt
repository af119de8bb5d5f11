/*
 * Builds and runs the beta program opt-in dialog on top of a checkbox dialog fragment, with every
 * user action forwarded to the given coordinator. The nested Builder gathers the title, checkbox
 * text, styled content, checked state, terms URL and buttons, then writes them into the fragment's
 * arguments bundle. When the view is inflated, the dialog reads those arguments back to set the
 * title, show the close icon and turn the terms text inside the checkbox content into a link.
 * Button clicks are then mapped to accept or decline calls on the coordinator.
 */
package com.ixtatia.mycar.leafpage.betaprogram

import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.leafpage.betaprogram.checkbox.BetaProgramCheckboxDialogFragment
import com.ixtatia.mycar.leafpage.betaprogram.util.addClickableSpans
import mercedesbenz.feature.common.utils.extensions.TaggedClickAction

internal class BetaProgramOptInDialog(val coordinator: BetaProgramOptInCoordinator) :
    BetaProgramCheckboxDialogFragment() {

    /**
     * Resolved on first access through the fragment's resources, so it must not be read before the
     * fragment is attached; it is also the substring that the terms link is matched against.
     */
    private val toaText by lazy { getString(R.string.mystar_leafpage_beta_program_toc) }

    /**
     * Runs the base inflation first, so checkboxBinding is ready before its text, title and close
     * icon are changed here.
     */
    override fun onInflateBelowMessage(root: ViewGroup) {
        super.onInflateBelowMessage(root)
        // The terms link is added only when a terms URL was stored; if the fragment has no
        // context, the `?: return` leaves this whole method, so the title, centering and close
        // icon below are not set either.
        arguments?.let { bundle ->
            bundle.getString(TAG_TERMS_URL)?.let { termsUrl ->
                checkboxBinding.txtContent.addClickableSpans(
                    text = checkboxBinding.txtContent.text.toString(),
                    taggedClickActions = listOf(
                        TaggedClickAction(
                            tag = TAG_BETA_PROGRAM_TOA_CLICK,
                            action = {
                                coordinator.onTermsClicked(termsUrl)
                            },
                            text = toaText
                        )
                    ),
                    color = context?.let { ContextCompat.getColor(it, R.color.text_accent_primary) }
                        ?: return
                )
            }
        }
        // Bundle.getString with a default returns "" both when the key is missing and when the
        // builder stored a null title.
        checkboxBinding.txtTitle.text = arguments?.getString(TAG_TITLE, "")
        checkboxBinding.txtContent.gravity = Gravity.CENTER_HORIZONTAL
        checkboxBinding.btnCloseIcon.visibility = View.VISIBLE
        // The coordinator is told before dismiss() runs, so it sees the close while the dialog is
        // still shown.
        checkboxBinding.btnCloseIcon.setOnClickListener {
            coordinator.onCloseClicked()
            dismiss()
        }
    }

    /**
     * Neutral and negative buttons both count as a decline; only the positive button passes on the
     * checkbox state as it is at the moment of the click.
     */
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        when (button.purpose) {
            ClickablePurpose.NEUTRAL -> coordinator.onDeclineClicked()
            ClickablePurpose.NEGATIVE -> coordinator.onDeclineClicked()
            ClickablePurpose.POSITIVE -> coordinator.onAcceptClicked(viewModel.checked.value)
        }
    }

    /**
     * Each setter stores its value in a field until build() copies it into the fragment's
     * arguments.
     */
    internal class Builder : MBGenericDialogFragment.BaseDialogBuilder<Boolean, Boolean>() {

        private var isChecked: Boolean = false
        private var dialogTitle: String? = null
        private var checkboxText: String = ""
        private var termsUrl: String? = null
        private var spannableContent: SpannableStringBuilder? = null

        fun withTitle(title: String?): Builder {
            dialogTitle = title
            return this
        }

        fun withMessage(message: String?): Builder {
            setMessage(message)
            return this
        }

        /**
         * Returns Unit, unlike the title and message setters, so it cannot be chained and must be
         * called as its own statement.
         */
        fun withSpannableContent(spannableContent: SpannableStringBuilder) {
            this.spannableContent = spannableContent
        }

        fun withCheckboxText(checkboxText: String): Builder {
            this.checkboxText = checkboxText
            return this
        }

        fun addNeutralButton(
            title: String,
            style: DialogButtonStyle = DialogButtonStyle.SECONDARY,
            dismissOnClick: Boolean = true,
            id: Int? = null,
            clickAction: ((Boolean) -> Unit)? = null
        ): Builder {
            // Neutral buttons go into a list, so each call adds one more button.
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
            return this
        }

        /**
         * Delegates with a null id; the negative button overload below works the same way.
         */
        fun withPositiveButton(title: String, clickAction: ((Boolean) -> Unit)? = null): Builder {
            return withPositiveButton(title, null, clickAction)
        }

        fun withPositiveButton(
            title: String,
            id: Int?,
            clickAction: ((Boolean) -> Unit)? = null
        ): Builder {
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
            return this
        }

        fun withNegativeButton(title: String, clickAction: ((Boolean) -> Unit)? = null): Builder {
            return withNegativeButton(title, null, clickAction)
        }

        fun withNegativeButton(
            title: String,
            id: Int?,
            clickAction: ((Boolean) -> Unit)? = null
        ): Builder {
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
            return this
        }

        /**
         * Returns Unit, so it breaks a builder chain; the same holds for
         * withTermsAndConditionsURL.
         */
        fun withCheckMarkState(isChecked: Boolean) {
            this.isChecked = isChecked
        }

        fun withTermsAndConditionsURL(url: String) {
            termsUrl = url
        }

        /**
         * The coordinator goes into the constructor rather than the bundle, and the base bundle is
         * applied first so the keys below are added to it.
         */
        fun build(coordinator: BetaProgramOptInCoordinator): BetaProgramOptInDialog {
            val dialog = BetaProgramOptInDialog(coordinator).also {
                applyBundleToFragment(it)
            }
            // With the safe call, these values are dropped if the fragment ends up with no
            // arguments bundle.
            dialog.arguments?.putString("arg.checkbox.dialog.checkboxtext", checkboxText)
            dialog.arguments?.putCharSequence("arg.checkbox.dialog.spannabletext", spannableContent)
            dialog.arguments?.putBoolean(TAG_IS_CHECKED, isChecked)
            dialog.arguments?.putString(TAG_TERMS_URL, termsUrl)
            dialog.arguments?.putString(TAG_TITLE, dialogTitle)
            applyButtonsToFragment(dialog)
            return dialog
        }
    }

    private companion object {
        const val TAG_TERMS_URL = "TAG_TERMS_URL"
        const val TAG_IS_CHECKED = "TAG_IS_CHECKED"
        const val TAG_TITLE = "TAG_TITLE"
        const val TAG_BETA_PROGRAM_TOA_CLICK = "TAG_BETA_PROGRAM_TOA_CLICK"
    }
}
