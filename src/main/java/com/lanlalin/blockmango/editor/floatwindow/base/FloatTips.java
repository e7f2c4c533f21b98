/*
 * Dismissible tip bar that inflates a text view and a close button into itself. setTips sets the
 * text, show makes the bar visible, and the close button hides the whole bar with GONE.
 */
package com.lanlalin.blockmango.editor.floatwindow.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.game.R;

public class FloatTips extends LinearLayout implements View.OnClickListener {
    private LinearLayout tipView;

    private Context context;
    private TextView txTips;
    private ImageButton btnClose;

    public FloatTips(Context context) {
        this(context,null);
    }

    public FloatTips(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FloatTips(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void initView(){
        // Inflating with this as the root returns this, so tipView is the bar itself.
        tipView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.float_tips_view,this);
        txTips = (TextView) tipView.findViewById(R.id.float_right_top_text);
        btnClose = (ImageButton) tipView.findViewById(R.id.float_right_top_button);
        btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only btnClose registers this listener, so clicking it hides the entire bar.
        setVisibility(GONE);
    }

    public void setTips(String tips){
        txTips.setText(tips);
    }

    public void show(){
        setVisibility(VISIBLE);
    }
}
