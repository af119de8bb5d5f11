/*
 * Builds the remote key deactivation info dialog as an MBCheckboxDialogFragment: a title, a styled
 * body assembled from string resources, an optional checkbox and a close button. The body text is
 * appended to one SpannableStringBuilder in call order, so moving a block moves that text in the
 * dialog. It holds a description, a deactivate-all warning, one of two opening warnings, a bold
 * emergency warning and checklist heading, and three bullets. The two Boolean flags only choose
 * which text and checkbox appear, and clickAction is passed to the close button unchanged.
 */
package com.ixtatia.mycar.leafpage.remotekeydeactivation

import android.content.Context
import android.text.SpannableStringBuilder
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.ris.enterprise.shared.ui.appendStringWithBold
import com.ixtatia.ris.enterprise.shared.ui.appendStringWithBullet
import com.ixtatia.ris.enterprise.shared.ui.appendStringWithNewLines
import com.ixtatia.ris.enterprise.shared.ui.dialog.checkbox.MBCheckboxDialogFragment

/**
 * Holds no state, so one instance can build any number of dialogs, and each create call uses a new
 * builder.
 */
internal class ServiceInfoPopupFactory {

    fun create(
        context: Context,
        forceShow: Boolean,
        shouldDisplayShowAgainCheckBox: Boolean,
        shouldDigitalKeysOnlyWarning: Boolean,
        clickAction: ((Boolean) -> Unit)? = null
    ): MBCheckboxDialogFragment {
        val dialog = MBCheckboxDialogFragment.Builder()
        dialog.withTitle(
            context.getString(
                R.string.mystar_leafpage_remotekey_infopopup_legal_title
            )
        )

        val contentBuilder = SpannableStringBuilder()

        // The title string fills the placeholder of the description, so the title text appears
        // both as the heading and inside the body.
        context.getString(
            R.string.mystar_leafpage_remotekey_infopopup_legal_deactivation_description,
            context.getString(R.string.mystar_leafpage_remotekey_infopopup_legal_title)
        ).also {
            contentBuilder.appendStringWithNewLines(it)
        }

        // The warning is formatted with the label of the deactivate-all action button, so a change
        // to that label also changes this text.
        context.getString(
            R.string.mystar_leafpage_remotekey_infopopup_legal_deactivate_warning_text,
            context.getString(R.string.mystar_leafpage_remotekey_actionbutton_deactivate_all)
        ).also {
            contentBuilder.appendStringWithNewLines(it)
        }

        // Exactly one opening warning is appended: the digital-keys-only text when the flag is
        // true, otherwise the general text.
        if (shouldDigitalKeysOnlyWarning) {
            context.getString(
                R.string.mystar_leafpage_remotekey_infopopup_legal_opening_warning_digital_keys_only_text,
            ).also {
                contentBuilder.appendStringWithNewLines(it)
            }
        } else {
            context.getString(
                R.string.mystar_leafpage_remotekey_infopopup_legal_opening_warning_text
            ).also {
                contentBuilder.appendStringWithNewLines(it)
            }
        }

        // This block and the checklist heading below are appended in bold, while the three options
        // after them are bullets.
        context.getString(
            R.string.mystar_leafpage_remotekey_infopopup_legal_emergency_warning_text,
            context.getString(R.string.mystar_leafpage_remotekey_infopopup_legal_title)
        ).also {
            contentBuilder.appendStringWithBold(it)
        }

        context.getString(R.string.mystar_leafpage_remotekey_infopopup_legal_list_check).also {
            contentBuilder.appendStringWithBold(it)
        }

        context.getString(R.string.mystar_leafpage_remotekey_infopopup_legal_list_option_no_key).also {
            contentBuilder.appendStringWithBullet(it)
        }

        context.getString(R.string.mystar_leafpage_remotekey_infopopup_legal_list_option_no_people).also {
            contentBuilder.appendStringWithBullet(it)
        }

        // The helper has no indent level; the last bullet is not indented, like the two above.
        context.getString(R.string.mystar_leafpage_remotekey_infopopup_legal_list_option_safe_position).also {
            contentBuilder.appendStringWithBullet(it)
        }

        dialog.withSpannableContent(contentBuilder)

        // The checkbox text is set only when both conditions hold; for example, forceShow = true
        // leaves the dialog without a checkbox even if shouldDisplayShowAgainCheckBox is true.
        if (!forceShow && shouldDisplayShowAgainCheckBox) {
            dialog.withCheckboxText(
                context.getString(
                    R.string.mystar_leafpage_remotekey_infopopup_legal_checkbox_text
                )
            )
        }

        // clickAction defaults to null, and it is handed to the button as is; any Boolean it
        // receives comes from the dialog fragment.
        dialog.withPositiveButton(
            title = context.getString(R.string.mystar_popup_legal_info_close_button),
            clickAction = clickAction
        )

        return dialog.build()
    }
}
