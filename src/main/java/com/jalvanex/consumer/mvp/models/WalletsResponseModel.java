/*
 * Response holding a list of wallets beside the common response fields; the constructor starts the
 * list empty.
 */
package com.jalvanex.consumer.mvp.models;

import java.util.ArrayList;

public class WalletsResponseModel extends CommonResponseModel {
    private ArrayList<WalletModel> wallets;

    public WalletsResponseModel() {
        this.wallets = new ArrayList<>();
    }

    public ArrayList<WalletModel> getWallets() {
        return wallets;
    }

}
