/*
 * Binds the R.layout.view_mall tree under a FrameLayout root, exposing an image, a ListView and
 * two text views as final fields. Both inflate overloads inflate the layout and hand the root to
 * bind. bind resolves the four children in order and constructs the binding only when all exist,
 * otherwise throwing NullPointerException with the field name.
 */
package com.weltedor.ldip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltedor.ldip.R;

public final class ViewMallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAd;

  /**
   * Looked up by R.id.listView, a camelCase ID that must match the layout exactly.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final TextView tvRenewNow;

  private ViewMallBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAd,
      @NonNull ListView listView, @NonNull TextView tvBarTitle, @NonNull TextView tvRenewNow) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.listView = listView;
    this.tvBarTitle = tvBarTitle;
    this.tvRenewNow = tvRenewNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // attaching it. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMallBinding bind(@NonNull View rootView) {
    String missingId;
    // Order matters for error reporting. For example, if both iv_ad and tv_renew_now are absent,
    // the first break happens at ivAd and the message names only ivAd.
    missingId: {
      missingId = "ivAd";
      ImageView ivAd = rootView.findViewById(R.id.iv_ad);
      if (ivAd == null) {
        break missingId;
      }

      missingId = "listView";
      ListView listView = rootView.findViewById(R.id.listView);
      if (listView == null) {
        break missingId;
      }

      missingId = "tvBarTitle";
      TextView tvBarTitle = rootView.findViewById(R.id.tv_bar_title);
      if (tvBarTitle == null) {
        break missingId;
      }

      missingId = "tvRenewNow";
      TextView tvRenewNow = rootView.findViewById(R.id.tv_renew_now);
      if (tvRenewNow == null) {
        break missingId;
      }

      // Constructed only after every lookup has returned non-null. The root cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new ViewMallBinding((FrameLayout) rootView, ivAd, listView, tvBarTitle, tvRenewNow);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
