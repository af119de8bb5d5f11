/*
 * Shows the subscription view built by EComProvider, using the same open and close transitions as
 * the detail screen. The companion invoke starts it with no extras.
 */
package com.ixtatia.mycar.app.ecom.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.EComProvider
import org.koin.android.ext.android.inject

class EComMySubscriptionActivity : AppCompatActivity() {

    private val eComProvider: EComProvider by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_fade_out)

        setContentView(
            eComProvider.createEComMySubscriptionUiView(
                activity = this
            ) {
                // The view's close callback ends the activity through the overridden finish.
                finish()
            }
        )
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish, so the exit animation is applied on every finish.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_slide_out)
    }

    companion object {
        operator fun invoke(context: Context) {
            val intent = Intent(context, EComMySubscriptionActivity::class.java)
            context.startActivity(intent)
        }
    }
}
