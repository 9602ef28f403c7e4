/*
 * Retrofit description of the live score API: each method is a GET relative to the client's base
 * URL and emits the Gson-parsed body as an RxJava Observable.
 */
package com.veldelin.nandhu.qprediction.api;

import com.veldelin.nandhu.qprediction.LiveMatchClasses.MatchList;
import com.veldelin.nandhu.qprediction.LiveMatchClasses.matchdetails.MainMatchDetails;
import com.veldelin.nandhu.qprediction.LiveMatchClasses.matchdetails.scorecard.ScoreCardMain;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The live score API. */
public interface ApiInterface {

    @GET("matches")
    Observable<MatchList> getMatches();

    /**
     * Query values are appended to the URL; for example, seriesId 12 and matchId 34 request
     * matchdetail?seriesid=12&matchid=34.
     */
    @GET("matchdetail")
    Observable<MainMatchDetails> getMatchesDetails(@Query("seriesid") String seriesId, @Query("matchid") String matchId);

    @GET("scorecards")
    Observable<ScoreCardMain> getScoreCardDetails(@Query("seriesid") String seriesId, @Query("matchid") String matchId);
}
