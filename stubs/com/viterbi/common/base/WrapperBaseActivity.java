// Stand-in for the maker's framework (not served): a title bar over the layout.
package com.viterbi.common.base;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public abstract class WrapperBaseActivity<VB extends ViewBinding, P extends BasePresenter> extends BaseActivity<VB, P> implements View.OnClickListener {
    private LinearLayout toolBar;
    private ImageView left, right;
    private TextView title;

    @Override
    public void setContentView(View view) {
        toolBar = new LinearLayout(this);
        toolBar.setBackgroundColor(0xFF263238);
        left = new ImageView(this);
        left.setOnClickListener(v -> finish());
        title = new TextView(this);
        right = new ImageView(this);
        right.setImageDrawable(new ColorDrawable(0xFF43A047));
        right.setVisibility(View.GONE);
        toolBar.addView(left, 96, 96);
        toolBar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        toolBar.addView(right, 96, 96);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(toolBar);
        page.addView(view, -1, -1);
        super.setContentView(page);
    }

    protected void initToolBar(String text) {
        title.setText(text);
    }

    protected void setToolBarBg(Drawable background) {
        toolBar.setBackground(background);
    }

    protected ImageView getImageViewLeft() {
        return left;
    }

    protected TextView getTopicTitle() {
        return title;
    }

    protected void setRightImageOnClickListener() {
        right.setOnClickListener(this);
    }

    protected void showRightImage() {
        right.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }
}
