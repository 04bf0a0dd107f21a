/*
 * One ingredient row of a recipe: its name and amount, both text.
 */
package com.calrotec.menu.model.home;

public class MaterialInfo {
    public String mname;
    public String amount;
}
