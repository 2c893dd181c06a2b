/*
 * Request body carrying the text of an article comment.
 */
package com.misaza.dailydazhou.bean.req;

import lombok.Builder;

@Builder
public class CommentNewsMode {
    /**
     * 评论内容
     */
    public String content;
}
