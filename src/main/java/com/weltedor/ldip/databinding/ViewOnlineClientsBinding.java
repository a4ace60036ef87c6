/*
 * Binds the R.layout.view_online_clients tree under a CoordinatorLayout root. It exposes a
 * PullToRefreshListView from com.lt.pullrefresh and two text views as final fields. Both inflate
 * overloads inflate the layout and pass the root to bind. bind resolves the three children in
 * order and builds the binding only if every one is present.
 */
package com.weltedor.ldip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.weltedor.ldip.R;
import com.lt.pullrefresh.PullToRefreshListView;

public final class ViewOnlineClientsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The view under R.id.refreshListView must be a PullToRefreshListView, otherwise the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView refreshListView;

  @NonNull
  public final TextView tvDeviceMax;

  @NonNull
  public final TextView tvDeviceUse;

  private ViewOnlineClientsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PullToRefreshListView refreshListView, @NonNull TextView tvDeviceMax,
      @NonNull TextView tvDeviceUse) {
    this.rootView = rootView;
    this.refreshListView = refreshListView;
    this.tvDeviceMax = tvDeviceMax;
    this.tvDeviceUse = tvDeviceUse;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnlineClientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnlineClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is left to the next step, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_online_clients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnlineClientsBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before each lookup. For example, if tv_device_use is absent while the
    // other two are found, the exception reads "Missing required view with ID: tvDeviceUse".
    missingId: {
      missingId = "refreshListView";
      PullToRefreshListView refreshListView = rootView.findViewById(R.id.refreshListView);
      if (refreshListView == null) {
        break missingId;
      }

      missingId = "tvDeviceMax";
      TextView tvDeviceMax = rootView.findViewById(R.id.tv_device_max);
      if (tvDeviceMax == null) {
        break missingId;
      }

      missingId = "tvDeviceUse";
      TextView tvDeviceUse = rootView.findViewById(R.id.tv_device_use);
      if (tvDeviceUse == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, and a root of the wrong type
      // throws ClassCastException instead of the missing-view message.
      return new ViewOnlineClientsBinding((CoordinatorLayout) rootView, refreshListView,
          tvDeviceMax, tvDeviceUse);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
