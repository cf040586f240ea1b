package network

import interceptors.Interceptor2
import okhttp3.OkHttpClient

/** Adds the app's interceptors to this client, after those already added. */
fun OkHttpClient.Builder.configure(config: Interceptor2): OkHttpClient.Builder = apply {
    config.interceptors.forEach { addInterceptor(it) }
}
