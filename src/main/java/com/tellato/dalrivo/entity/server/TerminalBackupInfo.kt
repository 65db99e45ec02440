package com.tellato.dalrivo.entity.server

class TerminalBackupInfo {
    var timeStamp: Long? = null // 创建时间戳
    var serialNumber: String? = null // 从节点序列号
    var backupName: String? = null // 备份名称
    var size: Long? = null // 备份包大小
    var updateTime: String? = null // 更新时间
    var timeZone: String? = null // 时区
    var generateTime: String? = null // 备份包生成时间
    var downloadPath: String? = null // 下载路径
    var backupStatus: Int? = null // 备份包状态
    /**
     * Local UI selection flag for deletion, not a server field; defaults to unselected.
     */
    var deletedSelected = false // 是否选中删除
}
