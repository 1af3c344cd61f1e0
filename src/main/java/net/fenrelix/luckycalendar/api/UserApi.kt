/*
 * Retrofit declarations for the profile side: page config, fetching and editing the user, and
 * photo upload, each a POST taking a caller-built RequestBody where needed and returning an
 * Observable of the shared Response wrapper.
 */
package net.fenrelix.luckycalendar.api

import io.reactivex.Observable
import net.fenrelix.luckycalendar.api.model.Response
import net.fenrelix.luckycalendar.model.User
import net.fenrelix.luckycalendar.ui.mine.model.Photo
import net.fenrelix.luckycalendar.ui.mine.model.UcConfig
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface UserApi {
  @POST("/api/v1/config/page/me")
  fun getUserConfig(): Observable<Response<UcConfig>>

  @POST("/api/v1/user/profile")
  fun getUserInfo(): Observable<Response<User>>

  @POST("/api/file/upload")
  fun savePhoto(@Body body: RequestBody): Observable<Response<Photo>>

  @POST("/api/v1/user/edit")
  fun editUserInfo(@Body body: RequestBody): Observable<Response<Any>>
}
