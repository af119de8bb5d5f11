/*
 * A bottom sheet dialog that holds a title, a content layout resource id, a content view and a
 * content-created callback, all fixed when it is built. Builder collects them with chainable
 * setters and passes them to the private constructor. The overrides return these stored values to
 * MBBaseBottomSheetDialog.
 */
package com.branovex.mbuidesignkit.interoperability.components.bottomsheet

import android.content.Context
import android.view.View

/**
 * The constructor is private, so instances come only from Builder; a contentLayoutResId of 0 or a
 * null contentView means that kind of content was not given.
 */
class MBBottomSheetDialog private constructor(
    context: Context,
    private val titleArg: CharSequence?,
    private val contentLayoutResId: Int = 0,
    private val contentView: View? = null,
    private val onContentCreatedMethod: ((View, MBBottomSheetDialog) -> Unit)? = null
) : MBBaseBottomSheetDialog(context) {

    override fun getContentLayoutResId(): Int = contentLayoutResId

    override fun getTitle(): CharSequence? = titleArg

    override fun getContent(): View? = contentView

    override fun onContentCreated(view: View, dialog: MBBaseBottomSheetDialog) {
        // The cast assumes the dialog argument is an MBBottomSheetDialog, and any other subtype
        // would throw ClassCastException; with no callback set this does nothing.
        onContentCreatedMethod?.invoke(view, dialog as MBBottomSheetDialog)
    }

    class Builder(
        val context: Context,
        private var title: CharSequence? = null,
        private var contentLayoutResId: Int = 0,
        private var contentView: View? = null,
        private var onContentCreatedMethod: ((View, MBBottomSheetDialog) -> Unit)? = null
    ) {
        fun title(title: CharSequence?) = apply { this.title = title }

        /**
         * The string is resolved at once with the builder's context, so it is stored the same way
         * as a title passed as text.
         */
        fun title(titleResId: Int) = apply { this.title = context.getString(titleResId) }

        fun content(contentLayoutResId: Int) = apply { this.contentLayoutResId = contentLayoutResId }

        fun content(contentView: View) = apply { this.contentView = contentView }

        fun onContentCreated(onContentCreatedMethod: (View, MBBottomSheetDialog) -> Unit) =
            apply {
                this.onContentCreatedMethod = onContentCreatedMethod
            }

        /**
         * Each call creates a new dialog from the builder's current values.
         */
        fun build() =
            MBBottomSheetDialog(
                context = context,
                titleArg = title,
                contentLayoutResId = contentLayoutResId,
                contentView = contentView,
                onContentCreatedMethod = onContentCreatedMethod
            )
    }
}
