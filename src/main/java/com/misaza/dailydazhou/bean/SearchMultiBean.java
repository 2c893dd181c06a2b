/*
 * Search result item whose type field tells a multi-type list adapter which layout to use.
 */
package com.misaza.dailydazhou.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class SearchMultiBean implements MultiItemEntity, Serializable {
    public static final int TYPE_NEWS = 1;
    public static final int TYPE_USER = 2;
    private int type ;

    /**
     * Returns type unchanged, so a builder that never sets it yields zero, matching neither
     * constant.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
