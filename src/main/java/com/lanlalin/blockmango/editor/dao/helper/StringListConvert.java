/*
 * Restores String lists, returning each comma-separated piece exactly as stored.
 */
package com.lanlalin.blockmango.editor.dao.helper;

public class StringListConvert extends ListConvert<String> {
    @Override
    public String convertString(String item) {
        return item;
    }
}
