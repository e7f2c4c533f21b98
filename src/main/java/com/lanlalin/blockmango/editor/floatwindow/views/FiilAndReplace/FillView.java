/*
 * Lets the user pick one of three fill modes (pit, sea or shape) and edit their parameters, all
 * written into one FillConfig owned by this panel. Each mode button toggles its mode, and opening
 * a mode first closes the other two, so at most one of the three open flags is true. The type
 * field then holds that mode's code (1 pit, 2 or 3 sea, 4 shape), or 0 when none is open. The sea
 * boxes and the shape orientation toggle change other fields of the same config. After every
 * change, updateConfig hands the config to Editor, or null when no mode is active.
 */
package com.lanlalin.blockmango.editor.floatwindow.views.FiilAndReplace;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.entity.FillConfig;
import com.lanlalin.blockmango.editor.floatwindow.base.EditBoxGroup;
import com.lanlalin.blockmango.editor.floatwindow.base.FloatBaseView;
import com.lanlalin.blockmango.editor.floatwindow.base.FloatTips;
import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.game.R;

public class FillView extends FloatBaseView {
    ToggleButton btnFillPit;
    ToggleButton btnFillSea;
    ToggleButton btnFillShape;

    boolean fillPitOpen = false;
    boolean fillSeaOpen = false;
    boolean fillShapeOpen = false;

    LinearLayout fillSeaConfig;
    EditBoxGroup fillSeaXlen;
    EditBoxGroup fillSeaZlen;
    EditBoxGroup fillSeaRadius;

    LinearLayout fillShapeConfig;
    ToggleButton fillShapeType;
    FloatTips fillShapeTips;

    FillConfig fillConfig;

    public FillView(Context context, View root, @IdRes int id) {
        super(context, root, id);
    }

    private void openFillPit(){
        // Both close calls reset fillConfig.type to 0, so type is set only after them; the other
        // open methods keep the same order.
        closeFillSea();
        closeFillShape();
        fillPitOpen = true;
        btnFillPit.setBackgroundResource(R.drawable.float_toggle_open);

        //当前为填充凹槽
        fillConfig.type = 1;
    }

    /**
     * Clears type to 0 whatever mode is current, which is why each open method calls the closers
     * before writing its own type.
     */
    private void closeFillPit(){
        fillPitOpen = false;
        btnFillPit.setBackgroundResource(R.drawable.float_toggle_close);

        fillConfig.type = 0;
    }


    /**
     * Closing does not clear the sea box texts, so reopening keeps the last length, width or
     * radius. For example, a radius box showing 5 with an empty length box gives type 3, while a
     * length of 4 gives type 2, and all boxes empty also give 2.
     */
    private void openFillSea(){
        closeFillPit();
        closeFillShape();
        fillSeaOpen = true;

        btnFillSea.setBackgroundResource(R.drawable.float_toggle_open);
        fillSeaConfig.setVisibility(View.VISIBLE);

        //填充海洋
        // in the form the panel shows: radius (3) once only the radius box holds a value
        fillConfig.type = fillSeaRadius.etText.length() > 0 && fillSeaXlen.etText.length() == 0 ? 3 : 2;
    }

    private void closeFillSea(){
        fillSeaOpen = false;
        btnFillSea.setBackgroundResource(R.drawable.float_toggle_close);

        fillSeaConfig.setVisibility(View.GONE);

        fillConfig.type = 0;
    }

    private void openFillShape(){
        closeFillPit();
        closeFillSea();
        fillShapeOpen = true;
        btnFillShape.setBackgroundResource(R.drawable.float_toggle_open);
        fillShapeConfig.setVisibility(View.VISIBLE);
        // The tip is shown each time shape mode opens, not only the first time.
        fillShapeTips.show();

        fillConfig.type = 4;
    }

    private void closeFillShape(){
        fillShapeOpen = false;
        btnFillShape.setBackgroundResource(R.drawable.float_toggle_close);
        fillShapeConfig.setVisibility(View.GONE);
        fillConfig.type = 0;
    }



    /**
     * Length and width callbacks write type 2 and empty the radius box, while radius callbacks
     * write type 3 and empty both the length and width boxes. The boxes therefore show which sea
     * sub-mode is in force, and openFillSea reads that back. Emptying a box does not reset its
     * number in fillConfig, so a later add on it resumes from the stored value.
     */
    private void initFillSeaConfig(){
        fillSeaXlen.init(Misc.getString(R.string.float_length), "0", new EditBoxGroup.EditActionCallBack() {
            @Override
            public void add() {
                // Example: seaXlen goes from 0 to 1, the box shows "1", and the radius box is
                // emptied.
                fillConfig.seaXlen++;
                //剧中和四边的操作是同等优先级的
                fillConfig.type = 2;
                fillSeaXlen.setEditText("" + fillConfig.seaXlen);

                fillSeaRadius.setEditText("");
                updateConfig();
            }

            @Override
            public void sub() {
                // Stops at 0: 0 stays 0, and 3 becomes 2.
                fillConfig.seaXlen = fillConfig.seaXlen == 0 ? fillConfig.seaXlen : fillConfig.seaXlen - 1;

                fillConfig.type = 2;
                fillSeaXlen.setEditText("" + fillConfig.seaXlen);

                fillSeaRadius.setEditText("");
                updateConfig();
            }

            @Override
            public void input(int num) {
                // Stores num as passed, without the zero floor that sub applies.
                fillConfig.seaXlen = num;

                fillConfig.type = 2;
                fillSeaXlen.setEditText("" + fillConfig.seaXlen);

                fillSeaRadius.setEditText("");
                updateConfig();
            }
        });

        fillSeaZlen.init(Misc.getString(R.string.float_width), "0", new EditBoxGroup.EditActionCallBack() {
            @Override
            public void add() {
                fillConfig.seaZlen++;

                //剧中和四边的操作是同等优先级的
                fillConfig.type = 2;
                fillSeaZlen.setEditText("" + fillConfig.seaZlen);

                fillSeaRadius.setEditText("");
                updateConfig();
            }

            @Override
            public void sub() {
                fillConfig.seaZlen = fillConfig.seaZlen == 0 ? fillConfig.seaZlen : fillConfig.seaZlen - 1;

                fillConfig.type = 2;
                fillSeaZlen.setEditText("" + fillConfig.seaZlen);

                fillSeaRadius.setEditText("");
                updateConfig();
            }

            @Override
            public void input(int num) {
                fillConfig.seaZlen = num;

                fillConfig.type = 2;
                fillSeaZlen.setEditText("" + fillConfig.seaZlen);

                fillSeaRadius.setEditText("");
                updateConfig();
            }
        });

        fillSeaRadius.init(Misc.getString(R.string.float_radius), "0", new EditBoxGroup.EditActionCallBack() {
            @Override
            public void add() {
                // Radius mode example: seaRadius goes from 2 to 3 and type becomes 3. Both the
                // length and width boxes are emptied, so openFillSea will pick type 3.
                fillConfig.seaRadius++;

                fillConfig.type = 3;
                fillSeaRadius.setEditText("" + fillConfig.seaRadius);

                fillSeaXlen.setEditText("");
                fillSeaZlen.setEditText("");
                updateConfig();
            }

            @Override
            public void sub() {
                fillConfig.seaRadius = fillConfig.seaRadius == 0 ? fillConfig.seaRadius : fillConfig.seaRadius - 1;

                fillConfig.type = 3;
                fillSeaRadius.setEditText("" + fillConfig.seaRadius);

                fillSeaXlen.setEditText("");
                fillSeaZlen.setEditText("");
                updateConfig();
            }

            @Override
            public void input(int num) {
                fillConfig.seaRadius = num;

                fillConfig.type = 3;
                fillSeaRadius.setEditText("" + fillConfig.seaRadius);

                fillSeaXlen.setEditText("");
                fillSeaZlen.setEditText("");
                updateConfig();
            }
        });

    }

    @Override
    protected void initView() {
        // Created first because every click handler and callback below writes into it.
        fillConfig = new FillConfig();
        btnFillPit = getViewById(R.id.float_fill_pit_button);
        btnFillSea = getViewById(R.id.float_fill_sea_button);
        btnFillShape = getViewById(R.id.float_fill_shape_button);

        //海洋填充的参数配置
        fillSeaConfig = getViewById(R.id.float_fill_sea_config);
        fillSeaXlen = getViewById(R.id.float_fill_sea_xlen);
        fillSeaZlen = getViewById(R.id.float_fill_sea_zlen);
        fillSeaRadius = getViewById(R.id.float_fill_sea_radius);

        //形状填充的配置
        fillShapeConfig = getViewById(R.id.float_fill_shape_config);
        fillShapeType = getViewById(R.id.float_fill_shape_type);
        fillShapeTips = getViewById(R.id.float_fill_shape_tips);
        fillShapeTips.setTips(Misc.getString(R.string.float_fill_tips));
        fillShapeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips chuizhi and mirrors it on the toggle. It leaves type alone, so with no
                // mode open, updateConfig still sends null.
                fillConfig.chuizhi = !fillConfig.chuizhi;
                if (fillConfig.chuizhi)
                    fillShapeType.setBackgroundResource(R.drawable.float_toggle_open);
                else
                    fillShapeType.setBackgroundResource(R.drawable.float_toggle_close);
                updateConfig();
            }
        });



        btnFillPit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the open mode closes it to type 0; tapping a closed mode opens it and
                // closes the others.
                if (fillPitOpen)
                    closeFillPit();
                else
                    openFillPit();
                updateConfig();

            }
        });


        btnFillSea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fillSeaOpen)
                    closeFillSea();
                else
                    openFillSea();
                updateConfig();
            }
        });

        btnFillShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fillShapeOpen)
                    closeFillShape();
                else
                    openFillShape();
                updateConfig();
            }
        });
        // Must run after the three sea boxes are fetched above, since it calls init on them.
        initFillSeaConfig();

    }

    @Override
    public void show(){
        // Re-sends this panel's config on each show, through the same Editor call that ReplaceView
        // uses.
        updateConfig();
        super.show();
    }

    // type 0 means no fill mode is active
    void updateConfig(){
        // Editor receives null rather than a config with type 0, so it has no fill settings while
        // every mode is closed.
        if (fillConfig.type != 0) {
            Editor.updateFillAndReplaceConfig(fillConfig);
        }else {
            Editor.updateFillAndReplaceConfig(null);
        }
    }

}
