/*
 * Provides the fill-and-replace tab of the editor float window, with a fill panel and a replace
 * panel in the right-hand area, toggled by two buttons. onClick gives the pressed button the
 * pressed background, resets the other, shows its panel and hides the other one. show records a
 * fill-and-replace event through TCAgent whenever the tab is displayed.
 */
package com.lanlalin.blockmango.editor.floatwindow.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.lanlalin.blockmango.config.FloatWinEvent;
import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.floatwindow.base.FloatBaseView;
import com.lanlalin.blockmango.editor.floatwindow.views.FiilAndReplace.FillView;
import com.lanlalin.blockmango.editor.floatwindow.views.FiilAndReplace.ReplaceView;
import com.lanlalin.game.R;
import com.tendcloud.tenddata.TCAgent;

public class FillAndReplaceView extends FloatBaseView implements View.OnClickListener{
	
	Button btnFill;
	Button btnReplace;

	FloatBaseView fillView;
	FloatBaseView replaceView;

	public FillAndReplaceView(Context ctx, View parentView) {
		super(ctx, parentView, R.id.float_fillandreplace_view_include);
	}

	@Override
	protected void initView() {
		btnFill = getViewById(R.id.float_fill_button);
		btnFill.setOnClickListener(this);
		btnReplace = getViewById(R.id.float_replace_button);
		btnReplace.setOnClickListener(this);
		fillView = new FillView(mContext, mRightView, R.id.float_fill_view_include);
		replaceView = new ReplaceView(mContext, mRightView, R.id.float_replace_view_include);
	}

	@Override
	public void onClick(View v) {
		// Any click that is not on the fill button, in practice the replace button, selects the
		// replace panel.
		if(v.getId() == btnFill.getId()){
			btnFill.setBackgroundResource(R.drawable.float_gemetry_button_down);
			btnReplace.setBackgroundResource(R.drawable.float_gemetry_button_normal);
			fillView.show();
			replaceView.hide();
		}else{
			btnFill.setBackgroundResource(R.drawable.float_gemetry_button_normal);
			btnReplace.setBackgroundResource(R.drawable.float_gemetry_button_down);
			fillView.hide();
			replaceView.show();
		}
	}

	public void show(){
		super.show();
		TCAgent.onEvent(Editor.Instance().appContext,FloatWinEvent.ClickFillAndReplace);
	}
}
