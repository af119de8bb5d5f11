/*
 * Builds a message dialog that can show a drawable above or below its message text, on top of the
 * generic dialog fragment base. Builder gathers the title, message, buttons, drawables, one shared
 * tint and the margins. build() lets the base builder apply its bundle and buttons, then copies
 * the image settings into private fields. When the base class inflates the areas around the
 * message, each hook adds a tinted, optionally margined ImageView only if its drawable was set.
 * Any button click runs that button's action and then dismisses the dialog.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.ris.enterprise.shared.utils.UiBindings

class DrawableDialogFragment : MBGenericDialogFragment<MBGenericDialogViewModel>() {

  /**
   * Drawable resource ids; when null, no image is added in that slot.
   */
  private var imageAboveMessageRes: Int? = null
  private var imageBelowMessageRes: Int? = null
  /**
   * Color resource id, applied to every image that is shown.
   */
  private var imageTintRes: Int? = null

  /**
   * Margins in pixels; when null, the image keeps the layout params that addView gives it.
   */
  private var marginAbove: Margin? = null
  private var marginBelow: Margin? = null

  /**
   * Title and message are read from the fragment arguments; each is null if its key is absent or
   * there are no arguments.
   */
  override fun createViewModel(): MBGenericDialogViewModel =
    MBGenericDialogViewModel(arguments?.getString(ARG_TITLE), arguments?.getCharSequence(ARG_MESSAGE))

  override fun onInflateAboveMessage(root: ViewGroup) {
    imageAboveMessageRes?.let { drawableRes ->
      val imageView = ImageView(root.context)
      imageView.setImageResource(drawableRes)
      // The color resource is resolved against the image's context before the tint is applied.
      imageTintRes?.let { color ->
        UiBindings.setImageTint(imageView, ContextCompat.getColor(imageView.context, color))
      }
      setMarginIfPossible(imageView, marginAbove)
      root.addView(imageView)
    }
  }

  override fun onInflateBelowMessage(root: ViewGroup) {
    imageBelowMessageRes?.let { drawableRes ->
      val imageView = ImageView(root.context)
      imageView.setImageResource(drawableRes)
      imageTintRes?.let { color ->
        UiBindings.setImageTint(imageView, ContextCompat.getColor(imageView.context, color))
      }
      setMarginIfPossible(imageView, marginBelow)
      root.addView(imageView)
    }
  }

  /**
   * Only for a non-null margin: it sets new params of full width and content height, then the
   * margins. For example, Margin(top = 16) gives left 0, top 16, right 0, bottom 0 pixels.
   */
  private fun setMarginIfPossible(imageView: ImageView, margin: Margin?) {
    margin?.let {
      val layoutParams =
        ViewGroup.MarginLayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
      )
      layoutParams.setMargins(it.left, it.top, it.right, it.bottom)
      imageView.layoutParams = layoutParams
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun <T> onButtonClicked(button: DialogClickable<T>) {
    // T is cast from Unit, matching the Unit-typed buttons that Builder creates; dismiss runs even
    // when the button has no action.
    button.clickAction?.invoke(Unit as T)
    dismiss()
  }

  data class Margin(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
  )

  /**
   * Negative buttons get the secondary style and positive buttons the primary style, and both pass
   * true for the fourth button argument.
   */
  class Builder : BaseDialogBuilder<Unit, Unit>() {
    private var imageAboveMessage: Int? = null
    private var imageBelowMessage: Int? = null
    private var imageTint: Int? = null

    private var imageAboveMessageMargin: Margin? = null
    private var imageBelowMessageMargin: Margin? = null

    fun withTitle(title: String) = apply { setTitle(title) }
    fun withMessage(msg: CharSequence) = apply { setMessage(msg) }
    fun withNegativeButton(
      text: String,
      clickAction: ((Unit) -> Unit)? = null
    ) = apply {
      setNegativeButton(TypedDialogButton(
        text,
        ClickablePurpose.NEGATIVE,
        DialogButtonStyle.SECONDARY,
        true,
        clickAction
      ))
    }

    fun withPositiveButton(
      title: String,
      clickAction: ((Unit) -> Unit)? = null
    ) = apply {
      setPositiveButton(TypedDialogButton(
        title,
        ClickablePurpose.POSITIVE,
        DialogButtonStyle.PRIMARY,
        true,
        clickAction
      ))
    }

    /**
     * Also sets the tint used by both images, so it replaces any tint set earlier.
     */
    fun withImageAboveMessage(
      drawableRes: Int,
      margin: Margin?,
      drawableTintRes: Int? = null
    ) = apply {
      imageAboveMessage = drawableRes
      imageAboveMessageMargin = margin
      imageTint = drawableTintRes
    }

    fun build(): DrawableDialogFragment {
      return DrawableDialogFragment().also {
        // The bundle and buttons are applied first; the image fields are then set directly on the
        // fragment, not through its arguments.
        this.applyBundleToFragment(it)
        this.applyButtonsToFragment(it)

        it.imageAboveMessageRes = imageAboveMessage
        it.imageBelowMessageRes = imageBelowMessage
        it.imageTintRes = imageTint
        it.marginAbove = imageAboveMessageMargin
        it.marginBelow = imageBelowMessageMargin
      }
    }
  }
}
