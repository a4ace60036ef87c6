/*
 * Binds the R.layout.view_feedback tree, exposing one Button and one EditText under a
 * CoordinatorLayout root. Both inflate overloads inflate the layout and pass the root to bind.
 * bind builds the binding only when both children are found, and otherwise throws
 * NullPointerException naming the absent field.
 */
package com.weltedor.ldip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.weltedor.ldip.R;

public final class ViewFeedbackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btOperate;

  @NonNull
  public final EditText etDes;

  private ViewFeedbackBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btOperate,
      @NonNull EditText etDes) {
    this.rootView = rootView;
    this.btOperate = btOperate;
    this.etDes = etDes;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the next step, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackBinding bind(@NonNull View rootView) {
    String missingId;
    // btOperate is checked first, so if both views are absent the message names btOperate and
    // etDes is never looked up.
    missingId: {
      missingId = "btOperate";
      Button btOperate = rootView.findViewById(R.id.bt_operate);
      if (btOperate == null) {
        break missingId;
      }

      missingId = "etDes";
      EditText etDes = rootView.findViewById(R.id.et_des);
      if (etDes == null) {
        break missingId;
      }

      // Casts the root, so a root of any type other than CoordinatorLayout throws
      // ClassCastException here.
      return new ViewFeedbackBinding((CoordinatorLayout) rootView, btOperate, etDes);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
