/*
 * Fragment that inflates the sliding navigation menu and keeps it in panel_view for other code.
 */
package com.norlaro.worldcup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LeftPanel extends Fragment {
    public View panel_view;


    /**
     * The Fragment framework needs this no-argument constructor to re-create the fragment.
     */
    public LeftPanel() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        panel_view = inflater.inflate(R.layout.navigation_sliding_menu, container, false);
        return panel_view;
    }

}
