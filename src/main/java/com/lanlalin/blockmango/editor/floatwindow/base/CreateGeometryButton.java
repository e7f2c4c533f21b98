/*
 * Compound toggle button for one geometry group: an image button, a caption and an arrow inflated
 * into this layout. initData binds it to a FloatBaseView panel and a callback. A click while
 * closed fires the callback with the runtime id and then shows the panel, and a click while open
 * hides the panel. initData must run before the first click, because the click listener and
 * callback are set only there.
 */
package com.lanlalin.blockmango.editor.floatwindow.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.game.R;

public class CreateGeometryButton extends RelativeLayout implements View.OnClickListener {
    private ImageButton ibCreate;
    private TextView txCreate;
    private boolean bShow = false;
    private ImageView ivArraw;
    private FloatBaseView attachSubView;
    private int runtimeId;
    private ButtonClickCallBack clickCallBack;

    public Context context;

    public void initData(int id,int res,String text, FloatBaseView subView,ButtonClickCallBack callBack){
        ibCreate.setImageResource(res);
        txCreate.setText(text);
        attachSubView = subView;
        runtimeId = id;
        clickCallBack = callBack;
        ibCreate.setOnClickListener(this);
    }

    public void initView(){
        // Inflating with this as the root attaches the layout to this view and returns this view,
        // so rl is this button.
        RelativeLayout rl = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.float_gemetry_button,this);
        ibCreate = (ImageButton) rl.findViewById(R.id.float_gemetry_btn);
        txCreate = (TextView) rl.findViewById(R.id.float_gemetry_button_text);

        txCreate.setTextColor(0xFFFFFFFF);
        txCreate.getPaint().setFakeBoldText(true);
        ivArraw = (ImageView) rl.findViewById(R.id.regetry_arraw);
    }

    @Override
    public void onClick(View v) {
        // The callback fires only when opening, with the id passed to initData. It closes the
        // other groups first, so their cleared shape does not replace the one this group pushes.
        if (bShow) {
            close();
        } else {
            clickCallBack.onClick(runtimeId);
            show();
        }
    }

    /**
     * show and close change only the visuals, the panel and bShow; neither calls the callback, so
     * other code can close a group silently.
     */
    public void show(){
        ibCreate.setBackgroundResource(R.drawable.float_gemetry_button_down);
        ivArraw.setVisibility(VISIBLE);
        attachSubView.show();
        bShow = true;
    }

    public void close(){
        ibCreate.setBackgroundResource(R.drawable.float_gemetry_button_normal);
        ivArraw.setVisibility(INVISIBLE);
        attachSubView.hide();
        bShow = false;
    }

    public CreateGeometryButton(Context context) {
        this(context,null);
    }

    public CreateGeometryButton(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Every constructor chains here, so initView runs whether the view is built in code or from
     * XML.
     */
    public CreateGeometryButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public interface ButtonClickCallBack{
        void onClick(int runtimeId);
    }
}
