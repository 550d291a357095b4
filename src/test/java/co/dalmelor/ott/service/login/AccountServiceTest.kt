/*
 * Tests AccountService against the stubbed backend, taking the service from KodeinProvider, while
 * the rule only supplies the backend, so the service's own login methods open each session. It
 * covers password login and logout along with the cached user details and the hide-unavailable
 * setting, and a wrong password with its HTTP status. It also covers the device-limit path, where
 * a device must be replaced or named, box auto-login checked by kind and key, parental control
 * levels, and PIN changes that need the current PIN.
 */
package co.dalmelor.ott.service.login

import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.exception.DeviceNotFoundException
import co.dalmelor.ott.service.api.error.OttApiError
import co.dalmelor.ott.service.api.model.ParentPin
import co.dalmelor.ott.service.api.model.ParentalControlType
import co.dalmelor.ott.BackendStubRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountServiceTest {

    @get:Rule
    val backend = BackendStubRule()
    /**
     * Fetched from the container on each access instead of being held, so each use gets the
     * instance that is current under the rule.
     */
    private val service get() = KodeinProvider.kodein.direct.instance<AccountService>()

    @Test
    fun logInDetailsHideUnavailableAndLogOut() = runBlocking {
        assertFalse(service.isLoggedIn())
        // A normal login returns a status with no limits.
        assertTrue(service.logIn("jan", "tajne1").getOrThrow().status!!.limits.isEmpty())
        assertTrue(service.isLoggedIn())

        val details = service.getUserDetails().getOrThrow()
        assertEquals("jan", details.login)
        assertTrue(service.getSubscriberLocalActive())
        assertFalse(service.getHideUnavailableChannelsState().getOrThrow())

        service.setHideUnavailableChannelsState(true).getOrThrow()
        assertTrue(service.getHideUnavailableChannelsState().getOrThrow())
        // Identity comparison: changing the setting leaves the same cached details object, so
        // getUserDetails does not fetch anew here.
        assertTrue(service.getUserDetails().getOrThrow() === details)

        service.logOut().getOrThrow()
        assertFalse(service.isLoggedIn())
        assertFalse(service.getSubscriberLocalActive())
        // After logout, the details call fails with OttApiError instead of returning the cached
        // object.
        assertTrue(service.getUserDetails().exceptionOrNull() is OttApiError)
    }

    @Test
    fun wrongPasswordFails() = runBlocking {
        val error = service.logIn("jan", "zle").exceptionOrNull() as OttApiError
        // The stub's 401 is carried as httpStatus on the error, and the session stays closed.
        assertEquals(401, error.httpStatus)
        assertFalse(service.isLoggedIn())
    }

    @Test
    fun deviceLimitLetsReplaceAndNameDevices() = runBlocking {
        val response = service.logIn("anna", "haslo2").getOrThrow()
        // This account hits the device limit, yet login still leaves the service logged in so that
        // devices can be managed.
        assertEquals("SUBSCRIBER_DEVICES_ASSIGNED_LIMIT", response.status!!.limits.single().name)
        assertTrue(service.isLoggedIn())

        // This toggle fails before getListOfActiveDevices and the same call succeeds after it, so
        // the order of calls matters here.
        assertTrue(service.toggleDevice("Nowy", "df84d95f30723e544378a0637de508d4").exceptionOrNull() is DeviceNotFoundException)
        assertEquals(listOf("Salon", "Kuchnia"), service.getListOfActiveDevices().getOrThrow().map { it.name })
        service.toggleDevice("Nowy", "df84d95f30723e544378a0637de508d4").getOrThrow()
        // Nowy takes the place of the second active device, and a second replacement with the same
        // id then fails.
        assertEquals(listOf("Salon", "Nowy"), service.getListOfDevices().getOrThrow().map { it.name })
        assertTrue(service.toggleDevice("Znowu", "df84d95f30723e544378a0637de508d4").exceptionOrNull() is DeviceNotFoundException)

        // addDeviceName renames the entry that was added, so Nowy becomes Sypialnia.
        service.addDeviceName("Sypialnia").getOrThrow()
        assertEquals(listOf("Salon", "Sypialnia"), service.getListOfDevices().getOrThrow().map { it.name })
    }

    @Test
    fun allDevicesIncludeInactiveOnes() = runBlocking {
        service.logIn("jan", "tajne1").getOrThrow()
        assertEquals(2, service.getListOfActiveDevices().getOrThrow().size)
        // The full list holds one device more than the active list: 3 against 2.
        assertEquals(3, service.getListOfDevices().getOrThrow().size)
    }

    @Test
    fun boxAutoLogInChecksKindAndKey() = runBlocking {
        // Keys are tied to the kind of box: an OBX id sent through logInVott fails, as does a
        // wrong key.
        assertTrue(service.logInVott("OBX-0001", "obox-key-1").isFailure)
        assertTrue(service.logInObox("OBX-0001", "zly").isFailure)
        assertEquals("jan", service.logInObox("OBX-0001", "obox-key-1").getOrThrow().login)
        assertEquals("jan", service.logInVott("VOTT-0001", "vott-key-1").getOrThrow().login)
        assertTrue(service.isLoggedIn())
    }

    @Test
    fun parentalControlOnOffAndLevel() = runBlocking {
        service.logIn("jan", "tajne1").getOrThrow()
        // parentalControlType is OFF until parental control is enabled.
        assertEquals(ParentalControlType.OFF, service.parentalControlType)
        service.enableParentalControl(ParentalControlType.AGE_16).getOrThrow()
        assertEquals(ParentalControlType.AGE_16, service.parentalControlType)
        assertTrue(service.getUserDetails().getOrThrow().parentalControlEnabled)

        // Disabling needs the parent PIN; a wrong one fails and leaves AGE_16 in place.
        assertTrue(service.disableParentalControl(ParentPin("9999")).isFailure)
        assertEquals(ParentalControlType.AGE_16, service.parentalControlType)
        service.disableParentalControl(ParentPin("1234")).getOrThrow()
        assertEquals(ParentalControlType.OFF, service.parentalControlType)
    }

    @Test
    fun pinChangesCheckTheOldPin() = runBlocking {
        service.logIn("jan", "tajne1").getOrThrow()
        // setNewParentalControlPin takes the new PIN first and the old one second; a wrong old PIN
        // gives 403.
        assertEquals(403, (service.setNewParentalControlPin("5555", "0000").exceptionOrNull() as OttApiError).httpStatus)
        service.setNewParentalControlPin("5555", "1234").getOrThrow()
        // After the change, 1234 is no longer the current PIN, so using it again fails; the
        // payment PIN has its own current value, 4321.
        assertTrue(service.setNewParentalControlPin("6666", "1234").isFailure)
        assertTrue(service.setNewPaymentPin("7777", "1234").isFailure)
        service.setNewPaymentPin("7777", "4321").getOrThrow()
    }
}
