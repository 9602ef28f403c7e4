/*
 * Shows the live score API's matches as a vertical list. onCreateView inflates the layout, starts
 * the request and returns the view at once. The adapter is attached only when the response
 * arrives, so the list is empty until then, and it stays empty if the request fails.
 */
package com.veldelin.nandhu.qprediction.LiveMatchClasses;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldelin.nandhu.qprediction.R;
import com.veldelin.nandhu.qprediction.api.ApiClient;
import com.veldelin.nandhu.qprediction.api.ApiInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/** The Live list: the score API's matches. */
public class LiveFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live, container, false);
        final RecyclerView recyclerView = view.findViewById(R.id.recycle_live);
        // A RecyclerView lays out nothing until it has a layout manager, so this is set before any
        // adapter can arrive.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The request runs on RxJava's io scheduler and its result is delivered on the main
        // thread, where touching the RecyclerView is allowed.
        ApiClient.getClientMatch().create(ApiInterface.class).getMatches()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MatchList>() {
                    @Override
                    public void accept(MatchList matchList) {
                        recyclerView.setAdapter(new MatchAdapter(getActivity(), matchList.getMatches()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        Log.e("livematches", "score API", e);
                    }
                });
        return view;
    }
}
