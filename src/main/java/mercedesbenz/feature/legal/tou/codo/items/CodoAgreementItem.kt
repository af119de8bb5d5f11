/*
 * A list row for an agreement checkbox. It gives the data-bound layout observable checked and
 * enabled flags, plus a text built from the links, where each link opens its document through the
 * events callback. User toggles pass through onCheckedChanged, which reports the change with every
 * id, while updateCheckedState sets the flag silently.
 */
package mercedesbenz.feature.legal.tou.codo.items

import android.text.SpannableString
import android.text.SpannableStringBuilder

import androidx.databinding.ObservableBoolean

import com.ixtatia.mbmobilesdk.utils.extensions.withBidiCompatibility

import mercedesbenz.feature.common.utils.extensions.TaggedClickAction
import mercedesbenz.feature.common.utils.extensions.applyClickAction
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R

class CodoAgreementItem(val ids: List<String>,
                        initialChecked: Boolean,
                        val description: String,
                        val links: List<CodoAgreementTextLink>,
                        private val events: CodoAgreementItemEvents,
                        private val linkColor: Int): CodoRecyclerItem(2) {

    private companion object {
        private const val NEW_LINE_STRING = "\n"
    }

    override fun getLayoutRes(): Int = R.layout.item_codo_agreement
    override fun getModelId(): Int = BR.item
    val enabled = ObservableBoolean(true)
    val text: String = description.withBidiCompatibility()
    /**
     * Built during construction, so links, events and linkColor must already be set; as
     * constructor properties they are.
     */
    val descriptionLink=createClickableText(links)

    val checked = ObservableBoolean(initialChecked)

    fun onCheckedChanged(checked: Boolean) {
        // Reporting only on a real change keeps a binding echo of a value set by
        // updateCheckedState from firing the callback again.
        if (this.checked.get() != checked) {
            this.checked.set(checked)
            events.onAcceptanceStateChanged(ids, checked)
        }
    }

    fun updateEnabledState(enabled: Boolean) {
        this.enabled.set(enabled)
    }

    fun updateCheckedState(checked: Boolean) {
        this.checked.set(checked)
    }

    private fun createClickableText(links: List<CodoAgreementTextLink>): SpannableStringBuilder {
        var result = SpannableStringBuilder()
        links.forEachIndexed { index, item ->
            if(index > 0){
                result.append(NEW_LINE_STRING)
            }
            var clickableStringPart = SpannableString(item.clickableText)
            clickableStringPart.applyClickAction(
                clickAction = TaggedClickAction("", {
                    // The lambda captures item, so each span opens its own documentId.
                    events.onReadAgreement(item.documentId)
                }, item.clickableText), color = linkColor
            )
            result.append(clickableStringPart)
        }

        return result
    }
}
