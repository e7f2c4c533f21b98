/*
 * Lists saved block copies for pasting and lets at most one be in use at a time. The constructor
 * loads nothing, so the list stays empty until refreshData fills it from
 * PasteBlocksHelper.getPasteBlockss(0, 20). Each row shows the copy's image and time. Delete
 * removes the record and reloads. Use selects or deselects the row through usedId and pushes to
 * Editor either a PasteConfig built from the row's blocks or null. getView sets each row's look
 * from usedId, which is how selecting one row visibly drops the previous one.
 */
package com.lanlalin.blockmango.editor.floatwindow.views.CopyAndPaste;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.dao.helper.PasteBlocksHelper;
import com.lanlalin.blockmango.editor.entity.PasteConfig;
import com.lanlalin.blockmango.editor.entity.dao.PasteBlocks;
import com.lanlalin.blockmango.editor.floatwindow.views.EditorFloatWindow;
import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.game.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PasteDataAdapter extends BaseAdapter {
    private List<PasteBlocks> data = new ArrayList<>();
    private LayoutInflater mInflater;
    // the saved copy whose data is the active paste config
    private Long usedId;

    public PasteDataAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    public List<PasteBlocks> getData(){
        return data;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the record's id, unboxed from its Long field.
        return data.get(position).id;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder() ;
            convertView = mInflater.inflate(R.layout.float_paste_view_item, null);
            holder.imageViewbg = (ImageView)convertView.findViewById(R.id.float_paste_view_item_img_bg);
            holder.imageView = (ImageView)convertView.findViewById(R.id.float_paste_view_item_img);
            holder.textView = (TextView)convertView.findViewById(R.id.float_paste_view_item_time_text);
            holder.btnUse=(Button)convertView.findViewById(R.id.float_paste_view_item_btn_use);
            holder.btnDelete=(Button)convertView.findViewById(R.id.float_paste_view_item_btn_delete);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage("file://" + data.get(position).bitmap
                ,holder.imageView, EditorFloatWindow.getMe().getImageLoaderOptions());
        Date date = new Date(data.get(position).copyTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US);
        // The label is followed directly by the time with no separator, so any spacing has to come
        // from the string resource.
        String dateString = Misc.getString(R.string.float_copy_time) + sdf.format(date);
        holder.textView.setText(dateString);
        holder.btnDelete.setText(R.string.float_delete);
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is deleted by id before refreshData replaces data, so
                // data.get(position) still names the clicked row.
                PasteBlocksHelper.newInstance().deletePasteBlocks(data.get(position).getId());
                refreshData();
            }
        });

        // Final copies let the click listener change this row's views.
        final ImageView imgView = holder.imageViewbg;
        // The background and label show whether this item is the one in use, on every bind.
        if (!data.get(position).id.equals(usedId)) {
            holder.imageViewbg.setBackgroundResource(R.drawable.float_paste_image_mormal);
            holder.btnUse.setText(R.string.float_use);
        }else {
            holder.imageViewbg.setBackgroundResource(R.drawable.float_paste_image_select);
            holder.btnUse.setText(R.string.float_cancel_use);
        }
        final Button useBtn = holder.btnUse;
        holder.btnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting pushes this item's data in place of another's. Deselecting sends null.
                if (!data.get(position).id.equals(usedId)) {
                    usedId = data.get(position).id;
                    useBtn.setText(R.string.float_cancel_use);
                    imgView.setBackgroundResource(R.drawable.float_paste_image_select);
                    updateConfig(position);
                }else{
                    usedId = null;
                    useBtn.setText(R.string.float_use);
                    imgView.setBackgroundResource(R.drawable.float_paste_image_mormal);
                    clearConfig();
                }
                // Rebinds every row so the earlier selection is redrawn. With row A in use,
                // tapping use on B sets usedId to B; A's next bind no longer matches, so A shows
                // the normal look.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public void refreshData(){
        // Reassigns the list from the helper on every call; invalidation makes the list view
        // rebind every row.
        data = PasteBlocksHelper.newInstance().getPasteBlockss(0,20);
        this.notifyDataSetInvalidated();
    }

    /**
     * Does not notify the list view, so a caller must do so after setting data.
     */
    public void setData(List<PasteBlocks> data){
        this.data = data;
    }

    public final class ViewHolder{
        ImageView imageViewbg;
        ImageView imageView;
        TextView textView;
        Button btnUse;
        Button btnDelete;
    }

    /**
     * Sends null to Editor, the same value CopyConfigView sends for copy type 0.
     */
    private void clearConfig(){
        Editor.updateCopyPasteConfig(null);
    }

    /**
     * Copies the block data, the three lengths and the copy type from the chosen row into a new
     * PasteConfig; no other PasteConfig field is set here.
     */
    private void updateConfig(int position){
        PasteConfig pasteConfig = new PasteConfig();
        PasteBlocks pasteBlocks = data.get(position);
        pasteConfig.blockData = pasteBlocks.getBlockData();
        pasteConfig.xLen = pasteBlocks.xLen;
        pasteConfig.yLen = pasteBlocks.yLen;
        pasteConfig.zLen = pasteBlocks.zLen;
        pasteConfig.copyType = pasteBlocks.copyType;
        Editor.updateCopyPasteConfig(pasteConfig);
    }

}
