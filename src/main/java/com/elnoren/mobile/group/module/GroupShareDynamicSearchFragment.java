package com.elnoren.mobile.group.module;

import android.os.Bundle;

import com.elnoren.mobile.ApiUrls;
import com.elnoren.mobile.resource.ui.ResourceListFragment;

public class GroupShareDynamicSearchFragment extends ResourceListFragment {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Opaque, so that the results it covers on the back stack don't show through.
        getView().setBackgroundResource(android.R.color.white);
        load(android.R.layout.simple_list_item_1, ApiUrls.getGroupShareDynamicSearchUrl(getArguments().getString("kw")));
    }
}
