/*
 * Shows a chat's messages in a RecyclerView, one row per list entry, with a spinner row for each
 * null entry. getItemViewType returns a layout resource id, which onCreateViewHolder inflates
 * directly and also uses to choose the holder class. onBindViewHolder then fills in the text, a
 * clickable ad-number link, the first attachment's thumbnail and the time. The adapter mutates the
 * very list it was given, and each change method pairs its edit with the matching notify call so
 * that rows animate correctly.
 */
package sd.aqar.chat.messages;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import sd.aqar.R;
import sd.aqar.domain.chat.models.Message;
import sd.aqar.domain.chat.models.MessageFile;
import sd.aqar.domain.properties.models.Property;
import sd.aqar.util.DateFormatter;

public class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's own list, so the edits below are visible to anyone else holding it.
     */
    private List<Message> messages;
    private final Context context;
    /**
     * Compared with each message's sender id to pick the sent or the received layout.
     */
    private String currentUserId;

    private PropertyClickListener propertyClickListener;
    private AttachmentClickListener attachmentClickListener;
    /**
     * Built on the first row that has an attachment and reused for every later row.
     */
    private Picasso picasso;

    public MessagesAdapter(Context context, ArrayList<Message> messages, String currentUserId, PropertyClickListener propertyClickListener, AttachmentClickListener attachmentClickListener) {
        this.context = context;
        this.messages = messages;
        this.currentUserId = currentUserId;
        this.propertyClickListener = propertyClickListener;
        this.attachmentClickListener = attachmentClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is itself a layout id, so no mapping is needed between this method and
        // getItemViewType.
        View view = inflater.inflate(viewType, parent, false);
        // Only item_progress gets a progress holder. The send and receive layouts share
        // MessageViewHolder, so both must contain the same five ids.
        return viewType == R.layout.item_progress ? new ProgressViewHolder(view) : new MessageViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        Message message = messages.get(position);
        // A null entry becomes a loading row. Any other entry is a sent row when its sender id
        // equals currentUserId and a received row otherwise.
        if (message != null) {
            Log.v("MessagesAdapter", "message at: " + position + " sender id: " + message.getSenderId());
            return message.getSenderId().equals(currentUserId) ? R.layout.item_message_send : R.layout.item_message_receive;
        } else {
            return R.layout.item_progress;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageViewHolder) {
            MessageViewHolder viewHolder = (MessageViewHolder) holder;
            // Entries reaching this branch are non-null, because null entries were given the
            // progress layout and holder.
            final Message message = messages.get(position);

            final String messageText = message.getMessage();

            // Empty or null text hides the bubble; the attachment branch below can make it visible
            // again.
            if (!TextUtils.isEmpty(messageText)) {
                viewHolder.messageViewGroup.setVisibility(View.VISIBLE);
                viewHolder.messageTextView.setText(messageText.trim());
            } else {
                viewHolder.messageViewGroup.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(message.getPropertyId())) {
                final Property property = message.getProperty();
                // Example: ad number 1502 gives "#1502", which is the string searched for in the
                // message text.
                final String adNumber = "#" + property.getAdNumber();

                // Without the ad number in the text, no link styling is applied
                if (!TextUtils.isEmpty(messageText) && messageText.contains(adNumber)) {

                    // Spans are placed on the untrimmed text, so start and end index that string,
                    // and only its first occurrence is linked. Example: "see #1502 now" gives
                    // start 4 and end 9. The spanned text then replaces the trimmed text set
                    // above.
                    int adSpanLength = adNumber.length();
                    SpannableStringBuilder ssb = new SpannableStringBuilder(messageText);
                    int start = messageText.indexOf(adNumber);
                    int end = start + adSpanLength;

                    // Color links
                    ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.light_blue)),
                            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Set ad number to bold
                    ssb.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Handle links
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            if (propertyClickListener != null) {
                                Log.v("MessagesAdapter", "Property Id clicked");
                                propertyClickListener.onPropertyClick(property);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(ContextCompat.getColor(context, R.color.light_blue));
                            ds.setUnderlineText(false);
                        }
                    };
                    ssb.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.messageTextView.setText(ssb);
                    // Without LinkMovementMethod, the TextView would not pass taps on to the
                    // ClickableSpan.
                    viewHolder.messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }

            // Only a message's first file is shown. The bubble is forced visible so that an image
            // with no text still appears.
            if (message.getFiles() != null && message.getFiles().length > 0) {
                final MessageFile file = message.getFiles()[0];
                viewHolder.messageViewGroup.setVisibility(View.VISIBLE);
                viewHolder.attachmentImageView.setVisibility(View.VISIBLE);
                Log.v("MessagesAdapter", "URL: " + file.getThumbnailUrl());
                // The adapter builds one Picasso instance on first use, whose listener only logs
                // failed loads.
                if (picasso == null) {
                    Picasso.Builder builder = new Picasso.Builder(context);
                    builder.listener(new Picasso.Listener() {
                        @Override
                        public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                            Log.v("MessagesAdapter", "Uri: " + uri);
                            Log.v("MessagesAdapter", "onError: " + exception.getMessage());
                            exception.printStackTrace();

                        }
                    });
                    picasso = builder.build();
                }
                picasso
                        .load(file.getThumbnailUrl())
                        .into(viewHolder.attachmentImageView);

                viewHolder.attachmentImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click passes the tapped view, the file id, the full URL and the
                        // message text; the thumbnail URL is used only for display.
                        attachmentClickListener.onAttachmentClick(view, file.getFileId(), file.getUrl(), messageText);
                    }
                });

                // setTransitionName exists only from API 21, which is why the version is checked;
                // the file id serves as the name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    viewHolder.attachmentImageView.setTransitionName(file.getFileId());

            } else {
                // Recycled holders can still carry an earlier row's image and click handler, so
                // both are reset when the message has no file.
                viewHolder.attachmentImageView.setVisibility(View.GONE);
                viewHolder.attachmentImageView.setOnClickListener(null);
            }

            if (!TextUtils.isEmpty(message.getCreatedAt())) {
                // The time is written only when the bubble is visible, so a row with neither text
                // nor a file gets no new time.
                if (viewHolder.messageViewGroup.getVisibility() == View.VISIBLE) {
                    DateFormatter formatter = null;
                    String timeString = formatter.format(message.getCreatedAt());
                    viewHolder.timeTextView.setText(timeString);
                }
            }

        } else {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            // The spinner row has no data to bind; it just spins without end.
            progressViewHolder.progressView.setIndeterminate(true);
        }
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.messageTextView)
        TextView messageTextView;
        @BindView(R.id.messageTimeTextView)
        TextView timeTextView;
        @BindView(R.id.propertyInfoViewGroup)
        ViewGroup propertyInfoViewGroup;
        @BindView(R.id.messageViewGroup)
        ViewGroup messageViewGroup;
        @BindView(R.id.attachmentImageView)
        ImageView attachmentImageView;

        public MessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressView)
        CircularProgressView progressView;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Null loading entries count as rows too.
        return messages.size();
    }

    public void replaceMessages(List<Message> messages) {
        // Empties and refills the shared list in place, then redraws every row.
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    public void prependMessages(List<Message> messages) {
        // The first entry is removed unconditionally before the batch is placed on top, so
        // whatever sits at position 0 is lost, and on an empty list remove(0) throws. Example:
        // [null, A, B] with [X, Y] becomes [X, Y, A, B].
        this.messages.remove(0);
        notifyItemRemoved(0);
        this.messages.addAll(0, messages);
        notifyItemRangeInserted(0, messages.size());
    }

    public void addMessageFirst(Message message) {
        // Unlike appendMessage, this inserts without checking for a duplicate id.
        this.messages.add(0, message);
        notifyItemInserted(0);
    }

    public void appendMessage(Message message) {
        // A message whose id is already in the list is skipped, and finding out takes a linear
        // scan of the list.
        if (!containsMessageId(message.getMessageId())) {
            this.messages.add(message);
            // The new row's position is the last index after the add; for example, a size of 5
            // after adding gives position 4.
            notifyItemInserted(messages.size() - 1);
        }
    }

    public String getFirstMessageId() {
        // The list must be non-empty and its first entry non-null.
        return messages.get(0).getMessageId();
    }

    private boolean containsMessageId(String messageId) {
        for (Message message : messages) {
            if (message.getMessageId().equals(messageId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called only when a linked ad number in a message is tapped, and it receives that message's
     * property.
     */
    public interface PropertyClickListener {
        void onPropertyClick(Property property);
    }

    /**
     * The adapter calls this without a null check, so a listener must be supplied whenever
     * attachments can appear.
     */
    public interface AttachmentClickListener {
        void onAttachmentClick(View sender, String fileId, String url, String message);
    }
}
