/*
 * Binds one innings score into a single scorecard header row. The row always shows runs, wickets
 * and overs. For match types 0 and 1 it also works out which side of the Match is batting by
 * comparing short names. It then paints the row with that team's colour and background image. Any
 * other match type leaves only the score.
 */
package com.veldelin.nandhu.qprediction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldelin.nandhu.qprediction.LiveMatchClasses.Match;
import com.veldelin.nandhu.qprediction.LiveMatchClasses.matchdetails.scorecard.InningScore;
import com.squareup.picasso.Picasso;

public class TeamScoreAdapter extends RecyclerView.Adapter<TeamScoreAdapter.ViewHolder> {

    /**
     * Set once by the constructor along with match and matchType; the single row is bound from
     * these three.
     */
    InningScore inningScore;
    Context context;
    Match match;
    Integer matchType;
    Boolean firstTime = false;


    public TeamScoreAdapter(Context context, InningScore inningScore,Match match,Integer matchType) {
        this.inningScore = inningScore;
        this.context = context;
        this.match = match;
        this.matchType = matchType;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.score_card_team, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Example: run 145, wicket 3 and over 18.2 give the text "145-3 (18.2)".
        viewHolder.teamScore.setText(inningScore.getRun() + "-" + inningScore.getWicket()+" ("+inningScore.getOver()+")");

        // The branches for 0 and 1 do the same work; matchType is unboxed for each comparison.
        if(matchType==0)
        {
            try {
                // The home team is checked first; if the innings team matches neither short name,
                // the row keeps only the score text.
                if (inningScore.getTeam().getShortName().equals(match.getHomeTeam().getShortName())) {
                    viewHolder.team.setText(inningScore.getTeam().getShortName());

                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse; the catch below swallows that and any null in the call chain, leaving
                    // the rest of the row unset.
                    viewHolder.mainLay.setBackgroundColor(Color.parseColor(match.getHomeTeam().getTeamColour()));

                    Picasso.with(context).load(match.getHomeTeam().getBackgroundImageUrl()).fit().into(viewHolder.background);

                } else if (inningScore.getTeam().getShortName().equals(match.getAwayTeam().getShortName())) {
                    viewHolder.team.setText(inningScore.getTeam().getShortName());

                    viewHolder.mainLay.setBackgroundColor(Color.parseColor(match.getAwayTeam().getTeamColour()));

                    Picasso.with(context).load(match.getAwayTeam().getBackgroundImageUrl()).fit().into(viewHolder.background);
                }
            } catch (Exception e) {

            }
        }


        else  if(matchType==1)
        {
            try {
                // Same home-then-away match as type 0, so a team found in neither gets no name,
                // colour or image.
                if (inningScore.getTeam().getShortName().equals(match.getHomeTeam().getShortName()))
                {

                    viewHolder.team.setText(inningScore.getTeam().getShortName());

                    viewHolder.mainLay.setBackgroundColor(Color.parseColor(match.getHomeTeam().getTeamColour()));

                    Picasso.with(context).load(match.getHomeTeam().getBackgroundImageUrl()).fit().into(viewHolder.background);

                }
                   else if (inningScore.getTeam().getShortName().equals(match.getAwayTeam().getShortName())) {
                    viewHolder.team.setText(inningScore.getTeam().getShortName());

                    viewHolder.mainLay.setBackgroundColor(Color.parseColor(match.getAwayTeam().getTeamColour()));

                    Picasso.with(context).load(match.getAwayTeam().getBackgroundImageUrl()).fit().into(viewHolder.background);
                }
            } catch (Exception e) {

            }
        }

    }

    @Override
    public int getItemCount() {
        // Always exactly one row, so each adapter shows a single innings.
        return 1;
    }

    /**
     * Keeps the four views of score_card_team so binding does not look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView team,teamScore;
        RelativeLayout mainLay;
        ImageView background;
        public ViewHolder(View itemView) {
            super(itemView);
            team = itemView.findViewById(R.id.match_team);
            teamScore = itemView.findViewById(R.id.team_score);
            mainLay = itemView.findViewById(R.id.title_scorc);
            background =itemView.findViewById(R.id.set_back);
        }
    }




}
