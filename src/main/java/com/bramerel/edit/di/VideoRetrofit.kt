/*
 * Separates the Retrofit bound to the video endpoint from the unqualified Retrofit.
 */
package com.bramerel.edit.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class VideoRetrofit
