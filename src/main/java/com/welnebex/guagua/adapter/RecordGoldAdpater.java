/*
 * Shows gold records in a RecyclerView, one GoldRecordInfo per row. Rows are inflated from the
 * record layout and their text views bound with ButterKnife. bindData then writes the note, the
 * remaining balance, the formatted creation time and a signed amount whose colour depends on its
 * sign. Rows have no click handling.
 */
package com.welnebex.guagua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnebex.guagua.R;
import com.welnebex.guagua.bean.GoldRecordInfo;
import com.welnebex.guagua.utils.TimeUtils;

import java.util.ArrayList;

public class RecordGoldAdpater extends RecyclerView.Adapter<RecordGoldAdpater.MyViewHider> {

    /**
     * Kept by reference, so the caller's later changes show only after the adapter is notified.
     */
    private ArrayList<GoldRecordInfo> goldList = null;
    private Context context;


    public RecordGoldAdpater(Context context, ArrayList<GoldRecordInfo> listData) {
        this.context = context;
        this.goldList = listData;
    }


    @Override
    public MyViewHider onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's Context, with attachToRoot false so RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_record_gold, parent, false);
        return new MyViewHider(view);
    }

    @Override
    public void onBindViewHolder(MyViewHider holder, int position) {
        if (holder instanceof MyViewHider) {
            GoldRecordInfo record = goldList.get(position);
            holder.bindData(record, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return goldList == null ? 0 : goldList.size();
    }

    public class MyViewHider extends RecyclerView.ViewHolder {

        @BindView(R.id.goldNameTv)
        TextView goldNameTv;
        @BindView(R.id.consumptionGoldTv)
        TextView consumptionGoldTv;
        @BindView(R.id.goldConsumptionTimeTv)
        TextView goldConsumptionTimeTv;
        @BindView(R.id.rmainingGolTv)
        TextView remainingGoldTv;

        public MyViewHider(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(GoldRecordInfo record, int position) {
            goldNameTv.setText(record.getNote());
            // The remaining balance is appended to a fixed label and shown as one string.
            remainingGoldTv.setText("剩余：" + record.getResidue());
            // The creation time is converted to a Long before TimeUtils formats it.
            goldConsumptionTimeTv.setText(TimeUtils.formatDateTime(Long.valueOf(record.getCreateTime())));
            // A positive amount shows with a plus sign in the yellow colour; otherwise the
            // absolute value gets a minus sign in the button text colour. For example, 30 shows
            // "+30" and -12 shows "-12".
            if(record.getGoldNum() > 0){
                consumptionGoldTv.setText("+" + record.getGoldNum());
                // Colours are resolved through the adapter's Context on every bind.
                consumptionGoldTv.setTextColor(context.getResources().getColor(R.color.text_yellow));
            }else {
                consumptionGoldTv.setText("-" + Math.abs(record.getGoldNum()));
                consumptionGoldTv.setTextColor(context.getResources().getColor(R.color.guagua_button_text));
            }
        }
    }

}
