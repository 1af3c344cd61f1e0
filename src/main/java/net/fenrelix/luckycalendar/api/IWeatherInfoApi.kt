package net.fenrelix.luckycalendar.api

import io.reactivex.Observable
import net.fenrelix.luckycalendar.api.model.EmptyBase
import net.fenrelix.luckycalendar.api.model.Response
import net.fenrelix.luckycalendar.ui.weather.model.CityByKeyResponse
import net.fenrelix.luckycalendar.ui.weather.model.CityListResponse
import net.fenrelix.luckycalendar.ui.weather.model.CityManagerResponse
import net.fenrelix.luckycalendar.ui.weather.model.WeatherResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @Package: net.fenrelix.luckycalendar.api
 * @Description: API
 */
interface IWeatherInfoApi {

    /**
     * 城市查询   根据关键字查询
     */
    @POST("/api/v1/city/list")
    fun getCityListByKey(@Body body: RequestBody): Observable<Response<CityByKeyResponse>>

    /**
     * 已关注的城市的天气信息
     */
    @POST("/api/v1/weather/citylist")
    fun getCityListWeather(@Body body: RequestBody): Observable<Response<CityManagerResponse>>

    /**
     * 城市字母分组列表
     */
    @POST("/api/v1/city/map")
    fun getCityList(): Observable<Response<CityListResponse>>

    /**
     * 关注城市
     */
    @POST("/api/v1/user/city/follow")
    fun addCityFollow(@Body body: RequestBody): Observable<Response<EmptyBase>>

    /**
     * 城市管理列表
     */
    @POST("/api/v1/user/citylist")
    fun getCityManagerList(): Observable<Response<CityManagerResponse>>

    /**
     * 查询具体天气
     */
    @POST("/api/v1/weather")
    fun getWeather(@Body body: RequestBody): Observable<Response<WeatherResponse>>

    /**
     * 取消关注
     */
    @POST("/api/v1/user/city/cancel")
    fun cityCancel(@Body body: RequestBody): Observable<Response<EmptyBase>>
}
