/*
 * Shows a list of feedback entries in a RecyclerView, one row per entry with the mobile number,
 * date, question and, if there is one, the answer. onCreateViewHolder inflates a row and the
 * holder looks up its views once. onBindViewHolder fills those views from the entry at the row's
 * position. The adapter reads the caller's list directly, so the row count follows whatever that
 * list holds.
 */
package tws.iflytek.headset.feedback;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tws.iflytek.headset.R;
import tws.retrofit.bean.responsebody.FeedbackEntity;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder> {

    /**
     * The constructor stores the caller's list reference as is, so changes made through that
     * reference need the usual notify calls to keep rows and count in step.
     */
    public final List<FeedbackEntity> entities;
    public final Context context;

    public FeedbackAdapter(Context context, List<FeedbackEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public void onBindViewHolder(FeedbackViewHolder viewHolder, final int position) {
        FeedbackEntity entity = entities.get(position);
        viewHolder.mobileView.setText(entity.getMobile());
        viewHolder.timeView.setText(entity.getFeedback_date());
        viewHolder.questionView.setText(entity.getQuestion());
        // A null or empty answer hides the whole answer block. Both branches set visibility
        // because a recycled holder still carries the visibility left by its previous row.
        if (!TextUtils.isEmpty(entity.getAnswer())) {
            viewHolder.answerView.setText(entity.getAnswer());
            viewHolder.answerLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.answerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Holds only the most recently inflated row, because each onCreateViewHolder call overwrites
     * it.
     */
    public View inflatedView;
    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        inflatedView = LayoutInflater.from(context).inflate(R.layout.feedback_list_item, viewGroup,
                false);
        return new FeedbackViewHolder(inflatedView);
    }


    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so the entry in row 3 reports id 3 whichever entry that
        // is.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public class FeedbackViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout answerLayout;
        public TextView timeView, mobileView, answerView, questionView;

        public FeedbackViewHolder(final View convertView) {
            super(convertView);

            // These lookups run once per holder, so each later bind only sets text and visibility.
            answerView = convertView.findViewById(R.id.ans);
            answerLayout = convertView.findViewById(R.id.ans_layout);
            mobileView = convertView.findViewById(R.id.mobile);
            timeView = convertView.findViewById(R.id.time);
            questionView = convertView.findViewById(R.id.qa);
        }
    }

}
