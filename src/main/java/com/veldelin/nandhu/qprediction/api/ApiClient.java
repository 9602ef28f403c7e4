/*
 * Builds a new Retrofit client on every call, so a base URL written to the system property after
 * startup takes effect on the next call. When the property is unset, the client falls back to port
 * 8080 on localhost. Bodies are read with Gson and calls return RxJava 2 types.
 */
package com.veldelin.nandhu.qprediction.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /** The setting that holds the live score API's base URL. */
    public static final String BASE_URL_PROPERTY = "scoreapi.url";

    public static Retrofit getClientMatch() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
