/*
 * Retrofit GET of the relative path videoRank, suspending until the String response arrives.
 */
package app.rank.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface VideoRankService {
    @GET("videoRank")
    Object getVideoRank(Continuation<? super String> continuation);
}
