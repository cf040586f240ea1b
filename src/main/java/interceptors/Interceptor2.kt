package interceptors

import okhttp3.Interceptor

/** The interceptors every app HTTP client gets (HeaderInterceptorProvider makes it: the header interceptor). */
class Interceptor2(val interceptors: List<Interceptor>)
