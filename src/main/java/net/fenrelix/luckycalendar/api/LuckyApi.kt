/*
 * Retrofit declarations for the calendar, login, menu-config and fortune endpoints, each a POST
 * whose result comes back as an RxJava Observable of the shared Response wrapper.
 */
package net.fenrelix.luckycalendar.api

import com.google.gson.JsonObject
import io.reactivex.Observable
import net.fenrelix.luckycalendar.api.model.Response
import net.fenrelix.luckycalendar.model.User
import net.fenrelix.luckycalendar.ui.home.model.FortuneResponse
import net.fenrelix.luckycalendar.ui.home.model.YellowCalendarResponse
import net.fenrelix.luckycalendar.ui.mine.model.UcConfig
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface LuckyApi {

  /**
   * With no leading slash, Retrofit resolves this path relative to the base URL's path, while the
   * slash-prefixed paths below replace that path.
   */
  @POST("api/config/get")
  fun configGet(@Body body: RequestBody): Observable<Response<JsonObject>>

  /**
   * Both overloads post to the same path; this one sends no body, the other a body the caller
   * builds.
   */
  @POST("/api/v1/calendar/day")
  fun getYellowCalendar(): Observable<Response<YellowCalendarResponse>>

  @POST("/api/v1/calendar/day")
  fun getYellowCalendar(@Body body: RequestBody): Observable<Response<YellowCalendarResponse>>

  @POST("/api/v1/user/login")
  fun login(): Observable<Response<User>>

  @POST("/api/v1/config/page/index")
  fun getMenuConfig(): Observable<Response<UcConfig>>

  @POST("/api/v1/luck")
  fun getFortune(): Observable<Response<FortuneResponse>>
}
