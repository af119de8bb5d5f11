/*
 * A RecyclerView for profile rows. Its adapter uses each item's layout resource as the view type
 * and binds the item as that layout's model. For a ProfileEditTextItem, it also puts a Compose
 * OutlinedTextField into the edit_text view. The text field holds its own text, reports every edit
 * and focus change to the item, and takes its enabled state, read-only flag, label and IME action
 * from the item.
 */
package com.ixtatia.mbappfamily.profile.layout

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.ImeAction
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.profile.fields.ProfileRecyclerViewable
import com.ixtatia.mbappfamily.profile.items.ProfileEditTextItem

/**
 * The rows of a profile form: each [ProfileRecyclerViewable]'s item bound to its layout; a text row's field is the
 * Compose text field of item_profile_edit_text.
 */
class ProfileFieldRecyclerView(context: Context) : RecyclerView(context) {

    /**
     * Gives null when no adapter is set or the set adapter is of another type.
     */
    override fun getAdapter(): Adapter? = super.getAdapter() as? Adapter

    class Adapter(val items: List<ProfileRecyclerViewable>) : RecyclerView.Adapter<Adapter.ViewHolder>() {

        override fun getItemCount(): Int = items.size

        /**
         * The layout resource doubles as the view type, so onCreateViewHolder can inflate viewType
         * directly, and rows with the same layout share recycled holders.
         */
        override fun getItemViewType(position: Int): Int = items[position].item().layoutRes

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position].item()
            holder.binding.setVariable(item.modelId, item)
            // Applies the new model at once, so a recycled row does not briefly show the previous
            // item's values.
            holder.binding.executePendingBindings()
            if (item is ProfileEditTextItem) {
                // A layout without an edit_text view gets null here, and no Compose content is
                // set.
                holder.binding.root.findViewById<ComposeView>(R.id.edit_text)?.setContent { ProfileEditText(item) }
            }
        }

        class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
    }
}

@androidx.compose.runtime.Composable
private fun ProfileEditText(item: ProfileEditTextItem) {
    // Keyed on item.content.value: when the item's content changes, the remembered text resets to
    // it, and null content starts empty.
    var text by remember(item.content.value) { mutableStateOf(item.content.value.orEmpty()) }
    OutlinedTextField(
        value = text,
        onValueChange = {
            text = it
            item.onTextChanged(it)
        },
        label = { Text(item.hint.orEmpty()) },
        enabled = item.enabled.value,
        readOnly = !item.editable,
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = if (item.hasNext) ImeAction.Next else ImeAction.Done),
        modifier = Modifier.fillMaxWidth().onFocusChanged { item.onFocusChanged(it.isFocused) }
    )
}
