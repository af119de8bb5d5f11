/*
 * Builds a generic dialog that also shows an explanation text beneath its message, with optional
 * positive and negative buttons. Builder collects the title, message, orientation and buttons, and
 * build creates the fragment, applies them and stores the explanation in the fragment's arguments.
 * When the dialog inflates, createViewModel reads the title and message back from those arguments
 * and onInflateBelowMessage adds an extra layout that shows the explanation.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.shared.databinding.DialogLocationBasedDirectAccessBinding

class LocationBasedDirectAccessDialogFragment : MBGenericDialogFragment<MBGenericDialogViewModel>() {

  class Builder : MBGenericDialogFragment.BaseDialogBuilder<Unit, Unit>() {

    fun withTitle(title: String?) = apply { setTitle(title) }

    fun withOrientation(orientation: DialogButtonOrientation) = apply { setOrientation(orientation) }

    fun withMessage(message: String) = apply { setMessage(message) }

    /**
     * Primary-styled positive button; with a null clickAction, onButtonClicked has nothing to
     * invoke.
     */
    fun withPositiveButton(title: String, clickAction: ((Unit) -> Unit)? = null) = apply {
      setPositiveButton(
        TypedDialogButton(
          title,
          ClickablePurpose.POSITIVE,
          DialogButtonStyle.PRIMARY,
          true,
          clickAction
        )
      )
    }

    /**
     * Secondary-styled negative button, built the same way as the positive one.
     */
    fun withNegativeButton(title: String, clickAction: ((Unit) -> Unit)? = null) = apply {
      setNegativeButton(
        TypedDialogButton(
          title,
          ClickablePurpose.NEGATIVE,
          DialogButtonStyle.SECONDARY,
          true,
          clickAction
        )
      )
    }

    /**
     * setExplanationTest uses requireArguments, which throws when the fragment has no arguments,
     * so it runs after applyBundleToFragment.
     */
    fun build(explanation: CharSequence): LocationBasedDirectAccessDialogFragment =
        LocationBasedDirectAccessDialogFragment().also {
          applyBundleToFragment(it)
          applyButtonsToFragment(it)
          it.setExplanationTest(explanation)
        }

  }

  override fun createViewModel() = MBGenericDialogViewModel(
      arguments?.getString(ARG_TITLE), arguments?.getCharSequence(ARG_MESSAGE)
  )

  /**
   * The cast holds because the Builder's button actions take Unit.
   */
  override fun <T> onButtonClicked(button: DialogClickable<T>) {
    // every button of this dialog carries a Unit click action
    @Suppress("UNCHECKED_CAST")
    button.clickAction?.invoke(Unit as T)
  }

  /**
   * Set only in onInflateBelowMessage; reading it earlier throws.
   */
  private lateinit var viewBinding: DialogLocationBasedDirectAccessBinding

  override fun onInflateBelowMessage(root: ViewGroup) {
    super.onInflateBelowMessage(root)

    // Attached directly to root, so the layout sits below the message.
    viewBinding = DataBindingUtil.inflate(layoutInflater,
        R.layout.dialog_location_based_direct_access,
        root,
        true)

    viewBinding.run {
      fuelingStation.text = arguments?.getCharSequence(ARG_EXPLANATION)
    }
  }

  fun setExplanationTest(explanationText: CharSequence) {
    requireArguments().putCharSequence(ARG_EXPLANATION, explanationText)
  }

  private companion object {
    private const val ARG_EXPLANATION = "ARG_EXPLANATION"
  }

}
