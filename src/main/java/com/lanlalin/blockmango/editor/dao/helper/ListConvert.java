/*
 * Stores a list in one database column as comma-joined text and rebuilds it by splitting, with
 * subclasses deciding how each piece turns back into an element.
 */
package com.lanlalin.blockmango.editor.dao.helper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ListConvert<T> implements PropertyConverter<List<T>,String> {

    /**
     * Each item is written through its toString and followed by a comma, so [3, 7] becomes "3,7,";
     * an item whose text holds a comma would be split apart on reading.
     */
    public String convertToDatabaseValue(List<T> list) {
        if(list==null){
            return null;
        }
        StringBuilder sb=new StringBuilder();
        for(T item : list){
            sb.append(item);
            sb.append(",");
        }
        return sb.toString();
    }


    /**
     * Subclasses override this; the base version yields null for every piece.
     */
    public  T convertString(String item){
        return null;
    }

    @Override
    public List<T> convertToEntityProperty(String databaseValue) {
        if(databaseValue==null){
            return null;
        }
        List<T> list=new ArrayList<>();
        // an empty list is stored as an empty string
        if(databaseValue.isEmpty()){
            return list;
        }
        // split drops the trailing empty piece, so "3,7," gives two items, not three.
        String [] items=databaseValue.split(",");
        for(String item:items){
            list.add(convertString(item));
        }
        return list;
    }
}
