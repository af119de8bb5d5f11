package com.ixtatia.ris.enterprise.shared.utils

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

/**
 * UI related binding adapters.
 */
object UiBindings {
	/**
	 * BindingAdapter to set an image's tint.
	 *
	 * @param color the tint color value
	 */
	@BindingAdapter("android:tint")
	@JvmStatic
	fun ImageView.setImageTint(color: Int) {
		setColorFilter(color)
	}

	/** [setImageTint] in the form the Kotlin callers use. */
	@JvmName("setImageTintOf")
	fun setImageTint(imageView: ImageView, color: Int) = imageView.setImageTint(color)

	@JvmStatic
	@BindingAdapter("textSave")
	fun setTextByInt(textView: TextView, res: Int) {
		// Resource id 0 means no text. Passing 0 to setText would throw
		// Resources.NotFoundException.
		if(res!=0) {
			textView.setText(res)
		}else{
			textView.text=""
		}
	}

	@JvmStatic
	@BindingAdapter("drawableStartSave")
	fun drawableStartSave(btn: Button, res: Int){
		// With 0 the existing compound drawables stay unchanged.
		if(res!=0){
			btn.setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0,0,0)
		}
	}

}
