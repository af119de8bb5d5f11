/*
 * Builds an AlertDialog around an inflated layout with a title and two buttons, then fills it from
 * an InfoDialogConfig. The constructor inflates the view, looks up its text views and gives the
 * dialog window a transparent inset background. setup must run before show, because show throws
 * until setup sets the initialized flag; setupAndShow does both in that order. Of the config, only
 * the title, the two button labels and the positive callback are used, and both buttons dismiss
 * the dialog.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.ixtatia.mycar.core.ui.contract.R

/**
 * InfoDialog initialized with a InfoDialogConfig
 * can be used to display a simple alert dialog
 */
@Deprecated(message = "Use MBMobileSDK MBDialogFragment instead, see com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment")
open class InfoDialog(context: Context) {
    protected var layout: View
    protected var dialog: AlertDialog
    protected val txtTitle: TextView
    protected val btnNegative: TextView
    protected val btnPositive: TextView
    /**
     * Set only by setup; show checks it and throws while it is still false.
     */
    private var initialized: Boolean = false

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent; the AlertDialog becomes its container through setView below.
        layout = inflater.inflate(R.layout.layout_info_dialog, null)

        txtTitle = layout.findViewById(R.id.txt_title)
        btnNegative = layout.findViewById(R.id.btn_negative)
        btnPositive = layout.findViewById(R.id.btn_positive)

        dialog = AlertDialog.Builder(context)
            .setView(layout)
            .create()

        // Converts the dp margin to pixels: with density 2.0, 16 becomes 32 px, used as the inset
        // on every side.
        val marginPx = DIALOG_MARGINS * context.resources.displayMetrics.density
        dialog.window?.apply {
            setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), marginPx.toInt()))
            // The casts yield null when the context is not such an owner, so in that case no owner
            // is attached to the decor view.
            decorView.setViewTreeSavedStateRegistryOwner(context as? SavedStateRegistryOwner)
            decorView.setViewTreeLifecycleOwner(context as? LifecycleOwner)
        }
    }

    /**
     * Setup and show
     *
     * @param config config for init dialog
     */
    fun setupAndShow(config: InfoDialogConfig) {
        this.setup(config)
        this.show()
    }

    /**
     * Setup
     *
     * @param config config for init dialog
     */
    protected fun setup(config: InfoDialogConfig) {
        txtTitle.text = config.title

        // A null label leaves whatever text the layout already shows.
        config.buttonNegativeLabel?.let {
            btnNegative.text = it
        }
        config.buttonPositiveLabel?.let {
            btnPositive.text = it
        }

        btnNegative.setOnClickListener { dialog.dismiss() }
        btnPositive.setOnClickListener {
            // Runs the callback before dismissing; the negative button calls no callback at all.
            config.onPositiveDismiss?.invoke(Unit)
            dialog.dismiss()
        }

        initialized = true
    }

    /**
     * Shows the dialog
     *
     */
    fun show() {
        if (!initialized) {
            throw RuntimeException("Dear dev, please call setup() before show()")
        }
        dialog.show()
    }

    companion object {
        const val DIALOG_MARGINS = 16
    }
}
