/*
 * Drives MainActivity under Robolectric through the Profile, Login, Signup and Modify screens
 * while the app talks over HTTP to `server`, and the tests wait for those calls by polling.
 * startServer starts the server and sets bima.base_url before any activity is built. Tests then
 * click and type through helpers that advance the main looper past the app's debounce windows.
 * State is seeded and read through Koin: AuthTokenDataStore holds the tokens, ProfileDataStore the
 * cached profile, and the repositories are called with runBlocking to register, sign in or save
 * before the UI starts. stop() drops the Koin context and stops the server.
 */
package com.solnobex.bima

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.solnobex.bima.core.data.local.AuthTokenDataStore
import com.solnobex.bima.core.data.remote.ResultWrapper
import com.solnobex.bima.features.auth.data.model.LoginInput
import com.solnobex.bima.features.auth.data.model.SignupInputModel
import com.solnobex.bima.features.auth.data.repository.AuthRepository
import com.solnobex.bima.features.auth.domain.model.AuthenticationState
import com.solnobex.bima.features.main.MainActivity
import com.solnobex.bima.features.profile.data.local.ProfileDataStore
import com.solnobex.bima.features.profile.data.remote.ProfileRepository
import com.solnobex.bima.features.profile.domain.model.Profile
import com.solnobex.bima.features.profile.ui.ProfileModifyFragment
import com.solnobex.bima.stubs.StandInServer
import com.sun.net.httpserver.HttpServer
import com.yalantis.ucrop.UCropActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Profile, modify profile, login, signup and token refresh, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileLoginTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own server
     * object.
     */
    private val server = StandInServer()
    private lateinit var activity: MainActivity
    /**
     * These are getters rather than stored values, so each access resolves from the Koin context
     * that is current at that moment, not one that stopKoin ended after an earlier test.
     */
    private val koin get() = KoinContextHandler.get()
    private val tokens get() = koin.get<AuthTokenDataStore>()
    private val store get() = koin.get<ProfileDataStore>()
    /**
     * The id of the NavController's current destination; the !! fails the test if nothing is
     * shown.
     */
    private val destination get() = activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id

    @Before
    fun startServer() {
        server.start()
        // Set before any test builds the activity or calls a repository;
        // aServerFaultOnLoadingTheProfileKeepsTheSignIn overwrites it with its own server's
        // address.
        System.setProperty("bima.base_url", server.baseUrl)
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
        // bima.token_url is set only by signupChecksInputThenRegistersAndSignsIn. Clearing it here
        // keeps it from leaking into later tests if that test fails before its own clear.
        System.clearProperty("bima.token_url")
    }

    private fun startAndOpenProfile() {
        // setup() takes the activity through create, start, resume and visible, so the navigation
        // host exists before openProfile clicks the header image.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openProfile()
    }

    private fun openProfile() = click(R.id.nav_header_image)

    private fun click(id: Int) {
        idle(600) // past the debounced click window
        activity.findViewById<View>(id).performClick()
        // With no duration, this runs only the main-looper tasks already due, such as work the
        // click queued.
        idle()
    }

    /**
     * idleFor moves the paused main looper's clock forward by ms and runs every task due by then.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Types into one field, then pauses past its 500 ms debounce, as a person moving on would. */
    private fun type(id: Int, text: String) {
        activity.findViewById<TextView>(id).setText(text)
        idle(600)
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    /**
     * Returns an empty string when the layout shows no error, so callers can use isNotEmpty or
     * compare against a message.
     */
    private fun error(id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString().orEmpty()

    /** Idles the main looper while the network calls run, up to 5 s, until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // A wall-clock deadline is needed because the HTTP calls run on other threads, and
        // advancing looper time alone does not finish them.
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // The real sleep lets those threads progress, and idle(50) then runs whatever they
            // queued on the main looper; the loop ends once done() is true.
            Thread.sleep(10)
            idle(50)
        }
    }

    /** Modify profile has its answer from the server. */
    private fun modifyLoaded() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment as? ProfileModifyFragment)
        ?.vm?.stateLiveData?.value?.authenticationState == AuthenticationState.AUTHENTICATED

    /**
     * The signup result is discarded; only a later login shows whether the account exists.
     */
    private fun register() = runBlocking { koin.get<AuthRepository>().signup(SignupInputModel("Asha Rao", EMAIL, PASSWORD)) }

    private fun signIn() = runBlocking {
        register()
        // The cast throws ClassCastException unless login returned ResultWrapper.Success, which
        // fails the test before any UI runs.
        val response = (koin.get<AuthRepository>().login(LoginInput(EMAIL, PASSWORD)) as ResultWrapper.Success).value
        // The tokens are written straight into AuthTokenDataStore, so the activity starts already
        // signed in.
        tokens.accessToken = response.accessToken
        tokens.refreshToken = response.refreshToken
    }

    /**
     * Encodes a blank ARGB bitmap of the given size as a JPEG at quality 90, which gives the crop
     * and upload paths real image bytes with known dimensions.
     */
    private fun jpeg(width: Int, height: Int) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    @Test
    fun profileShowsTheCachedProfileAndWithNoneOpensModify() {
        startAndOpenProfile()
        // No profile yet: Modify, which sends a signed-out user on to Login.
        assertEquals(R.id.loginFragment, destination)
        // getBackStackEntry throws IllegalArgumentException when the destination is not on the
        // back stack, so this line asserts that Modify was passed through on the way to Login.
        activity.findNavController(R.id.nav_host_fragment).getBackStackEntry(R.id.profileModifyFragment)

        val photo = File(activity.cacheDir, "7.jpg").apply { writeBytes(jpeg(100, 100)) }
        // Seeds the cache directly, with a real JPEG file behind the image Uri, so the next
        // opening of Profile has a complete profile to show.
        store.apply { name = "Asha Rao"; branch = "Pune"; email = EMAIL; mobile = "9876543210"; profileImagePath = Uri.fromFile(photo) }
        // Pressing back leaves Login, and openProfile then clicks the header again, this time with
        // a cached profile.
        activity.onBackPressed()
        idle()
        openProfile()
        assertEquals(R.id.profileFragment, destination)
        assertEquals(listOf("Asha Rao", "Pune", EMAIL, "9876543210"), listOf(R.id.tv_name, R.id.tv_branch, R.id.tv_email, R.id.tv_mobile).map(::text))
    }

    @Test
    fun loginChecksInputThenSignsInAndReturns() {
        // The account is registered before the activity exists, so only the login screen's own
        // flow is tested.
        register()
        startAndOpenProfile()
        // An address with no domain suffix and a three-character password: both fields must show
        // errors before any sign-in happens.
        type(R.id.edit_login_id, "asha@example")
        type(R.id.edit_password, "abc")
        click(R.id.button_login)
        waitFor { error(R.id.textinputlayout_login_id) == "Must be a valid email id" && error(R.id.textinputlayout_password).isNotEmpty() }

        type(R.id.edit_login_id, EMAIL)
        type(R.id.edit_password, "Wrong#123")
        click(R.id.button_login)
        // The server rejects the password, the toast carries its message, and nothing is stored in
        // AuthTokenDataStore.
        waitFor { ShadowToast.getTextOfLatestToast() == "Invalid email or password" }
        assertNull(tokens.accessToken)

        type(R.id.edit_password, PASSWORD)
        click(R.id.button_login)
        // A successful login returns to Modify, the screen that opened Login, and stores both
        // tokens.
        waitFor { destination == R.id.profileModifyFragment }
        assertTrue(!tokens.accessToken.isNullOrEmpty() && !tokens.refreshToken.isNullOrEmpty())
    }

    @Test
    fun signupChecksInputThenRegistersAndSignsIn() {
        startAndOpenProfile()
        // The register link on Login leads to Signup.
        click(R.id.textview_register)
        assertEquals(R.id.signupFragment, destination)
        type(R.id.edit_name, "Asha Rao")
        // With no @ sign, the address is rejected on the screen itself.
        type(R.id.edit_login_id, "asha-at-example")
        type(R.id.edit_password, PASSWORD)
        click(R.id.button_save)
        waitFor { error(R.id.textinputlayout_login_id) == "Must be a valid email id" }

        // Registered, but the sign-in that follows fails: the screen stays and says why.
        System.setProperty("bima.token_url", server.baseUrl + "no-token-endpoint")
        type(R.id.edit_login_id, "ravi@example.com")
        click(R.id.button_save)
        // The toast repeats the server's not-found message for that path.
        waitFor { ShadowToast.getTextOfLatestToast() == "Not found: POST /no-token-endpoint" }
        assertEquals(R.id.signupFragment, destination)
        assertNull(tokens.accessToken)

        // The property is cleared here as well as in stop(), so the next signup signs in normally.
        System.clearProperty("bima.token_url")
        // EMAIL has not been used with this test's server, so the third attempt registers a fresh
        // account.
        type(R.id.edit_login_id, EMAIL)
        click(R.id.button_save)
        // Registered, signed in, and back past Login.
        waitFor { destination == R.id.profileModifyFragment && !tokens.accessToken.isNullOrEmpty() }
    }

    @Test
    fun modifyChecksInputThenPostsANewProfileWithACroppedPhoto() {
        // Tokens are stored before the activity starts, so Modify loads the account instead of
        // sending the user on to Login.
        signIn()
        startAndOpenProfile()
        // modifyLoaded reads the Modify view model's state; typing only after the load keeps its
        // result from landing on top of the typed values.
        waitFor(::modifyLoaded)
        type(R.id.edit_name, "Asha Rao")
        type(R.id.edit_branch, "Pune")
        // Five digits fail the mobile check. The assertion after the wait shows that name and
        // branch have no errors by requiring their concatenated errors to be empty.
        type(R.id.edit_mobile, "12345")
        click(R.id.button_save)
        waitFor { error(R.id.textinputlayout_mobile).isNotEmpty() }
        assertEquals("", error(R.id.textinputlayout_name) + error(R.id.textinputlayout_branch))
        type(R.id.edit_mobile, "9876543210")

        click(R.id.imageview_profile)
        // Tapping the photo starts a gallery pick for a result, and nextStartedActivityForResult
        // takes that intent from the shadow activity's queue.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        val gallery = File(activity.cacheDir, "gallery.jpg").apply { writeBytes(jpeg(300, 200)) }
        // The pick is answered with the Uri of a 300x200 JPEG, and the app follows by starting
        // uCrop with it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(gallery)))
        idle()
        val cropIntent = shadowOf(activity).nextStartedActivityForResult.intent
        // UCropActivity runs under Robolectric, and its shadow's resultCode and resultIntent are
        // passed back to MainActivity as the crop result.
        val crop = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, cropIntent).setup().get())
        shadowOf(activity).receiveResult(cropIntent, crop.resultCode, crop.resultIntent)
        idle()
        // The crop lands in cacheDir as 0.jpg at 100x100, a square taken from the 300x200 source.
        val cropped = BitmapFactory.decodeFile(File(activity.cacheDir, "0.jpg").path)
        assertEquals(listOf(100, 100), listOf(cropped.width, cropped.height))

        click(R.id.button_save)
        // Saving a new profile moves on to the plan list.
        waitFor { destination == R.id.planListFragment }
        // The profile is read back through ProfileRepository: the upload has given it an image
        // URL.
        val saved = runBlocking { (koin.get<ProfileRepository>().getProfile() as ResultWrapper.Success).value }
        assertTrue(saved.imageUrl != null && saved.name == "Asha Rao")
        openProfile()
        assertEquals(listOf("Asha Rao", "Pune", EMAIL, "9876543210"), listOf(R.id.tv_name, R.id.tv_branch, R.id.tv_email, R.id.tv_mobile).map(::text))
    }

    @Test
    fun modifyLoadsTheServerProfileAndItsPhotoPutsChangesAndLogsOut() {
        signIn()
        runBlocking {
            // A multipart part named "file" carrying a 100x100 JPEG is saved with the profile
            // before the app starts.
            val photo = MultipartBody.Part.createFormData("file", "a.jpg", jpeg(100, 100).toRequestBody("image/jpeg".toMediaType()))
            koin.get<ProfileRepository>().saveProfile(Profile(0, "Asha Rao", "Pune", EMAIL, "9876543210", null, null), photo)
        }
        startAndOpenProfile()
        // Waits until the form is filled from the server and the photo has been written to the
        // file that store.profileImagePath points at.
        waitFor { text(R.id.edit_name) == "Asha Rao" && store.profileImagePath?.path?.let { File(it).exists() } == true }
        assertEquals(listOf("Asha Rao", "Pune", EMAIL), listOf(store.name, store.branch, store.email))
        idle(600) // the loaded fields' own change events

        // Only the branch changes; saving again leads to the plan list, and Profile then shows the
        // new value.
        type(R.id.edit_branch, "Thane")
        click(R.id.button_save)
        waitFor { destination == R.id.planListFragment }
        openProfile()
        assertEquals("Thane", text(R.id.tv_branch))

        // btn_modify on Profile reopens Modify, which loads the profile again before the form is
        // filled.
        click(R.id.btn_modify)
        waitFor { text(R.id.edit_name) == "Asha Rao" }
        // Logout needs no network wait: Login shows at once and the access token is gone.
        click(R.id.textview_logout)
        assertEquals(R.id.loginFragment, destination)
        assertNull(tokens.accessToken)
        // Logout also resets ProfileDataStore, so its name no longer reads as the account's.
        assertEquals("BimaMita", store.name)
    }

    @Test
    fun aServerFaultOnLoadingTheProfileKeepsTheSignIn() {
        // A second HttpServer on the loopback interface; port 0 lets the system pick a free port,
        // which is read back from down.address.
        val down = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            // Every path answers 503 with a JSON body holding a message.
            createContext("/") { ex ->
                val body = """{"message":"Down for upkeep"}""".toByteArray()
                ex.sendResponseHeaders(503, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            // Overrides the address that startServer set, so the app's requests reach this server.
            System.setProperty("bima.base_url", "http://127.0.0.1:${down.address.port}/")
            // The tokens are seeded without a login, so the profile load is the first request that
            // matters.
            tokens.accessToken = "access"
            tokens.refreshToken = "refresh"
            startAndOpenProfile()
            waitFor { ShadowToast.getTextOfLatestToast() == "Down for upkeep" }
            // A 503 does not sign the user out: Modify stays, Login is not opened, and the access
            // token is unchanged.
            assertEquals(R.id.profileModifyFragment, destination)
            assertEquals("access", tokens.accessToken)
        } finally {
            // The finally block stops the server even when an assertion fails; 0 means it does not
            // wait for open exchanges.
            down.stop(0)
        }
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedOnce401() {
        // Tokens issued during signIn are valid for 0 seconds, so the stored access token has
        // already expired when the app first uses it.
        server.accessTokenSeconds = 0
        signIn()
        // Set back to 300 s so the refreshed token stays valid for the rest of the test.
        server.accessTokenSeconds = 300
        val expired = tokens.accessToken
        startAndOpenProfile()
        // The profile call goes through with the new token: Modify loads, Login is not opened.
        waitFor(::modifyLoaded)
        assertEquals(R.id.profileModifyFragment, destination)
        // The refresh has replaced the stored access token.
        assertNotEquals(expired, tokens.accessToken)
    }

    private companion object {
        const val EMAIL = "asha@example.com"
        /**
         * Logins with PASSWORD succeed, so it passes the app's password check; the login test uses
         * Wrong#123 as the password the server refuses.
         */
        const val PASSWORD = "Secret#1x"
    }
}
