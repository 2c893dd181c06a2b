package com.misaza.dailydazhou.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * The WeChat account bound to the user.
 */
@Data
public class WechatBean implements Serializable {
    private String nickname;
}
