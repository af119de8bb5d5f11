/*
 * Shows a beta-program notification dialog whose content travels in the fragment arguments. The
 * Builder keeps the title, body, spannable text, icon ids and flags in its fields. build() writes
 * them under the companion keys, and onInflateBelowMessage later reads the same keys to fill the
 * inflated layout. The coordinator and close callback are plain fields set at build time, so the
 * terms text and the close icon reach them only on the instance that was built. Button clicks pass
 * through onButtonClicked, which runs the action and then decides by purpose whether to dismiss.
 */
package com.ixtatia.mycar.leafpage.betaprogram

import android.app.ActionBar
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.CallSuper
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.mycar.app.leafpages.databinding.DialogBetaProgramNotificationsBinding

/**
 * Dialog showing beta program notifications
 * */
class BetaProgramNotificationsDialog() : MBGenericDialogFragment<MBGenericDialogViewModel>() {

    /**
     * Set by the builder; not kept in the arguments, so a dialog re-created by the system has none
     * (its terms link then does nothing and its close button only dismisses it).
     */
    var coordinator: BetaProgramNotificationCoordinator? = null
        private set

    /**
     * In the shown code only the Builder's build() calls this constructor; the no-arg primary
     * constructor leaves coordinator null.
     */
    constructor(coordinator: BetaProgramNotificationCoordinator) : this() {
        this.coordinator = coordinator
    }

    /**
     * Assigned in onInflateBelowMessage; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notificationBinding: DialogBetaProgramNotificationsBinding
    /**
     * Copied from the Builder in build(); the close icon invokes it only when the close-button
     * flag in the arguments is true.
     */
    var onCloseButtonClicked: (() -> Unit)? = null

    override fun createViewModel() = MBGenericDialogViewModel(title, msg)

    override fun onInflateBelowMessage(root: ViewGroup) {
        super.onInflateBelowMessage(root)
        // attachToRoot is true, so the layout is added under root at once.
        notificationBinding = DialogBetaProgramNotificationsBinding.inflate(layoutInflater, root, true)
        // Without arguments the layout stays inflated but nothing below runs, so no text is set
        // and the close icon keeps no listener.
        val args = arguments ?: return
        // The defaults match an unset Builder: divider shown, no info icon, no spannable, no close
        // flag; missing strings become empty text.
        val showDividerTitle = args.getBoolean(TAG_DIVIDER_TITLE, true)
        val showInfoIcon = args.getBoolean(TAG_HAS_INFO_ICON, false)
        val showSpannableText = args.getBoolean(TAG_SPANNABLE_BODY, false)
        val contentText = args.getString(TAG_CONTENT_BODY) ?: ""
        val spannableText = args.getCharSequence("arg.checkbox.dialog.spannabletext")
        val titleText = args.getString(TAG_TITLE) ?: ""
        val hasCloseButton = args.getBoolean(TAG_HAS_CLOSE_BUTTON, false)
        notificationBinding.dividerTitle.visibility = if (showDividerTitle) View.VISIBLE else View.GONE

        // Three layouts: info icon plus spannable puts the spannable in its own view and the plain
        // body in txtContent; spannable alone replaces the body; otherwise only the plain body
        // shows. Example: withInfoIcon(true) without withSpannableBody takes the last branch, and
        // layoutInfo's visibility is left as inflated.
        if (showInfoIcon && showSpannableText) {
            notificationBinding.layoutInfo.visibility = View.VISIBLE
            notificationBinding.txtContentSpannable.text = spannableText
            // The whole text view is the click target; with a null coordinator the click does
            // nothing.
            notificationBinding.txtContentSpannable.setOnClickListener { coordinator?.onTermsClicked() }
            notificationBinding.txtContent.text = contentText
        } else if (showSpannableText) {
            notificationBinding.txtContent.text = spannableText
            notificationBinding.txtContent.setOnClickListener { coordinator?.onTermsClicked() }
        } else {
            notificationBinding.txtContent.text = contentText
        }
        notificationBinding.txtTitle.text = titleText
        notificationBinding.txtContent.gravity = Gravity.CENTER_HORIZONTAL

        // The close icon is always shown; the flag only picks which handler runs.
        with(notificationBinding.btnCloseIcon) {
            visibility = View.VISIBLE
            setOnClickListener {
                // withCloseButton() with no arguments sets the flag with a null callback, so a
                // click then only dismisses; withCloseButton(false) routes to the coordinator.
                // Either way dismiss() follows.
                if (hasCloseButton) {
                    onCloseButtonClicked?.invoke()
                } else {
                    coordinator?.onCloseClicked()
                }
                dismiss()
            }
        }

        with(args) {
            // 0 means no image, and handleIcon then hides that image view.
            val resIdTopImage = getInt(TAG_ICON, 0)
            val resIdContentImage = getInt(TAG_CONTENT_ICON, 0)
            handleIcon(resIdTopImage, notificationBinding.checkIcon, notificationBinding.txtTitle)
            handleIcon(resIdContentImage, notificationBinding.imageContent, notificationBinding.txtContent)
        }
    }

    /**
     * A nonzero id sets the image, but only if the view is an ImageView, and widens the paired
     * text view to full width. Zero hides the image and leaves the text's layout as it is. Writing
     * the params back is what makes the view lay out again with the new width.
     */
    private fun handleIcon(resId: Int, imageView: View, targetTextView: View) {
        if (resId != 0) {
            (imageView as? ImageView)?.setImageResource(resId)
            with(targetTextView.layoutParams) {
                width = ActionBar.LayoutParams.MATCH_PARENT
                targetTextView.layoutParams = this
            }
        } else {
            imageView.visibility = View.GONE
        }
    }

    /**
     * Clicks with any other purpose fall through without running an action or dismissing.
     */
    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        // Positive, negative and neutral clicks are handled here. Neutral buttons dismiss only
        // when their dismiss-on-click flag is set.
        if (button.purpose in listOf(ClickablePurpose.POSITIVE, ClickablePurpose.NEGATIVE, ClickablePurpose.NEUTRAL)) {
            // The cast holds because this Builder only creates Unit-typed buttons.
            button.clickAction?.invoke(Unit as T)
            if (button.purpose != ClickablePurpose.NEUTRAL || button.dismissOnClick) dismiss()
        }
    }

    /**
     * Settings stay in private fields until build() copies them into the arguments, so later
     * setter calls do not change an already built dialog.
     */
    class Builder : MBGenericDialogFragment.BaseDialogBuilder<Unit, Unit>() {

        private var spannableContent: SpannableStringBuilder? = null
        private var dialogTitle: String? = null
        private var contentBody: String? = null
        private var hasSpannable: Boolean = false
        private var showHeader: Boolean = false
        private var showContentIcon: Boolean = false
        private var onCloseButtonClicked: (() -> Unit)? = null
        private var hasCloseButton = false
        private var hasInfoIcon: Boolean = false
        /**
         * The default 0 is written as "no image". withTopIcon(null) skips the put, and the dialog
         * then reads its own 0 default, giving the same result.
         */
        private var imageHeader: Int? = 0
        private var imageContent: Int? = 0
        private var dividerTitle = true

        /**
         * Also sets the flag that makes onInflateBelowMessage show this text in place of the plain
         * body.
         */
        fun withSpannableBody(spannable: SpannableStringBuilder) = apply {
            spannableContent = spannable
            hasSpannable = true
        }

        fun withTitle(title: String?) = apply {
            dialogTitle = title
        }

        /**
         * Unlike the title, the message goes to the base builder rather than under one of this
         * class's keys.
         */
        fun withMessage(message: String?) = apply {
            setMessage(message)
        }

        fun withTopIcon(resId: Int?) = apply {
            imageHeader = resId
            showHeader = true
        }

        fun withContentIcon(resId: Int?) = apply {
            imageContent = resId
            showContentIcon = true
        }

        fun withDividerTitle(value: Boolean) = apply {
            dividerTitle = value
        }

        @CallSuper
        fun withContentBody(body: String?) = apply {
            contentBody = body
        }

        @CallSuper
        fun withInfoIcon(value: Boolean) = apply {
            hasInfoIcon = value
        }

        @CallSuper
        fun withCloseButton(desc: Boolean = true, onClick: (() -> Unit)? = null) = apply {
            hasCloseButton = desc
            onCloseButtonClicked = onClick
        }

        fun withPositiveButton(
            title: String,
            style: DialogButtonStyle = DialogButtonStyle.PRIMARY,
            clickAction: ((Unit) -> Unit)? = null
        ) = apply {
            // autoDismissDialog is set, but onButtonClicked dismisses positive clicks regardless
            // of it.
            setPositiveButton(
                TypedDialogButton(
                    title = title,
                    purpose = ClickablePurpose.POSITIVE,
                    buttonStyle = style,
                    autoDismissDialog = true,
                    clickAction = clickAction
                ))
        }

        fun withNegativeButton(title: String, clickAction: ((Unit)-> Unit)? = null) = apply {
            setNegativeButton(TypedDialogButton(title, ClickablePurpose.NEGATIVE, DialogButtonStyle.SECONDARY, autoDismissDialog = true, clickAction = clickAction))
        }

        fun addNeutralButton(
            title: String,
            style: DialogButtonStyle = DialogButtonStyle.SECONDARY,
            dismissOnClick : Boolean = true,
            id: Int? = null,
            clickAction: ((Unit) -> Unit)? = null
        ) = apply {
            // neutralButtons belongs to the base builder; each call appends another button, so
            // several neutral buttons can coexist.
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
         * Order matters: applyBundleToFragment runs before the puts, which use arguments?. and are
         * skipped entirely if no bundle is set, and buttons are applied last.
         */
        fun build(coordinator: BetaProgramNotificationCoordinator): BetaProgramNotificationsDialog {
            return BetaProgramNotificationsDialog(coordinator).apply {
                applyBundleToFragment(this)
                onCloseButtonClicked = this@Builder.onCloseButtonClicked
                imageHeader?.let {
                    arguments?.putInt(TAG_ICON, it)
                }
                imageContent?.let {
                    arguments?.putInt(TAG_CONTENT_ICON, it)
                }
                arguments?.apply {
                    putString(TAG_TITLE, dialogTitle)
                    putBoolean(TAG_DIVIDER_TITLE, dividerTitle)
                    putString(TAG_CONTENT_BODY, contentBody)
                    // This literal key must match the one read in onInflateBelowMessage; a null
                    // spannable is stored as null.
                    putCharSequence("arg.checkbox.dialog.spannabletext", spannableContent)
                    putBoolean(TAG_SPANNABLE_BODY, hasSpannable)
                    putBoolean(TAG_HAS_INFO_ICON, hasInfoIcon)
                    putBoolean(TAG_HAS_CLOSE_BUTTON, hasCloseButton)
                }
                applyButtonsToFragment(this)
            }
        }
    }

    /**
     * Keys shared by build() for writing and onInflateBelowMessage for reading; renaming one side
     * alone makes the dialog fall back to its defaults.
     */
    private companion object {
        const val TAG_SPANNABLE_BODY = "TAG_SPANNABLE_BODY"
        const val TAG_CONTENT_BODY = "TAG_CONTENT_BODY"
        const val TAG_HAS_INFO_ICON = "arg.dialog.has.info.icon"
        const val TAG_ICON = "TAG_ICON"
        const val TAG_CONTENT_ICON = "TAG_CONTENT_ICON"
        const val TAG_TITLE = "TAG_TITLE"
        const val TAG_DIVIDER_TITLE = "TAG_DIVIDER_TITLE"
        const val TAG_HAS_CLOSE_BUTTON = "arg.dialog.has.close.button"
    }
}
