/*
 * Checks that the brand background view takes its pattern drawable and gradient overlays from
 * brand and bottomColor, hides its overlays while a dynamic theme is set, and restores them once
 * the theme is removed. The view is built from the application context alone. Its child views are
 * looked up once by id and read again after each call.
 */
package com.ixtatia.mbuikit.image.background

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ixtatia.mbuikit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MBBrandBackgroundViewTest {

    @Test
    fun drawsTheBrandWithGradientsUnlessADynamicThemeIsSet() {
        val view = MBBrandBackgroundView(ApplicationProvider.getApplicationContext())
        val pattern = view.requireViewById<android.widget.ImageView>(R.id.mb_brand_bg_pattern_iv)
        val top = view.requireViewById<View>(R.id.mb_brand_bg_top_gradient)
        val bottom = view.requireViewById<View>(R.id.mb_brand_bg_bottom_gradient)
        val animation = view.requireViewById<View>(R.id.mb_brand_bg_animation)

        view.brand = Brand.AMG
        view.bottomColor = MBBrandBackgroundView.ColorOption.Highlight
        assertEquals(R.drawable.bg_pattern_amg, shadowOf(pattern.drawable).createdFromResId)
        assertEquals(View.VISIBLE, top.visibility)
        assertEquals(View.VISIBLE, bottom.visibility)
        // The bottom gradient runs from a zero ARGB value, which is transparent, to the
        // loading-bar blue picked by ColorOption.Highlight.
        val bottomColors = (bottom.background as GradientDrawable).colors!!.toList()
        assertEquals(listOf(0, view.context.getColor(R.color.mb_loading_bar_blue)), bottomColors)

        // The path names a file that does not exist; the checks below still expect the animation
        // view to be gone along with both gradients.
        view.setDynamicTheme(DynamicThemeData(pathToAnimationJson = "/no/such/animation.json"))
        assertEquals(View.GONE, top.visibility)
        assertEquals(View.GONE, bottom.visibility)
        assertEquals(View.GONE, animation.visibility)

        // After removal the pattern is again the AMG drawable and the background a plain
        // ColorDrawable, so the brand outlasts the theme round trip.
        view.removeDynamicTheme()
        assertEquals(View.VISIBLE, top.visibility)
        assertEquals(R.drawable.bg_pattern_amg, shadowOf(pattern.drawable).createdFromResId)
        assertTrue(view.background is ColorDrawable)
    }
}
