/*
 * Two static helpers that turn a null into an empty string.
 */
package com.jalsarex.blocklogyapp.helpers.common;

/**
 * Util class for Strings
 */

public class StringUtils {

    public  static Object orEmpty(Object string) {
        return string == null ? "" : string;
    }

    /**
     * Yields "name=value&", so ("a", "1") gives "a=1&" and pieces chain into a query string; a
     * null value yields "" and is left out.
     */
    public  static String toQueryParam(String paramName, String paramValue){
        if(paramValue != null){
            return paramName.concat("=").concat(paramValue).concat("&");
        }else{
            return "";
        }
    }
}
