/*
 * Lists the manual backups stored for the current level's map id and lets the user delete or use
 * each one. The constructor and every delete call refreshData, which replaces the list with a
 * fresh McMapBackupHelper query and redraws the list view. Each row shows the backup's screenshot,
 * name and save time. Delete removes both the database record and the backup files. Use asks for
 * confirmation through the float window's reset dialog, then hands the map id and row position to
 * BackupMapUtil.useManulBackUp.
 */
package com.lanlalin.blockmango.editor.floatwindow.views.BackupMap;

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
import com.lanlalin.blockmango.editor.dao.helper.McMapBackupHelper;
import com.lanlalin.blockmango.editor.entity.dao.McMapBackup;
import com.lanlalin.blockmango.editor.floatwindow.views.EditorFloatWindow;
import com.lanlalin.blockmango.game.util.BackupMapUtil;
import com.lanlalin.blockmango.game.util.Misc;
import com.lanlalin.game.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ManualBackupAdapter extends BaseAdapter {
    private List<McMapBackup> data = new ArrayList<>();
    private LayoutInflater mInflater;


    /**
     * Loads the list at once, so Editor.Instance().getCurLevel() must already be set when the
     * adapter is built.
     */
    public ManualBackupAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        refreshData();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    public List<McMapBackup> getData(){
        return data;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return data.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder() ;
            convertView = mInflater.inflate(R.layout.float_backup_manual_view_item, null);
            holder.imageViewBg = (ImageView)convertView.findViewById(R.id.float_backup_manual_view_item_img_bg);
            holder.imageView = (ImageView)convertView.findViewById(R.id.float_backup_manual_view_item_img);
            holder.textView = (TextView)convertView.findViewById(R.id.float_backup_manual_view_item_time_text);
            holder.btnUse=(Button)convertView.findViewById(R.id.float_backup_manual_view_item_btn_use);
            holder.btnDelete=(Button)convertView.findViewById(R.id.float_backup_manual_view_item_btn_delete);
            holder.textName = (TextView) convertView.findViewById(R.id.float_backup_manual_item_backup_name);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Resets the background on every bind, because a recycled row may still show the selected
        // drawable left by an earlier confirmation.
        holder.imageViewBg.setBackgroundResource(R.drawable.float_paste_image_mormal);
        ImageLoader.getInstance().displayImage("file://" + data.get(position).getImage()
                ,holder.imageView, EditorFloatWindow.getMe().getImageLoaderOptions());

        holder.textName.setText(data.get(position).getName());
        Date date = new Date(data.get(position).getTime());
        // Uses a 24-hour clock with zero-padded fields; Locale.US keeps Western digits whatever
        // the device language, and the time zone is the device default.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US);
        String dateString = Misc.getString(R.string.float_save_time) + ": " + sdf.format(date);
        holder.textView.setText(dateString);
        holder.btnDelete.setText(R.string.float_delete);
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the record by id, then removes the backup files by level name and that
                // record's save time, the key the dialog used to create them. data still holds the
                // old list here, so data.get(position) names the clicked row until refreshData
                // runs last.
                McMapBackupHelper.newInstance().deleteMcMapBackup(data.get(position).getId());
                BackupMapUtil.removeManualBackupMap(Editor.Instance().getCurLevel().getLevelName(),data.get(position).getTime());
                refreshData();
            }
        });
        // The final copy lets the confirmation callback change this row's background after getView
        // has returned.
        final ImageView imageViewBg = holder.imageViewBg;
        holder.btnUse.setText(R.string.float_use);
        holder.btnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorFloatWindow.getMe().getBackupResetConfirmDialog().show(data.get(position).getName() , new BackupResetConfirmDialog.CallBack() {
                    @Override
                    public void onClick(boolean result) {
                        // Only a confirmed dialog (result true) marks the row selected and calls
                        // useManulBackUp; a refusal does nothing.
                        if (result) {
                            imageViewBg.setBackgroundResource(R.drawable.float_paste_image_select);
                            BackupMapUtil.useManulBackUp(data.get(position).getMapId(),position);
                        }
                    }
                });
            }
        });
        return convertView;
    }

    public void refreshData(){
        // Reads the current level's map id on each call, so after a level change the next refresh
        // shows that level's backups; invalidation makes the list view rebind every row.
        data = McMapBackupHelper.newInstance().getMcMapBackupByMcMapId(Editor.Instance().getCurLevel().mapId);
        this.notifyDataSetInvalidated();
    }

    /**
     * Does not notify the list view, so a caller must call notifyDataSetChanged after setting new
     * data.
     */
    public void setData(List<McMapBackup> data){
        this.data = data;
    }

    /**
     * Caches a row's child views in the row's tag, so getView looks them up only when it inflates
     * a new row.
     */
    public final class ViewHolder{
        ImageView imageViewBg;
        ImageView imageView;
        TextView textView;
        TextView textName;
        Button btnUse;
        Button btnDelete;
    }

}
