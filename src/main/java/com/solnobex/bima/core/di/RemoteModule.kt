package com.solnobex.bima.core.di

import com.solnobex.bima.core.data.remote.AuthorizationInterceptor
import com.solnobex.bima.core.data.remote.TokenRefreshAuthenticator
import com.solnobex.bima.features.auth.data.remote.AuthService
import com.solnobex.bima.features.auth.data.repository.AuthRepositoryImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

val remoteModule = module {
    single<Moshi> { provideMoshi() }
    // Bearer header on every call; a 401 refreshes the tokens through a plain client of its own,
    // so the token calls neither loop back into the authenticator nor need this client.
    single<OkHttpClient> {
        val tokenCalls = AuthRepositoryImpl(provideRetrofit(get(), provideOkHttpClient()).create(AuthService::class.java))
        provideOkHttpClient().newBuilder().addInterceptor(AuthorizationInterceptor(get()))
            .authenticator(TokenRefreshAuthenticator(tokenCalls, get())).build()
    }
    // Retrofit receives the Moshi and OkHttpClient singletons defined above.
    single<Retrofit> { provideRetrofit(get(), get()) }
}

// Settings: the backend and its token endpoint, on this machine unless the system properties
// bima.base_url and bima.token_url point elsewhere.
val BASE_URL: String get() = System.getProperty("bima.base_url", "http://127.0.0.1:8080/")
val LOGIN_URL: String
    get() = System.getProperty("bima.token_url", BASE_URL + "auth/realms/demo/protocol/openid-connect/token")


val REFRESH_TOKEN_URL: String get() = LOGIN_URL
const val CLIENT_ID = "YOUR_CLIENT_ID"
const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"

private fun provideMoshi(): Moshi {
    return Moshi.Builder()
        .add(KotlinJsonAdapterFactory()) //Rely on java Reflection at Run time
        .build()
}

private fun provideRetrofit(moshi: Moshi, client: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .baseUrl(BASE_URL)
        .build()
}


private fun provideOkHttpClient(): OkHttpClient {
    // Connect, read and write each get their own separate 10-second limit.
    val httpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
    // Level.NONE makes this interceptor log nothing.
    httpClient.addInterceptor(
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
    )
    return httpClient.build()
}
