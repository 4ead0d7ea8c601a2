/*
 * Keeps the bearer token and one Retrofit LigaProApi client. The interceptor reads token on every
 * request, so setting or clearing it affects the next call.
 */
package com.garnoria.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Api {
    var token: String? = null

    val service = Retrofit.Builder().baseUrl("http://localhost:8000/")
        .client(OkHttpClient.Builder().addInterceptor {
            it.proceed(it.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(LigaProApi::class.java)
}
