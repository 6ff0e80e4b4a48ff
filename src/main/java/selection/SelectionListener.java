package selection;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Hears the gallery selection: the selected pictures' paths and whether every picture is selected.
 * The activity is the gallery screen that listens.
 */
public interface SelectionListener {
    void onSelectedPathsChanged(ArrayList paths);

    void onAllCheckedChanged(boolean allChecked);

    Activity getActivity();
}
