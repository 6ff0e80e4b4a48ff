package app.about;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.magnifier.magnifyingglass.R;

/** A closable info page (app name and version); its close control removes it (ClickRouter 1). */
public final class InfoFragment extends Fragment {
    public InfoFragment() {
        super(R.layout.fragment_info);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.iv_back).setOnClickListener(new ClickRouter(1, this));
    }
}
