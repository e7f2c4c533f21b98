package com.lanlalin.mapeditor.entity;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.lanlalin.mapeditor.filemanager.MapFileUtils;

import java.util.HashMap;
import java.util.Map;

public class MimeTypes {
    private Map<String, String> mimeTypes = new HashMap<String, String>();

    // Get file type based on Uri
    public  String getMimeType(Uri uri) {
        // The Uri must resolve to a document file, because its display name is what gets matched.
        return getMimeType(MapFileUtils.getDocumentFile(uri).getName());
    }

    // Get file type based on file name
    public String getMimeType( String filespec)
    {
        String ext = MapFileUtils.getExtension(filespec);

        /*
         * if there is an extension, try to find a match from Android's MIME
         * map first; otherwise fall back to the local map
         */
        if (ext.length() > 0 ) {
            // substring(1) drops the dot, so ".png" is looked up as "png".
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension( ext.substring( 1 ) );

            if ( type != null )
                return type;
        }

        // look the extension up in the local map
        String mimeType = mimeTypes.get( ext.toLowerCase() );

        return mimeType == null ? "*/*" : mimeType;
    }

    // put a new extension/type pair into the MIME map
    public void put(String ext, String type) {
        // ensure it's lower-case
        mimeTypes.put( ext.toLowerCase() , type.toLowerCase() );
    }
}
