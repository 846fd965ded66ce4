/*
 * Binds the image-selection fragment's views. It stores the stateful list widget on the fragment
 * and hooks the floating button's clicks to onFabClicked. The returned unbinder keeps a reference
 * to the button, so unbind can both null the fragment field and detach the click listener.
 */
package sd.aqar.addproperty.selectimage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;
import sd.aqar.commons.widgets.StatefulRecyclerView;

public class SelectImageFragment$$ViewBinder<T extends SelectImageFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ViewBinderUnbinder<T> unbinder = createUnbinder(target);
        target.mStatefulRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.statefulRecyclerView, "field 'mStatefulRecyclerView'"), R.id.statefulRecyclerView, "field 'mStatefulRecyclerView'");
        // The button is kept on the unbinder rather than on the fragment, since only its listener
        // needs clearing later.
        unbinder.fabView = (View) finder.findRequiredView(source, R.id.fab, "method 'onFabClicked'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so taps that arrive almost together reach onFabClicked once.
        unbinder.fabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFabClicked();
            }
        });
        return unbinder;
    }

    protected ViewBinderUnbinder<T> createUnbinder(T target) {
        return new ViewBinderUnbinder<>(target);
    }

    protected static class ViewBinderUnbinder<T extends SelectImageFragment> implements Unbinder {
        private T target;
        View fabView;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Throws on a second unbind, because the first unbind set target to null.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }


            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target) {
            target.mStatefulRecyclerView = null;
            // Detaches the listener so the button no longer holds the fragment through the
            // anonymous callback.
            fabView.setOnClickListener(null);
        }
    }
}
