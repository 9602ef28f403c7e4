/*
 * Lists contests in a RecyclerView, one row per ContestModel, showing code, size, winning amount,
 * entry fee and number of winners as given. Each row's copy view puts that row's contest code on
 * the system clipboard and confirms it with a short toast.
 */
package com.veldelin.nandhu.qprediction;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class ContestAdapter extends RecyclerView.Adapter<ContestAdapter.ViewHolder> {
    private Context context;
    CountDownTimer countdowntimer;
    private ArrayList<ContestModel> contestModelsArray;
    SharedPreferences pref;
    String type ;

    /**
     * The list is kept by reference; getItemCount and binding read it directly, so it must not be
     * null.
     */
    public ContestAdapter(Context context, ArrayList<ContestModel> contestModelsArray) {
        this.context = context;
        this.contestModelsArray = contestModelsArray;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflating recycler item view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contest_recycle_lay, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ClipboardManager clipboardManager;
        // The clipboard service is fetched on each bind and captured by the click listener below.
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);



        holder.contestCode.setText(contestModelsArray.get(position).getContestCode());
        holder.contestSize.setText(contestModelsArray.get(position).getContestSize());
        holder.winningAmt.setText(contestModelsArray.get(position).getWinningAmt());
        holder.contestCode.setText(contestModelsArray.get(position).getContestCode());
        holder.entrFee.setText(contestModelsArray.get(position).getEntryFees());
        holder.noWinners.setText(contestModelsArray.get(position).getTotalWinners());


        // A new listener replaces the previous one each time a recycled holder is bound, so a
        // click acts on the row's current binding.
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is read from the TextView at click time rather than from the model, so
                // it copies exactly the text shown.
                ClipData myClip = ClipData.newPlainText("Source Text",holder.contestCode.getText().toString() );
                Toast.makeText(context, "Copied "+holder.contestCode.getText().toString(), Toast.LENGTH_SHORT).show();
                clipboardManager.setPrimaryClip(myClip);
            }
        });

    }

    @Override
    public int getItemCount() {
        return contestModelsArray.size();
    }


    /**
     * Holds the six views of one contest_recycle_lay row, found once per inflated view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
       TextView copy;
        private TextView contestCode;
        private TextView contestSize;
        private TextView winningAmt;
        private TextView entrFee;
        private TextView noWinners;

        public ViewHolder(View itemView) {
            super(itemView);
            contestCode = itemView.findViewById(R.id.contest_code);
            contestSize = itemView.findViewById(R.id.contest_size);
            winningAmt = itemView.findViewById(R.id.winning);
            entrFee = itemView.findViewById(R.id.entry_fee);
            noWinners = itemView.findViewById(R.id.no_winning);
            copy = itemView.findViewById(R.id.copy);


        }
    }
}
