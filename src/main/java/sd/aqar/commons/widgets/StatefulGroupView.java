/*
 * Inflates an overlay holding progress, timeout and error views, adds it as a child, and switches
 * between it and the other children by state. setState is the one place where visibility changes.
 * NORMAL hides the overlay and shows the content. Every other state shows the overlay with only
 * its matching view and hides the content. The retry button forwards to retryListener, which
 * subclasses set.
 */
package sd.aqar.commons.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import sd.aqar.R;

/**
 * A frame whose children are its content, with a state on top: the content itself, a progress
 * indicator, a timeout with a retry button, or a business error message.
 */
public class StatefulGroupView extends FrameLayout {

    public enum ViewState {
        NORMAL_STATE,
        PROGRESS_STATE,
        TIMEOUT_STATE,
        BUSINESS_ERROR_STATE
    }

    public interface RetryListener {
        void onRetry();
    }

    private View statesView;
    private View progressView;
    private View timeoutView;
    private TextView businessErrorView;
    private ViewState state = ViewState.NORMAL_STATE;
    protected RetryListener retryListener;

    public StatefulGroupView(Context context) {
        super(context);
        init(context);
    }

    public StatefulGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StatefulGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated without attaching, then added once by the addView below.
        statesView = LayoutInflater.from(context).inflate(R.layout.view_stateful_states, this, false);
        progressView = statesView.findViewById(R.id.stateProgressBar);
        timeoutView = statesView.findViewById(R.id.stateTimeoutView);
        businessErrorView = (TextView) statesView.findViewById(R.id.stateErrorTextView);
        statesView.findViewById(R.id.stateRetryButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on retry does nothing.
                if (retryListener != null) {
                    retryListener.onRetry();
                }
            }
        });
        addView(statesView);
        // For a subclass this runs inside the super constructor, before the subclass's own fields
        // are set, so any showContent override must cope with them being null.
        setState(ViewState.NORMAL_STATE);
    }

    public ViewState getState() {
        return state;
    }

    public void setState(ViewState state) {
        this.state = state;
        statesView.setVisibility(state == ViewState.NORMAL_STATE ? GONE : VISIBLE);
        progressView.setVisibility(state == ViewState.PROGRESS_STATE ? VISIBLE : GONE);
        timeoutView.setVisibility(state == ViewState.TIMEOUT_STATE ? VISIBLE : GONE);
        businessErrorView.setVisibility(state == ViewState.BUSINESS_ERROR_STATE ? VISIBLE : GONE);
        showContent(state == ViewState.NORMAL_STATE);
    }

    /**
     * Only sets the text; setState(BUSINESS_ERROR_STATE) is still needed to show it.
     */
    public void setBusinessError(int messageResId) {
        businessErrorView.setText(messageResId);
    }

    /** Shows or hides every child but the state views. */
    protected void showContent(boolean visible) {
        // Walks the children at call time, so children added from XML after construction are
        // covered too.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != statesView) {
                child.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }
}
