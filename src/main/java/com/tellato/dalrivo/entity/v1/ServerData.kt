package com.tellato.dalrivo.entity.v1

/**
 * Generic response wrapper; data is nullable even on success, so callers must null-check it after
 * isSuccess().
 */
class ServerData<T> {
    var msg: String? = null  // 错误信息
    var code: Int? = null  //code==10000 时,代表成功, 其余为错误
    var data: T? = null  // resp 返回内容
    /**
     * A null code counts as failure, since only exactly 10000 returns true.
     */
    fun isSuccess(): Boolean {
        return code == 10000
    }
}
