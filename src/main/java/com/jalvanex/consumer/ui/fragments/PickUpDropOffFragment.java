/*
 * Shows pick-up and drop-off address rows for a service and lets the user open address selection
 * for either one. The fragment is the view of PickupDropOffMvp. onCreate obtains a presenter,
 * reused from PresenterHolder or newly built, and passes it the arguments holding the wrapped
 * ServiceModel. onCreateView then inflates the binding and calls presenter.initView(), after which
 * the presenter calls back to show addresses, custom messages or the layout for the service kind.
 * The host pushes chosen addresses in through the setters and reads them back through getters
 * backed by the presenter's PickUpDropOffModel.
 */
package com.jalvanex.consumer.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.FragmentPickUpDropOffBinding;
import com.jalvanex.consumer.mvp.contracts.PickupDropOffMvp;
import com.jalvanex.consumer.mvp.models.AddressModel;
import com.jalvanex.consumer.mvp.models.MetadataModel;
import com.jalvanex.consumer.mvp.models.PickUpDropOffModel;
import com.jalvanex.consumer.mvp.models.PoiModel;
import com.jalvanex.consumer.mvp.models.ServiceModel;
import com.jalvanex.consumer.mvp.presenters.PickUpDropOffPresenter;
import com.jalvanex.consumer.ui.activities.AddressSelectionActivity;
import com.jalvanex.consumer.utils.Consts;
import com.jalvanex.consumer.utils.CrashlyticsHelper;
import com.jalvanex.consumer.utils.PresenterHolder;

import java.util.ArrayList;

import org.parceler.Parcels;

public class PickUpDropOffFragment extends BaseFragment implements PickupDropOffMvp.View {

  /**
   * Package-private and set in onCreate; before that, the guarded setters do nothing and the
   * guarded getters return null.
   */
  PickupDropOffMvp.Presenter presenter;
  private FragmentPickUpDropOffBinding binding;
  /**
   * Optional listener, notified from onViewCreated after the presenter has run initView on the new
   * views.
   */
  private OnInitListener onFragmentInitListener;

  /**
   * An instance method that builds a separate fragment. The ServiceModel is wrapped with Parceler
   * under the key JALVANEX_SERVICES, and onCreate passes that bundle to
   * presenter.initServiceModel.
   */
  public PickUpDropOffFragment newInstance(ServiceModel serviceModel) {
    CrashlyticsHelper.customLogging("PickUpDropOffFragment: init Service model instance " + serviceModel);
    PickUpDropOffFragment fragment = new PickUpDropOffFragment();
    Bundle args = new Bundle();
    args.putParcelable("JALVANEX_SERVICES", Parcels.wrap(serviceModel));
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The presenter is created before the views exist, so initServiceModel and the later initView
    // run against the same instance.
    if(presenter == null) {
      setPresenter();
    }
    presenter.initServiceModel(getArguments());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentPickUpDropOffBinding.inflate(inflater, container, false);
    // Binds the @OnClick handlers to the two rows inside the data-binding root.
    ButterKnife.bind(this, binding.getRoot());
    // Must follow inflation, because the presenter's callbacks write into the binding's views.
    presenter.initView();
    return binding.getRoot();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if(onFragmentInitListener != null) {
      onFragmentInitListener.onInit();
    }
  }

  public interface OnInitListener {
    void onInit();
  }


  @OnClick(R.id.rl_pick_up)
  public void selectPickupAddressPicker() {
    presenter.onPickUpPressed(getActivity());
  }

  @OnClick(R.id.rl_drop_off)
  public void selectDropOffAddressPicker() {
    // Ignores the click while the fragment has no activity, since the presenter is handed one.
    if (getActivity() != null) {
      presenter.onDropOffPress(getActivity());
    }
  }

  @Override public void launchAddressSelectionForPickup(int addressPosition,
      int serviceId, ArrayList<AddressModel> lastSelectedAddresses) {
    // Pick-up and drop-off launches differ only in the Consts location code passed on.
    AddressSelectionActivity.startActivityForResult(getContext(), serviceId, addressPosition,
        lastSelectedAddresses, Consts.PICK_UP_LOCATION);
  }

  @Override public void launchAddressSelectionForDropOff(int addressPosition, int serviceId,
      ArrayList<AddressModel> lastSelectedAddresses) {
    AddressSelectionActivity.startActivityForResult(getContext(), serviceId, addressPosition,
        lastSelectedAddresses, Consts.DROP_OFF_LOCATION);
  }

  @Override public void displayCustomMessage(String message) {
    // Replaces both address rows with a single message row.
    binding.rlDropOff.setVisibility(View.GONE);
    binding.rlPickUp.setVisibility(View.GONE);
    binding.tvwCustomMessageLabel.setText(message);
    binding.rlCustomMessageLayout.setVisibility(View.VISIBLE);
  }

  @Override public void initGoBuyView() {
    // The pick-up label gets fixed text instead of an address, and the drop-off row gets a hint.
    binding.tvwPickUpLabel.setText(getString(R.string.text_biker_decides_where_to_buy));
    binding.tvwDropOffLabel.setHint(getString(R.string.text_biker_deliver_to));
  }

  @Override public void initGoMartView() {

    // This layout hides the pick-up row, so the drop-off row gets a top margin of
    // new_ui_common_padding; requestLayout applies the changed params.
    ViewGroup.MarginLayoutParams marginLayoutParams =
        (ViewGroup.MarginLayoutParams) binding.rlDropOff.getLayoutParams();

    int topMargin = (int) getResources().getDimension(R.dimen.new_ui_common_padding);
    marginLayoutParams.topMargin = topMargin;
    binding.rlDropOff.requestLayout();

    binding.rlPickUp.setVisibility(View.GONE);
    binding.tvwDropOffLabel.setHint(getString(R.string.text_biker_deliver_to));
  }

  @Override public void initViewWithMetaData(MetadataModel metadata) {
    // Null metadata leaves both rows as they are. Otherwise a row is hidden when the metadata
    // lacks it, and this method does not show either row again.
    if(metadata == null) {
      return;
    }
    if(!metadata.hasPickup()) {
      binding.rlPickUp.setVisibility(View.GONE);
    }
    if(!metadata.hasDropoff()) {
      binding.rlDropOff.setVisibility(View.GONE);
    }
  }
  @Override public void showPickUpAsCurrentLocation() {
    binding.tvwPickUpLabel.setText(R.string.text_my_current_loc);
  }

  @Override public void showPickUpAddress(String addressLine1) {
    binding.tvwPickUpLabel.setText(addressLine1);
  }

  @Override public void showDropOffAddress(String addressLine1) {
    binding.tvwDropOffLabel.setText(addressLine1);
    binding.rlDropOff.setVisibility(View.VISIBLE);
  }

  @Override public void showGoMartPoiAddress() {


    // Shows both rows again, with pick-up disabled and its arrow hidden, and switches the drop-off
    // top margin to card_title_padding.
    binding.rlDropOff.setVisibility(View.VISIBLE);

    binding.rlPickUp.setVisibility(View.VISIBLE);
    binding.ivPickUpArrow.setVisibility(View.GONE);
    binding.rlPickUp.setEnabled(false);
    binding.rlCustomMessageLayout.setVisibility(View.GONE);

    ViewGroup.MarginLayoutParams marginLayoutParams =
        (ViewGroup.MarginLayoutParams) binding.rlDropOff.getLayoutParams();

    int topMargin = (int) getResources().getDimension(R.dimen.card_title_padding);
    marginLayoutParams.topMargin = topMargin;


    binding.rlDropOff.requestLayout();

  }

  public void setPickUpAddress(AddressModel pickUpAddressModel) {
    // The address is dropped silently when no presenter exists yet.
    if (presenter != null) {
      presenter.setPickUpAddress(pickUpAddressModel);
    }
  }

  public PickupDropOffMvp.Presenter getPresenter() {
    return presenter;
  }

  public void setPoiAddress(PoiModel poiModel) {
    // Has no null check, so it needs the presenter created in onCreate.
    presenter.setPoiAddress(poiModel);
  }

  public void setDropOffAddress(AddressModel dropOffAddressModel) {
    if (presenter != null) {
      presenter.setDropOffAddress(dropOffAddressModel);
    }
  }

  public PickUpDropOffModel getPickUpDropOffModel() {
    // Needs a presenter, and may return null; the two getters below guard both the presenter and
    // the model.
    return presenter.getPickUpDropOffModel();
  }

  public AddressModel getPickUpAddressModel() {
    // For example, before onCreate the presenter is null, so this returns null.
    if (presenter != null && presenter.getPickUpDropOffModel() != null) {
      return presenter.getPickUpDropOffModel().getPickUpAddress();
    }
    return null;
  }

  public AddressModel getDropoffAddressModel() {
    if (presenter != null && presenter.getPickUpDropOffModel() != null) {
      return presenter.getPickUpDropOffModel().getDropOffAddress();
    }
    return null;
  }

  @Override
  public void showError(String message) {

  }

  @Override
  public void setPresenter() {
    // A reused presenter is reattached to this view; a new one receives the view and activity in
    // its constructor.
    presenter = PresenterHolder.getInstance().getPresenter(PickupDropOffMvp.Presenter.class);
    if(presenter != null) {
      presenter.attachView(this);
    } else {
      presenter = new PickUpDropOffPresenter(this, getActivity());
    }
  }

  /**
   * Must be set before the view is created for onInit to be received.
   */
  public void setOnFragmentInitListener(OnInitListener onFragmentInitListener) {
    this.onFragmentInitListener = onFragmentInitListener;
  }
}
