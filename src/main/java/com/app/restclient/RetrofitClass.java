package com.app.restclient;

import com.app.model.AdData;
import com.app.model.GetCategoryVideo;
import com.app.model.GetRandomVideo;
import com.app.model.GetVideos;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The video backend's endpoints. Pages start at 1; a page past the end has an empty list.
 */
public interface RetrofitClass {

    /** Channels with their videos, one page of channels. */
    @GET("getVideos")
    Call<GetVideos> getVideos(@Query("page") int page);

    /** Channels whose name, or whose videos' names, contain the keyword. */
    @GET("searchVideos")
    Call<GetVideos> searchVideos(@Query("keyword") String keyword);

    /** One category's videos; status false with a message for an unknown category. */
    @GET("getCategoryVideos")
    Call<GetCategoryVideo> getCategoryVideos(@Query("categoryId") int categoryId);

    /** Videos of all channels, one page. */
    @GET("getRandomVideoList")
    Call<GetRandomVideo> getRandomVideoList(@Query("page") int page);

    /** The ad lists; type3 holds the "more apps" entries. */
    @GET("getAdData")
    Call<AdData> getAdData();
}
