/*
 * Builds one shared OkHttpClient and two Retrofit instances with different base URLs, then creates
 * an API service from each. The video Retrofit carries the VideoRetrofit qualifier so Hilt can
 * tell the two Retrofit bindings apart, and the unqualified one serves PhotoApiService.
 */
package com.bramerel.edit.di

import com.bramerel.edit.data.api.PhotoApiService
import com.bramerel.edit.data.repository.remote.service.ApiVideoService
import com.bramerel.edit.utils.NativeUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {
    @Provides
    @Singleton
    fun provideClient(): OkHttpClient {
        val logInterceptor = HttpLoggingInterceptor()
        // At level NONE the interceptor passes requests through without logging anything.
        logInterceptor.level = HttpLoggingInterceptor.Level.NONE // * change to see  log data

        return OkHttpClient.Builder()
            .addInterceptor(logInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient): Retrofit {
        // Retrofit rejects a base URL that does not end in a slash, so the value from getEndpoint
        // must end in one.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(NativeUtils.getEndpoint())
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): PhotoApiService {
        return retrofit.create(PhotoApiService::class.java)
    }

    @Provides
    @Singleton
    @VideoRetrofit
    fun provideVideoRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(NativeUtils.getEndpointVideo())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    fun provideApiVideoService(@VideoRetrofit retrofit: Retrofit): ApiVideoService {
        return retrofit.create(ApiVideoService::class.java)
    }
}
