/*
 * Restores Long lists; a non-numeric piece makes parseLong throw NumberFormatException.
 */
package com.lanlalin.blockmango.editor.dao.helper;

public class LongListConvert extends ListConvert<Long>{
    @Override
    public Long convertString(String item) {
        return Long.parseLong(item);
    }
}
