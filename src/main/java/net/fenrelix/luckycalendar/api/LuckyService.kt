/*
 * Builds one shared OkHttp client and Retrofit instance and hands out lazily created proxies for
 * the calendar, user and weather APIs. Each request passes the logging interceptor, then the
 * header interceptor, before it goes out. Replies are parsed with Gson and delivered as RxJava 2
 * observables.
 */
package net.fenrelix.luckycalendar.api

import com.blankj.utilcode.util.LogUtils
import java.io.IOException
import java.util.concurrent.TimeUnit
import net.fenrelix.luckycalendar.common.NetConfig
import net.fenrelix.luckycalendar.utils.PhoneUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object LuckyService {
  private val logInterceptor = HttpLoggingInterceptor()

  /**
   * The lazy delegate touches retrofit only on first access, after init has set it, even though
   * this property is declared above it.
   */
  val luckyApi: LuckyApi by lazy {
    retrofit.create(LuckyApi::class.java)
  }
  val userApi: UserApi by lazy {
    retrofit.create(UserApi::class.java)
  }
  val apiWeather: IWeatherInfoApi by lazy {
    retrofit.create(IWeatherInfoApi::class.java)
  }
  private val retrofit: Retrofit
  private val httpClient: OkHttpClient

  /**
   * Keep this declared above init: object properties initialize in textual order, so below init it
   * would still be null when the client adds it.
   */
  private val headInterceptor: Interceptor = object : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
      val builder = chain.request().newBuilder()
      builder.header("Content-Type", "application/json")
      // The return value is ignored, so any headers PhoneUtils adds must go onto this same
      // builder.
      PhoneUtils.addHeader(builder)
      return chain.proceed(builder.build())
    }
  }

  init {
    // All three timeouts are 60 seconds.
    httpClient = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit
      .SECONDS).writeTimeout(60, TimeUnit.SECONDS)
      .addInterceptor(logInterceptor.apply {
        // The level is read once, at object initialization, so toggling the LogUtils switch later
        // leaves it unchanged.
        logInterceptor.setLevel(if (LogUtils.getConfig().isLogSwitch) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
      })
      .addInterceptor(headInterceptor).build()
    retrofit = Retrofit.Builder().client(httpClient)
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .addConverterFactory(GsonConverterFactory.create())
      .baseUrl(NetConfig.BASE_URL).build()
  }
}
