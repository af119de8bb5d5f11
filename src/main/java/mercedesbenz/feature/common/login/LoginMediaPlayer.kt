package mercedesbenz.feature.common.login

import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

/**
 * The background of the sign-in screens on [textureView]. The background video is not part of the
 * app, so a plain placeholder frame is shown in its place while the player is resumed.
 */
class LoginMediaPlayer(context: Context, private val textureView: TextureView) : TextureView.SurfaceTextureListener {

    private var playing = true
    private var released = false

    init {
        textureView.surfaceTextureListener = this
        textureView.surfaceTexture?.let { drawFrame(it) }
    }

    fun pause() {
        playing = false
    }

    fun resume() {
        if (released) return
        playing = true
        textureView.surfaceTexture?.let { drawFrame(it) }
    }

    fun releasePlayer() {
        playing = false
        released = true
        textureView.surfaceTextureListener = null
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = drawFrame(surface)

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = drawFrame(surface)

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit

    private fun drawFrame(texture: SurfaceTexture) {
        if (!playing) return
        val surface = Surface(texture)
        runCatching {
            val canvas = surface.lockCanvas(null)
            canvas.drawColor(Color.rgb(20, 20, 30))
            surface.unlockCanvasAndPost(canvas)
        }
        surface.release()
    }
}
