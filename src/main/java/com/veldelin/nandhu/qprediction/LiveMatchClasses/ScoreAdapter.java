/*
 * Shows one inning's batting list in a RecyclerView. getItemCount sizes the list from
 * inningScore's batsmen, onCreateViewHolder inflates a scorecard row, and onBindViewHolder fills
 * that row's seven TextViews from the batsman at the same position. The inning, match and
 * matchType are fixed at construction and shared by every row, so showing a different inning means
 * building a new adapter. Each row's name also takes the batting team's colour.
 */
package com.veldelin.nandhu.qprediction.LiveMatchClasses;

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

import com.veldelin.nandhu.qprediction.LiveMatchClasses.matchdetails.scorecard.InningScore;
import com.veldelin.nandhu.qprediction.R;

public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.ViewHolder>{
    InningScore inningScore;
    Context context;
    Match match;
    Integer matchType;
    Boolean firstTime = false;
    /**
     * matchType must not be null: onBindViewHolder compares it with == against int literals, which
     * unboxes it.
     */
    public ScoreAdapter(Context context, InningScore inningScore, Integer matchType, Match match) {
        this.inningScore = inningScore;
        this.context = context;
        this.match = match;
        this.matchType = matchType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scorecard_adapter, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The colour is chosen by matching the inning team's short name against the home or away
        // team. For matchType 0 or 1 both branches do the same thing; for any other value, or when
        // neither name matches, setTextColor is not called. parseColor throws
        // IllegalArgumentException for a colour string it cannot parse.
        if (matchType == 0){
            if (inningScore.getTeam().getShortName().equals(match.getHomeTeam().getShortName())){
                holder.batsman.setTextColor(Color.parseColor(match.getHomeTeam().getTeamColour()));
            }else if (inningScore.getTeam().getShortName().equals(match.getAwayTeam().getShortName())){
                holder.batsman.setTextColor(Color.parseColor(match.getAwayTeam().getTeamColour()));
            }
        }else if (matchType == 1){
            if (inningScore.getTeam().getShortName().equals(match.getHomeTeam().getShortName())){
                holder.batsman.setTextColor(Color.parseColor(match.getHomeTeam().getTeamColour()));
            }else if (inningScore.getTeam().getShortName().equals(match.getAwayTeam().getShortName())){
                holder.batsman.setTextColor(Color.parseColor(match.getAwayTeam().getTeamColour()));
            }
        }
        // Runs and balls both being empty strings marks a batsman who has not batted. For example,
        // runs "" and balls "" gives dashes and "Not Batted", while runs "45" and balls "30" takes
        // the else branch. A null in either field throws here.
        if(inningScore.getBatsmen().get(position).getRuns().equals("") && inningScore.getBatsmen().get(position).getBalls().equals("")) {
            holder.batsman.setText(inningScore.getBatsmen().get(position).getName());
            holder.balls.setText("-");
            holder.run.setText("-");
            holder.strikeRate.setText("-");
            holder.four.setText("-");
            holder.six.setText("-");
            holder.wickCause.setText("Not Batted");
        }
        else {
            // Every value is shown exactly as the model's string holds it; strike rate is not
            // computed from runs and balls.
            holder.batsman.setText(inningScore.getBatsmen().get(position).getName());
            holder.balls.setText(inningScore.getBatsmen().get(position).getBalls());
            holder.run.setText(inningScore.getBatsmen().get(position).getRuns());
            holder.strikeRate.setText(inningScore.getBatsmen().get(position).getStrikeRate());
            holder.wickCause.setText(inningScore.getBatsmen().get(position).getHowOut());
            holder.four.setText(inningScore.getBatsmen().get(position).getFours());
            holder.six.setText(inningScore.getBatsmen().get(position).getSixes());
        }
    }

    @Override
    public int getItemCount() {
        // The row count and the position used in onBindViewHolder both come from the same batsmen
        // list, so every position indexes a valid entry.
        return inningScore.getBatsmen().size();
    }


    /**
     * Looks up the row views once per inflated row so binding only sets text; each ID must exist
     * in scorecard_adapter, or findViewById returns null and binding fails.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView batsman;
        private TextView run;
        private TextView balls;
        private TextView strikeRate;
        private TextView wickCause;
        private TextView four;
        private TextView six;
        public ViewHolder(View itemView) {
            super(itemView);
            batsman = itemView.findViewById(R.id.batsman_score);
            run = itemView.findViewById(R.id.batsman_run);
            balls = itemView.findViewById(R.id.batsman_ball);
            strikeRate = itemView.findViewById(R.id.batsman_sr);
            wickCause = itemView.findViewById(R.id.fall_wick);
            four = itemView.findViewById(R.id.four);
            six = itemView.findViewById(R.id.six);
        }
    }
}
