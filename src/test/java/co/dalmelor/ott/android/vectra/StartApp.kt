package co.dalmelor.ott.android.vectra

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.dalmelor.ott.android.vectra.view.activity.drawer.MainActivity
import co.dalmelor.stub.BackendStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: the README's run command. Starts the backend stand-in and the app, prints what the
 * first screen shows and saves it to target/first-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun run() {
        val stub = BackendStub.start()
        System.setProperty("vectra.baseUrl", stub.baseUrl)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val root = activity.window.decorView
        fun printTexts(view: View) {
            if (!view.isShown) return
            if (view is TextView) println("[${view.javaClass.simpleName}] ${view.text.ifEmpty { view.hint ?: "" }}")
            if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
        }
        printTexts(root)
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/first-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/first-screen.png")
        stub.stop()
    }
}
