/*
 * Base list fragment that fetches a resource list from a URL and shows it. load installs a fresh
 * adapter and starts loader 0 with the URL in its args. DataLoader downloads on a worker thread,
 * onCompleteInBackground parses the JSON into a list of resources on that same thread, and
 * onLoadFinished fills the adapter on the main thread or toasts the stored message.
 */
package com.elnoren.mobile.resource.ui;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.widget.ArrayAdapter;

import com.elnoren.mobile.resource.Resource;
import com.fanzhou.loader.DataParser;
import com.fanzhou.loader.Result;
import com.fanzhou.loader.support.DataLoader;
import com.fanzhou.util.ToastUtil;

import java.util.List;

public abstract class ResourceListFragment extends ListFragment
        implements LoaderManager.LoaderCallbacks<Result>, DataLoader.OnCompleteListener {
    protected ArrayAdapter<Resource> adapter;

    protected void load(int rowLayout, String apiUrl) {
        setListAdapter(adapter = new ArrayAdapter<>(getActivity(), rowLayout));
        Bundle args = new Bundle();
        args.putString("apiUrl", apiUrl);
        getLoaderManager().initLoader(0, args, this);
    }

    @Override
    public Loader<Result> onCreateLoader(int id, Bundle args) {
        DataLoader loader = new DataLoader(getActivity(), args);
        loader.setOnCompleteListener(this);
        return loader;
    }

    @Override
    public void onCompleteInBackground(int loaderId, Result result) {
        DataParser.parseResultList(getActivity(), result, Resource.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onLoadFinished(Loader<Result> loader, Result result) {
        // Status 1 is set only by DataParser, after both the server's result flag and the data
        // array have parsed; any other status shows the message that DataParser or DataLoader
        // stored.
        if (result.getStatus() == 1) {
            adapter.clear();
            adapter.addAll((List<Resource>) result.getData());
        } else {
            ToastUtil.showText(getActivity(), result.getMessage());
        }
    }

    @Override
    public void onLoaderReset(Loader<Result> loader) {
    }
}
