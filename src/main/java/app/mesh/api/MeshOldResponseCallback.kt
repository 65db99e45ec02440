/*
 * Adapts a Retrofit callback to the app Callback for replies wrapped in MeshOldResponse. A missing
 * body, a failed envelope or a nonzero inner status becomes an error. Otherwise Gson turns
 * jsonResultData into T, and onFinish then runs once for every outcome, including transport
 * failures.
 */
package app.mesh.api

import callback.ApiError
import callback.Callback
import com.google.gson.JsonObject
import com.tellato.dalrivo.model.mesh.MeshOldResponse
import app.util.GsonHolder
import retrofit2.Call
import retrofit2.Response

class MeshOldResponseCallback<T>(
    private val callback: Callback<T>,
    private val responseType: Class<T>,
    private val onFinish: (() -> Unit)?
) : retrofit2.Callback<MeshOldResponse<JsonObject>> {
    override fun onFailure(call: Call<MeshOldResponse<JsonObject>>, t: Throwable) {
        callback.onError(ApiError.fromThrowable(t))
        onFinish?.invoke()
    }

    override fun onResponse(
        call: Call<MeshOldResponse<JsonObject>>,
        response: Response<MeshOldResponse<JsonObject>>
    ) {
        val body = response.body()
        when {
            // Retrofit leaves body null for non-2xx replies, so HTTP error statuses are reported
            // here as No Body.
            body == null -> callback.onError(ApiError.fromThrowable(Exception("No Body")))
            else -> {
                val data: JsonObject? = body.jsonResultData
                // Any read failure, such as status being an object, yields null, which the check
                // below treats as success. A numeric 0 reads as "0" and also passes.
                val status: String? = try {
                    data?.get("status")?.getAsString()
                } catch (e: Exception) {
                    null
                }
                // A missing status or "0" counts as success
                when (body.isSucceed && (status == null || status == "0")) {
                    true -> when (data) {
                        null -> {
                            // A successful envelope without data is reported as success with null,
                            // not as an error.
                            callback.onSuccess(null as T)
                        }
                        else -> try {
                            // A Gson parse failure is turned into an error here instead of
                            // escaping onResponse, so onFinish still runs.
                            val obj: T? = GsonHolder.gson.fromJson(data, responseType)
                            callback.onSuccess(obj as T)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            callback.onError(ApiError.fromException(e = e))
                        }
                    }
                    false -> {
                        // This branch is also reached when isSucceed is true but status is, for
                        // example, "1".
                        callback.onError(ApiError.fromMeshOldResponse(body))
                        body.error
                    }
                }
            }
        }
        onFinish?.invoke()
    }
}
