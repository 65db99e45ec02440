/*
 * Declares Retrofit calls for login, user registration, verification-code requests, password reset
 * and logout. Each call takes a caller-built body and returns the shared response wrapper.
 */
package app.server

import com.tellato.dalrivo.entity.server.xhome.XHomeBaseResponse
import com.tellato.dalrivo.entity.server.xhome.XHomeUser
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface XHomeAuthApi {
    @Headers("Content-Type: application/json")
    @POST("auth/api/v2.5/claroUserInfo/loginForClaro")
    suspend fun login(@Body body: RequestBody): XHomeBaseResponse<XHomeUser>

    @Headers("Content-Type: application/json")
    @POST("auth/api/v2.5/claroUserInfo/userRegisterForClaro")
    suspend fun registerUser(@Body body: RequestBody): XHomeBaseResponse<Any>

    @Headers("Content-Type: application/json")
    @POST("auth/api/v2.5/claroUserInfo/getVerCode")
    suspend fun getVerCode(@Body body: RequestBody): XHomeBaseResponse<String>

    @Headers("Content-Type: application/json")
    @POST("auth/api/v2.5/claroUserInfo/resetPasswordForClaro")
    suspend fun resetPassword(@Body body: RequestBody): XHomeBaseResponse<String>

    /**
     * Logout sits under the smarthome-app path rather than auth and sets no Content-Type header,
     * so the body's own type is used.
     */
    @POST("smarthome-app/api/v2.5/logout/umpSubLogout")
    suspend fun logout(@Body body: RequestBody): XHomeBaseResponse<String>
}
