/*
 * Hosts the Mobilo screen as a Compose view inside a leaf-page dialog fragment. The screen gets
 * three inputs from the fragment: a close action that animates the page away, the sub-leaf-page
 * flag, and an error callback. newInstance stores that flag, plus a second fixed true value, in
 * the arguments through DialogParams.create. The error callback shows a dialog whose close button
 * also animates this fragment closed.
 */
package com.ixtatia.mycar.aftersales.ui.screens.mobilo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.MBDialogFragment

internal class MobiloLeafPageFragment : LeafPageDialogFragment() {

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		return ComposeView(requireContext()).apply {
			setContent {
				AppTheme {
					MobiloScreen(
						{ animateClose() },
						dialogParams.isSubLeafPage,
						::showErrorDialog,
					)
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Makes the root Compose view the area that responds to swipe-to-close, once the base
		// class has finished its own setup.
		setSwipeToCloseView(view)
	}

	internal fun showErrorDialog() {
		val dialog = MBDialogFragment.Builder().apply {
			withTitle(getString(R.string.mystar_general_error_title))
			withMessage(getString(R.string.mystar_generic_error_message))
			// Closing the error dialog also closes the leaf page
			withPositiveButton(getString(R.string.mystar_generic_close)) { animateClose() }
		}.build()
		// Using the child fragment manager ties the dialog to this fragment's lifecycle, and the
		// tag identifies it inside that manager.
		dialog.show(childFragmentManager, TAG_DIALOG_ERROR)
	}

	companion object {
		private const val TAG_DIALOG_ERROR = "dialogError"

		fun newInstance(isSubLeafPage: Boolean): MobiloLeafPageFragment =
			MobiloLeafPageFragment().apply {
				arguments = DialogParams.create(isSubLeafPage, true)
			}
	}
}
