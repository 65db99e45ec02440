/*
 * Declares Retrofit calls on the smarthome-app paths: fetching mesh topology by person id,
 * deleting a device, loading app configs for a package name, reading router statistics, reporting
 * crash logs and paging families. Callers build each request body themselves, and every call
 * returns its data inside the shared XHomeBaseResponse wrapper.
 */
package app.server

import com.tellato.dalrivo.entity.server.AppConfigs
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.entity.server.StatisticalInfo
import com.tellato.dalrivo.entity.server.xhome.XHomeBaseResponse
import com.tellato.dalrivo.entity.server.xhome.XHomeFamily
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

interface XHomeAppApi {
    @GET("smarthome-app/api/v2.5/app/getMeshInfoForClaro")
    suspend fun getMeshInfo(@Query("personId") userId: String): XHomeBaseResponse<List<MasterRouterTopologyInfo>>

    @Headers("Content-Type: application/json")
    @POST("smarthome-app/api/v2.5/device/delete")
    suspend fun deleteDevice(@Body body: RequestBody): XHomeBaseResponse<Any>

    /**
     * The package name becomes part of the path, and callers supply any extra headers through the
     * map.
     */
    @GET("smarthome-app/app/getAppConfigs/{packageName}")
    suspend fun getAppConfigs(
        @Path("packageName") packageName: String,
        @HeaderMap header: Map<String, String>,
    ): XHomeBaseResponse<AppConfigs>

    /**
     * Unlike deleteDevice, reportCrashLog and queryFamilies, this POST sets no Content-Type
     * header, so the type comes from the supplied RequestBody.
     */
    @POST("smarthome-app/app/getRouterStatisticalInfos")
    suspend fun getRouterStatistics(@Body body: RequestBody): XHomeBaseResponse<ArrayList<StatisticalInfo>>

    @POST("smarthome-app/api/v2.5/AppCrashLog/report")
    @Headers("Content-Type: application/json")
    suspend fun reportCrashLog(@Body body: RequestBody): XHomeBaseResponse<Any>

    @POST("smarthome-app/api/v2.5/family/queryFamilyForPage")
    @Headers("Content-Type: application/json")
    suspend fun queryFamilies(
        @Body body: RequestBody,
        @HeaderMap header: Map<String, String>,
    ): XHomeBaseResponse<List<XHomeFamily>>
}
