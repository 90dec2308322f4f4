/*
 * Binds the cart view's layout children to its fields and attaches its click handlers, and unbind
 * nulls those fields again. bind finds each required view by id and casts it to the field's type.
 * It routes debounced clicks on the continue-shopping and pay-now views to the target's handler
 * methods. The pay-now view gets only a listener and no field.
 */
package CustomControl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvoVik.kindpen.R;

public class ViewCart$$ViewBinder<T extends ViewCart> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if source lacks the id, so every id bound
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'myCartRecyclerView'");
    target.myCartRecyclerView = finder.castView(view, R.id.recyclerView, "field 'myCartRecyclerView'");
    view = finder.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.progressView, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.totalAmountTextView, "field 'totalAmountTextView'");
    target.totalAmountTextView = finder.castView(view, R.id.totalAmountTextView, "field 'totalAmountTextView'");
    view = finder.findRequiredView(source, R.id.swipeContainer, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipeContainer, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.continousShopping, "field 'continousShopping' and method 'continousShoppingClick'");
    target.continousShopping = finder.castView(view, R.id.continousShopping, "field 'continousShopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.continousShoppingClick();
      }
    });
    view = finder.findRequiredView(source, R.id.payNowButton, "method 'payNowClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.payNowClick();
      }
    });
  }

  /**
   * Clears only the five fields that bind assigned; the click listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.myCartRecyclerView = null;
    target.progressView = null;
    target.totalAmountTextView = null;
    target.swipeContainer = null;
    target.continousShopping = null;
  }
}
