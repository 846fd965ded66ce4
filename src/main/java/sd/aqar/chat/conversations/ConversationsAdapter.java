/*
 * Shows conversations as RecyclerView rows with the other participant's name and avatar, the last
 * message text, a formatted update time and an unseen-message badge. onCreateViewHolder inflates a
 * row and binds its views through ButterKnife. onBindViewHolder fills them from the conversation
 * at that position and rewires the row's click to the listener, which receives the avatar view and
 * the conversation. The list passed to the constructor is the one the adapter reads and mutates,
 * and replaceConversations swaps its contents.
 */
package sd.aqar.chat.conversations;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.util.DateFormatter;
import sd.aqar.R;
import sd.aqar.domain.chat.models.Conversation;
import sd.aqar.domain.users.models.User;

public class ConversationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Conversation> conversations;
    private OnConversationClickListener listener;

    public ConversationsAdapter(Context context, ArrayList<Conversation> items, OnConversationClickListener listener) {
        this.context = context;
        // The caller's list instance is kept as is, and replaceConversations clears and refills
        // this same instance.
        this.conversations = items;
        this.listener = listener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_conversation, parent, false);

        return new ConversationViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConversationViewHolder item = (ConversationViewHolder) holder;

        final Conversation conversation = conversations.get(position);
        // The click is rebound on every call because rows are recycled, so a click must report the
        // conversation shown now, not the one the row first displayed.
        item.bind(conversation, listener);

        // With no other user, the name and avatar URL fall back to empty strings, and an empty URL
        // selects the placeholder below.
        User user = conversation.getOtherUser();

        String senderName = user != null ? user.getFullName() : "";
        String senderAvatarUrl = user != null ? user.getAvatarThumbUrl() : "";
        String lastMessage = conversation.getLastMessage() != null ? conversation.getLastMessage().getMessage() : "";
        String updateAt = DateFormatter.format(conversation.getUpdatedAt());

        item.senderNameTextView.setText(senderName);
        item.lastMessageTextView.setText(lastMessage);
        item.updateAtTextView.setText(updateAt);
        Log.v("ConversationsAdapter", "avatar url: " + senderAvatarUrl);

        if (!TextUtils.isEmpty(senderAvatarUrl)) {
            Picasso.with(context).load(senderAvatarUrl).into(item.senderAvatarImageView);
        } else {
            // Cancelling first stops a load started earlier for this recycled row from later
            // replacing the placeholder.
            Picasso.with(context).cancelRequest(item.senderAvatarImageView);
            item.senderAvatarImageView.setImageResource(R.drawable.ic_avatar);
        }

        // Transition names exist only from API 21, and the conversation id gives each row's avatar
        // a distinct name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            item.senderAvatarImageView.setTransitionName(conversation.getConversationId());
        }

        // For example, an unseen count of 3 shows the badge with the text "3", while 0 hides it
        // with GONE so that it takes no space.
        if (conversation.getUnseenCount() > 0) {
            item.notificationsCountTextView.setVisibility(View.VISIBLE);
            item.notificationsCountTextView.setText(String.valueOf(conversation.getUnseenCount()));
        } else {
            item.notificationsCountTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    /**
     * Copies the items into the held list before notifying, so the caller's list is not read again
     * afterwards; notifyDataSetChanged rebinds every row because no per-item change is computed.
     */
    public void replaceConversations(List<Conversation> items) {
        conversations.clear();
        for (Conversation e : items) {
            conversations.add(e);
        }
        notifyDataSetChanged();
    }

    public interface OnConversationClickListener {
        void onConversationClick(View senderAvatar, Conversation conversation);
    }

    /**
     * RecyclerView view holder for a conversation item
     */
    static class ConversationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.senderAvatar)
        ImageView senderAvatarImageView;

        @BindView(R.id.senderName)
        TextView senderNameTextView;

        @BindView(R.id.lastMessage)
        TextView lastMessageTextView;

        @BindView(R.id.updateAtTextView)
        TextView updateAtTextView;

        @BindView(R.id.notificationsCountTextView)
        TextView notificationsCountTextView;

        private final OnConversationClickListener listener;
        private View rootView;

        public ConversationViewHolder(View view, OnConversationClickListener listener) {
            super(view);
            this.rootView = view;
            this.listener = listener;
            ButterKnife.bind(this, view);
        }

        /**
         * Replaces any earlier click listener on the row and uses the listener argument rather
         * than the field; the avatar view is passed along with the conversation.
         */
        public void bind(final Conversation conversation, final OnConversationClickListener listener) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onConversationClick(senderAvatarImageView, conversation);
                }
            });

        }

    }

}
