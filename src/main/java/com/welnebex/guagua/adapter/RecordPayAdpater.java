/*
 * Lists payment records in a RecyclerView, one PaymentRecordinfo per row. Each row shows the
 * product name, order number, pay time and formatted total fee with a 元 suffix. Only the
 * copy-order text view is clickable. Its holder stores the last bound record and position and
 * passes them, with the clicked view, to the listener registered through setOnItemClickLitener.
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
import com.welnebex.guagua.bean.PaymentRecordinfo;
import com.welnebex.guagua.utils.StringUtils;

import java.util.ArrayList;

public class RecordPayAdpater extends RecyclerView.Adapter<RecordPayAdpater.MyViewHider> {

    /**
     * Held by reference, not copied, so later edits appear only after the adapter is notified.
     */
    private ArrayList<PaymentRecordinfo> recordList = null;
    private Context context;


    public RecordPayAdpater(Context context, ArrayList<PaymentRecordinfo> listData) {
        this.context = context;
        this.recordList = listData;
    }


    public void setOnItemClickLitener(RecordPayItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHider onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_record_pay, parent, false);
        return new MyViewHider(view);
    }

    @Override
    public void onBindViewHolder(MyViewHider holder, int position) {
        if (holder instanceof MyViewHider) {
            PaymentRecordinfo record = recordList.get(position);
            holder.bindData(record, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return recordList == null ? 0 : recordList.size();
    }

    public class MyViewHider extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.productNameTv)
        TextView productNameTv;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.orderNumberTv)
        TextView orderNumberTv;
        @BindView(R.id.orderTimeTv)
        TextView orderTimeTv;
        @BindView(R.id.copyOrderTv)
        TextView copyOrderTv;
        private PaymentRecordinfo record;
        private int position;

        public MyViewHider(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only copyOrderTv gets the click listener, so taps elsewhere on the row do nothing.
            copyOrderTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener must be set before a copy tap, since it is called without a null check.
            // record and position come from the last bindData on this holder.
            onItemClickListener.onItemClick(view, position, record);
        }

        public void bindData(PaymentRecordinfo record, int position) {
            this.record = record;
            this.position = position;
            productNameTv.setText(record.getTypeCn());
            orderNumberTv.setText(record.getOrderNum());
            orderTimeTv.setText(record.getPayTime());

            // The fee passes through StringUtils.formatAmount and then gets 元 appended. statusTv
            // shows this amount rather than a status.
            statusTv.setText(StringUtils.formatAmount(record.getTotalFee()) + "元");
        }
    }

    /**
     * Read at click time by every holder through the enclosing adapter, and null until
     * setOnItemClickLitener runs.
     */
    private RecordPayItemClickListener onItemClickListener;

    //define interface
    public interface RecordPayItemClickListener {
        void onItemClick(View view, int position, PaymentRecordinfo record);
    }


}
