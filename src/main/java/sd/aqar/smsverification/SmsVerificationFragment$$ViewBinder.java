/*
 * Connects SmsVerificationFragment's annotated fields and click handlers to views in the inflated
 * layout, using ButterKnife's Finder to look up each view by id and cast it. bind fills the
 * fragment's fields in place and attaches debounced click listeners for the request-passcode,
 * call-support and verify views. It returns a BindingHolder that remembers those three clickable
 * views. Calling unbind on that holder nulls the fragment fields and detaches the listeners, and
 * it may be called only once.
 */
package sd.aqar.smsverification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.login.widget.LoginButton;

import sd.aqar.R;

public class SmsVerificationFragment$$ViewBinder<T extends sd.aqar.smsverification.SmsVerificationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created first so each clickable view can be recorded in it as soon as it is
    // found.
    BindingHolder<T> bindings = createUnbinder(target);
    // findRequiredView throws an error naming the field if the id is absent from the layout, so
    // every id bound here must exist.
    target.passCodeEditText = (EditText) finder.castView(finder.findRequiredView(source, R.id.passCodeEditText, "field 'passCodeEditText'"), R.id.passCodeEditText, "field 'passCodeEditText'");
    View view;
    view = finder.findRequiredView(source, R.id.requestPasscodeTextView, "field 'requestPasscodeTextView' and method 'requestPasscodeCliked'");
    target.requestPasscodeTextView = (TextView) finder.castView(view, R.id.requestPasscodeTextView, "field 'requestPasscodeTextView'");
    bindings.requestPasscodeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches the fragment's
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestPasscodeCliked();
      }
    });
    target.mobileNumberTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.mobileNumberTextView, "field 'mobileNumberTextView'"), R.id.mobileNumberTextView, "field 'mobileNumberTextView'");
    target.timerTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.timerTextView, "field 'timerTextView'"), R.id.timerTextView, "field 'timerTextView'");
    view = finder.findRequiredView(source, R.id.callSupportTextView, "field 'callSupportTextView' and method 'onCallSupportClicked'");
    // The view is cast to ViewGroup, not TextView, so the layout element with this id must be a
    // container.
    target.callSupportTextView = (ViewGroup) finder.castView(view, R.id.callSupportTextView, "field 'callSupportTextView'");
    bindings.callSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallSupportClicked();
      }
    });
    target.smsFailedViewGroup = (ViewGroup) finder.castView(finder.findRequiredView(source, R.id.smsFailedViewGroup, "field 'smsFailedViewGroup'"), R.id.smsFailedViewGroup, "field 'smsFailedViewGroup'");
    target.orTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.orTextView, "field 'orTextView'"), R.id.orTextView, "field 'orTextView'");
    target.facebookLogin = (LoginButton) finder.castView(finder.findRequiredView(source, R.id.facebookLogin, "field 'facebookLogin'"), R.id.facebookLogin, "field 'facebookLogin'");
    // The verify button has a click handler but no field, so it is looked up but never assigned to
    // the fragment.
    view = finder.findRequiredView(source, R.id.verifyButton, "method 'verifyClicked'");
    bindings.verifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyClicked();
      }
    });
    return bindings;
  }

  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<T>(target);
  }

  protected static class BindingHolder<T extends sd.aqar.smsverification.SmsVerificationFragment> implements Unbinder {
    private T target;

    View requestPasscodeView;

    View callSupportView;

    View verifyButtonView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so the fragment cannot be cleared
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Detaching the listeners drops their references to the fragment, so the views no longer keep
     * it reachable.
     */
    protected void unbindFields(T target) {
      target.passCodeEditText = null;
      requestPasscodeView.setOnClickListener(null);
      target.requestPasscodeTextView = null;
      target.mobileNumberTextView = null;
      target.timerTextView = null;
      callSupportView.setOnClickListener(null);
      target.callSupportTextView = null;
      target.smsFailedViewGroup = null;
      target.orTextView = null;
      target.facebookLogin = null;
      verifyButtonView.setOnClickListener(null);
    }
  }
}
