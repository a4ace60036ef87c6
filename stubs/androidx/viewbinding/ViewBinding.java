// Stand-in for androidx.viewbinding:viewbinding, which no registry reached here serves: the
// interface that generated view bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
