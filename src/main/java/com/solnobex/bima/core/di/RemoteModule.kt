package com.solnobex.bima.core.di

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
    single<OkHttpClient> { provideOkHttpClient() }
    // Retrofit receives the Moshi and OkHttpClient singletons defined above.
    single<Retrofit> { provideRetrofit(get(), get()) }
}

const val BASE_URL = "http://192.168.0.106:8080/"
const val LOGIN_URL = "https://auth.example/auth/realms/demo/protocol/openid-connect/token"


const val REFRESH_TOKEN_URL = "https://auth.example/auth/realms/demo/protocol/openid-connect/token"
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
