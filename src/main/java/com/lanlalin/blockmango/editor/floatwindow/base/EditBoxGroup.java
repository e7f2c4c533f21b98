/*
 * Labelled numeric field with minus and plus buttons, inflated in the constructor and set up by
 * init. Button taps go straight to the callback's sub and add, while typed text is parsed and
 * passed to input. setEditText writes text without reporting it, so updates made by code after add
 * or sub do not echo back as input.
 */
package com.lanlalin.blockmango.editor.floatwindow.base;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.game.R;

public class EditBoxGroup extends RelativeLayout implements View.OnClickListener {

    public EditText etText;
    private boolean settingText = false;
    public TextView nameView;
    public ImageButton ibSub;
    public ImageButton ibAdd;
    private Context context;
    private EditActionCallBack editCallBack;

    public EditBoxGroup(Context context) {
        this(context,null);
    }

    public EditBoxGroup(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public EditBoxGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * The text is set before editCallBack is assigned, so on the first init it is not reported; on
     * a later init the previous callback receives it.
     */
    public void init(String name, String text,EditActionCallBack callBack){
        nameView.setText(name);
        etText.setText(text);
        editCallBack = callBack;
    }

    public void initView(){
        RelativeLayout rel = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.float_editbox_group,this);
        nameView = (TextView) rel.findViewById(R.id.float_editbox_group_name);
        ibSub = (ImageButton) rel.findViewById(R.id.editbox_sub);
        ibAdd = (ImageButton) rel.findViewById(R.id.editbox_add);
        etText = (EditText) rel.findViewById(R.id.etGroupText);

        ibSub.setOnClickListener(this);
        ibAdd.setOnClickListener(this);

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // settingText skips reporting while setEditText is writing the text.
                if (!settingText){
                    // Empty or unparsable text reports 0, so "", "12a" or a number beyond int
                    // range all give input(0).
                    int num = 0;
                    try {
                        if (!etText.getText().toString().isEmpty()) {
                            num = Integer.parseInt(etText.getText().toString());
                        }
                    }catch (Exception e){

                    }
                    if (editCallBack != null){
                        editCallBack.input(num);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // init must have set editCallBack before the buttons are tapped, because this method does
        // not check for null.
        if (v.getId() == ibSub.getId()){
            editCallBack.sub();
        }else if (v.getId() == ibAdd.getId()){
            editCallBack.add();
        }
    }

    /**
     * setText runs the watcher synchronously, so raising the flag only around this call is enough
     * to suppress the report.
     */
    public void setEditText(String text){
        settingText = true;
        etText.setText(text);
        settingText = false;
    }

    public interface EditActionCallBack{
        void add();
        void sub();
        void input(int size);
    }
}
