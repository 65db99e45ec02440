/*
 * Keeps the process-wide Application so code without its own Context can reach it. getApplication
 * and getContext throw until setApplication has been given a non-null value.
 */
package app.global

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.lanlelix.android.dev_utils.log.LogManager

@SuppressLint("StaticFieldLeak")
object AppHolder {

    @JvmField
    var application: Application? = null

    /**
     * 获取Application对象，未初始化时抛出异常
     */
    fun getApplication(): Application =
        application ?: throw RuntimeException("使用dev-utils前，需要先调用SDK.init()进行初始化")

    /**
     * 将 Application 作为 Context 返回
     */
    fun getContext(): Context = getApplication()

    /**
     * Passing the same instance again returns early, so the debug log registration runs once per
     * distinct Application. Passing null clears the holder and registers nothing.
     */
    fun setApplication(application: Application?) {
        if (this.application == application) return
        this.application = application
        application?.let {
            if (LogManager.isDebug) {
                LogManager.instance.register(it)
            }
        }
    }
}
