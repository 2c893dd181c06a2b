package com.misaza.dailydazhou.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class LevelOneCategoryMode implements Serializable {
    /**
     * id : 7
     * parent_id : null
     * name : 全部
     * icon :
     * type : service
     * children : []
     * forum_category_id : 0
     * is_subscribed : false
     * type_text : 服务项目
     * url : /curriculum-cate
     */

    private int id;
    private Object parent_id;
    private String name;
    private String icon;
    private String type;

    /**
     * Nodes nest the same type, so categories form a tree of any depth.
     */
    private ArrayList<LevelOneCategoryMode> children;
    private int forum_category_id;
    private boolean is_subscribed;
    private String type_text;

    private String url;

    /**
     * Written by hand, so Lombok skips this getter; the setter still takes ArrayList.
     */
    public List<LevelOneCategoryMode> getChildren() {
        return children;
    }

}
