/*
 * Binds the R.layout.view_help tree under a FrameLayout root, exposing a bar image, a progress
 * bar, a title text, the bar container and a WebView. The WebView is the com.tencent.smtt.sdk
 * class rather than android.webkit's. Each inflate overload inflates the layout and passes the
 * root to bind. bind resolves the five children in order and constructs the binding only if all
 * are present.
 */
package com.weltedor.ldip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltedor.ldip.R;
import com.tencent.smtt.sdk.WebView;

public final class ViewHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBarLeft;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The view found under R.id.tbsWebView must be an instance of the com.tencent.smtt.sdk WebView,
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WebView tbsWebView;

  @NonNull
  public final TextView tvHelpTitle;

  @NonNull
  public final FrameLayout viewBar;

  private ViewHelpBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBarLeft,
      @NonNull ProgressBar progressBar, @NonNull WebView tbsWebView,
      @NonNull TextView tvHelpTitle, @NonNull FrameLayout viewBar) {
    this.rootView = rootView;
    this.ivBarLeft = ivBarLeft;
    this.progressBar = progressBar;
    this.tbsWebView = tbsWebView;
    this.tvHelpTitle = tvHelpTitle;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root gets layout params from parent without being
    // attached. The following branch attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHelpBinding bind(@NonNull View rootView) {
    String missingId;
    // The field name is set before each lookup, so a break reports the first failure. For example,
    // if progressBar is absent after ivBarLeft is found, the message is "Missing required view
    // with ID: progressBar".
    missingId: {
      missingId = "ivBarLeft";
      ImageView ivBarLeft = rootView.findViewById(R.id.iv_bar_left);
      if (ivBarLeft == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "tbsWebView";
      WebView tbsWebView = rootView.findViewById(R.id.tbsWebView);
      if (tbsWebView == null) {
        break missingId;
      }

      missingId = "tvHelpTitle";
      TextView tvHelpTitle = rootView.findViewById(R.id.tv_help_title);
      if (tvHelpTitle == null) {
        break missingId;
      }

      missingId = "viewBar";
      FrameLayout viewBar = rootView.findViewById(R.id.view_bar);
      if (viewBar == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's top element is
      // of another type.
      return new ViewHelpBinding((FrameLayout) rootView, ivBarLeft, progressBar, tbsWebView,
          tvHelpTitle, viewBar);
    }
    // Only a break reaches this throw, so missingId is set whenever it runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
