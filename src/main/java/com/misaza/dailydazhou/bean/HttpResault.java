package com.misaza.dailydazhou.bean;

import lombok.Data;

/**
 * Envelope of every API answer. An empty code means success; otherwise code and message describe
 * the business failure. meta is the paginator meta of list answers.
 */
@Data
public class HttpResault<T> {
    private String code;
    private String message;
    private T data;
    private NewsListPagerMode.Meta meta;
}
