/*
 * Serializable wrapper whose public data list holds one page of MyTopicBean entries.
 */
package com.misaza.dailydazhou.bean;

import java.io.Serializable;
import java.util.ArrayList;

public  class UserListPagerMode implements Serializable {
    public ArrayList<MyTopicBean> data;
}
