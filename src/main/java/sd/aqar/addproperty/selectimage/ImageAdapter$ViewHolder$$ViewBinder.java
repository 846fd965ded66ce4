/*
 * Connects an image-row holder to its ImageView. bind looks up the required view by id and stores
 * it on the holder, and the unbinder it returns clears that field later. The unbinder keeps the
 * holder only until its first unbind.
 */
package sd.aqar.addproperty.selectimage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import sd.aqar.R;

public class ImageAdapter$ViewHolder$$ViewBinder<T extends ImageAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails if the row has no view with this id; the description string names
        // the field in that error.
        target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'");
        return unbinder;
    }

    protected ViewHolderUnbinder<T> createUnbinder(T viewHolder) {
        return new ViewHolderUnbinder<>(viewHolder);
    }

    protected static class ViewHolderUnbinder<T extends ImageAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call reaches this point and throws, because the first call set
            // target to null.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target) {
            target.imageView = null;
        }
    }
}
