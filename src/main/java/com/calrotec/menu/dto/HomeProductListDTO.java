/*
 * One product page as Gson fills it; absent result or productInfos stay null.
 */
package com.calrotec.menu.dto;

import com.calrotec.menu.model.home.HomeItemInfo;

import java.util.ArrayList;

public class HomeProductListDTO extends BaseDTO {

    public Result result;

    public static class Result {
        public ArrayList<HomeItemInfo> productInfos;
    }
}
