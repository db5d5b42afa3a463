/*
 * Retrofit interface for fetching update data as RxJava Singles, each from a full URL given per
 * call.
 */
package edu.mit.mobile.android.appupdater.model;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UpdateAppsApi {

    @GET
    Single<List<UpdateMain>> getUpdatesInternal(@Url String url);

    @GET
    Single<ApkResponse> getApkResponse(@Url String url);

}
