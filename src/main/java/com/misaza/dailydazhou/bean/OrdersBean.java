package com.misaza.dailydazhou.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
@Builder
public class OrdersBean implements Serializable {
    private AddressBean address;
    private double amount;
    private int created_at;
    private int id;
    private int quantity;
    private int refund_amount;
    private String refund_status;
    private String refund_status_text;
    private String remark;
    private int species;
    private String status;
    private String status_text;
    private String trade_no;
    private String type;
    /**
     * The element type is left open, so Gson fills this with generic maps, lists or primitives and
     * callers must cast.
     */
    private List<?> shipping_data;

    /**
     * With no equals here, OrdersBean equality needs the same AddressBean instance.
     */
    @Getter
    @Setter
    public static class AddressBean{

        private String contact;
        private String contact_number;
        private String full_address;

    }
}
