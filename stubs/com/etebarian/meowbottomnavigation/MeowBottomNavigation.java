// Stand-in for the meow bottom navigation (not served): a row of tappable tab icons; the shown tab
// is opaque, the others faded.
package com.etebarian.meowbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MeowBottomNavigation extends LinearLayout {
    private final List<Model> models = new ArrayList<>();
    private ClickListener onClickMenuListener;

    public MeowBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void add(Model model) {
        ImageView cell = new ImageView(getContext());
        cell.setImageResource(model.icon);
        cell.setScaleType(ImageView.ScaleType.CENTER);
        cell.setOnClickListener(v -> {
            show(model.id, true);
            if (onClickMenuListener != null) {
                onClickMenuListener.onClickItem(model);
            }
        });
        models.add(model);
        addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setOnClickMenuListener(ClickListener listener) {
        onClickMenuListener = listener;
    }

    /**
     * The enableAnimation argument is ignored in this stub, which only marks the matching tab
     * selected and opaque, unlike the real library, which animates the switch to the shown tab.
     */
    public void show(int id, boolean enableAnimation) {
        for (int i = 0; i < models.size(); i++) {
            boolean shown = models.get(i).id == id;
            getChildAt(i).setSelected(shown);
            getChildAt(i).setAlpha(shown ? 1f : 0.4f);
        }
    }

    public interface ClickListener {
        void onClickItem(Model item);
    }

    public static class Model {
        private final int id;
        private final int icon;

        public Model(int id, int icon) {
            this.id = id;
            this.icon = icon;
        }

        public int getId() {
            return id;
        }
    }
}
