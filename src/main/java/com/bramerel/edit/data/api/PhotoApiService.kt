/*
 * Declares the Retrofit suspend calls that fetch four JSON documents, each wrapped in
 * PhotoDataResponse. Retrofit generates the implementation and resolves each relative path against
 * its configured base URL.
 */
package com.bramerel.edit.data.api

import com.bramerel.edit.data.model.PhotoCollageGridBackground
import com.bramerel.edit.data.model.PhotoDataResponse
import com.bramerel.edit.data.model.PhotoFilter
import com.bramerel.edit.data.model.PhotoHomeTrending
import com.bramerel.edit.data.model.PhotoTemplateCollection
import retrofit2.http.GET

interface PhotoApiService {

    @GET("filter_v1.json")
    suspend fun getFilter(): PhotoDataResponse<List<PhotoFilter>>

    @GET("collagegrid_background_v1.json")
    suspend fun getCollageGridBackground(): PhotoDataResponse<List<PhotoCollageGridBackground>>

    @GET("home_templates_v1.json")
    suspend fun getHomeTemplate(): PhotoDataResponse<List<PhotoTemplateCollection>>

    /**
     * Unlike the three list endpoints, trending returns a single object that may be null.
     */
    @GET("home_trending_v1.json")
    suspend fun getHomeTrending(): PhotoDataResponse<PhotoHomeTrending?>
}
