/*
 * Shows the safe-team image for the current match, whose URL comes from the hosting TabActivity's
 * MatchData. An empty URL string shows the coming-soon text instead. Otherwise Picasso loads the
 * image into safeImage, with a progress bar shown until the load succeeds.
 */
package com.veldelin.nandhu.qprediction;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class SafeFragment extends Fragment {
    ImageView safeImage;
    MatchParams matchParams;
    ProgressBar progressBar;
    TextView comingsoon;

    @Override
    public void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {


        TabActivity tabActivity = (TabActivity) getActivity();

        View rootView = inflater.inflate(R.layout.fragment_three, container, false);

        progressBar = rootView.findViewById(R.id.homeprogress1);

        matchParams  = tabActivity.MatchData();

        safeImage = rootView.findViewById(R.id.safe_image);

        comingsoon = rootView.findViewById(R.id.coming_soon_2);

        // Only an exactly empty string counts as missing, so a URL of whitespace still goes to
        // Picasso; a null value would throw on equals.
        if (matchParams.getSafeteam().equals("")) {
            progressBar.setVisibility(View.GONE);
            comingsoon.setVisibility(View.VISIBLE);
            safeImage.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            comingsoon.setVisibility(View.GONE);
            safeImage.setVisibility(View.VISIBLE);
            // fit() scales the image to safeImage's measured size; onError does nothing, so after
            // a failed load the progress bar stays visible.
            Picasso.with(getActivity()).load(matchParams.getSafeteam()).fit().into(safeImage, new Callback() {
                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError() {

                }
            });
        }

        return rootView;
    }
}
