/*
 * Builds a tree of name/code nodes: initTimeDate makes one node per year from 1950 to the current
 * year, each holding its month nodes, and reads "now" through the two Calendar helpers.
 */
package com.misaza.dailydazhou.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

public class AreaMode implements Serializable {


    public String name;
    public String code;
    public ArrayList<AreaMode> children;

    public  static int getNowYear() {
        Calendar instance = Calendar.getInstance();
        return instance.get(Calendar.YEAR);
    }

    public  static int getNowMonth() {
        Calendar instance = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for December.
        return instance.get(Calendar.MONTH) + 1;
    }

    // Years from 1950 to now, each with its months (current year only up to the current month)
    public static ArrayList<AreaMode> initTimeDate() {
        ArrayList<AreaMode> years = new ArrayList<>();

        int startYear = 1950;
        int endYear = getNowYear();
        int endMonth = getNowMonth();
        for (int i = startYear; i <= endYear; i++) {
            AreaMode year = new AreaMode();
            year.name = "" + i;
            year.code = "" + i;
            year.children = new ArrayList<>();
            // Only the newest year is cut short: if the current month is 5, it gets months 01 to
            // 05.
            if (i == endYear) {
                for (int j = 1; j <= endMonth; j++) {
                    AreaMode month = new AreaMode();
                    // Name is padded to two digits (3 becomes "03") while code keeps "3"; month
                    // nodes leave children null.
                    month.name = j < 10 ? "0" + j : j + "";
                    month.code = j + "";
                    year.children.add(month);
                }
            } else {
                for (int j = 1; j <= 12; j++) {
                    AreaMode month = new AreaMode();
                    month.name = j < 10 ? "0" + j : j + "";
                    month.code = j + "";
                    year.children.add(month);
                }
            }
            years.add(year);
        }

        return years;
    }
}
