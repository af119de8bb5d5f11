package mercedesbenz.feature.common.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import mercedesbenz.feature.common.databinding.ViewAccountLinkageHeaderBinding

class AccountLinkageHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with this view as parent, so the layout is attached here during construction.
     */
    private val binding: ViewAccountLinkageHeaderBinding =
        ViewAccountLinkageHeaderBinding.inflate(LayoutInflater.from(context), this)

    var headerTitle: CharSequence? = null
        set(value) {
            field = value
            // Converted to String, so any spans in the value are dropped; null clears the text.
            binding.tvTitle.text = value?.toString()
        }

    var headerDescription: CharSequence? = null
        set(value) {
            field = value
            binding.tvDescription.text = value?.toString()
        }

    /**
     * Loads [imageUrl] into the header background with [Glide], showing [fallbackImage] on error
     * (and while loading if [showFallbackOnLoad] is set). Without an [imageUrl] the
     * [fallbackImage] is shown directly.
     */
    fun setHeaderImage(imageUrl: String?, fallbackImage: Drawable?, showFallbackOnLoad: Boolean) {
        // A null URL skips Glide entirely. An empty string still goes to Glide.
        if (imageUrl == null) {
            binding.ivBackground.setImageDrawable(fallbackImage)
            return
        }
        Glide
            .with(context)
            .load(imageUrl)
            .apply {
                // The placeholder is optional, while the error fallback is always applied.
                if (showFallbackOnLoad) placeholder(fallbackImage)
            }
            .error(fallbackImage)
            .into(binding.ivBackground)
    }
}

/**
 * The header picture of a layout: [imageUrl], or [fallbackImage] where there is none or it fails.
 */
@BindingAdapter("headerImageUrl", "headerFallbackImage", "showFallbackOnLoad")
fun setHeaderImageUrlAndFallback(
    view: AccountLinkageHeaderView,
    imageUrl: String?,
    fallbackImage: Drawable?,
    showFallbackOnLoad: Boolean
) = view.setHeaderImage(imageUrl, fallbackImage, showFallbackOnLoad)
