package com.branovex.mbuidesignkit.interoperability.components.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet dialog fragment of the kit: the sheet layout ([MBBottomSheetLayout]) with the
 * title and the content of the subclass, a layout resource or a view.
 */
abstract class MBBaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var content: View? = null

    abstract fun getContentLayoutResId(): Int

    abstract fun getContent(): View?

    abstract fun getTitle(): CharSequence?

    abstract fun onContentCreated(view: View, dialogFragment: MBBaseBottomSheetDialogFragment)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MBBottomSheetLayout(inflater.context).apply {
            setTitle(getTitle())
            content = addContent(getContentLayoutResId(), getContent(), null)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        content?.let { onContentCreated(it, this) }
    }
}
