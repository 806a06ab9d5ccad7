/*
 * Shows the user's inbox messages in a vertical list, with pull-to-refresh, per-item and
 * delete-all confirmation dialogs, and an empty-state layout. The fragment is the view side of
 * InboxMvp. onCreateView inflates the binding, then setPresenter either reuses a presenter from
 * PresenterHolder and reattaches this view, or builds a new InboxPresenter. Only after that does
 * initInstances ask the presenter to load the inbox. The presenter answers through
 * refreshInboxList, showNoNotification, onInboxListLoadComplete and showDetail, while adapter
 * clicks arrive through onInboxPressed and onDetelePressed. Every deletion passes through
 * showDeleteAlertDialog, whose confirm button forwards the request to the presenter.
 */
package com.jalvanex.consumer.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.databinding.DialogFullyCustomBinding;
import com.jalvanex.consumer.databinding.FragmentInboxBinding;
import com.jalvanex.consumer.mvp.contracts.InboxMvp;
import com.jalvanex.consumer.mvp.presenters.InboxPresenter;
import com.jalvanex.consumer.ui.activities.InboxDetailActivity;
import com.jalvanex.consumer.ui.adapters.InboxAdapter;
import com.jalvanex.consumer.ui.widgets.VerticalSpaceItemDecorator;
import com.jalvanex.consumer.utils.DialogHelper;
import com.jalvanex.consumer.utils.PresenterHolder;
import com.jalvanex.consumer.utils.ResourceUtil;
import com.leanplum.LeanplumInboxMessage;

import java.util.List;

public class InboxFragment extends BaseFragment implements InboxMvp.View, InboxAdapter.ListenerFromAdapter {
    /**
     * Dialog type codes for showDeleteAlertDialog. Any value other than TYPE_DELETE_ALL gets the
     * single-message texts, and any value other than TYPE_DELETE deletes everything on confirm.
     */
    private final int TYPE_DELETE = 66;
    private final int TYPE_DELETE_ALL = 99;
    /**
     * Request code for the detail screen; onActivityResult matches it and refreshes the list after
     * a RESULT_OK return.
     */
    private final int REQ_MESSAGE_DETAIL = 1;

    private FragmentInboxBinding binding;
    private DialogFullyCustomBinding dialogFullyCustomBinding;
    /**
     * Replaced by a new instance on each refreshInboxList call; the single-item delete confirm
     * uses it to animate the removal.
     */
    private InboxAdapter adapter;
    /**
     * Package-private and assigned in setPresenter, so it stays null until onCreateView has run.
     */
    InboxMvp.Presenter presenter;

    public InboxFragment() {
        // Required empty public constructor
    }

    /**
     * The argument bundle is empty; this fragment reads no arguments.
     */
    public static InboxFragment newInstance() {
        InboxFragment fragment = new InboxFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInboxBinding.inflate(inflater,container,false);
        // Must run before initInstances, which calls presenter.initInbox().
        setPresenter();
        initInstances(binding.getRoot(),savedInstanceState);

        return binding.getRoot();
    }

    private void init(Bundle savedInstanceState) {
        // Init Fragment level's variable(s) here
    }

    private void initInstances(View rootView, Bundle savedInstanceState) {
        // Init Views instances + get Views id & add listener here
        setHasOptionsMenu(true);
        // No adapter is set here; rows only appear once refreshInboxList installs one.
        presenter.initInbox();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // A fixed size lets RecyclerView skip re-measuring itself when items change; the decorator
        // is given a spacing argument of 20.
        binding.rvInbox.setHasFixedSize(true);
        binding.rvInbox.setLayoutManager(linearLayoutManager);
        binding.rvInbox.addItemDecoration(new VerticalSpaceItemDecorator(20));
        binding.swipeRefresh.setOnRefreshListener(onRefreshListener);
    }

    @Override
    public void setPresenter() {
        // A presenter held in PresenterHolder outlives the view, so it gets this view attached
        // instead of being rebuilt.
        presenter = PresenterHolder.getInstance().getPresenter(InboxMvp.Presenter.class);
        if(presenter != null) {
            presenter.attachView(this);
        }else {
            // The new presenter receives this view and the activity through its constructor, so
            // attachView is not called on this path.
            presenter = new InboxPresenter(this,getActivity());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.del_menu, menu);
        MenuItem itemDelete = menu.findItem(R.id.del_badge);
        // The delete-all item uses a custom action view, whose clicks go to its own listener
        // rather than onOptionsItemSelected, hence the listener set below.
        MenuItemCompat.setActionView(itemDelete, R.layout.delete_item);

        View view = MenuItemCompat.getActionView(itemDelete);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position -1 is only a placeholder; the delete-all path does not read it.
                showDeleteAlertDialog(-1, TYPE_DELETE_ALL);
            }
        });
    }

    @Override
    public void onInboxPressed(int position) {
        presenter.onInboxPressed(position);
    }

    @Override
    public void onDetelePressed(int position) {
        // Only asks for confirmation; nothing is removed until the dialog's primary button is
        // pressed.
        showDeleteAlertDialog(position, TYPE_DELETE);
    }

    @Override
    public void refreshInboxList(List<LeanplumInboxMessage> leanplumInboxMessages) {
        // Turns the menu back on after showNoNotification hid it, so delete-all reappears once
        // there are messages.
        setHasOptionsMenu(true);
        adapter = new InboxAdapter(leanplumInboxMessages, this);
        // Stable ids must be set before the adapter is attached, which is the order kept here.
        adapter.setHasStableIds(true);
        binding.rvInbox.setAdapter(adapter);
        binding.rvInbox.setVisibility(View.VISIBLE);
        binding.layoutEmpty.setVisibility(View.GONE);

    }

    @Override
    public void showNoNotification() {
        // Hides delete-all when there is nothing to delete, and drops the adapter so no stale rows
        // remain.
        setHasOptionsMenu(false);
        binding.rvInbox.setAdapter(null);
        binding.rvInbox.setVisibility(View.GONE);
        binding.layoutEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInboxListLoadComplete() {
        // Stops the pull-to-refresh spinner.
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showDetail(LeanplumInboxMessage leanplumInboxMessage) {
        // Started through the fragment with REQ_MESSAGE_DETAIL, so the result returns to this
        // fragment's onActivityResult.
        InboxDetailActivity.startInboxDetailsActivity(this, leanplumInboxMessage, REQ_MESSAGE_DETAIL);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showDeleteAlertDialog(int position, int type) {
        // A fresh binding is inflated for each dialog, overwriting the field.
        dialogFullyCustomBinding = DialogFullyCustomBinding.inflate(getLayoutInflater());
        String title = getString(R.string.text_delete_message);
        String description = getString(R.string.text_confirm_delete_notification_message);
        String primaryButtonText = getString(R.string.button_delete);
        // Starts from the single-message texts and swaps all three for the delete-all ones.
        if(type == TYPE_DELETE_ALL){
            title = getString(R.string.text_delete_all_message);
            description = getString(R.string.text_confirm_delete_all_notification_message);
            primaryButtonText = getString(R.string.button_delete_all);
        }
        dialogFullyCustomBinding.tvDialogTitle.setText(title);
        dialogFullyCustomBinding.tvDialogMsg.setText(description);
        dialogFullyCustomBinding.btnDialogPrimary.setText(primaryButtonText);
        // The listener captures type and position, so each dialog acts on the values it was opened
        // with.
        dialogFullyCustomBinding.btnDialogPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(type == TYPE_DELETE) {
                    // The adapter is told about the removal before the presenter deletes; for
                    // example, confirming position 2 animates row 2 away, then asks the presenter
                    // to delete message 2.
                    adapter.notifyItemRemoved(position);
                    presenter.deleteMessage(position);
                }else {
                    presenter.deleteAllMessage();
                }
                // The dialog closes after either kind of confirm.
                DialogHelper.getInstance().closeDialog();
            }
        });

        dialogFullyCustomBinding.btnDialogTertiary.setText(getString(R.string.button_cancel));
        dialogFullyCustomBinding.btnDialogTertiary.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                DialogHelper.getInstance().closeDialog();
            }
        });
        // The dialog style is looked up by name at runtime through ResourceUtil.
        DialogHelper.getInstance().showCustomDialog(getContext(), DialogHelper.DEFAULT_DIALOG_CODE,
                dialogFullyCustomBinding.getRoot(), false, null, null, null,
                ResourceUtil.getStyleId(getContext(), "transparentBackgroundDialog"), false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        // Only RESULT_OK is handled; any other result leaves the list as it is.
        switch (resultCode) {
            case Activity.RESULT_OK: {

                switch (requestCode) {
                    case REQ_MESSAGE_DETAIL: {
                        // Reuses the swipe listener, so the list reloads through
                        // presenter.refreshInbox().
                        onRefreshListener.onRefresh();
                        break;
                    }

                }

                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter's inbox handler goes with the view; a new view registers it again.
        presenter.cancelCallBack();
        super.onDestroyView();
    }

    /**
     * A field initializer runs during construction, so this listener exists before initInstances
     * registers it and before onActivityResult can call it.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            presenter.refreshInbox();
        }
    };

}
