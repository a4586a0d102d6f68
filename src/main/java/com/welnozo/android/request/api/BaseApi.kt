/*
 * Exposes the base request URL from RequestUrl on the interface's companion object.
 */
package com.welnozo.android.request.api

import com.welnozo.android.request.RequestUrl

interface BaseApi{
    companion object {
        val BASE_URL: String = RequestUrl.BASE_URL

    }
}
