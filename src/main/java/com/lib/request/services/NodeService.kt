/*
 * Declares Retrofit calls that return raw response bodies: a version check on the base URL with
 * type and version query parameters, plus downloads from any URL.
 */
package com.lib.request.services

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface NodeService {
    @GET(".")
    fun checkVersion(
        @Query("type") type: String,
        @Query("version") version: String
    ): Call<ResponseBody>

    @GET
    fun fetchFile(
        @Url url: String
    ): Call<ResponseBody>
    
    @Streaming 
    @GET
    fun streamFile(
        @Url url: String
    ): Call<ResponseBody>
}
