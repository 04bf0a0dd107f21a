/*
 * One recipe of a product page: text fields plus its ingredient rows in material.
 */
package com.calrotec.menu.model.home;

import java.util.ArrayList;

public class HomeItemInfo {
    public String image;
    public String preparetime;
    public String cookingtime;
    public String peoplenum;
    public String title;
    public String content;
    public ArrayList<MaterialInfo> material;
}
