/*
 * Retrofit interface whose three methods all POST a prebuilt request body to a path resolved
 * against the base URL. They differ only in the envelope the JSON reply is parsed into:
 * MeshResponse for post, and MeshOldResponse for postLogin and call.
 */
package app.mesh.api

import com.google.gson.JsonObject
import com.tellato.dalrivo.model.mesh.MeshOldResponse
import com.tellato.dalrivo.model.mesh.MeshResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface HttpRouterAPI {
    /**
     * With encoded = true the path passes through unescaped, so a value like a/b keeps its slash
     * instead of becoming a%2Fb.
     */
    @POST("{path}")
    fun post(@Path("path", encoded = true) path: String, @Body body: RequestBody): Call<MeshResponse<JsonObject>>

    @POST("{path}")
    fun postLogin(
        @Path(
            "path",
            encoded = true
        ) path: String, @Body body: RequestBody
    ): Call<MeshOldResponse<JsonObject>>

    @POST("{path}")
    fun call(@Path("path", encoded = true) path: String, @Body body: RequestBody): Call<MeshOldResponse<JsonObject>>
}
