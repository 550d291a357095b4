/*
 * Starts MainActivity under Robolectric against BackendStubRule's server and checks that the
 * progress view is present. It fails a login with a wrong password, then logs in and expects the
 * channel details screen in place of the login form and AccountService to report a login.
 */
package co.dalmelor.ott.android.vectra

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import co.dalmelor.ott.android.vectra.view.activity.drawer.MainActivity
import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.service.login.AccountService
import co.dalmelor.ott.BackendStubRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val backend = BackendStubRule()

    @Test
    fun startShowsLoginFormAndLogsIn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The progress view's id comes from the common module's R, hence the fully qualified name.
        assertNotNull(activity.findViewById<View>(co.dalmelor.ott.vectra.android.common.R.id.viewProgressProgressPb))
        activity.findViewById<EditText>(R.id.loginLoginEt).setText("jan")
        activity.findViewById<EditText>(R.id.loginPasswordEt).setText("złe")
        activity.findViewById<Button>(R.id.loginBtn).performClick()
        val message = activity.findViewById<TextView>(R.id.loginMessageTv)
        // The answer arrives asynchronously; waitFor idles the main looper until the message is
        // filled.
        backend.waitFor { message.text.isNotEmpty() }
        assertEquals("Nieprawidłowy login lub hasło", message.text.toString())

        activity.findViewById<EditText>(R.id.loginPasswordEt).setText("tajne1")
        activity.findViewById<Button>(R.id.loginBtn).performClick()
        // The safe calls let the wait poll before the details title view exists.
        backend.waitFor { activity.findViewById<TextView>(R.id.fragmentChannelDetailsTitleTv)?.text?.isNotEmpty() == true }
        assertEquals("Jedynka", activity.findViewById<TextView>(R.id.fragmentChannelDetailsTitleTv).text.toString())
        // The login button is no longer in the view hierarchy, so findViewById returns null.
        assertNull(activity.findViewById<View>(R.id.loginBtn))
        assertTrue(KodeinProvider.kodein.direct.instance<AccountService>().isLoggedIn())
    }
}
