/*
 * Describes an order: its products with quantity, price and promotion, plus totals, currency, card
 * info and creation time. No field has an accessor, so values are set and read only by reflection,
 * as a JSON library does.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;

public class DeliveryOrderModel {

    /**
     * An inner class, not a static one, so creating one with new needs an enclosing
     * DeliveryOrderModel.
     */
    public class ProductsModel {
        private boolean inPromotion;
        private int quantity;
        private String id;
        private String title;
        private String slug;
        private String description;
        private String image;
        private double price;
        private String category;
        private String sku;
        private int status;
        private String currency;
        private String created;
        private double unitPrice;
        private ProductPromotion promotion;


    }

    public class ProductPromotion {
        private String type;
        private String promotionPrice;

    }

    private String id;
    private ArrayList<ProductsModel> products;
    private int totalQuantity;
    private double subTotal;
    private String currency;
    private OneCardInfoModel oneCard;
    private String created;
}
