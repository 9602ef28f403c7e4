/*
 * Binds a list of matches into RecyclerView cards showing team names, colours, logos, scores,
 * series name and a reformatted start time. Each bind parses the match's start string, shifts it,
 * formats it for display and then fills the card. Tapping a card opens MatchDetailActivity with
 * the match as an intent extra. An interstitial is shown first unless the shared AD preference
 * says success.
 */
package com.veldelin.nandhu.qprediction.LiveMatchClasses;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldelin.nandhu.qprediction.MatchParams;
import com.veldelin.nandhu.qprediction.R;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.ViewHolder> {
    private Context context;
    private ArrayList<MatchParams> matchData;
    List<Match> matches;
    String type;
    SharedPreferences pref;
    CountDownTimer countdowntimer;

    /**
     * Stores the caller's list reference; getItemCount and every bind read it directly.
     */
    public MatchAdapter(Context context, List<Match> matches) {
        this.matches = matches;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.match_card, viewGroup, false);
        return new MatchAdapter.ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(@NonNull MatchAdapter.ViewHolder viewHolder, final int i) {
        pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        Log.d("temahdsjh", matches.get(i).getAwayTeam().getName());
        // The trailing Z is matched as literal text, so the time is read in the device's default
        // time zone rather than UTC. For example, 14:30:00Z becomes 14:30 local, and 20:00 after
        // the shift below.
        SimpleDateFormat inputFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'");
        Date inputDate = null;
        try {
            inputDate = inputFormat.parse(matches.get(i).getStartDateTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }


        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(inputDate.getTime());
        // Shift the start time by +5:30
        calendar.add(Calendar.HOUR_OF_DAY, 5);
        calendar.add(Calendar.MINUTE, 30);

        Log.d("dateee", String.valueOf(calendar.getTime()));

        Date startDate = null;
        // Round-trips the shifted time through Date.toString text. Locale.US is needed because
        // that text uses English day and month names.
        DateFormat inputFormats = new SimpleDateFormat("EE MMM dd HH:mm:ss zz yyy", Locale.US);
        try {
            startDate = inputFormats.parse(String.valueOf(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Uses the default locale, so month names and the AM/PM marker follow the device; 20:00
        // prints as 8:00 PM. A run of three y letters prints the full year.
        DateFormat outputFormats = new SimpleDateFormat("MMM dd, yyy h:mm a");

        String formattedDate = outputFormats.format(startDate);
        Log.d("formatedsbhasf", formattedDate);

        viewHolder.team1name.setText(matches.get(i).getHomeTeam().getName());

        // If a team colour string is rejected by Color.parseColor, the remaining colour calls in
        // this block are skipped. Those views keep whatever a recycled card last set.
        try {
            viewHolder.team1name.setTextColor(Color.parseColor(matches.get(i).getHomeTeam().getTeamColour()));
            viewHolder.team2name.setTextColor(Color.parseColor(matches.get(i).getAwayTeam().getTeamColour()));
            viewHolder.color1.setBackgroundColor(Color.parseColor(matches.get(i).getHomeTeam().getTeamColour()));
            viewHolder.color2.setBackgroundColor(Color.parseColor(matches.get(i).getAwayTeam().getTeamColour()));
        } catch (Exception e) {

        }
        viewHolder.team2name.setText(matches.get(i).getAwayTeam().getName());
        viewHolder.matchSummary.setText(matches.get(i).getMatchSummaryText());
        // Both scores are cleared when there are none because view holders are reused; otherwise a
        // previous match's score would remain. For example, home score 150/3 with overs 18.2 shows
        // 150/3(18.2).
        if (matches.get(i).getScores() != null) {

            viewHolder.team1score.setText(matches.get(i).getScores().getHomeScore() + "(" + matches.get(i).getScores().getHomeOvers() + ")");

        } else {
            viewHolder.team1score.setText("");
            viewHolder.team2score.setText("");
        }
        if (matches.get(i).getScores() != null) {

            viewHolder.team2score.setText(matches.get(i).getScores().getAwayScore() + "(" + matches.get(i).getScores().getAwayOvers() + ")");
        }
        viewHolder.seriesName.setText(matches.get(i).getSeries().getName());
        // This view receives the formatted start time.
        viewHolder.venue.setText(formattedDate);
        Picasso.with(context).load(matches.get(i).getHomeTeam().getLogoUrl()).fit().into(viewHolder.logo1);
        Picasso.with(context).load(matches.get(i).getAwayTeam().getLogoUrl()).fit().into(viewHolder.logo2);
        // Read once per bind and captured by the click listener below, so a later change to the
        // preference only applies after the card is bound again.
        String adsStatus = pref.getString("AD", "");

        viewHolder.cardMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMatchDet = new Intent(context, MatchDetailActivity.class);
                // Uses the position captured when the card was bound.
                intentMatchDet.putExtra("matchdata", matches.get(i));
                if (!adsStatus.equals("success")) {
                    StartAppAd.showAd(context);
                }
                context.startActivity(intentMatchDet);


            }
        });
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    /**
     * Looks up each card's views once when the card is inflated; binds then reuse these
     * references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView logo1;
        private ImageView logo2;
        private TextView team1name, team2name, seriesName, venue, team1score, color1, color2, team2score, matchSummary;
        private CardView cardMatch;

        public ViewHolder(View itemView) {
            super(itemView);
            logo1 = itemView.findViewById(R.id.icon1);
            logo2 = itemView.findViewById(R.id.icon2);
            team1name = itemView.findViewById(R.id.team1lname);
            team2name = itemView.findViewById(R.id.team2name);
            team1score = itemView.findViewById(R.id.matchscore);
            team2score = itemView.findViewById(R.id.matchscore1);
            matchSummary = itemView.findViewById(R.id.matchsummary);
            seriesName = itemView.findViewById(R.id.series_name);
            venue = itemView.findViewById(R.id.venue);
            cardMatch = itemView.findViewById(R.id.card_match);
            color1 = itemView.findViewById(R.id.color1);
            color2 = itemView.findViewById(R.id.color2);


        }
    }

}
