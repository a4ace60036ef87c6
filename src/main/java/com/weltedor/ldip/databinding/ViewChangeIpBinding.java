/*
 * Wraps the view tree of R.layout.view_change_ip and keeps its twelve named child views in final
 * fields, so callers look each one up only once. Either inflate overload inflates the layout and
 * passes the root to bind, and bind can also be called on a tree that is already inflated. bind
 * looks up every child in a fixed order and calls the private constructor only after all of them
 * are found, so a finished binding never holds a null field. The root must be a CoordinatorLayout,
 * because bind casts it to that type.
 */
package com.weltedor.ldip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.weltedor.ldip.R;

public final class ViewChangeIpBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached by callers only through getRoot from the ViewBinding
   * interface.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flLogo;

  @NonNull
  public final ImageView ivConnect;

  /**
   * Found by R.id.main_layout. findViewById also matches the view it is called on, so this is the
   * same object as rootView when the root itself carries that ID.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvIpNow;

  @NonNull
  public final TextView tvPlaceNow;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final LinearLayout viewArea;

  @NonNull
  public final LinearLayout viewOperate;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ViewChangeIpBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout flLogo,
      @NonNull ImageView ivConnect, @NonNull CoordinatorLayout mainLayout,
      @NonNull TextView tvArea, @NonNull TextView tvConnect, @NonNull TextView tvDisconnect,
      @NonNull TextView tvExpireTime, @NonNull TextView tvIpNow, @NonNull TextView tvPlaceNow,
      @NonNull TextView tvState, @NonNull LinearLayout viewArea, @NonNull LinearLayout viewOperate) {
    this.rootView = rootView;
    this.flLogo = flLogo;
    this.ivConnect = ivConnect;
    this.mainLayout = mainLayout;
    this.tvArea = tvArea;
    this.tvConnect = tvConnect;
    this.tvDisconnect = tvDisconnect;
    this.tvExpireTime = tvExpireTime;
    this.tvIpNow = tvIpNow;
    this.tvPlaceNow = tvPlaceNow;
    this.tvState = tvState;
    this.viewArea = viewArea;
    this.viewOperate = viewOperate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangeIpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangeIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from the parent and leaves attaching to the branch below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_change_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangeIpBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step stores the field name before its lookup, so a break leaves missingId naming the
    // first absent view. For example, if tv_area is absent, flLogo, ivConnect and mainLayout are
    // found and the exception reads "Missing required view with ID: tvArea".
    missingId: {
      missingId = "flLogo";
      FrameLayout flLogo = rootView.findViewById(R.id.fl_logo);
      if (flLogo == null) {
        break missingId;
      }

      missingId = "ivConnect";
      ImageView ivConnect = rootView.findViewById(R.id.iv_connect);
      if (ivConnect == null) {
        break missingId;
      }

      missingId = "mainLayout";
      CoordinatorLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      missingId = "tvArea";
      TextView tvArea = rootView.findViewById(R.id.tv_area);
      if (tvArea == null) {
        break missingId;
      }

      missingId = "tvConnect";
      TextView tvConnect = rootView.findViewById(R.id.tv_connect);
      if (tvConnect == null) {
        break missingId;
      }

      missingId = "tvDisconnect";
      TextView tvDisconnect = rootView.findViewById(R.id.tv_disconnect);
      if (tvDisconnect == null) {
        break missingId;
      }

      missingId = "tvExpireTime";
      TextView tvExpireTime = rootView.findViewById(R.id.tv_expire_time);
      if (tvExpireTime == null) {
        break missingId;
      }

      missingId = "tvIpNow";
      TextView tvIpNow = rootView.findViewById(R.id.tv_ip_now);
      if (tvIpNow == null) {
        break missingId;
      }

      missingId = "tvPlaceNow";
      TextView tvPlaceNow = rootView.findViewById(R.id.tv_place_now);
      if (tvPlaceNow == null) {
        break missingId;
      }

      missingId = "tvState";
      TextView tvState = rootView.findViewById(R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      missingId = "viewArea";
      LinearLayout viewArea = rootView.findViewById(R.id.view_area);
      if (viewArea == null) {
        break missingId;
      }

      missingId = "viewOperate";
      LinearLayout viewOperate = rootView.findViewById(R.id.view_operate);
      if (viewOperate == null) {
        break missingId;
      }

      // Even when every child is found, this cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
      return new ViewChangeIpBinding((CoordinatorLayout) rootView, flLogo, ivConnect, mainLayout,
          tvArea, tvConnect, tvDisconnect, tvExpireTime, tvIpNow, tvPlaceNow, tvState, viewArea,
          viewOperate);
    }
    // Only a break reaches this line, so missingId always holds the name of the view that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
