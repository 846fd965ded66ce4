/*
 * Finds the view with id R.id.toolbar, casts it and stores it in a FilterResultsActivity's toolbar
 * field. It returns an unbinder that sets the field back to null. The unbinder works once; a
 * second unbind throws IllegalStateException.
 */
package sd.aqar.properties.filter;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;

public class FilterResultsActivity$$ViewBinder<T extends FilterResultsActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the view is missing; the description string names the field
        // in that error.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view,
                R.id.toolbar, "field 'toolbar'");
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }

    protected static class ViewUnbinder<T extends FilterResultsActivity> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

            clearTarget(this.target);

            this.target = null;
        }

        /**
         * Protected so a subclass can clear further fields; unbind calls it before dropping its
         * target.
         */
        protected void clearTarget(T target) {

            target.toolbar = null;

        }
    }
}
