/*
 * A single status row for a theft overview. `bind` first calls `reset`, then shows one left marker
 * chosen by the `DrawableStart` style, and writes the status, title and subtitle texts. Because
 * `reset` runs on every `bind`, calling `bind` again on the same view starts from primary title
 * colour with all three icons hidden.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewTheftOverviewStatusLineTextBinding
import com.ixtatia.mycar.screen.shared.binding.setVisibleOrInvisible
import com.ixtatia.ris.enterprise.shared.ui.textOrGoneWhenItMayEmpty

class TheftOverviewStatusLineText
@JvmOverloads
constructor(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

  enum class DrawableStart {
    GREY_CIRCLE,
    BLUE_CIRCLE,
    CHECK_ICON,
    VEHICLE_FOUND,
    VEHICLE_NOT_FOUND
  }

  // The layout is attached to this FrameLayout (attachToRoot is true), so its children are
  // children of this view.
  private val viewBinding = ViewTheftOverviewStatusLineTextBinding.inflate(
      LayoutInflater.from(context),
      this,
      true
  )

  fun bind(
    status: String,
    style: DrawableStart,
    title: String,
    subTitle: String?
  ) {
    // Without this step, a GREY_CIRCLE bind followed by a BLUE_CIRCLE bind would keep the disabled
    // title colour and leave both circles visible.
    reset()

    when (style) {
      DrawableStart.GREY_CIRCLE -> {
        viewBinding.imageLeftIconGrey.setVisibleOrInvisible(true)
        // GREY_CIRCLE is the only style that changes the title colour; `reset` sets it back to
        // text_primary on the next bind.
        viewBinding.tvOverviewStatusTitle.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.ris_text_disabled_alpha
            )
        )
      }

      DrawableStart.BLUE_CIRCLE -> {
        viewBinding.imageLeftIconBlue.setVisibleOrInvisible(true)
      }

      // CHECK_ICON, VEHICLE_FOUND and VEHICLE_NOT_FOUND share `imageLeftIcon` and differ only in
      // the drawable set on it.
      DrawableStart.CHECK_ICON -> {
        viewBinding.imageLeftIcon.setVisibleOrInvisible(true)
        viewBinding.imageLeftIcon.setImageResource(R.drawable.ic_check_mark_primary_filled)
      }

      DrawableStart.VEHICLE_FOUND -> {
        viewBinding.imageLeftIcon.setVisibleOrInvisible(true)
        viewBinding.imageLeftIcon.setImageResource(R.drawable.ic_vehicle_found)
      }

      DrawableStart.VEHICLE_NOT_FOUND -> {
        viewBinding.imageLeftIcon.setVisibleOrInvisible(true)
        viewBinding.imageLeftIcon.setImageResource(R.drawable.ic_vehicle_not_found)
      }
    }

    // Both number labels get the same status text, whatever the style.
    viewBinding.tvStatusNumberBlue.text = status
    viewBinding.tvStatusNumberGrey.text = status
    viewBinding.tvOverviewStatusTitle.text = title
    viewBinding.tvOverviewStatusSubtitle.textOrGoneWhenItMayEmpty(subTitle)
  }

  private fun reset() {
    viewBinding.tvOverviewStatusTitle.setTextColor(
        ContextCompat.getColor(context, R.color.text_primary)
    )
    viewBinding.imageLeftIcon.setVisibleOrInvisible(false)
    viewBinding.imageLeftIconBlue.setVisibleOrInvisible(false)
    viewBinding.imageLeftIconGrey.setVisibleOrInvisible(false)
  }
}
