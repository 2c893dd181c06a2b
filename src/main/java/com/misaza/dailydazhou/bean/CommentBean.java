package com.misaza.dailydazhou.bean;

import java.io.Serializable;

/**
 * Row of NewsCommentAdapter, which reads no member.
 */
public class CommentBean implements Serializable {
}
