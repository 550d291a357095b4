/*
 * Each entry points vectra.baseUrl at a fresh BackendStub and builds the launcher up to visible in
 * native graphics mode, so drawing into a bitmap renders. It prints the text views that are shown,
 * then lays the window out at a fixed size and draws it to a PNG.
 */
package co.dalmelor.ott.android.vectra

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.dalmelor.ott.android.vectra.view.activity.drawer.MainActivity
import co.dalmelor.ott.android.vectra.view.activity.tv.TvActivity
import co.dalmelor.stub.BackendStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: the README's run commands. Starts the backend stand-in and the phone launcher (run)
 * or the TV launcher (tv), prints what the first screen shows and saves it to
 * target/first-screen.png or target/tv-first-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun run() = show(MainActivity::class.java, 1080, 1920, "target/first-screen.png")

    @Test
    fun tv() = show(TvActivity::class.java, 1920, 1080, "target/tv-first-screen.png")

    private fun show(launcher: Class<out Activity>, width: Int, height: Int, file: String) {
        val stub = BackendStub.start()
        System.setProperty("vectra.baseUrl", stub.baseUrl)
        val activity = Robolectric.buildActivity(launcher).setup().visible().get()
        val root = activity.window.decorView
        fun printTexts(view: View) {
            // isShown is false when the view or any of its ancestors is not visible, so hidden
            // subtrees are skipped.
            if (!view.isShown) return
            // An empty text prints the hint instead, or nothing when there is no hint.
            if (view is TextView) println("[${view.javaClass.simpleName}] ${view.text.ifEmpty { view.hint ?: "" }}")
            if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
        }
        printTexts(root)
        // EXACTLY specs force the root to the given size, whatever size the window had.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect; the path is relative to the
        // working directory.
        File(file).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
        stub.stop()
    }
}
