package mercedes.privacycenter.ui.main

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import mercedes.privacycenter.R
import mercedes.privacycenter.config.RisSdkProvider
import mercedes.privacycenter.di.KoinComponentInitializer
import mercedes.privacycenter.ext.replaceFragment
import org.koin.core.component.inject

/**
 * Shows a screen of the hosting app that a link of the privacy center opens (the user's profile),
 * under the title it is started with ("title"; the link is "link").
 */
class FragmentHostActivity : AppCompatActivity(), KoinComponentInitializer {
    private val risSdkProvider by inject<RisSdkProvider>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.contentContainer })
        title = intent.getStringExtra("title")
        if (savedInstanceState == null) {
            replaceFragment(R.id.contentContainer, risSdkProvider.getProfileFragmentInstance(), null, false)
        }
    }
}
