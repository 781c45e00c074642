/*
 * Connects OrderPayActivity's annotated fields and its pay-button click to the views of the
 * inflated layout, and undoes both in unbind. The constructor fills the fields and sets the
 * listener. unbind clears them and may run only once.
 */
package com.welbetro.dibancheng.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbetro.dibancheng.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
    private OrderPayActivity target;

    private View payBtnView;

    public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout change
        // fails at bind time rather than later.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.totalTxt = Utils.findRequiredViewAsType(source, R.id.total_txt, "field 'totalTxt'", TextView.class);
        target.endTimeTxt = Utils.findRequiredViewAsType(source, R.id.end_time_txt, "field 'endTimeTxt'", TextView.class);
        target.payTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_type_recycler_view, "field 'payTypeRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onClick'");
        payBtnView = view;
        // The debouncing listener drops a repeat tap that arrives before the first one is handled,
        // so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        OrderPayActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTxt = null;
        target.totalTxt = null;
        target.endTimeTxt = null;
        target.payTypeRecyclerView = null;

        payBtnView.setOnClickListener(null);
        payBtnView = null;
    }
}
