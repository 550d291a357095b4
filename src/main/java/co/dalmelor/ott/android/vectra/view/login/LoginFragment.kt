/*
 * Drives login directly, without a presenter. onViewCreated either leaves at once when the account
 * service reports a session, or wires the button to logIn. logIn reads the fields at tap time and
 * runs the service call on a main-thread coroutine scope owned by this fragment. Success without a
 * limit completes the login and moves to the first screen, success with a limit shows that limit,
 * and any failure shows the invalid-credentials text. The scope is cancelled in onDestroy, which
 * stops any login still running.
 */
package co.dalmelor.ott.android.vectra.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import co.dalmelor.ott.android.vectra.R
import co.dalmelor.ott.android.vectra.common.util.extension.mapToString
import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.service.login.AccountService
import co.dalmelor.ott.vectra.string.StringKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The login form of the start. A login that hits the device limit shows the limit's message and
 * is not completed.
 */
class LoginFragment : Fragment() {

    /**
     * Resolved from the injector on first use.
     */
    private val accountService: AccountService by lazy { KodeinProvider.kodein.direct.instance<AccountService>() }
    /**
     * SupervisorJob keeps the scope alive after a failed child, so later taps can still launch;
     * Main lets the callbacks touch views.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (accountService.isLoggedIn()) {
            // Deferred with post so that navigation runs after view creation finishes; the return
            // leaves the button unwired.
            view.post { onLoggedIn() }
            return
        }
        view.findViewById<View>(R.id.loginBtn).setOnClickListener { logIn(view) }
    }

    private fun logIn(view: View) {
        val login = view.findViewById<EditText>(R.id.loginLoginEt).text.toString()
        val password = view.findViewById<EditText>(R.id.loginPasswordEt).text.toString()
        val message = view.findViewById<TextView>(R.id.loginMessageTv)
        scope.launch {
            accountService.logIn(login, password).fold(
                onSuccess = { response ->
                    val limit = response.status?.limits?.firstOrNull()
                    if (limit == null) {
                        // Completes the login before leaving the form.
                        accountService.completeLogInProcess()
                        onLoggedIn()
                    } else {
                        // Falls back to the limit's name when it has no message.
                        message.text = limit.message ?: limit.name
                    }
                },
                onFailure = { message.text = requireContext().mapToString(StringKey.LOGIN__INVALID_LOGIN_CREDENTIALS) }
            )
        }
    }

    /**
     * The graph's first screen (live TV on the phone, the movies grid on TV) takes the form's place.
     */
    private fun onLoggedIn() {
        // Pops up to the login destination inclusively, so back does not return to the form.
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_to_firstScreen, null, NavOptions.Builder().setPopUpTo(R.id.login, true).build())
    }

    override fun onDestroy() {
        // A cancelled scope cannot launch again, and each fragment instance creates its own scope.
        scope.cancel()
        super.onDestroy()
    }
}
