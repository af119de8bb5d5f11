/*
 * Data-binding adapters for EditText: one calls a listener when the field gains focus, one hides
 * the soft keyboard on the IME Done action, and a two-way uppercaseText binding keeps the text
 * upper-cased. The two-way binding works as a loop: the setter writes the model value into the
 * view, the text watcher tells the binding the view changed, and the getter reads the view back,
 * upper-cased with the root locale.
 */
package mercedesbenz.feature.common.utils.bindings

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import java.util.Locale

@BindingAdapter("onFocusChanged")
fun EditText.onFocusChanged(listener: OnFocusGainedListener) {
    // Replaces any focus listener already set on the field, and losing focus does nothing.
    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if(hasFocus) {
            listener.onFocusGained()
        }
    }
}

@BindingAdapter("closeKeyboardOnDone")
fun EditText.closeKeyboardOnDone(listener: OnKeyboardClosedListener?) {
    // A null listener clears the editor action listener, so an earlier binding stops reacting to
    // Done.
    if (listener == null) {
        setOnEditorActionListener(null)
        return
    }
    setOnEditorActionListener { view, actionId, _ ->
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            listener.onKeyboardClosed()
            // Returning true consumes Done, while any other action returns false and keeps its
            // default handling.
            return@setOnEditorActionListener true
        }

        return@setOnEditorActionListener false
    }
}

@BindingAdapter("uppercaseText")
      fun EditText.setUppercaseText(value: String?) {
    val text = value?.uppercase(Locale.ROOT) ?: ""
    // Writing only when the text differs stops the watcher, onChange and setter loop and keeps the
    // cursor in place; e.g. model "abc" against view "ABC" gives "ABC" equal to "ABC", so nothing
    // is written.
    if (this.text.toString() != text) {
        this.setText(text)
        // Puts the cursor at the end of the replaced text.
        this.setSelection(text.length)
    }
}

@InverseBindingAdapter(
    attribute = "uppercaseText",
    event = "uppercaseTextAttrChanged"
)
      fun EditText.getUppercaseText(): String {
    return this.text.toString().uppercase(Locale.ROOT)
}

@BindingAdapter("uppercaseTextAttrChanged")
      fun EditText.setUppercaseTextListener(listener: InverseBindingListener?) {
    // With no listener the binding is one-way, so no watcher is added.
    listener ?: return
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            listener.onChange()
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
}
