package com.tellato.dalrivo.entity

/**
 * 主界面功能菜单项
 *
 * @param nameResId  菜单功能名称
 * @param iconResId  菜单功能图标
 */
class MainMenu(public val nameResId: Int, public val iconResId: Int, val description: String? = null) {
}
