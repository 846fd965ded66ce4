/*
 * Binds FeedbackActivity's annotated view fields after its layout is set, and returns an Unbinder
 * that later reverses the binding. bind looks up each required view in source by id, casts it to
 * the field's type and assigns it. The submit button also gets a debounced click listener that
 * calls onSubmitClicked. FeedbackUnbinder keeps the submit button view so it can remove that
 * listener, then nulls every bound field, and it can unbind only once per bind.
 */
package sd.aqar.about;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so the submit view can be stored in it as soon as that
        // view is found.
        Unbinder unbinder = createUnbinder(target);
        // findRequiredView fails, naming the quoted field, if the id is missing from the layout,
        // so every listed view must exist.
        target.nameWrapper = finder.castView(finder.findRequiredView(source, R.id.nameWrapper, "field 'nameWrapper'"), R.id.nameWrapper, "field 'nameWrapper'");
        target.mobileWrapper = finder.castView(finder.findRequiredView(source, R.id.mobileWrapper, "field 'mobileWrapper'"), R.id.mobileWrapper, "field 'mobileWrapper'");
        target.emailWrapper = finder.castView(finder.findRequiredView(source, R.id.emailWrapper, "field 'emailWrapper'"), R.id.emailWrapper, "field 'emailWrapper'");
        target.messageWrapper = finder.castView(finder.findRequiredView(source, R.id.messageWrapper, "field 'messageWrapper'"), R.id.messageWrapper, "field 'messageWrapper'");
        View view;
        view = finder.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'onSubmitClicked'");
        target.submitButton = finder.castView(view, R.id.submitButton, "field 'submitButton'");
        ((FeedbackUnbinder<T>) unbinder).submitButtonView = view;
        // The debouncing listener filters rapid repeated clicks before onSubmitClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSubmitClicked();
            }
        });
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        return unbinder;
    }

    protected FeedbackUnbinder<T> createUnbinder(T target) {
        return new FeedbackUnbinder<>(target);
    }

    protected static class FeedbackUnbinder<T extends FeedbackActivity> implements Unbinder {
        private T target;

        View submitButtonView;

        protected FeedbackUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is nulled after the first unbind, a second call throws instead of
            // touching cleared fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target) {
            target.nameWrapper = null;
            target.mobileWrapper = null;
            target.emailWrapper = null;
            target.messageWrapper = null;
            submitButtonView.setOnClickListener(null);
            target.submitButton = null;
            target.toolbar = null;
        }
    }
}
