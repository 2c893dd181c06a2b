/*
 * Holds one order as the API sends it: the delivery address, the seller with its map point, the
 * ordered items each with a snapshot as ordered, and a gift code's dates. Lombok's @Data adds
 * accessors, equals and hashCode over every field, and @Builder lets callers assemble an order
 * field by field. The nested types have only getters and setters.
 */
package com.misaza.dailydazhou.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
@Builder
public class OrderMode implements Serializable {
    private AddressBean address;
    private double amount;
    /**
     * Seconds. Long, so that created_at * 1000 does not overflow.
     */
    private long created_at;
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
     * The element type is left open, so Gson fills entries with its default maps, lists or
     * primitives.
     */
    private List<?> shipping_data;
    /**
     * Like AddressBean, SellerBean, ItemsBean and GiftCodeBean define no equals, so OrderMode
     * equality compares seller, gift_code and each element of items by reference.
     */
    private SellerBean seller;
    private List<ItemsBean> items;
    private GiftCodeBean gift_code;

    /**
     * With no equals here, OrderMode equality needs the same AddressBean instance.
     */
    @Getter
    @Setter
    public static class AddressBean implements Serializable {

        private String contact;
        private String contact_number;
        private String full_address;

    }

    @Getter
    @Setter
    public static class SellerBean implements Serializable {
        private String name;
        private String address;
        private String contact_number;
        private double latitude;
        private double longitude;
    }

    @Getter
    @Setter
    public static class ItemsBean implements Serializable {
        private int id;
        private String name;
        private String detail; // HTML
        private String price;
        private SnapshotBean snapshot;
    }

    /**
     * The production as it was when ordered.
     */
    @Getter
    @Setter
    public static class SnapshotBean implements Serializable {
        private String cover;
        private String details;
        private String price;
    }

    @Getter
    @Setter
    public static class GiftCodeBean implements Serializable {
        private String used_at;
        private String effects_at;
        private String expires_at;
    }
}
