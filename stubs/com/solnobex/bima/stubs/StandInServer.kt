// Stand-in for the app's two servers, which can't be had here: the OpenID-style token endpoint
// (Keycloak path, password and refresh_token grants) and the backend at BASE_URL (api/v1/signup,
// api/v1/profile GET/POST/PUT with a multipart photo, and the photo itself). One JDK HttpServer on
// 127.0.0.1 does the real work in memory: accounts with salted password hashes, random expiring
// tokens checked on every profile call, one profile and photo per account. Errors are JSON
// {"message": "..."}, the shape RemoteUtils.convertErrorBody reads.
package com.solnobex.bima.stubs

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64

class StandInServer(
    val clientId: String = "YOUR_CLIENT_ID",
    val clientSecret: String = "YOUR_CLIENT_SECRET",
    /** Access-token lifetime in seconds; 0 makes tokens expire at once. */
    var accessTokenSeconds: Long = 300,
    var refreshTokenSeconds: Long = 1800
) {
    private class Account(val email: String, val name: String, val salt: ByteArray, val hash: ByteArray)
    private class Token(val email: String, val expiresAt: Long)
    private class Profile(
        val id: Long, val email: String, var name: String, var branch: String, var mobile: String,
        var address: String?, var image: ByteArray? = null, var imageType: String = "image/jpeg"
    )
    private class Part(val headers: Map<String, String>, val body: ByteArray)
    private class HttpError(val code: Int, message: String) : Exception(message)

    private val accounts = HashMap<String, Account>()
    private val accessTokens = HashMap<String, Token>()
    private val refreshTokens = HashMap<String, Token>()
    private val profiles = HashMap<String, Profile>()
    private var nextProfileId = 1L
    private val random = SecureRandom()
    private val json = Moshi.Builder().build().adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )
    private var server: HttpServer? = null

    /** "http://127.0.0.1:<port>/", the app's BASE_URL while running. */
    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/"
    /** The token endpoint, at the Keycloak path the app's LOGIN_URL had. */
    val tokenUrl: String get() = baseUrl + TOKEN_PATH.removePrefix("/")

    /** Binds to 127.0.0.1 (port 0 picks a free one) and returns the bound port. */
    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { ex -> handle(ex) } // null executor: requests run one at a time
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path.trimEnd('/')
            val method = ex.requestMethod
            val body = ex.requestBody.readBytes() // read whole first, so an early error breaks no upload
            when {
                path == TOKEN_PATH && method == "POST" -> token(ex, body)
                path == "/api/v1/signup" && method == "POST" -> signup(ex, body)
                path == "/api/v1/profile" && method == "GET" -> {
                    val profile = profiles[authorize(ex)] ?: throw HttpError(404, "No profile yet")
                    send(ex, 200, profileJson(profile))
                }
                path == "/api/v1/profile" && (method == "POST" || method == "PUT") -> saveProfile(ex, body, method == "POST")
                path.startsWith(IMAGE_PATH) && method == "GET" -> {
                    val email = authorize(ex)
                    val profile = profiles.values.firstOrNull { "$IMAGE_PATH${it.id}" == path && it.email == email }
                    val image = profile?.image ?: throw HttpError(404, "No image")
                    ex.responseHeaders.add("Content-Type", profile.imageType)
                    ex.sendResponseHeaders(200, image.size.toLong())
                    ex.responseBody.use { it.write(image) }
                }
                else -> throw HttpError(404, "Not found: $method $path")
            }
        } catch (e: HttpError) {
            send(ex, e.code, mapOf("message" to e.message))
        } catch (e: Exception) {
            send(ex, 400, mapOf("message" to "Bad request: ${e.message}"))
        } finally {
            ex.close()
        }
    }

    /** Password and refresh_token grants, form-encoded; answers with the OpenID token JSON. */
    private fun token(ex: HttpExchange, body: ByteArray) {
        if (ex.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") != true) {
            throw HttpError(400, "Expected a form-encoded body")
        }
        val form = String(body, Charsets.UTF_8).split('&').filter { it.isNotEmpty() }
            .associate { pair ->
                val (k, v) = (pair.split('=', limit = 2) + "").take(2).map { URLDecoder.decode(it, "UTF-8") }
                k to v
            }
        // Client credentials are read only from the form fields. An OAuth 2.0 token endpoint must
        // also accept them through HTTP Basic authentication, which this stub ignores, so a client
        // that sends only an Authorization: Basic header gets 401 here.
        if (form["client_id"] != clientId || form["client_secret"] != clientSecret) {
            throw HttpError(401, "Invalid client credentials")
        }
        // Only the password and refresh_token grants are handled here. Other grant types that a
        // Keycloak server can accept, such as client_credentials or authorization_code, get 400 in
        // this stub.
        val email = when (form["grant_type"]) {
            "password" -> {
                val account = accounts[normalise(form["username"].orEmpty())]
                if (account == null || !MessageDigest.isEqual(account.hash, hash(account.salt, form["password"].orEmpty()))) {
                    // Token errors use the {"message": ...} body, whereas an OAuth 2.0 token
                    // endpoint answers with an "error" code and an optional "error_description".
                    throw HttpError(401, "Invalid email or password")
                }
                account.email
            }
            "refresh_token" -> {
                val old = refreshTokens.remove(form["refresh_token"].orEmpty())
                if (old == null || old.expiresAt <= now()) throw HttpError(401, "Invalid or expired refresh token")
                old.email
            }
            else -> throw HttpError(400, "Unsupported grant_type: ${form["grant_type"]}")
        }
        val access = newToken()
        val refresh = newToken()
        accessTokens[access] = Token(email, now() + accessTokenSeconds * 1000)
        refreshTokens[refresh] = Token(email, now() + refreshTokenSeconds * 1000)
        send(ex, 200, mapOf(
            "access_token" to access, "expires_in" to accessTokenSeconds,
            "refresh_expires_in" to refreshTokenSeconds, "refresh_token" to refresh,
            "token_type" to "Bearer", "not-before-policy" to 0, "session_state" to newToken(),
            "scope" to "profile email"
        ))
    }

    /** JSON {"name","email","password"}; 409 when the email is taken. */
    private fun signup(ex: HttpExchange, body: ByteArray) {
        val input = readJson(body)
        val name = required(input, "name")
        val email = normalise(required(input, "email"))
        val password = required(input, "password")
        if (email in accounts) throw HttpError(409, "An account with this email already exists")
        val salt = ByteArray(16).also { random.nextBytes(it) }
        accounts[email] = Account(email, name, salt, hash(salt, password))
        send(ex, 201, mapOf("name" to name, "email" to email))
    }

    /** Multipart: part "profile" (JSON name, branch, mobile, address?, id) and optional part "file". */
    private fun saveProfile(ex: HttpExchange, body: ByteArray, create: Boolean) {
        val email = authorize(ex)
        val parts = multipart(ex, body)
        val input = readJson(parts["profile"]?.body ?: throw HttpError(400, "Missing part: profile"))
        val existing = profiles[email]
        val profile = if (create) {
            if (existing != null) throw HttpError(409, "Profile already exists; update it with PUT")
            Profile(nextProfileId++, email, "", "", "", null)
        } else {
            val id = (input["id"] as? Number)?.toLong()
            if (existing == null || id != existing.id) throw HttpError(404, "No profile with id $id")
            existing
        }
        val name = required(input, "name")
        val branch = required(input, "branch")
        val mobile = required(input, "mobile")
        profile.name = name
        profile.branch = branch
        profile.mobile = mobile
        profile.address = input["address"] as? String
        parts["file"]?.let {
            if (it.body.isEmpty()) throw HttpError(400, "Empty file part")
            profile.image = it.body
            profile.imageType = it.headers["content-type"] ?: "image/jpeg"
        }
        profiles[email] = profile
        send(ex, if (create) 201 else 200, profileJson(profile))
    }

    private fun profileJson(p: Profile) = mapOf(
        "id" to p.id, "name" to p.name, "branch" to p.branch, "email" to p.email, "mobile" to p.mobile,
        "address" to p.address, "imageUrl" to p.image?.let { "${baseUrl.removeSuffix("/")}$IMAGE_PATH${p.id}" }
    )

    /** The account email for a valid "Authorization: Bearer <access token>", else 401. */
    private fun authorize(ex: HttpExchange): String {
        val header = ex.requestHeaders.getFirst("Authorization") ?: throw HttpError(401, "Missing access token")
        if (!header.startsWith("Bearer ")) throw HttpError(401, "Expected a Bearer token")
        val token = accessTokens[header.removePrefix("Bearer ").trim()] ?: throw HttpError(401, "Unknown access token")
        if (token.expiresAt <= now()) throw HttpError(401, "Access token expired")
        return token.email
    }

    /** Splits a multipart/form-data body (as OkHttp writes it) into parts by their "name". */
    private fun multipart(ex: HttpExchange, body: ByteArray): Map<String, Part> {
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        if (!type.startsWith("multipart/")) throw HttpError(400, "Expected a multipart body")
        val boundary = type.substringAfter("boundary=", "").substringBefore(';').trim('"')
        if (boundary.isEmpty()) throw HttpError(400, "Multipart body without boundary")
        // ISO-8859-1 maps each byte to one char and back, so binary parts survive unchanged.
        val text = "\r\n" + String(body, Charsets.ISO_8859_1)
        val delimiter = "\r\n--$boundary"
        val parts = HashMap<String, Part>()
        var start = text.indexOf(delimiter)
        while (start >= 0) {
            val afterDelimiter = start + delimiter.length
            if (text.startsWith("--", afterDelimiter)) return parts // closing delimiter
            val end = text.indexOf(delimiter, afterDelimiter)
            if (end < 0) break
            val raw = text.substring(text.indexOf("\r\n", afterDelimiter) + 2, end)
            val headerEnd = raw.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: throw HttpError(400, "Malformed part")
            val headers = raw.substring(0, headerEnd).split("\r\n").filter { ':' in it }
                .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val name = Regex("name=\"([^\"]*)\"").find(headers["content-disposition"].orEmpty())?.groupValues?.get(1)
            if (name != null) parts[name] = Part(headers, raw.substring(headerEnd + 4).toByteArray(Charsets.ISO_8859_1))
            start = end
        }
        throw HttpError(400, "Multipart body without closing boundary")
    }

    private fun readJson(bytes: ByteArray): Map<String, Any?> =
        json.fromJson(String(bytes, Charsets.UTF_8)) ?: throw HttpError(400, "Empty JSON body")

    private fun required(body: Map<String, Any?>, key: String): String =
        (body[key] as? String)?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "Missing field: $key")

    private fun send(ex: HttpExchange, code: Int, body: Map<String, Any?>) {
        val bytes = json.toJson(body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun normalise(email: String) = email.trim().lowercase()
    private fun hash(salt: ByteArray, password: String): ByteArray =
        MessageDigest.getInstance("SHA-256").run { update(salt); digest(password.toByteArray(Charsets.UTF_8)) }
    private fun newToken(): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(32).also { random.nextBytes(it) })
    private fun now() = System.currentTimeMillis()

    companion object {
        const val TOKEN_PATH = "/auth/realms/demo/protocol/openid-connect/token"
        const val IMAGE_PATH = "/api/v1/profile/image/"
    }
}

/** Starts the server on its own: optional argument is the port (default: a free one). */
fun main(args: Array<String>) {
    val server = StandInServer()
    server.start(args.firstOrNull()?.toInt() ?: 0)
    println("Stand-in server at ${server.baseUrl} (token URL ${server.tokenUrl})")
}
