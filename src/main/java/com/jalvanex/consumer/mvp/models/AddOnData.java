/*
 * Holds one add-on choice, made up of a list id, an amount, a deposit type and bank info, and maps
 * the type to an icon resource and a label. It travels between components through
 * AddOnData$$Parcelable, which reads the fields directly and builds instances with the annotated
 * four-argument constructor. getStringAmount gives the amount as plain digits with no grouping.
 */
package com.jalvanex.consumer.mvp.models;

import android.content.Context;

import com.jalvanex.consumer.R;

import java.text.NumberFormat;
import java.util.Locale;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class AddOnData {
    int listId;
    double amount;
    int deposit_type;
    /**
     * Starts as an empty BankInfoModel so the no-argument constructor never leaves it null; the
     * four-argument constructor stores whatever it is given.
     */
    BankInfoModel bank_info = new BankInfoModel();

    public AddOnData() {
    }

    /**
     * Parceler builds instances through this constructor, so its parameter order must stay in step
     * with the read order in AddOnData$$Parcelable.
     */
    @ParcelConstructor
    public AddOnData(int listId, double amount, int deposit_type, BankInfoModel bank_info) {
        this.listId = listId;
        this.amount = amount;
        this.deposit_type = deposit_type;
        this.bank_info = bank_info;
    }

    public int getListId() {
        return listId;
    }

    public void setListId(int listId) {
        this.listId = listId;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Formats with US locale conventions and no limit on fraction digits, then removes commas. For
     * example, 1234.5 becomes "1234.5", since the grouping commas are removed.
     */
    public String getStringAmount() {
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
        numberFormat.setMaximumFractionDigits(Integer.MAX_VALUE);
        return numberFormat
                .format(amount)
                .replace(",", "");
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getDepositType() {
        return deposit_type;
    }

    public void setDepositType(int deposit_type) {
        this.deposit_type = deposit_type;
    }

    /**
     * 1 = promptpay
     * 2 = bank transfer
     * 3 = cash
     */
    public int getDepositDrawable() {
        switch (getDepositType()) {
            case 3:
                return R.drawable.ic_cash_active;
            case 1:
                return R.drawable.ic_promptpay_active;
            case 2:
                return R.drawable.ic_bank_active;
            default:
                // 0 is not a valid Android resource id, so callers get no icon for any type other
                // than 1, 2 or 3.
                return 0;
        }
    }

    public BankInfoModel getBankInfo() {
        return bank_info;
    }

    public void setBankInfo(BankInfoModel bank_info) {
        this.bank_info = bank_info;
    }

    public String getDepositInfo(Context context) {
        // Uses the same type codes as getDepositDrawable, and any other value gives an empty
        // string rather than null.
        switch (getDepositType()) {
            case 1:
                return context.getString(R.string.text_prompt_pay);
            case 2:
                return context.getString(R.string.text_bank_deposit);
            case 3:
                return context.getString(R.string.text_cash_round_trip);
            default:
                return "";
        }
    }
}
