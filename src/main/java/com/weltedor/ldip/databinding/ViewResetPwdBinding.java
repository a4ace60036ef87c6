/*
 * Binds the R.layout.view_reset_pwd tree and keeps nine child views in final fields: a button,
 * five text inputs, a container, a text view and an image. Both inflate overloads inflate the
 * layout and pass the root to bind. bind resolves the children in declaration order and calls the
 * private constructor only when all are found. Otherwise it throws NullPointerException naming the
 * first absent field. The root must be a CoordinatorLayout.
 */
package com.weltedor.ldip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.weltedor.ldip.R;

public final class ViewResetPwdBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btOperate;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdC;

  @NonNull
  public final EditText etVc;

  /**
   * Found by R.id.main_layout. findViewById matches the root itself too, so this field is the root
   * object when the root carries that ID.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final TextView tvGetSms;

  @NonNull
  public final ImageView vCode;

  /**
   * Private, so every instance comes from bind with all arguments already checked for null.
   */
  private ViewResetPwdBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btOperate,
      @NonNull EditText etKey, @NonNull EditText etPhone, @NonNull EditText etPwd,
      @NonNull EditText etPwdC, @NonNull EditText etVc, @NonNull CoordinatorLayout mainLayout,
      @NonNull TextView tvGetSms, @NonNull ImageView vCode) {
    this.rootView = rootView;
    this.btOperate = btOperate;
    this.etKey = etKey;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwdC = etPwdC;
    this.etVc = etVc;
    this.mainLayout = mainLayout;
    this.tvGetSms = tvGetSms;
    this.vCode = vCode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. Attaching happens below, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResetPwdBinding bind(@NonNull View rootView) {
    String missingId;
    // Setting missingId before each lookup makes the exception name the first absent view. For
    // example, if et_vc is absent, the five lookups before it succeed and the message ends in
    // "etVc".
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

      missingId = "etPhone";
      EditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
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

      missingId = "etVc";
      EditText etVc = rootView.findViewById(R.id.et_vc);
      if (etVc == null) {
        break missingId;
      }

      missingId = "mainLayout";
      CoordinatorLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      missingId = "tvGetSms";
      TextView tvGetSms = rootView.findViewById(R.id.tv_get_sms);
      if (tvGetSms == null) {
        break missingId;
      }

      missingId = "vCode";
      ImageView vCode = rootView.findViewById(R.id.v_code);
      if (vCode == null) {
        break missingId;
      }

      // Cast to CoordinatorLayout happens only after every child is found, and throws
      // ClassCastException if the root is another type.
      return new ViewResetPwdBinding((CoordinatorLayout) rootView, btOperate, etKey, etPhone, etPwd,
          etPwdC, etVc, mainLayout, tvGetSms, vCode);
    }
    // Reached only through a break, so missingId always names the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
