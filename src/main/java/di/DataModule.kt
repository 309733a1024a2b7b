/*
 * Registers Koin singletons for networking: one Moshi instance and one body-logging OkHttp client.
 * The client is shared by two Retrofit instances told apart by qualifier, which build ContactsApi
 * and NoticeApi.
 */
package di

import com.squareup.moshi.Moshi

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import okhttp3.OkHttpClient

import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.qualifier.named

import org.koin.dsl.module

import pa.ContactsApi

import pa.NoticeApi

import retrofit2.Retrofit

import retrofit2.converter.moshi.MoshiConverterFactory

import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * 通信関連のKoinモジュール
 */
val module = module {

    // Moshi
    single {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }

    single {
        MoshiConverterFactory.create(get())
    }

    // HTTPログ出力
    single<HttpLoggingInterceptor.Logger> {
        // HttpLogger is bound to the Logger interface type so the interceptor below can resolve it
        // with get().
        HttpLogger()
    }

    single {
        HttpLoggingInterceptor(get()).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    // OkHttpClient（ログ出力あり）
    single {
        OkHttpClient.Builder().addInterceptor(get<HttpLoggingInterceptor>()).build()
    }

    // Retrofit（API用）
    single(qualifier = named("retrofit_api")) {
        Retrofit.Builder().apply {
            client(get())
            // A JVM system property can override the base URL, otherwise the default is used;
            // Retrofit requires it to end with a slash.
            baseUrl(System.getProperty("api.baseUrl", "https://fortune-api.example/api/"))
            // Retrofit tries converters in order, so scalar types such as String are read as plain
            // text before Moshi parses JSON.
            addConverterFactory(ScalarsConverterFactory.create())
            addConverterFactory(get<MoshiConverterFactory>())
        }.build()
    }

    // Retrofit（JSON取得用）
    single(qualifier = named("retrofit_json")) {
        Retrofit.Builder().apply {
            client(get())
            baseUrl(System.getProperty("json.baseUrl", "https://fortune-cdn.example/content/"))
            addConverterFactory(ScalarsConverterFactory.create())
            addConverterFactory(get<MoshiConverterFactory>())
        }.build()
    }

    // API
    single { get<Retrofit>(qualifier = named("retrofit_api")).create(ContactsApi::class.java) }
    // The qualifier strings must match those used to register the Retrofit instances, or
    // resolution fails.
    single { get<Retrofit>(qualifier = named("retrofit_json")).create(NoticeApi::class.java) }
}
