/*
 * Binds the investor-type activity's description text view and gives both phone views, tv_phone1
 * and tv_phone2, a debounced click listener that passes the tapped view to onViewClicked. The
 * phone views are not stored in fields, so unbind only clears the text view.
 */
package com.talvenix.xzg.ui.user.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvenix.xzg.R;

public class ChangeInvestorType$$ViewBinder<T extends com.talvenix.xzg.ui.user.settings.ChangeInvestorType> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mTvTypeInvester = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_type_invester, "field 'mTvTypeInvester'"), R.id.tv_type_invester, "field 'mTvTypeInvester'");
    finder.<View>findRequiredView(source, R.id.tv_phone1, "method 'onViewClicked'")
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This uses the same handler as tv_phone1, and the activity treats both ids alike.
    finder.<View>findRequiredView(source, R.id.tv_phone2, "method 'onViewClicked'")
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvTypeInvester = null;
  }
}
