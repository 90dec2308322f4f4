/*
 * Fills the serial-number text and row layout fields of a ProductOwnedAdapter.DataHolder and sends
 * debounced clicks on the row layout to rowClick. Unbind clears both fields but leaves the
 * listener attached.
 */
package Adapter;

import CustomControl.TextViewGothamBook;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanvoVik.kindpen.R;

public class ProductOwnedAdapter$DataHolder$$ViewBinder<T extends ProductOwnedAdapter.DataHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.serailNumberTextView, "field 'serailNumberTextView'");
    target.serailNumberTextView = finder.castView(view, R.id.serailNumberTextView, "field 'serailNumberTextView'");
    // Binding fails if the row has no parentLayout id, and the cast requires that view to be a
    // RelativeLayout.
    view = finder.findRequiredView(source, R.id.parentLayout, "field 'parentLayout' and method 'rowClick'");
    target.parentLayout = finder.castView(view, R.id.parentLayout, "field 'parentLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.rowClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.serailNumberTextView = null;
    target.parentLayout = null;
  }
}
