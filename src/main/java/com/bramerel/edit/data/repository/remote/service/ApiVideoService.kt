/*
 * Declares two Retrofit GET endpoints. Each fetches a JSON file relative to the base URL of the
 * Retrofit instance that creates this service.
 */
package com.bramerel.edit.data.repository.remote.service

import com.bramerel.edit.data.model.TemplateCollection
import com.bramerel.edit.model.DataResponse
import com.bramerel.edit.model.TemplateVideoCategory
import retrofit2.http.GET

interface ApiVideoService {
    @GET("video_template.json")
    suspend fun getVideoTemplate(): DataResponse<List<TemplateVideoCategory>>?

    @GET("home_templates.json")
    suspend fun getHomeTemplate(): DataResponse<List<TemplateCollection>>?
}
