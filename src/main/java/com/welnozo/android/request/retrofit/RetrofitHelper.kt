/*
 * Builds Retrofit service proxies: createService asks getRetrofit for a new Retrofit on the given
 * base URL and returns its implementation of the interface, so each call gets its own OkHttpClient
 * with 30-second connect and read timeouts.
 */
package com.welnozo.android.request.retrofit

import com.squareup.okhttp.OkHttpClient

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import retrofit.GsonConverterFactory
import retrofit.Retrofit
import retrofit.RxJavaCallAdapterFactory

object RetrofitHelper {

    private fun getRetrofit(url: String): Retrofit {
        val okHttpClient = OkHttpClient()
        okHttpClient.setConnectTimeout(30, TimeUnit.SECONDS)
        okHttpClient.setReadTimeout(30, TimeUnit.SECONDS)
        return Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
    }

    @JvmStatic
    fun <T> createService(url: String, clazz: Class<T>): T {
        return getRetrofit(url).create(clazz)
    }
}
