/*
 * Carries the data for registering through a third-party account: the platform's open ID and
 * platform name, a verification code, an avatar, a nickname and a phone number. Instances are made
 * with the Lombok builder, and the hand-written getters and setters then read or replace one field
 * at a time. The setters return nothing, so they cannot be chained.
 */
package com.misaza.dailydazhou.bean.req;

import java.io.Serializable;

import lombok.Builder;

/**
 * The builder sets all six fields in one call; any field not given stays null.
 */
@Builder
public class ThirdRegisterMode implements Serializable {

    /**
     * 第三方open_id
     */
    private String open_id;
    /**
     * 第三方平台
     */
    private String open_platform;
    /**
     * 验证码
     */
    private String verify_code;
    /**
     * 用户头像
     */
    private String avatar;
    /**
     * 用户昵称
     */
    private String nickname;
    /**
     * 手机号
     */
    private String phone;


    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getOpen_platform() {
        return open_platform;
    }

    public void setOpen_platform(String open_platform) {
        this.open_platform = open_platform;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
