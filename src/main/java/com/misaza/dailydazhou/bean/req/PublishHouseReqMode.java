package com.misaza.dailydazhou.bean.req;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Public mutable fields with a public no-arg constructor; values are assigned directly, with no
 * checks.
 */
public class PublishHouseReqMode implements Serializable {

    /**
     * An unset int stays 0, which is already a valid code here (合租). The same holds for sex,
     * pay_fee and decoration.
     */
    public int room_type;//0.合租 1.独栋 2.联建

    public int sex;//租客的性别要求 0.全部 1.男 2.女

    public int area;  //面积

    public String title;

    public String cover;//封面

    public ArrayList<String> images;//需要传多张图

    /**
     * price is a double, while total_price is an int.
     */
    public double price;

    public String area_code; //所属市区县 编号

    public String city_code;//所属市 编号

    public String province_code;//所属省 编号


    public String community; //小区名称

    public String address;//门牌号
    public int years;//房龄
    public int floor;// 楼层
    public int lift;//电梯
    public int direction; // 朝向


    public String des;//描述
    public int toilet_num; //卫生间
    public int room_num; //房间数
    public int hall_num; //客厅数


    public int pay_fee;//付款方式 0.押一付三 1.押二付三 2.押二付一 3.押一付一
    public String phone;//用于联系的电话
    public int decoration; // 装修情况 0.毛坯 1.简单装修 2.中等装修 3.精加装修
    public int door;//门禁
    public int total_price;//总价

}
