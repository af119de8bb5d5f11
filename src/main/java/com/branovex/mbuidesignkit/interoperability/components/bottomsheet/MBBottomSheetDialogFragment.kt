package com.branovex.mbuidesignkit.interoperability.components.bottomsheet

import android.view.View

/**
 * Private constructor, so instances come only from Builder. A contentLayoutResId of 0 means no
 * layout resource was given.
 */
class MBBottomSheetDialogFragment private constructor(
    private val title: CharSequence?,
    private val contentLayoutResId: Int = 0,
    private val contentView: View? = null,
    private val onContentCreatedMethod: ((View, MBBottomSheetDialogFragment) -> Unit)? = null
) : MBBaseBottomSheetDialogFragment() {

    override fun getContentLayoutResId(): Int = contentLayoutResId

    override fun getContent(): View? = contentView

    override fun getTitle(): CharSequence? = title

    override fun onContentCreated(
        view: View,
        dialogFragment: MBBaseBottomSheetDialogFragment
    ) {
        // The cast hands the callback this concrete type. It throws ClassCastException for any
        // other MBBaseBottomSheetDialogFragment.
        onContentCreatedMethod?.invoke(view, dialogFragment as MBBottomSheetDialogFragment)
    }

    /**
     * This builder holds no Context, so it takes titles only as a CharSequence and has no
     * resource-id overload.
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
}
