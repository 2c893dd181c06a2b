/*
 * Request body of an order review: text, rating, pictures and extra.
 */
package com.misaza.dailydazhou.bean.req;

import java.io.Serializable;
import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class CommentOrderReqMode implements Serializable {

    /**
     * 评价内容
     */
    private String content;
    /**
     * 评分
     */
    private int rating;
    /**
     * 图片
     */
    private List<String> images;
    private List<String> extra;
}
