/*
 * Adapts one innings' bowling figures into RecyclerView rows, one row per entry in the innings'
 * bowler list, showing name, runs conceded, wickets and overs. For match types 0 and 1 the
 * bowler's name is coloured with the colour of whichever of the match's home and away teams the
 * innings' team is not, found by comparing short names.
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
import android.widget.TextView;

import com.veldelin.nandhu.qprediction.LiveMatchClasses.Match;
import com.veldelin.nandhu.qprediction.LiveMatchClasses.matchdetails.scorecard.InningScore;

public class BallAdapter extends RecyclerView.Adapter<BallAdapter.ViewHolder> {
    Context context;
    InningScore inningScore;
    Match match ;
    Integer matchType;
    Boolean firstTime = false;

    /**
     * Keeps references to the given objects; the bowler list is read at bind time and at count
     * time, not copied here.
     */
    public BallAdapter(Context context, final InningScore inningScore, final Integer matchType, Match match) {
        this.inningScore = inningScore;
        this.context = context;
        this.matchType = matchType;
        this.match = match;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflating recycler item view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ball_adapter_lay, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Match types 0 and 1 apply the same rule; for any other value the text colour is left as
        // it is. Example: if the innings' team short name equals the home team's, the bowler text
        // takes the away team's colour.
        if (matchType==0) {


            if (inningScore.getTeam().getShortName().equals(match.getHomeTeam().getShortName())) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so getTeamColour must hold a form such as #RRGGBB.
                holder.bowler.setTextColor(Color.parseColor(match.getAwayTeam().getTeamColour()));
            } else if (inningScore.getTeam().getShortName().equals(match.getAwayTeam().getShortName())) {
                holder.bowler.setTextColor(Color.parseColor(match.getHomeTeam().getTeamColour()));
            }

        }
        else if (matchType==1) {

            if (inningScore.getTeam().getShortName().equals(match.getHomeTeam().getShortName())) {
                holder.bowler.setTextColor(Color.parseColor(match.getAwayTeam().getTeamColour()));
            } else if (inningScore.getTeam().getShortName().equals(match.getAwayTeam().getShortName())) {
                holder.bowler.setTextColor(Color.parseColor(match.getHomeTeam().getTeamColour()));
            }

        }
        // position indexes the same bowler list whose size getItemCount returns, so it stays
        // within range.
        holder.bowler.setText(inningScore.getBowlers().get(position).getName());
        holder.run.setText(inningScore.getBowlers().get(position).getRunsConceded());
        holder.wicket.setText(inningScore.getBowlers().get(position).getWickets());
        holder.over.setText(inningScore.getBowlers().get(position).getOvers());



    }

    @Override
    public int getItemCount() {
        return inningScore.getBowlers().size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView bowler;
        private TextView run;
        private TextView wicket;
        private TextView over;

        /**
         * Looks up the four row views once so that each bind does not search the layout again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            bowler = itemView.findViewById(R.id.ball_bowler);
            run = itemView.findViewById(R.id.ball_run);
            wicket = itemView.findViewById(R.id.ball_wick);
            over = itemView.findViewById(R.id.ball_over);

        }


    }
}
