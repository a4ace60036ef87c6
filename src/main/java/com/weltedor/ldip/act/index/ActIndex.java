package com.weltedor.ldip.act.index;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.weltedor.ldip.R;

/**
 * The launcher: the change-IP page (0) and the help page (1) in one container, with a tab row
 * to switch.
 */
public class ActIndex extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_index);
        findViewById(R.id.tv_tab_change_ip).setOnClickListener(view -> changeAct(0));
        findViewById(R.id.tv_tab_help).setOnClickListener(view -> changeAct(1));
        if (savedInstanceState == null) changeAct(0);
    }

    /**
     * Shows page i: 0 the change-IP page, 1 the help page.
     */
    public void changeAct(int i) {
        Fragment page = i == 1 ? new FmHelp() : new FmChangeIp();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, page).commit();
        findViewById(R.id.tv_tab_change_ip).setSelected(i == 0);
        findViewById(R.id.tv_tab_help).setSelected(i == 1);
    }

    @Override
    public void onBackPressed() {
        // While help shows, the back key goes back in its web page.
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (page instanceof FmHelp) ((FmHelp) page).back();
        else super.onBackPressed();
    }
}
