/*
 * Follows the same flow as the old-envelope callback but for MeshResponse. Success is decided by
 * isSucceed alone, with no inner status check. Gson then parses jsonResultData into T and hands it
 * to the app Callback, and onFinish runs after every outcome, including transport failures.
 */
package app.mesh.api

import callback.ApiError
import callback.Callback
import com.google.gson.JsonObject
import com.tellato.dalrivo.model.mesh.MeshResponse
import app.util.GsonHolder
import retrofit2.Call
import retrofit2.Response

class MeshResponseCallback<T>(
    private val callback: Callback<T>,
    private val responseType: Class<T>,
    private val onFinish: (() -> Unit)?
) : retrofit2.Callback<MeshResponse<JsonObject>> {
    override fun onFailure(call: Call<MeshResponse<JsonObject>>, t: Throwable) {
        callback.onError(ApiError.fromThrowable(t))
        onFinish?.invoke()
    }

    override fun onResponse(
        call: Call<MeshResponse<JsonObject>>,
        response: Response<MeshResponse<JsonObject>>
    ) {
        val body = response.body()
        when {
            // Non-2xx replies have a null body in Retrofit, so they are reported here as No Body.
            body == null -> callback.onError(ApiError.fromThrowable(Exception("No Body")))
            else -> when (body.isSucceed) {
                true -> {
                    val data: JsonObject? = body.jsonResultData
                    when (data) {
                        null -> {
                            // A successful envelope with no data yields null rather than an error.
                            callback.onSuccess(null as T)
                        }
                        else -> try {
                            val obj: T? = GsonHolder.gson.fromJson(data, responseType)
                            callback.onSuccess(obj as T)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Parse failures become errors, so the onFinish call below still runs.
                            callback.onError(ApiError.fromException(e = e))
                        }
                    }
                }
                false -> {
                    callback.onError(ApiError.fromMeshResponse(body))
                    body.error
                }
            }
        }
        onFinish?.invoke()
    }
}
