/*
 * Wraps the cloud HTTP API behind suspend functions that each build a JSON body, call a Retrofit
 * interface and return a BaseResponse instead of throwing. Every request passes through one shared
 * OkHttp client whose interceptors run in the order they are added. The first rewrites the
 * User-Agent and records the call in LogManager, the next attaches per-user headers for most
 * paths, and the last two log headers and bodies in debug builds. Most calls go through
 * RequestInfo.applyToXHome, which serializes the parameter map and, on a 0 or 401 retcode for a
 * remote login, shows a toast and logs the user out on the main thread. Any exception, whether
 * from the network, Gson or parameter building, becomes a response through
 * RequestErrorHandler.toNetworkErrorResponse.
 */
package app.server

import app.util.GsonHolder
import toast.ToastUtils
import app.core.ApiConfig
import app.core.TimeoutConfig
import app.core.UserManager
import app.requestlog.RequestLogInfo
import app.security.PasswordEncoder
import app.util.RequestErrorHandler
import app.util.VersionUtil
import com.lanlelix.android.dev_utils.log.LogManager
import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication
import com.tellato.dalrivo.entity.http.BaseResponse
import com.tellato.dalrivo.entity.server.AppConfigs
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.entity.server.StatisticalInfo
import com.tellato.dalrivo.entity.server.xhome.XHomeBaseResponse
import com.tellato.dalrivo.entity.server.xhome.XHomeFamily
import com.tellato.dalrivo.entity.server.xhome.XHomeUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * 云端业务接口服务类。
 * 负责登录、注册、验证码、家庭列表、设备删除、拓扑与统计数据等云端API请求。
 */
object ServerModel {
    /**
     * Maps server retcodes to string resources for getErrorMessage. The key type is nullable, so a
     * missing code can be looked up as it is and fall back to request_other_error. Codes 204 and
     * 200021 share the same message.
     */
    val RESPONSE_MESSAGES: HashMap<Int?, Int> = hashMapOf(
        200 to R.string.request_success200,
        0 to R.string.request_error0_user_lose_login_state,
        101 to R.string.request_error101_empty_account,
        102 to R.string.request_error102_account_exists,
        103 to R.string.request_error103_id_format,
        104 to R.string.request_error104_email_format,
        105 to R.string.request_error105_email_exists,
        106 to R.string.request_error106_verification_code,
        107 to R.string.request_error107_id_or_email,
        108 to R.string.request_error108_user_not_exist,
        109 to R.string.request_error109_router_no_bound,
        110 to R.string.request_error110_email_not_registered,
        111 to R.string.request_error111_illegal_password,
        129 to R.string.request_error129_illegal_mac_address,
        204 to R.string.request_error204_id_or_password,
        205 to R.string.request_error205_serial_number_is_null,
        206 to R.string.request_error206_backup_filename_is_null,
        500 to R.string.request_other_error,
        200004 to R.string.login_noregistered,
        200005 to R.string.login_alrunregis,
        200021 to R.string.request_error204_id_or_password,
    )

    /**
     * Retrofit实例，用于创建API服务接口。
     */
    @Suppress("DEPRECATION")
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(ApiConfig.cloudApiUrl)
        .client(OkHttpClient.Builder().apply {
            // 设置请求的连接、读写和调用超时时间
            connectTimeout(TimeoutConfig.timeoutMillis, TimeUnit.MILLISECONDS)
            readTimeout(TimeoutConfig.timeoutMillis, TimeUnit.MILLISECONDS)
            writeTimeout(TimeoutConfig.timeoutMillis, TimeUnit.MILLISECONDS)
            // The call timeout spans the whole call, so with 10000 ms a 6 s connect followed by a
            // 6 s read still ends at 10 s, even though neither single timeout fired.
            callTimeout(TimeoutConfig.timeoutMillis, TimeUnit.MILLISECONDS)

            // 添加自定义日志拦截器
            addInterceptor(object : Interceptor {
                // Runs first among the application interceptors, so it logs the URL and body
                // before the header interceptor below adds the per-user headers.
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request = chain.request().newBuilder()
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent", "c-link")
                        .build()
                    val requestLogInfo = RequestLogInfo(
                        4,
                        System.currentTimeMillis(),
                        request.url.toString(),
                        ""
                    )
                    // The entry is appended before the call proceeds, so it appears in the log
                    // even when the call later throws; its request and response data are filled in
                    // afterwards.
                    LogManager.instance.append(requestLogInfo)
                    val requestBodyBuffer = Buffer()
                    // Copying into a separate Buffer leaves the request body to be written again
                    // by the network layer; a request without a body logs an empty string.
                    request.body?.writeTo(requestBodyBuffer)
                    // postValue is used because interceptors run on OkHttp worker threads rather
                    // than the main thread.
                    requestLogInfo.requestData.postValue(
                        String(
                            requestBodyBuffer.readByteArray(),
                            Charsets.UTF_8
                        )
                    )

                    val response = chain.proceed(request)
                    val mediaType = response.body?.contentType()
                    // string() reads and closes the body, so the original body cannot be read a
                    // second time.
                    val responseBodyData = response.body?.string()
                    requestLogInfo.responseData.postValue(responseBodyData ?: "no body")
                    // The body is rebuilt from the read text with the original media type, so the
                    // Gson converter downstream can still parse it; a missing body becomes an
                    // empty one.
                    val responseBody = (responseBodyData ?: "").toResponseBody(mediaType)
                    return response.newBuilder().body(responseBody).build()
                }
            })

            // 添加请求头拦截器，用于自定义请求头信息
            addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val originalRequest = chain.request()
                    val path = originalRequest.url.toUri().path
                    val requestBuilder = originalRequest.newBuilder()
                    // Requests whose path contains either fragment are sent without these headers,
                    // and every other request gets them.
                    if (!path.contains("smarthome-app/app/getAppConfigs/")
                        && !path.contains("family/queryFamilyForPage")
                    ) {
                        // With no logged-in user, null is passed as the remote user to
                        // getRequestHeaders.
                        for ((key, value) in ApiConfig.getRequestHeaders(UserManager.currentUserLiveData.value?.remoteUser)) {
                            requestBuilder.addHeader(key, value)
                        }
                    }
                    return chain.proceed(requestBuilder.build())
                }
            })

            // In debug builds this logger prints headers and the next one prints bodies; outside
            // debug both are set to NONE. Because they are added after the header interceptor,
            // they see the headers it added.
            addInterceptor(
                HttpLoggingInterceptor().setLevel(
                    if (LogManager.isDebug) HttpLoggingInterceptor.Level.HEADERS else HttpLoggingInterceptor.Level.NONE
                )
            )
            addInterceptor(
                HttpLoggingInterceptor().setLevel(
                    if (LogManager.isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                )
            )
        }
            .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * A getter, so every access calls retrofit.create and builds a new proxy, while the client and
     * converter behind it stay the same.
     */
    private val authApi: XHomeAuthApi get() = retrofit.create(XHomeAuthApi::class.java)

    private val businessApi: XHomeAppApi get() = retrofit.create(XHomeAppApi::class.java)

    /**
     * xhome 登录
     */
    suspend fun xHomeLogin(
        userName: String,
        password: String,
    ): BaseResponse<XHomeUser> = try {
        // Only the result of PasswordEncoder.encode goes into the map, never the plain password.
        RequestInfo(
            linkedMapOf(
                "userName" to userName,
                "password" to PasswordEncoder.encode(password),
            )
        ).applyToXHome { authApi.login(it) }
    } catch (e: Exception) {
        // Failures in encoding, serializing or the call itself all end here, so callers get a
        // response rather than an exception.
        RequestErrorHandler.toNetworkErrorResponse(e)
    }

    /**
     * 获取验证码
     */
    suspend fun xHomeGetVerifyCode(
        userName: String,
        type: Int,
        countryCode: String = ApiConfig.countryCode,
    ): BaseResponse<String> = try {
        RequestInfo(
            linkedMapOf(
                "userName" to userName,
                "type" to type,
                "countryCode" to countryCode,
            )
        ).applyToXHome { authApi.getVerCode(it) }
    } catch (e: Exception) {
        RequestErrorHandler.toNetworkErrorResponse(e)
    }

    /**
     * xhome 注册用户
     */
    suspend fun xHomeRegister(
        userName: String,
        password: String,
        email: String,
        verCode: String? = null,
    ): BaseResponse<Any> = try {
        RequestInfo(
            linkedMapOf(
                "userName" to userName,
                "password" to PasswordEncoder.encode(password),
                "email" to email,
                "verCode" to verCode,
            )
        ).applyToXHome { authApi.registerUser(it) }
    } catch (e: Exception) {
        RequestErrorHandler.toNetworkErrorResponse(e)
    }

    /**
     * 密码重置,修改密码
     */
    suspend fun xHomeUpdatePass(
        userName: String,
        password: String,
        verCode: String? = null,
    ): BaseResponse<String> = try {
        RequestInfo(
            linkedMapOf(
                "userName" to userName,
                "password" to PasswordEncoder.encode(password),
                "verCode" to verCode,
            )
        ).applyToXHome { authApi.resetPassword(it) }
    } catch (e: Exception) {
        RequestErrorHandler.toNetworkErrorResponse(e)
    }

    /**
     * 获取家庭列表
     */
    suspend fun xHomeGetFamilyList(
        packageName: String,
        appKey: String,
        personId: String,
    ): BaseResponse<List<XHomeFamily>> = try {
        RequestInfo(
            linkedMapOf(
                "personId" to personId,
            )
        ).applyToXHome {
            // Besides the body, this call receives headers built from packageName and appKey.
            businessApi.queryFamilies(
                it,
                ApiConfig.buildRequestHeaders(packageName, appKey)
            )
        }
    } catch (e: Exception) {
        RequestErrorHandler.toNetworkErrorResponse(e)
    }

    suspend fun deviceDelete(id: String, vendorUuid: String): BaseResponse<Any> = try {
        RequestInfo(
            linkedMapOf(
                "id" to id,
                "vendorUuid" to vendorUuid,
            )
        ).applyToXHome {
            businessApi.deleteDevice(it)
        }
    } catch (e: Exception) {
        RequestErrorHandler.toNetworkErrorResponse(e)
    }

    suspend fun getAppConfigs(
        configKey: String,
        packageName: String,
        appKey: String
    ): BaseResponse<AppConfigs> = try {
        // 该接口不使用请求体
        RequestInfo(
            linkedMapOf("packageName" to "packageName")
        ).applyToXHome {
            // configKey is passed to the call directly, and the header map is built from
            // packageName and appKey.
            businessApi.getAppConfigs(
                configKey,
                ApiConfig.buildRequestHeaders(packageName, appKey)
            )
        }
    } catch (e: Exception) {
        RequestErrorHandler.toNetworkErrorResponse(e)
    }

    suspend fun getTopuInfos(
        account: String,
    ): BaseResponse<List<MasterRouterTopologyInfo>> = try {
        RequestInfo(
            linkedMapOf("account" to account)
        ).applyToXHome {
            // account is passed directly to getMeshInfo; the map built above only serves to run
            // applyToXHome and its session check.
            businessApi.getMeshInfo(account)
        }
    } catch (e: Exception) {
        RequestErrorHandler.toNetworkErrorResponse(e)
    }

    suspend fun getStatisticalInfos(
        mac: String,
        deviceType: Int,
        type: Int,
        interval: Int
    ): BaseResponse<ArrayList<StatisticalInfo>> = try {
        // LinkedHashMap keeps insertion order, so the keys serialize as mac, deviceType, type,
        // interval. Afterwards at most one trailing empty entry is removed: three entries with the
        // last one empty leave two, while an empty list or a list with a non-empty last entry
        // stays unchanged.
        RequestInfo(linkedMapOf<String, Any?>().apply {
            put("mac", mac)
            put("deviceType", deviceType)
            put("type", type)
            put("interval", interval)
        }).applyToXHome {
            // 获取统计信息，并根据需要移除空数据项
            businessApi.getRouterStatistics(it).also { res ->
                res.retData?.run {
                    // 如果数据列表不为空且最后一项为空数据，则移除该项
                    if (isNotEmpty() && last().isEmptyData) removeAt(lastIndex)
                }
            }
        }
    } catch (e: Exception) {
        RequestErrorHandler.toNetworkErrorResponse(e)
    }

    suspend fun reportApiError(
        apiName: String,
        errorStack: String,
        userAccount: String,
    ): BaseResponse<Any> = try {
        // occurrenceTime is epoch milliseconds from Date().time, and client is always sent as
        // Android.
        RequestInfo(
            linkedMapOf(
                "apiName" to apiName,
                "errorStack" to errorStack,
                "userAccount" to userAccount,
                "client" to "Android",
                "occurrenceTime" to Date().time,
                "versionName" to VersionUtil.getAppVersionName(),
                "familyId" to "test",
                "tenantPackageName" to "test",
                "userId" to "test"
            )
        ).applyToXHome {
            businessApi.reportCrashLog(it)
        }
    } catch (e: Exception) {
        RequestErrorHandler.toNetworkErrorResponse(e)
    }

    /**
     * 用户注销
     */
    suspend fun unRegister(
        personId: String,
        userName: String,
    ): BaseResponse<String> = try {
        // Builds the body itself instead of using RequestInfo, so a 0 or 401 retcode from logout
        // never triggers the toast and forced logout in applyToXHome.
        val params = linkedMapOf(
            "personId" to personId,
            "userName" to userName
        )
        val jsonString = GsonHolder.toJson(params)
            ?: throw IllegalArgumentException("参数异常，无法生成json字符串")
        val body = jsonString.toRequestBody("application/json; charset=utf-8".toMediaType())
        authApi.logout(body)
    } catch (e: Exception) {
        RequestErrorHandler.toNetworkErrorResponse(e)
    }

    /**
     * Holds an ordered parameter map that is turned into a JSON body each time applyToXHome runs.
     */
    class RequestInfo(
        private val params: LinkedHashMap<String, Any?>,
    ) {

        /**
         * Throws IllegalArgumentException when GsonHolder returns null; every caller in this
         * object catches it.
         */
        private fun toRequestBody(): RequestBody {
            val jsonString = GsonHolder.toJson(params)
                ?: throw IllegalArgumentException("参数异常，无法生成json字符串")
            return jsonString.toRequestBody("application/json; charset=utf-8".toMediaType())
        }

        /**
         * 执行请求，登录状态失效时提示并退出登录
         */
        suspend fun <T> applyToXHome(block: suspend (RequestBody) -> XHomeBaseResponse<T>): BaseResponse<T> {
            val response = block(toRequestBody())
            // Both retcode 0 and 401 count as a lost login state.
            if (response.retcode == 0 || response.retcode == 401) {
                // Only a remote login is logged out. A local login skips this, and so does the
                // case of no current user, where the value is null rather than false.
                if (UserManager.currentUserLiveData.value?.isLocalLogin == false) {
                    // The toast and the logout touch UI and LiveData, so they run on Main; the
                    // function then resumes on the caller's dispatcher.
                    withContext(Dispatchers.Main) {
                        ToastUtils.showToast(R.string.request_error0_user_lose_login_state)
                        // The user is read again on Main, so if it was cleared in the meantime,
                        // logout is skipped.
                        UserManager.currentUserLiveData.value?.let {
                            UserManager.logout(it)
                        }
                    }
                }
            }
            // The response is returned even after a logout, so callers still see the retcode; this
            // compiles because XHomeBaseResponse<T> is a BaseResponse<T>.
            return response
        }

        /**
         * For example, 108 gives the request_error108_user_not_exist text, while null or 999 fall
         * back to request_other_error.
         */
        fun getErrorMessage(code: Int?): String {
            val messageRes = RESPONSE_MESSAGES[code] ?: R.string.request_other_error
            return MyApplication.instance.getString(messageRes)
        }
    }
}
