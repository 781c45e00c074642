// Replacement for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, not served): three linked wheels over the activity's content.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView {
    private final OnOptionsSelectListener listener;
    private final ViewGroup content;
    private final FrameLayout overlay;
    private final WheelView[] wheels = new WheelView[3];
    private List<?> options2Items, options3Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes, CustomListener customListener,
                             boolean outSideCancelable, int dividerColor) {
        this.listener = listener;
        content = ((Activity) context).findViewById(android.R.id.content);
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setOnClickListener(v -> {
            if (outSideCancelable) dismiss();
        });
        View layout = LayoutInflater.from(context).inflate(layoutRes, overlay, false);
        layout.setClickable(true);
        overlay.addView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        for (int i = 0; i < 3; i++) {
            wheels[i] = layout.findViewById(context.getResources().getIdentifier("options" + (i + 1), "id", context.getPackageName()));
            wheels[i].setDividerColor(dividerColor);
            int level = i;
            wheels[i].setOnItemSelectedListener(index -> refresh(level));
        }
        // customListener must not be null here; the library falls back to its built-in layout when
        // none is given.
        customListener.customLayout(layout);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items, List<? extends List<? extends List<?>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels[0].setItems(options1Items);
        refresh(0);
    }

    /** After a choice on wheel level, the wheels below it show the lists under the choice. */
    private void refresh(int level) {
        if (level == 0) wheels[1].setItems((List<?>) item(options2Items, wheels[0].getCurrentItem()));
        if (level < 2) wheels[2].setItems((List<?>) item((List<?>) item(options3Items, wheels[0].getCurrentItem()), wheels[1].getCurrentItem()));
    }

    private static Object item(List<?> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    public boolean isShowing() {
        return overlay.getParent() != null;
    }

    public void show() {
        if (!isShowing()) content.addView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void returnData() {
        listener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), null);
    }

    public void dismiss() {
        content.removeView(overlay);
    }
}
