/*
 * Shows a block of terms-of-use text in a dialog fragment whose close button dismisses it.
 * newInstance stores the text in the arguments, content reads it lazily, and onCreateView puts it
 * into the inflated layout. onViewCreated then sets up the toolbar. That order matters because the
 * toolbar setup uses the binding that onCreateView assigns.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.termsofuse

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.FragmentTermsOfUseBinding

class TermsOfUseFragment : DialogFragment() {

    companion object {
        private const val TOU_CONTENT = "tou_content"

        /**
         * Keeping the text in the arguments rather than a field lets the system rebuild the
         * fragment with the same content.
         */
        fun newInstance(content: String): TermsOfUseFragment {
            val fragment = TermsOfUseFragment()
            val args = Bundle()
            args.putString(TOU_CONTENT, content)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var viewBinding: FragmentTermsOfUseBinding

    /**
     * With no arguments bundle this yields an empty string. If a bundle exists but lacks the key,
     * checkNotNull throws IllegalStateException.
     */
    val content: String by lazy {
        arguments?.let { checkNotNull(it.getString(TOU_CONTENT)) } ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewBinding = FragmentTermsOfUseBinding.inflate(inflater, container, false)

        viewBinding.contentTermsOfUse.text = content

        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_DialogWhenLarge_DarkActionBar)
    }

    /**
     * Only safe after onCreateView; touching viewBinding earlier throws
     * UninitializedPropertyAccessException.
     */
    private fun setupToolbar() {
        val closeIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_close_black_24, null)
        with(viewBinding.toolbar) {
            navigationIcon = closeIcon
        }
        viewBinding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Drops the window's own title bar so the layout's toolbar is the only header.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
}
