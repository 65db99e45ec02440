/*
 * Declares the Retrofit call that posts a caller-built request body to the unbind endpoint.
 */
package app.server

import com.tellato.dalrivo.entity.v1.ServerData
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ServerApiV1 {
    @POST("easymesh/user/unbind")
    suspend fun unbind(@Body body: RequestBody): ServerData<Any>
}
