/*
 * Extends `File` with its name cut at the last dot: "a.tar.gz" becomes "a.tar".
 */
package app.io

import java.io.File

open class FileUtils {



    companion object{
        /**
         * 获取文件名称（不包含扩展名）
         *
         * @return String
         */
        fun File.nameWithoutExtension() = name.substringBeforeLast('.')

    }

}
