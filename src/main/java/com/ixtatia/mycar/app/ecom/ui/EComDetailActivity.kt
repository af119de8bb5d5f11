/*
 * Shows one product's detail view, built by the injected EComProvider, with a slide-in on open and
 * a slide-out on close. Callers start it through the companion invoke, which stores the product
 * code as an intent extra that onCreate reads back.
 */
package com.ixtatia.mycar.app.ecom.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixtatia.mycar.R
import com.ixtatia.mycar.app.ecom.EComProvider
import org.koin.android.ext.android.inject

class EComDetailActivity : AppCompatActivity() {

    private val eComProvider: EComProvider by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.anim_slide_in, R.anim.anim_fade_out)

        // A missing extra gives null, which is passed on as an empty product ID.
        val code = intent.getStringExtra(CODE_KEY)

        setContentView(
            eComProvider.createEComDetailUiView(
                activity = this,
                productID = code.orEmpty()
            ) {
                // The view's close callback ends the activity through the overridden finish, so
                // the exit animation runs.
                finish()
            }
        )
    }

    override fun finish() {
        super.finish()
        // Because finish is overridden, every way of finishing this activity gets the exit
        // transition.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_slide_out)
    }

    companion object {
        private const val CODE_KEY = "code"

        operator fun invoke(context: Context, productCode: String) {
            val intent = Intent(context, EComDetailActivity::class.java).apply {
                putExtra(CODE_KEY, productCode)
            }
            context.startActivity(intent)
        }
    }
}
