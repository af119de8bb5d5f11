/*
 * Adds close-icon support to the Compose-backed view base. At construction it reads from XML
 * whether to show the close icon. It also stores a Java-style listener and a Kotlin lambda for
 * close clicks, which a subclass's content can call.
 */
package com.branovex.mbuidesignkit.interoperability.widgets

import android.content.Context
import android.util.AttributeSet
import com.branovex.mbuidesignkit.R

abstract class MBAbstractCloseableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MBBaseAbstractComposeView(context, attrs, defStyle), Closeable {
    fun interface CloseClickedListener {
        fun onCloseClicked()
    }

    override var closeClickedListener: CloseClickedListener? = null

    override var showCloseIcon: Boolean = false
    override var onCloseClick: () -> Unit = {}

    /**
     * This is be triggered when a user defines a close click action inside Jetpack Compose UI.
     */
    fun setOnCloseClickAction(listener: () -> Unit) {
        // Replaces any earlier lambda; the Java listener is kept in its own field, so both can be
        // set at once.
        onCloseClick = listener
    }

    internal fun setOnCloseClickedListener(listener: CloseClickedListener) {
        closeClickedListener = listener
    }

    init {
        val styledAttributes =
            context.theme.obtainStyledAttributes(
                attrs, R.styleable.MBAbstractCloseableView, 0, 0
            )
        try {
            // Defaults to false when the XML omits showCloseIcon.
            this.showCloseIcon = styledAttributes.getBoolean(
                R.styleable.MBAbstractCloseableView_showCloseIcon, false
            )
        } finally {
            styledAttributes.recycle()
        }
    }
}
