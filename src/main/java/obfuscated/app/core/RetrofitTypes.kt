package obfuscated.app.core

import okhttp3.ResponseBody
import retrofit2.CallAdapter
import retrofit2.Converter

/** Retrofit's call adapter, as MultiHandler's future adapter implements it. */
typealias ResultAdapter = CallAdapter<Any?, Any?>

/** Retrofit's body converter, as MultiHandler's Optional converter implements and wraps it. */
typealias BodyConverter = Converter<Any?, Any?>

/** A reply's body as a converter reads it (OkHttp's). */
typealias ResponseData = ResponseBody
