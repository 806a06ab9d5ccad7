/*
 * Binds a credit card row whose root is a CardView, keeping the card type icon and four text views
 * for number, holder name, expiry and status. inflate inflates the layout and hands the root to
 * bind. bind verifies each child by id in a fixed order and builds the instance through the
 * private constructor, throwing on the first missing view.
 */
package com.jalvanex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalvanex.consumer.R;

public final class CardCreditCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind assigns both from the one root, so getRoot and this field are
   * interchangeable.
   */
  @NonNull
  public final CardView cvCreditCard;

  @NonNull
  public final ImageView ivCardType;

  @NonNull
  public final TextView tvCardExpiryDate;

  @NonNull
  public final TextView tvCardHolderName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardStatus;

  private CardCreditCardBinding(@NonNull CardView rootView, @NonNull CardView cvCreditCard,
      @NonNull ImageView ivCardType, @NonNull TextView tvCardExpiryDate,
      @NonNull TextView tvCardHolderName, @NonNull TextView tvCardNumber,
      @NonNull TextView tvCardStatus) {
    this.rootView = rootView;
    this.cvCreditCard = cvCreditCard;
    this.ivCardType = ivCardType;
    this.tvCardExpiryDate = tvCardExpiryDate;
    this.tvCardHolderName = tvCardHolderName;
    this.tvCardNumber = tvCardNumber;
    this.tvCardStatus = tvCardStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the card itself, and addView below attaches it only
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCreditCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Cast before any id is set, but no break can happen before the first id assignment, so id
      // is always defined at the throw. A root that is not a CardView fails here with
      // ClassCastException.
      CardView cvCreditCard = (CardView) rootView;

      id = R.id.iv_card_type;
      ImageView ivCardType = rootView.findViewById(id);
      if (ivCardType == null) {
        break missingId;
      }

      id = R.id.tv_card_expiry_date;
      TextView tvCardExpiryDate = rootView.findViewById(id);
      if (tvCardExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_card_holder_name;
      TextView tvCardHolderName = rootView.findViewById(id);
      if (tvCardHolderName == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_status;
      TextView tvCardStatus = rootView.findViewById(id);
      if (tvCardStatus == null) {
        break missingId;
      }

      // Root is passed twice, once as rootView and once as cvCreditCard.
      return new CardCreditCardBinding((CardView) rootView, cvCreditCard, ivCardType,
          tvCardExpiryDate, tvCardHolderName, tvCardNumber, tvCardStatus);
    }
    // If, say, tv_card_number is absent, id holds R.id.tv_card_number, tv_card_status is never
    // searched, and the message carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
