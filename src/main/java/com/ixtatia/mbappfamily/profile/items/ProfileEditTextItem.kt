/*
 * Models one profile list row holding a text value in Compose state, which applyValue writes and
 * currentValue reads. The mode picks a delegate once at construction, and the item's handlers
 * route every event through it. TEXT passes each changed string to the callback. CLICK ignores
 * typing and reports null to the callback on a click or when focus arrives.
 */
package com.ixtatia.mbappfamily.profile.items

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.profile.fields.ProfileValueCallback

class ProfileEditTextItem(
        initialContent: String?,
        hint: String?,
        hasNext: Boolean,
        mode: Mode = Mode.TEXT,
        val inputType: Int,
        val isMandatory: Boolean
) : BaseProfileRecyclerItem() {

    var hint: String? = hint
    var hasNext = hasNext

    override val layoutRes: Int
        get() = R.layout.item_profile_edit_text

    override val modelId: Int
        get() = BR.model

    /**
     * Declared before editable because Kotlin runs property initializers in order, and editable
     * reads the delegate when it is initialized.
     */
    private val delegate = Delegate.create(mode)

    val editable = delegate.isEditable()

    /**
     * Appends an asterisk to the hint of a mandatory field, so "Email" becomes "Email*"; a null
     * hint stays null and gets no marker.
     */
    init {
        if (isMandatory)
            this.hint = this.hint?.plus("*")
    }

    override fun applyValue(value: String?) {
        content.value = value
    }

    override fun currentValue(): String? {
        return content.value
    }

    /**
     * Held as Compose state, so a value set through applyValue is seen by composables that read
     * it.
     */
    val content: MutableState<String?> = mutableStateOf(initialContent)

    fun onTextChanged(editable: String) {
        delegate.textChanged(callback, editable)
    }

    fun onItemClicked() {
        delegate.itemClicked(callback)
    }

    /**
     * Only gaining focus is passed on; losing focus does nothing.
     */
    fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus)
            delegate.focusReceived(callback)
    }

    enum class Mode { TEXT, CLICK }

    /**
     * Handlers default to no-ops, so each subclass overrides only the events its mode reacts to.
     */
    private abstract class Delegate {

        abstract fun isEditable(): Boolean

        open fun itemClicked(callback: ProfileValueCallback?) {}

        open fun textChanged(callback: ProfileValueCallback?, editable: String) {}

        open fun focusReceived(callback: ProfileValueCallback?) {}

        companion object {
            fun create(mode: Mode): Delegate {
                return when (mode) {
                    Mode.TEXT -> TextDelegate()
                    Mode.CLICK -> ClickDelegate()
                }
            }
        }

        private class TextDelegate: Delegate() {
            override fun isEditable(): Boolean {
                return true
            }

            override fun textChanged(callback: ProfileValueCallback?, editable: String) {
                callback?.onValueChanged(editable)
            }
        }

        /**
         * Not editable; a click or gaining focus sends null to the callback instead of text.
         */
        private class ClickDelegate: Delegate() {
            override fun isEditable(): Boolean {
                return false
            }

            override fun itemClicked(callback: ProfileValueCallback?) {
                callback?.onValueChanged(null)
            }

            override fun focusReceived(callback: ProfileValueCallback?) {
                callback?.onValueChanged(null)
            }
        }
    }
}
