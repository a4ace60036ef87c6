/*
 * Base fragment for pages of activity A. onCreateView takes the page's view from getLayoutView and
 * only then calls init, so whatever getLayoutView sets up, such as binding, is ready when init
 * runs. getRequest makes one httpRequest per page, wired to a main-looper handler that drops
 * replies once the page is detached. Every dialog opened through the show helpers is kept in a
 * list, so closeAllDialog can dismiss them together.
 */
package com.weltedor.ldip.act;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.xy.vpnsdk.l.OnDialogClickListener;
import com.xy.vpnsdk.net.httpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of activity A whose views are held in binding. Replies to getRequest's calls reach
 * receiveMessage on the main thread while the page is attached.
 */
public abstract class BaseFragmentMy<A extends Activity, VB extends ViewBinding> extends Fragment {
    protected VB binding;
    /**
     * Returning true marks the message as handled; the isAdded check drops replies that arrive
     * after the page is detached, when getActivity would give null.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (isAdded()) receiveMessage(msg);
        return true;
    });
    private httpRequest request;
    /**
     * Dialogs in the order shown; only closeAllDialog empties it, so a dialog the user already
     * closed stays listed until then.
     */
    private final List<Dialog> dialogs = new ArrayList<>();

    /**
     * msg.what is the request's what; msg.obj its RequestInfo, null when the call failed.
     */
    protected abstract void receiveMessage(Message msg);

    protected abstract View getLayoutView();

    /**
     * Called once the views are bound.
     */
    protected abstract void init();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getLayoutView must run before init so init finds the views; the inflater and container
        // arguments are not used.
        View view = getLayoutView();
        init();
        return view;
    }

    protected httpRequest getRequest() {
        // Made on first use and reused, so every request of this page replies through the same
        // handler.
        if (request == null) request = new httpRequest(handler);
        return request;
    }

    @SuppressWarnings("unchecked")
    protected A getAttachActivity() {
        // The cast is unchecked at run time, so a page attached to an activity of another type
        // fails only where the result is used as A.
        return (A) getActivity();
    }

    protected void startAct(Class<? extends Activity> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    protected void log(String msg) {
        Log.d(getClass().getSimpleName(), msg);
    }

    protected void showToast(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    protected void showMsg(int resId) {
        // showMsg is a plain alias of showToast.
        showToast(resId);
    }

    protected void showProgressDialog(int resId) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(resId));
        // Not cancellable, so the back key cannot close it; closeAllDialog is how the shown code
        // removes it.
        dialog.setCancelable(false);
        show(dialog);
    }

    /**
     * A dialog with the message and a left and a right button; onClose follows every dismissal.
     */
    protected void showDialog(int message, int left, int right, OnDialogClickListener listener) {
        show(new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setNegativeButton(left, (dialog, which) -> listener.onClickLeftButton())
                .setPositiveButton(right, (dialog, which) -> listener.onClickRightButton())
                .setOnDismissListener(dialog -> listener.onClose())
                .create());
    }

    protected void showDialogTips(String message) {
        // A single OK button with a null listener, which just closes the dialog.
        show(new AlertDialog.Builder(getActivity()).setMessage(message).setPositiveButton(android.R.string.ok, null).create());
    }

    protected void closeAllDialog() {
        // Dismisses in the order shown, then forgets them all.
        for (Dialog dialog : dialogs) dialog.dismiss();
        dialogs.clear();
    }

    private void show(Dialog dialog) {
        // Recorded before showing, so closeAllDialog can reach every dialog this page opened.
        dialogs.add(dialog);
        dialog.show();
    }
}
