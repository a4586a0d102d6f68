/*
 * Holds one shared file's type, link, title and description, each nullable and mutable.
 */
package com.welnozo.android.tool.web.entity

class ExtShareFile(
        /**
         * 文件类型
         */
        var type: String?,

        /**
         * 文件链接
         */
        var url: String?,

        /**
         * 文件标题
         */
        var title: String?,

        /**
         * 文件描述
         */
        var desc: String?
)
