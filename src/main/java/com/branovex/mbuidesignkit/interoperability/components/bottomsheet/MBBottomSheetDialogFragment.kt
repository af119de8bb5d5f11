/*
 * A bottom sheet dialog fragment that stores its title and content layout resource id in its
 * arguments Bundle, and keeps the content view and callback in plain fields. Builder gathers the
 * values and calls the private constructor. That constructor first runs the public no-argument
 * one, then fills in the arguments and fields. The getters read the title and layout id back from
 * the arguments.
 */
package com.branovex.mbuidesignkit.interoperability.components.bottomsheet

import android.view.View
import androidx.core.os.bundleOf

/**
 * Instances come from Builder; the public no-argument constructor is for the system's re-creation.
 * Title and contentLayoutResId live in the arguments and survive it; the content view and the
 * callback do not. A contentLayoutResId of 0 means no layout resource was given.
 */
class MBBottomSheetDialogFragment() : MBBaseBottomSheetDialogFragment() {

    private var contentView: View? = null
    /**
     * This stays null after the system re-creates the fragment, so onContentCreated then does
     * nothing.
     */
    private var onContentCreatedMethod: ((View, MBBottomSheetDialogFragment) -> Unit)? = null

    private constructor(
        title: CharSequence?,
        contentLayoutResId: Int = 0,
        contentView: View? = null,
        onContentCreatedMethod: ((View, MBBottomSheetDialogFragment) -> Unit)? = null
    ) : this() {
        // Fragment arguments cannot be set once the fragment's state is saved, so this must run
        // before the fragment is added.
        arguments = bundleOf(ARG_TITLE to title, ARG_CONTENT_LAYOUT_RES_ID to contentLayoutResId)
        this.contentView = contentView
        this.onContentCreatedMethod = onContentCreatedMethod
    }

    /**
     * A missing Bundle, for example on an instance made with the public constructor, gives 0. A
     * missing key also gives 0 from getInt, so both mean no layout.
     */
    override fun getContentLayoutResId(): Int = arguments?.getInt(ARG_CONTENT_LAYOUT_RES_ID) ?: 0

    override fun getContent(): View? = contentView

    /**
     * This gives null when there is no Bundle, when the key is missing, or when the stored title
     * was null.
     */
    override fun getTitle(): CharSequence? = arguments?.getCharSequence(ARG_TITLE)

    override fun onContentCreated(
        view: View,
        dialogFragment: MBBaseBottomSheetDialogFragment
    ) {
        // The cast throws ClassCastException if dialogFragment is any other subtype of
        // MBBaseBottomSheetDialogFragment.
        onContentCreatedMethod?.invoke(view, dialogFragment as MBBottomSheetDialogFragment)
    }

    /**
     * Unlike the dialog's Builder, this one has no context and no title overload that takes a
     * resource id, so the caller must resolve text first.
     */
    class Builder(
        private var title: CharSequence? = null,
        private var contentLayoutResId: Int = 0,
        private var contentView: View? = null,
        private var onContentCreatedMethod: ((View, MBBottomSheetDialogFragment) -> Unit)? = null
    ) {
        fun title(title: CharSequence?) = apply { this.title = title }

        fun content(contentLayoutResId: Int) = apply { this.contentLayoutResId = contentLayoutResId }

        fun content(contentView: View) = apply { this.contentView = contentView }

        fun onContentCreated(onContentCreatedMethod: (View, MBBottomSheetDialogFragment) -> Unit) =
            apply {
                this.onContentCreatedMethod = onContentCreatedMethod
            }

        fun build() =
            MBBottomSheetDialogFragment(
                title = title,
                contentLayoutResId = contentLayoutResId,
                contentView = contentView,
                onContentCreatedMethod = onContentCreatedMethod
            )
    }

    private companion object {
        const val ARG_TITLE = "arg.bottomsheet.title"
        const val ARG_CONTENT_LAYOUT_RES_ID = "arg.bottomsheet.content_layout_res_id"
    }
}
