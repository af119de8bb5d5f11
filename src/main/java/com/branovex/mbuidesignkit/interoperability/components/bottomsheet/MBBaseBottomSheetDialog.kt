package com.branovex.mbuidesignkit.interoperability.components.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet dialog of the kit: the sheet layout ([MBBottomSheetLayout]) with the title and the
 * content of the subclass, a layout resource or a view.
 */
abstract class MBBaseBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    abstract fun getContentLayoutResId(): Int

    abstract fun getTitle(): CharSequence?

    abstract fun getContent(): View?

    abstract fun onContentCreated(view: View, dialog: MBBaseBottomSheetDialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = MBBottomSheetLayout(context)
        layout.setTitle(getTitle())
        val content = layout.addContent(getContentLayoutResId(), getContent(), null)
        setContentView(layout)
        onContentCreated(content, this)
    }
}
