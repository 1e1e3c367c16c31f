package com.valnoto.posthaste.clear.api;

import com.valnoto.posthaste.clear.R;
import com.valnoto.posthaste.clear.app.MyhApplication;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the backend. Java so that Kotlin callers can write both {@code .service} and
 * {@code .getService()}. The base URL is the system property "backend.url" if set, else the string
 * resource api_base_url.
 */
public class HRetrofitClient {

    private static final OkHttpClient HTTP = new OkHttpClient();

    private final ApihService service;

    /** @param type client type; callers always pass 2 and there is only one backend. */
    public HRetrofitClient(int type) {
        service = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(HTTP)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApihService.class);
    }

    public ApihService getService() {
        return service;
    }

    static String baseUrl() {
        String url = System.getProperty("backend.url");
        if (url == null || url.isEmpty()) {
            url = MyhApplication.Companion.getCONTEXT().getString(R.string.api_base_url);
        }
        // Retrofit wants the base URL to end with '/'.
        return url.endsWith("/") ? url : url + "/";
    }
}
