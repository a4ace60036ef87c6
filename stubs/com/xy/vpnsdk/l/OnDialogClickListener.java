// Stand-in for the VPN SDK's two-button dialog listener.
package com.xy.vpnsdk.l;

public interface OnDialogClickListener {
    void onClickLeftButton();

    void onClickRightButton();

    void onClose();
}
