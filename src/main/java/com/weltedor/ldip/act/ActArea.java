package com.weltedor.ldip.act;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.weltedor.ldip.R;
import com.xy.vpnsdk.xySetting;

/**
 * Lists the areas; a tap stores the chosen one and closes the page.
 */
public class ActArea extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_area);
        ListView lvArea = findViewById(R.id.lv_area);
        lvArea.setOnItemClickListener((parent, view, position, id) -> {
            xySetting.Instance().setLineAndArea((String) parent.getItemAtPosition(position));
            finish();
        });
    }
}
