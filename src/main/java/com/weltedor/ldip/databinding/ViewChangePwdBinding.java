/*
 * Binds the R.layout.view_change_pwd tree and keeps eleven child views in final fields: a button,
 * three text inputs, containers and two text views. Both inflate overloads end in bind, which
 * resolves the children in declaration order and builds the binding only when every lookup
 * succeeds. Otherwise it throws NullPointerException naming the first absent field. The root is
 * cast to CoordinatorLayout, so the layout's top element must be one.
 */
package com.weltedor.ldip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.weltedor.ldip.R;

public final class ViewChangePwdBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It stays private, and callers reach it through the ViewBinding
   * interface.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btOperate;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdC;

  @NonNull
  public final FrameLayout fPwdCheck;

  /**
   * Looked up by R.id.main_layout. If the root itself has that ID, findViewById returns the root,
   * and this field and rootView are then the same object.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGetSms;

  @NonNull
  public final LinearLayout viewCheck;

  @NonNull
  public final LinearLayout viewMain;

  /**
   * Only bind calls this constructor, after checking each argument for null, so no public field is
   * ever null.
   */
  private ViewChangePwdBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btOperate,
      @NonNull EditText etKey, @NonNull EditText etPwd, @NonNull EditText etPwdC,
      @NonNull FrameLayout fPwdCheck, @NonNull CoordinatorLayout mainLayout,
      @NonNull ScrollView scrollView, @NonNull TextView tvAgreement, @NonNull TextView tvGetSms,
      @NonNull LinearLayout viewCheck, @NonNull LinearLayout viewMain) {
    this.rootView = rootView;
    this.btOperate = btOperate;
    this.etKey = etKey;
    this.etPwd = etPwd;
    this.etPwdC = etPwdC;
    this.fPwdCheck = fPwdCheck;
    this.mainLayout = mainLayout;
    this.scrollView = scrollView;
    this.tvAgreement = tvAgreement;
    this.tvGetSms = tvGetSms;
    this.viewCheck = viewCheck;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params. The root is
    // added by hand below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangePwdBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break carries the name of the view that failed.
    // For example, if et_pwd_c is absent, btOperate, etKey and etPwd resolve first and the message
    // ends in "etPwdC".
    missingId: {
      missingId = "btOperate";
      Button btOperate = rootView.findViewById(R.id.bt_operate);
      if (btOperate == null) {
        break missingId;
      }

      missingId = "etKey";
      EditText etKey = rootView.findViewById(R.id.et_key);
      if (etKey == null) {
        break missingId;
      }

      missingId = "etPwd";
      EditText etPwd = rootView.findViewById(R.id.et_pwd);
      if (etPwd == null) {
        break missingId;
      }

      missingId = "etPwdC";
      EditText etPwdC = rootView.findViewById(R.id.et_pwd_c);
      if (etPwdC == null) {
        break missingId;
      }

      missingId = "fPwdCheck";
      FrameLayout fPwdCheck = rootView.findViewById(R.id.f_pwd_check);
      if (fPwdCheck == null) {
        break missingId;
      }

      missingId = "mainLayout";
      CoordinatorLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      missingId = "scrollView";
      // This ID is written in camelCase, unlike the snake_case IDs around it, so R.id.scrollView
      // must match the layout exactly.
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "tvAgreement";
      TextView tvAgreement = rootView.findViewById(R.id.tv_agreement);
      if (tvAgreement == null) {
        break missingId;
      }

      missingId = "tvGetSms";
      TextView tvGetSms = rootView.findViewById(R.id.tv_get_sms);
      if (tvGetSms == null) {
        break missingId;
      }

      missingId = "viewCheck";
      LinearLayout viewCheck = rootView.findViewById(R.id.view_check);
      if (viewCheck == null) {
        break missingId;
      }

      missingId = "viewMain";
      LinearLayout viewMain = rootView.findViewById(R.id.view_main);
      if (viewMain == null) {
        break missingId;
      }

      // The cast runs after all children are found, so a root of the wrong type gives
      // ClassCastException rather than the missing-view message.
      return new ViewChangePwdBinding((CoordinatorLayout) rootView, btOperate, etKey, etPwd,
          etPwdC, fPwdCheck, mainLayout, scrollView, tvAgreement, tvGetSms, viewCheck, viewMain);
    }
    // Reached only through a break, so the message always names a specific field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
