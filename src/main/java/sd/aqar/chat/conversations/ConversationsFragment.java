/*
 * Hosts the conversation list screen and acts as the view for ConversationsPresenter. Views are
 * bound in onCreateView. onViewCreated then injects the presenter and builds the adapter, empty
 * view and swipe refresh, and only after that calls presenter.start, because the presenter's
 * callbacks touch those views. The presenter reports back through the show methods, each of which
 * sets the StatefulRecyclerView state. Tapping a row opens MessagesActivity, the presenter's
 * subscription is cancelled in onDestroy, and EventBus registration spans onStart to onStop.
 */
package sd.aqar.chat.conversations;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sd.aqar.R;
import sd.aqar.chat.conversations.injection.ConversationsModule;
import sd.aqar.chat.conversations.injection.DaggerConversationsComponent;
import sd.aqar.chat.messages.MessagesActivity;
import sd.aqar.commons.BaseFragment;
import android.support.v7.widget.DividerItemDecoration;
import sd.aqar.commons.widgets.StatefulGroupView;
import sd.aqar.commons.widgets.StatefulRecyclerView;
import sd.aqar.domain.chat.models.Conversation;
import sd.aqar.domain.chat.models.Message;
import sd.aqar.domain.users.models.User;

public class ConversationsFragment extends BaseFragment implements ConversationsView {

    /**
     * Assigned by the members injector during injectDependencies, and null until onViewCreated
     * runs.
     */
    public ConversationsPresenter presenter;

    @BindView(R.id.statefulRecyclerView)
    StatefulRecyclerView mStatefulRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ConversationsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversations, container, false);

        // bind views
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * The null check covers a fragment destroyed before onViewCreated injected the presenter.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters here: the presenter must exist before the retry and refresh listeners can
        // call it, and the adapter must be set before start can deliver results to
        // showConversations.
        injectDependencies();

        setupRecyclerView();

        setupSwipeRefresh();

        presenter.start();

    }

    private void injectDependencies() {
        DaggerConversationsComponent.builder()
                .appComponent(getAppComponent())
                .conversationsModule(new ConversationsModule(this))
                .build()
                .inject(this);
    }

    private void setupRecyclerView() {

        // The adapter starts with an empty list of its own, and results arrive later through
        // showConversations.
        adapter = new ConversationsAdapter(getActivity(), new ArrayList<Conversation>(), new ConversationsAdapter.OnConversationClickListener() {
            @Override
            public void onConversationClick(View senderAvatar, Conversation conversation) {

                User user = conversation.getOtherUser();

                // A conversation without another user cannot supply a receiver id, so the click is
                // only logged.
                if (user != null) {
                    openMessages(conversation.getConversationId(), user.getUserId(), user.getFullName());
                } else {
                    Log.v("onConversationClicked", conversation.getConversationId());
                }

            }
        });

        // Retry calls refresh, which shows the progress state before fetching again.
        mStatefulRecyclerView.setAdapter(adapter, new StatefulGroupView.RetryListener() {
            @Override
            public void onRetry() {
                presenter.refresh();
            }
        });

        RecyclerView recyclerView = mStatefulRecyclerView.getRecyclerView();

        // Empty view
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_conversations, null, false);
        mStatefulRecyclerView.setEmptyView(emptyView);

        recyclerView.setHasFixedSize(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);

        // An orientation of 1 is vertical, which draws a divider between stacked rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        // Row add animations last 1000 milliseconds.
        recyclerView.getItemAnimator().setAddDuration(1000);
    }

    /**
     * Passes the conversation id, receiver id and receiver name as extras under keys defined by
     * MessagesActivity.
     */
    public void openMessages(String conversationId, String receiverId, String receiverName) {

        Intent intent = new Intent(getActivity(), MessagesActivity.class);
        intent.putExtra(MessagesActivity.conversationIdExtra, conversationId);
        intent.putExtra(MessagesActivity.receiverIdExtra, receiverId);
        intent.putExtra(MessagesActivity.receiverNameExtra, receiverName);

        // Start the MessagesActivity
        getActivity().startActivity(intent);
    }

    @Override public void showTimeout() {
        mSwipeRefreshLayout.setRefreshing(false);
        mStatefulRecyclerView.setState(StatefulGroupView.ViewState.TIMEOUT_STATE);
    }

    /**
     * Shows a fixed string resource rather than a server message; the presenter uses this for an
     * HTTP 400 reply.
     */
    @Override public void showBusinessError() {
        mStatefulRecyclerView.setBusinessError(R.string.please_login_first_conversations);
        mStatefulRecyclerView.setState(StatefulGroupView.ViewState.BUSINESS_ERROR_STATE);
    }

    @Override public void showProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
        mStatefulRecyclerView.setState(StatefulGroupView.ViewState.PROGRESS_STATE);
    }

    /**
     * The activity check avoids making a toast when the fragment is no longer attached.
     */
    @Override public void showError(String errorMessage) {
        mSwipeRefreshLayout.setRefreshing(false);
        mStatefulRecyclerView.setState(StatefulGroupView.ViewState.BUSINESS_ERROR_STATE);
        if (getActivity() != null) {
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The state is refreshed only after the adapter holds the new items, so that it reflects the
     * updated list.
     */
    @Override public void showConversations(List<Conversation> items) {

        adapter.replaceConversations(items);
        mStatefulRecyclerView.refreshState();
        mSwipeRefreshLayout.setRefreshing(false);

    }

    private void setupSwipeRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // reload skips showProgress, because the swipe spinner already shows that a fetch
                // is running.
                presenter.reload();
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration covers only the started period, so Message events reach this fragment only
        // between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    // Incoming message events are currently ignored
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
    }
}
